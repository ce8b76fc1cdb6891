/*
 * Outer wrapper whose only field, data, holds an OrderMessageData, null until set.
 */
package bean.msg;

import java.io.Serializable;

public class OrderMessage implements Serializable {
    private OrderMessageData data;

    public OrderMessageData getData() {
        return data;
    }

    public void setData(OrderMessageData data) {
        this.data = data;
    }
}
