/*
 * Pairs a total, kept as a String, with a list of refund entries; nothing keeps the two
 * consistent.
 */
package bean.order.refund;

import java.io.Serializable;
import java.util.List;

public class OrderRefundData implements Serializable {
    private String total;
    private List<OrderRefundDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderRefundDataData> getData() {
        return data;
    }

    public void setData(List<OrderRefundDataData> data) {
        this.data = data;
    }
}
