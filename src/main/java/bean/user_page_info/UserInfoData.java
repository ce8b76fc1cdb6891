/*
 * Holds 41 String fields, five nested object fields and six list fields, each with one getter and
 * one setter that store or return the value with no checks, conversion or defaults. Values that
 * look numeric, such as scores, counts, rates and amounts, stay strings exactly as set. Every
 * field is null until its setter runs. No accessor reads another field, so call order does not
 * matter. No serialVersionUID is declared, so Java derives one from the class shape. Adding,
 * removing or retyping a field therefore makes bytes written by the earlier shape fail to
 * deserialize with InvalidClassException.
 */
package bean.user_page_info;

import java.io.Serializable;
import java.util.List;

public class UserInfoData implements Serializable {


    /**
     * id is held as text, so compare it with equals rather than ==. Two equal strings need not be
     * the same object.
     */
    private String id;
    /**
     * is_offline_pay is a String, not a boolean. Any text can be stored, and this class never
     * reads it as true or false.
     */
    private String is_offline_pay;
    /**
     * service_type_group_id is separate from the nested userInfoDataServiceTypeGroup object.
     * Setting one never updates the other, so the two can disagree if only one is set.
     */
    private String service_type_group_id;
    /**
     * tonnage and the score fields below are typed as String, so arithmetic needs explicit
     * parsing. For example, Double.parseDouble("4.5") gives 4.5, while Double.parseDouble("")
     * throws NumberFormatException and a null value throws NullPointerException.
     */
    private String tonnage;
    private String total_score;
    private String waybill_number;
    /**
     * good_appraise, medium_appraise and bad_appraise are three independent strings. Nothing here
     * sums them or checks them against good_appraise_rate.
     */
    private String good_appraise;
    private String medium_appraise;
    private String bad_appraise;
    private String reply;
    private String certification;
    private String good_appraise_rate;
    private String quality_score;
    private String attitude_score;
    private String speed_score;
    private String complain_number;
    /**
     * create_time, update_time, delete_time and entry_time are stored unparsed, in whatever format
     * the setter received. Sorting them as strings matches time order only if every value shares
     * one fixed-width format.
     */
    private String create_time;
    private String update_time;
    private String notify_type;
    private String user_id;
    private String intro;
    private String audit_reason;
    /**
     * earnest_money, lately_amount, trading_amount and extract_rate stay text. Converting with new
     * BigDecimal("12.50") keeps the exact decimal, whereas Double.parseDouble may round.
     */
    private String earnest_money;
    private String lately_amount;
    private String trading_amount;
    /**
     * idcard, idcard_image and idcard_back_image are independent strings. Setting one leaves the
     * other two untouched.
     */
    private String idcard;
    private String idcard_image;
    private String idcard_back_image;
    private String delete_time;
    private String extract_rate;
    private String reject_reason;
    private String source;
    private String entry_time;
    /**
     * Each of these four auth_ fields has a matching _reason field below. The class does not link
     * the pairs, so changing a value never sets or clears its reason.
     */
    private String auth_service_area;
    private String auth_service_category;
    private String auth_base_info;
    private String auth_real_info;
    private String auth_service_area_reason;
    private String auth_service_category_reason;
    private String auth_base_info_reason;
    private String auth_real_info_reason;
    /**
     * Nested objects are stored by reference, not copied. Mutating the object after
     * setUserInfoDataUser also changes what getUserInfoDataUser returns.
     */
    private UserInfoDataUser userInfoDataUser;
    /**
     * List fields keep the caller's list reference, so later adds or removes on that list appear
     * through the getter. A list that was never set stays null rather than becoming empty.
     */
    private List<UserInfoDataGetOrders> userInfoDataGetOrdersList;
    private UserInfoDataServiceCity userInfoDataServiceCity;
    private UserInfoDataIsBusy userInfoDataIsBusy;
    private UserInfoDataArtisanWallet userInfoDataArtisanWallet;
    private List<UserInfoDataArtisanBusinessArea> userInfoDataArtisanBusinessAreaList;
    private List<UserInfoDataArtisanServiceCategory> userInfoDataArtisanServiceCategoryList;
    private List<UserInfoDataServiceArea> userInfoDataServiceAreaList;
    private List<UserInfoDataArtisanCarType> userInfoDataArtisanCarTypeList;
    /**
     * getOrdersList is a separate field from userInfoDataGetOrdersList. One holds plain strings
     * and the other holds UserInfoDataGetOrders objects, and nothing keeps them in step.
     */
    private List<String> getOrdersList;
    private UserInfoDataServiceTypeGroup userInfoDataServiceTypeGroup;

