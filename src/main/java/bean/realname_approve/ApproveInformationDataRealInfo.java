/*
 * Holds one person's real-name record: name, ID number, three ID image references, profile text
 * and location, plus two status-and-reason pairs for the real-info check and the base-info check.
 * All text values are plain Strings passed straight through the accessors, and the province, city
 * and county are separate objects. Accessors appear in a different order than the fields, so look
 * them up by name.
 */
package bean.realname_approve;

import java.io.Serializable;

public class ApproveInformationDataRealInfo implements Serializable{

    /**
     * The ID number and the image fields are stored as given; nothing here checks their format,
     * length or whether an image value is present.
     */
    private String name;
    private String idcard;
    private String idcard_image;
    private String idcard_back_image;
    private String idcard_hand_image;
    /**
     * entry_time is a String like the rest, so any date arithmetic has to parse it first.
     */
    private String entry_time;
    private String intro;
    private String address;
    private String avatar;
    /**
     * Each status has its own reason field, and the two are set independently, so a reason can
     * remain after its status changes unless the caller clears it.
     */
    private String auth_real_info;
    private String auth_real_info_reason;
    private String auth_base_info;
    private String auth_base_info_reason;
    /**
     * Province, city and county are three unrelated references with no check that the city lies in
     * the province or the county in the city, so callers must set them as a consistent set.
     */
    private ApproveInformationDataRealInfoProvince province;
    private ApproveInformationDataRealInfoCity city;
    private ApproveInformationDataRealInfoCounty county;

    public String getAuth_base_info() {
        return auth_base_info;
    }

    public void setAuth_base_info(String auth_base_info) {
        this.auth_base_info = auth_base_info;
    }

    public String getAuth_base_info_reason() {
        return auth_base_info_reason;
    }

    public void setAuth_base_info_reason(String auth_base_info_reason) {
        this.auth_base_info_reason = auth_base_info_reason;
    }

    public String getIdcard_hand_image() {
        return idcard_hand_image;
    }

    public void setIdcard_hand_image(String idcard_hand_image) {
        this.idcard_hand_image = idcard_hand_image;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuth_real_info() {
        return auth_real_info;
    }

    public void setAuth_real_info(String auth_real_info) {
        this.auth_real_info = auth_real_info;
    }

    public String getAuth_real_info_reason() {
        return auth_real_info_reason;
    }

    public void setAuth_real_info_reason(String auth_real_info_reason) {
        this.auth_real_info_reason = auth_real_info_reason;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard_image() {
        return idcard_image;
    }

    public void setIdcard_image(String idcard_image) {
        this.idcard_image = idcard_image;
    }

    public String getIdcard_back_image() {
        return idcard_back_image;
    }

    public void setIdcard_back_image(String idcard_back_image) {
        this.idcard_back_image = idcard_back_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ApproveInformationDataRealInfoProvince getProvince() {
        return province;
    }

    public void setProvince(ApproveInformationDataRealInfoProvince province) {
        this.province = province;
    }

    public ApproveInformationDataRealInfoCity getCity() {
        return city;
    }

    public void setCity(ApproveInformationDataRealInfoCity city) {
        this.city = city;
    }

    public ApproveInformationDataRealInfoCounty getCounty() {
        return county;
    }

    public void setCounty(ApproveInformationDataRealInfoCounty county) {
        this.county = county;
    }

}
