package bean.refund_detail;

import java.io.Serializable;

/**
 * Service type object of the refunded order; no field of it is read.
 */
public class RefundDetailDataOrdersServiceTypeGroup implements Serializable {
}
