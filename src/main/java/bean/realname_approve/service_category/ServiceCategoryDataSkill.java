/*
 * Holds one skill entry: four String ids, a nested skill object and a boolean selection flag, each
 * behind a getter and setter with no validation. The ids are only stored, and nothing here checks
 * or derives one from another.
 */
package bean.realname_approve.service_category;

import java.io.Serializable;

public class ServiceCategoryDataSkill implements Serializable{

    private String id;
    private String service_category_id;  // 服务分组ID
    private String service_type_id;      // 服务行业ID  001001003
    private String skill_id;             // 工艺ID 001001003012
    /**
     * A primitive, so it starts false and cannot be null; the toggle state lives in this object,
     * so every holder of the same instance sees a change made through setItem_pitch_flag.
     */
    private boolean item_pitch_flag;     // 记录item toggle
    private ServiceCategoryDataSkillSkill skill;          // 具体工艺

    public boolean getItem_pitch_flag() {
        return item_pitch_flag;
    }

    public void setItem_pitch_flag(boolean item_pitch_flag) {
        this.item_pitch_flag = item_pitch_flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService_category_id() {
        return service_category_id;
    }

    public void setService_category_id(String service_category_id) {
        this.service_category_id = service_category_id;
    }

    public String getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(String service_type_id) {
        this.service_type_id = service_type_id;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public ServiceCategoryDataSkillSkill getSkill() {
        return skill;
    }

    public void setSkill(ServiceCategoryDataSkillSkill skill) {
        this.skill = skill;
    }
}
