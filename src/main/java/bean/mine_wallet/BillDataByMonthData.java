/*
 * Serializable pair of a monthly bill count object and a bill list object, each exposed by a plain
 * getter and setter and null until set.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class BillDataByMonthData implements Serializable {
    private BillDataByMonthDataCount count;
    private BillDataByMonthDataList list;

    public BillDataByMonthDataCount getCount() {
        return count;
    }

    public void setCount(BillDataByMonthDataCount count) {
        this.count = count;
    }

    public BillDataByMonthDataList getList() {
        return list;
    }

    public void setList(BillDataByMonthDataList list) {
        this.list = list;
    }
}
