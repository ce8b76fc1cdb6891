/*
 * Serializable holder of a total and a list of ComplaintDataData entries, either of which may be
 * null.
 */
package bean.complaint;

import java.io.Serializable;
import java.util.List;

public class ComplaintData implements Serializable {
    /**
     * total is kept as text, so a caller must parse it before using it as a number.
     */
    private String total;
    private List<ComplaintDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ComplaintDataData> getData() {
        return data;
    }

    public void setData(List<ComplaintDataData> data) {
        this.data = data;
    }
}
