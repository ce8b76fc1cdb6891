/*
 * Top-level Serializable wrapper holding one detail data object; getData returns null until
 * setData stores one.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetail implements Serializable {
    private OrdersCenterDetailData data;

    public OrdersCenterDetailData getData() {
        return data;
    }

    public void setData(OrdersCenterDetailData data) {
        this.data = data;
    }
}
