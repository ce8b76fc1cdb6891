/*
 * Wraps the list of car types in the reply's data field; the list is null until the setter runs.
 */
package bean.realname_approve.car_type;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the car type list.
 */
public class Car implements Serializable {
    private List<CarData> data;

    public List<CarData> getData() {
        return data;
    }

    public void setData(List<CarData> data) {
        this.data = data;
    }
}
