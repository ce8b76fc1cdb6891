/*
 * Serializable wrapper for the order's province name string, null until setName is called.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Province of the order.
 */
public class WaitPriceDetailDataOrdersProvince implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
