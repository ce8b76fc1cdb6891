/*
 * Holds one time-shaft result as two parts, a TimeShaftDataInfo with the order's details and a
 * list of TimeShaftDataStatus entries for its status changes, and only stores and returns them.
 */
package bean.orders_center.order_time_shaft;

import java.io.Serializable;
import java.util.List;

public class TimeShaftData implements Serializable {
    private TimeShaftDataInfo info;//时间轴基本信息
    private List<TimeShaftDataStatus> status;//状态流转的信息

    public TimeShaftDataInfo getInfo() {
        return info;
    }

    public void setInfo(TimeShaftDataInfo info) {
        this.info = info;
    }

    public List<TimeShaftDataStatus> getStatus() {
        return status;
    }

    /**
     * The caller's list itself is stored, not a copy, so later edits to that list show through
     * getStatus.
     */
    public void setStatus(List<TimeShaftDataStatus> status) {
        this.status = status;
    }
}
