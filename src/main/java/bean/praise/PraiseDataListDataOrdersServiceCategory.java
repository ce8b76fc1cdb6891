/*
 * Holds one category alias string; the getter returns exactly what the setter stored, or null
 * before any set.
 */
package bean.praise;

import java.io.Serializable;

/**
 * Service category of the reviewed order.
 */
public class PraiseDataListDataOrdersServiceCategory implements Serializable {
    private String category_alias;

    public String getCategory_alias() {
        return category_alias;
    }

    public void setCategory_alias(String category_alias) {
        this.category_alias = category_alias;
    }
}
