/*
 * Pairs a total, held as a string, with the list of entries on this page; the total is set
 * separately and can differ from the list's size.
 */
package bean.praise.experience;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the master's experience entries.
 */
public class ExperienceData implements Serializable {
    private String total;
    private List<ExperienceDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ExperienceDataData> getData() {
        return data;
    }

    public void setData(List<ExperienceDataData> data) {
        this.data = data;
    }
}
