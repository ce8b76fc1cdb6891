/*
 * Outer wrapper whose only field, data, holds an UnReadData, null until set.
 */
package bean.msg.unread;

import java.io.Serializable;

public class UnRead implements Serializable {
    private UnReadData data;

    public UnReadData getData() {
        return data;
    }

    public void setData(UnReadData data) {
        this.data = data;
    }
}
