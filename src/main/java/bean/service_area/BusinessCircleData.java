/*
 * Describes one business area by its id, its shown name and a local selection flag.
 */
package bean.service_area;

import java.io.Serializable;

/**
 * One business area; item_pitch_flag is the screen's own mark of a chosen area.
 */
public class BusinessCircleData implements Serializable {
    /**
     * The id is kept as text, so compare ids with equals.
     */
    private String id;
    private String name;
    /**
     * A boolean field defaults to false, so each area starts unchosen unless something sets the
     * flag.
     */
    private boolean item_pitch_flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getItem_pitch_flag() {
        return item_pitch_flag;
    }

    public void setItem_pitch_flag(boolean item_pitch_flag) {
        this.item_pitch_flag = item_pitch_flag;
    }
}
