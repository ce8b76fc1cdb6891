/*
 * Empty Serializable type with nothing stored; only its type is meaningful.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataArtisanArtisanIsBusy implements Serializable {
}
