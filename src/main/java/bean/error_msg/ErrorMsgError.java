/*
 * Carries one error_message String with no default text, so an unset message reads as null.
 */
package bean.error_msg;

import java.io.Serializable;

public class ErrorMsgError implements Serializable {
    private String error_message;

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
