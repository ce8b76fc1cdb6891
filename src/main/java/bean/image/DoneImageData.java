/*
 * Pairs a total, kept as a String, with a list of DoneImageDataData entries; setData stores the
 * caller's list reference as it is.
 */
package bean.image;

import java.io.Serializable;
import java.util.List;

public class DoneImageData implements Serializable {
    private String total;
    private List<DoneImageDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DoneImageDataData> getData() {
        return data;
    }

    public void setData(List<DoneImageDataData> data) {
        this.data = data;
    }
}
