/*
 * Holds only the display name of a chosen service type. The matching id is kept on the enclosing
 * entry, not here.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * Name of a chosen service type.
 */
public class ApproveInformationDataServiceCategoryArtisanServiceTypeArrayGroupServiceType implements Serializable {
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
