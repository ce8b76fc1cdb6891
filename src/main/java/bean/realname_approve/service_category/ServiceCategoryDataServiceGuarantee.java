package bean.realname_approve.service_category;

import java.io.Serializable;

/**
 * One service promise the master can give.
 */
public class ServiceCategoryDataServiceGuarantee implements Serializable {
    /**
     * The promise text is held as given and stays null until set.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
