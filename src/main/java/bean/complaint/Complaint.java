/*
 * Serializable wrapper around one ComplaintData value, null until set.
 */
package bean.complaint;

import java.io.Serializable;

public class Complaint implements Serializable {
    private ComplaintData data;

    public ComplaintData getData() {
        return data;
    }

    public void setData(ComplaintData data) {
        this.data = data;
    }
}
