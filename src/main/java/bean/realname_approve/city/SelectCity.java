/*
 * Wraps the city list reply; getData returns null until the setter runs.
 */
package bean.realname_approve.city;

import java.io.Serializable;

/**
 * Reply of the city list.
 */
public class SelectCity implements Serializable {
    private SelectCityData data;

    public SelectCityData getData() {
        return data;
    }

    public void setData(SelectCityData data) {
        this.data = data;
    }
}
