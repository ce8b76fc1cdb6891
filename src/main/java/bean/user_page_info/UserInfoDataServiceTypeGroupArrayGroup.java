/*
 * Pairs one service_type_id string with a list of nested service-type objects, both behind plain
 * accessors. No lookup connects the id to the list's entries, so they can disagree if set
 * separately.
 */
package bean.user_page_info;

import java.io.Serializable;
import java.util.List;

public class UserInfoDataServiceTypeGroupArrayGroup implements Serializable {


    private String service_type_id;
    /**
     * The setter stores the caller's list itself. An empty list, a null list and a list with
     * duplicates are all kept exactly as passed.
     */
    private List<UserInfoDataServiceTypeGroupArrayGroupServiceType> userInfoDataServiceTypeGroupArrayGroupServiceTypeList;

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public List<UserInfoDataServiceTypeGroupArrayGroupServiceType> getUserInfoDataServiceTypeGroupArrayGroupServiceTypeList() {
        return userInfoDataServiceTypeGroupArrayGroupServiceTypeList;
    }

    public void setUserInfoDataServiceTypeGroupArrayGroupServiceTypeList(List<UserInfoDataServiceTypeGroupArrayGroupServiceType> userInfoDataServiceTypeGroupArrayGroupServiceTypeList) {
        this.userInfoDataServiceTypeGroupArrayGroupServiceTypeList = userInfoDataServiceTypeGroupArrayGroupServiceTypeList;
    }


}
