/*
 * Pairs an orders_sn with a price, both unparsed Strings that stay null until set, so callers must
 * parse the price before any arithmetic.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataOrdersMarkup implements Serializable {

    private String orders_sn;
    private String price;

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
