/*
 * Holds one medium_url String for a feedback attachment; it is null until setMedium_url stores a
 * value.
 */
package bean.feedback;

import java.io.Serializable;

public class FeedBackHistoryDataDataFileBelongFile implements Serializable {
    private String medium_url;

    public String getMedium_url() {
        return medium_url;
    }

    public void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }
}
