/*
 * Holds the popup given after a share, as a type string plus its data object.
 */
package bean.share_red;

import java.io.Serializable;

/**
 * The red packet popup given after a share.
 */
public class ShareRedDataNotify implements Serializable {
    /**
     * The type is raw text, and this class does not decide which popup it selects.
     */
    private String type;
    /**
     * This is null when no popup data was set, so check it before use.
     */
    private ShareRedDataNotifyData data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ShareRedDataNotifyData getData() {
        return data;
    }

    public void setData(ShareRedDataNotifyData data) {
        this.data = data;
    }
}
