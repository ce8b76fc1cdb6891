package bean.praise.reply_for_comment;

import java.io.Serializable;

/**
 * Reply of the answer to a review; only the status is read.
 */
public class ReplyForComment implements Serializable {
    /**
     * The status is a raw string that is never compared here, and it stays null until set.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
