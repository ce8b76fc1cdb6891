/*
 * Pairs a total, kept as a String, with a list of negotiation entries; nothing keeps the two
 * consistent.
 */
package bean.negotiate;

import java.io.Serializable;
import java.util.List;

public class NegotiateData implements Serializable {
    private String total;
    private List<NegotiateDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<NegotiateDataData> getData() {
        return data;
    }

    public void setData(List<NegotiateDataData> data) {
        this.data = data;
    }
}
