/*
 * Groups the popup kind, an alert text and the popup content. A reader checks type first to know
 * which fields of data apply.
 */
package bean.publish_window;

import java.io.Serializable;

/**
 * The popup a reply asks for: type "share" or "red_packet", and its content.
 */
public class PublishWindowNotify implements Serializable {
    /**
     * A plain string compared by value, so a check must use equals, for example
     * "share".equals(type).
     */
    private String type;
    private String alert;
    /**
     * Stays null until setData is called; read it only after a null check.
     */
    private PublishWindowNotifyData data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public PublishWindowNotifyData getData() {
        return data;
    }

    public void setData(PublishWindowNotifyData data) {
        this.data = data;
    }
}
