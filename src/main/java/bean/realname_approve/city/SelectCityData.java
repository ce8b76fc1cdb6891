package bean.realname_approve.city;

import java.io.Serializable;

/**
 * The city list, grouped by initial letter.
 */
public class SelectCityData implements Serializable {
    /**
     * This stays null until set, so check it before reading the grouped cities.
     */
    private SelectCityDataCity city;

    public SelectCityDataCity getCity() {
        return city;
    }

    public void setCity(SelectCityDataCity city) {
        this.city = city;
    }
}
