package bean.refund_detail;

import java.io.Serializable;

/**
 * Goods object of the refunded order; no field of it is read.
 */
public class RefundDetailDataOrdersRefundDetailDataOrdersGoods implements Serializable {
}
