/*
 * Serializable holder for a storehouse's contact and address: contact name and mobile strings,
 * three nested region objects for province, city and county that each hold one name, plus street
 * address and house number strings. To build a full address a caller reads each region through its
 * own getName.
 */
package bean.orders_center;

import java.io.Serializable;

public class OrdersCenterDetailDataStorehouse implements Serializable {
    private String contact_name;
    private String contact_mobile;
    /**
     * Each region level is a separate object that stays null until its setter runs, so a reader
     * checks each one before calling getName.
     */
    private OrdersCenterDetailDataStorehouseProvince province;
    private OrdersCenterDetailDataStorehouseCity city;
    private OrdersCenterDetailDataStorehouseCounty county;
    private String address;
    /**
     * Kept as a string, so letters or ranges in a house number pass through unchanged.
     */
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

    public OrdersCenterDetailDataStorehouseProvince getProvince() {
        return province;
    }

    public void setProvince(OrdersCenterDetailDataStorehouseProvince province) {
        this.province = province;
    }

    public OrdersCenterDetailDataStorehouseCity getCity() {
        return city;
    }

    public void setCity(OrdersCenterDetailDataStorehouseCity city) {
        this.city = city;
    }

    public OrdersCenterDetailDataStorehouseCounty getCounty() {
        return county;
    }

    public void setCounty(OrdersCenterDetailDataStorehouseCounty county) {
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
