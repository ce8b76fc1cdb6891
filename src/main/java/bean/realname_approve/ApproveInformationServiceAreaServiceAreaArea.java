/*
 * Holds one served area's name string; the getter returns null if the setter never ran.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * An area the master serves.
 */
public class ApproveInformationServiceAreaServiceAreaArea implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
