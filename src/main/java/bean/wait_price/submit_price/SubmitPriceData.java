/*
 * Serializable holder for one SubmitPriceDataNotify value, read and replaced through its getter
 * and setter.
 */
package bean.wait_price.submit_price;

import java.io.Serializable;

public class SubmitPriceData implements Serializable {

    private SubmitPriceDataNotify notify;

    public SubmitPriceDataNotify getNotify() {
        return notify;
    }

    public void setNotify(SubmitPriceDataNotify notify) {
        this.notify = notify;
    }
}
