/*
 * Empty Serializable class with no fields or methods, so its instances carry no data.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataArtisanArtisanServiceCity implements Serializable {
}
