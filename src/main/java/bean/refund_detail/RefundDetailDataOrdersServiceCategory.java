package bean.refund_detail;

import java.io.Serializable;

/**
 * Service category object of the refunded order; no field of it is read.
 */
public class RefundDetailDataOrdersServiceCategory implements Serializable {
}
