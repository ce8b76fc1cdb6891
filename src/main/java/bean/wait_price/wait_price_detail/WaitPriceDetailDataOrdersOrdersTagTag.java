/*
 * Serializable pair of strings, a display name and a key, each stored and returned unchanged
 * through its own getter and setter.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Name and key of an order tag.
 */
public class WaitPriceDetailDataOrdersOrdersTagTag implements Serializable {
    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
