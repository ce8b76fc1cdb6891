/*
 * Pairs a total count with the invited people of the current page.
 */
package bean.rob_business;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the people the master invited.
 */
public class RobBusinessDataMyInvite implements Serializable {
    /**
     * The total is kept as a String, so parse it before any arithmetic, such as comparing it with
     * data.size().
     */
    private String total;
    /**
     * This list can be shorter than the total, because it holds a single page.
     */
    private List<RobBusinessDataMyInviteData> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RobBusinessDataMyInviteData> getData() {
        return data;
    }

    public void setData(List<RobBusinessDataMyInviteData> data) {
        this.data = data;
    }
}
