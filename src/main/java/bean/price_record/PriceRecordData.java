/*
 * Pairs a total, held as a string, with the list of records on this page; the total is set
 * separately and may differ from the list's size.
 */
package bean.price_record;

import java.io.Serializable;
import java.util.List;

/**
 * One page of quote records.
 */
public class PriceRecordData implements Serializable {
    private String total;
    private List<PriceRecordDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PriceRecordDataData> getData() {
        return data;
    }

    public void setData(List<PriceRecordDataData> data) {
        this.data = data;
    }
}
