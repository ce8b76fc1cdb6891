/*
 * Holds one skill's display name string; the getter returns null if the setter never ran.
 */
package bean.realname_approve.service_category;

import java.io.Serializable;

/**
 * Name of a skill.
 */
public class ServiceCategoryDataSkillSkill implements Serializable {
    private String skill_name;

    public String getSkill_name() {
        return skill_name;
    }

    public void setSkill_name(String skill_name) {
        this.skill_name = skill_name;
    }
}
