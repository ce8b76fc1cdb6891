/*
 * Has no fields or methods, so an instance carries no data and serializes empty.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataOrdersStorehouseDistrict implements Serializable {
}
