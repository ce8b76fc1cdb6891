/*
 * Carries money and red_packet as plain strings. Each setter overwrites the previous value
 * outright, and no conversion, range check or null check happens here.
 */
package bean.share_red;

import java.io.Serializable;

public class ShareRedDataNotifyData implements Serializable {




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
