/*
 * Holds the "data" node of a user-profile response as a plain serializable bean. Each private
 * field has a getter and setter that store and return the value unchanged, and there is also one
 * public nested user object. Scores, money amounts, times and authentication statuses are kept as
 * strings, while counts and on/off flags are ints, so an unset flag reads as 0 rather than null.
 * Nothing here validates or derives values: the appraisal counts, the good-appraisal rate and each
 * authentication status with its reason are stored independently. No call order is required.
 */
package bean.login;

import bean.user_page_info.UserInfoDataUser;

import java.io.Serializable;

/**
 * 获取用户资料 返回数据的  “data” 节点 model
 */

public class UserData implements Serializable {
    /**
     * user_id : 12
     * total_score : 5.0
     * quality_score : 5.0
     * attitude_score : 5.0
     * speed_score : 5.0
     * lately_amount : 0.00
     * trading_amount : 30960.00
     * idcard_image :
     * idcard_back_image :
     * reject_reason : 1
     * entry_time : 1510888678
     * auth_service_area_reason :
     * auth_service_category_reason :
     * auth_base_info_reason :
     * auth_real_info_reason :
     * is_offline_pay : 0
     * service_type_group_id : 1
     * tonnage : 101
     * waybill_number : 30
     * good_appraise : 1
     * medium_appraise : 1
     * bad_appraise : 1
     * certification : 0
     * earnest_money : 0
     * good_appraise_rate : 100
     * complain_number : 0
     * notify_type : 1
     * extract_rate : 0
     * source : 0
     * auth_service_area : 1
     * auth_service_category : 1
     * auth_base_info : 0
     * auth_real_info : 0
     * mobile : 0
     */

    private String user_id;//id

    /**
     * Kept as text such as "5.0", so any comparison or averaging needs parsing first; null when
     * never set.
     */
    private String total_score;

    /**
     * Public, so code can read or replace it directly as well as through getUser and setUser; both
     * paths touch the same reference.
     */
    public UserInfoDataUser user;

    /**
     * The accessors sit above the field they use; in Java, declaration order inside a class does
     * not matter.
     */
    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    /**
     * Not listed in the sample keys above, so it stays null unless something sets it.
     */
    private String audit_reason;

    /**
     * The three sub-scores are strings like "5.0"; they do not feed total_score, which is stored
     * separately.
     */
    private String quality_score;//质量评分
    private String attitude_score;//态度
    private String speed_score;//速度

    /**
     * Amounts keep their two-decimal text form, e.g. "30960.00"; converting through double can
     * lose exact cents, whereas BigDecimal parsing keeps them.
     */
    private String lately_amount;//昨日订单金额
    private String trading_amount;//总订单交易额

    /**
     * The sample shows both image fields as empty strings, so a check for a missing image must
     * test for empty as well as null.
     */
    private String idcard_image;//手持证件照
    private String idcard_back_image;//反面照

    /**
     * A string, even though the sample value is "1"; compare it with equals, not as a number.
     */
    private String reject_reason;//拒绝个人认证的原因

    private String entry_time;//入驻时间

    /**
     * These four reasons pair by name with the status fields auth_service_area,
     * auth_service_category, auth_base_info and auth_real_info below; the class does not enforce
     * any link between a status and its reason.
     */
    private String auth_service_area_reason;//服务区域 认证拒绝原因
    private String auth_service_category_reason;//服务品类 认证拒绝原因
    private String auth_base_info_reason;//基本信息 认证拒绝原因
    private String auth_real_info_reason;//真实信息/个人认证 认证拒绝原因

    /**
     * As an int, an unset value defaults to 0, which the comment maps to "allowed", so an unset
     * value and an explicit 0 are indistinguishable.
     */
    private int is_offline_pay;//0允许  1不允许

    private int service_type_group_id;//车辆组

    private int tonnage;//吨位

    private int waybill_number;//关联运输订单编号

    private int good_appraise;//好评个数

    private int medium_appraise;//中评个数


    private int bad_appraise;//差评个数

    /**
     * Not described anywhere; an unset value reads as 0.
     */
    private int reply;

    /**
     * Unset also reads as 0, i.e. "not certified" by its comment.
     */
    private int certification;//1已认证 0未认证

    private int earnest_money;

    /**
     * Stored as delivered and never recomputed from the good, medium and bad counts; the sample
     * gives 1/1/1 with a rate of 100.
     */
    private int good_appraise_rate;//好评百分占比 70 代表 70%

