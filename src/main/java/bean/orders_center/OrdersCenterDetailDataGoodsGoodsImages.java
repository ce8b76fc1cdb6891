/*
 * Serializable holder for the two URL strings of one goods image, a medium one and an original
 * one; each is set and read independently and stays null until set.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataGoodsGoodsImages implements Serializable {
    private String medium_url;
    private String original_url;

    public String getMedium_url() {
        return medium_url;
    }

    public void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }
}
