/*
 * Holds one link record between an artisan and a business area. It has text identifiers for the
 * record, the artisan, the artisan's user and the area, plus the nested area object. Getters
 * return fields as stored and setters overwrite them without checks, so every field is null until
 * it is set.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataArtisanDetailArtisanBusinessArea implements Serializable {
    private String id;
    private String artisan_id;
    private String artisan_user_id;
    private String business_area_id;
    /**
     * business_area_id and business_area are set separately, and nothing here ties the nested
     * object to the id, so either one can be null while the other is set.
     */
    private OrdersCenterDetailDataArtisanDetailArtisanBusinessAreaBusinessArea business_area;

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

    public OrdersCenterDetailDataArtisanDetailArtisanBusinessAreaBusinessArea getBusiness_area() {
        return business_area;
    }

    public void setBusiness_area(OrdersCenterDetailDataArtisanDetailArtisanBusinessAreaBusinessArea business_area) {
        this.business_area = business_area;
    }
}
