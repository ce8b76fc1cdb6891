package bean.refund_detail;

import java.io.Serializable;

/**
 * Status object of the refunded order; no field of it is read.
 */
public class RefundDetailDataOrdersOrdersStatus implements Serializable {
}
