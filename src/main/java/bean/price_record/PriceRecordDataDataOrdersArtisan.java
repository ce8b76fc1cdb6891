package bean.price_record;

import java.io.Serializable;

/**
 * Artisan object of the quoted order; no field of it is read.
 */
public class PriceRecordDataDataOrdersArtisan implements Serializable {
}
