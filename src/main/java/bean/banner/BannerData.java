/*
 * Serializable record of five strings (id, title, type, image and link), each with a plain getter
 * and setter.
 */
package bean.banner;

import java.io.Serializable;

public class BannerData implements Serializable {
    private String id;
    private String title;
    private String type;
    private String image;
    /**
     * Values are kept exactly as set; nothing here parses or checks them, so any of them may be
     * null.
     */
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
