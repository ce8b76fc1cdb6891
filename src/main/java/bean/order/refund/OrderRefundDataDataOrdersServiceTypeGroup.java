/*
 * Serializable holder for one type alias string, returned exactly as set, or null before any set.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataOrdersServiceTypeGroup implements Serializable {
    private String type_alias;

    public String getType_alias() {
        return type_alias;
    }

    public void setType_alias(String type_alias) {
        this.type_alias = type_alias;
    }
}
