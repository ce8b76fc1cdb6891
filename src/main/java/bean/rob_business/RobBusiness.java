/*
 * Wraps the invitation page data in a single field, which stays null until it is set.
 */
package bean.rob_business;

import java.io.Serializable;

/**
 * Reply of the invitation page query.
 */
public class RobBusiness implements Serializable {
    private RobBusinessData data;

    public RobBusinessData getData() {
        return data;
    }

    public void setData(RobBusinessData data) {
        this.data = data;
    }
}
