/*
 * Wraps the storehouse's county in its own object, so reading the county name takes two getter
 * calls in turn.
 */
package bean.price_record;

import java.io.Serializable;

/**
 * Storehouse of the quoted order.
 */
public class PriceRecordDataDataOrdersStorehouse implements Serializable {
    /**
     * Stays null until setCounty runs, so check it before calling getName on it.
     */
    private PriceRecordDataDataOrdersStorehouseCounty county;

    public PriceRecordDataDataOrdersStorehouseCounty getCounty() {
        return county;
    }

    public void setCounty(PriceRecordDataDataOrdersStorehouseCounty county) {
        this.county = county;
    }
}
