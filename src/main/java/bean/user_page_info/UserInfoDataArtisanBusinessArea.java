/*
 * Holds one record made of four text identifiers and one nested object, each behind a plain getter
 * and setter with no checks. business_area_id and the nested object are set separately, so nothing
 * ensures they describe the same item.
 */
package bean.user_page_info;

import java.io.Serializable;

public class UserInfoDataArtisanBusinessArea implements Serializable {


    private String id;
    private String artisan_id;
    private String artisan_user_id;
    private String business_area_id;
    /**
     * The nested object is stored by reference, so changes made to it after setting stay visible
     * here. It remains null until its setter runs.
     */
    private UserInfoDataArtisanBusinessAreaBusinessArea userInfoDataArtisanBusinessAreaBusinessArea;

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

    public String getBusiness_area_id() {
        return business_area_id;
    }

    public void setBusiness_area_id(String business_area_id) {
        this.business_area_id = business_area_id;
    }

    public UserInfoDataArtisanBusinessAreaBusinessArea getUserInfoDataArtisanBusinessAreaBusinessArea() {
        return userInfoDataArtisanBusinessAreaBusinessArea;
    }

    public void setUserInfoDataArtisanBusinessAreaBusinessArea(UserInfoDataArtisanBusinessAreaBusinessArea userInfoDataArtisanBusinessAreaBusinessArea) {
        this.userInfoDataArtisanBusinessAreaBusinessArea = userInfoDataArtisanBusinessAreaBusinessArea;
    }


}
