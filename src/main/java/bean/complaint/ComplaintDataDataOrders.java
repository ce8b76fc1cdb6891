/*
 * Holds one orders record as a flat Serializable bean. Dozens of String fields cover ids, prices,
 * customer and logistics contact data, coordinates, times and status values, alongside nested
 * objects for service category, orders status, province, city, county and artisan wallet and a
 * list of service type groups. Every getter returns its field as stored and every setter
 * overwrites it, with no parsing, validation, defaults or cross-field rules, so a field that was
 * never set reads as null. Fields sit in two declaration blocks, one at the top and one at the
 * bottom, and the accessors follow the same order. Instances share no state, and setters may be
 * called in any order.
 */
package bean.complaint;

import java.io.Serializable;
import java.util.List;

/**
 * data-data-orders
 */
public class ComplaintDataDataOrders implements Serializable {
    /**
     * Identifiers such as id and orders_sn are Strings, so comparisons need equals rather than ==.
     * A numeric-looking id like "007" also stays distinct from "7".
     */
    private String id;
    private String orders_sn;
    private String artisan_id;
    private String store_id;
    private String artisan_user_id;
    private String store_user_id;
    private String payee_user_id;
    /**
     * Money amounts are Strings that nothing here parses or sums. A caller doing arithmetic must
     * parse each one, for example new BigDecimal("12.50"), and a null or non-numeric value fails
     * at that call, not here.
     */
    private String price;
    private String discounted_price;
    private String non_transport_price;

    /**
     * total_price is stored as given. Nothing checks it against price, discounted_price,
     * artisan_price or refund_price, so any combination is accepted.
     */
    private String total_price;
    private String artisan_price;
    private String refund_price;
    /**
     * Customer name and mobile are stored verbatim, with no format or length check on the mobile
     * string.
     */
    private String customer_name;
    private String customer_mobile;
    private String address;

    private String house_number;
    /**
     * Coordinates are also Strings. A caller converting with Double.parseDouble gets a
     * NullPointerException if the field was never set.
     */
    private String latitude;
    private String longitude;
    /**
     * storehouse_id is a plain String reference; this class holds no storehouse object behind it.
     */
    private String storehouse_id;
    private String contact_name;

    private String contact_mobile;
    /**
     * deadline, expiry_time and every other time field here are plain strings with no enforced
     * format. Ordering them needs parsing first, because lexical order matches time order only
     * when both values use the same fixed-width layout.
     */
    private String deadline;
    private String expiry_time;
    /**
     * Free-text remark fields accept any content and length.
     */
    private String store_remark;
    private String operation_remark;

    private String close_reason;
    private String source;
    private String outer_sn;
    private String keywords;
    /**
     * pay_type and pay_status are Strings, and this class defines no set of allowed values for
     * them.
     */
    private String pay_type;

    private String pay_status;
    private String pay_price;
    /**
     * notice_number and offer_number are Strings, so counts held here need parsing before any
     * arithmetic.
     */
    private String notice_number;
    private String offer_number;
    private String wallet_serial_number;

    /**
     * create_time and update_time are not filled automatically and stay null unless their setters
     * are called.
     */
    private String create_time;
    private String update_time;
    /**
     * elevator and floor are separate fields from logistics_elevator and logistics_floor in the
     * second block, and neither pair is ever copied into the other.
     */
    private String elevator;
    private String floor;
    private String check_status;

    /**
     * Accessors run through the first field block in declaration order and then the second. Each
     * getter returns the field directly, and each setter overwrites it and returns nothing.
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
     * Overwrites without checks, so passing null clears the price.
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

    public String getNon_transport_price() {
        return non_transport_price;
    }

    public void setNon_transport_price(String non_transport_price) {
        this.non_transport_price = non_transport_price;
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

    /**
     * Returns refund_price as stored; no getter derives it from price or pay_price.
     */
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

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    /**
     * Returns the stored text unchanged, so an unset latitude comes back as null.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    /**
     * The contact fields are independent of customer_name and customer_mobile; setting one pair
     * leaves the other untouched.
     */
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

    /**
     * outer_sn is kept apart from outer_orders_sn in the second block, and neither is filled from
     * the other.
     */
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

    /**
     * pay_price is separate from price and total_price, and nothing here computes one from
     * another.
     */
    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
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

