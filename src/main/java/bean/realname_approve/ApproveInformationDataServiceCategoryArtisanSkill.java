/*
 * Links an artisan to one skill by id, with the nested skill and skill-type objects and a boolean
 * flag. The flag is the only primitive field here, so it defaults to false rather than null, and
 * two getters read it.
 */
package bean.realname_approve;

import java.io.Serializable;

public class ApproveInformationDataServiceCategoryArtisanSkill implements Serializable{

    private String artisan_id;
    private String skill_id;
    /**
     * Being a primitive boolean, this starts false and can never be null, unlike every other field
     * in this class.
     */
    private boolean item_pitch_flag;
    private ApproveInformationDataServiceCategoryArtisanSkillSkill skill;
    private ApproveInformationDataServiceCategoryArtisanSkillSkillType skill_type;

    /**
     * isItem_pitch_flag and getItem_pitch_flag return the same field; both stay in sync because
     * they share one value and setItem_pitch_flag writes it.
     */
    public boolean isItem_pitch_flag() {
        return item_pitch_flag;
    }

    public ApproveInformationDataServiceCategoryArtisanSkillSkillType getSkill_type() {
        return skill_type;
    }

    public void setSkill_type(ApproveInformationDataServiceCategoryArtisanSkillSkillType skill_type) {
        this.skill_type = skill_type;
    }

    /**
     * This second getter for the same flag follows get-style naming; removing either one breaks
     * callers that use that name.
     */
    public boolean getItem_pitch_flag() {
        return item_pitch_flag;
    }

    public void setItem_pitch_flag(boolean item_pitch_flag) {
        this.item_pitch_flag = item_pitch_flag;
    }

    public String getArtisan_id() {
        return artisan_id;
    }

    public void setArtisan_id(String artisan_id) {
        this.artisan_id = artisan_id;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public ApproveInformationDataServiceCategoryArtisanSkillSkill getSkill() {
        return skill;
    }

    public void setSkill(ApproveInformationDataServiceCategoryArtisanSkillSkill skill) {
        this.skill = skill;
    }

}
