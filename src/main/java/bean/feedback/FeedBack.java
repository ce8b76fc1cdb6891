/*
 * Wraps a single data value kept as a plain String, null until set.
 */
package bean.feedback;

import java.io.Serializable;

public class FeedBack implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
