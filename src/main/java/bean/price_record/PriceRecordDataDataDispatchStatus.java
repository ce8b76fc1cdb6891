package bean.price_record;

import java.io.Serializable;

/**
 * Status of a dispatch in the quote record.
 */
public class PriceRecordDataDataDispatchStatus implements Serializable {
    /**
     * This is the shown alias of the status, held as given, and it is null until set.
     */
    private String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
