/*
 * Serializable wrapper around one AlipayDefundData value, read and set through getData and
 * setData.
 */
package bean.alipay_result.alipay_refund;

import java.io.Serializable;

public class AlipayDefund implements Serializable {
    private AlipayDefundData data;

    public AlipayDefundData getData() {
        return data;
    }

    public void setData(AlipayDefundData data) {
        this.data = data;
    }
}
