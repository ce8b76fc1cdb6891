package bean.complaint.complaint_detail;

import java.io.Serializable;

/**
 * An image of the complaint; the detail screen shows medium_url.
 */
public class ComplaintDetailDataImages implements Serializable {
    /**
     * Only medium_url is held, so no other image size is available here.
     */
    private String medium_url;

    public String getMedium_url() {
        return medium_url;
    }

    public void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }
}
