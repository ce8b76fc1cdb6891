/*
 * Defines the integer codes the app uses to tell request outcomes apart. 400 to 500 mirror HTTP
 * error statuses, 600 marks a timeout, and 299 asks for an error message to be shown. 300 and 301
 * mark a return from a detail page, and the run from 601 upward gives each module request its own
 * code. All values are compile-time constants that the compiler copies into callers, so
 * renumbering one means rebuilding every class that compares against it.
 */
package net;

/**
 * Plain holder of static int codes with no state or behaviour; nothing needs to create an
 * instance.
 */
public class ConstantUtils {
    /**
     * -------------------------------------------------------------------------
     * 层级 协议定义
     */
    // 定义发送http请求异常的返回码
    public static final int ERROR_CODE_400 = 400;
    /**
     * 401 and 404 match the HTTP statuses of the same numbers, so a response status can be
     * compared against these directly.
     */
    public static final int ERROR_CODE_401 = 401;
    public static final int ERROR_CODE_404 = 404;
    public static final int ERROR_CODE_500 = 500;
    /**
     * HTTP status codes run from 100 to 599, so 600 can stand for a timeout without ever matching
     * a status a server really returned.
     */
    public static final int ERROR_CODE_TIMEOUT = 600;

    // 取值
    public static final int ERROR_MSG = 299; // 弹出错误提示语


    // 取值报价详情
    public static final int WAIT_PRICE_FROM_DETAIL_RESULT = 300; // 待抢单详情返回页面
    /**
     * 300 pairs with this 301: the first marks a return from the waiting-for-bid detail page, the
     * second a return from the waiting-for-appointment detail page.
     */
    public static final int PRICE_ORDER_FROM_DETAIL_RESULT = 301; // 待预约详情返回页面

    /**
     * 定义具体模块传递的返回码
     */
    // 验证码
    public static final int REQUEST_VERIFYCODE_BY_MESSGE = 601; // 请求短信验证码
    // 注册
    public static final int REGISTER_SUCESS = 602; // 注册成功
    //登陆
    public static final int LOGIN_USER = 603;   // 登陆成功
    //重置
    public static final int RESET_USER_PWD = 604;  // 重置用户密码
    //头像
    public static final int UPLOAD_USER_AVATAR  = 605;  // 用户上传头像
    /**
     * Failure counterpart of 605, so success and failure of the avatar upload arrive as two
     * separate codes.
     */
    public static final int UPLOAD_USER_AVATAR_FAIL  = 606;  // 用户上传头像失败
    // 用户信息
    public static final int REQUEST_USERINFORMATION_DATA = 607; // 获取初始化信息
    // 未抢单
    public static final int WAIT_OFFER_COUNT = 608;   // 获取未抢单数量

    // 获取alltag列表
    public static final int REQUEST_ORDER_DATA = 609; // 获取订单列表信息



    public static final int REQUEST_BANNER = 609;           // banner信息
    /**
     * 610 through 613 form a consecutive block, one code per list status tab: collection, deal
     * success, closed and after-sale.
     */
    public static final int REQUEST_ORDER_DATA_SHOUKUAN = 610; // 收款的切换状态
    public static final int REQUEST_ORDER_DATA_DEAL_SUCCESS = 611; // 交易成功的切换状态
    // 悬挂item的已关闭
    public static final int REQUEST_ORDER_DATA_DEAL_CLOSE = 612; // 已关闭的切换状态
    // 售后的列表获取
    public static final int REQUEST_ORDER_DATA_REFUND = 613; // 售后的切换状态
    // 消息
    public static final int REQUEST_ORDER_LIST_MSG = 614; // 订单消息列表
    /**
     * Order messages (614) and system messages (615) get separate codes so each result fills only
     * its own list.
     */
    public static final int REQUEST_SYSTEM_LIST_MSG = 615; // 系统消息列表

    // 上传图片
    public static final int UPLOAD_FEEDBACK_IMAGE1 = 616; // 上传第一张图片
    /**
     * 616, 617 and 618 each stand for one image slot, so an upload result can be matched to the
     * slot it belongs to.
     */
    public static final int UPLOAD_FEEDBACK_IMAGE2 = 617; // 上传第二张图片
    public static final int UPLOAD_FEEDBACK_IMAGE3 = 618; // 上传第三张图片

    // 提交反馈意见
    public static final int SUBMIT_FEEDBACK = 619;

    // 历史反馈
    public static final int HISTORY_FEEDBACK = 620;

