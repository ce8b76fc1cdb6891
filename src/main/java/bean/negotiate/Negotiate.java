/*
 * Outer wrapper whose only field, data, holds a NegotiateData, null until set.
 */
package bean.negotiate;

import java.io.Serializable;

public class Negotiate implements Serializable {
    private NegotiateData data;

    public NegotiateData getData() {
        return data;
    }

    public void setData(NegotiateData data) {
        this.data = data;
    }
}
