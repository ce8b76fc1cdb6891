/*
 * Serializable type declaring nothing, so instances carry no values.
 */
package bean.price_record;

import java.io.Serializable;

public class PriceRecordDataDataOrdersVoiceRemark implements Serializable {
}
