/*
 * Holds the popup given for a quote, as a type string plus its data object.
 */
package bean.wait_price.submit_price;

import java.io.Serializable;

/**
 * The popup given for a quote.
 */
public class SubmitPriceDataNotify implements Serializable {
    /**
     * The type is raw text, and this class does not decide which popup it selects.
     */
    private String type;
    /**
     * This is null when no popup data was set, so check it first.
     */
    private SubmitPriceDataNotifyData data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SubmitPriceDataNotifyData getData() {
        return data;
    }

    public void setData(SubmitPriceDataNotifyData data) {
        this.data = data;
    }
}
