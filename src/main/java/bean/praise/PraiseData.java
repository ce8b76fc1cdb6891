/*
 * Pairs a list part with a PraiseDataAmount of appraisal counts; both are independent references
 * that stay null until set.
 */
package bean.praise;

import java.io.Serializable;

public class PraiseData implements Serializable{
    private PraiseDataList list;
    private PraiseDataAmount amount;

    public PraiseDataList getList() {
        return list;
    }

    public void setList(PraiseDataList list) {
        this.list = list;
    }

    public PraiseDataAmount getAmount() {
        return amount;
    }

    public void setAmount(PraiseDataAmount amount) {
        this.amount = amount;
    }
}
