/*
 * Groups two text values, agreed_time and orders_sn, with two nested objects, county and
 * orders_status, each behind an unchecked getter and setter. Times and identifiers stay strings
 * with no parsing. Setters may run in any order, because no accessor reads another field. Any
 * field not yet set reads as null.
 */
package bean.task;

import java.io.Serializable;

public class MyTaskDataData implements Serializable {


    private String agreed_time;
    private String orders_sn;
    private MyTaskDataDataCounty county;
    private MyTaskDataDataOrdersStatus orders_status;

    public String getAgreed_time() {
        return agreed_time;
    }

    public void setAgreed_time(String agreed_time) {
        this.agreed_time = agreed_time;
    }

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public MyTaskDataDataCounty getCounty() {
        return county;
    }

    public void setCounty(MyTaskDataDataCounty county) {
        this.county = county;
    }

    public MyTaskDataDataOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(MyTaskDataDataOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }


}
