/*
 * Holds the profile of an artisan attached to a dispatched order as a mutable, serializable bean:
 * identity and account fields, appraisal counters and scores, money and trading figures,
 * identity-card references, timestamps, four auth flags each paired with a reason, plus two nested
 * objects. Every scalar value, including ones that read as counts, rates, money or times, is kept
 * as an unparsed String, so nothing here converts, validates or defaults anything, and each field
 * stays null until its setter runs. Each getter returns the stored reference and each setter
 * replaces it, with no cross-field checks, so setters can be called in any order. Java
 * serialization of an instance also walks the is_busy and service_city objects when they are
 * non-null.
 */
package bean.orders_center;

import java.io.Serializable;

/**
 * Field names keep snake_case, and each accessor mirrors its field's exact spelling, such as
 * getUser_id for user_id. A reflective mapper binding by field or bean-property name would tie
 * each field to a key of that spelling, so renaming only the field or only its accessor can break
 * binding.
 */
public class OrdersCenterDetailDataDispatchArtisanUserArtisan implements Serializable {

    private String id;
    private String user_id;
    /**
     * Held as text rather than a boolean, so callers must compare the string itself. A null means
     * the setter was never called or was given null.
     */
    private String is_offline_pay;
    private String service_type_group_id;
    /**
     * Tonnage is text too, so any arithmetic on it needs the caller to parse it and to cope with
     * null or non-numeric content.
     */
    private String tonnage;
    private String intro;
    /**
     * total_score and the quality, attitude and speed scores below are separate Strings. Nothing
     * here derives total_score from the other three, so they agree only if whoever sets them keeps
     * them consistent.
     */
    private String total_score;
    private String waybill_number;
    /**
     * The good, medium and bad appraise counters and good_appraise_rate are stored independently,
     * and the rate is not recomputed when a counter changes. For example, setting good_appraise to
     * 8 leaves good_appraise_rate at whatever it held before.
     */
    private String good_appraise;
    private String medium_appraise;
    private String bad_appraise;
    private String reply;
    private String certification;
    private String audit_reason;
    /**
     * earnest_money, lately_amount and trading_amount are money-like values kept as Strings, so
     * this bean does no rounding or currency handling.
     */
    private String earnest_money;
    private String good_appraise_rate;
    private String quality_score;
    private String attitude_score;
    private String speed_score;
    private String complain_number;
    private String lately_amount;
    private String trading_amount;
    /**
     * The identity-card number and both image fields are plain Strings with no masking. toString
     * is not overridden, so logging the object prints only Object's default class name and hash
     * code, not these values.
     */
    private String idcard;
    private String idcard_image;
    private String idcard_back_image;
    /**
     * create_time, update_time, delete_time and entry_time are unparsed text, so ordering or
     * comparing them requires the caller to parse them. A set delete_time is not interpreted here.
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
     * Each of the four auth flags has a matching reason field declared below it. The code does not
     * link a flag to its reason, so updating a flag neither clears nor requires its reason.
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
     * Unlike the scalar fields, is_busy and service_city hold nested objects of their own types.
     * Both start null and must be checked before their members are read.
     */
    private OrdersCenterDetailDataDispatchArtisanUserArtisanIsBusy is_busy;
    private OrdersCenterDetailDataDispatchArtisanUserArtisanServiceCity service_city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
     * Returns the same is_busy instance that was stored, so changes made through the returned
     * object are seen by this bean and by any other holder of that reference.
     */
    public OrdersCenterDetailDataDispatchArtisanUserArtisanIsBusy getIs_busy() {
        return is_busy;
    }

    public void setIs_busy(OrdersCenterDetailDataDispatchArtisanUserArtisanIsBusy is_busy) {
        this.is_busy = is_busy;
    }

    /**
     * As with getIs_busy, the stored service_city reference is returned as is, not a copy.
     */
    public OrdersCenterDetailDataDispatchArtisanUserArtisanServiceCity getService_city() {
        return service_city;
    }

    public void setService_city(OrdersCenterDetailDataDispatchArtisanUserArtisanServiceCity service_city) {
        this.service_city = service_city;
    }


}
