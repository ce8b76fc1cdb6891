/*
 * Serializable holder for one name string, with no logic beyond its getter and setter.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataLogisticsProvince implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
