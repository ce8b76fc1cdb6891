/*
 * Outer wrapper whose only field, data, holds a WalletDetailData, null until set.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class WalletDetail implements Serializable {
    private WalletDetailData data;

    public WalletDetailData getData() {
        return data;
    }

    public void setData(WalletDetailData data) {
        this.data = data;
    }
}
