/*
 * Keeps the service type id next to the nested type object. The id can still be read when
 * service_type is null, so lookups by id do not depend on the nested object.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * One chosen service type.
 */
public class ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroup implements Serializable {
    /**
     * Compared as a string; for example "3" and "03" are different ids here.
     */
    private String service_type_id;
    /**
     * Stays null until setService_type runs; check it before calling getType_name.
     */
    private ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroupServiceType service_type;

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroupServiceType getService_type() {
        return service_type;
    }

    public void setService_type(ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroupServiceType service_type) {
        this.service_type = service_type;
    }
}
