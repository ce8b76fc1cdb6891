/*
 * Pairs two lists, service types and service guarantees, each passed through its getter and setter
 * unchanged and null until set; nothing here ties one list to the other.
 */
package bean.realname_approve.service_category;

import java.io.Serializable;
import java.util.List;

/**
 * FileName  ServiceCategoryData
 * 底部服务行业分类列表bean ServiceCategoryData类
 */
public class ServiceCategoryData implements Serializable{
    private List<ServiceCategoryDataServiceType> service_type;     //服务行业列表
    private List<ServiceCategoryDataServiceGuarantee> service_guarantee; //服务保证列表

    /**
     * Returns the stored list itself, so a caller editing it alters this object.
     */
    public List<ServiceCategoryDataServiceType> getService_type() {
        return service_type;
    }

    public void setService_type(List<ServiceCategoryDataServiceType> service_type) {
        this.service_type = service_type;
    }

    public List<ServiceCategoryDataServiceGuarantee> getService_guarantee() {
        return service_guarantee;
    }

    public void setService_guarantee(List<ServiceCategoryDataServiceGuarantee> service_guarantee) {
        this.service_guarantee = service_guarantee;
    }
}
