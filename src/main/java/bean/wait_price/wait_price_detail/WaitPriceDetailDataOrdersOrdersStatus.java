package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Status of the order: its value tells whether the order is already taken.
 */
public class WaitPriceDetailDataOrdersOrdersStatus implements Serializable {
    /**
     * Raw status value kept as text; no alias is kept with it.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
