/*
 * Holds one team member's details, which are two ids, an avatar address, a name, an intro, a score
 * and the areas the member serves. Each field is plain data with no checks, so unset values stay
 * null.
 */
package bean.team;

import java.io.Serializable;
import java.util.List;

/**
 * One team member.
 */
public class TeamDataData implements Serializable {
    /**
     * Two separate ids are kept side by side, and this class does not relate them, so use the one
     * the target call expects.
     */
    private String id;
    private String employee_user_id;
    private String avatar;
    private String name;
    private String intro;
    /**
     * The score is text, so parse it before doing any arithmetic or sorting by number.
     */
    private String total_score;
    /**
     * A member can serve several areas, so this is a list, and it is null when the list is absent.
     */
    private List<TeamDataDataServiceArea> service_area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployee_user_id() {
        return employee_user_id;
    }

    public void setEmployee_user_id(String employee_user_id) {
        this.employee_user_id = employee_user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public List<TeamDataDataServiceArea> getService_area() {
        return service_area;
    }

    public void setService_area(List<TeamDataDataServiceArea> service_area) {
        this.service_area = service_area;
    }
}
