package bean.wait_price;

import java.io.Serializable;

/**
 * Reply of the list of dispatches waiting for a quote.
 */
public class WaitPrice implements Serializable {
    /**
     * Null until set, so check it before reading the list or filter.
     */
    private WaitPriceData data;

    public WaitPriceData getData() {
        return data;
    }

    public void setData(WaitPriceData data) {
        this.data = data;
    }
}
