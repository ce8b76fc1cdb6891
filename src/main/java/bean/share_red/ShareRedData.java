/*
 * Wraps one notify reference behind a plain getter and setter. It reads as null until set.
 */
package bean.share_red;

import java.io.Serializable;

public class ShareRedData implements Serializable {


    private ShareRedDataNotify notify;

    public ShareRedDataNotify getNotify() {
        return notify;
    }

    public void setNotify(ShareRedDataNotify notify) {
        this.notify = notify;
    }






}
