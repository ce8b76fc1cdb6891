/*
 * Holds a single name String, null until setName stores it.
 */
package bean.order;

import java.io.Serializable;

public class OrderDataDataProvince implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
