/*
 * Holds one service type choice of the filter as an id and alias pair.
 */
package bean.wait_price;

import java.io.Serializable;

/**
 * One service type choice of the filter.
 */
public class WaitPriceDataFilterServiceType implements Serializable {
    /**
     * Both the id and the alias are strings that stay null until set, and no uniqueness is checked
     * here.
     */
    private String id;
    private String alias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
