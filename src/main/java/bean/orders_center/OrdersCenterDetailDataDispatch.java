/*
 * Holds one dispatch record for an order as a mutable data object. Text fields carry the orders_sn
 * value, the store and artisan identifiers, an offer and its source, several times and a check
 * status, and two nested objects carry the dispatch status and the artisan user. Accessors pass
 * values through unchanged, every field starts as null, and no call order is required.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataDispatch implements Serializable {
    private String orders_sn;
    /**
     * The store and the artisan are each identified twice, once by their own id and once by a user
     * id. The class keeps all four values independently and does not check that they refer to the
     * same parties.
     */
    private String store_id;
    private String store_user_id;
    private String artisan_user_id;
    private String artisan_id;
    /**
     * offer is text, so any comparison or arithmetic on it needs parsing by the caller, and a null
     * or malformed offer is stored as given.
     */
    private String offer;
    private String offer_source;
    /**
     * expiry_time is only stored. This class never compares it with the current time, so an
     * expired dispatch still reads and writes normally.
     */
    private String expiry_time;
    private String create_time;
    private String update_time;
    private String first_offer_time;
    /**
     * check_status is a string while dispatch_status is a nested object. The two are set
     * independently and can disagree.
     */
    private String check_status;
    private OrdersCenterDetailDataDispatchDispatchStatus dispatch_status;
    private OrdersCenterDetailDataDispatchArtisanUser artisan_user;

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

    public OrdersCenterDetailDataDispatchDispatchStatus getDispatch_status() {
        return dispatch_status;
    }

    public void setDispatch_status(OrdersCenterDetailDataDispatchDispatchStatus dispatch_status) {
        this.dispatch_status = dispatch_status;
    }

    /**
     * artisan_user is a nested object kept apart from the artisan_user_id string, so either one
     * may be null while the other is set.
     */
    public OrdersCenterDetailDataDispatchArtisanUser getArtisan_user() {
        return artisan_user;
    }

    public void setArtisan_user(OrdersCenterDetailDataDispatchArtisanUser artisan_user) {
        this.artisan_user = artisan_user;
    }
}
