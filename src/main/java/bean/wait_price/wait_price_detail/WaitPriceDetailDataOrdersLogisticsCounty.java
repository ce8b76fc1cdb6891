/*
 * Serializable wrapper around one county name string, which reads back null until setName is
 * called.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * County of the logistics pick-up point.
 */
public class WaitPriceDetailDataOrdersLogisticsCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
