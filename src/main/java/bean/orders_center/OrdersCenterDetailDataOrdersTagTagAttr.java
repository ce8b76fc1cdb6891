/*
 * Serializable holder for a tag's price, kept as a string rather than a number, and a list of text
 * strings that the setter stores as received.
 */
package bean.orders_center;

import java.io.Serializable;
import java.util.List;

public class OrdersCenterDetailDataOrdersTagTagAttr implements Serializable {
    private String price;
    private List<String> texts;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getTexts() {
        return texts;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }
}
