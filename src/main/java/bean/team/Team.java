/*
 * Wraps the team page data in one field, which is null until set.
 */
package bean.team;

import java.io.Serializable;

/**
 * Reply of the team list.
 */
public class Team implements Serializable {
    private TeamData data;

    public TeamData getData() {
        return data;
    }

    public void setData(TeamData data) {
        this.data = data;
    }
}
