package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Store object of the order; no field of it is read.
 */
public class WaitPriceDetailDataOrdersStore implements Serializable {
}
