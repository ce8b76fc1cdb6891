/*
 * Combines a status String, a data String and a PublishWindowNotify object, each independent and
 * null until set.
 */
package bean.order;

import bean.publish_window.PublishWindowNotify;

import java.io.Serializable;

public class WaitOfferOrder implements Serializable {
    private String status;
    /**
     * Here data is a plain String, unlike the nested data objects in the other wrappers, so it
     * carries no structure of its own.
     */
    private String data;
    private PublishWindowNotify notify;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public PublishWindowNotify getNotify() {
        return notify;
    }

    public void setNotify(PublishWindowNotify notify) {
        this.notify = notify;
    }
}
