/*
 * Holds the top-level approval result: a status string, the nested ApproveInformationData payload,
 * and token and session strings. Each field is read and written only through its paired getter and
 * setter, with no checks and no link between fields, and stays null until its setter runs.
 */
package bean.realname_approve;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the default
 * serialized form, and copies serialized before the change will not read back.
 */
public class ApproveInformation implements Serializable {

    private String status;
    private ApproveInformationData data;
    private String token;
    /**
     * The expiry values are kept as raw Strings; nothing here parses or compares them, so their
     * format is whatever the caller stores.
     */
    private String token_expiration_time;
    private String session_expire;
    private String remember_token;

    public String getRemember_token() {
        return remember_token;
    }

    public void setRemember_token(String remember_token) {
        this.remember_token = remember_token;
    }

    public String getToken_expiration_time() {
        return token_expiration_time;
    }

    public void setToken_expiration_time(String token_expiration_time) {
        this.token_expiration_time = token_expiration_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSession_expire() {
        return session_expire;
    }

    public void setSession_expire(String session_expire) {
        this.session_expire = session_expire;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ApproveInformationData getData() {
        return data;
    }

    public void setData(ApproveInformationData data) {
        this.data = data;
    }

}
