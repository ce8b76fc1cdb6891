/*
 * Pairs a car type id with its nested car type object. Both are plain fields with pass-through
 * accessors, both are null until set, and they are never checked against each other.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataArtisanDetailArtisanCarType implements Serializable {
    private String car_type_id;
    private OrdersCenterDetailDataArtisanDetailArtisanCarTypeCarType car_type;

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public OrdersCenterDetailDataArtisanDetailArtisanCarTypeCarType getCar_type() {
        return car_type;
    }

    public void setCar_type(OrdersCenterDetailDataArtisanDetailArtisanCarTypeCarType car_type) {
        this.car_type = car_type;
    }
}
