package bean.rob_business.rob_business_get_red_package;

import java.io.Serializable;

/**
 * Reply of an invitation; its data may carry a red packet.
 */
public class RobGetRedPackage implements Serializable {
    /**
     * The status is text.
     */
    private String status;
    /**
     * Null until set, so check it before looking for a red packet.
     */
    private RobGetRedPackageData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RobGetRedPackageData getData() {
        return data;
    }

    public void setData(RobGetRedPackageData data) {
        this.data = data;
    }
}
