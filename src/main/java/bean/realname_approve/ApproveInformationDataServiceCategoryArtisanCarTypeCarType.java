/*
 * Holds only the display name of a car type and no id, so any match against other car data has to
 * compare names.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * A car type chosen by the master.
 */
public class ApproveInformationDataServiceCategoryArtisanCarTypeCarType implements Serializable {
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
