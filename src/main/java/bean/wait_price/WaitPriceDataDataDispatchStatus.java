package bean.wait_price;

import java.io.Serializable;

/**
 * Status object of a dispatch; no field of it is read.
 */
public class WaitPriceDataDataDispatchStatus implements Serializable {
}
