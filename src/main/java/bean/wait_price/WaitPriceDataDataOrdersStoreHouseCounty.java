/*
 * Holds the storehouse county name as one string, which is null until set.
 */
package bean.wait_price;

import java.io.Serializable;

/**
 * County of the storehouse.
 */
public class WaitPriceDataDataOrdersStoreHouseCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
