/*
 * Groups the approval payload into four parts: real-name details, an assure status string, a
 * service-category block and a service-area block. Callers reach the nested data by chaining
 * getters, such as getReal_info().getProvince(), and any link may be null because nothing is
 * filled in by default.
 */
package bean.realname_approve;

import java.io.Serializable;

public class ApproveInformationData implements Serializable {
    private ApproveInformationDataRealInfo real_info;
    private String assure_status;
    /**
     * Both of these are single objects here, although each of those classes keeps a list under the
     * same field name one level down.
     */
    private ApproveInformationDataServiceCategory service_category;
    private ApproveInformationServiceArea service_area;

    public ApproveInformationDataRealInfo getReal_info() {
        return real_info;
    }

    public void setReal_info(ApproveInformationDataRealInfo real_info) {
        this.real_info = real_info;
    }


    public String getAssure_status() {
        return assure_status;
    }

    public void setAssure_status(String assure_status) {
        this.assure_status = assure_status;
    }

    public ApproveInformationServiceArea getService_area() {
        return service_area;
    }

    public void setService_area(ApproveInformationServiceArea service_area) {
        this.service_area = service_area;
    }

    public ApproveInformationDataServiceCategory getService_category() {

        return service_category;
    }

    public void setService_category(ApproveInformationDataServiceCategory service_category) {
        this.service_category = service_category;
    }
}
