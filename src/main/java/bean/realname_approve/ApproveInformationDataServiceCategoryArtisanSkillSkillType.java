/*
 * Links a chosen skill to its service type through a string id. The id can be matched against
 * other objects that carry a service_type_id.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * Service type a chosen skill belongs to.
 */
public class ApproveInformationDataServiceCategoryArtisanSkillSkillType implements Serializable {
    private String service_type_id;

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }
}
