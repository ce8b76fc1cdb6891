/*
 * Pairs the dispatch status code with its readable label.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Status of the dispatch: value "1" once quoted.
 */
public class WaitPriceDetailDataDispatchStatus implements Serializable {
    /**
     * The value is text, so compare it with "1" using equals and not ==.
     */
    private String value;
    /**
     * The label is kept beside the value, and nothing here keeps the two consistent.
     */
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
