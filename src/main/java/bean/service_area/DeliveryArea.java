package bean.service_area;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the district list of a city.
 */
public class DeliveryArea implements Serializable {
    /**
     * Null until set, so check it before iterating over the districts.
     */
    private List<DeliveryAreaData> data;

    public List<DeliveryAreaData> getData() {
        return data;
    }

    public void setData(List<DeliveryAreaData> data) {
        this.data = data;
    }
}
