package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * One reason that can be given for taking the deposit back. isItemClick is the screen's own
 * mark of the chosen reason; it does not come from the server.
 */
public class DepositDataReturnReason implements Serializable {
    private String alias;
    /**
     * This defaults to false, so every reason starts unchosen until setItemClick is called.
     */
    private boolean isItemClick;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * The getter and setter names differ, so rename both together.
     */
    public boolean getIsItemClick() {
        return isItemClick;
    }

    public void setItemClick(boolean isItemClick) {
        this.isItemClick = isItemClick;
    }
}
