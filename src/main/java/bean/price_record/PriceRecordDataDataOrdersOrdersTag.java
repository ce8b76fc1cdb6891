/*
 * Serializable type with no fields; every instance holds no data.
 */
package bean.price_record;

import java.io.Serializable;

public class PriceRecordDataDataOrdersOrdersTag implements Serializable{
}
