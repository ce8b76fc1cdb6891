/*
 * Holds the background image address as one string, which stays null until set and is not checked
 * here.
 */
package bean.rob_business;

import java.io.Serializable;

/**
 * Background image of the invitation page.
 */
public class RobBusinessDataBackground implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
