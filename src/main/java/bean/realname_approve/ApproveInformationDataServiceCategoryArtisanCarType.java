/*
 * Pairs a car-type id with its nested car-type object. The two are set separately and nothing
 * checks that the id matches the object it sits beside.
 */
package bean.realname_approve;

import java.io.Serializable;

public class ApproveInformationDataServiceCategoryArtisanCarType implements Serializable {

    private String car_type_id;
    private ApproveInformationDataServiceCategoryArtisanCarTypeCarType car_type;

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public ApproveInformationDataServiceCategoryArtisanCarTypeCarType getCar_type() {
        return car_type;
    }

    public void setCar_type(ApproveInformationDataServiceCategoryArtisanCarTypeCarType car_type) {
        this.car_type = car_type;
    }

}
