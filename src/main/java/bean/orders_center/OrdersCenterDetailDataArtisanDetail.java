/*
 * Holds one artisan's detail record as a plain mutable data object. Flat text fields carry
 * identifiers, scores, counts, amounts, timestamps and audit state, and nested objects and lists
 * carry related records. Each field has a getter that returns the stored reference and a setter
 * that replaces it, with no checks, conversions or derived values, so the getter gives back
 * exactly what the setter received. No constructor is declared, so every field of a new instance
 * is null until a setter runs, and no call order is required.
 */
package bean.orders_center;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization of an instance also writes out the
 * objects and lists referenced by its last eight fields.
 */
public class OrdersCenterDetailDataArtisanDetail implements Serializable {
    /**
     * Identifiers are kept as String, so an id such as "42" is handled as text; nothing here
     * parses it or checks that it is present.
     */
    private String id;
    private String user_id;
    private String is_offline_pay;
    private String service_type_group_id;
    private String tonnage;
    private String intro;
    /**
     * Scores, appraisal counts and the rate are all text and are set independently. total_score is
     * not computed from quality_score, attitude_score or speed_score, and good_appraise_rate is
     * not computed from the three appraisal counts, so this class does not keep them consistent.
     */
    private String total_score;
    private String waybill_number;
    private String good_appraise;
    private String medium_appraise;
    private String bad_appraise;
    private String reply;
    private String certification;
    private String audit_reason;
    /**
     * earnest_money, lately_amount and trading_amount stay as strings with no numeric conversion.
     * A null, empty or non-numeric value passes through unchanged and fails only when some caller
     * tries to parse it.
     */
    private String earnest_money;
    private String good_appraise_rate;
    private String quality_score;
    private String attitude_score;
    private String speed_score;
    private String complain_number;
    private String lately_amount;
    private String trading_amount;
    private String idcard;
    private String idcard_image;
    private String idcard_back_image;
    /**
     * The time fields are plain strings whose format this class neither fixes nor checks, and no
     * ordering between them, such as create_time before update_time, is enforced.
     */
    private String create_time;
    private String update_time;
    private String delete_time;
    private String notify_type;
    private String extract_rate;
    private String reject_reason;
    private String source;
    private String entry_time;
    /**
     * Each of the four auth_ fields has a matching _reason field below it, and each field is set
     * on its own, so a status can change without its reason being updated or cleared.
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
     * From here on the fields hold nested objects rather than text. Any of them is null when no
     * setter ran or null was set, so callers need a null check before reading into them.
     */
    private OrdersCenterDetailDataArtisanDetailIsBusy is_busy;
    private OrdersCenterDetailDataArtisanDetailServiceCity service_city;
    private OrdersCenterDetailDataArtisanDetailUser user;
    private OrdersCenterDetailDataArtisanDetailServiceTtypeGroup service_type_group;
    private OrdersCenterDetailDataArtisanDetailArtisanWallet artisan_wallet;
    /**
     * The three list fields can be null as well as empty, since nothing initializes them, and code
     * that iterates over a getter's result must handle both cases.
     */
    private List<OrdersCenterDetailDataArtisanDetailArtisanCarType> artisan_car_type;
    private List<OrdersCenterDetailDataArtisanDetailServiceArea> service_area;
    private List<OrdersCenterDetailDataArtisanDetailArtisanBusinessArea> artisan_business_area;

    /**
     * Each getter returns the field as stored, with no default substituted, so an unset field
     * reads as null rather than as an empty string.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters overwrite without validation, and passing null clears the field.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor names keep the field's underscore, so JavaBeans introspection derives the
     * property name user_id from getUser_id, which matches the field name.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public String getEarnest_money() {
        return earnest_money;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    /**
     * Returns exactly what was set. For example, good_appraise "8" with bad_appraise "2" yields no
     * rate here unless a rate string was stored separately.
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
     * The value is stored and returned as raw text, with no masking or formatting applied by this
     * class.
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

    /**
     * A non-null delete_time changes no behaviour here, and the object stays fully readable and
     * writable.
     */
    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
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

    /**
     * Reason getters return whatever was last set, regardless of the current value of the matching
     * auth_ field.
     */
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

    public void setAuth_real_info_reason(String auth_real_info_reason) {
        this.auth_real_info_reason = auth_real_info_reason;
    }

    /**
     * is_busy is held as a nested object rather than a string, so a null here means the whole
     * object is absent.
     */
    public OrdersCenterDetailDataArtisanDetailIsBusy getIs_busy() {
        return is_busy;
    }

    public void setIs_busy(OrdersCenterDetailDataArtisanDetailIsBusy is_busy) {
        this.is_busy = is_busy;
    }

    public OrdersCenterDetailDataArtisanDetailServiceCity getService_city() {
        return service_city;
    }

    public void setService_city(OrdersCenterDetailDataArtisanDetailServiceCity service_city) {
        this.service_city = service_city;
    }

    public OrdersCenterDetailDataArtisanDetailUser getUser() {
        return user;
    }

    public void setUser(OrdersCenterDetailDataArtisanDetailUser user) {
        this.user = user;
    }

    public OrdersCenterDetailDataArtisanDetailServiceTtypeGroup getService_type_group() {
        return service_type_group;
    }

    public void setService_type_group(OrdersCenterDetailDataArtisanDetailServiceTtypeGroup service_type_group) {
        this.service_type_group = service_type_group;
    }

    public OrdersCenterDetailDataArtisanDetailArtisanWallet getArtisan_wallet() {
        return artisan_wallet;
    }

    public void setArtisan_wallet(OrdersCenterDetailDataArtisanDetailArtisanWallet artisan_wallet) {
        this.artisan_wallet = artisan_wallet;
    }

    /**
     * Returns the list instance that is stored, not a copy, so adding or removing elements through
     * the result changes this object's contents.
     */
    public List<OrdersCenterDetailDataArtisanDetailArtisanCarType> getArtisan_car_type() {
        return artisan_car_type;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up through the getter. Passing null leaves the field null.
     */
    public void setArtisan_car_type(List<OrdersCenterDetailDataArtisanDetailArtisanCarType> artisan_car_type) {
        this.artisan_car_type = artisan_car_type;
    }

    public List<OrdersCenterDetailDataArtisanDetailServiceArea> getService_area() {
        return service_area;
    }

    public void setService_area(List<OrdersCenterDetailDataArtisanDetailServiceArea> service_area) {
        this.service_area = service_area;
    }

    public List<OrdersCenterDetailDataArtisanDetailArtisanBusinessArea> getArtisan_business_area() {
        return artisan_business_area;
    }

    /**
     * The same reference-sharing rule applies as for the other list setters: no copy is taken, and
     * null or duplicate elements are not filtered out.
     */
    public void setArtisan_business_area(List<OrdersCenterDetailDataArtisanDetailArtisanBusinessArea> artisan_business_area) {
        this.artisan_business_area = artisan_business_area;
    }
}
