/*
 * Holds the county name of a dispatched order as one string, which is null until set.
 */
package bean.wait_price;

import java.io.Serializable;

/**
 * County of a dispatched order.
 */
public class WaitPriceDataDataOrdersCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
