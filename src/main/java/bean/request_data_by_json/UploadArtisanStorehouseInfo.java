/*
 * Holds the body of a storehouse submission, which a caller fills through the setters before it is
 * sent as JSON. No setter checks its input, so any field left unset stays null. The two lists are
 * stored as given and are not copied, so later changes to the caller's list show up here.
 */
package bean.request_data_by_json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the storehouse submission (sent as JSON): the token, the storehouse's region ids and area in ㎡,
 * and the chosen aliases of each group.
 */
public class UploadArtisanStorehouseInfo implements Serializable {
    /**
     * The session token goes out with the other fields as-is, and an empty string is not rejected.
     */
    private String token;
    /**
     * The region ids are kept as text, so they are sent as strings.
     */
    private String province;
    private String city;
    private String county;
    /**
     * The area is a String, so a value such as "120" is sent as text unless the caller converts
     * it.
     */
    private String area;
    /**
     * The caller's list is kept by reference.
     */
    private List<String> storage_manage;
    /**
     * This is a second, separate list of chosen aliases, and it is kept by reference too.
     */
    private List<String> fire_equipment;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<String> getStorage_manage() {
        return storage_manage;
    }

    public void setStorage_manage(List<String> storage_manage) {
        this.storage_manage = storage_manage;
    }

    public List<String> getFire_equipment() {
        return fire_equipment;
    }

    public void setFire_equipment(List<String> fire_equipment) {
        this.fire_equipment = fire_equipment;
    }
}
