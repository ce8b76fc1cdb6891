/*
 * Holds every part of a review as strings or nested objects, with plain getters and setters and no
 * logic. The scores are all strings, so a caller parses them before any arithmetic.
 */
package bean.praise;

import java.io.Serializable;

/**
 * One review of an order, with the scores given, the customer who wrote it and the master's reply.
 */
public class PraiseDataListData implements Serializable {
    private String orders_sn;
    private String describe;
    /**
     * Create time is kept as raw text; no date parsing or ordering happens in this class.
     */
    private String create_time;
    private String attitude;
    private String quality;
    private String speed;
    /**
     * Stored as given, not computed: with attitude 5, quality 4 and speed 3 this holds whatever
     * was set, which is 4 only if set so.
     */
    private String average;
    private PraiseDataListDataFromUser from_user;
    /**
     * Null until setReply runs, so a reader checks it before calling getDescribe on it.
     */
    private PraiseDataListDataReply reply;
    /**
     * The nested order object is set separately from orders_sn, and nothing checks that the two
     * refer to the same order.
     */
    private PraiseDataListDataOrders orders;

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public PraiseDataListDataFromUser getFrom_user() {
        return from_user;
    }

    public void setFrom_user(PraiseDataListDataFromUser from_user) {
        this.from_user = from_user;
    }

    public PraiseDataListDataReply getReply() {
        return reply;
    }

    public void setReply(PraiseDataListDataReply reply) {
        this.reply = reply;
    }

    public PraiseDataListDataOrders getOrders() {
        return orders;
    }

    public void setOrders(PraiseDataListDataOrders orders) {
        this.orders = orders;
    }
}
