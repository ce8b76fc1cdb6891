/*
 * Describes one red packet. Every field is a string, so amounts and times must be parsed before
 * arithmetic or comparison.
 */
package bean.red_package;

import java.io.Serializable;

/**
 * One red packet; open is "0" while unopened and "1" once opened.
 */
public class RedPackageDataData implements Serializable {
    private String id;
    private String money;
    private String remark;
    /**
     * Kept in the server's text format and not parsed here.
     */
    private String expiry_time;
    /**
     * Compare with "0".equals(open) rather than open.equals("0"). If open is null, the first form
     * is false and does not throw.
     */
    private String open;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
