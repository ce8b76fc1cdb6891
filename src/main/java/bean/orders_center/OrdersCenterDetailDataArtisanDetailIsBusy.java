/*
 * Empty Serializable class with no fields, so instances carry no data.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataArtisanDetailIsBusy implements Serializable {
}
