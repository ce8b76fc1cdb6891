/*
 * Holds two text values, money and red_packet, exactly as given. Nothing parses, trims or
 * validates them, so numeric-looking values stay strings and null is accepted.
 */
package bean.rob_business.rob_business_get_red_package;

import java.io.Serializable;

public class RobGetRedPackageDataNotifyData implements Serializable {


    private String money;
    private String red_packet;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(String red_packet) {
        this.red_packet = red_packet;
    }
}
