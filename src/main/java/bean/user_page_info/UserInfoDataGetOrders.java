package bean.user_page_info;

import java.io.Serializable;

/**
 * Wraps one get_orders string behind a setter and getter. It reads as null until set.
 */
public class UserInfoDataGetOrders implements Serializable {
    private String get_orders;

    public void setGet_orders(String get_orders) {
        this.get_orders = get_orders;
    }

    public String getGet_orders() {
        return get_orders;
    }
}
