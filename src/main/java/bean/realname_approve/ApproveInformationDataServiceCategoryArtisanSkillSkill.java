package bean.realname_approve;

import java.io.Serializable;

/**
 * Skill object of a chosen skill; no field of it is read.
 */
public class ApproveInformationDataServiceCategoryArtisanSkillSkill implements Serializable {
}
