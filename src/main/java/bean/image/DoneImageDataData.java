/*
 * Serializable record of one order with forty-three string fields for identifiers, prices,
 * parties, times, remarks and flags, plus nested objects for service category, status, province,
 * city and county, and lists for service type groups and work images. Every member is a bare field
 * behind a getter and setter, so no value is parsed, validated, derived from another or defaulted,
 * and unset members read as null. Because no serialVersionUID is declared, the runtime derives one
 * from the class shape, so adding, removing or retyping a field stops instances serialized before
 * the change from being read back.
 */
package bean.image;

import java.io.Serializable;
import java.util.List;

public class DoneImageDataData implements Serializable {
    /**
     * Identifier kept as text; compare ids with equals, not ==, since two equal strings can be
     * different objects.
     */
    private String id;
    private String orders_sn;
    /**
     * The artisan, store, artisan user, store user and payee user ids are independent strings;
     * nothing here checks that they refer to matching parties or that any is present.
     */
    private String artisan_id;
    private String store_id;
    private String artisan_user_id;
    private String store_user_id;
    private String payee_user_id;
    /**
     * Amounts are strings, not numbers, and no member derives one from another: with price
     * "100.00" and discounted_price "80.00", total_price still returns only what was set.
     * Arithmetic needs a conversion such as new BigDecimal(price), which throws on null or
     * non-numeric text.
     */
    private String price;
    private String discounted_price;
    private String total_price;
    private String refund_price;
    /**
     * Customer name and mobile are stored separately from contact_name and contact_mobile below;
     * the class never copies one pair into the other.
     */
    private String customer_name;
    private String customer_mobile;
    /**
     * Free-form address text; province, city and county are separate nested objects further down,
     * and nothing keeps them consistent with this string.
     */
    private String address;
    private String storehouse_id;
    private String contact_name;
    private String contact_mobile;
    /**
     * Deadline and expiry are strings, so comparing them as text orders them correctly only if
     * both share one fixed-width format; otherwise parse them first.
     */
    private String deadline;
    private String expiry_time;
    /**
     * store_remark, operation_remark and close_reason hold text that may be null or empty, so code
     * showing them has to handle both cases.
     */
    private String store_remark;
    private String operation_remark;
    private String close_reason;
    /**
     * source and outer_sn are kept as given; neither is checked against the other or against
     * orders_sn.
     */
    private String source;
    private String outer_sn;
    private String keywords;
    /**
     * Payment type and status are codes held as strings; put the known literal on the left of
     * equals so a null field yields false instead of a NullPointerException.
     */
    private String pay_type;
    private String pay_status;
    /**
     * notice_number, offer_number and wallet_serial_number are strings, so leading zeros or
     * non-digit characters survive unchanged.
     */
    private String notice_number;
    private String offer_number;
    private String wallet_serial_number;
    /**
     * Creation and update times are set independently; nothing ensures update_time is not earlier
     * than create_time.
     */
    private String create_time;
    private String update_time;
    /**
     * elevator and floor are text, so a floor such as "5" must be parsed before any numeric
     * comparison.
     */
    private String elevator;
    private String floor;
    /**
     * check_status and month_clear are plain strings with no allowed values enforced, so any text
     * is stored as given.
     */
    private String check_status;
    private String month_clear;
    /**
     * is_commission, commission_rate and commission_money are independent strings: setting the
     * flag does not fill in the rate or money, and no money value is computed from rate times
     * price.
     */
    private String is_commission;
    private String commission_rate;
    /**
     * orders_type, orders_resource, recreate and good_orders accept any text, including empty,
     * since no allowed values are enforced here.
     */
    private String orders_type;
    private String orders_resource;
    private String commission_money;
    private String recreate;
    private String good_orders;
    /**
     * The nested objects below are held by reference and each stays null until its setter is
     * called, so on a fresh instance getProvince() and the others return null and need checking
     * before dereferencing.
     */
    private DoneImageDataDataServiceCategory service_category;
    /**
     * Service type groups list; it is null rather than empty when never set.
     */
    private List<DoneImageDataDataServiceTypeGroup> service_type_group;
    private DoneImageDataDataOrdersStatus orders_status;
    private DoneImageDataDataProvince province;
    private DoneImageDataDataCity city;
    private DoneImageDataDataCounty county;
    /**
     * Work images list, null until set; an empty list and null are different states a caller has
     * to tell apart.
     */
    private List<DoneImageDataDataWorkImage> work_image;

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

    public DoneImageDataDataServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(DoneImageDataDataServiceCategory service_category) {
        this.service_category = service_category;
    }

    public List<DoneImageDataDataServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes made to that list afterwards are
     * visible through getService_type_group.
     */
    public void setService_type_group(List<DoneImageDataDataServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    public DoneImageDataDataOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(DoneImageDataDataOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public DoneImageDataDataProvince getProvince() {
        return province;
    }

    public void setProvince(DoneImageDataDataProvince province) {
        this.province = province;
    }

    public DoneImageDataDataCity getCity() {
        return city;
    }

    public void setCity(DoneImageDataDataCity city) {
        this.city = city;
    }

    public DoneImageDataDataCounty getCounty() {
        return county;
    }

    public void setCounty(DoneImageDataDataCounty county) {
        this.county = county;
    }

    /**
     * Returns the live list, so adding to it changes this object's state.
     */
    public List<DoneImageDataDataWorkImage> getWork_image() {
        return work_image;
    }

    /**
     * Keeps the given list reference; passing null clears the images.
     */
    public void setWork_image(List<DoneImageDataDataWorkImage> work_image) {
        this.work_image = work_image;
    }
}