    private int complain_number;//投诉数量

    /**
     * Same 0/1 sense as is_offline_pay, with 0 meaning allowed, so an unset value also means
     * allowed.
     */
    private int notify_type;//0允许 1不允许 接受消息

    /**
     * An int, so only whole-number rates can be held.
     */
    private int extract_rate;//抽佣比例

    private int source;

    /**
     * The statuses are strings ("0", "1", "-1"), so test them with "-1".equals(value); an unset
     * status is null, not "0".
     */
    private String auth_service_area;//服务区域认证状态 0认证中 1已暂过 -1被拒绝

    private String auth_service_category;//服务品类认证状态 0认证中 1已暂过 -1被拒绝

    private String auth_base_info;//基本信息认证状态 0认证中 1已暂过 -1被拒绝

    private String auth_real_info;//真实信息认证状态 0认证中 1已暂过 -1被拒绝

    /**
     * An int, unlike the string statuses above; 0 doubles as both "not verified" and "unset".
     */
    private int mobile;//手机状态 0未验证，1已验证

    private String intro;//小介绍

    /**
     * The three times are strings and absent from the sample keys, so they stay null unless set.
     */
    private String create_time;//创建时间
    private String update_time;//更新时间
    private String delete_time;//删除时间
    private String id;//记录id
    /**
     * Not in the sample keys; it stays null unless set.
     */
    private String idcard;//身份证号码

    /**
     * Both nested objects start null and are only filled through their setters.
     */
    private UserDataIsBusy userDataIsBusy;
    private UserDataServiceCity userDataServiceCity;

    public UserDataIsBusy getUserDataIsBusy() {
        return userDataIsBusy;
    }

    /**
     * Returns the same object as the public user field; changes made through either path are
     * visible to both.
     */
    public UserInfoDataUser getUser() {
        return user;
    }

    public void setUser(UserInfoDataUser user) {
        this.user = user;
    }

    public void setUserDataIsBusy(UserDataIsBusy userDataIsBusy) {
        this.userDataIsBusy = userDataIsBusy;
    }

    public UserDataServiceCity getUserDataServiceCity() {
        return userDataServiceCity;
    }

    public void setUserDataServiceCity(UserDataServiceCity userDataServiceCity) {
        this.userDataServiceCity = userDataServiceCity;
    }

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

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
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

    public int getIs_offline_pay() {
        return is_offline_pay;
    }

    public void setIs_offline_pay(int is_offline_pay) {
        this.is_offline_pay = is_offline_pay;
    }

    public int getService_type_group_id() {
        return service_type_group_id;
    }

    public void setService_type_group_id(int service_type_group_id) {
        this.service_type_group_id = service_type_group_id;
    }

    public int getTonnage() {
        return tonnage;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }

    public int getWaybill_number() {
        return waybill_number;
    }

    public void setWaybill_number(int waybill_number) {
        this.waybill_number = waybill_number;
    }

    public int getGood_appraise() {
        return good_appraise;
    }

    public void setGood_appraise(int good_appraise) {
        this.good_appraise = good_appraise;
    }

    public int getMedium_appraise() {
        return medium_appraise;
    }

    public void setMedium_appraise(int medium_appraise) {
        this.medium_appraise = medium_appraise;
    }

    public int getBad_appraise() {
        return bad_appraise;
    }

    public void setBad_appraise(int bad_appraise) {
        this.bad_appraise = bad_appraise;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public int getEarnest_money() {
        return earnest_money;
    }

    public void setEarnest_money(int earnest_money) {
        this.earnest_money = earnest_money;
    }

    /**
     * Returns the raw percentage, e.g. 70; dividing by the int 100 gives 0, so divide by 100.0 to
     * get 0.7.
     */
    public int getGood_appraise_rate() {
        return good_appraise_rate;
    }

    public void setGood_appraise_rate(int good_appraise_rate) {
        this.good_appraise_rate = good_appraise_rate;
    }

    public int getComplain_number() {
        return complain_number;
    }

    public void setComplain_number(int complain_number) {
        this.complain_number = complain_number;
    }

    public int getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(int notify_type) {
        this.notify_type = notify_type;
    }

    public int getExtract_rate() {
        return extract_rate;
    }

    public void setExtract_rate(int extract_rate) {
        this.extract_rate = extract_rate;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * May return null when unset; compare with "1".equals(...) to avoid a NullPointerException.
     */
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
     * 1 means verified by the field comment; any other value, including the default 0, reads as
     * unverified.
     */
    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }
}
