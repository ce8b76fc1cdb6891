package bean.realname_approve.store_manage;

import java.io.Serializable;
import java.util.List;

/**
 * The storehouse choices, one list per group; the keys are the house_config values of auth_info.
 */
public class StoreConfigData implements Serializable {
    /**
     * Both lists are returned as they were set, not copied, so marking an item as chosen changes
     * the list held here.
     */
    private List<StoreConfigDataItem> storage_manage;
    private List<StoreConfigDataItem> fire_equipment;

    public List<StoreConfigDataItem> getStorage_manage() {
        return storage_manage;
    }

    public void setStorage_manage(List<StoreConfigDataItem> storage_manage) {
        this.storage_manage = storage_manage;
    }

    public List<StoreConfigDataItem> getFire_equipment() {
        return fire_equipment;
    }

    public void setFire_equipment(List<StoreConfigDataItem> fire_equipment) {
        this.fire_equipment = fire_equipment;
    }
}
