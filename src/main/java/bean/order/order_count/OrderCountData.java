package bean.order.order_count;

import java.io.Serializable;

/**
 * Holds one order count for one order status; both values are kept as strings exactly as received,
 * so callers must parse num before any arithmetic.
 */
public class OrderCountData implements Serializable {
    /**
     * Null when the field is absent from the response.
     */
    private String num;//订单数量
    //100  待调度  110 待施工  200 待审核  201开始闪投   202闪投结束  204取消  205退款  296已调度  400 待评价  401 竞拍  600 待付款  601 待付尾款  602部分付款  700 待付
    //800已付款  900 结束收单
    private String orders_status;//订单状态，0关闭（未结束）   204取消  296已调度  600待付款  601 待付尾款 602 部分付款 700待付

    public String getOrders_status() {
        return orders_status;
    }

    public void setOrders_status(String orders_status) {
        this.orders_status = orders_status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
