/*
 * Top-level wrapper whose only content is a FeedBackHistoryData under data, null until set.
 */
package bean.feedback;

import java.io.Serializable;

public class FeedBackHistory implements Serializable {
    private FeedBackHistoryData data;

    public FeedBackHistoryData getData() {
        return data;
    }

    public void setData(FeedBackHistoryData data) {
        this.data = data;
    }
}
