/*
 * Serializable type with no fields; instances hold no data.
 */
package bean.price_record;

import java.io.Serializable;

public class PriceRecordDataDataOrdersWorkImage implements  Serializable {
}
