/*
 * Holds only the original URL string of the voice remark; unlike the goods image holder, it has no
 * medium variant.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Voice remark of the order.
 */
public class WaitPriceDetailDataOrdersVoiceRemark implements Serializable {
    private String original_url;

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }
}
