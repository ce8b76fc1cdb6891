/*
 * Carries no fields, so each order tag entry holds no data and serializes empty.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataOrdersOrdersTag implements Serializable {
}
