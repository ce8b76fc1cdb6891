package bean.price_record;

import java.io.Serializable;

/**
 * Status object of the quoted order; no field of it is read.
 */
public class PriceRecordDataDataOrdersOrdersStatus implements Serializable {
}
