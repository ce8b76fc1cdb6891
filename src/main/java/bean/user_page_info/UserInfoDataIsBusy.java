package bean.user_page_info;

import java.io.Serializable;

/**
 * Work state of the master: value "0" idle, "1" busy.
 */
public class UserInfoDataIsBusy implements Serializable {
    /**
     * Compare as a string. Null or any other value is neither state.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
