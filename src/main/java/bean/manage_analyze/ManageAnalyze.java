/*
 * Wraps a list of ManageAnalyzeData rows under data; the list reference is stored as given and is
 * null until set.
 */
package bean.manage_analyze;

import java.io.Serializable;
import java.util.List;

public class ManageAnalyze implements Serializable {
    private List<ManageAnalyzeData> data;

    public List<ManageAnalyzeData> getData() {
        return data;
    }

    public void setData(List<ManageAnalyzeData> data) {
        this.data = data;
    }
}
