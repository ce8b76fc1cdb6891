/*
 * Serializable holder for one name string, with a plain getter and setter and no checks.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataOrdersProvince implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
