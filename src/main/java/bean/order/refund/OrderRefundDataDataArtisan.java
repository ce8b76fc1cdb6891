/*
 * Declares no fields or methods, so an instance holds no data.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataArtisan implements Serializable {
}
