/*
 * Holds only a name string and no identifier field; the getter returns whatever the setter stored,
 * or null before that.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * The logistics company.
 */
public class WaitPriceDetailDataOrdersLogisticsCompanyId implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
