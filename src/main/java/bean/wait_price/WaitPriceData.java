package bean.wait_price;

import java.io.Serializable;
import java.util.List;

/**
 * One page of dispatches waiting for a quote, the filter choices and the link of the help page.
 */
public class WaitPriceData implements Serializable {
    /**
     * The total is text and may differ from the size of this page's list.
     */
    private String total;
    /**
     * The link is text and is null until set.
     */
    private String jump_url;
    /**
     * Null until set, so check it before building the filter choices.
     */
    private WaitPriceDataFilter filter;
    private List<WaitPriceDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public WaitPriceDataFilter getFilter() {
        return filter;
    }

    public void setFilter(WaitPriceDataFilter filter) {
        this.filter = filter;
    }

    public List<WaitPriceDataData> getData() {
        return data;
    }

    public void setData(List<WaitPriceDataData> data) {
        this.data = data;
    }
}
