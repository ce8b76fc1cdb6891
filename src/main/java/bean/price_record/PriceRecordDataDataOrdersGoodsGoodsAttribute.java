/*
 * Serializable type declaring no fields, so instances carry no values.
 */
package bean.price_record;

import java.io.Serializable;

public class PriceRecordDataDataOrdersGoodsGoodsAttribute implements Serializable{
}
