/*
 * Holds the detail record of one order as a mutable, serializable bean with no logic of its own.
 * Every field starts null and changes only through its paired setter. Most values are plain
 * strings, including amounts, times, coordinates, identifiers and flags. Regions, status, store,
 * artisan and remark data sit in nested types, and repeated data sits in lists. Getters and
 * setters read and write the field directly, so callers share the stored references, and no field
 * is derived from another. Fields may be set in any order, and nothing is checked as values come
 * in.
 */
package bean.orders_center;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the whole object graph be written with Java serialization.
 * writeObject throws NotSerializableException if any non-null nested object or list element
 * reached from here is of a type that is not itself serializable. No serialVersionUID is declared,
 * so the runtime computes one from the class shape. Adding, removing or retyping a field changes
 * that value, and copies serialized before the change then fail to read back with
 * InvalidClassException.
 */
public class OrdersCenterDetailData implements Serializable {
    /**
     * The class declares no constructor, so the implicit no-argument one leaves each field null. A
     * getter called before its setter returns null, not an empty string or an empty list, and
     * callers must check for that.
     */
    private String house_number;
    private String logistics_orders_sn;
    private String logistics_paid_money;
    private String logistics_number;
    private String logistics_mobile;
    private String logistics_address;
    private String logistics_need_paid;
    private String logistics_arrived_time;
    /**
     * These three logistics region fields are separate objects from province, city and county
     * further down. Setting one set leaves the other set untouched, and nothing keeps the two sets
     * consistent.
     */
    private OrdersCenterDetailDataLogisticsProvince logistics_province;
    private OrdersCenterDetailDataLogisticsCity logistics_city;
    private OrdersCenterDetailDataLogisticsCounty logistics_county;
    private String logistics_arrived;
    private String logistics_pickup_password;
    private String agreed_time;
    /**
     * Despite its id-style name, this field holds a nested object rather than a string, and its
     * getter returns that object exactly as it was stored.
     */
    private OrdersCenterDetailDataLogisticsCompanyId logistics_company_id;
    private String artisan_price;
    private String acceptance_status;
    private String acceptance_qrcode;
    /**
     * Coordinates are kept as text exactly as set, and nothing here parses them or checks their
     * range. A caller that needs numbers must parse both values itself and handle null or
     * malformed input, such as an empty latitude string.
     */
    private String longitude;
    private String latitude;
    private String orders_resource;
    private String id;
    private String orders_sn;
    private String artisan_id;
    private String store_id;
    private String artisan_user_id;
    private String store_user_id;
    private String payee_user_id;
    /**
     * Each amount is a String, so this class does no rounding or arithmetic. Comparing amounts as
     * text gives the wrong order: "10.00".compareTo("9.00") is negative because '1' sorts before
     * '9'. Parse amounts before comparing or summing them.
     */
    private String price;
    private String discounted_price;
    /**
     * total_price is stored on its own and is never recomputed. After setPrice("100") and
     * setDiscounted_price("20"), the total keeps whatever value it had before, which may still be
     * null.
     */
    private String total_price;
    private String refund_price;
    private String customer_name;
    private String customer_mobile;
    private String address;
    private String storehouse_id;
    private String contact_name;
    private String contact_mobile;
    /**
     * province, city and county are independent references. Nothing keeps them consistent with
     * each other or with address, which is free text.
     */
    private OrdersCenterDetailDataProvince province;
    private OrdersCenterDetailDataCity city;
    private OrdersCenterDetailDataCounty county;
    private String deadline;
    private String expiry_time;
    private String store_remark;
    private String operation_remark;
    private String close_reason;
    private String source;
    private String outer_sn;
    private String keywords;
    private String pay_type;
    private String pay_status;
    private String notice_number;
    private String offer_number;
    private String wallet_serial_number;
    private String create_time;
    private String update_time;
    private String elevator;
    private String floor;
    private String check_status;
    private String month_clear;
    private String is_commission;
    private String commission_rate;
    private String orders_type;
    private String commission_money;
    private String recreate;
    private String good_orders;
    /**
     * voiceRemark and voice_remark are distinct fields of distinct types, each with its own
     * accessors. Writing one has no effect on the other, so code that reads a remark must use the
     * accessor for the field that was actually filled.
     */
    private OrdersCenterDetailDataVoiceRemark voiceRemark;
    private OrdersCenterDetailDataVoiceRemarkk voice_remark;
    private OrdersCenterDetailDataServiceCategory service_category;
    private OrdersCenterDetailDataOrdersStatus orders_status;
    private OrdersCenterDetailDataRefund refund;
    private OrdersCenterDetailDataComplaint complaint;
    private OrdersCenterDetailDataAppraise appraise;
    private OrdersCenterDetailDataStoreDetail store_detail;
    /**
     * These list fields stay null until their setters run. An absent list is null rather than
     * empty, so any loop over a getter result needs a null check first.
     */
    private List<OrdersCenterDetailDataServiceTypeGroup> service_type_group;
    private List<OrdersCenterDetailDataDispatch> dispatch;
    private List<OrdersCenterDetailDataOrdersTag> orders_tag;
    private List<OrdersCenterDetailDataGoods> goods;
    private List<OrdersCenterDetailDataWorkImage> work_image;
    private List<OrdersCenterDetailDataChangeLog> change_log;
    private OrdersCenterDetailDataStore store;
    private OrdersCenterDetailDataArtisanDetail artisan_detail;
    private OrdersCenterDetailDataStorehouse storehouse;
    private OrdersCenterDetailDataArtisanLocation artisan_location;

