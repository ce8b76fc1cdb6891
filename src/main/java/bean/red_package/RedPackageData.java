/*
 * Describes one page of a paged red packet list. total and last_page are strings and must be
 * parsed before use. For example, a page number of 2 with last_page "3" leaves one more page to
 * load.
 */
package bean.red_package;

import java.io.Serializable;
import java.util.List;

/**
 * One page of red packets; total counts items, last_page the pages.
 */
public class RedPackageData implements Serializable {
    private String total;
    private String last_page;
    /**
     * Holds only the items of the current page, so its size can be smaller than total.
     */
    private List<RedPackageDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLast_page() {
        return last_page;
    }

    public void setLast_page(String last_page) {
        this.last_page = last_page;
    }

    public List<RedPackageDataData> getData() {
        return data;
    }

    public void setData(List<RedPackageDataData> data) {
        this.data = data;
    }
}
