/*
 * Serializable error reply made of a status string, an ErrorMsgData object and an ErrorMsgError
 * object. Nothing ties status to whether error or data is set, and all three start null.
 */
package bean.error_msg;

import java.io.Serializable;

public class ErrorMsg implements Serializable {
    private String status;
    private ErrorMsgData data;
    private ErrorMsgError error;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ErrorMsgData getData() {
        return data;
    }

    public void setData(ErrorMsgData data) {
        this.data = data;
    }

    public ErrorMsgError getError() {
        return error;
    }

    public void setError(ErrorMsgError error) {
        this.error = error;
    }
}
