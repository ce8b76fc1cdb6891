/*
 * Holds one refund record as plain text fields plus nested objects for the appeal, the wallet
 * entry, the artisan, the store and the refunded order. Every accessor only reads or writes its
 * own field, with no parsing, checks or copying, so the object carries exactly what was last set
 * and null until then. Flat ids such as artisan_id sit next to the matching nested object, and
 * setting one never updates the other.
 */
package bean.order.refund;

import java.io.Serializable;

public class OrderRefundDataData implements Serializable {
    /**
     * Setters for nested objects store the reference as passed, so later changes to that object
     * show through the getter; Java serialization of this record also walks into these objects, so
     * they must be serializable too.
     */
    private OrderRefundDataDataAppeal appeal;//申诉数据
    private OrderRefundDataDataArtisanWallet artisan_wallet;//添加的钱包数据

    private String refund_sn;//退款单号
    private String orders_sn;//订单号
    /**
     * Both amounts stay as text and nothing here relates them; arithmetic needs parsing first, for
     * example new BigDecimal("12.50"), and a null or empty value throws on parse.
     */
    private String apply_money;//申请钱
    private String refund_money;//退款钱

    //0已提交退款申请   1 已受理退款申请     701出款成功     200拒绝退款申请    100申请失败（申诉后取消）
    private String refund_status;//退款状态

    private String artisan_user_id;//师傅用户关联id
    private String store_user_id;//门店用户关联id

    private String artisan_id;//师傅关联id
    private String store_id;//门店关联id

    private OrderRefundDataDataArtisan artisan;
    private OrderRefundDataDataStore store;

    private String refund_cause;//退款原因

    /**
     * Times are kept as text in whatever format was set; no ordering between create, update and
     * expiry times is checked here.
     */
    private String expiry_time;//过期时间
    private String create_time;//创建时间
    private String update_time;//更新时间
    private String describe;//信息描述

    /**
     * The nested order repeats orders_sn and the artisan and store ids, and the two copies can
     * differ because neither setter touches the other.
     */
    private OrderRefundDataDataOrders orders;

    public OrderRefundDataDataAppeal getAppeal() {
        return appeal;
    }

    public void setAppeal(OrderRefundDataDataAppeal appeal) {
        this.appeal = appeal;
    }

    public OrderRefundDataDataArtisanWallet getArtisan_wallet() {
        return artisan_wallet;
    }

    public void setArtisan_wallet(OrderRefundDataDataArtisanWallet artisan_wallet) {
        this.artisan_wallet = artisan_wallet;
    }

    public void setArtisan(OrderRefundDataDataArtisan artisan) {
        this.artisan = artisan;
    }

    public OrderRefundDataDataArtisan getArtisan() {
        return artisan;
    }

    public void setStore(OrderRefundDataDataStore store) {
        this.store = store;
    }

    public OrderRefundDataDataStore getStore() {
        return store;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public String getApply_money() {
        return apply_money;
    }

    public void setApply_money(String apply_money) {
        this.apply_money = apply_money;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getArtisan_user_id() {
        return artisan_user_id;
    }

    public void setArtisan_user_id(String artisan_user_id) {
        this.artisan_user_id = artisan_user_id;
    }

    public String getStore_user_id() {
        return store_user_id;
    }

    public void setStore_user_id(String store_user_id) {
        this.store_user_id = store_user_id;
    }

    public String getArtisan_id() {
        return artisan_id;
    }

    public void setArtisan_id(String artisan_id) {
        this.artisan_id = artisan_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getRefund_cause() {
        return refund_cause;
    }

    public void setRefund_cause(String refund_cause) {
        this.refund_cause = refund_cause;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public OrderRefundDataDataOrders getOrders() {
        return orders;
    }

    public void setOrders(OrderRefundDataDataOrders orders) {
        this.orders = orders;
    }
}
