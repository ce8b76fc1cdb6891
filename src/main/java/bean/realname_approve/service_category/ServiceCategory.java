/*
 * Wraps the skill list reply; getData returns null until the setter runs.
 */
package bean.realname_approve.service_category;

import java.io.Serializable;

/**
 * Reply of the skill list.
 */
public class ServiceCategory implements Serializable {
    private ServiceCategoryData data;

    public ServiceCategoryData getData() {
        return data;
    }

    public void setData(ServiceCategoryData data) {
        this.data = data;
    }
}
