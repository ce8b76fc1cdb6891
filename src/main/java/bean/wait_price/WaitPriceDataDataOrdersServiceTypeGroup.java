package bean.wait_price;

import java.io.Serializable;

/**
 * One service type of a dispatched order.
 */
public class WaitPriceDataDataOrdersServiceTypeGroup implements Serializable {
    /**
     * The alias is text and is null until set.
     */
    private String type_alias;

    public String getType_alias() {
        return type_alias;
    }

    public void setType_alias(String type_alias) {
        this.type_alias = type_alias;
    }
}
