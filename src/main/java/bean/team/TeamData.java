/*
 * Pairs a total member count with one page of team members.
 */
package bean.team;

import java.io.Serializable;
import java.util.List;

/**
 * One page of team members.
 */
public class TeamData implements Serializable {
    /**
     * The count is a String, so parse it before comparing it with data.size().
     */
    private String total;
    /**
     * This holds one page only, so it can be shorter than the total.
     */
    private List<TeamDataData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<TeamDataData> getData() {
        return data;
    }

    public void setData(List<TeamDataData> data) {
        this.data = data;
    }
}
