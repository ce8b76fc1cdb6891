/*
 * Pairs a total, kept as a String, with a list of message entries; nothing keeps the two
 * consistent.
 */
package bean.msg;

import java.io.Serializable;
import java.util.List;

public class OrderMessageData implements Serializable {
    private String total;
    private List<OrderMessageDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderMessageDataData> getData() {
        return data;
    }

    public void setData(List<OrderMessageDataData> data) {
        this.data = data;
    }
}
