/*
 * Holds every server address the app calls as compile-time string constants, grouped by screen
 * area (login and sign-up, home orders and refunds, wallet, settings, bidding, shared, boss,
 * orders, feedback, web pages). Most are built as BASE_URL plus a path ending in a version
 * segment, so moving the host means editing BASE_URL once. The four web-page addresses at the end
 * spell the host in full and would not follow such a change. A few constants end in an open query
 * parameter, such as DELIVERY with "?pid=", BUSINESS_CIRCLE with "?area_id=", and USE_MANUAL and
 * MASTER_COMMUNITY with "?token=". Callers complete these by appending the value directly, with no
 * extra separator. Each path carries its own version, so REGISTER_USER, RESET_USER_PWD and
 * SUBMIT_PRICE can sit on 2.0 while the rest stay on 1.0.
 */
package net;

/**
 * Only static constants live here, so nothing is ever instantiated or shared at run time. BASE_URL
 * must stay declared above every constant that concatenates it, because Java rejects a simple-name
 * forward reference inside a static initializer. Each concatenation of constant strings is itself
 * a compile-time constant, so the compiler copies the finished text into every class that reads
 * it. After changing a value, those calling classes must be recompiled, or they keep the old
 * address.
 */
public class APIUrl {
    // 基础请求网址
    public static final String BASE_URL = "https://www.repair-service.example";//正式线上
    // 下载地址
    public static final String DOWNLOAD_URL = "http://down.repair-service.example/app/android/app.apk";
    // 检测版本更新
    public static final String CHECK_UPDATE = BASE_URL + "/getVersion";


    // 用户登录请求
    public static final String LOGIN_USER = BASE_URL + "/api/artisan/login/version/1.0";
    // 注册用户
    public static final String REGISTER_USER = BASE_URL + "/api/artisan/register/version/2.0";
    // 重置用户密码
    public static final String RESET_USER_PWD = BASE_URL + "/api/artisan/reset/version/2.0";
    // 登陆头像上传路径
    public static final String UPLOAD_USER_AVATAR = BASE_URL + "/api/artisan/img/version/1.0";
    // 获取app获取banner
    public static final String REQUEST_BANNER = BASE_URL + "/api/artisan/ad/home/version/1.0";
    // 请求车辆品牌
    public static final String REQUEST_CAR_INFO = BASE_URL + "/api/artisan/car_type/version/1.0";
    // 获取短信验证码
    public static final String REQUEST_VERIFY_CODE = BASE_URL + "/api/artisan/mobile/version/1.0?test=1";
    // 获取师傅服务类别
    public static final String REQUEST_SERVICE_CATEGORY = BASE_URL + "/api/artisan/skill_v2/query/version/1.0";
    // 提交师傅服务类别
    public static final String SUBMIT_SERVICE_CATEGORY = BASE_URL + "/api/artisan/settled/artisan_skill/version/1.0";
    // 师傅协议
    public static final String ENTER_AGREEMENT = BASE_URL + "/index/page/readme";
    // 重置密码
    public static final String RESET_PWD = BASE_URL + "/api/artisan/mobile/version/1.0";
    // 获取用户登录信息
    public static final String GET_USER_INFORMATION = BASE_URL + "/api/artisan/my_page/version/1.0";




//=======================================首页相关接口====================================================
    // 获取首页未抢单数量
    public static final String WAIT_OFFER_COUNT = BASE_URL + "/api/artisan/dispatch/waitOfferCount/version/1.0";
    // 根据状态获取订单
    public static final String REQUEST_ORDER_BY_STATUS = BASE_URL + "/api/artisan/orders/byStatus/version/1.0";
    // 根据状态获取退款
    public static final String REQUEST_ORDER_REFUND= BASE_URL + "/api/artisan/refund/byStatus/version/1.0";
    // 根据订单编号或者手机号搜索订单
    public static final String SEARCH_ORDER_BY_TYPE = BASE_URL + "/api/artisan/orders/byKeywords/version/1.0";
    // 获取订单详情接口合集
    public static final String QUERY_HOMEPAGE_ORDERS_DETAIL = BASE_URL + "/api/artisan/orders/info/version/1.0";
    // 师傅开始服务
    public static final String BEGIN_SERVICE = BASE_URL + "/api/artisan/orders/startService/version/1.0";
    // 上传工作完成后图片
    public static final String UPLOAD_DONE_PIC = BASE_URL + "/api/artisan/orders/uploadWorkedImages/version/1.0";
    // 获取完工图片
    public static final String WORK_DONE_IMAGE = BASE_URL + "/api/artisan/orders/workImages/version/1.0";
    // 上传取件图片
    public static final String UPLOAD_PICK_UP_PIC = BASE_URL + "/api/artisan/orders/uploadPickupImages/version/1.0";
    // 查看未上传的取件图片
    public static final String NO_UPDATE_PICK_UP_IMAGE = BASE_URL + "/api/artisan/orders/unUploadPickupImage/version/1.0";
    // 补传取件图片
    public static final String REPAIR_PICK_UP_PIC = BASE_URL + "/api/artisan/orders/supplementPickupImage/version/1.0";
    // 查看退款详情
    public static final String REFUND_DETAIL = BASE_URL + "/api/artisan/refund/info/version/1.0";
    // 同意退款
    public static final String AGREE_REFUND = BASE_URL + "/api/artisan/refund/agree/version/1.0";
    // 拒绝退款
    public static final String REFUSE_REFUND = BASE_URL + "/api/artisan/refund/repulse/version/1.0";
    // 协商历史记录
    public static final String NEGOTIATE_HISTORY = BASE_URL + "/api/artisan/refund/record/version/1.0";
    // 判断师傅是否在业务圈或者配送圈
    public static final String BUSINESS_DELIVERY_CHECK = BASE_URL + "/api/artisan/settled/service_area/version/1.0";
    // 城市列表
    public static final String CITY_LIST= BASE_URL + "/api/city/version/1.0";
    // 顾客验收
    public static final String CLIENT_INSPECTION = BASE_URL + "/api/artisan/orders/acceptance/version/1.0";

