package bean.price_record;

import java.io.Serializable;

/**
 * Region object of the quoted order; no field of it is read.
 */
public class PriceRecordDataDataOrdersProvince implements Serializable {
}
