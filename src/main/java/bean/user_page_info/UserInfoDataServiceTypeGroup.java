/*
 * Holds the name of the master's service type group as one string, which is null until set.
 */
package bean.user_page_info;

import java.io.Serializable;

/**
 * The master's service type group.
 */
public class UserInfoDataServiceTypeGroup implements Serializable {
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
