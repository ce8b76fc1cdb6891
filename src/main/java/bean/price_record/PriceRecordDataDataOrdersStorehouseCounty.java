/*
 * Holds one county name string; the getter returns whatever the setter last stored, or null if it
 * never ran.
 */
package bean.price_record;

import java.io.Serializable;

/**
 * County of the storehouse.
 */
public class PriceRecordDataDataOrdersStorehouseCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
