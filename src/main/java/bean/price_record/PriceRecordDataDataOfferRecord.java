/*
 * Holds one offer amount as a string, so any parsing into a number is left to the caller.
 */
package bean.price_record;

import java.io.Serializable;

/**
 * One quote given for a dispatch.
 */
public class PriceRecordDataDataOfferRecord implements Serializable {
    private String offer;

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }
}
