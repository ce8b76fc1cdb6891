package bean.realname_approve.store_manage;

import java.io.Serializable;

/**
 * One storehouse setting option; item_pitch_flag is the screen's own mark of a chosen option.
 */
public class StoreConfigDataItem implements Serializable {
    private String alias;
    /**
     * This defaults to false and is only the screen's own state. To reset the choices, set it back
     * to false on each item.
     */
    private boolean item_pitch_flag;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean getItem_pitch_flag() {
        return item_pitch_flag;
    }

    public void setItem_pitch_flag(boolean item_pitch_flag) {
        this.item_pitch_flag = item_pitch_flag;
    }
}
