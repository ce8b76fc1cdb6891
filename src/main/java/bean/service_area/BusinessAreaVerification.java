package bean.service_area;

import java.io.Serializable;

/**
 * Reply of the service area submission; only the status is read.
 */
public class BusinessAreaVerification implements Serializable {
    /**
     * Kept as text and null until set, so compare it as a string.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