    /**
     * Bean introspection strips the get/set prefix from getGetOrdersList and setGetOrdersList, so
     * this pair appears as a property named getOrdersList.
     */
    public void setGetOrdersList(List<String> getOrdersList) {
        this.getOrdersList = getOrdersList;
    }

    public List<String> getGetOrdersList() {
        return getOrdersList;
    }


    public void setUserInfoDataServiceTypeGroup(UserInfoDataServiceTypeGroup userInfoDataServiceTypeGroup) {
        this.userInfoDataServiceTypeGroup = userInfoDataServiceTypeGroup;
    }

    public UserInfoDataServiceTypeGroup getUserInfoDataServiceTypeGroup() {
        return userInfoDataServiceTypeGroup;
    }


    public void setUserInfoDataArtisanWallet(UserInfoDataArtisanWallet userInfoDataArtisanWallet) {
        this.userInfoDataArtisanWallet = userInfoDataArtisanWallet;
    }

    public UserInfoDataArtisanWallet getUserInfoDataArtisanWallet() {
        return userInfoDataArtisanWallet;
    }


    /**
     * The stored list may contain nulls or duplicates. No method here filters, sorts or
     * deduplicates entries.
     */
    public void setUserInfoDataArtisanBusinessAreaList(List<UserInfoDataArtisanBusinessArea> userInfoDataArtisanBusinessAreaList) {
        this.userInfoDataArtisanBusinessAreaList = userInfoDataArtisanBusinessAreaList;
    }

    public List<UserInfoDataArtisanBusinessArea> getUserInfoDataArtisanBusinessAreaList() {
        return userInfoDataArtisanBusinessAreaList;
    }


    public void setUserInfoDataArtisanServiceCategoryList(List<UserInfoDataArtisanServiceCategory> userInfoDataArtisanServiceCategoryList) {
        this.userInfoDataArtisanServiceCategoryList = userInfoDataArtisanServiceCategoryList;
    }

    public List<UserInfoDataArtisanServiceCategory> getUserInfoDataArtisanServiceCategoryList() {
        return userInfoDataArtisanServiceCategoryList;
    }


    /**
     * Returns the same list instance last passed to setUserInfoDataServiceAreaList, or null if
     * that setter never ran.
     */
    public List<UserInfoDataServiceArea> getUserInfoDataServiceAreaList() {
        return userInfoDataServiceAreaList;
    }

    public void setUserInfoDataServiceAreaList(List<UserInfoDataServiceArea> userInfoDataServiceAreaList) {
        this.userInfoDataServiceAreaList = userInfoDataServiceAreaList;
    }


    public void setUserInfoDataArtisanCarTypeList(List<UserInfoDataArtisanCarType> userInfoDataArtisanCarTypeList) {
        this.userInfoDataArtisanCarTypeList = userInfoDataArtisanCarTypeList;
    }

    public List<UserInfoDataArtisanCarType> getUserInfoDataArtisanCarTypeList() {
        return userInfoDataArtisanCarTypeList;
    }


    public UserInfoDataUser getUserInfoDataUser() {
        return userInfoDataUser;
    }

    public void setUserInfoDataUser(UserInfoDataUser userInfoDataUser) {
        this.userInfoDataUser = userInfoDataUser;
    }

    /**
     * Independent of setGetOrdersList: storing a list here leaves getOrdersList unchanged.
     */
    public void setUserInfoDataGetOrdersList(List<UserInfoDataGetOrders> userInfoDataGetOrdersList) {
        this.userInfoDataGetOrdersList = userInfoDataGetOrdersList;
    }

    public List<UserInfoDataGetOrders> getUserInfoDataGetOrdersList() {
        return userInfoDataGetOrdersList;
    }


    public void setUserInfoDataServiceCity(UserInfoDataServiceCity userInfoDataServiceCity) {
        this.userInfoDataServiceCity = userInfoDataServiceCity;
    }

    public UserInfoDataServiceCity getUserInfoDataServiceCity() {
        return userInfoDataServiceCity;
    }


    public void setUserInfoDataIsBusy(UserInfoDataIsBusy userInfoDataIsBusy) {
        this.userInfoDataIsBusy = userInfoDataIsBusy;
    }

