/*
 * Serializable holder of a single goods attribute; its one string reads back null until the setter
 * is called.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * One attribute of a goods item.
 */
public class WaitPriceDetailDataOrdersGoodsGoodsAttribute implements Serializable {
    private String field_value;

    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }
}
