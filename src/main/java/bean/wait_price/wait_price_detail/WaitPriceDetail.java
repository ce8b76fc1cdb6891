/*
 * Wraps the dispatch detail data in one field, which is null until set, so check it before reading
 * the detail.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Reply of the dispatch detail query.
 */
public class WaitPriceDetail implements Serializable {
    private WaitPriceDetailData data;

    public WaitPriceDetailData getData() {
        return data;
    }

    public void setData(WaitPriceDetailData data) {
        this.data = data;
    }
}
