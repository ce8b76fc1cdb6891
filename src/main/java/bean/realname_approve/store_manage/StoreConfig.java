package bean.realname_approve.store_manage;

import java.io.Serializable;

/**
 * Reply of the storehouse settings query: data holds the two groups of choices.
 */
public class StoreConfig implements Serializable {
    /**
     * This stays null until set, so check it before reading either group.
     */
    private StoreConfigData data;

    public StoreConfigData getData() {
        return data;
    }

    public void setData(StoreConfigData data) {
        this.data = data;
    }
}
