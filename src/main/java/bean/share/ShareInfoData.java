/*
 * Holds the four strings a share needs (title, body text, image address and target link), each of
 * which is null until set.
 */
package bean.share;

import java.io.Serializable;

/**
 * What the share shows: title, text, image and link.
 */
public class ShareInfoData implements Serializable {
    /**
     * None of the four values is checked here, so a caller building a share has to handle a null
     * or empty image or url itself.
     */
    private String title;
    private String content;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
