/*
 * Holds one money amount as a String, so it must be parsed before any arithmetic.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class BillDataByMonthDataCountData implements Serializable {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
