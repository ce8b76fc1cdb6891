/*
 * Holds one refund record as a plain mutable bean: text fields for the refund's identifiers,
 * amounts, status, cause and timestamps, plus lists of images, goods and change-log entries and
 * one nested orders object. Every field starts null and changes only through its setter, and each
 * getter returns exactly what was last set, so no conversion, defaulting or validation happens
 * here. Because the class implements Serializable, Java serialization of an instance also walks
 * the nested lists and the orders object, so those objects must be serializable as well.
 */
package bean.refund_detail;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so instances start empty and are filled one
 * field at a time.
 */
public class RefundDetailData implements Serializable {

    private String refund_sn;
    private String orders_sn;
    /**
     * Money amounts are kept as text, so any sum or comparison needs parsing by the caller, and a
     * null or non-numeric value reaches that parsing unchecked.
     */
    private String apply_money;
    private String refund_money;
    /**
     * The status is stored as an uninterpreted string; nothing in this class limits its values or
     * maps them to states.
     */
    private String refund_status;
    private String artisan_user_id;
    private String store_user_id;
    private String artisan_id;
    private String store_id;
    private String refund_cause;
    /**
     * Times are strings too, so ordering the expiry time against the create or update time depends
     * on whatever format the data carries.
     */
    private String expiry_time;
    private String create_time;
    private String update_time;
    private String describe;
    /**
     * These lists stay null, not empty, until a setter runs, so callers must check for null before
     * iterating.
     */
    private List<RefundDetailDataRefundImage> refund_image;
    private List<RefundDetailDataGoods> goods;
    private List<RefundDetailDataChangeLog> change_log;
    /**
     * This orders object has its own orders_sn field; nothing here keeps it equal to the orders_sn
     * above.
     */
    private RefundDetailDataOrders orders;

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

    public List<RefundDetailDataRefundImage> getRefund_image() {
        return refund_image;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through the
     * getter and in serialization.
     */
    public void setRefund_image(List<RefundDetailDataRefundImage> refund_image) {
        this.refund_image = refund_image;
    }

    public List<RefundDetailDataGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<RefundDetailDataGoods> goods) {
        this.goods = goods;
    }

    public List<RefundDetailDataChangeLog> getChange_log() {
        return change_log;
    }

    public void setChange_log(List<RefundDetailDataChangeLog> change_log) {
        this.change_log = change_log;
    }

    public RefundDetailDataOrders getOrders() {
        return orders;
    }

    public void setOrders(RefundDetailDataOrders orders) {
        this.orders = orders;
    }
}
