/*
 * Serializable holder for a service category's alias and logo strings; the logo is kept as a plain
 * string, and neither field is checked or transformed.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataServiceCategory implements Serializable {
    private String category_alias;
    private String logo;

    public String getCategory_alias() {
        return category_alias;
    }

    public void setCategory_alias(String category_alias) {
        this.category_alias = category_alias;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
