/*
 * Empty Serializable class: no fields, no methods, so an instance holds no data at all.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataArtisanWallet implements Serializable {
}
