/*
 * Forms the middle level of the picker's province, city and county tree. Each city holds its own
 * counties, so the picker reaches a county by going from province to city to county.
 */
package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

/**
 * A city of a province in the region picker, with its counties.
 */
public class JsonBeanCityList implements Serializable {
    private String id;
    private String name;
    /**
     * Despite the singular name, this holds every county of the city. It stays null until the
     * setter runs, so check it before iterating.
     */
    private List<JsonBeanCityListCounty> county;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<JsonBeanCityListCounty> getCounty() {
        return county;
    }

    public void setCounty(List<JsonBeanCityListCounty> county) {
        this.county = county;
    }
}
