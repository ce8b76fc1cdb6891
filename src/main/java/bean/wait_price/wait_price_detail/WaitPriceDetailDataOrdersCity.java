/*
 * Holds the city name of the order as one string, which is null until set.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * City of the order.
 */
public class WaitPriceDetailDataOrdersCity implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
