/*
 * Pairs a total, kept as a String, with a list of OrderDataData entries stored by reference.
 */
package bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {
    private String total;
    private List<OrderDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderDataData> getData() {
        return data;
    }

    public void setData(List<OrderDataData> data) {
        this.data = data;
    }
}
