/*
 * No fields are declared, so serializing an instance writes only class information.
 */
package bean.wait_price;

import java.io.Serializable;

public class WaitPriceDataDataOrdersVoiceRemark implements Serializable {
}
