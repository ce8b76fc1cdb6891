/*
 * Serializable holder for one change log entry: a note and a create time, both kept as raw strings
 * with no parsing, ordering or validation.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataChangeLog implements Serializable {
    private String note;
    private String create_time;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
