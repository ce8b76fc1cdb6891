/*
 * Empty Serializable class with no fields, so its instances carry no data.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataOrdersOrdersStatus implements Serializable {
}