    // 上拖红包
    public static final String PULL_DOWN_RED = BASE_URL+"/api/artisan/redpacket/open/version/1.0";
    // 不可用的红包列表
    public static final String NO_RED_LIST = BASE_URL+"/api/artisan/redpacket/query_unless/version/1.0";
    // 按类型获取消息列表
    public static final String REQUEST_MSG_LIST = BASE_URL + "/api/artisan/message/byType/version/1.0";
    // 获取未读消息数
    public static final String UNREAD_MSG_COUNT = BASE_URL + "/api/artisan/message/unreadCount/version/1.0";
//=======================================我的钱包相关接口=================================================
    // 申请提现
    public static final String REQUEST_MONEY = BASE_URL + "/api/artisan/wallet/withdrawApply/version/1.0";
    // 获取用户提现详情
    public static final String WALLET_DETAIL = BASE_URL + "/api/artisan/wallet/info/version/1.0";
    // 获取用户提现明细
    public static final String WALLET_DEAL_LIST = BASE_URL + "/api/artisan/wallet/flow/version/1.0";
    //获取红包列表
    public static final String RED_PACKAGE_LIST = BASE_URL + "/api/artisan/redpacket/query/version/1.0";

    // 经营分析
    public static final String MANAGE_ANALYZE_WEEK = BASE_URL + "/api/artisan/manage/week/version/1.0";
    // 经营分析
    public static final String MANAGE_ANALYZE_MONTH= BASE_URL + "/api/artisan/manage/month/version/1.0";
    // 经营分析
    public static final String MANAGE_ANALYZE_YEAR= BASE_URL + "/api/artisan/manage/year/version/1.0";
    // 根据月份请求对应的账单
    public static final String BILL_BY_MONTH = BASE_URL + "/api/artisan/bills/monthBills/version/1.0";
    // 请求最近五个月的利润
    public static final String BILL_FIVE_MONTH = BASE_URL + "/api/artisan/bills/month/version/1.0";
    // 优惠券分享
    public static final String COUPON_SHARE = BASE_URL + "/api/artisan/invite/share/version/1.0";
    // 绑定支付宝
    public static final String BIND_ALIPAY_ACCOUNT = BASE_URL + "/api/artisan/wallet/bindAli/version/1.0";
    // 解绑支付宝
    public static final String UNBIND_ALIPAY = BASE_URL + "/api/artisan/wallet/unbindAli/version/1.0";

//=======================================我的设置相关接口=================================================
    // 登出用户
    public static final String LOGIN_OUT = BASE_URL + "/api/artisan/logout/version/1.0";
    // 修改登陆密码
    public static final String MODIFY_LOGIN_PWD = BASE_URL + "/api/artisan/reset2/version/1.0";
    // 获取用户投诉记录
    public static final String COMPLAINT = BASE_URL + "/api/artisan/complaint/query/version/1.0";
    // 获取用户投诉详情
    public static final String COMPLAINT_DETAIL = BASE_URL + "/api/artisan/complaint/info/version/1.0";
    // 查询评价
    public static final String COMMENT_INQUIRE = BASE_URL + "/api/artisan/appraise/query/version/1.0";
    // 回复评价
    public static final String REPLY_FOR_COMMENT = BASE_URL + "/api/artisan/appraise/reply/version/1.0";


