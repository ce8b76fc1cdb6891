/*
 * Holds one negotiation note with its create_time String and a nested user_id object.
 */
package bean.negotiate;

import java.io.Serializable;

public class NegotiateDataData implements Serializable {
    /**
     * user_id holds a NegotiateDataDataUserId object with avatar and name, not an id value, so
     * null-check it before reading either field.
     */
    private NegotiateDataDataUserId user_id;
    private String note;
    private String create_time;

    public NegotiateDataDataUserId getUser_id() {
        return user_id;
    }

    public void setUser_id(NegotiateDataDataUserId user_id) {
        this.user_id = user_id;
    }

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
