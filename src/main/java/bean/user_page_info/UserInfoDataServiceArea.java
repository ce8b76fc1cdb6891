/*
 * Holds one record of four text identifiers plus a nested area object, each through an unchecked
 * getter and setter. area_id and the nested object are stored independently, so setting one never
 * fills or changes the other.
 */
package bean.user_page_info;

import java.io.Serializable;

public class UserInfoDataServiceArea implements Serializable {


    private String id;
    private String artisan_id;
    private String artisan_user_id;
    private String area_id;
    /**
     * Kept by reference and never copied, so later mutation of the passed object shows here. It is
     * null until setUserInfoDataServiceAreaArea runs.
     */
    private UserInfoDataServiceAreaArea userInfoDataServiceAreaArea;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArtisan_id() {
        return artisan_id;
    }

    public void setArtisan_id(String artisan_id) {
        this.artisan_id = artisan_id;
    }

    public String getArtisan_user_id() {
        return artisan_user_id;
    }

    public void setArtisan_user_id(String artisan_user_id) {
        this.artisan_user_id = artisan_user_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public UserInfoDataServiceAreaArea getUserInfoDataServiceAreaArea() {
        return userInfoDataServiceAreaArea;
    }

    public void setUserInfoDataServiceAreaArea(UserInfoDataServiceAreaArea userInfoDataServiceAreaArea) {
        this.userInfoDataServiceAreaArea = userInfoDataServiceAreaArea;
    }


}
