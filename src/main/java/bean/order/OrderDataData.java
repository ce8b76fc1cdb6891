/*
 * Describes one order. Scalar values are Strings. Status, store, category, region parts and markup
 * are nested objects, and service type groups and goods are lists. Each field starts null, and
 * setters store the references they receive, so nested objects and lists stay shared with the
 * caller.
 */
package bean.order;

import java.io.Serializable;
import java.util.List;

public class OrderDataData implements Serializable {
    private String orders_sn;
    /**
     * orders_status holds both a value and an alias String, so a status check must choose which
     * one it compares.
     */
    private OrderDataDataOrdersStatus orders_status;
    /**
     * good_orders is a String rather than a boolean, so a test on it compares text; null means it
     * was never set.
     */
    private String good_orders;
    private OrderDataDataStore store;
    private OrderDataDataServiceCategory service_category;
    /**
     * total_price is text, so arithmetic needs parsing first, for example new BigDecimal("99.50");
     * null or non-numeric text makes that throw.
     */
    private String total_price;
    /**
     * Customer and contact each have a separate name and mobile pair, and nothing fills one pair
     * from the other.
     */
    private String customer_name;
    private String customer_mobile;
    private String contact_name;
    private String contact_mobile;
    /**
     * Province, city and county are separate objects that each expose only a name. A full address
     * means joining three names with address and skipping any null part.
     */
    private OrderDataDataProvince province;
    private OrderDataDataCity city;
    private OrderDataDataCounty county;
    private String address;
    /**
     * Both lists are stored by reference and may be null rather than empty, so null-check them
     * before iterating.
     */
    private List<OrderDataDataServiceTypeGroup> service_type_group;
    private List<OrderDataDataGoods> goods;
    private String create_time;
    /**
     * create_time and deadline are plain Strings, so comparing them or computing time left
     * requires parsing in a known format.
     */
    private String deadline;
    /**
     * orders_markup may be null if it was never set, so null-check getOrders_markup() before
     * calling getPrice().
     */
    private OrderDataDataOrdersMarkup orders_markup;
    /**
     * is_commission and commission_rate are both text and not linked; callers decide how to
     * combine them.
     */
    private String is_commission;
    private String commission_rate;

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public OrderDataDataOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(OrderDataDataOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public String getGood_orders() {
        return good_orders;
    }

    public void setGood_orders(String good_orders) {
        this.good_orders = good_orders;
    }

    public OrderDataDataStore getStore() {
        return store;
    }

    public void setStore(OrderDataDataStore store) {
        this.store = store;
    }

    public OrderDataDataServiceCategory getService_category() {
        return service_category;
    }

    public void setService_category(OrderDataDataServiceCategory service_category) {
        this.service_category = service_category;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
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

    public OrderDataDataProvince getProvince() {
        return province;
    }

    public void setProvince(OrderDataDataProvince province) {
        this.province = province;
    }

    public OrderDataDataCity getCity() {
        return city;
    }

    public void setCity(OrderDataDataCity city) {
        this.city = city;
    }

    public OrderDataDataCounty getCounty() {
        return county;
    }

    public void setCounty(OrderDataDataCounty county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<OrderDataDataServiceTypeGroup> getService_type_group() {
        return service_type_group;
    }

    public void setService_type_group(List<OrderDataDataServiceTypeGroup> service_type_group) {
        this.service_type_group = service_type_group;
    }

    public List<OrderDataDataGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderDataDataGoods> goods) {
        this.goods = goods;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public OrderDataDataOrdersMarkup getOrders_markup() {
        return orders_markup;
    }

    public void setOrders_markup(OrderDataDataOrdersMarkup orders_markup) {
        this.orders_markup = orders_markup;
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
}
