package bean.service_area;

import java.io.Serializable;

/**
 * A city of the city list: its id and name.
 */
public class CityBean implements Serializable {
    /**
     * Both are text and null until set.
     */
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
