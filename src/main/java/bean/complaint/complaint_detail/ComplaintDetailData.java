/*
 * Serializable record of one complaint: status, order serial, reason and creation time as plain
 * strings, plus an order summary and a list of images. Every member is a bare field with a getter
 * and setter, so nothing is parsed, checked or defaulted, and unset members read as null.
 */
package bean.complaint.complaint_detail;

import java.io.Serializable;
import java.util.List;

public class ComplaintDetailData implements Serializable {
    private String complaint_status;
    private String orders_sn;
    private String reason;
    private String create_time;
    private ComplaintDetailDataOrders orders;
    private List<ComplaintDetailDataImages> images;

    public String getComplaint_status() {
        return complaint_status;
    }

    public void setComplaint_status(String complaint_status) {
        this.complaint_status = complaint_status;
    }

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public ComplaintDetailDataOrders getOrders() {
        return orders;
    }

    public void setOrders(ComplaintDetailDataOrders orders) {
        this.orders = orders;
    }

    public List<ComplaintDetailDataImages> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getImages.
     */
    public void setImages(List<ComplaintDetailDataImages> images) {
        this.images = images;
    }
}
