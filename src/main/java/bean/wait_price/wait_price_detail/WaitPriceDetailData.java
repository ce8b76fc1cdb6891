/*
 * Serializable bean that gathers one detail record: plain text fields plus nested objects for
 * dispatch status, voice remark, orders and store, and lists of remarks and money entries. Every
 * getter returns its field as stored and every setter overwrites it, so a caller reaches order
 * data through getOrders and then that object's own accessors. Nothing here fills a field itself;
 * each is null until set, and no field is tied to another, so setting orders_sn here leaves the
 * orders_sn inside the nested orders object unchanged.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or renaming a field changes it, and objects serialized before such a change no longer
 * deserialize into the new class.
 */
public class WaitPriceDetailData implements Serializable {

    /**
     * Kept as text beside offer_expiry_time; this class compares or parses neither, so any time
     * arithmetic falls to the caller.
     */
    private String max_offer_expiry_time;

    /**
     * Reads offer_expiry_time, which is declared further down; Java lets methods use fields
     * declared later in the class body.
     */
    public String getOffer_expiry_time() {
        return offer_expiry_time;
    }
    public void setOffer_expiry_time(String offer_expiry_time) {
        this.offer_expiry_time = offer_expiry_time;
    }

    public String getMax_offer_expiry_time() {
        return max_offer_expiry_time;
    }

    public void setMax_offer_expiry_time(String max_offer_expiry_time) {
        this.max_offer_expiry_time = max_offer_expiry_time;
    }

    private String offer_expiry_time;

    private String orders_sn;
    private String store_id;
    private String store_user_id;
    private String artisan_user_id;
    private String artisan_id;
    /**
     * offer and min_money are held as strings with no format or range check, so a caller comparing
     * an offer against min_money must parse both and decide how to treat null, empty or
     * non-numeric text.
     */
    private String offer;
    private String offer_source;
    private String expiry_time;
    private String create_time;
    private String update_time;
    private String first_offer_time;
    private String check_status;
    private String min_money;
    private WaitPriceDetailDataDispatchStatus dispatch_status;
    private WaitPriceDetailDataVoiceRemark voiceRemark;
    private WaitPriceDetailDataOrders orders;
    private WaitPriceDetailDataStore store;
    private List<WaitPriceDetailDataRemark> remark;
    /**
     * Both lists are stored and returned as the same reference with no copy, so edits a caller
     * makes to a list it passed in or got back show up in this object; an unset list is null, not
     * empty.
     */
    private List<WaitPriceDetailDataMoneyList> money_list;

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_user_id() {
        return store_user_id;
    }

    public void setStore_user_id(String store_user_id) {
        this.store_user_id = store_user_id;
    }

    public String getArtisan_user_id() {
        return artisan_user_id;
    }

    public void setArtisan_user_id(String artisan_user_id) {
        this.artisan_user_id = artisan_user_id;
    }

    public String getArtisan_id() {
        return artisan_id;
    }

    public void setArtisan_id(String artisan_id) {
        this.artisan_id = artisan_id;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getOffer_source() {
        return offer_source;
    }

    public void setOffer_source(String offer_source) {
        this.offer_source = offer_source;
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

    public String getFirst_offer_time() {
        return first_offer_time;
    }

    public void setFirst_offer_time(String first_offer_time) {
        this.first_offer_time = first_offer_time;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getMin_money() {
        return min_money;
    }

    public void setMin_money(String min_money) {
        this.min_money = min_money;
    }

    public WaitPriceDetailDataDispatchStatus getDispatch_status() {
        return dispatch_status;
    }

    public void setDispatch_status(WaitPriceDetailDataDispatchStatus dispatch_status) {
        this.dispatch_status = dispatch_status;
    }

    /**
     * voiceRemark is the only camel-case field here while the rest keep underscore names;
     * JavaBeans introspection turns this getter into the property voiceRemark, so the naming
     * styles differ between fields.
     */
    public WaitPriceDetailDataVoiceRemark getVoiceRemark() {
        return voiceRemark;
    }

    public void setVoiceRemark(WaitPriceDetailDataVoiceRemark voiceRemark) {
        this.voiceRemark = voiceRemark;
    }

    public WaitPriceDetailDataOrders getOrders() {
        return orders;
    }

    public void setOrders(WaitPriceDetailDataOrders orders) {
        this.orders = orders;
    }

    public WaitPriceDetailDataStore getStore() {
        return store;
    }

    public void setStore(WaitPriceDetailDataStore store) {
        this.store = store;
    }

    public List<WaitPriceDetailDataRemark> getRemark() {
        return remark;
    }

    public void setRemark(List<WaitPriceDetailDataRemark> remark) {
        this.remark = remark;
    }

    public List<WaitPriceDetailDataMoneyList> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(List<WaitPriceDetailDataMoneyList> money_list) {
        this.money_list = money_list;
    }


}
