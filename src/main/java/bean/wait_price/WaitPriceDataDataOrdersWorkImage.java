/*
 * Contains no fields, so an instance records nothing except that it exists.
 */
package bean.wait_price;

import java.io.Serializable;

public class WaitPriceDataDataOrdersWorkImage implements Serializable {
}
