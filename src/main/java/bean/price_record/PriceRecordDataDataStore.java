package bean.price_record;

import java.io.Serializable;

/**
 * Store object of a dispatch; no field of it is read.
 */
public class PriceRecordDataDataStore implements Serializable {
}
