/*
 * Carries two strings, employee_user_id and auth_code, through plain accessors. Values are stored
 * and returned unchanged with no format check, so empty or null strings pass straight through.
 */
package bean.team;

import java.io.Serializable;

public class TeamInviteCodeData implements Serializable {


    private String employee_user_id;
    private String auth_code;

    public String getEmployee_user_id() {
        return employee_user_id;
    }

    public void setEmployee_user_id(String employee_user_id) {
        this.employee_user_id = employee_user_id;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
