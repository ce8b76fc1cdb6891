/*
 * Empty Serializable type; an instance carries no fields and no data.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataAppeal implements Serializable {
}
