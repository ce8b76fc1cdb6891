/*
 * Outer wrapper whose only field, data, holds a WalletDealData, null until set.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class WalletDeal implements Serializable {
    private WalletDealData data;

    public WalletDealData getData() {
        return data;
    }

    public void setData(WalletDealData data) {
        this.data = data;
    }
}
