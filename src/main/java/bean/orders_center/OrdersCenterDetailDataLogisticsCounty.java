/*
 * Serializable holder for one name string; the getter returns what the setter last stored.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataLogisticsCounty implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
