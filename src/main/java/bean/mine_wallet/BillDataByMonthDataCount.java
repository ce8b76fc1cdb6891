/*
 * Wraps a list of BillDataByMonthDataCountData entries, each carrying a money String; the list
 * stays null until setData runs.
 */
package bean.mine_wallet;

import java.io.Serializable;
import java.util.List;

public class BillDataByMonthDataCount implements Serializable {
    private List<BillDataByMonthDataCountData> data;

    public List<BillDataByMonthDataCountData> getData() {
        return data;
    }

    public void setData(List<BillDataByMonthDataCountData> data) {
        this.data = data;
    }
}
