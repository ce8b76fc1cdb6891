package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * One deposit amount that can be chosen.
 */
public class DepositDataMoneyList implements Serializable {
    /**
     * The amount stays a string, so parse it before any arithmetic.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
