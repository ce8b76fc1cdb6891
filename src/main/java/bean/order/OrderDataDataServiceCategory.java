/*
 * Holds a single category_alias String, null until set; the getter returns exactly what the setter
 * stored.
 */
package bean.order;

import java.io.Serializable;

public class OrderDataDataServiceCategory implements Serializable {
    private String category_alias;

    public String getCategory_alias() {
        return category_alias;
    }

    public void setCategory_alias(String category_alias) {
        this.category_alias = category_alias;
    }
}
