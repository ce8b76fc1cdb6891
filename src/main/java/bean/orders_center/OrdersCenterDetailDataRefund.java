/*
 * Holds the refund record of an order detail as a mutable, serializable bean of fourteen String
 * fields: identifiers for the refund, order, artisan and store, the applied and refunded amounts,
 * status, cause, description and three timestamps. Nothing here converts or validates values, so
 * each field stays null until set and callers parse amounts and times themselves.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataRefund implements Serializable {

    private String refund_sn;
    private String orders_sn;
    /**
     * apply_money and refund_money are separate texts. Nothing checks that the refunded amount
     * stays within the applied one, so comparing them requires the caller to parse both.
     */
    private String apply_money;
    private String refund_money;
    /**
     * refund_status has no allowed-value check, and this bean accepts any string or null for it.
     */
    private String refund_status;
    private String artisan_user_id;
    private String store_user_id;
    private String artisan_id;
    private String store_id;
    private String refund_cause;
    /**
     * expiry_time is not compared against the current time here, so the caller must parse it and
     * decide whether a refund has expired.
     */
    private String expiry_time;
    private String create_time;
    private String update_time;
    /**
     * describe holds text alongside refund_cause, and the two are set independently.
     */
    private String describe;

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
}