    // 获取用户评论
    public static final int COMMENT_ALL = 621;      // 获取全部评论
    /**
     * 621 to 624 select the comment filter: all, good, medium and bad.
     */
    public static final int COMMENT_GOOD = 622;     // 获取好评
    public static final int COMMENT_GENERAL = 623;  // 获取中评
    public static final int COMMENT_BAD = 624;      // 获取差评
    /**
     * 625 starts a reply, while 626 is the code for the reply request itself.
     */
    public static final int COMMENT_RESPONSE = 625; // 进行回复
    public static final int REPLY_FOR_COMMENT = 626; // 回复评论


    // 获取完工拍摄图片数据
    public static final int WORK_DONE_IMAGE = 627; // 完工拍摄图片

    // 获取初始化报价记录
    public static final int PRICE_RECORD = 628; // 获取报价记录
    /**
     * 629 is the waiting-for-bid list, and 630 is the detail of one entry from that list.
     */
    public static final int REQUEST_WAIT_TASK = 629; // 获取等待抢单的数据
    public static final int REQUEST_WAIT_DETAIL = 630; // 获取等待抢单详情页面数据

    // 提交报价
    public static final int SUBMIT_PRICE = 631; // 提交报价信息

    // 提交待反馈信息
    public static final int SUBMIT_WAIT_FEEDBACK = 632; // 提交抢单记录
    /**
     * 633 covers the invitation itself, and 634 covers loading the merchants behind it.
     */
    public static final int ROB_BUSINESS = 633; // 邀请抢单
    public static final int ROB_BUSINESS_GET_BUSINESS = 634; // 获取邀请抢单的商家

    // 根据手机号或者订单编号搜索订单
    public static final int SEARCH_ORDER_BY_TYPE= 635; // 根据手机号或者订单号搜索

    // 登出用户
    public static final int LOGIN_OUT= 636; // 登出用户
    // 根据状态获取订单列表
    public static final int REQUEST_ALL_ORDER_DATA = 637; // 获取首页订单列表
    // 根据订单号获取首页详情
    public static final int REQUEST_DETAIL_BY_ORDERS_SN = 638; // 根据订单号获取首页详情
    // 上传客户完工图片
    public static final int UPLOAD_FEEDBACK_IMAGE4 = 639;
    /**
     * 639 to 641 continue the image-slot series from 616 to 618, for the fourth, fifth and sixth
     * completion photos.
     */
    public static final int UPLOAD_FEEDBACK_IMAGE5 = 640;
    public static final int UPLOAD_FEEDBACK_IMAGE6 = 641;
    // 上传完工图片
    public static final int UPLOAD_DONE_PIC = 642;
    // 开始服务
    public static final int BEGIN_SERVICE = 643;
    // 售后消息列表
    public static final int REFUND_DETAIL = 644; // 对应refund/info
    // 协商历史
    public static final int NEGOTIATE_HISTORY = 645; // 协商历史

    // 获取用户的工作状态
    public static final int  USER_WORK_STATUS = 646;// 获取用户的工作状态

    // 获取业务圈的列表
    public static final int REQUEST_BUSINESS_CIRCLE = 647;// 获取业务圈的列表

    // 获取配送圈的列表
    public static final int REQUEST_DELIVERY_AREA = 648;// 获取配送圈的列表
    // 获取省份列的列表
    public static final int SELECT_CITY_LIST = 649;// 获取省份列表

    // 判断师傅是否在业务新上
    public static final int BUSINESS_AREA_VERIFICATION = 650;// 判断师傅是否在业务新上
    // 实名认证
    public static final int REAL_NAME_APPROVE = 651;// 实名认证
    // 请求审批数据
    public static final int REQUEST_APPROVE_INFORMATION = 652;// 请求审批数据

    // 获取师傅的服务范围
    public static final int REQUEST_MASTER_SERVICE_CATEGORY = 653;// 获取师傅的服务范围
    // 提交师傅的服务范围
    public static final int SUBMIT_MASTER_SERVICE_CATEGORY = 654;// 提交师傅的服务范围

    // 获取车类型
    public static final int REQUEST_CAR_INFO = 655;// 获取车辆信息
    // 提交车辆型号
    public static final int UPLOAD_CAR_INFO = 656;// 上传车辆信息

    // 上传图片信息
    public static final int UPLOAD_IMAGE = 657;

    // 提交出售配件
    public static final int REQUEST_STORE_CONFIG = 658;

    // 设置库房
    public static final int UPLOAD_STORE_INFO  = 659;

    // 保证金的交易状态
    public static final int REQUEST_DEPOSIT_DATA = 660;
    // 缴纳保证金
    public static final int PAY_DEPOSIT = 661;

    // 提现保证金
    public static final int WITH_DRAW_DEPOSIT = 662;

    // 开通第一个支付密码
    public static final int SET_ALIPAY_PWD = 664;

