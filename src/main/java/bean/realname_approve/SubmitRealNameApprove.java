package bean.realname_approve;

import java.io.Serializable;

/**
 * Reply of the real-name submission; only the status is read.
 */
public class SubmitRealNameApprove implements Serializable {
    /**
     * The status is a raw string and stays null until set.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
