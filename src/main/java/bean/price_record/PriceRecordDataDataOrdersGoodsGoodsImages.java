/*
 * Holds one medium image URL string; the getter returns exactly what the setter stored, or null.
 */
package bean.price_record;

import java.io.Serializable;

/**
 * An image of a goods item.
 */
public class PriceRecordDataDataOrdersGoodsGoodsImages implements Serializable {
    private String medium_url;

    public String getMedium_url() {
        return medium_url;
    }

    public void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }
}
