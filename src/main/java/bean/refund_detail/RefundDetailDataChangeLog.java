package bean.refund_detail;

import java.io.Serializable;

/**
 * A change log entry of a refund; no field of it is read.
 */
public class RefundDetailDataChangeLog implements Serializable {
}
