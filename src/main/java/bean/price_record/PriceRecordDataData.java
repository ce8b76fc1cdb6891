/*
 * Holds one price-offer entry as plain mutable state: ten text fields, a dispatch status, an
 * order, a store and a list of offer records, each reached through a matching get/set pair.
 * Nothing is computed or checked, and every getter returns exactly the reference its setter last
 * stored, or null if none was set. No constructor is declared, so instances start empty and are
 * filled by setters. The nested order carries its own copies of several of these values, and
 * nothing here keeps the two in step.
 */
package bean.price_record;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance writes every non-null field, so each object placed in the
 * nested fields or the list must itself be serializable, or writeObject fails with
 * NotSerializableException.
 */
public class PriceRecordDataData implements Serializable{


    private String orders_sn;
    private String store_id;
    private String artisan_user_id;
    private String artisan_id;
    /**
     * The offer amount is kept as text with no parsing or rounding: setOffer("12.50") hands back
     * "12.50" unchanged, so any numeric check falls to the caller.
     */
    private String offer;
    private String expiry_time;
    private String create_time;
    private String update_time;
    private String first_offer_time;
    private String check_status;
    /**
     * These three nested objects are replaced whole by their setters, never merged, and each stays
     * null until set.
     */
    private PriceRecordDataDataDispatchStatus dispatch_status;
    private PriceRecordDataDataOrders orders;
    private PriceRecordDataDataStore store;
    private List<PriceRecordDataDataOfferRecord> offer_record;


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

    public PriceRecordDataDataDispatchStatus getDispatch_status() {
        return dispatch_status;
    }

    public void setDispatch_status(PriceRecordDataDataDispatchStatus dispatch_status) {
        this.dispatch_status = dispatch_status;
    }

    public PriceRecordDataDataOrders getOrders() {
        return orders;
    }

    public void setOrders(PriceRecordDataDataOrders orders) {
        this.orders = orders;
    }

    public PriceRecordDataDataStore getStore() {
        return store;
    }

    public void setStore(PriceRecordDataDataStore store) {
        this.store = store;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bean; it is null,
     * not empty, until set.
     */
    public List<PriceRecordDataDataOfferRecord> getOffer_record() {
        return offer_record;
    }

    public void setOffer_record(List<PriceRecordDataDataOfferRecord> offer_record) {
        this.offer_record = offer_record;
    }
}
