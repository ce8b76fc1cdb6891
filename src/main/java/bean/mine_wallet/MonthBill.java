/*
 * Outer wrapper whose only field, data, holds a MonthBillData, null until set.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class MonthBill implements Serializable {
    private MonthBillData data;

    public MonthBillData getData() {
        return data;
    }

    public void setData(MonthBillData data) {
        this.data = data;
    }
}
