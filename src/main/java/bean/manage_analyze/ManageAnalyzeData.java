/*
 * Holds one row of figures: month, day and three counts (push_number, offer_number and
 * hire_number), each kept as a String.
 */
package bean.manage_analyze;

import java.io.Serializable;

public class ManageAnalyzeData implements Serializable {
    private String month;
    private String day;
    /**
     * The three counts are text, so sums or ratios need parsing first. For example, "12" + "3"
     * gives "123" unless the values are converted with Integer.parseInt.
     */
    private String push_number;
    private String offer_number;
    private String hire_number;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPush_number() {
        return push_number;
    }

    public void setPush_number(String push_number) {
        this.push_number = push_number;
    }

    public String getOffer_number() {
        return offer_number;
    }

    public void setOffer_number(String offer_number) {
        this.offer_number = offer_number;
    }

    public String getHire_number() {
        return hire_number;
    }

    public void setHire_number(String hire_number) {
        this.hire_number = hire_number;
    }
}
