/*
 * Links an artisan to one business area through four id strings, all set and read directly.
 */
package bean.realname_approve;

import java.io.Serializable;

public class ApproveInformationServiceAreaBusinessArea implements Serializable{
/**
 * id identifies this link record itself; business_area_id refers to the area, and artisan_id and
 * artisan_user_id are two separate artisan keys that nothing here keeps consistent.
 */
private String id;
private String artisan_id;
private String artisan_user_id;
private String business_area_id;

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
}