    public UserInfoDataIsBusy getUserInfoDataIsBusy() {
        return userInfoDataIsBusy;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Introspection maps this getter to the property is_offline_pay. Because it returns String,
     * the boolean isXxx getter convention does not apply.
     */
    public String getIs_offline_pay() {
        return is_offline_pay;
    }

    public void setIs_offline_pay(String is_offline_pay) {
        this.is_offline_pay = is_offline_pay;
    }

    public String getService_type_group_id() {
        return service_type_group_id;
    }

    public void setService_type_group_id(String service_type_group_id) {
        this.service_type_group_id = service_type_group_id;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    public String getGood_appraise() {
        return good_appraise;
    }

    public void setGood_appraise(String good_appraise) {
        this.good_appraise = good_appraise;
    }

    public String getMedium_appraise() {
        return medium_appraise;
    }

    public void setMedium_appraise(String medium_appraise) {
        this.medium_appraise = medium_appraise;
    }

    public String getBad_appraise() {
        return bad_appraise;
    }

    public void setBad_appraise(String bad_appraise) {
        this.bad_appraise = bad_appraise;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    /**
     * Returned exactly as set. A value such as "98%" or "0.98" is not normalized or range-checked
     * here.
     */
    public String getGood_appraise_rate() {
        return good_appraise_rate;
    }

    public void setGood_appraise_rate(String good_appraise_rate) {
        this.good_appraise_rate = good_appraise_rate;
    }

    public String getQuality_score() {
        return quality_score;
    }

    public void setQuality_score(String quality_score) {
        this.quality_score = quality_score;
    }

    public String getAttitude_score() {
        return attitude_score;
    }

    public void setAttitude_score(String attitude_score) {
        this.attitude_score = attitude_score;
    }

    public String getSpeed_score() {
        return speed_score;
    }

    public void setSpeed_score(String speed_score) {
        this.speed_score = speed_score;
    }

    public String getComplain_number() {
        return complain_number;
    }

    public void setComplain_number(String complain_number) {
        this.complain_number = complain_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    /**
     * No sign or range check is applied, so a negative or empty amount string is stored and
     * returned unchanged.
     */
    public String getEarnest_money() {
        return earnest_money;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    public String getLately_amount() {
        return lately_amount;
    }

    public void setLately_amount(String lately_amount) {
        this.lately_amount = lately_amount;
    }

    public String getTrading_amount() {
        return trading_amount;
    }

    public void setTrading_amount(String trading_amount) {
        this.trading_amount = trading_amount;
    }

    /**
     * Passing null clears the stored value. No later accessor substitutes a default for it.
     */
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

    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getExtract_rate() {
        return extract_rate;
    }

    public void setExtract_rate(String extract_rate) {
        this.extract_rate = extract_rate;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getAuth_service_area() {
        return auth_service_area;
    }

    public void setAuth_service_area(String auth_service_area) {
        this.auth_service_area = auth_service_area;
    }

    public String getAuth_service_category() {
        return auth_service_category;
    }

    public void setAuth_service_category(String auth_service_category) {
        this.auth_service_category = auth_service_category;
    }

    public String getAuth_base_info() {
        return auth_base_info;
    }

    public void setAuth_base_info(String auth_base_info) {
        this.auth_base_info = auth_base_info;
    }

    public String getAuth_real_info() {
        return auth_real_info;
    }

    public void setAuth_real_info(String auth_real_info) {
        this.auth_real_info = auth_real_info;
    }

    public String getAuth_service_area_reason() {
        return auth_service_area_reason;
    }

    public void setAuth_service_area_reason(String auth_service_area_reason) {
        this.auth_service_area_reason = auth_service_area_reason;
    }

    public String getAuth_service_category_reason() {
        return auth_service_category_reason;
    }

    public void setAuth_service_category_reason(String auth_service_category_reason) {
        this.auth_service_category_reason = auth_service_category_reason;
    }

    public String getAuth_base_info_reason() {
        return auth_base_info_reason;
    }

    public void setAuth_base_info_reason(String auth_base_info_reason) {
        this.auth_base_info_reason = auth_base_info_reason;
    }

    public String getAuth_real_info_reason() {
        return auth_real_info_reason;
    }

    /**
     * Like every setter here, this overwrites the previous value outright. Passing null leaves the
     * field unset.
     */
    public void setAuth_real_info_reason(String auth_real_info_reason) {
        this.auth_real_info_reason = auth_real_info_reason;
    }

}
