/*
 * Holds one complaint record: plain String fields, a nested ComplaintDataDataOrders object and a
 * list of images. Each value starts null and changes only through its own setter. Each getter
 * returns the stored reference unchanged.
 */
package bean.complaint;

import java.io.Serializable;
import java.util.List;

public class ComplaintDataData implements Serializable {
    private String orders_sn;
    private String reason;
    private String complaint_status;
    private ComplaintDataDataOrders orders;
    private String create_time;
    /**
     * setImages keeps the caller's list reference, so later changes the caller makes to that list
     * show up here; the field is null until set.
     */
    private List<ComplaintDataDataImages> images;

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getComplaint_status() {
        return complaint_status;
    }

    public void setComplaint_status(String complaint_status) {
        this.complaint_status = complaint_status;
    }

    public ComplaintDataDataOrders getOrders() {
        return orders;
    }

    public void setOrders(ComplaintDataDataOrders orders) {
        this.orders = orders;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<ComplaintDataDataImages> getImages() {
        return images;
    }

    public void setImages(List<ComplaintDataDataImages> images) {
        this.images = images;
    }
}
