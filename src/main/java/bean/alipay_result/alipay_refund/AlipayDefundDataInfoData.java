/*
 * Serializable wrapper around one AlipayDefundDataInfoDataBind2 object, read and written through
 * getBind_2 and setBind_2 without checks.
 */
package bean.alipay_result.alipay_refund;

import java.io.Serializable;

public class AlipayDefundDataInfoData implements Serializable {
    public AlipayDefundDataInfoDataBind2 getBind_2() {
        return bind_2;
    }

    public void setBind_2(AlipayDefundDataInfoDataBind2 bind_2) {
        this.bind_2 = bind_2;
    }

    private AlipayDefundDataInfoDataBind2 bind_2;
}
