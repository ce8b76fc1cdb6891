/*
 * Serializable bean carrying one order inside the wait-price detail: identity and party ids,
 * prices, customer and contact details, logistics data, commission data, and nested objects and
 * lists for status, region, service, tags, images, goods, storehouse, store and offer records.
 * Each getter returns its field unchanged and each setter overwrites it, with no checks and no
 * links between fields, so the object is only as consistent as whoever fills it. Field
 * declarations are scattered between the accessors; Java resolves them regardless of position, so
 * moving a declaration changes nothing for the accessors.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or renaming any field or method changes it, and previously serialized orders then fail to
 * deserialize.
 */
public class WaitPriceDetailDataOrders implements Serializable {

    /**
     * Declared ahead of the identity fields but reached only through getHouse_number and
     * setHouse_number further down; like every field here it is null until set.
     */
    private String house_number;

    /**
     * JavaBeans introspection derives the property name logistics_orders_sn from this getter,
     * while the field is spelled Logistics_orders_sn with a capital L, so tools going by fields
     * and tools going by accessors see different names.
     */
    public String getLogistics_orders_sn() {
        return Logistics_orders_sn;
    }

    /**
     * No this qualifier is needed because Java is case-sensitive: the parameter
     * logistics_orders_sn and the field Logistics_orders_sn are distinct names, so the assignment
     * writes the field rather than the parameter.
     */
    public void setLogistics_orders_sn(String logistics_orders_sn) {
        Logistics_orders_sn = logistics_orders_sn;
    }

    private String Logistics_orders_sn;

    public String getAgreed_time() {
        return agreed_time;
    }

    public void setAgreed_time(String agreed_time) {
        this.agreed_time = agreed_time;
    }

    /**
     * Kept as raw text; nothing here parses it, so an empty or malformed time passes through
     * unchanged.
     */
    private String agreed_time;

    public String getHouse_number() {
        return house_number;
    }
    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    private String id;
    private String orders_sn;
    private String artisan_id;
    private String store_id;
    private String storehouse_id;
    private String artisan_user_id;
    private String store_user_id;
    private String payee_user_id;
    /**
     * price, discounted_price, total_price and refund_price are strings, so no arithmetic or
     * rounding happens here; a caller that checks, for example, whether total_price equals price
     * minus a discount must parse each value and handle null, empty or non-numeric text itself.
     */
    private String price;
    private String discounted_price;
    private String total_price;
    private String refund_price;
    private String customer_name;
    private String customer_mobile;
    private String address;
    private String contact_name;
    private String contact_mobile;
    /**
     * deadline and expiry_time are stored as text and never compared with the current time here,
     * so an order past either value is not marked in any way by this class.
     */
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
    /**
     * elevator and floor are kept as text with no allowed set of values; whatever was supplied,
     * including null, is returned as is.
     */
    private String elevator;
    private String floor;
    private String check_status;

    public String getLogistics_need_paid() {
        return logistics_need_paid;
    }

    public void setLogistics_need_paid(String logistics_need_paid) {
        this.logistics_need_paid = logistics_need_paid;
    }

    public String getLogistics_mobile() {
        return logistics_mobile;
    }

    /**
     * The logistics accessors are not laid out in get/set pairs, as this county getter sits
     * between getLogistics_mobile and setLogistics_mobile; each method still touches only its own
     * field.
     */
    public WaitPriceDetailDataOrdersLogisticsCounty getLogistics_county() {
        return logistics_county;
    }

    public void setLogistics_county(WaitPriceDetailDataOrdersLogisticsCounty logistics_county) {
        this.logistics_county = logistics_county;
    }

    public void setLogistics_mobile(String logistics_mobile) {
        this.logistics_mobile = logistics_mobile;
    }

    public String getLogistics_pickup_password() {
        return logistics_pickup_password;
    }

