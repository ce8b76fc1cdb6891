/*
 * Holds a month and a year as two separate Strings; callers must combine them into a date
 * themselves.
 */
package bean.mine_wallet;

import java.io.Serializable;

public class MonthBillDataBean implements Serializable {
    private String month;
    private String year;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
