/*
 * Serializable holder for one user's login and profile values, with no logic of its own: each
 * setter stores its argument unchanged and each getter returns the stored value. Most values are
 * Strings. Two session/token values are ints, and UserInfo, UserData and UserVerifyCode are held
 * by reference. Except for isToday, every field starts as null (objects) or 0 (ints) until a
 * setter runs. Accessors keep the snake_case field names, so JavaBeans introspection reports
 * properties such as error_message.
 */
package bean;

import bean.login.UserData;
import bean.user_page_info.UserInfo;

import java.io.Serializable;

/**
 * 用户信息实体类
 */
public class User implements Serializable {


    private String error_message;
    /**
     * This is the only field with an initial value: a new instance returns "0" from getIsToday
     * until setIsToday replaces it, and passing null clears it.
     */
    private String isToday="0";

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getIsToday() {
        return isToday;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }

    private String notify_type;

    public String getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    private UserInfo userInfo;



    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    private UserData userData;



    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;//头像
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    private String userAvatar;


    public String getRemember_token() {
        return remember_token;
    }

    public void setRemember_token(String remember_token) {
        this.remember_token = remember_token;
    }

    private String remember_token;


    public int getToken_expiration_time() {
        return token_expiration_time;
    }

    public void setToken_expiration_time(int token_expiration_time) {
        this.token_expiration_time = token_expiration_time;
    }

    /**
     * The default is 0 when never set, so a missing value cannot be told apart from an explicit
     * zero.
     */
    private int token_expiration_time;


    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    private String login_token;


    public int getLogin_session_expire() {
        return login_session_expire;
    }

    public void setLogin_session_expire(int login_session_expire) {
        this.login_session_expire = login_session_expire;
    }

    /**
     * This int also defaults to 0. The session_expire field below holds a similarly named value as
     * a String, and nothing converts one into the other.
     */
    private int login_session_expire;
    /**
     * Held by reference, so serializing a User writes this object too, which is why UserVerifyCode
     * also implements Serializable.
     */
    private UserVerifyCode userVerifyCode;

    public void setUserVerifyCode(UserVerifyCode userVerifyCode) {
        this.userVerifyCode = userVerifyCode;
    }

    public UserVerifyCode getUserVerifyCode() {
        return userVerifyCode;
    }


    private String status;
    private String token;
    private String session_expire;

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

    public String getSession_expire() {
        return session_expire;
    }

    public void setSession_expire(String session_expire) {
        this.session_expire = session_expire;
    }

    private String imageID;

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }
}
