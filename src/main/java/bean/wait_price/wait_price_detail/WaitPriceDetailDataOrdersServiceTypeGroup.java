/*
 * Serializable holder for one service type alias string, which stays null until the setter is
 * called.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * One service type of the order.
 */
public class WaitPriceDetailDataOrdersServiceTypeGroup implements Serializable {
    private String type_alias;

    public String getType_alias() {
        return type_alias;
    }

    public void setType_alias(String type_alias) {
        this.type_alias = type_alias;
    }
}
