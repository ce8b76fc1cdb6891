/*
 * Holds the profile of one artisan as seen from a refund record: identity, service group, rating
 * counts and scores, money figures, ID documents, audit results and timestamps. All values except
 * two are strings, and busy state and service city are nested objects. Each getter returns its
 * field and each setter overwrites it, with no parsing, range checks or copying, so fields stay
 * null until set. Coded fields keep the codes listed beside them as text.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataDataArtisanArtisan implements Serializable {
    private String id;//接单师傅标识
    private String user_id;//所有者标识
    /**
     * Per its comment only "1" and "2" are meaningful, but any other text, including null, is
     * stored unchanged, so callers need a fallback branch rather than assuming one of the two.
     */
    private String is_offline_pay;//线下支付 1是   2否

    //1	水电维修
    //2	家居安装
    //3	家电维修
    //4	吸烟机清洗
    //5	室内维修
    //6	筑巢小工人
    //7	管道疏通
    //8	维修开锁
    private String service_type_group_id;//接单职业

    /**
     * Numeric-looking values from here on are strings; sums or averages need parsing, and a
     * missing count arrives as null, not zero.
     */
    private String tonnage;//接单吨数
    private String intro;//个人介绍
    private String total_score;//综合评分
    private String waybill_number;//总订单数
    /**
     * The three appraise counts and good_appraise_rate are stored independently and nothing
     * recomputes the rate, so it can disagree with good / (good + medium + bad); counts 8, 1, 1
     * would give 0.8 if computed, yet the stored rate is whatever was set.
     */
    private String good_appraise;//好评数
    private String medium_appraise;//中评数
    private String bad_appraise;//差评数
    private String reply;//点评回复
    private String certification;//所获证书

    /**
     * audit_reason and reject_reason are separate text fields; setting one leaves the other
     * unchanged.
     */
    private String audit_reason;//审核原因
    /**
     * Money figures are text; for exact arithmetic parse into BigDecimal rather than double, since
     * double cannot hold values such as 0.1 exactly.
     */
    private String earnest_money;//保证金
    private String good_appraise_rate;//好评率
    private String quality_score;//质量得分
    private String attitude_score;//态度得分
    private String speed_score;//速度得分
    private String complain_number;//投诉数量
    private String lately_amount;//近期提现金额(月)
    private String trading_amount;//最近交易金额(月)

    /**
     * ID number and image references are plain strings held in memory and included in Java
     * serialization with the rest of the object.
     */
    private String idcard;//身份证号
    private String idcard_image;//身份证正面
    private String idcard_back_image;//身份证反面

    /**
     * Create, update and entry times are independent strings with no format or order enforced.
     */
    private String create_time;//创建时间
    private String update_time;//更新时间
    /**
     * delete_time is stored like the other times; this class derives no active or deleted state
     * from it.
     */
    private String delete_time;//注销时间
    /**
     * Notify type keeps "0" or "1" as text per its comment, and nothing here rejects other values.
     */
    private String notify_type;//通知类型(0，正常通知 1，取消通知)
    /**
     * The rate is text and this class gives it no scale, so a computation must parse it and apply
     * whatever scale the data source uses.
     */
    private String extract_rate;//提成比例
    private String reject_reason;//驳回原因

    //0小程序1APP2设计云3设计助手	720视频	721电话
    private String source;//创建来源
    private String entry_time;//入驻时间

    /**
     * is_busy holds an object rather than a code string; null means none was set, and the states
     * named beside it are not checked by this class.
     */
    private OrderRefundDataDataArtisanArtisanIsBusy is_busy;//接单状态:BUSSY忙碌，FREE接单，休息
    private OrderRefundDataDataArtisanArtisanServiceCity service_city;//服务城市
    /**
     * Each auth_* field pairs with an auth_*_reason field below, but they are set separately, so a
     * reason can remain from an earlier value after its auth field changes.
     */
    private String auth_service_area;//授权服务区域
    private String auth_service_category;//授权服务类目
    private String auth_base_info;//基础信息
    private String auth_real_info;//真实信息
    private String auth_service_area_reason;//授权服务区域原因
    private String auth_service_category_reason;//授权服务类目原因
    private String auth_base_info_reason;//基础信息原因
    private String auth_real_info_reason;//真实信息原因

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
     * The nested-object getters return the stored reference, so changes made through it change
     * this artisan too.
     */
    public OrderRefundDataDataArtisanArtisanIsBusy getIs_busy() {
        return is_busy;
    }

    public void setIs_busy(OrderRefundDataDataArtisanArtisanIsBusy is_busy) {
        this.is_busy = is_busy;
    }

    public OrderRefundDataDataArtisanArtisanServiceCity getService_city() {
        return service_city;
    }

    public void setService_city(OrderRefundDataDataArtisanArtisanServiceCity service_city) {
        this.service_city = service_city;
    }
}
