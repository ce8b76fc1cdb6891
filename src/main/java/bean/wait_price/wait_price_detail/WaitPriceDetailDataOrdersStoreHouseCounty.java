/*
 * Serializable wrapper for the storehouse county name, null until set.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * County of the storehouse.
 */
public class WaitPriceDetailDataOrdersStoreHouseCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
