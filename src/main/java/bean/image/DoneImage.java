/*
 * Outer wrapper whose single data field holds a DoneImageData, null until set.
 */
package bean.image;

import java.io.Serializable;

public class DoneImage implements Serializable {
    private DoneImageData data;

    public DoneImageData getData() {
        return data;
    }

    public void setData(DoneImageData data) {
        this.data = data;
    }
}
