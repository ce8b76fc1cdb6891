package bean.publish_window;

import java.io.Serializable;

/**
 * Reply of an order step that may carry a popup (share or red packet) in notify.
 * notify is filled from the raw reply by OkHttpUtil; null when the reply has none.
 */
public class PublishWindow implements Serializable {
    /**
     * The status is a raw string and is not compared here.
     */
    private String status;
    /**
     * Check this for null before reading its type, because a reply without a popup leaves it null.
     */
    private PublishWindowNotify notify;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PublishWindowNotify getNotify() {
        return notify;
    }

    public void setNotify(PublishWindowNotify notify) {
        this.notify = notify;
    }
}
