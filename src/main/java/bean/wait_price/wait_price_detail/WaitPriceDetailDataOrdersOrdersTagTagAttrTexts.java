/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

public class WaitPriceDetailDataOrdersOrdersTagTagAttrTexts implements Serializable {
}
