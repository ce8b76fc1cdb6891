/*
 * Holds one county name string for the storehouse; the getter returns null if the setter never
 * ran.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * County of the storehouse.
 */
public class ApproveInformationDataServiceCategoryArtisanStorehouseCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
