package bean.wait_price;

import java.io.Serializable;

/**
 * Region object of a dispatched order; no field of it is read.
 */
public class WaitPriceDataDataOrdersCity implements Serializable {
}
