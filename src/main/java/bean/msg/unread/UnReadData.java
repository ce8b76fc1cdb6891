/*
 * Holds a single nested UnReadDataMessageCount under message_count, which stays null until
 * setMessage_count runs.
 */
package bean.msg.unread;

import java.io.Serializable;

public class UnReadData implements Serializable {
    private UnReadDataMessageCount message_count;

    public UnReadDataMessageCount getMessage_count() {
        return message_count;
    }

    public void setMessage_count(UnReadDataMessageCount message_count) {
        this.message_count = message_count;
    }
}
