/*
 * Holds the avatar as a single string, returned exactly as set, and null before the setter runs.
 */
package bean.praise;

import java.io.Serializable;

/**
 * The customer who wrote the review.
 */
public class PraiseDataListDataFromUser implements Serializable {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
