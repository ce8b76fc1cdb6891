package bean.share_red;

import java.io.Serializable;

/**
 * Reply after a successful share; may hand out a red packet.
 */
public class ShareRed implements Serializable {
    /**
     * Null until set, so check it before looking for a red packet.
     */
    private ShareRedData data;

    public ShareRedData getData() {
        return data;
    }

    public void setData(ShareRedData data) {
        this.data = data;
    }
}
