package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Store object of the dispatch; no field of it is read.
 */
public class WaitPriceDetailDataStore implements Serializable {
}
