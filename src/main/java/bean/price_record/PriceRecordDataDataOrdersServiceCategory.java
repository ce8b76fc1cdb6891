/*
 * Holds one category alias string, stored and returned unchanged, and null before the setter runs.
 */
package bean.price_record;

import java.io.Serializable;

/**
 * Service category of the quoted order.
 */
public class PriceRecordDataDataOrdersServiceCategory implements Serializable {
    private String category_alias;

    public String getCategory_alias() {
        return category_alias;
    }

    public void setCategory_alias(String category_alias) {
        this.category_alias = category_alias;
    }
}
