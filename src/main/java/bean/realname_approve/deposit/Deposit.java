/*
 * Wraps the deposit reply; getData returns null until the setter runs.
 */
package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * Reply of the deposit query.
 */
public class Deposit implements Serializable {
    private DepositData data;

    public DepositData getData() {
        return data;
    }

    public void setData(DepositData data) {
        this.data = data;
    }
}
