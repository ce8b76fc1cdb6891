package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the region picker, read from the adress.json asset: its id, name and cities.
 * The picker shows the name.
 */
public class JsonBean implements IPickerViewData, Serializable {
    private String id;
    private String name;
    /**
     * The cities are held as the same list reference, not a copy, and may be null.
     */
    private List<JsonBeanCityList> cityList;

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

    public List<JsonBeanCityList> getCityList() {
        return cityList;
    }

    public void setCityList(List<JsonBeanCityList> cityList) {
        this.cityList = cityList;
    }

    /**
     * The picker shows the name exactly as held, and this returns null if the name was never set.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The picker ID is the province id, which is kept apart from the shown name.
     */
    @Override
    public String getPickerViewID() {
        return id;
    }
}
