/*
 * Serializable holder for a single status value string, with no parsing or range check.
 */
package bean.orders_center.order_time_shaft;

import java.io.Serializable;

public class TimeShaftDataStatusDealStatus implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
