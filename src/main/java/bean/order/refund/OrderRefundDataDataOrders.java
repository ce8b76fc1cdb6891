/*
 * Holds one order as nested in a refund record: parties, customer and contact details, location
 * objects, goods and service lists, a status object, prices, payment and commission flags, and
 * timestamps. Each accessor only reads or writes its own field, without parsing, checks or
 * defensive copies, so lists and nested objects are shared with whoever set them. Most values,
 * amounts and codes included, are strings, while status, location, storehouse, category and voice
 * remark are objects.
 */
package bean.order.refund;

import java.io.Serializable;
import java.util.List;

public class OrderRefundDataDataOrders implements Serializable {
    /**
     * id and orders_sn are separate identifiers; the refund record holds its own orders_sn, which
     * may differ from this one since no setter links them.
     */
    private String id;//订单标识
    private String orders_sn;//订单编号
    private String artisan_id;//接单师傅标识
    private String store_id;//接单店铺标识
    private String artisan_user_id;//师傅用户标识
    private String store_user_id;//门店用户标识
    /**
     * Customer and contact fields are stored separately, so contact details are not derived from
     * the customer's and may be null while the customer's are set.
     */
    private String customer_name;//客户姓名
    private String customer_mobile;//客户电话
    /**
     * Province, city and county are independent objects; setting one never checks that it lies
     * within another.
     */
    private OrderRefundDataDataOrdersProvince province;
    private OrderRefundDataDataOrdersCity city;
    private OrderRefundDataDataOrdersCounty county;
    private String address;//客户地址
    /**
     * storehouse_id and the storehouse object are set separately, and changing one leaves the
     * other as it was.
     */
    private String storehouse_id;//三方仓库标识
    private OrderRefundDataDataOrdersStorehouse storehouse;
    private String keywords;//关键词
    private String contact_name;//联系人姓名
    private String contact_mobile;//联系人电话
    private OrderRefundDataDataOrdersServiceCategory service_category;
    /**
     * The list setters keep the passed list itself, so adding to it later, or through the getter,
     * changes this order; a null list means none was set, not an empty list.
     */
    private List<OrderRefundDataDataOrdersServiceTypeGroup> service_type_group;
    private List<OrderRefundDataDataOrdersGoods> goods;
    /**
     * 100	待调度
     * 110	待施工
     * 200	待审核
     * 201	开始闪投
     * 202	闪投结束
     * 204	取消
     * 205	退款
     * 296	已调度
     * 400	待评价
     * 401	竞拍
     * 600	待付款
     * 601	待付尾款
     * 602	部分付款
     * 700	待付
     * 800	已付款
     * 900	结束收单
     */
    private OrderRefundDataDataOrdersOrdersStatus orders_status;//订单状态，0关闭（未结束）
    /**
     * Amounts are text and the class does not keep total_price equal to price minus
     * discounted_price; price "100.00" with discount "20.00" gives "80.00" only if the source set
     * it so, so compute with BigDecimal when checking.
     */
    private String price;//订单总金额
    private String discounted_price;//优惠金额
    private String total_price;//支付金额（实付金额）
    /**
     * Payment type and status are codes as text; per their comments only 1 and 2 are used, so
     * compare with "1".equals(...) and handle null, the value before any set.
     */
    private String pay_type;//支付类型  当前可用：1微信，2支付宝
    private String pay_status;//付款状态 1完全打款，2部分打款
    private List<OrderRefundDataDataOrdersOrdersTag> orders_tag;//订单标签 紧急加急，普通
    /**
     * Invitation counts are text; parse before arithmetic, and treat null as unset rather than
     * zero.
     */
    private String notice_number;//公告邀约商品数量
    private String offer_number;//报价邀约商品数量
    /**
     * Flag fields such as elevator, good_orders and is_commission hold "0" or "1" as text;
     * Boolean.parseBoolean returns false for both, so compare with "1" instead.
     */
    private String elevator;//电梯(0无,1有)
    private String floor;//楼层
    private String recreate;//再定义
    private String good_orders;//好订单(0否,1是)
    /**
     * check_status and month_clear are separate code sets, 0 to 2 and 0 to 3; the same digit means
     * different things in each, so one lookup cannot serve both.
     */
    private String check_status;//审核状态 0待审核,1审核拒绝，2审核通过
    private String month_clear;//月结状态 0不参与,1待出账,2已出账,3已结清
    private String is_commission;//是否返佣,0不返佣,1返佣
    /**
     * commission_money is stored, not computed from price and commission_rate; a check must be
     * done outside this class with BigDecimal, e.g. if the rate is a fraction, 0.05 on 200.00
     * gives 10.00.
     */
    private String commission_rate;//返佣比例
    private String commission_money;//返佣金额
    /**
     * orders_type and orders_resource have no listed codes and the class accepts any text for
     * them.
     */
    private String orders_type;//工单类型
    private String orders_resource;//工单来源自
    private OrderRefundDataDataOrdersVoiceRemark voice_remark;//语音备注
    private String wallet_serial_number;//钱包交易流水编号
    /**
     * deadline and expiry_time are separate strings with no format or ordering enforced, so which
     * one has passed must be worked out by the caller after parsing.
     */
    private String deadline;//上传截止时间(回复截止时间)
    private String expiry_time;//过期时间
    private String create_time;//创建时间
    private String update_time;//更新时间
    /**
     * Source codes jump from 3 to 720 and 721, so a range test such as source <= 3 would miss
     * those two; match codes as strings.
     */
    private String source;//创建来源    //0小程序1APP2设计云3设计助手	720视频	721电话
    /**
     * outer_sn is kept beside orders_sn and neither is derived from the other.
     */
    private String outer_sn;//外部单号
    private String store_remark;//门店备注
    private String operation_remark;//运营备注
    private String close_reason;//关闭原因
    /**
     * refund_price is the order's own copy and is not tied to the refund record's apply_money or
     * refund_money, so they can disagree.
     */
    private String refund_price;//退款金额

