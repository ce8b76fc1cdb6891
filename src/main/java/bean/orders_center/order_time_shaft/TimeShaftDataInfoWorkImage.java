/*
 * Serializable holder for one medium image URL string, with a plain getter and setter only.
 */
package bean.orders_center.order_time_shaft;

import java.io.Serializable;

public class TimeShaftDataInfoWorkImage implements Serializable {
    private String medium_url;

    public String getMedium_url() {
        return medium_url;
    }

    public void setMedium_url(String medium_url) {
        this.medium_url = medium_url;
    }
}