    public void setLogistics_pickup_password(String logistics_pickup_password) {
        this.logistics_pickup_password = logistics_pickup_password;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public String getLogistics_arrived_time() {
        return logistics_arrived_time;
    }

    public void setLogistics_arrived_time(String logistics_arrived_time) {
        this.logistics_arrived_time = logistics_arrived_time;
    }

    public String getLogistics_paid_money() {
        return logistics_paid_money;
    }

    public void setLogistics_paid_money(String logistics_paid_money) {
        this.logistics_paid_money = logistics_paid_money;
    }

    public String getLogistics_arrived() {
        return logistics_arrived;
    }

    public void setLogistics_arrived(String logistics_arrived) {
        this.logistics_arrived = logistics_arrived;
    }

    public String getLogistics_address() {
        return logistics_address;
    }

    public void setLogistics_address(String logistics_address) {
        this.logistics_address = logistics_address;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public WaitPriceDetailDataOrdersLogisticsCompanyId getLogistics_company_id() {
        return logistics_company_id;
    }

    public void setLogistics_company_id(WaitPriceDetailDataOrdersLogisticsCompanyId logistics_company_id) {
        this.logistics_company_id = logistics_company_id;
    }

    public WaitPriceDetailDataOrdersVoiceRemark getVoice_remark() {
        return voice_remark;
    }

    public void setVoice_remark(WaitPriceDetailDataOrdersVoiceRemark voice_remark) {
        this.voice_remark = voice_remark;
    }

    /**
     * Logistics fields declared after their accessors; logistics_paid_money is text like the other
     * amounts here and is never checked against logistics_need_paid.
     */
    private String logistics_need_paid;
    private String logistics_mobile;
    private String logistics_pickup_password;
    private String logistics_name;
    private String logistics_arrived_time;
    private String logistics_paid_money;
    private String logistics_arrived;
    private String logistics_address;
    private String logistics_number;
    /**
     * Nested objects that start null, so a caller following getLogistics_company_id,
     * getVoice_remark or the logistics region getters must check for null before reading their
     * contents.
     */
    private WaitPriceDetailDataOrdersLogisticsCompanyId logistics_company_id;
    private WaitPriceDetailDataOrdersVoiceRemark voice_remark;
    /**
     * The logistics region uses its own three types, apart from province, city and county below;
     * the two sets are independent and setting one never updates the other.
     */
    private WaitPriceDetailDataOrdersLogisticsProvince logistics_province;
    private WaitPriceDetailDataOrdersLogisticsCity logistics_city;
    private WaitPriceDetailDataOrdersLogisticsCounty logistics_county;

    public WaitPriceDetailDataOrdersLogisticsProvince getLogistics_province() {
        return logistics_province;
    }

    public void setLogistics_province(WaitPriceDetailDataOrdersLogisticsProvince logistics_province) {
        this.logistics_province = logistics_province;
    }

    public WaitPriceDetailDataOrdersLogisticsCity getLogistics_city() {
        return logistics_city;
    }

    public void setLogistics_city(WaitPriceDetailDataOrdersLogisticsCity logistics_city) {
        this.logistics_city = logistics_city;
    }
    /**
     * month_clear, is_commission, commission_rate and commission_money are held as text; nothing
     * here derives commission_money from commission_rate and a price, so the stored values can
     * disagree with each other.
     */
    private String month_clear;
    private String is_commission;
    private String commission_rate;
    private String orders_type;
    private String orders_resource;
    private String commission_money;
    private String recreate;
    private String good_orders;
    private WaitPriceDetailDataOrdersServiceCategory service_category;
    private WaitPriceDetailDataOrdersOrdersStatus orders_status;
    private WaitPriceDetailDataOrdersProvince province;
    private WaitPriceDetailDataOrdersCity city;
    private WaitPriceDetailDataOrdersCounty county;
    /**
     * These lists are stored and handed back by reference without copying, so a list passed to a
     * setter stays shared with the caller and edits through either side appear in both; an unset
     * list is null, not empty.
     */
    private List<WaitPriceDetailDataOrdersServiceTypeGroup> service_type_group;
    private List<WaitPriceDetailDataOrdersOrdersTag> orders_tag;
    private List<WaitPriceDetailDataOrdersWorkImage> work_image;
    private List<WaitPriceDetailDataOrdersGoods> goods;
    /**
     * storehouse and store sit beside the storehouse_id and store_id strings; each pair is set
     * separately and never checked against each other.
     */
    private WaitPriceDetailDataOrdersStoreHouse storehouse;
    private WaitPriceDetailDataOrdersStore store;
    private List<WaitPriceDetailDataOrdersOfferRecord> offer_record;


    /**
     * Returns the offer_record list itself with no copy; it stays null until setOffer_record runs.
     */
    public List<WaitPriceDetailDataOrdersOfferRecord> getOffer_record() {
        return offer_record;
    }

    public void setOffer_record(List<WaitPriceDetailDataOrdersOfferRecord> offer_record) {
        this.offer_record = offer_record;
    }

    /**
     * artisan_price accessors come before its field declaration, which Java allows; it is a
     * separate text value from price and no method relates the two.
     */
    public String getArtisan_price() {
        return artisan_price;
    }

    public void setArtisan_price(String artisan_price) {
        this.artisan_price = artisan_price;
    }

    private String artisan_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This orders_sn is separate from the orders_sn on WaitPriceDetailData; neither class copies
     * one into the other, so a caller wanting both in step must set both.
     */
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

    /**
     * Returned exactly as stored; no format or length check is applied to the mobile number on the
     * way in or out.
     */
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

    /**
     * offer_number and notice_number are strings, so a count kept here cannot be incremented in
     * place; a caller must parse it, change it and pass the new text back through the setter.
     */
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

    /**
     * Accepts any text, including null or empty, with no range check; a caller computing
     * commission from it must parse and validate it first.
     */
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

    /**
     * Null until setService_category runs; callers reading the category's contents must guard
     * against that.
     */
    public WaitPriceDetailDataOrdersServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(WaitPriceDetailDataOrdersServiceCategory service_category) {
        this.service_category = service_category;
    }

    public WaitPriceDetailDataOrdersOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(WaitPriceDetailDataOrdersOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public WaitPriceDetailDataOrdersProvince getProvince() {
        return province;
    }

    public void setProvince(WaitPriceDetailDataOrdersProvince province) {
        this.province = province;
    }

    public WaitPriceDetailDataOrdersCity getCity() {
        return city;
    }

    public void setCity(WaitPriceDetailDataOrdersCity city) {
        this.city = city;
    }

    public WaitPriceDetailDataOrdersCounty getCounty() {
        return county;
    }

    public void setCounty(WaitPriceDetailDataOrdersCounty county) {
        this.county = county;
    }

    public List<WaitPriceDetailDataOrdersServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    public void setService_type_group(List<WaitPriceDetailDataOrdersServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    public List<WaitPriceDetailDataOrdersOrdersTag> getOrders_tag() {
        return orders_tag;
    }

    public void setOrders_tag(List<WaitPriceDetailDataOrdersOrdersTag> orders_tag) {
        this.orders_tag = orders_tag;
    }

    public List<WaitPriceDetailDataOrdersWorkImage> getWork_image() {
        return work_image;
    }

    public void setWork_image(List<WaitPriceDetailDataOrdersWorkImage> work_image) {
        this.work_image = work_image;
    }

    /**
     * Holds null rather than an empty list until setGoods runs, so a loop over the result must
     * check for null first.
     */
    public List<WaitPriceDetailDataOrdersGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<WaitPriceDetailDataOrdersGoods> goods) {
        this.goods = goods;
    }

    public WaitPriceDetailDataOrdersStoreHouse getStorehouse() {
        return storehouse;
    }

    public void setStorehouse(WaitPriceDetailDataOrdersStoreHouse storehouse) {
        this.storehouse = storehouse;
    }

    /**
     * Returns the nested WaitPriceDetailDataOrdersStore, a different type from the
     * WaitPriceDetailDataStore held on WaitPriceDetailData; the two objects are never synchronized
     * here.
     */
    public WaitPriceDetailDataOrdersStore getStore() {
        return store;
    }

    public void setStore(WaitPriceDetailDataOrdersStore store) {
        this.store = store;
    }
}
