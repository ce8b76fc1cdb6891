package bean.wait_price;

import java.io.Serializable;

/**
 * Status object of a dispatched order; no field of it is read.
 */
public class WaitPriceDataDataOrdersOrdersStatus implements Serializable {
}
