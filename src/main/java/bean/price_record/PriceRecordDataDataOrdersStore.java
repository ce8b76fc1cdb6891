package bean.price_record;

import java.io.Serializable;

/**
 * Store that placed the quoted order.
 */
public class PriceRecordDataDataOrdersStore implements Serializable {
    /**
     * The store name is held as given and stays null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
