/*
 * Holds one artisan service-area link record. It has text identifiers for the record, the artisan,
 * the artisan's user and the area, plus the nested area object, all exposed through pass-through
 * getters and setters with no validation.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataArtisanDetailServiceArea implements Serializable {
    private String id;
    private String artisan_id;
    private String artisan_user_id;
    private String area_id;
    /**
     * area_id and area are independent fields, so the nested object may be null even when area_id
     * is set, and the reverse can also happen.
     */
    private OrdersCenterDetailDataArtisanDetailServiceAreaArea area;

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

    public OrdersCenterDetailDataArtisanDetailServiceAreaArea getArea() {
        return area;
    }

    public void setArea(OrdersCenterDetailDataArtisanDetailServiceAreaArea area) {
        this.area = area;
    }
}