    /**
     * Each accessor pair below reads or replaces one field and has no side effect. The order of
     * setter calls therefore never matters, and the last write to a field wins.
     */
    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public String getLogistics_orders_sn() {
        return logistics_orders_sn;
    }

    public void setLogistics_orders_sn(String logistics_orders_sn) {
        this.logistics_orders_sn = logistics_orders_sn;
    }

    public OrdersCenterDetailDataLogisticsProvince getLogistics_province() {
        return logistics_province;
    }

    public void setLogistics_province(OrdersCenterDetailDataLogisticsProvince logistics_province) {
        this.logistics_province = logistics_province;
    }

    public OrdersCenterDetailDataLogisticsCity getLogistics_city() {
        return logistics_city;
    }

    public void setLogistics_city(OrdersCenterDetailDataLogisticsCity logistics_city) {
        this.logistics_city = logistics_city;
    }

    public OrdersCenterDetailDataLogisticsCounty getLogistics_county() {
        return logistics_county;
    }

    public void setLogistics_county(OrdersCenterDetailDataLogisticsCounty logistics_county) {
        this.logistics_county = logistics_county;
    }

    public String getLogistics_arrived() {
        return logistics_arrived;
    }

    public void setLogistics_arrived(String logistics_arrived) {
        this.logistics_arrived = logistics_arrived;
    }

    public String getLogistics_arrived_time() {
        return logistics_arrived_time;
    }

    public void setLogistics_arrived_time(String logistics_arrived_time) {
        this.logistics_arrived_time = logistics_arrived_time;
    }

    /**
     * The pickup password is held as plain text in this object. Because the class is Serializable,
     * it is also written into any serialized copy of the object.
     */
    public String getLogistics_pickup_password() {
        return logistics_pickup_password;
    }

    public void setLogistics_pickup_password(String logistics_pickup_password) {
        this.logistics_pickup_password = logistics_pickup_password;
    }

    public String getAgreed_time() {
        return agreed_time;
    }

    public void setAgreed_time(String agreed_time) {
        this.agreed_time = agreed_time;
    }

    public String getLogistics_address() {
        return logistics_address;
    }

    public void setLogistics_address(String logistics_address) {
        this.logistics_address = logistics_address;
    }

    public String getLogistics_need_paid() {
        return logistics_need_paid;
    }

    public void setLogistics_need_paid(String logistics_need_paid) {
        this.logistics_need_paid = logistics_need_paid;
    }

    /**
     * acceptance_status and acceptance_qrcode are set separately. Changing the status neither
     * clears nor fills the qrcode string, so a reader can see any combination of the two,
     * including both null.
     */
    public String getAcceptance_status() {
        return acceptance_status;
    }

