/*
 * Serializable type with no fields, so any instance carries no data.
 */
package bean.error_msg;

import java.io.Serializable;

public class ErrorMsgData implements Serializable {
}
