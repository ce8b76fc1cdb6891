/*
 * Serializable type declaring no fields or methods; its instances hold no data.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

public class WaitPriceDetailDataRemarkReply implements Serializable {
}
