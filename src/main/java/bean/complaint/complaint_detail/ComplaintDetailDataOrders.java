/*
 * Serializable holder for an order's contact_name string, read and written through a plain getter
 * and setter with no checks.
 */
package bean.complaint.complaint_detail;

import java.io.Serializable;

public class ComplaintDetailDataOrders implements Serializable {
    private String contact_name;

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }
}
