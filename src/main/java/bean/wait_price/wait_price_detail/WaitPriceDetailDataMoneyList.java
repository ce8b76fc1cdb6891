package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Money list entry of the dispatch; no field of it is read.
 */
public class WaitPriceDetailDataMoneyList implements Serializable {
}
