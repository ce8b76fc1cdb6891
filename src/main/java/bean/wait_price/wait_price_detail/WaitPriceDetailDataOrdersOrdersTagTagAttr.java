package bean.wait_price.wait_price_detail;

import java.io.Serializable;
import java.util.List;

/**
 * Settings of an order tag: its price and its texts (such as the codes to check).
 */
public class WaitPriceDetailDataOrdersOrdersTagTagAttr implements Serializable {
    /**
     * price is text; parse it before doing arithmetic.
     */
    private String price;
    /**
     * texts may be null or empty; check before indexing.
     */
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
