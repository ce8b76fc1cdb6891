/*
 * Serializable holder for one invite entry: an employee user id, a name and a mobile number, all
 * strings. Because the id stays a string, no numeric parsing or range applies to it here.
 */
package bean.orders_center.invite_master;

import java.io.Serializable;

public class InviteMasterDataData implements Serializable {
    private String employee_user_id;
    private String name;
    private String mobile;

    public String getEmployee_user_id() {
        return employee_user_id;
    }

    public void setEmployee_user_id(String employee_user_id) {
        this.employee_user_id = employee_user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
