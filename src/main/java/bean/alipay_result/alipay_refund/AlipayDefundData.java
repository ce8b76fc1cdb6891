/*
 * Serializable pair of one AlipayDefundDataInfo and a list of AlipayDefundDataType. setType keeps
 * the caller's list reference, so later changes to that list show through getType.
 */
package bean.alipay_result.alipay_refund;

import java.io.Serializable;
import java.util.List;

public class AlipayDefundData implements Serializable {
    public AlipayDefundDataInfo getInfo() {
        return info;
    }

    public void setInfo(AlipayDefundDataInfo info) {
        this.info = info;
    }

    public List<AlipayDefundDataType> getType() {
        return type;
    }

    public void setType(List<AlipayDefundDataType> type) {
        this.type = type;
    }

    private AlipayDefundDataInfo info;
    private List<AlipayDefundDataType> type;


}
