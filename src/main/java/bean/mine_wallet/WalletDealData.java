/*
 * Has the same field layout as BillDataByMonthDataList: one page of deal entries, plus last_page
 * and total kept as Strings.
 */
package bean.mine_wallet;

import java.io.Serializable;
import java.util.List;

public class WalletDealData implements Serializable {
    /**
     * last_page and total are text and independent of the list, so paging code parses them, for
     * example "2" to 2, before comparing.
     */
    private String last_page;
    private String total;
    private List<WalletDealDataData> data;

    public String getLast_page() {
        return last_page;
    }

    public void setLast_page(String last_page) {
        this.last_page = last_page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<WalletDealDataData> getData() {
        return data;
    }

    public void setData(List<WalletDealDataData> data) {
        this.data = data;
    }
}
