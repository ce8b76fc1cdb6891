/*
 * Holds the counts of good, medium and bad appraisals, of replies and a total, all as strings with
 * no parsing or checks.
 */
package bean.praise;

import java.io.Serializable;

public class PraiseDataAmount implements Serializable{
    private String good_appraise;//	好评数
    private String medium_appraise;//	中评数
    private String bad_appraise;//	差评数
    private String reply;//	回复数
    /**
     * Stored on its own rather than summed from the three counts above, so it can disagree with
     * them: counts of 3, 1 and 0 do not force a total of 4 here.
     */
    private String total_apprise;//	总评数

    public String getGood_appraise() {
        return good_appraise;
    }

    public void setGood_appraise(String good_appraise) {
        this.good_appraise = good_appraise;
    }

    public String getMedium_appraise() {
        return medium_appraise;
    }

    public void setMedium_appraise(String medium_appraise) {
        this.medium_appraise = medium_appraise;
    }

    public String getBad_appraise() {
        return bad_appraise;
    }

    public void setBad_appraise(String bad_appraise) {
        this.bad_appraise = bad_appraise;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getTotal_apprise() {
        return total_apprise;
    }

    public void setTotal_apprise(String total_apprise) {
        this.total_apprise = total_apprise;
    }
}
