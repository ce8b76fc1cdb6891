/*
 * Serializable holder for a single original URL string, with a getter and setter and no other
 * state.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataVoiceRemarkk implements Serializable {
    private String original_url;

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }
}
