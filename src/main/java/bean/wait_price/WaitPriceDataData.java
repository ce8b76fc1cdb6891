/*
 * Groups one record: String fields for identifiers, the offer, times and check status, plus
 * references to a nested dispatch-status object, an order of type WaitPriceDataDataOrders, a store
 * object, and a list of offer records. Accessors only store and return what they are given;
 * nothing here validates, links or derives values. Several values here, such as orders_sn,
 * store_id, artisan_id and expiry_time, also exist as separate fields on the nested order, and no
 * code keeps the two copies equal.
 */
package bean.wait_price;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so serializing an instance also writes the
 * nested objects and the list with its elements. Each of those runtime objects must itself be
 * serializable, or writeObject throws NotSerializableException.
 */
public class WaitPriceDataData implements Serializable {
    private String orders_sn;
    private String store_id;
    private String artisan_user_id;
    private String artisan_id;
    private String offer;
    private String expiry_time;
    private String create_time;
    private String update_time;
    private String first_offer_time;
    private String check_status;
    private WaitPriceDataDataDispatchStatus dispatch_status;
    private WaitPriceDataDataOrders orders;
    private WaitPriceDataDataStore store;
    private List<WaitPriceDataDataOfferRecord> offer_record;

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

    public WaitPriceDataDataDispatchStatus getDispatch_status() {
        return dispatch_status;
    }

    public void setDispatch_status(WaitPriceDataDataDispatchStatus dispatch_status) {
        this.dispatch_status = dispatch_status;
    }

    public WaitPriceDataDataOrders getOrders() {
        return orders;
    }

    public void setOrders(WaitPriceDataDataOrders orders) {
        this.orders = orders;
    }

    public WaitPriceDataDataStore getStore() {
        return store;
    }

    public void setStore(WaitPriceDataDataStore store) {
        this.store = store;
    }

    public List<WaitPriceDataDataOfferRecord> getOffer_record() {
        return offer_record;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getOffer_record. A null argument leaves the field null.
     */
    public void setOffer_record(List<WaitPriceDataDataOfferRecord> offer_record) {
        this.offer_record = offer_record;
    }
}
