/*
 * Serializable holder for the single field value string of a goods attribute, with a plain getter
 * and setter.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataGoodsGoodsAttribute implements Serializable {
    private String field_value;

    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }
}