    /**
     * Last accessor for the first field block; accessors for the second block, declared at the end
     * of the class, start below.
     */
    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    /**
     * month_clear is declared near the end of the class; a field placed after its accessors
     * behaves the same in Java.
     */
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

    /**
     * commission_rate and commission_money are unrelated strings here. For example, a rate "0.1"
     * with price "100" does not yield a commission of "10" anywhere in this class.
     */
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

    /**
     * recreate, good_orders and no_pick are Strings, not booleans. Comparing with the literal
     * first, as in value.equals(getRecreate()), gives false for an unset field instead of throwing
     * NullPointerException.
     */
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

    public String getNo_pick() {
        return no_pick;
    }

    public void setNo_pick(String no_pick) {
        this.no_pick = no_pick;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    /**
     * The logistics_* fields mirror the address, coordinate, floor, elevator and contact fields of
     * the first block in separate storage, so setting one side never changes the other.
     */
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
     * logistics_company_id is only an id String; no company object is resolved here.
     */
    public String getLogistics_company_id() {
        return logistics_company_id;
    }

    public void setLogistics_company_id(String logistics_company_id) {
        this.logistics_company_id = logistics_company_id;
    }

    public String getLogistics_orders_sn() {
        return logistics_orders_sn;
    }

    public void setLogistics_orders_sn(String logistics_orders_sn) {
        this.logistics_orders_sn = logistics_orders_sn;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    /**
     * logistics_need_paid and logistics_paid_money are independent Strings, and nothing checks the
     * paid amount against anything.
     */
    public String getLogistics_need_paid() {
        return logistics_need_paid;
    }

    public void setLogistics_need_paid(String logistics_need_paid) {
        this.logistics_need_paid = logistics_need_paid;
    }

    public String getLogistics_paid_money() {
        return logistics_paid_money;
    }

    public void setLogistics_paid_money(String logistics_paid_money) {
        this.logistics_paid_money = logistics_paid_money;
    }

    public String getLogistics_address() {
        return logistics_address;
    }

    public void setLogistics_address(String logistics_address) {
        this.logistics_address = logistics_address;
    }

    public String getLogistics_mobile() {
        return logistics_mobile;
    }

    public void setLogistics_mobile(String logistics_mobile) {
        this.logistics_mobile = logistics_mobile;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    /**
     * outer_orders_sn lives alongside outer_sn from the first block; both are kept and neither is
     * derived.
     */
    public String getOuter_orders_sn() {
        return outer_orders_sn;
    }

    public void setOuter_orders_sn(String outer_orders_sn) {
        this.outer_orders_sn = outer_orders_sn;
    }

    public String getAgreed_time() {
        return agreed_time;
    }

    public void setAgreed_time(String agreed_time) {
        this.agreed_time = agreed_time;
    }

    /**
     * artisan_sign_in and sign_in_latitude/sign_in_longitude are linked only by name, and each is
     * set on its own.
     */
    public String getArtisan_sign_in() {
        return artisan_sign_in;
    }

    public void setArtisan_sign_in(String artisan_sign_in) {
        this.artisan_sign_in = artisan_sign_in;
    }

    public String getPick_up_status() {
        return pick_up_status;
    }

    public void setPick_up_status(String pick_up_status) {
        this.pick_up_status = pick_up_status;
    }

    public String getAcceptance_status() {
        return acceptance_status;
    }

    public void setAcceptance_status(String acceptance_status) {
        this.acceptance_status = acceptance_status;
    }

    public String getAcceptance_time() {
        return acceptance_time;
    }

    public void setAcceptance_time(String acceptance_time) {
        this.acceptance_time = acceptance_time;
    }

    /**
     * Logistics coordinates are strings apart from latitude and longitude, with the same
     * parse-before-use rule.
     */
    public String getLogistics_latitude() {
        return logistics_latitude;
    }

    public void setLogistics_latitude(String logistics_latitude) {
        this.logistics_latitude = logistics_latitude;
    }

    public String getLogistics_longitude() {
        return logistics_longitude;
    }

    public void setLogistics_longitude(String logistics_longitude) {
        this.logistics_longitude = logistics_longitude;
    }

    public String getLogistics_floor() {
        return logistics_floor;
    }

    public void setLogistics_floor(String logistics_floor) {
        this.logistics_floor = logistics_floor;
    }

    public String getLogistics_elevator() {
        return logistics_elevator;
    }

    public void setLogistics_elevator(String logistics_elevator) {
        this.logistics_elevator = logistics_elevator;
    }

    /**
     * service_time is a free-form String, like agreed_time and acceptance_time, with no format
     * check.
     */
    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getLogistics_house_number() {
        return logistics_house_number;
    }

    public void setLogistics_house_number(String logistics_house_number) {
        this.logistics_house_number = logistics_house_number;
    }

    public String getSign_in_longitude() {
        return sign_in_longitude;
    }

    public void setSign_in_longitude(String sign_in_longitude) {
        this.sign_in_longitude = sign_in_longitude;
    }

    public String getSign_in_latitude() {
        return sign_in_latitude;
    }

    public void setSign_in_latitude(String sign_in_latitude) {
        this.sign_in_latitude = sign_in_latitude;
    }

    /**
     * The nested-object getters return the stored object itself, so changes made through the
     * returned reference alter this record's data.
     */
    public ComplaintDataDataOrdersServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(ComplaintDataDataOrdersServiceCategory service_category) {
        this.service_category = service_category;
    }

    public ComplaintDataDataOrdersOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(ComplaintDataDataOrdersOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public ComplaintDataDataOrdersProvince getProvince() {
        return province;
    }

    /**
     * Stores the province object by reference; city and county are separate fields, and nothing
     * checks that they belong together.
     */
    public void setProvince(ComplaintDataDataOrdersProvince province) {
        this.province = province;
    }

    public ComplaintDataDataOrdersCity getCity() {
        return city;
    }

    public void setCity(ComplaintDataDataOrdersCity city) {
        this.city = city;
    }

    public ComplaintDataDataOrdersCounty getCounty() {
        return county;
    }

    public void setCounty(ComplaintDataDataOrdersCounty county) {
        this.county = county;
    }

    public ComplaintDataDataOrdersArtisanWallet getArtisan_wallet() {
        return artisan_wallet;
    }

    public void setArtisan_wallet(ComplaintDataDataOrdersArtisanWallet artisan_wallet) {
        this.artisan_wallet = artisan_wallet;
    }

    /**
     * Returns the same List instance passed to the setter, or null, so adding to the returned list
     * changes what later calls see.
     */
    public List<ComplaintDataDataOrdersServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    /**
     * Keeps the caller's list reference without copying, so the caller's later edits to that list
     * show through getService_type_group.
     */
    public void setService_type_group(List<ComplaintDataDataOrdersServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    /**
     * Second field block, backing the accessors from getMonth_clear onward; like the first block,
     * every field starts as null.
     */
    private String month_clear;
    private String is_commission;
    private String commission_rate;
    private String orders_type;
    private String orders_resource;
    private String commission_money;
    private String recreate;
    private String good_orders;
    private String no_pick;
    private String car_type_id;
    private String logistics_arrived;
    private String logistics_arrived_time;
    private String logistics_company_id;
    private String logistics_orders_sn;
    private String logistics_number;
    private String logistics_need_paid;
    private String logistics_paid_money;
    private String logistics_address;
    private String logistics_mobile;
    private String logistics_name;
    private String outer_orders_sn;
    private String agreed_time;
    private String artisan_sign_in;
    private String pick_up_status;
    private String acceptance_status;
    private String acceptance_time;
    private String logistics_latitude;
    private String logistics_longitude;
    private String logistics_floor;
    private String logistics_elevator;
    private String service_time;
    private String logistics_house_number;
    private String sign_in_longitude;
    private String sign_in_latitude;
    /**
     * With Java serialization, the objects these fields reference are written along with the
     * record, so their classes must also be Serializable for writeObject to succeed.
     */
    private ComplaintDataDataOrdersServiceCategory service_category;
    private ComplaintDataDataOrdersOrdersStatus orders_status;
    private ComplaintDataDataOrdersProvince province;
    private ComplaintDataDataOrdersCity city;
    private ComplaintDataDataOrdersCounty county;
    private ComplaintDataDataOrdersArtisanWallet artisan_wallet;
    private List<ComplaintDataDataOrdersServiceTypeGroup> service_type_group;
}
