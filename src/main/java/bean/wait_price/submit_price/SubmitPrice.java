package bean.wait_price.submit_price;

import bean.publish_window.PublishWindowNotify;
import java.io.Serializable;

/**
 * Reply of a quote. data.notify carries the red packet popup; notify is filled by OkHttpUtil
 * from the raw reply where it reads one.
 */
public class SubmitPrice implements Serializable {
    private String status;
    private SubmitPriceData data;
    /**
     * This is separate from data.notify and has a different type. Each is filled from its own
     * place, so either may be null while the other is set.
     */
    private PublishWindowNotify notify;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SubmitPriceData getData() {
        return data;
    }

    public void setData(SubmitPriceData data) {
        this.data = data;
    }

    public PublishWindowNotify getNotify() {
        return notify;
    }

    public void setNotify(PublishWindowNotify notify) {
        this.notify = notify;
    }
}
