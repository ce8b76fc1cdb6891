/*
 * Holds a user's avatar and name as two Strings, each null until its setter runs; neither is
 * validated.
 */
package bean.negotiate;

import java.io.Serializable;

public class NegotiateDataDataUserId implements Serializable {
    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
