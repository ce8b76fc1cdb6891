package bean.team;

import java.io.Serializable;

/**
 * An area a team member serves.
 */
public class TeamDataDataServiceAreaArea implements Serializable {
    /**
     * The name is text and is null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
