package bean.order;

import java.io.Serializable;

/**
 * Holds an order status as two independently set Strings, value and alias; compare either one with
 * equals, not ==.
 */
public class OrderDataDataOrdersStatus implements Serializable {
    private String value;
    private String alias;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
