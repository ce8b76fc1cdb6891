/*
 * Pairs a total, held as a string, with the list of review entries; the total is set separately
 * and is never derived from or checked against the list's size.
 */
package bean.praise;

import java.io.Serializable;
import java.util.List;

/**
 * One page of reviews.
 */
public class PraiseDataList implements Serializable {
    private String total;
    private List<PraiseDataListData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PraiseDataListData> getData() {
        return data;
    }

    public void setData(List<PraiseDataListData> data) {
        this.data = data;
    }
}