    public void setAcceptance_status(String acceptance_status) {
        this.acceptance_status = acceptance_status;
    }

    public String getAcceptance_qrcode() {
        return acceptance_qrcode;
    }

    public void setAcceptance_qrcode(String acceptance_qrcode) {
        this.acceptance_qrcode = acceptance_qrcode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public String getLogistics_mobile() {
        return logistics_mobile;
    }

    public void setLogistics_mobile(String logistics_mobile) {
        this.logistics_mobile = logistics_mobile;
    }

    /**
     * The paid and need-paid logistics amounts are separate strings, and neither setter updates
     * the other. Writing "30" to one leaves the other at its previous value.
     */
    public String getLogistics_paid_money() {
        return logistics_paid_money;
    }

    public void setLogistics_paid_money(String logistics_paid_money) {
        this.logistics_paid_money = logistics_paid_money;
    }

    public OrdersCenterDetailDataLogisticsCompanyId getLogistics_company_id() {
        return logistics_company_id;
    }

    public void setLogistics_company_id(OrdersCenterDetailDataLogisticsCompanyId logistics_company_id) {
        this.logistics_company_id = logistics_company_id;
    }

    public String getArtisan_price() {
        return artisan_price;
    }

    public void setArtisan_price(String artisan_price) {
        this.artisan_price = artisan_price;
    }

    /**
     * id, orders_sn and outer_sn are three independent strings. The class overrides neither equals
     * nor hashCode, so two beans holding the same id are still unequal under equals and usually
     * land in different hash buckets.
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

    /**
     * The four user-id strings artisan_user_id, store_user_id, payee_user_id and artisan_id are
     * never compared or linked here. A payee id matching neither the store nor the artisan user is
     * stored without complaint.
     */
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

    /**
     * refund_price is independent of the refund object held in refund. Setting either one leaves
     * the other as it was.
     */
    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    /**
     * Customer and contact name and mobile are two separate pairs. Filling one pair does not copy
     * its values into the other, and no phone format is checked.
     */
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

    /**
     * deadline, expiry_time, create_time, update_time, agreed_time and logistics_arrived_time are
     * raw strings with no format enforced here. Any ordering or date math on them requires the
     * caller to parse them first.
     */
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

    /**
     * pay_type and pay_status accept any value, including null or an empty string. The class does
     * not check them against any fixed set of codes.
     */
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

    /**
     * elevator and floor are stored as text. A floor value such as "3" stays a String and must be
     * parsed before any numeric comparison, such as testing whether it is above 1.
     */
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

    /**
     * is_commission, commission_rate and commission_money are set separately and never
     * cross-checked. Setting commission_rate to "0.1" on an order priced "100" does not fill
     * commission_money with "10".
     */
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

    public OrdersCenterDetailDataServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(OrdersCenterDetailDataServiceCategory service_category) {
        this.service_category = service_category;
    }

    /**
     * orders_status is a nested object, while check_status, pay_status and acceptance_status are
     * plain strings. None of these setters updates the others, so they can disagree.
     */
    public OrdersCenterDetailDataOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(OrdersCenterDetailDataOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    /**
     * Each region getter returns the stored object itself. Changing a field on the returned object
     * changes what this bean holds.
     */
    public OrdersCenterDetailDataProvince getProvince() {
        return province;
    }

    public void setProvince(OrdersCenterDetailDataProvince province) {
        this.province = province;
    }

    public OrdersCenterDetailDataCity getCity() {
        return city;
    }

    public void setCity(OrdersCenterDetailDataCity city) {
        this.city = city;
    }

    public OrdersCenterDetailDataCounty getCounty() {
        return county;
    }

    public void setCounty(OrdersCenterDetailDataCounty county) {
        this.county = county;
    }

    public OrdersCenterDetailDataArtisanLocation getArtisan_location() {
        return artisan_location;
    }

    public void setArtisan_location(OrdersCenterDetailDataArtisanLocation artisan_location) {
        this.artisan_location = artisan_location;
    }

    public OrdersCenterDetailDataVoiceRemark getVoiceRemark() {
        return voiceRemark;
    }

    public void setVoiceRemark(OrdersCenterDetailDataVoiceRemark voiceRemark) {
        this.voiceRemark = voiceRemark;
    }

    public OrdersCenterDetailDataVoiceRemarkk getVoice_remark() {
        return voice_remark;
    }

    public void setVoice_remark(OrdersCenterDetailDataVoiceRemarkk voice_remark) {
        this.voice_remark = voice_remark;
    }

    public OrdersCenterDetailDataStore getStore() {
        return store;
    }

    public void setStore(OrdersCenterDetailDataStore store) {
        this.store = store;
    }

    public OrdersCenterDetailDataArtisanDetail getArtisan_detail() {
        return artisan_detail;
    }

    public void setArtisan_detail(OrdersCenterDetailDataArtisanDetail artisan_detail) {
        this.artisan_detail = artisan_detail;
    }

    public OrdersCenterDetailDataStorehouse getStorehouse() {
        return storehouse;
    }

    public void setStorehouse(OrdersCenterDetailDataStorehouse storehouse) {
        this.storehouse = storehouse;
    }

    public OrdersCenterDetailDataRefund getRefund() {
        return refund;
    }

    public void setRefund(OrdersCenterDetailDataRefund refund) {
        this.refund = refund;
    }

    public OrdersCenterDetailDataComplaint getComplaint() {
        return complaint;
    }

    public void setComplaint(OrdersCenterDetailDataComplaint complaint) {
        this.complaint = complaint;
    }

    public OrdersCenterDetailDataAppraise getAppraise() {
        return appraise;
    }

    public void setAppraise(OrdersCenterDetailDataAppraise appraise) {
        this.appraise = appraise;
    }

    public OrdersCenterDetailDataStoreDetail getStore_detail() {
        return store_detail;
    }

    public void setStore_detail(OrdersCenterDetailDataStoreDetail store_detail) {
        this.store_detail = store_detail;
    }

    public OrdersCenterDetailDataOrdersMarkup getOrders_markup() {
        return orders_markup;
    }

    public void setOrders_markup(OrdersCenterDetailDataOrdersMarkup orders_markup) {
        this.orders_markup = orders_markup;
    }

    /**
     * List getters return the stored list itself, not a copy. Adding to or clearing the returned
     * list changes this bean's contents. A list passed to a setter stays shared with the caller,
     * so later edits by the caller show up here too.
     */
    public List<OrdersCenterDetailDataServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    public void setService_type_group(List<OrdersCenterDetailDataServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    public List<OrdersCenterDetailDataDispatch> getDispatch() {
        return dispatch;
    }

    public void setDispatch(List<OrdersCenterDetailDataDispatch> dispatch) {
        this.dispatch = dispatch;
    }

    public List<OrdersCenterDetailDataOrdersTag> getOrders_tag() {
        return orders_tag;
    }

    public void setOrders_tag(List<OrdersCenterDetailDataOrdersTag> orders_tag) {
        this.orders_tag = orders_tag;
    }

    /**
     * Goods entries keep the order of the list they were set from. This bean neither sorts nor
     * removes duplicates, so the same element can appear twice.
     */
    public List<OrdersCenterDetailDataGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrdersCenterDetailDataGoods> goods) {
        this.goods = goods;
    }

    public List<OrdersCenterDetailDataWorkImage> getWork_image() {
        return work_image;
    }

    public void setWork_image(List<OrdersCenterDetailDataWorkImage> work_image) {
        this.work_image = work_image;
    }

    public List<OrdersCenterDetailDataChangeLog> getChange_log() {
        return change_log;
    }

    /**
     * A setter replaces the whole list reference. To append one change-log entry, read the list,
     * check it for null, and add to it, which mutates the shared instance in place.
     */
    public void setChange_log(List<OrdersCenterDetailDataChangeLog> change_log) {
        this.change_log = change_log;
    }

    /**
     * orders_markup is declared after its accessors. Java resolves instance fields regardless of
     * where they are declared, so getOrders_markup and setOrders_markup work like any other pair,
     * and the field starts null.
     */
    private OrdersCenterDetailDataOrdersMarkup orders_markup;
}
