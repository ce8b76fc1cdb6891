/*
 * Empty Serializable class with no fields or methods, so instances carry no data.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataOrdersVoiceRemark implements Serializable {
}