    // 更改师傅信息描述
    public static final String MODIFY_ME_DESC = BASE_URL + "/api/artisan/settled/artisan_info/version/1.0";
    // 更改师傅简介
    public static final String UPDATE_MASTER_INFO = BASE_URL + "/api/artisan/update_intro/version/1.0";
    // 请求师傅信息审核
    public static final String REQUEST_APPROVE_INFORMATION = BASE_URL + "/api/artisan/settled/auth_info/version/1.0";
    // 设置信息推送
    public static final String SETTINGS_PUSH_MSG_TYPE = BASE_URL + "/api/artisan/set_notify_type/version/1.0";
    // 开通第一个支付密码
    public static final String SET_ALIPAY_PWD = BASE_URL + "/api/artisan/wallet_reset/version/1.0";
    // 开通第二个支付密码
    public static final String SET_DOUBLE_ALIPAY_PWD = BASE_URL + "/api/artisan/wallet_reset2/version/1.0";
    // 更改手机号
    public static final String CHANGE_NOTICE_MOBILE = BASE_URL + "/api/artisan/phone_reset/version/1.0";
    // 真实姓名认证
    public static final String REAL_NAME_APPROVE = BASE_URL + "/api/artisan/settled/real_info/version/1.0";
    // 业务圈市区划分
    public static final String DELIVERY = BASE_URL + "/api/artisan/area/version/1.0?pid=";
    // 业务圈
    public static final String BUSINESS_CIRCLE = BASE_URL + "/api/artisan/business_area/version/1.0?area_id=";
    // 信息推送初始化
    public static final String BIND_PUSH = BASE_URL + "/api/artisan/bind_push/version/1.0";
    // 添加履约单
    public static final String ADD_EXPERIENCE = BASE_URL + "/api/artisan/artisan/create_experience/version/1.0";
    // 删除履约单
    public static final String DEL_EXPERIENCE = BASE_URL + "/api/artisan/artisan/delete_experience/version/1.0";
    // 师傅的履约单
    public static final String EXPERIENCE_LIST = BASE_URL + "/api/artisan/artisan/experience_list/version/1.0";

    // 获取所有订单的个数
    public static final String ORDER_COUNT= BASE_URL + "/api/artisan/orders/orders_count/version/1.0";
    // 全部订单的时间轴
    public static final String ORDER_TIME_SHAFT= BASE_URL + "/api/artisan/orders/orders_process/version/1.0";
    // 邀请抢单信息
    public static final String ROB_BUSINESS= BASE_URL + "/api/artisan/invite/inviteFrom/version/1.0";
    // 领取邀请抢单红包
    public static final String ROB_BUSINESS_GET_RED_PACKAGE= BASE_URL + "/api/artisan/invite/invite/version/1.0";
    // 邀请抢单成功领取红包
    public static final String SHARE_BACK_TO_RED= BASE_URL + "/api/artisan/invite/share_success/version/1.0";





