/*
 * Serializable holder for one ComplaintDetailData; getData returns null until setData stores a
 * reference.
 */
package bean.complaint.complaint_detail;

import java.io.Serializable;

/**
 * 投诉详情
 */
public class ComplaintDetail implements Serializable {
    private ComplaintDetailData data;

    public ComplaintDetailData getData() {
        return data;
    }

    public void setData(ComplaintDetailData data) {
        this.data = data;
    }
}
