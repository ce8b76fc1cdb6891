/*
 * Describes an artisan's storehouse: text fields for address, area, rent and intro, separate
 * province, city and county objects, and two lists for images and house configuration. The lists
 * are stored and returned by reference, and every field stays null until set.
 */
package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

public class ApproveInformationDataServiceCategoryArtisanStorehouse implements Serializable {

    private String artisan_id;
    private String address;
    /**
     * Area and rent are Strings, so any size or price calculation has to parse them; non-numeric
     * text is accepted unchanged.
     */
    private String area;
    private String rent;
    private String intro;
    /**
     * Like the real-info location, these three references are set separately with no check that
     * they agree.
     */
    private ApproveInformationDataServiceCategoryArtisanStorehouseProvince province;
    private ApproveInformationDataServiceCategoryArtisanStorehouseCity city;
    private ApproveInformationDataServiceCategoryArtisanStorehouseCounty county;
    /**
     * Both lists are shared with the caller and returned as-is, so an empty list and null are
     * distinct states the caller must handle.
     */
    private List<ApproveInformationDataServiceCategoryArtisanStorehouseImage> image;
    private List<ApproveInformationDataServiceCategoryArtisanStorehouseHouseConfig> house_config;

    public List<ApproveInformationDataServiceCategoryArtisanStorehouseHouseConfig> getHouse_config() {
        return house_config;
    }

    public void setHouse_config(List<ApproveInformationDataServiceCategoryArtisanStorehouseHouseConfig> house_config) {
        this.house_config = house_config;
    }

    public String getArtisan_id() {
        return artisan_id;
    }

    public void setArtisan_id(String artisan_id) {
        this.artisan_id = artisan_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public ApproveInformationDataServiceCategoryArtisanStorehouseProvince getProvince() {
        return province;
    }

    public void setProvince(ApproveInformationDataServiceCategoryArtisanStorehouseProvince province) {
        this.province = province;
    }

    public ApproveInformationDataServiceCategoryArtisanStorehouseCity getCity() {
        return city;
    }

    public void setCity(ApproveInformationDataServiceCategoryArtisanStorehouseCity city) {
        this.city = city;
    }

    public ApproveInformationDataServiceCategoryArtisanStorehouseCounty getCounty() {
        return county;
    }

    public void setCounty(ApproveInformationDataServiceCategoryArtisanStorehouseCounty county) {
        this.county = county;
    }

    public List<ApproveInformationDataServiceCategoryArtisanStorehouseImage> getImage() {
        return image;
    }

    public void setImage(List<ApproveInformationDataServiceCategoryArtisanStorehouseImage> image) {
        this.image = image;
    }

}
