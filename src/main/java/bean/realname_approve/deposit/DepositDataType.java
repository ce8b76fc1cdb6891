package bean.realname_approve.deposit;

import java.io.Serializable;

/**
 * A deposit type; no field of it is read.
 */
public class DepositDataType implements Serializable {
}
