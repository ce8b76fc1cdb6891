/*
 * Holds two text values, money and red_packet, in a serializable bean; both stay null until their
 * setters run, and neither is checked or parsed.
 */
package bean.wait_price.submit_price;

import java.io.Serializable;

public class SubmitPriceDataNotifyData implements Serializable {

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
