/*
 * Empty serializable type; WaitPriceDetailData's voiceRemark field holds one, carrying no data.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

public class WaitPriceDetailDataVoiceRemark implements Serializable {
}
