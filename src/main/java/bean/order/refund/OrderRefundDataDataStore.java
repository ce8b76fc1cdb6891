/*
 * Empty Serializable class: no fields, so an instance holds nothing.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataStore implements Serializable {
}
