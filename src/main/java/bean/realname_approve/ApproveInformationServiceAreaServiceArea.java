/*
 * Links an artisan to one service area, holding the link id, two artisan keys, the area id and the
 * nested area object.
 */
package bean.realname_approve;

import java.io.Serializable;

public class ApproveInformationServiceAreaServiceArea  implements Serializable{

    private String id;
    private String artisan_id;
    private String artisan_user_id;
    /**
     * area_id and area are set separately, so nothing ensures the id matches the nested object.
     */
    private String area_id;
    private ApproveInformationServiceAreaServiceAreaArea area;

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

    public ApproveInformationServiceAreaServiceAreaArea getArea() {
        return area;
    }

    public void setArea(ApproveInformationServiceAreaServiceAreaArea area) {
        this.area = area;
    }

}
