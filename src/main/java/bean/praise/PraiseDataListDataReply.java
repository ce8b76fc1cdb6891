package bean.praise;

import java.io.Serializable;

/**
 * The master's reply to a review; null while the review has none.
 */
public class PraiseDataListDataReply implements Serializable {
    /**
     * This is the reply's only field; no other reply details are kept.
     */
    private String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
