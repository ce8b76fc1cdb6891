/*
 * Outer wrapper with one field, data, holding a BillDataByMonthData that is null until set.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class BillDataByMonth implements Serializable {
    private BillDataByMonthData data;

    public BillDataByMonthData getData() {
        return data;
    }

    public void setData(BillDataByMonthData data) {
        this.data = data;
    }
}
