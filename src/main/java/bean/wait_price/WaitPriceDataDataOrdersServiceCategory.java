/*
 * Holds the service category alias of a dispatched order as one string, which is null until set.
 */
package bean.wait_price;

import java.io.Serializable;

/**
 * Service category of a dispatched order.
 */
public class WaitPriceDataDataOrdersServiceCategory implements Serializable {
    private String category_alias;

    public String getCategory_alias() {
        return category_alias;
    }

    public void setCategory_alias(String category_alias) {
        this.category_alias = category_alias;
    }
}
