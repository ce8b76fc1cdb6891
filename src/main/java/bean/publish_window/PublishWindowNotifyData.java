/*
 * Serves both popup kinds in one flat holder. Share popups read the title, image, content, url,
 * share_image and share_way fields, and red packet popups read money and red_packet. A field the
 * reply does not carry stays null, so each reader checks the one it needs.
 */
package bean.publish_window;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a popup: share texts and links, or the red packet amount.
 */
public class PublishWindowNotifyData implements Serializable {
    /**
     * This second type string sits inside the content and is separate from the type of the
     * enclosing notify object.
     */
    private String type;
    private String title;
    private String image;
    private String content;
    private String url;
    private String share_image;
    private String tips;
    /**
     * Kept as text, so it must be parsed before any arithmetic or comparison; for example "5.00"
     * becomes a number only after parsing.
     */
    private String money;
    private String red_packet;
    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * the getter.
     */
    private List<String> share_way;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(String red_packet) {
        this.red_packet = red_packet;
    }

    public List<String> getShare_way() {
        return share_way;
    }

    public void setShare_way(List<String> share_way) {
        this.share_way = share_way;
    }
}
