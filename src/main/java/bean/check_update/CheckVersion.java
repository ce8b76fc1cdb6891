/*
 * Serializable wrapper around one CheckVersionData value, null until set.
 */
package bean.check_update;

import java.io.Serializable;

public class CheckVersion implements Serializable {
    private CheckVersionData data;

    public CheckVersionData getData() {
        return data;
    }

    public void setData(CheckVersionData data) {
        this.data = data;
    }
}
