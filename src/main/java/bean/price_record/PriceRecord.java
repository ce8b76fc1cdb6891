/*
 * Wraps one PriceRecordData object; getData returns null until setData stores one, with no other
 * state.
 */
package bean.price_record;

import java.io.Serializable;

/**
 * Reply of the quote record query.
 */
public class PriceRecord implements Serializable {
    private PriceRecordData data;

    public PriceRecordData getData() {
        return data;
    }

    public void setData(PriceRecordData data) {
        this.data = data;
    }
}
