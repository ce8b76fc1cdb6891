/*
 * Carries one order's details for the time shaft: prices and numbers as strings, two image lists,
 * a nested order-status object and several text fields. Every method is a plain getter or setter
 * with no checks, so any field may be null and no value is parsed or validated here.
 */
package bean.orders_center.order_time_shaft;

import java.io.Serializable;
import java.util.List;

public class TimeShaftDataInfo implements Serializable {
    /**
     * Kept as text, so any arithmetic needs the caller to parse it and to handle null or a
     * malformed value first.
     */
    private String artisan_price;//满意单需要用到的基本价格
    /**
     * Both image lists are stored by reference; a null list and an empty one stay distinct states
     * that this class never merges.
     */
    private List<TimeShaftDataInfoWorkImage> work_image;//收款单张照片列表
    private List<TimeShaftDataInfoPickImage> pick_image;//合同单图片列表
    private TimeShaftDataInfoOrdersStatus orders_status;//订单状态
    private String notice_number;//通知单号
    private String offer_number;
    /**
     * Not derived from artisan_price or any other field; each setter changes only its own field,
     * so nothing here keeps the prices consistent.
     */
    private String total_price;//订单总价
    private String close_reason;//取消
    private String agreed_time;//合同单上时间

    public String getArtisan_price() {
        return artisan_price;
    }

    public void setArtisan_price(String artisan_price) {
        this.artisan_price = artisan_price;
    }

    public List<TimeShaftDataInfoWorkImage> getWork_image() {
        return work_image;
    }

    public void setWork_image(List<TimeShaftDataInfoWorkImage> work_image) {
        this.work_image = work_image;
    }

    public List<TimeShaftDataInfoPickImage> getPick_image() {
        return pick_image;
    }

    public void setPick_image(List<TimeShaftDataInfoPickImage> pick_image) {
        this.pick_image = pick_image;
    }

    public TimeShaftDataInfoOrdersStatus getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(TimeShaftDataInfoOrdersStatus orders_status) {
        this.orders_status = orders_status;
    }

    public String getNotice_number() {
        return notice_number;
    }

    public void setNotice_number(String notice_number) {
        this.notice_number = notice_number;
    }

    public String getOffer_number() {
        return offer_number;
    }

    public void setOffer_number(String offer_number) {
        this.offer_number = offer_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getClose_reason() {
        return close_reason;
    }

    public void setClose_reason(String close_reason) {
        this.close_reason = close_reason;
    }

    public String getAgreed_time() {
        return agreed_time;
    }

    public void setAgreed_time(String agreed_time) {
        this.agreed_time = agreed_time;
    }
}
