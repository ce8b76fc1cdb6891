/*
 * Empty serializable type used as the work_image list element; carries no data.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

public class WaitPriceDetailDataOrdersWorkImage implements Serializable {
}