    /**
     * Getters for nested objects and lists return the stored reference, so edits through them
     * change this order.
     */
    public OrderRefundDataDataOrdersVoiceRemark getVoice_remark() {
        return voice_remark;
    }

    public void setVoice_remark(OrderRefundDataDataOrdersVoiceRemark voice_remark) {
        this.voice_remark = voice_remark;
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

    public OrderRefundDataDataOrdersServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(OrderRefundDataDataOrdersServiceCategory service_category) {
        this.service_category = service_category;
    }

    public OrderRefundDataDataOrdersOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(OrderRefundDataDataOrdersOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public OrderRefundDataDataOrdersProvince getProvince() {
        return province;
    }

    public void setProvince(OrderRefundDataDataOrdersProvince province) {
        this.province = province;
    }

    public OrderRefundDataDataOrdersCity getCity() {
        return city;
    }

    public void setCity(OrderRefundDataDataOrdersCity city) {
        this.city = city;
    }

    public OrderRefundDataDataOrdersCounty getCounty() {
        return county;
    }

    public void setCounty(OrderRefundDataDataOrdersCounty county) {
        this.county = county;
    }

    public OrderRefundDataDataOrdersStorehouse getStorehouse() {
        return storehouse;
    }

    public void setStorehouse(OrderRefundDataDataOrdersStorehouse storehouse) {
        this.storehouse = storehouse;
    }

    public List<OrderRefundDataDataOrdersServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    public void setService_type_group(List<OrderRefundDataDataOrdersServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    public List<OrderRefundDataDataOrdersGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderRefundDataDataOrdersGoods> goods) {
        this.goods = goods;
    }

    public List<OrderRefundDataDataOrdersOrdersTag> getOrders_tag() {
        return orders_tag;
    }

    public void setOrders_tag(List<OrderRefundDataDataOrdersOrdersTag> orders_tag) {
        this.orders_tag = orders_tag;
    }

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
}
