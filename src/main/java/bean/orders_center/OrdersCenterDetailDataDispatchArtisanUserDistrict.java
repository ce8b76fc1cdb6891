/*
 * An empty serializable type with no fields, so its instances carry no data.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataDispatchArtisanUserDistrict implements Serializable {

}
