/*
 * Serializable holder of four Strings: status, error_message, auth_code and token. Each has a
 * plain setter and getter with no checks, and each stays null until set.
 */
package bean;

import java.io.Serializable;

public class UserVerifyCode implements Serializable {
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getError_message() {
        return error_message;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Declaring the fields after the accessors has no effect on behaviour.
     */
    private String status;
    private String error_message;
    private String auth_code;
    private String token;

}
