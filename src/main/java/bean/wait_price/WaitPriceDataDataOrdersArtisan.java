/*
 * Declares no fields or methods; an instance holds no state of its own.
 */
package bean.wait_price;

import java.io.Serializable;

public class WaitPriceDataDataOrdersArtisan implements Serializable {
}