    // 开通第二个支付密码
    public static final int SET_DOUBLE_ALIPAY_PWD = 665;
    // 绑定支付宝账号
    public static final int BIND_ALIPAY_ACCOUNT = 663;

    // 获取账户信息
    public static final int REQUEST_MONEY = 666;

    // 经营分析
    public static final int MANAGE_ANALYZE = 667;

    // 修改登录密码
    public static final int MODIFY_LOGIN_PWD = 668;

    // 更改手机号
    public static final int CHANGE_NOTICE_MOBILE = 669;

    // 更改师傅信息描述
    public static final int MODIFY_ME_DESC = 670;

    // 投诉记录
    public static final int COMPLAINT_RECORD = 671;
    // 投诉详情
    public static final int COMPLAINT_RECORD_DETAIL = 672;

    // 版本检测
    public static final int CHECK_VERSION = 673;

    // 绑定推送ID
    public static final int BIND_PUSH = 674;

    //设置消息推送
    public static final int SET_PUSH_MSG_TYPE = 675;

    // 获取红包
    public static final int REQUEST_RED_PACKAGE = 676;

    // 调用上拉红包接口
    public static final int PULL_DOWN_RED = 677;

    //对于无法使用红包的状态进行显示
    public static final int NO_RED_LIST = 678;
    //获取用户钱包信息
    public static final int WALLET_DETAIL = 679;
    //获取用户资金
    public static final int WALLET_DEAL = 680;
    //获取最近5个月的数据
    public static final int FIVE_MONTH_DATA = 681;
    //获取哪月的数据
    public static final int BILL_BY_MONTH = 682;
    //解绑支付宝
    public static final int UNBIND_ALIPAY = 683;
    //优惠券分享
    public static final int COUPON_SHARE = 684;
    // 更改描述
    public static final int UPDATE_MASTER_INFO = 685;
    // 添加履约单
    public static final int ADD_EXPERIENCE = 686;
    // 获取履约单
    public static final int EXPERIENCE_LIST = 687;
    // 删除履约单
    public static final int DEL_EXPERIENCE = 688;
    // 获取所有订单的个数
    public static final int ORDER_COUNT = 689;
    // 前往面试接口
    public static final int AWAIT_SUBSCRIBE = 690;
    // 取货
    public static final int PICK_UP_GOODS = 691;
    // 等待上门
    public static final int AWAIT_VISIT = 692;
    // 全部订单的时间轴
    public static final int ORDER_TIME_SHAFT = 693;

    // 获取老板头像列表
    public static final int INVITE_MASTER_LIST = 694;

    // 邀请师傅抢单
    public static final int INVITE_MASTER_SEND_ORDERS = 695;
    // 师傅面试
    public static final int CONFIRM_SUBSCRIBE = 696;
    // 面试签到
    public static final int VISIT_SIGN_IN = 697;
    // 顾客验收
    public static final int CLIENT_INSPECTION = 698;
    // 我的任务
    public static final int MY_TASK = 699;
    // 城市
    public static final int CITY_LIST = 700;
    //获取未读消息数
    public static final int UNREAD_MSG_COUNT = 700;

    //未登录状态的分享
    public static final int PUBLIC_SHARE= 701; // 未登录状态的分享
    /**
     * 701 to 705 cover actions available without logging in: sharing, red packets, opening a web
     * page, checking for an update and jumping to a page.
     */
    public static final int PUBLIC_RED = 702; // 未登录状态获取红包
    public static final int PUBLIC_VISIT_WEB = 703; // 访问H5
    public static final int PUBLIC_UPDATE_APP = 704; // 检测更新
    //跳转到某一个页面
    public static final int PUBLIC_JUMP_PAGE = 705; // 跳转页面
    //调用同意退款
    public static final int AGREE_REFUND = 706;
    //拒绝退款
    public static final int REFUSE_REFUND = 707;
    //上传取件图片
    public static final int UPLOAD_PICK_UP_PIC = 708;
    //团队管理
    public static final int TEAM_MANAGER_LIST = 709;
    //删除师傅
    public static final int TEAM_MANAGER_DEL = 710;
    //获取邀请码
    public static final int TEAM_INVITE_CODE = 711;
    //添加师傅邀请码
    public static final int TEAM_ADD_MASTER = 712;
    //申请提现保证金
    public static final int BACK_DEPOSIT_MONEY=713;
    //查看所需要传的第四步图片
    public static final int NO_UPDATE_PICK_UP_IMAGE=714;
    //补传取件图片
    public static final int REPAIR_PICK_UP_PIC=715;
    //分享成功后领取红包
    public static final int SHARE_BACK_TO_RED=716;
}
