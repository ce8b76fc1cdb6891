/*
 * Serializable holder for the storehouse block: two contact strings, three nested region holders
 * and two address strings. Getters return the stored objects directly, and setters replace them
 * without checks, so a region holder or string that was never set reads back as null.
 */
package bean.wait_price.wait_price_detail;

import java.io.Serializable;

/**
 * Storehouse of the order: contact, region and address.
 */
public class WaitPriceDetailDataOrdersStoreHouse implements Serializable {
    private String contact_name;
    /**
     * Stored as a raw string; nothing here checks its format.
     */
    private String contact_mobile;
    /**
     * Province, city and county are separate holders that each carry only a name, so a full region
     * label must be joined by the reader, and any part may be null.
     */
    private WaitPriceDetailDataOrdersStoreHouseProvince province;
    private WaitPriceDetailDataOrdersStoreHouseCity city;
    private WaitPriceDetailDataOrdersStoreHouseCounty county;
    private String address;
    private String house_number;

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

    public WaitPriceDetailDataOrdersStoreHouseProvince getProvince() {
        return province;
    }

    public void setProvince(WaitPriceDetailDataOrdersStoreHouseProvince province) {
        this.province = province;
    }

    public WaitPriceDetailDataOrdersStoreHouseCity getCity() {
        return city;
    }

    public void setCity(WaitPriceDetailDataOrdersStoreHouseCity city) {
        this.city = city;
    }

    public WaitPriceDetailDataOrdersStoreHouseCounty getCounty() {
        return county;
    }

    public void setCounty(WaitPriceDetailDataOrdersStoreHouseCounty county) {
        this.county = county;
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
}
