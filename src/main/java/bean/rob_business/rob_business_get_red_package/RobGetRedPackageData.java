/*
 * Wraps a single notify reference that stays null until setNotify runs. The getter returns exactly
 * what was last set, unchecked.
 */
package bean.rob_business.rob_business_get_red_package;

import java.io.Serializable;

public class RobGetRedPackageData implements Serializable {


    private RobGetRedPackageDataNotify notify;

    public RobGetRedPackageDataNotify getNotify() {
        return notify;
    }

    public void setNotify(RobGetRedPackageDataNotify notify) {
        this.notify = notify;
    }





}
