/*
 * Pairs a total, kept as text, with a list of feedback entries.
 */
package bean.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedBackHistoryData implements Serializable {
    /**
     * Nothing here keeps total equal to the list size, and total must be parsed before any
     * arithmetic.
     */
    private String total;
    private List<FeedBackHistoryDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<FeedBackHistoryDataData> getData() {
        return data;
    }

    public void setData(List<FeedBackHistoryDataData> data) {
        this.data = data;
    }
}
