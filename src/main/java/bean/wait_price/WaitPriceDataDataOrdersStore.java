package bean.wait_price;

import java.io.Serializable;

/**
 * Store that placed a dispatched order.
 */
public class WaitPriceDataDataOrdersStore implements Serializable {
    /**
     * The name is text and is null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
