/*
 * Describes one wallet deal through four Strings, create_time, deal_type, change_money and remark,
 * each null until its setter runs.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class WalletDealDataData implements Serializable {
    private String create_time;
    private String deal_type;
    /**
     * change_money stays text with whatever sign it holds. Summing deals needs a parse such as new
     * BigDecimal("15.00"), which throws on null.
     */
    private String change_money;
    private String remark;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getChange_money() {
        return change_money;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
