/*
 * Empty Serializable class: it declares no fields, so instances hold no data.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataOrdersStorehouse implements Serializable {
}
