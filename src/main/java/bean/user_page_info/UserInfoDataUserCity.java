package bean.user_page_info;

import java.io.Serializable;

/**
 * The master's city, as its full name.
 */
public class UserInfoDataUserCity implements Serializable {
    /**
     * The full name is text and is null until set.
     */
    private String merger_name;

    public String getMerger_name() {
        return merger_name;
    }

    public void setMerger_name(String merger_name) {
        this.merger_name = merger_name;
    }
}
