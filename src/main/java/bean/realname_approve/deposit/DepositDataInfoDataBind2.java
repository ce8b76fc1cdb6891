package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * Bound account of the payment popup; no field of it is read.
 */
public class DepositDataInfoDataBind2 implements Serializable {
}
