/*
 * Describes an artisan's service-category approval: a status-and-reason pair, four single nested
 * records (service type, car info, storehouse, service commitment) and three lists (service
 * categories, skills, car types). The setters store references directly and the getters return
 * them, so the object holds exactly what it was given, including null.
 */
package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

public class ApproveInformationDataServiceCategory implements Serializable{

    /**
     * The reason field is separate from the status and is never cleared or updated when the status
     * is set.
     */
    private String auth_service_category;
    private String auth_service_category_reason;

    /**
     * These four nested records are independent; any of them may be null while the others are
     * filled.
     */
    private ApproveInformationDataServiceCategoryArtisanServiceType artisan_service_type;
    private ApproveInformationDataServiceCategoryArtisanCarInfo artisan_car_info;
    private ApproveInformationDataServiceCategoryArtisanStorehouse artisan_storehouse;
    private ApproveInformationDataServiceCategoryArtisanServiceCommitment artisan_service_commitment;

    /**
     * This list is also named service_category, like the field in ApproveInformationData that
     * holds this whole class, so data.getService_category().getService_category() walks two
     * levels.
     */
    private List<ApproveInformationDataServiceCategoryServiceCategory> service_category;
    private List<ApproveInformationDataServiceCategoryArtisanSkill> artisan_skill;
    private List<ApproveInformationDataServiceCategoryArtisanCarType> artisan_car_type;

    public String getAuth_service_category() {
        return auth_service_category;
    }

    public void setAuth_service_category(String auth_service_category) {
        this.auth_service_category = auth_service_category;
    }

    public String getAuth_service_category_reason() {
        return auth_service_category_reason;
    }

    public void setAuth_service_category_reason(String auth_service_category_reason) {
        this.auth_service_category_reason = auth_service_category_reason;
    }

    public ApproveInformationDataServiceCategoryArtisanServiceType getArtisan_service_type() {
        return artisan_service_type;
    }

    public void setArtisan_service_type(ApproveInformationDataServiceCategoryArtisanServiceType artisan_service_type) {
        this.artisan_service_type = artisan_service_type;
    }

    public ApproveInformationDataServiceCategoryArtisanCarInfo getArtisan_car_info() {
        return artisan_car_info;
    }

    public void setArtisan_car_info(ApproveInformationDataServiceCategoryArtisanCarInfo artisan_car_info) {
        this.artisan_car_info = artisan_car_info;
    }

    public ApproveInformationDataServiceCategoryArtisanStorehouse getArtisan_storehouse() {
        return artisan_storehouse;
    }

    public void setArtisan_storehouse(ApproveInformationDataServiceCategoryArtisanStorehouse artisan_storehouse) {
        this.artisan_storehouse = artisan_storehouse;
    }

    public ApproveInformationDataServiceCategoryArtisanServiceCommitment getArtisan_service_commitment() {
        return artisan_service_commitment;
    }

    public void setArtisan_service_commitment(ApproveInformationDataServiceCategoryArtisanServiceCommitment artisan_service_commitment) {
        this.artisan_service_commitment = artisan_service_commitment;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this object's contents.
     */
    public List<ApproveInformationDataServiceCategoryServiceCategory> getService_category() {
        return service_category;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null leaves the field null rather than empty.
     */
    public void setService_category(List<ApproveInformationDataServiceCategoryServiceCategory> service_category) {
        this.service_category = service_category;
    }

    public List<ApproveInformationDataServiceCategoryArtisanSkill> getArtisan_skill() {
        return artisan_skill;
    }

    public void setArtisan_skill(List<ApproveInformationDataServiceCategoryArtisanSkill> artisan_skill) {
        this.artisan_skill = artisan_skill;
    }

    public List<ApproveInformationDataServiceCategoryArtisanCarType> getArtisan_car_type() {
        return artisan_car_type;
    }

    public void setArtisan_car_type(List<ApproveInformationDataServiceCategoryArtisanCarType> artisan_car_type) {
        this.artisan_car_type = artisan_car_type;
    }

}
