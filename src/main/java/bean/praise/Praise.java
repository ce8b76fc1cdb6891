package bean.praise;

import java.io.Serializable;

/**
 * Reply of the appraise query: the review list and the review counters.
 */
public class Praise implements Serializable {
    /**
     * Stays null until setData is called, so check it before reading any page.
     */
    private PraiseData data;

    public PraiseData getData() {
        return data;
    }

    public void setData(PraiseData data) {
        this.data = data;
    }
}
