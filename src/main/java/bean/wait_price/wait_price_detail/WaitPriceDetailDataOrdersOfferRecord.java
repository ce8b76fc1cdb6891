/*
 * Holds one quote as a string, not a numeric type, so callers must parse it before doing any
 * arithmetic.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * One quote given for the order.
 */
public class WaitPriceDetailDataOrdersOfferRecord implements Serializable {
    private String offer;

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }
}
