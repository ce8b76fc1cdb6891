/*
 * Holds an entry's id, text and creation time as strings plus its list of image objects, each with
 * a medium and an original URL; there is no logic beyond getters and setters.
 */
package bean.praise.experience;

import java.io.Serializable;
import java.util.List;

/**
 * One experience entry: its text, time and images.
 */
public class ExperienceDataData implements Serializable {
    /**
     * The id stays a string, so no numeric parsing or range applies to it here.
     */
    private String id;
    private String desc;
    private String create_time;
    private List<ExperienceDataDataImage> image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<ExperienceDataDataImage> getImage() {
        return image;
    }

    public void setImage(List<ExperienceDataDataImage> image) {
        this.image = image;
    }
}
