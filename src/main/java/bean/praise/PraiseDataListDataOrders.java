/*
 * Mirrors one order record: identifiers for the order and the two organisations and people on it,
 * money amounts, customer and contact details, location, payment, time and commission fields, plus
 * nested objects for category, type groups, status, province, city, county and wallet. Every
 * scalar field is a String and every method is a plain getter or setter, so nothing is parsed,
 * checked or derived, and a field never set reads back as null. The class is Serializable with no
 * declared serialVersionUID, so Java derives one from its members; adding, removing or renaming a
 * field changes it and older serialized forms then fail to load.
 */
package bean.praise;

import java.io.Serializable;
import java.util.List;

public class PraiseDataListDataOrders implements Serializable{

	/**
	 * Both id and orders_sn identify the order, yet they are separate strings and nothing checks
	 * that either is set.
	 */
	private String id;//	订单id
	private String orders_sn;//	订单号
	/**
	 * The organisation ids and their people's user ids are independent fields; setting one neither
	 * sets nor checks its counterpart.
	 */
	private String artisan_id;//		供应商组织ID
	private String store_id;//		商家组织ID
	private String artisan_user_id;//	  供应商负责人user_id
	private String store_user_id;//			商家负责人user_id
	/**
	 * Amounts are decimal text such as 225.00, so comparing or adding them needs parsing; a string
	 * comparison would put "99.00" after "225.00" because '9' sorts after '2'.
	 */
	private String price;//225.00,		订单金额
	private String discounted_price;//0.00,		总折扣金额
	/**
	 * Nothing here keeps this consistent with price, discounted_price or refund_price, since each
	 * setter changes only its own field.
	 */
	private String total_price;//225.00,		订单总价
	private String refund_price;//	0.00,			退货金额
	/**
	 * Customer details and the separate contact_name and contact_mobile pair sit side by side with
	 * no link enforced between them.
	 */
	private String customer_name;//	客户名称
	private String customer_mobile;//	客户电话
	private String address;//	订单具体地址
	private String storehouse_id;//	编号,		仓库id
	private String contact_name;
	private String contact_mobile;
	/**
	 * deadline and expiry_time are raw strings with no format enforced here, so any date handling
	 * must parse them and allow for null.
	 */
	private String deadline;
	private String expiry_time;
	private String store_remark;
	private String operation_remark;
	private String close_reason;
	private String source;
	/**
	 * Kept as text, every digit of a long value like the sample survives; parsing it into a double
	 * would lose digits, since doubles hold integers exactly only up to 2^53.
	 */
	private String outer_sn;//	7561908427521577984,		外部单号
	private String keywords;//,			关键字
	private String pay_type;//,			支付类型
	/**
	 * Payment codes are held as text with no allowed set defined here, so callers must compare
	 * against the exact strings they expect.
	 */
	private String pay_status;//	0,			支付状态
	private String notice_number;//	TZD272517062411230001

	private String offer_number;
	private String wallet_serial_number;//	交易单号
	/**
	 * Both times are stored as given; the class does not convert them or check that update_time is
	 * not earlier than create_time.
	 */
	private String create_time;//	1504000502,		创建时间
	private String update_time;//	1508402219

    private String elevator;
    private String floor;

    /**
     * Kept as plain text with no set of allowed values defined in this class.
     */
    private String check_status;
	private String month_clear;

    /**
     * is_commission, commission_rate and commission_money are stored apart; the money is never
     * computed from the rate and an amount here, so updating one leaves the others as they were.
     */
    private String is_commission;
    private String commission_rate;
    private String orders_type;
    private String orders_resource;
    private String commission_money;
    private String recreate;
    private String good_orders;
    /**
     * Serializing an instance also serializes each nested object, so every one of these types, and
     * the list implementation behind service_type_group, must be Serializable or writeObject
     * throws NotSerializableException.
     */
    private PraiseDataListDataOrdersServiceCategory service_category;
    /**
     * May be null or empty, and code iterating it has to expect both.
     */
    private List<PraiseDataListDataOrdersServiceTypeGroup> service_type_group;
    private PraiseDataListDataOrdersOrdersStatus orders_status;
    private PraiseDataListDataOrdersProvince province;
    private PraiseDataListDataOrdersCity city;
    private PraiseDataListDataOrdersCounty county;
    private PraiseDataListDataOrdersArtisanWallet artisan_wallet;

	/**
	 * Accessors do no copying, trimming or validation: a setter stores exactly the reference
	 * given, including null or an empty string.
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

    public PraiseDataListDataOrdersServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(PraiseDataListDataOrdersServiceCategory service_category) {
        this.service_category = service_category;
    }

    public List<PraiseDataListDataOrdersServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    /**
     * The given list itself is kept, so a caller that later adds or clears entries changes what
     * getService_type_group returns, and edits through the returned list alter this order too.
     */
    public void setService_type_group(List<PraiseDataListDataOrdersServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    public PraiseDataListDataOrdersOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(PraiseDataListDataOrdersOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public PraiseDataListDataOrdersProvince getProvince() {
        return province;
    }

    public void setProvince(PraiseDataListDataOrdersProvince province) {
        this.province = province;
    }

    public PraiseDataListDataOrdersCity getCity() {
        return city;
    }

    public void setCity(PraiseDataListDataOrdersCity city) {
        this.city = city;
    }

    public PraiseDataListDataOrdersCounty getCounty() {
        return county;
    }

    public void setCounty(PraiseDataListDataOrdersCounty county) {
        this.county = county;
    }

    public PraiseDataListDataOrdersArtisanWallet getArtisan_wallet() {
        return artisan_wallet;
    }

    /**
     * Like every setter here, it replaces the reference outright with no merge into the previous
     * wallet object.
     */
    public void setArtisan_wallet(PraiseDataListDataOrdersArtisanWallet artisan_wallet) {
        this.artisan_wallet = artisan_wallet;
    }
}
