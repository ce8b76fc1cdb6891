/*
 * Describes an artisan's service-area approval: a status-and-reason pair, one service city and two
 * lists, one of service areas and one of business areas. Values are stored and returned by
 * reference with no copying or validation.
 */
package bean.realname_approve;

import java.io.Serializable;
import java.util.List;

public class ApproveInformationServiceArea  implements Serializable{

    /**
     * The reason field is independent of the status and keeps whatever was last set.
     */
    private String auth_service_area;
    private String auth_service_area_reason;
    /**
     * There is one service city but a list of service areas, so several areas can sit under a
     * single city with no check that they belong to it.
     */
    private ApproveInformationServiceAreaServiceCity service_city;
    /**
     * Shares its name with the service_area field in ApproveInformationData that holds this whole
     * class, so data.getService_area().getService_area() returns this list.
     */
    private List<ApproveInformationServiceAreaServiceArea> service_area;
    private List<ApproveInformationServiceAreaBusinessArea> business_area;

    public String getAuth_service_area() {
        return auth_service_area;
    }

    public void setAuth_service_area(String auth_service_area) {
        this.auth_service_area = auth_service_area;
    }

    public String getAuth_service_area_reason() {
        return auth_service_area_reason;
    }

    public void setAuth_service_area_reason(String auth_service_area_reason) {
        this.auth_service_area_reason = auth_service_area_reason;
    }

    public ApproveInformationServiceAreaServiceCity getService_city() {
        return service_city;
    }

    public void setService_city(ApproveInformationServiceAreaServiceCity service_city) {
        this.service_city = service_city;
    }

    public List<ApproveInformationServiceAreaServiceArea> getService_area() {
        return service_area;
    }

    public void setService_area(List<ApproveInformationServiceAreaServiceArea> service_area) {
        this.service_area = service_area;
    }

    public List<ApproveInformationServiceAreaBusinessArea> getBusiness_area() {
        return business_area;
    }

    public void setBusiness_area(List<ApproveInformationServiceAreaBusinessArea> business_area) {
        this.business_area = business_area;
    }

}
