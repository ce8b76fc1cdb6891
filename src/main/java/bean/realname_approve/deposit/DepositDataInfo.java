package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * Data of the payment popup; no field of it is read.
 */
public class DepositDataInfo implements Serializable {
}
