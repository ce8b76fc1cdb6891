/*
 * Has no fields, so each instance carries no data beyond its type.
 */
package bean.wait_price;

import java.io.Serializable;

public class WaitPriceDataDataOfferRecord implements Serializable {
}
