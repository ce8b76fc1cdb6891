/*
 * Holds the popup part of an invitation reply, which is a type string plus the popup's data
 * object.
 */
package bean.rob_business.rob_business_get_red_package;

import java.io.Serializable;

/**
 * The red packet popup given for an invitation.
 */
public class RobGetRedPackageDataNotify implements Serializable {
    /**
     * The type is kept as raw text, and this class does not decide what each value means.
     */
    private String type;
    /**
     * This stays null when the reply has no popup data, so check it before reading from it.
     */
    private RobGetRedPackageDataNotifyData data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RobGetRedPackageDataNotifyData getData() {
        return data;
    }

    public void setData(RobGetRedPackageDataNotifyData data) {
        this.data = data;
    }
}
