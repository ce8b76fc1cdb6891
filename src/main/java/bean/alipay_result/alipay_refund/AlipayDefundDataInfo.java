/*
 * Serializable wrapper around one AlipayDefundDataInfoData value, read and set through getData and
 * setData.
 */
package bean.alipay_result.alipay_refund;

import java.io.Serializable;

public class AlipayDefundDataInfo implements Serializable {
    private AlipayDefundDataInfoData data;

    public AlipayDefundDataInfoData getData() {
        return data;
    }

    public void setData(AlipayDefundDataInfoData data) {
        this.data = data;
    }
}
