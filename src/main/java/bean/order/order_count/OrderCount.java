/*
 * Wraps a list of OrderCountData entries under data; the list reference is stored as given.
 */
package bean.order.order_count;

import java.io.Serializable;
import java.util.List;

public class OrderCount implements Serializable {
    private List<OrderCountData> data;

    public List<OrderCountData> getData() {
        return data;
    }

    public void setData(List<OrderCountData> data) {
        this.data = data;
    }
}
