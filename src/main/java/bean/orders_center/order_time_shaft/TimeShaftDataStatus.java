/*
 * Describes one entry in a status history: a note, a nested deal-status object and a creation time
 * kept as a string. There is no ordering logic, so sorting entries by create_time falls to the
 * caller, who must parse the text first.
 */
package bean.orders_center.order_time_shaft;

import java.io.Serializable;

public class TimeShaftDataStatus implements Serializable {
    private String note;
    private TimeShaftDataStatusDealStatus deal_status;
    private String create_time;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public TimeShaftDataStatusDealStatus getDeal_status() {
        return deal_status;
    }

    public void setDeal_status(TimeShaftDataStatusDealStatus deal_status) {
        this.deal_status = deal_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
