package bean.order;

import java.io.Serializable;

/**
 * Holds a single price as a String, so parse it before doing arithmetic.
 */
public class OrderDataDataOrdersMarkup implements Serializable {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
