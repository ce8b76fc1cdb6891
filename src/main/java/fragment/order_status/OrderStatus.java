package fragment.order_status;

/**
 * 显示工单的状态
 */
public class OrderStatus {
    /**
     * 待抢单
     */
    public static final String order_dai_que_ren_status="4";
    /**
     * 待预约
     */
    public static final String order_dai_yu_yue_status="7";
    /**
     * 待提货
     */
    public static final String order_dai_ti_huo_status="8";
    /**
     * 待上门
     */
    public static final String order_dai_shang_men_status="9";
    /**
     * 待完工
     */
    public static final String order_dai_wan_gong_status="3,6";
    /**
     * 交易成功
     */
    public static final String order_jiaoyi_chenggong="5";
    /**
     * 关闭
     */
    public static final String order_jiaoyi_guanbi="-1";

    /**
     * 退款
     */

    public static final String order_tui_kuan="refund";
}
