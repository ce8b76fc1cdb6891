/*
 * Holds one area reference behind a getter and setter. It is null until setArea runs, and the
 * object passed in is stored, not copied.
 */
package bean.team;

import java.io.Serializable;

public class TeamDataDataServiceArea implements Serializable {
    private TeamDataDataServiceAreaArea area;

    public TeamDataDataServiceAreaArea getArea() {
        return area;
    }

    public void setArea(TeamDataDataServiceAreaArea area) {
        this.area = area;
    }
}
