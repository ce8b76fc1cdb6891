package bean.realname_approve.submit_service_category;

import java.io.Serializable;

/**
 * Reply of the skill or car submission; only the status is read.
 */
public class SubmitServiceCategory implements Serializable {
    /**
     * Kept as text and null until set, so compare it as a string, literal first.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
