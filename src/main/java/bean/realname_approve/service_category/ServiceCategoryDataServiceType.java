/*
 * Groups the skills under one service type's name. The list is stored by reference and stays null
 * until setSkill runs.
 */
package bean.realname_approve.service_category;

import java.io.Serializable;
import java.util.List;

/**
 * A service type and its skills.
 */
public class ServiceCategoryDataServiceType implements Serializable {
    private String type_name;
    /**
     * Check for null before iterating; an empty list and an unset list are different states here.
     */
    private List<ServiceCategoryDataSkill> skill;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<ServiceCategoryDataSkill> getSkill() {
        return skill;
    }

    public void setSkill(List<ServiceCategoryDataSkill> skill) {
        this.skill = skill;
    }
}
