/*
 * Carries one status value as a String, null until setStatus assigns it.
 */
package bean.login_out;

import java.io.Serializable;

public class LoginOut implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
