/*
 * Serializable wrapper that pairs a data object holding the invite list with a PublishWindowNotify
 * object from another package; the two fields are independent, set separately, and each stays null
 * until its setter runs.
 */
package bean.orders_center.invite_master;

import bean.publish_window.PublishWindowNotify;

import java.io.Serializable;

public class InviteMaster implements Serializable {
    private InviteMasterData data;
    private PublishWindowNotify notify;

    public InviteMasterData getData() {
        return data;
    }

    public void setData(InviteMasterData data) {
        this.data = data;
    }

    public PublishWindowNotify getNotify() {
        return notify;
    }

    public void setNotify(PublishWindowNotify notify) {
        this.notify = notify;
    }
}
