/*
 * An empty Serializable class whose instances carry nothing beyond their runtime type.
 */
package bean.wait_price;

import java.io.Serializable;

public class WaitPriceDataDataOrdersOrdersTag implements Serializable {
}
