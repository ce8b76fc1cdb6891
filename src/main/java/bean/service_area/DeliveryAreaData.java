/*
 * Describes one district by its id, its short display name and a local selection flag.
 */
package bean.service_area;

import java.io.Serializable;

/**
 * One district; item_pitch_flag is the screen's own mark of a chosen district.
 */
public class DeliveryAreaData implements Serializable {
    /**
     * The id is kept as text, so compare ids with equals and not ==.
     */
    private String id;
    private String short_name;
    /**
     * A boolean defaults to false, so every district starts unchosen until the setter marks it.
     */
    private boolean item_pitch_flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public boolean getItem_pitch_flag() {
        return item_pitch_flag;
    }

    public void setItem_pitch_flag(boolean item_pitch_flag) {
        this.item_pitch_flag = item_pitch_flag;
    }
}
