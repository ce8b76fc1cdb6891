package bean.wait_price;

import java.io.Serializable;

/**
 * Store object of a dispatch; no field of it is read.
 */
public class WaitPriceDataDataStore implements Serializable {
}
