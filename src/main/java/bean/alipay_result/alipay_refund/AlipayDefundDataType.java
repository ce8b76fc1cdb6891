/*
 * Serializable holder of a single id string, null until set.
 */
package bean.alipay_result.alipay_refund;

import java.io.Serializable;

public class AlipayDefundDataType implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
