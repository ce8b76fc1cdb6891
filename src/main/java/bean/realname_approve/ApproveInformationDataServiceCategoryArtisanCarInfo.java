/*
 * Holds one artisan's car details: an artisan id, an intro text, single vehicle-licence,
 * driver-licence and car-image records, and a list of further image entries. Values pass through
 * the setters and getters unchanged and start as null.
 */
package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

public class ApproveInformationDataServiceCategoryArtisanCarInfo implements Serializable {

    private String artisan_id;
    private String intro;
    /**
     * Each licence and the car image are single nested objects, while the extra images are a list;
     * either kind may be null.
     */
    private ApproveInformationDataServiceCategoryArtisanCarInfoVehicleLicense vehicle_license;
    private ApproveInformationDataServiceCategoryArtisanCarInfoDriverLicense driver_license;
    private ApproveInformationDataServiceCategoryArtisanCarInfoCarImage car_image;
    /**
     * The list is shared by reference with whoever set it, and getImage hands back that same list,
     * so edits through either side affect both.
     */
    private List<ApproveInformationDataServiceCategoryArtisanCarInfoImage> image;

    public String getArtisan_id() {
        return artisan_id;
    }

    public void setArtisan_id(String artisan_id) {
        this.artisan_id = artisan_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<ApproveInformationDataServiceCategoryArtisanCarInfoImage> getImage() {
        return image;
    }

    public void setImage(List<ApproveInformationDataServiceCategoryArtisanCarInfoImage> image) {
        this.image = image;
    }

    public ApproveInformationDataServiceCategoryArtisanCarInfoVehicleLicense getVehicle_license() {
        return vehicle_license;
    }

    public void setVehicle_license(ApproveInformationDataServiceCategoryArtisanCarInfoVehicleLicense vehicle_license) {
        this.vehicle_license = vehicle_license;
    }

    public ApproveInformationDataServiceCategoryArtisanCarInfoDriverLicense getDriver_license() {
        return driver_license;
    }

    public void setDriver_license(ApproveInformationDataServiceCategoryArtisanCarInfoDriverLicense driver_license) {
        this.driver_license = driver_license;
    }

    public ApproveInformationDataServiceCategoryArtisanCarInfoCarImage getCar_image() {
        return car_image;
    }

    public void setCar_image(ApproveInformationDataServiceCategoryArtisanCarInfoCarImage car_image) {
        this.car_image = car_image;
    }

}
