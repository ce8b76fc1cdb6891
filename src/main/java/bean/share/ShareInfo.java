package bean.share;

import java.io.Serializable;

/**
 * Reply of the coupon share query.
 */
public class ShareInfo implements Serializable {
    /**
     * Null until set, so check it before building a share.
     */
    private ShareInfoData data;

    public ShareInfoData getData() {
        return data;
    }

    public void setData(ShareInfoData data) {
        this.data = data;
    }
}
