/*
 * Wraps the refund detail reply; getData returns null until the setter runs.
 */
package bean.refund_detail;

import java.io.Serializable;

/**
 * Reply of the refund detail query.
 */
public class RefundDetail implements Serializable {
    private RefundDetailData data;

    public RefundDetailData getData() {
        return data;
    }

    public void setData(RefundDetailData data) {
        this.data = data;
    }
}
