/*
 * Serializable holder for a list of lists of month bill entries, returned and replaced by
 * reference.
 */
package bean.mine_wallet;

import java.io.Serializable;
import java.util.List;

public class MonthBillData implements Serializable {
    private List<List<MonthBillDataBean>> count;

    public List<List<MonthBillDataBean>> getCount() {
        return count;
    }

    public void setCount(List<List<MonthBillDataBean>> count) {
        this.count = count;
    }
}