    // 等待抢单列表
    public static final String WAIT_PRICE_TASK = BASE_URL + "/api/artisan/dispatch/waitOffer/version/1.0";
    // 获取等待抢单的详情
    public static final String WAIT_WAIT_TASK = BASE_URL + "/api/artisan/dispatch/info/version/1.0";
    // 报价接口
    public static final String SUBMIT_PRICE = BASE_URL + "/api/artisan/dispatch/add/version/2.0";
    // 已经报价等待验收
    public static final String SUBMIT_WAIT_FEEDBACK = BASE_URL + "/api/artisan/dispatch/feedback/version/1.0";
    // 邀请邀请码
    public static final String TEAM_INVITE_CODE = BASE_URL + "/api/artisan/team/invite/version/1.0";
    // 邀请列表
    public static final String TEAM_MANAGER_LIST= BASE_URL + "/api/artisan/team/list/version/1.0";
    // 通过邀请码添加师傅
    public static final String TEAM_ADD_MASTER= BASE_URL + "/api/artisan/team/validate_code/version/1.0";
    // 删除师傅
    public static final String TEAM_MANAGER_DELETE= BASE_URL + "/api/artisan/team/delete/version/1.0";
    // 报价记录
    public static final String PRICE_RECORD = BASE_URL + "/api/artisan/dispatch/record/version/1.0";
    // 获取老板头像列表
    public static final String INVITE_MASTER_LIST = BASE_URL + "/api/artisan/team/list/version/1.0";

//=======================================公共接口========================================================
    // 上传库房信息
    public static final String UPLOAD_STORE_INFO = BASE_URL + "/api/artisan/settled/artisan_storehouse/version/1.0";
    // 出售配件
    public static final String STORE_MANAGE = BASE_URL + "/api/artisan/storage_config/query/version/1.0";
    // 缴纳保证金
    public static final String PAY_DEPOSIT = BASE_URL + "/api/artisan/assure/assure/version/1.0";
    // 获取用户的保证金
    public static final String REQUEST_DEPOSIT_DATA = BASE_URL + "/api/artisan/assure/user_assure/version/1.0";
    // 申请提现保证金
    public static final String BACK_DEPOSIT_MONEY = BASE_URL + "/api/artisan/assure/assureApply/version/1.0";
    // 提交车辆信息
    public static final String SUBMIT_CAR_INFO = BASE_URL + "/api/artisan/settled/artisan_car/version/1.0";
    // 提现方式
    public static final String WITHDRAW_DEPOSIT = BASE_URL + "/api/artisan/artisan/withdraw_type/version/1.0";




//=======================================老板端接口========================================================
    // 邀请师傅抢单
    public static final String INVITE_MASTER_SEND_ORDERS = BASE_URL + "/api/artisan/team/dispatch/version/1.0";
//=======================================订单相关接口=================================================
    // 实时更新是否接单
    public static final String IS_BUSY = BASE_URL + "/api/artisan/busyToggle/version/1.0";
    // 获取历史任务列表
    public static final String MY_TASK = BASE_URL + "/api/artisan/orders/task_list/version/1.0";
    // 签到及确认面试
    public static final String VISIT_SIGN_IN = BASE_URL + "/api/artisan/orders/signIn/version/1.0";
    // 确认面试
    public static final String CONFIRM_SUBSCRIBE = BASE_URL + "/api/artisan/orders/dateStore/version/1.0";
//=======================================意见反馈相关接口=================================================
    // 提交反馈意见
    public static final String SUBMIT_FEEDBACK = BASE_URL + "/api/artisan/system_feedback/version/1.0";
    // 上传帮助与反馈历史纪录接口
    public static final String FEED_BACK_HISTORY = BASE_URL + "/api/artisan/feedback_record/version/1.0";
// ========================BASE_URL===================================================
    // 官方帮助文档
    public static final String USE_MANUAL = "https://www.repair-service.example/artisan/manual?token=";
    // 师傅社区
    public static final String MASTER_COMMUNITY = "https://www.repair-service.example/artisan/forums?token=";
    // 师傅大家族
    public static final String MASTER_FAMILY = "https://www.repair-service.example/artisan/forums?platform=android";
    // 帮助文档
    public static final String HELP_NOTE = "https://www.repair-service.example/artisan/manual";

}
