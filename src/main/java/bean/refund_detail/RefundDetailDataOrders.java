/*
 * Holds the order attached to a refund as a flat, mutable, serializable bean. It keeps
 * identifiers, several price fields, customer and contact details, scheduling times, remarks,
 * payment fields, flags and counters, plus a nested service category, a nested status object, a
 * list of service type groups and a list of goods. Every value, numeric-looking ones included, is
 * stored as a String. Fields start null, setters only assign, and getters return the assigned
 * value, so nothing here derives one field from another or checks that related fields agree.
 */
package bean.refund_detail;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so only the implicit empty one exists and every field must be set
 * separately.
 */
public class RefundDetailDataOrders implements Serializable {

    /**
     * Even the id is text, so equality between ids is string equality; "7" and "07" count as
     * different.
     */
    private String id;
    private String orders_sn;
    private String artisan_id;
    private String store_id;
    private String artisan_user_id;
    private String store_user_id;
    private String payee_user_id;
    /**
     * Price, discounted price, total, artisan price and refund price are independent strings; no
     * code here computes the total from the others, so they agree only if the source data does.
     */
    private String price;
    private String discounted_price;
    private String total_price;
    private String artisan_price;
    private String refund_price;
    /**
     * Customer and contact names and mobiles are separate pairs, and each is stored unchanged,
     * with no formatting or validation.
     */
    private String customer_name;
    private String customer_mobile;
    private String address;
    private String storehouse_id;
    private String contact_name;
    private String contact_mobile;
    /**
     * The deadline and expiry time are both strings with no parsing, so comparing them with
     * create_time or update_time is left to the caller and to the format the data uses.
     */
    private String deadline;
    private String expiry_time;
    private String store_remark;
    private String operation_remark;
    private String close_reason;
    private String source;
    private String outer_sn;
    private String keywords;
    /**
     * Payment type and status arrive as raw strings; checking them means comparing text, and a
     * null status is possible when the value was never set.
     */
    private String pay_type;
    private String pay_status;
    private String notice_number;
    private String offer_number;
    private String wallet_serial_number;
    private String create_time;
    private String update_time;
    /**
     * Elevator and floor are stored as text; any numeric use of floor needs parsing that can fail
     * on empty or non-numeric input.
     */
    private String elevator;
    private String floor;
    private String check_status;
    /**
     * These flag and rate fields are strings, not booleans or numbers, so a test on is_commission
     * compares text, and commission_rate needs parsing before use in arithmetic.
     */
    private String month_clear;
    private String is_commission;
    private String commission_rate;
    private String orders_type;
    private String orders_resource;
    /**
     * Like the prices, commission_money is not calculated from commission_rate here; it holds
     * whatever value was set.
     */
    private String commission_money;
    private String recreate;
    private String good_orders;
    /**
     * The service category and the status are single nested objects that stay null until set, so
     * code reading through them must guard against null.
     */
    private RefundDetailDataOrdersServiceCategory service_category;
    private RefundDetailDataOrdersOrdersStatus orders_status;
    /**
     * The service type group and goods lists stay null, not empty, when never set.
     */
    private List<RefundDetailDataOrdersServiceTypeGroup> service_type_group;
    /**
     * The goods element type here differs from the one in RefundDetailData's own goods list, so
     * the two lists cannot be assigned to each other.
     */
    private List<RefundDetailDataOrdersRefundDetailDataOrdersGoods> goods;

    /**
     * Each getter returns the stored reference unchanged, including null for a field that was
     * never set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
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

    public String getPayee_user_id() {
        return payee_user_id;
    }

    public void setPayee_user_id(String payee_user_id) {
        this.payee_user_id = payee_user_id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Each setter assigns its argument as given; passing null clears the field and raises no
     * error.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(String discounted_price) {
        this.discounted_price = discounted_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getArtisan_price() {
        return artisan_price;
    }

    public void setArtisan_price(String artisan_price) {
        this.artisan_price = artisan_price;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStorehouse_id() {
        return storehouse_id;
    }

    public void setStorehouse_id(String storehouse_id) {
        this.storehouse_id = storehouse_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getStore_remark() {
        return store_remark;
    }

    public void setStore_remark(String store_remark) {
        this.store_remark = store_remark;
    }

    public String getOperation_remark() {
        return operation_remark;
    }

    public void setOperation_remark(String operation_remark) {
        this.operation_remark = operation_remark;
    }

    public String getClose_reason() {
        return close_reason;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOuter_sn() {
        return outer_sn;
    }

    public void setOuter_sn(String outer_sn) {
        this.outer_sn = outer_sn;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getNotice_number() {
        return notice_number;
    }

    public void setNotice_number(String notice_number) {
        this.notice_number = notice_number;
    }

    public String getOffer_number() {
        return offer_number;
    }

    public void setOffer_number(String offer_number) {
        this.offer_number = offer_number;
    }

    public String getWallet_serial_number() {
        return wallet_serial_number;
    }

    public void setWallet_serial_number(String wallet_serial_number) {
        this.wallet_serial_number = wallet_serial_number;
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

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getMonth_clear() {
        return month_clear;
    }

    public void setMonth_clear(String month_clear) {
        this.month_clear = month_clear;
    }

    public String getIs_commission() {
        return is_commission;
    }

    public void setIs_commission(String is_commission) {
        this.is_commission = is_commission;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getOrders_type() {
        return orders_type;
    }

    public void setOrders_type(String orders_type) {
        this.orders_type = orders_type;
    }

    public String getOrders_resource() {
        return orders_resource;
    }

    public void setOrders_resource(String orders_resource) {
        this.orders_resource = orders_resource;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(String commission_money) {
        this.commission_money = commission_money;
    }

    public String getRecreate() {
        return recreate;
    }

    public void setRecreate(String recreate) {
        this.recreate = recreate;
    }

    public String getGood_orders() {
        return good_orders;
    }

    public void setGood_orders(String good_orders) {
        this.good_orders = good_orders;
    }

    public RefundDetailDataOrdersServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(RefundDetailDataOrdersServiceCategory service_category) {
        this.service_category = service_category;
    }

    public RefundDetailDataOrdersOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(RefundDetailDataOrdersOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public List<RefundDetailDataOrdersServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    /**
     * The list reference is kept as passed, so edits the caller later makes to that list are
     * visible through getService_type_group.
     */
    public void setService_type_group(List<RefundDetailDataOrdersServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    public List<RefundDetailDataOrdersRefundDetailDataOrdersGoods> getGoods() {
        return goods;
    }

    /**
     * Same reference sharing as the other list setter: the caller's goods list is stored, not
     * copied.
     */
    public void setGoods(List<RefundDetailDataOrdersRefundDetailDataOrdersGoods> goods) {
        this.goods = goods;
    }
}
