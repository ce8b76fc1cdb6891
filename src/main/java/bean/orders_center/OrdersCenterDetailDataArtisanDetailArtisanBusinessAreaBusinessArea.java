/*
 * Empty Serializable class: it declares no fields, so instances hold nothing.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataArtisanDetailArtisanBusinessAreaBusinessArea implements Serializable {
}
