/*
 * Top-level Serializable wrapper around one TimeShaftData object, null until setData is called.
 */
package bean.orders_center.order_time_shaft;

import java.io.Serializable;

public class TimeShaft implements Serializable {
    private TimeShaftData data;

    public TimeShaftData getData() {
        return data;
    }

    public void setData(TimeShaftData data) {
        this.data = data;
    }
}
