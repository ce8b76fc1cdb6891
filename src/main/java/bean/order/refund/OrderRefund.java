/*
 * Outer wrapper whose only field, data, holds an OrderRefundData, null until set.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefund implements Serializable {
    private OrderRefundData data;

    public OrderRefundData getData() {
        return data;
    }

    public void setData(OrderRefundData data) {
        this.data = data;
    }
}
