/*
 * Gathers the master's login state and page data, which are a status, two token strings, two
 * expiry values and a nested data object. Every field is plain text or an object with no checks,
 * so an unset value stays null. Callers reading nested page data must check userInfoData for null
 * first.
 */
package bean.user_page_info;

import java.io.Serializable;

/**
 * The master's page data (my_page), built by hand in OkHttpUtil.requestUserInformation.
 */
public class UserInfo implements Serializable {
    private String status;
    /**
     * The token and remember_token are two separate strings, and nothing here ties one to the
     * other.
     */
    private String token;
    private String remember_token;
    /**
     * Both expiry values are text, so parse them before comparing them with the clock.
     */
    private String token_expiration_time;
    private String session_expire;
    /**
     * This stays null until setUserInfoData runs, so check it before reading nested fields.
     */
    private UserInfoData userInfoData;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getSession_expire() {
        return session_expire;
    }

    public void setSession_expire(String session_expire) {
        this.session_expire = session_expire;
    }

    public UserInfoData getUserInfoData() {
        return userInfoData;
    }

    public void setUserInfoData(UserInfoData userInfoData) {
        this.userInfoData = userInfoData;
    }
}
