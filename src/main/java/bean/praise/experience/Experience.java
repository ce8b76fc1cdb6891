/*
 * Wraps one ExperienceData object; getData returns null until setData stores one, and there is no
 * other state.
 */
package bean.praise.experience;

import java.io.Serializable;

/**
 * Reply of the experience list query.
 */
public class Experience implements Serializable {
    private ExperienceData data;

    public ExperienceData getData() {
        return data;
    }

    public void setData(ExperienceData data) {
        this.data = data;
    }
}
