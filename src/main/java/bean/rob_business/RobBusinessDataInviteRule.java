/*
 * Holds the rules image address as one string, and nothing here validates or loads it.
 */
package bean.rob_business;

import java.io.Serializable;

/**
 * Image with the invitation rules.
 */
public class RobBusinessDataInviteRule implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
