/*
 * Empty Serializable class with no fields, so its instances carry no data.
 */
package bean.orders_center.order_time_shaft;

import java.io.Serializable;

public class TimeShaftDataInfoOrdersStatus implements Serializable {
}
