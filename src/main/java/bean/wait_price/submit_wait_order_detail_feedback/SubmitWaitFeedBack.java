package bean.wait_price.submit_wait_order_detail_feedback;

import java.io.Serializable;

/**
 * Reply of the feedback on a dispatch; only the status is read.
 */
public class SubmitWaitFeedBack implements Serializable {
    /**
     * Kept as text. No other part of the reply is mapped.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
