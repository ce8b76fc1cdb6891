/*
 * Outer wrapper whose only field, data, holds an OrderData, null until set.
 */
package bean.order;

import java.io.Serializable;

public class Order implements Serializable {
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
