/*
 * Holds the account part of the master's page data, which is four strings plus two nested objects.
 * The nested objects are separate instances set through their own setters. Callers must check each
 * one for null before calling its getters.
 */
package bean.user_page_info;

import java.io.Serializable;

/**
 * The master's account: avatar, name, phone numbers, city and wallet.
 * city and wallet stay null when the reply lacks merger_name or assure.
 */
public class UserInfoDataUser implements Serializable {
    private String avatar;
    private String name;
    /**
     * The mobile and account numbers are separate strings with no format check, so either one may
     * be null or empty.
     */
    private String mobile;
    private String account;
    /**
     * Check this for null before calling getMerger_name on it.
     */
    private UserInfoDataUserCity userInfoDataUserCity;
    /**
     * Check this for null before reading any wallet data.
     */
    private UserInfoDataUserWallet userInfoDataUserWallet;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public UserInfoDataUserCity getUserInfoDataUserCity() {
        return userInfoDataUserCity;
    }

    public void setUserInfoDataUserCity(UserInfoDataUserCity userInfoDataUserCity) {
        this.userInfoDataUserCity = userInfoDataUserCity;
    }

    public UserInfoDataUserWallet getUserInfoDataUserWallet() {
        return userInfoDataUserWallet;
    }

    public void setUserInfoDataUserWallet(UserInfoDataUserWallet userInfoDataUserWallet) {
        this.userInfoDataUserWallet = userInfoDataUserWallet;
    }
}
