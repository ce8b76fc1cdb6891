/*
 * Holds two unread counts, orders_count and system_count, as boxed Integers.
 */
package bean.msg.unread;

import java.io.Serializable;

public class UnReadDataMessageCount implements Serializable {
    /**
     * Because the counts are boxed they can be null; unboxing a null, as in getOrders_count() + 1,
     * throws NullPointerException.
     */
    private Integer orders_count;
    private Integer system_count;

    public Integer getOrders_count() {
        return orders_count;
    }

    public void setOrders_count(Integer orders_count) {
        this.orders_count = orders_count;
    }

    public Integer getSystem_count() {
        return system_count;
    }

    public void setSystem_count(Integer system_count) {
        this.system_count = system_count;
    }
}
