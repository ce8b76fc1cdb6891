/*
 * Holds one county name string, returned exactly as set, and null before the setter runs.
 */
package bean.price_record;

import java.io.Serializable;

/**
 * County of the quoted order.
 */
public class PriceRecordDataDataOrdersCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
