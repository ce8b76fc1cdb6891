package bean.refund_detail;

import java.io.Serializable;

/**
 * Image object of the refund; the detail screen shows medium_url.
 */
public class RefundDetailDataRefundImage implements Serializable {
    /**
     * Only the medium size link is kept. It is null until set, so check it before showing it.
     */
    private String medium_url;

    public String getMedium_url() {
        return medium_url;
    }

    public void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }
}
