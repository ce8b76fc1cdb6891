/*
 * Holds the storehouse of a dispatched order, and only its county is kept.
 */
package bean.wait_price;

import java.io.Serializable;

/**
 * Storehouse of a dispatched order.
 */
public class WaitPriceDataDataOrdersStoreHouse implements Serializable {
    /**
     * This is null when unset, so check it before calling getName on it.
     */
    private WaitPriceDataDataOrdersStoreHouseCounty county;

    public WaitPriceDataDataOrdersStoreHouseCounty getCounty() {
        return county;
    }

    public void setCounty(WaitPriceDataDataOrdersStoreHouseCounty county) {
        this.county = county;
    }
}
