package bean.refund_detail;

import java.io.Serializable;

/**
 * Image object of the refund; no field of it is read.
 */
public class RefundDetailDataRefundImage implements Serializable {
}
