package bean.service_area;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the business area list of a district.
 */
public class BusinessCircle implements Serializable {
    /**
     * Null until set, so check it before iterating over the areas.
     */
    private List<BusinessCircleData> data;

    public List<BusinessCircleData> getData() {
        return data;
    }

    public void setData(List<BusinessCircleData> data) {
        this.data = data;
    }
}
