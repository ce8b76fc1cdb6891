/*
 * Shows one service order to the worker who took it and moves that order to its next step. It
 * fetches the order detail on a background thread and renders it in the main handler. The order's
 * status becomes the label of one bottom button, and onClick reads that label to decide what a tap
 * does: book the customer, upload pick-up or completion photos, sign in on the map, start service,
 * call the store or view reviews. Every network call runs on its own Thread and replies through
 * the shared handler by message code. Most successful actions request the detail again. Selected
 * photos live in the static Bimp.tempSelectBitmap list; onResume uploads them again, and strings
 * delivered under six handler codes fill id1 to id6, which the confirm button sends in slot order.
 */
package fragment.activity;

import activity.AMapActivity;
import activity.appraise.AppraiseActivity;
import activity.authentication.activity.TeamManagerActivity;
import activity.feedback.AlbumActivity;
import activity.feedback.util.Bimp;
import activity.feedback.util.FileUtils;
import activity.feedback.util.ImageItem;
import activity.feedback.util.PublicWay;
import activity.feedback.util.Res;

import adapter.GuideViewPagerAdapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bean.User;
import bean.begin_service.BeginService;
import bean.error_msg.ErrorMsg;
import bean.orders_center.OrdersCenterDetail;
import bean.orders_center.invite_master.InviteMaster;
import bean.orders_center.invite_master.InviteMasterDataData;
import bean.publish_window.PublishWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.example.gaoxin.goodorderreceiving.wxapi.WXEntryActivity;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import custom.ViewPagerFixed;

import fragment.adapter.InviteMasterAdapter;
import fragment.adapter.UnDoneDetailAdapter;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import net.OkHttpUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import util.CustomListView;
import util.CustomToast;
import util.DateUtils;
import util.ImageUtils;
import util.LoggerOrder;
import util.ReadWritePermission;

/**
 * 订单中心详情
 */
public class OrderCenterDetailActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    private final String TAG = this.getClass().getName();
    /**
     * Map view whose lifecycle calls are forwarded from onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy, as the map SDK requires.
     */
    private MapView mapView;
    /**
     * Obtained once in init from mapView; while it is null the map has not been configured yet.
     */
    private AMap aMap;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView community_back;
    private AVLoadingIndicatorView loading;
    private RelativeLayout loading_view;
    /**
     * Set in setContentLayout and used throughout for toasts, Glide loads and inflating views.
     */
    private Context context;
    private RelativeLayout sb_rn;
    private ImageView category_logo;
    /**
     * Text views filled from the order detail. Several of them also hold screen state: onClick
     * compares the current text of upload_done_image, see_done_pic and client_inspection_text to
     * choose an action, so changing one of those strings here or in the handler changes behaviour.
     */
    private TextView order_detail_type0, order_detail_type1, order_detail_type2, order_detail_type3, fuwuxuqiu_title, fuwuxuqiu_name,
            fuwuleixing_value, have_room, fuwuriqi_value, store_remark_value, songhuo_name, songhuo_phone, songhuo_address, tihuo_name, tihuo_phone, tihuo_address,
            order_number, create_order_time, order_pay_time, order_deal_done, order_done, upload_done_txt, upload_done_image, confirm_upload, see_done_pic,
            done_pic_close, bottom_btn_desc, ksfw, add_report_price;
    private ImageView fuwuxuqiu_you, voice_rel, preview_close, songhuo_phone_img, tihuo_phone_img, done_img1, done_img2, done_img3, done_img4, done_img5, done_img6, upload_done_close, begining_service, call_store_mobile;
    private RelativeLayout  preview_rel, songhuo_rel, tihuo_rel, orders_detail_map_rel, upload_done_image_rel, mapView_rel, done_pic_rel, bottom_parent_rel;
    private LayoutInflater inflater;
    /**
     * Taken from the system in dealLogicAfterInitView and used only by the copy button for the
     * logistics number.
     */
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    private TagFlowLayout mFlowLayout;
    private ViewPagerFixed vp;
    /**
     * Rebuilt over views after every detail response and set on the preview pager.
     */
    private GuideViewPagerAdapter imgAdapter;
    private List<View> views;
    /**
     * One layout id per goods image, sized in the 638 branch to the total image count. Only its
     * length and its first entry are read when the preview pages are built.
     */
    private int[] pics;
    private TextView zhuandan, urgency_name, urgency_phone, report_price, cat_master_desc, dog_master_desc, invite_master_confirm,
            service_progress, no_confirm_upload, deal_close_reason, invite_master_no_data_confirm, client_inspection_text;
    /**
     * Values copied out of the detail response for later taps: the numbers dialled by the call
     * buttons, the logistics number put on the clipboard, the sign-in coordinates passed to the
     * map screen, and the team member picked in the invite list. from is the launch extra that
     * chooses the panel shown on open.
     */
    private String orders_sn, songhuo_mobile, store_mobile, imageID, tihuo_mobile, contact_mobile, from, order_number_value, employee_user_id, sign_in_longitude, sign_in_latitude;
    private RelativeLayout pay_type_rel, invite_master_rel, subscribe_window, invite_master__no_data_rel;
    private GridView noScrollgridview;
    /**
     * Single player reused for the voice remark. Each detail response resets it and prepares the
     * new source asynchronously, the voice button starts it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Labels for the tag flow layout, cleared and rebuilt on each detail response that carries
     * tags.
     */
    private List<String> stringList = new ArrayList<String>();
    /**
     * Names of the two special verification tags found in the order; they decide whether
     * cat_master_desc and dog_master_desc are made visible.
     */
    private List<String> masterList = new ArrayList<String>();
    /**
     * Set by activate and cleared by deactivate. onLocationChanged hands each good fix to it so
     * the map can draw the current position.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed in deactivate, so every pause and resume cycle
     * builds a fresh client with the same options.
     */
    public AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Bottom popup offering camera, album or cancel for the completion photo grid. It is built
     * once in initGridView and shown from the grid's add cell.
     */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    /**
     * Adapter for the completion photo grid. GridAdapter.loading refreshes through this field, so
     * it must be assigned before update is called.
     */
    private GridAdapter doneAdapter;
    /**
     * Also the request code for the sign-in map screen. onActivityResult refreshes the detail
     * whenever this code comes back, whatever the result code.
     */
    public static final int AMAP_SIGN = 500;//上门签到请求码
    /**
     * Default add-photo bitmap decoded in initGridView. It is static, so it outlives this
     * instance.
     */
    public static Bitmap bimap;
    private CustomListView commodity_listview;
    /**
     * Goods list adapter; the 638 branch gives it the goods list together with type_alias.
     */
    private UnDoneDetailAdapter adapter;
    private ScrollView scrollview;
    /**
     * Server ids for up to six uploaded photos, one per slot of Bimp.tempSelectBitmap; an empty
     * string means that slot has no id yet. onResume blanks all six before uploading again, and
     * removeUploadedId shifts them when a photo is deleted so that slot i keeps matching bitmap i.
     */
    private String id1 = "", id2 = "", id3 = "", id4 = "", id5 = "", id6 = "";
    private InviteMasterAdapter inviteMasterAdapter;
    /**
     * Team members from the last invite-list response. The row click listener and the 694 branch
     * index it by list position.
     */
    private List<InviteMasterDataData> inviteMasterList;
    private TextView subscribe_window_call, subscribe_window_confirm, subscribe_window_time;
    private ImageView subscribe_window_x, sucker_design, sucker_design_no_data;
    private RelativeLayout urgency_rel;
    private ListView invite_master_listview;
    /**
     * Selection flags for the invite list, keyed by row position. Each reset writes false for
     * every row before at most one row is set to true.
     */
    private HashMap<Integer, Boolean> inviteMap = new HashMap<Integer, Boolean>();
    private TextView predict_order_number, pick_up_code, predict_arrive_time, yuyue_shangmen_time,
            copy_order_number, logistics_price, see_full_map,
            logistics_count, logistics_company, logistics_contact, logistics_address;
    private RelativeLayout inspection_window, inspection_QR_code_rel, inspection_paper_rel;
    private ImageView inspection_QR_code, inspection_paper_camer_image, inspection_window_x, urgency_phone_img;
    private TextView dianzi_yanshou_text, zhizhi_yanshou_text, inspection_confirm, inspection_paper_save, inspection_paper_confirm;
    private LinearLayout dianzi_yanshou_linear, zhizhi_yanshou_linear;
    private View dianzi_yanshou_line, zhizhi_yanshou_line;
    private EditText inspection_edit;
    /**
     * Becomes true only when the booking dialog's call button actually dials the customer. The
     * confirm button refuses to book until then and clears it after sending.
     */
    private boolean is_call = false;
    /**
     * Alias of the last non-null entry in the service type group. It is recomputed only when the
     * response carries an acceptance status, and it is passed to the goods adapter.
     */
    private String type_alias="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first; the map view is looked up only after it returns, so the
        // layout chosen in setContentLayout must already be in place.
        super.onCreate(savedInstanceState);
        // Sets the shared PublicWay values before any album screen can be opened from here; the
        // grid in this class also stops offering the add cell at six photos.
        PublicWay.num = 6;
        PublicWay.activity = "OrderCenterDetailActivity";
        mapView = (MapView) findViewById(R.id.mapView);
        // MapView must receive onCreate with the saved state before init asks it for the map.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void setContentLayout() {
        // Layout that holds both the map and every panel bound in initView.
        setContentView(R.layout.activity_orders_detail_map);
        // context is assigned here, and dealLogicBeforeInitView reads it to log the certificate
        // fingerprint, so this must run first.
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Logs the signing certificate fingerprint computed by SHA1 below, written as
        // colon-separated upper-case hex.
        LoggerOrder.d(TAG, "SHA1=" + SHA1(context));
        // orders_sn is sent by every request below. from may be null; dealLogicAfterInitView
        // treats null like any unknown source.
        orders_sn = getIntent().getStringExtra("orders_sn");
        from = getIntent().getStringExtra("from");
    }

    @Override
    public void initView() {
        // Binds every view field. No other method may touch these fields before this has run.
        no_confirm_upload = (TextView) findViewById(R.id.no_confirm_upload);//提货对话框不上传图片确定按钮
        invite_master__no_data_rel = (RelativeLayout) findViewById(R.id.invite_master__no_data_rel);//没有师傅页面
        invite_master_no_data_confirm = (TextView) findViewById(R.id.invite_master_no_data_confirm);//没有师傅的邀请师傅按钮
        sucker_design_no_data = (ImageView) findViewById(R.id.sucker_design_no_data);//没有师傅的邀请师傅关闭按钮
        dog_master_desc = (TextView) findViewById(R.id.dog_master_desc);//汪师傅核销
        cat_master_desc = (TextView) findViewById(R.id.cat_master_desc);//喵师傅核销
        copy_order_number = (TextView) findViewById(R.id.copy_order_number);//复制物流单号
        predict_order_number = (TextView) findViewById(R.id.predict_order_number);//物流单号
        pick_up_code = (TextView) findViewById(R.id.pick_up_code);//提货码
        predict_arrive_time = (TextView) findViewById(R.id.predict_arrive_time);//预计到货时间
        yuyue_shangmen_time = (TextView) findViewById(R.id.yuyue_shangmen_time);//预约上门时间
        deal_close_reason = (TextView) findViewById(R.id.deal_close_reason);//未成交原因
        client_inspection_text = (TextView) findViewById(R.id.client_inspection_text);//客户验收
        inspection_window = (RelativeLayout) findViewById(R.id.inspection_window);//客户验收判断windown
        dianzi_yanshou_linear = (LinearLayout) findViewById(R.id.dianzi_yanshou_linear);
        dianzi_yanshou_text = (TextView) findViewById(R.id.dianzi_yanshou_text);
        dianzi_yanshou_line = findViewById(R.id.dianzi_yanshou_line);
        zhizhi_yanshou_linear = (LinearLayout) findViewById(R.id.zhizhi_yanshou_linear);
        zhizhi_yanshou_text = (TextView) findViewById(R.id.zhizhi_yanshou_text);
        zhizhi_yanshou_line = findViewById(R.id.zhizhi_yanshou_line);
        inspection_QR_code = (ImageView) findViewById(R.id.inspection_QR_code);//二维码图片
        inspection_window_x = (ImageView) findViewById(R.id.inspection_window_x);//客户验收关闭
        inspection_paper_camer_image = (ImageView) findViewById(R.id.inspection_paper_camer_image);//客户验收纸质上传图片
        inspection_edit = (EditText) findViewById(R.id.inspection_edit);//客户验收验证码
        inspection_confirm = (TextView) findViewById(R.id.inspection_confirm);//客户验收确定
        inspection_paper_save = (TextView) findViewById(R.id.inspection_paper_save);//纸质页面保存
        inspection_paper_confirm = (TextView) findViewById(R.id.inspection_paper_confirm);//纸质页面确认
        inspection_QR_code_rel = (RelativeLayout) findViewById(R.id.inspection_QR_code_rel);//客户验收二维码页面
        inspection_paper_rel = (RelativeLayout) findViewById(R.id.inspection_paper_rel);//客户验收纸质页面
        logistics_price = (TextView) findViewById(R.id.logistics_price);//物流价格
        logistics_count = (TextView) findViewById(R.id.logistics_count);//物流数量
        logistics_company = (TextView) findViewById(R.id.logistics_company);//物流公司
        logistics_contact = (TextView) findViewById(R.id.logistics_contact);//物流联系人
        logistics_address = (TextView) findViewById(R.id.logistics_address);//物流地址
        urgency_rel = (RelativeLayout) findViewById(R.id.urgency_rel);//紧急联系人
        subscribe_window = (RelativeLayout) findViewById(R.id.subscribe_window);//预约弹窗
        subscribe_window_time = (TextView) findViewById(R.id.subscribe_window_time);//预约弹窗的时间
        subscribe_window_call = (TextView) findViewById(R.id.subscribe_window_call);//预约弹窗的电话
        subscribe_window_confirm = (TextView) findViewById(R.id.subscribe_window_confirm);//预约弹窗的确定
        subscribe_window_x = (ImageView) findViewById(R.id.subscribe_window_x);//预约弹窗的退出
        sucker_design = (ImageView) findViewById(R.id.sucker_design);//邀请师傅按钮
        invite_master_rel = (RelativeLayout) findViewById(R.id.invite_master_rel);//邀请师傅页面
        invite_master_listview = (ListView) findViewById(R.id.invite_master_listview);//邀请师傅列表
        invite_master_confirm = (TextView) findViewById(R.id.invite_master_confirm);//邀请师傅确定按钮
        zhuandan = (TextView) findViewById(R.id.zhuandan);//转单
        urgency_phone_img = (ImageView) findViewById(R.id.urgency_phone_img);//紧急联系人电话
        urgency_name = (TextView) findViewById(R.id.urgency_name);//紧急联系人名字
        urgency_phone = (TextView) findViewById(R.id.urgency_phone);//紧急联系人手机号码
        scrollview = (ScrollView) findViewById(R.id.scrollview);//滚动视图
        order_detail_type0 = (TextView) findViewById(R.id.order_detail_type0);//type0
        order_detail_type1 = (TextView) findViewById(R.id.order_detail_type1);//type1
        order_detail_type2 = (TextView) findViewById(R.id.order_detail_type2);//type2
        order_detail_type3 = (TextView) findViewById(R.id.order_detail_type3);//type3
        fuwuxuqiu_title = (TextView) findViewById(R.id.fuwuxuqiu_title);//详情标题
        category_logo = (ImageView) findViewById(R.id.category_logo);//详情图标
        service_progress = (TextView) findViewById(R.id.service_progress);//查看详情按钮
        report_price = (TextView) findViewById(R.id.report_price);//我的报价
        inflater = LayoutInflater.from(this);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        community_back = (ImageView) findViewById(R.id.community_back);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);//loadingview
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        sb_rn = (RelativeLayout) findViewById(R.id.sb_rn);
        fuwuxuqiu_name = (TextView) findViewById(R.id.fuwuxuqiu_name);//详情
        fuwuxuqiu_you = (ImageView) findViewById(R.id.fuwuxuqiu_you);//详情图标
        fuwuleixing_value = (TextView) findViewById(R.id.fuwuleixing_value);//服务类型内容
        have_room = (TextView) findViewById(R.id.have_room);//服务户型
        fuwuriqi_value = (TextView) findViewById(R.id.fuwuriqi_value);//服务日期内容
        store_remark_value = (TextView) findViewById(R.id.store_remark_value);//商户备注
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);//服务需求标签
        voice_rel = (ImageView) findViewById(R.id.voice_rel);//语音备注
        commodity_listview = (CustomListView) findViewById(R.id.commodity_listview);//具体商品详情
        preview_rel = (RelativeLayout) findViewById(R.id.preview_rel);//预览界面
        preview_close = (ImageView) findViewById(R.id.preview_close);//预览界面关闭
        songhuo_name = (TextView) findViewById(R.id.songhuo_name);//送货姓名
        songhuo_phone = (TextView) findViewById(R.id.songhuo_phone);//送货电话号码
        songhuo_phone_img = (ImageView) findViewById(R.id.songhuo_phone_img);//送电话图标
        songhuo_address = (TextView) findViewById(R.id.songhuo_address);//送货地址
        tihuo_name = (TextView) findViewById(R.id.tihuo_name);//提货姓名
        tihuo_phone_img = (ImageView) findViewById(R.id.tihuo_phone_img);//提货电话图标
        tihuo_phone = (TextView) findViewById(R.id.tihuo_phone);//提货电话号码
        tihuo_address = (TextView) findViewById(R.id.tihuo_address);//提货地址
        order_number = (TextView) findViewById(R.id.order_number);//订单号码
        create_order_time = (TextView) findViewById(R.id.create_order_time);//创建订单时间
        order_pay_time = (TextView) findViewById(R.id.order_pay_time);//付款时间
        order_deal_done = (TextView) findViewById(R.id.order_deal_done);//成交完成时间
        order_done = (TextView) findViewById(R.id.order_done);//订单完成时间
        call_store_mobile = (ImageView) findViewById(R.id.call_store_mobile);//呼叫商家电话
        pay_type_rel = (RelativeLayout) findViewById(R.id.pay_type_rel);//到付显示
        songhuo_rel = (RelativeLayout) findViewById(R.id.songhuo_rel);//送货信息
        tihuo_rel = (RelativeLayout) findViewById(R.id.tihuo_rel);//提货信息
        orders_detail_map_rel = (RelativeLayout) findViewById(R.id.orders_detail_map_rel);//上门签到弹窗背景
        see_full_map = (TextView) findViewById(R.id.see_full_map);//查看全景地图
        upload_done_txt = (TextView) findViewById(R.id.upload_done_txt);//上传完工图提示
        upload_done_image = (TextView) findViewById(R.id.upload_done_image);//上传完工图
        confirm_upload = (TextView) findViewById(R.id.confirm_upload);//确定上传
        see_done_pic = (TextView) findViewById(R.id.see_done_pic);//查看完工图
        upload_done_image_rel = (RelativeLayout) findViewById(R.id.upload_done_image_rel);//上传完工图弹窗
        upload_done_close = (ImageView) findViewById(R.id.upload_done_close);//上传完工图关闭按钮
        mapView_rel = (RelativeLayout) findViewById(R.id.mapView_rel);//上门签到
        done_pic_close = (TextView) findViewById(R.id.done_pic_close);//关闭完工图
        done_pic_rel = (RelativeLayout) findViewById(R.id.done_pic_rel);//查看完工图
        done_img1 = (ImageView) findViewById(R.id.done_img1);//完工图1
        done_img2 = (ImageView) findViewById(R.id.done_img2);//完工图2
        done_img3 = (ImageView) findViewById(R.id.done_img3);//完工图3
        done_img4 = (ImageView) findViewById(R.id.done_img4);//完工图4
        done_img5 = (ImageView) findViewById(R.id.done_img5);//完工图5
        done_img6 = (ImageView) findViewById(R.id.done_img6);//完工图6
        bottom_btn_desc = (TextView) findViewById(R.id.bottom_btn_desc);//底部button说明、
        ksfw = (TextView) findViewById(R.id.ksfw);//开始服务
        begining_service = (ImageView) findViewById(R.id.begining_service);//开始服务图标
        bottom_parent_rel = (RelativeLayout) findViewById(R.id.bottom_parent_rel);//底部隐藏button

        add_report_price = (TextView) findViewById(R.id.add_report_price);//师傅报价
    }

    @Override
    public void dealLogicAfterInitView() {
        // The detail request starts first, but its reply cannot be handled before this method
        // returns. The handler runs on this same main thread, so the adapters created below
        // already exist when the 638 branch uses them.
        requestOrderCenterDetail(orders_sn);//请求订单详情
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        initTimePicker();
        inviteMasterAdapter = new InviteMasterAdapter(context);
        invite_master_listview.setAdapter(inviteMasterAdapter);
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//复制粘贴--物流单号
        // Seeds the booking time with the current time. The picker callback overwrites it, and the
        // confirm button parses this text back into a number.
        subscribe_window_time.setText(DateUtils.getCurrentTimeForClient());//时间初始化
        adapter = new UnDoneDetailAdapter(context); //具体商品
        commodity_listview.setAdapter(adapter);
        // Tapping any goods row opens the full-screen preview. Its pages were built in the 638
        // branch from the images of all goods, not only the tapped row.
        commodity_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                preview_rel.setVisibility(View.VISIBLE);
            }
        });
        // Created before any response can arrive, because the 638 branch appends preview pages to
        // this list.
        views = new ArrayList<View>();
        initGridView();//gridView初始化
        //上传完工图
        if (from != null && from.equals("MultiItemAdapter")) {
            upload_done_image_rel.setVisibility(View.VISIBLE);
            no_confirm_upload.setVisibility(View.GONE);//上传完工图不上传
            upload_done_txt.setText("上传完工图");
        } else if (from != null && from.equals("sub_user_from_adapter")) {
            subscribe_window.setVisibility(View.VISIBLE);
        } else if (from != null && from.equals("pick_up_cargo")) {
            upload_done_image_rel.setVisibility(View.VISIBLE);
            no_confirm_upload.setVisibility(View.VISIBLE);
            upload_done_txt.setText("上传提货图");
        } else {
            upload_done_image_rel.setVisibility(View.GONE);
        }
        // Single-choice selection: every flag is reset to false, the tapped row is set to true,
        // and its employee id is kept for the confirm button. Example: with three members and a
        // tap on row 1, the map becomes {0:false, 1:true, 2:false} before the adapter redraws.
        invite_master_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for (int i = 0; i < inviteMasterList.size(); i++) {
                    inviteMap.put(i, false);
                }
                employee_user_id = inviteMasterList.get(position).getEmployee_user_id();
                inviteMap.put(position, true);
                inviteMasterAdapter.setData(inviteMasterList, inviteMap);
            }
        });
        ReadWritePermission.applyForGPS(this);
        // Every view registered below routes to onClick, which switches on the view id.
        copy_order_number.setOnClickListener(this);
        community_back.setOnClickListener(this);
        voice_rel.setOnClickListener(this);
        preview_close.setOnClickListener(this);
        songhuo_phone_img.setOnClickListener(this);
        tihuo_phone_img.setOnClickListener(this);
        call_store_mobile.setOnClickListener(this);
        see_full_map.setOnClickListener(this);
        upload_done_txt.setOnClickListener(this);
        upload_done_image.setOnClickListener(this);
        confirm_upload.setOnClickListener(this);
        upload_done_close.setOnClickListener(this);
        done_pic_close.setOnClickListener(this);
        see_done_pic.setOnClickListener(this);
        service_progress.setOnClickListener(this);//查看详情按钮
        urgency_phone_img.setOnClickListener(this);//紧急联系人电话
        invite_master_confirm.setOnClickListener(this);//邀请师傅确定按钮
        zhuandan.setOnClickListener(this);//转单
        sucker_design.setOnClickListener(this);//邀请师傅窗口
        subscribe_window_x.setOnClickListener(this);//预约弹窗关闭
        subscribe_window_time.setOnClickListener(this);//预约弹窗时间
        subscribe_window_call.setOnClickListener(this);//预约弹窗电话
        subscribe_window_confirm.setOnClickListener(this);//预约弹窗时间确定
        // This registration has no matching case in onClick, so taps land in default; because the
        // view is now clickable, it consumes touches that would otherwise reach the views
        // underneath the dialog.
        subscribe_window.setOnClickListener(this);//预约弹窗事件点击无反应
        dianzi_yanshou_linear.setOnClickListener(this);//电子验收
        zhizhi_yanshou_linear.setOnClickListener(this);//纸质验收
        inspection_confirm.setOnClickListener(this);//客户验证确定
        inspection_paper_camer_image.setOnClickListener(this);//纸质验证上传图片
        inspection_paper_save.setOnClickListener(this);//纸质验证保存
        inspection_paper_confirm.setOnClickListener(this);//纸质验证确定
        inspection_window_x.setOnClickListener(this);//关闭客户验收弹窗
        client_inspection_text.setOnClickListener(this);//客户验收按钮
        // Same as above for the loading overlay: taps are consumed while it is shown.
        loading_view.setOnClickListener(this);
        sucker_design_no_data.setOnClickListener(this);//关闭没有师傅弹窗
        invite_master_no_data_confirm.setOnClickListener(this);//跳转到邀请师傅界面
        no_confirm_upload.setOnClickListener(this);//提货对话框不上传图片确定按钮
    }

    /**
     * @function: 时间初始化
     */
    private TimePickerView pvTime;

    private void initTimePicker() {
        // Calendar months are zero-based, so the start date below is in January. The initial
        // selection is the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        // On selection the date is formatted by getTime and written into the booking dialog, where
        // the confirm button later reads it back.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LoggerOrder.d(TAG, "time=" + getTime(date));
                LoggerOrder.d(TAG, "时间戳:" + DateUtils.toTimestamp(getTime(date)));
                subscribe_window_time.setText(getTime(date));//选中时间
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分
                .setLabel("年", "月", "日", "时", null, null)//对应单位的后缀显示
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats to year, month, day and hour only, so a picked 14:35 ends in 14点 and the minute is
     * lost. This pattern must match the one the confirm button passes to DateUtils.stringToLong.
     */
    private String getTime(Date date) {//返回时间字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH点");
        return format.format(date);
    }

    /**
     * 拍照
     */
    private static final int TAKE_PICTURE = 1;
    /**
     * Request code for the camera launched from the paper-acceptance dialog. It differs from
     * TAKE_PICTURE so that the two results take different paths in onActivityResult.
     */
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;

    /**
     * Opens the system camera without an output file, so the result comes back under TAKE_PICTURE
     * as a small bitmap in the data extra.
     */
    public void photo() {
        // 调用android的相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoggerOrder.d(TAG, "detail resultCode=" + resultCode);
        // Each request code leads to a different consumer: a grid photo, the paper form photo, an
        // album pick for the paper form, or the sign-in map.
        switch (requestCode) {
            case TAKE_PICTURE:
                // Accepted only while fewer than seven photos are selected and the camera reported
                // success. The thumbnail is saved under a millisecond timestamp name and added to
                // the shared selection; the upload happens in onResume, which runs after this
                // callback returns.
                if (Bimp.tempSelectBitmap.size() < 7 && resultCode == RESULT_OK) {
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
            case TAKE_PHOTO_REQUEST_TWO:
                // Shows the captured form photo at once and uploads it; the 605 branch later
                // stores the resulting image id. Any exception, such as missing data after the
                // camera is cancelled, is only printed.
                try {
                    Bitmap photo = data.getParcelableExtra("data");
                    LoggerOrder.d(TAG, "photo=" + photo);
                    inspection_paper_camer_image.setImageBitmap(photo);
                    uploadPic(photo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 222:
                // Album pick for the paper form: the chosen URI is shown with Glide, turned into a
                // file path, and uploaded through the same form-upload call as the camera path.
                try {
                    Uri imageUri;
                    if (data != null) {
                        imageUri = data.getData();
                        LoggerOrder.d("TAG", imageUri.toString());
                        LoggerOrder.d(TAG, "imageUri=" + imageUri);
                        Glide.with(context).load(imageUri).crossFade().into(inspection_paper_camer_image);
                        if (imageUri != null) {
                            uploadUserAvatar(getRealFilePath(context, imageUri));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AMAP_SIGN:
                // Refreshes the detail after the map screen returns, whatever the result code, so
                // a completed sign-in shows the next status.
                requestOrderCenterDetail(orders_sn);//签到回调
                break;
        }
    }

    /**
     * 上传照片
     */
    private void uploadPic(Bitmap bitmap) {
        // 保存在SD卡中
        String image_url = ImageUtils.savePhoto(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(),
                String.valueOf(System.currentTimeMillis()));
        LoggerOrder.d("imagePath", image_url + "");
        // The bitmap was saved to the root of external storage under a timestamp name; the file is
        // uploaded only when a path came back.
        if (image_url != null) {
            uploadUserAvatar(image_url);
            LoggerOrder.d(TAG, "***imagePath:" + image_url);
        }
    }

    /**
     * Keeps the six id slots aligned with Bimp.tempSelectBitmap after the photo at position is
     * removed. Later ids move down one place and the last slot becomes empty. Example: ids [a, b,
     * c, "", "", ""] with position 1 become [a, c, "", "", "", ""].
     */
    private void removeUploadedId(int position) {
        String[] ids = {id1, id2, id3, id4, id5, id6};
        for (int i = position; i < ids.length - 1; i++) {
            ids[i] = ids[i + 1];
        }
        ids[ids.length - 1] = "";
        id1 = ids[0];
        id2 = ids[1];
        id3 = ids[2];
        id4 = ids[3];
        id5 = ids[4];
        id6 = ids[5];
    }

    private void initGridView() {
        // Builds the completion photo grid and its add-photo popup. Adding this activity to
        // PublicWay.activityList lets onKeyDown finish it together with every other activity in
        // that shared list.
        Res.init(this);
        bimap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
        PublicWay.activityList.add(this);
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Tapping the popup's outer container dismisses it, like the cancel button does.
        RelativeLayout parent = (RelativeLayout) view.findViewById(android.support.constraint.R.id.parent);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Camera choice: launches photo() and dismisses the popup immediately; the shot arrives in
        // onActivityResult under TAKE_PICTURE.
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Album choice: opens the album screen tagged with this screen as its source. When this
        // screen comes back to the front, onResume uploads whatever is in the shared Bimp list.
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(OrderCenterDetailActivity.this, AlbumActivity.class);
                intent.putExtra("from", "OrderCenterDetailActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // update must come after the field assignment, because it refreshes through doneAdapter
        // rather than through this.
        doneAdapter = new GridAdapter(this);
        doneAdapter.update();
        noScrollgridview.setAdapter(doneAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only the trailing add cell opens the popup, and only while fewer than six photos
                // are selected; taps on photo cells do nothing here.
                if (position == Bimp.tempSelectBitmap.size() && position < 6) {
                    Log.i("ddddddd", "----------");
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(OrderCenterDetailActivity.this, R.anim.activity_translate_in));
                    pop.showAtLocation(orders_detail_map_rel, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    /**
     * 点击返回按钮
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the shared photo selection and finishes every non-null activity in
        // PublicWay.activityList, this one included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                Bimp.tempSelectBitmap.clear();//点击back图片选择的数据清空
            }
            for (int i = 0; i < PublicWay.activityList.size(); i++) {
                if (null != PublicWay.activityList.get(i)) {
                    PublicWay.activityList.get(i).finish();
                }
            }
        }
        // Returns true for every key, back or not, so no key reaches the default handling.
        return true;
    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // Guarded so the map is configured only once per instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Makes this activity the location source: the map calls activate when the location layer
        // is enabled below, and deactivate when it is turned off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // Requests a very close zoom level around the current position.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(24));
    }

    @Override
    protected void onRestart() {
        // Refreshes the grid before the activity restarts, so photos added or removed while
        // another screen was in front are shown.
        doneAdapter.update();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs its own resume call to continue drawing.
        mapView.onResume();
        // Every id is blanked and every selected photo is saved and uploaded again, so the ids
        // always come from this pass. confirm_upload refuses to send until all of them have come
        // back.
        id1 = id2 = id3 = id4 = id5 = id6 = "";
        // Slot one. Each photo is saved under the current millisecond time, and the second
        // argument to uploadImage is the slot number from 1 to 6.
        if (Bimp.tempSelectBitmap.size() > 0 && Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(0) != null) {//照片一
            String image1 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(0).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                    String.valueOf(System.currentTimeMillis()));//保存图片
            LoggerOrder.d(TAG, "image1=" + image1);
            uploadImage(image1, 1);
        }
        // Slots two to six repeat the same steps; each check requires the list to reach that
        // index.
        if (Bimp.tempSelectBitmap.size() > 1 && Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(1) != null) {//照片二
            String image2 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(1).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                    String.valueOf(System.currentTimeMillis()));//保存图片
            LoggerOrder.d(TAG, "image2=" + image2);
            uploadImage(image2, 2);
        }
        if (Bimp.tempSelectBitmap.size() > 2 && Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(2) != null) {//照片三
            String image3 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(2).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                    String.valueOf(System.currentTimeMillis()));//保存图片
            LoggerOrder.d(TAG, "image3=" + image3);
            uploadImage(image3, 3);
        }
        if (Bimp.tempSelectBitmap.size() > 3 && Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(3) != null) {//照片四
            String image4 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(3).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                    String.valueOf(System.currentTimeMillis()));//保存图片
            LoggerOrder.d(TAG, "image4=" + image4);
            uploadImage(image4, 4);
        }
        if (Bimp.tempSelectBitmap.size() > 4 && Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(4) != null) {//照片五
            String image5 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(4).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                    String.valueOf(System.currentTimeMillis()));//保存图片
            LoggerOrder.d(TAG, "image5=" + image5);
            uploadImage(image5, 5);
        }
        // Slot six is the last one, because the grid stops offering the add cell at six photos.
        if (Bimp.tempSelectBitmap.size() > 5 && Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(5) != null) {//照片六
            String image6 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(5).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                    String.valueOf(System.currentTimeMillis()));//保存图片
            LoggerOrder.d(TAG, "image6=" + image6);
            uploadImage(image6, 6);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client whenever the screen leaves the foreground.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map view stores its own state in the same bundle.
        mapView.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Cancels the countdown timer thread so it stops posting to handlerTime, and releases the
        // voice player.
        timer.cancel();
        mediaPlayer.release();
    }

    @Override
    public void onClick(View view) {
        // One Intent is prepared for every tap; only the cases that launch a screen use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.call_store_mobile://呼叫商家
                // Dials only when a detail response has supplied a store number.
                if (store_mobile != null && !store_mobile.equals("")) {
                    call(store_mobile);
                }
                break;
            case R.id.client_inspection_text://客户验收
                // The window opens only while the label still asks for acceptance. Once the 638 or
                // 698 branch has changed the label, this tap does nothing. The electronic tab is
                // highlighted as the default.
                if (client_inspection_text.getText().toString().equals("客户验收")) {
                    inspection_window.setVisibility(View.VISIBLE);
                    dianzi_yanshou_text.setTextColor(getResources().getColor(R.color.status_bar_color));
                    dianzi_yanshou_line.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.community_back://返回
                // Clears the shared selection so the next order does not start with these photos,
                // then closes only this screen.
                if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                    Bimp.tempSelectBitmap.clear();//点击back图片选择的数据清空
                }
                finish();
                break;
            case R.id.confirm_upload://上传完工图确定上传
                // The id array is built in slot order with one entry per selected photo. Any slot
                // whose id is still empty stays null and stops the send. Example: three photos
                // with ids only in id1 and id2 give [id1, id2, null], and the toast is shown.
                if (Bimp.tempSelectBitmap.size() == 0) {
                    CustomToast.showToast(context, "请先上传图片");
                    return;
                }

                String[] arr = new String[Bimp.tempSelectBitmap.size()];
                if (!id1.equals("") && arr.length > 0) {
                    arr[0] = id1;
                }
                if (!id2.equals("") && arr.length > 1) {
                    arr[1] = id2;
                }
                if (!id3.equals("") && arr.length > 2) {
                    arr[2] = id3;
                }
                if (!id4.equals("") && arr.length > 3) {
                    arr[3] = id4;
                }
                if (!id5.equals("") && arr.length > 4) {
                    arr[4] = id5;
                }
                if (!id6.equals("") && arr.length > 5) {
                    arr[5] = id6;
                }
                if (arr != null && arr.length == 0) {
                    CustomToast.showToast(context, "请先上传图片!");
                    return;
                }
                for (String uploadedId : arr) {
                    if (uploadedId == null) {
                        CustomToast.showToast(context, "请先上传图片!");
                        return;
                    }
                }
                // The panel label decides the endpoint: pick-up photos when it reads 上传提货图,
                // completion photos otherwise.
                if (upload_done_image.getText().toString().equals("上传提货图")) {
                    uploadPickUpPic(orders_sn, arr);//上传提货图
                } else {
                    uploadDonePic(orders_sn, arr);//上传完工图确定
                }
                break;
            case R.id.copy_order_number://复制物流单号
                // Copies the logistics number stored from the last response and marks the button
                // as copied.
                mClipData = ClipData.newPlainText("物流单号", order_number_value);
                mClipboardManager.setPrimaryClip(mClipData);
                copy_order_number.setTextColor(getResources().getColor(R.color.grayness));
                copy_order_number.setText("已复制");
                break;
            case R.id.dianzi_yanshou_linear://电子验收
                // Switches to the electronic tab: its text and underline are highlighted, the QR
                // page is shown and the paper page is hidden.
                dianzi_yanshou_text.setTextColor(getResources().getColor(R.color.status_bar_color));
                dianzi_yanshou_line.setVisibility(View.VISIBLE);
                zhizhi_yanshou_text.setTextColor(getResources().getColor(R.color.black_color));
                zhizhi_yanshou_line.setVisibility(View.INVISIBLE);
                inspection_QR_code_rel.setVisibility(View.VISIBLE);
                inspection_paper_rel.setVisibility(View.GONE);
                break;
            case R.id.done_pic_close://关闭完工图
                done_pic_rel.setVisibility(View.GONE);
                break;
            case R.id.inspection_confirm://客户验证确定
                // An empty code is refused with a toast. The request is also skipped when
                // orders_sn is an empty string.
                if (inspection_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请输入验证码!");
                    return;
                }
                if (!orders_sn.equals("")) {
                    clientInspectionByCode(orders_sn, inspection_edit.getText().toString());
                }
                break;
            case R.id.inspection_paper_camer_image://纸质验证上传图片
                showChoosePicDialog();
                break;
            case R.id.inspection_paper_confirm://纸质验证确定
                LoggerOrder.d(TAG, "imageID=" + imageID);
                // imageID is set only by the 605 branch after the form photo upload. Until then,
                // or while it is empty, the confirm is refused.
                if (imageID == null) {
                    CustomToast.showToast(context, "请上传纸质验收单!");
                    return;
                } else
                if (imageID != null && imageID.length() == 0) {
                    CustomToast.showToast(context, "请上传纸质验收单!");
                    return;
                } else {
                    clientInspection(orders_sn, imageID);
                }
                break;
            case R.id.inspection_window_x://关闭客户验收弹窗
                inspection_window.setVisibility(View.GONE);
                break;
            case R.id.invite_master_confirm://邀请师傅
                // Dispatch needs both the order number and a chosen team member; otherwise the tap
                // does nothing.
                if (orders_sn != null && !orders_sn.equals("") && employee_user_id != null && !employee_user_id.equals("")) {
                    inviteMasterSendOrders(employee_user_id, orders_sn);
                }
                break;
            case R.id.invite_master_no_data_confirm://邀请师傅没有数据的确定按钮
                invite_master__no_data_rel.setVisibility(View.GONE);//没有师傅界面
                // With no team members, the confirm button opens the team management screen
                // instead.
                intent.setClass(this, TeamManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.no_confirm_upload://提货对话框不上传图片
                // Skips the pick-up photo. The 714 branch then clears the selection, hides the
                // panel and refreshes.
                noUpdatePickUpImage(orders_sn);
                break;
            case R.id.preview_close://关闭预览
                preview_rel.setVisibility(View.GONE);
                break;
            case R.id.see_done_pic://查看完工图
                // The label chooses between opening the completion photo panel and showing a
                // wallet message.
                if (see_done_pic.getText().toString().equals("查看完工图")) {
                    done_pic_rel.setVisibility(View.VISIBLE);
                } else if (see_done_pic.getText().toString().equals("退回钱包")) {
                    CustomToast.showToast(context, "跳转到钱包");
                }
                break;
            case R.id.see_full_map://查看全景地图
                intent.setClass(this, AMapActivity.class);
                startActivity(intent);
                break;
            case R.id.service_progress://服务进度
                // The timeline screen receives the same order number.
                intent.putExtra("orders_sn", orders_sn);
                intent.setClass(this, OrderTimeShaftActivity.class);
                startActivity(intent);
                break;
            case R.id.songhuo_phone_img://送货电话
                if (songhuo_mobile != null && !songhuo_mobile.equals("")) {
                    call(songhuo_mobile);
                }
                break;
            case R.id.subscribe_window_call://预约弹窗打电话
                // Dialling from the booking dialog is what unlocks its confirm button.
                if (songhuo_mobile != null && !songhuo_mobile.equals("")) {
                    is_call = true;
                    call(songhuo_mobile);
                }
                break;
            case R.id.subscribe_window_confirm://预约时间确定
                // Without a call the booking is refused. Otherwise the dialog text is turned back
                // into a long with the pattern getTime writes and sent as the agreed time. is_call
                // is then cleared, so another booking needs another call.
                if (!is_call) {
                    CustomToast.showToast(context, "请先拨打客户电话预约时间");
                    return;
                } else {
                    if (!orders_sn.equals("") && !subscribe_window_time.getText().toString().equals("")) {
                        String appointmentText = subscribe_window_time.getText().toString();//字符串 年月日时点,无分秒
                        long agreedTime = DateUtils.stringToLong(appointmentText, "yyyy年MM月dd日HH点");
                        LoggerOrder.d(TAG, "appointmentText=" + agreedTime);
                        confirmSubscribe(orders_sn, agreedTime + "");
                        is_call = false;
                    }
                }
                break;
            case R.id.subscribe_window_time://预约弹窗时间
                // The picker was built once in initTimePicker; its callback writes the chosen time
                // back into the dialog.
                pvTime.show();
                break;
            case R.id.subscribe_window_x://预约弹窗退出
                subscribe_window.setVisibility(View.GONE);
                break;
            case R.id.sucker_design:// 关闭邀请师傅窗口
                invite_master_rel.setVisibility(View.GONE);
                break;
            case R.id.sucker_design_no_data://没有师傅的关闭
                invite_master__no_data_rel.setVisibility(View.GONE);
                break;
            case R.id.tihuo_phone_img://提货电话
                if (tihuo_mobile != null && !tihuo_mobile.equals("")) {
                    call(tihuo_mobile);
                }
                break;
            case R.id.upload_done_close://关闭上传完工图
                // Closing the upload panel also drops the selected photos from the shared list.
                upload_done_image_rel.setVisibility(View.GONE);
                if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                    Bimp.tempSelectBitmap.clear();//点击back图片选择的数据清空
                }
                break;
            case R.id.upload_done_image://上传完工图
                // The label set by the 638 branch for the current status decides the action. The
                // two upload labels toggle the upload panel, 联系商户 dials the store, 开始服务 starts
                // service, 查看评价 opens reviews, 预约客户 opens booking, and 上门签到 opens the map for
                // sign-in.
                if (upload_done_image.getText().toString().equals("上传完工图") || upload_done_image.getText().toString().equals("上传提货图")) {
                    if (upload_done_image_rel.getVisibility() == View.GONE) {
                        upload_done_image_rel.setVisibility(View.VISIBLE);
                    } else {
                        upload_done_image_rel.setVisibility(View.GONE);
                    }
                } else if (upload_done_image.getText().toString().equals("联系商户")) {
                    LoggerOrder.d(TAG, "contact_mobile=" + contact_mobile);
                    if (contact_mobile != null && !contact_mobile.equals("")) {
                        call(contact_mobile);
                    }
                } else if (upload_done_image.getText().toString().equals("开始服务")) {
                    beginService(orders_sn);//开始服务
                } else if (upload_done_image.getText().toString().equals("查看评价")) {
                    intent.setClass(this, AppraiseActivity.class);
                    startActivity(intent);
                } else if (upload_done_image.getText().toString().equals("预约客户")) {
                    subscribe_window.setVisibility(View.VISIBLE);
                } else if (upload_done_image.getText().toString().equals("上门签到")) {
                    // The map screen gets the order and its coordinates and returns under
                    // AMAP_SIGN, which makes onActivityResult refresh the detail.
                    intent.putExtra("from", "sign_in");
                    intent.putExtra("orders_sn", orders_sn);
                    intent.putExtra("sign_in_longitude", sign_in_longitude);
                    intent.putExtra("sign_in_latitude", sign_in_latitude);
                    intent.setClass(this, AMapActivity.class);
                    startActivityForResult(intent, AMAP_SIGN);
                }
                break;
            case R.id.urgency_phone_img://紧急联系人电话
                // Dials the number shown in the urgency line, as filled from contact_mobile.
                if (urgency_phone != null && !urgency_phone.getText().toString().equals("")) {
                    call(urgency_phone.getText().toString());
                }
                break;
            case R.id.voice_rel://语音播放
                // Starts the voice remark whose source the 638 branch prepared asynchronously.
                mediaPlayer.start();
                break;
            case R.id.zhizhi_yanshou_linear://纸质验收
                dianzi_yanshou_text.setTextColor(getResources().getColor(R.color.black_color));
                dianzi_yanshou_line.setVisibility(View.INVISIBLE);
                zhizhi_yanshou_text.setTextColor(getResources().getColor(R.color.status_bar_color));
                zhizhi_yanshou_line.setVisibility(View.VISIBLE);
                inspection_QR_code_rel.setVisibility(View.GONE);
                inspection_paper_rel.setVisibility(View.VISIBLE);
                break;
            case R.id.zhuandan://转单跳转师傅列表
                // Loads the team list; the 694 branch then shows either the list or the empty
                // panel.
                requestInviteMasterList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            LoggerOrder.d(TAG, "aMapLocation.getErrorCode()=" + aMapLocation.getErrorCode());
            // Only fixes with error code 0 reach the map listener. Any other code is logged
            // together with its error text.
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                LoggerOrder.d(TAG, "获取当前定位结果来源，如网络定位结果，详见定位类型表" + aMapLocation.getLocationType() + " \n获取纬度" +
                        aMapLocation.getLatitude() + " \n获取经度" + aMapLocation.getLongitude() + " \n获取精度信息"
                        + aMapLocation.getAccuracy() + " \n地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息"
                        + aMapLocation.getAddress() + " \n国家信息" + aMapLocation.getCountry() +
                        " \n省信息" + aMapLocation.getProvince() + " \n城市信息" + aMapLocation.getCity() + " \n城区信息" +
                        aMapLocation.getDistrict() + " \n街道信息" + aMapLocation.getStreet() + " \n街道门牌号信息" +
                        aMapLocation.getStreetNum() + " \n城市编码" + aMapLocation.getCityCode() + " \n地区编码" + aMapLocation.getAdCode() +
                        " \n获取当前定位点的AOI信息" + aMapLocation.getAoiName() + " \n获取当前室内定位的建筑物Id" +
                        aMapLocation.getBuildingId() + " \n获取当前室内定位的楼层" + aMapLocation.getFloor() +
                        " \n获取GPS的当前状态" + aMapLocation.getGpsAccuracyStatus());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LoggerOrder.d("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is always replaced, but the client is built only when none exists: high
        // accuracy, a fix every 2000 ms, addresses requested, a 20000 ms network timeout and no
        // cache.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位时间间隔2秒
            mLocationOption.setInterval(2000);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位请求超时时间20秒
            mLocationOption.setHttpTimeOut(20000);
            //设置是否开启缓存
            mLocationOption.setLocationCacheEnable(false);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        // The reference is cleared after onDestroy so the next activate builds a new client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 获取证书SHA1
     *
     * @param context
     * @return
     */
    public String SHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Hashes the first signing certificate. Each byte is masked to 0..255, written as
            // upper-case hex padded to two digits and followed by a colon, and the last colon is
            // cut off. Example: bytes 0x0A and 0xFF give 0A:FF.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns null when the package or the SHA1 algorithm cannot be found.
        return null;
    }

    /**
     * Compared with the index of the tapped dialog item, not used as request codes.
     */
    protected final int CHOOSE_PICTURE = 0;
    protected final int TAKE_PICTURE_INSPECTION = 1;

    public void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("上传身份证照片"); //设置标题
        String[] items = {"选择本地照片", "拍照"};  //设置内容
        builder.setNegativeButton("取消", null);
        // Index 0 opens the album under request code 222; index 1 opens the camera under
        // TAKE_PHOTO_REQUEST_TWO.
        builder.setItems(items, new DialogInterface.OnClickListener() { //设置列表显示
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case CHOOSE_PICTURE: // 选择本地照片
                        pickImageFromAlbum();
                        break;
                    case TAKE_PICTURE_INSPECTION: // 拍照
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, TAKE_PHOTO_REQUEST_TWO);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * 打开相册并选择图片
     */
    public void pickImageFromAlbum() {
        // Request code 222 routes the picked image URI to the album case of onActivityResult.
        Intent getAlbum;
        getAlbum = new Intent();
        getAlbum.setAction(Intent.ACTION_PICK);
        getAlbum.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(getAlbum, 222);
    }

    /**
     * 订单详情
     *
     * @param orders_sn
     */
    private void requestOrderCenterDetail(final String orders_sn) {
        // Shows the loader before the background request. The 638 branch, or the 299 error branch,
        // closes it again.
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request runs off the main thread. The shared handler is bound to the main
                // thread, so its reply can update views.
                OkHttpUtil.getInstance().searchDetailByOrdersn("https://www.api.example/api/artisan/orders/info/version/1.0", handler, getUser_2().getLogin_token(), orders_sn);
            }
        }).start();
    }

    /**
     * 上传图片
     *
     * @param image
     * @param type
     */
    private void uploadImage(final String image, final int type) {
        LoggerOrder.d(TAG, "path=" + image + "   type=" + type);
        // Null or empty paths, such as from a failed save, are skipped. type is the slot number 1
        // to 6 passed in from onResume.
        if (image != null && !image.equals("")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkHttpUtil.getInstance().uploadPic("https://www.api.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), image, type);
                }
            }).start();
        }
    }

    /**
     * @function: 上传验收单照片
     */
    private void uploadUserAvatar(final String imgFile) {
        // The loader stays up until the 605 branch, or the 299 error branch, closes it.
        startload(loading_view, loading);
        CustomToast.showToast(context, "正在上传纸质验收单，请稍等...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadUserAvatar("https://www.api.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), imgFile);
            }
        }).start();
    }

    /**
     * 上传完工图
     *
     * @param orders_sn
     * @param arr
     */
    private void uploadDonePic(final String orders_sn, final String arr[]) {
        // Sends the ids gathered by confirm_upload for this order on a background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadDonePic("https://www.api.example/api/artisan/orders/uploadWorkedImages/version/1.0", handler, getUser_2().getLogin_token(), orders_sn, arr);
            }
        }).start();
    }

    /**
     * 上传提货图片
     *
     * @param orders_sn
     * @param arr
     */
    private void uploadPickUpPic(final String orders_sn, final String arr[]) {
        // Uses the same OkHttpUtil helper as uploadDonePic, sent to the pick-up photo endpoint.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadDonePic("https://www.api.example/api/artisan/orders/uploadPickupImages/version/1.0", handler, getUser_2().getLogin_token(), orders_sn, arr);
            }
        }).start();
    }

    /**
     * 开始服务
     * @param orders_sn
     */
    private void beginService(final String orders_sn) {
        // A BeginService reply, handled in the 643 branch, refreshes the detail when its status is
        // succeed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().beginService("https://www.api.example/api/artisan/orders/startService/version/1.0", handler, getUser_2().getLogin_token(), orders_sn);
            }
        }).start();
    }

    /**
     * 请求邀请师傅列表
     */
    private void requestInviteMasterList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Needs only the login token; the reply is an InviteMaster handled in the 694
                // branch.
                OkHttpUtil.getInstance().requestInviteMasterList("https://www.api.example/api/artisan/team/list/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }

    /**
     * 邀请师傅派单
     *
     * @param employee_user_id
     * @param orders_sn
     */
    private void inviteMasterSendOrders(final String employee_user_id, final String orders_sn) {
        LoggerOrder.d(TAG, "邀请师傅派单:+employee_user_id   orders_sn");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the chosen team member and the order; the 695 branch reads a PublishWindow
                // reply.
                OkHttpUtil.getInstance().inviteMasterSendOrders("https://www.api.example/api/artisan/team/dispatch/version/1.0", handler, getUser_2().getLogin_token(), employee_user_id, orders_sn);
            }
        }).start();
    }

    /**
     * 预约确认
     *
     * @param orders_sn
     * @param agreed_time
     */
    private void confirmSubscribe(final String orders_sn, final String agreed_time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // agreed_time is the value from DateUtils.stringToLong, sent as text.
                OkHttpUtil.getInstance().confirmSubscribe("https://www.api.example/api/artisan/orders/dateStore/version/1.0", handler, getUser_2().getLogin_token(), orders_sn, agreed_time);
            }
        }).start();
    }

    /**
     * 纸质验收
     *
     * @param orders_sn
     * @param arr
     */
    private void clientInspection(final String orders_sn, final String arr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Paper acceptance: the second argument is the image id stored by the 605 branch.
                OkHttpUtil.getInstance().clientInspection("https://www.api.example/api/artisan/orders/acceptance/version/1.0", handler, getUser_2().getLogin_token(), orders_sn, arr);
            }
        }).start();
    }

    /**
     * 电子验收
     *
     * @param orders_sn
     * @param code
     */
    private void clientInspectionByCode(final String orders_sn, final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Code acceptance uses the same endpoint as paper acceptance, but a different
                // helper, and the typed code takes the place of the image id.
                OkHttpUtil.getInstance().clientInspectionByCode("https://www.api.example/api/artisan/orders/acceptance/version/1.0", handler, getUser_2().getLogin_token(), orders_sn, code);
            }
        }).start();
    }

    /**
     * 提货对话框不上传图片
     *
     * @param orders_sn
     */
    private void noUpdatePickUpImage(final String orders_sn) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Tells the server that this pick-up has no photos; the 714 branch then clears the
                // selection and refreshes.
                OkHttpUtil.getInstance().noUpdatePickUpImage("https://www.api.example/api/artisan/orders/unUploadPickupImage/version/1.0", handler, getUser_2().getLogin_token(), orders_sn);
            }
        }).start();
    }

    /**
     * Created while the activity is built on the main thread, so every branch may touch views.
     * Each network helper passes this handler to OkHttpUtil, and replies arrive here under message
     * codes. The Intent prepared at the top targets WXEntryActivity and is launched only by the
     * notify blocks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            intent.setClass(context, WXEntryActivity.class);
            switch (msg.what) {
                // Error replies close the loader before showing the server message. A null
                // ErrorMsg returns early.
                case 299://错误信息
                    closeload(loading_view, loading);
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    if (errorMsg == null) {
                        return;
                    }
                    if (errorMsg.getError() != null && errorMsg.getError().getError_message() != null) {
                        CustomToast.showToast(context, errorMsg.getError().getError_message());
                    }
                    break;
                case 714://提货图不上传
                    // The pick-up step was skipped: the selection is dropped, the detail is
                    // fetched again and the upload panel is hidden.
                    if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                        Bimp.tempSelectBitmap.clear();
                    }
                    requestOrderCenterDetail(orders_sn);//重新请求接口
                    upload_done_image_rel.setVisibility(View.GONE);
                    break;
                case 695://转单成功
                    // Transfer reply. A succeed status closes the invite panel. An attached notify
                    // of type share opens WXEntryActivity with the share fields, while red_packet
                    // opens it only when the money string parses to a positive whole number.
                    PublishWindow publishSuc = (PublishWindow) msg.obj;
                    if (publishSuc == null) {
                        return;
                    }
                    if (publishSuc.getStatus() != null && publishSuc.getStatus().equals("succeed")) {
                        CustomToast.showToast(context, "转单成功!");
                        invite_master_rel.setVisibility(View.GONE);
                        if (publishSuc.getNotify() != null && publishSuc.getNotify().getType() != null) {
                            intent.putExtra("type", publishSuc.getNotify().getType());
                            if (publishSuc.getNotify().getType().equals("share")) {
                                if (publishSuc.getNotify().getData() != null) {
                                    intent.putExtra("share_image", publishSuc.getNotify().getData().getShare_image());//商品图片
                                    intent.putExtra("title", publishSuc.getNotify().getData().getTitle());//标题
                                    intent.putExtra("image", publishSuc.getNotify().getData().getImage());//图片
                                    intent.putExtra("content", publishSuc.getNotify().getData().getContent());//发布内容
                                    intent.putExtra("url", publishSuc.getNotify().getData().getUrl());//分享url
                                    intent.putExtra("tips", publishSuc.getNotify().getData().getTips());//提示分享去拿红包
                                    intent.putStringArrayListExtra("share_way", (ArrayList<String>) publishSuc.getNotify().getData().getShare_way());//分享途径
                                    startActivity(intent);
                                }
                            } else if (publishSuc.getNotify().getType().equals("red_packet")) {
                                if (publishSuc.getNotify().getData() != null) {
                                    intent.putExtra("money", publishSuc.getNotify().getData().getMoney());//需要获得的红包金额
                                    intent.putExtra("red_packet", publishSuc.getNotify().getData().getRed_packet());
                                    // Example: money "5" opens the screen, while "0" only leaves
                                    // the extras on the unused Intent.
                                    if (Integer.parseInt(publishSuc.getNotify().getData().getMoney()) > 0) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 696://预约成功
                    // Booking reply: the same notify handling as the transfer branch, after
                    // closing the booking dialog and refreshing the detail.
                    PublishWindow customSuc = (PublishWindow) msg.obj;
                    if (customSuc == null) {
                        return;
                    }
                    if (customSuc.getStatus() != null && customSuc.getStatus().equals("succeed")) {
                        CustomToast.showToast(context, "预约成功!");
                        subscribe_window.setVisibility(View.GONE);
                        requestOrderCenterDetail(orders_sn);//重新请求接口
                        if (customSuc.getNotify() != null && customSuc.getNotify().getType() != null) {
                            intent.putExtra("type", customSuc.getNotify().getType());
                            if (customSuc.getNotify().getType().equals("share")) {
                                if (customSuc.getNotify().getData() != null) {
                                    intent.putExtra("share_image", customSuc.getNotify().getData().getShare_image());//商品图片
                                    intent.putExtra("title", customSuc.getNotify().getData().getTitle());//标题
                                    intent.putExtra("image", customSuc.getNotify().getData().getImage());//图片
                                    intent.putExtra("content", customSuc.getNotify().getData().getContent());//发布内容
                                    intent.putExtra("url", customSuc.getNotify().getData().getUrl());//分享url
                                    intent.putExtra("tips", customSuc.getNotify().getData().getTips());//提示分享去拿红包
                                    intent.putStringArrayListExtra("share_way", (ArrayList<String>) customSuc.getNotify().getData().getShare_way());//分享途径
                                    startActivity(intent);
                                }
                            } else if (customSuc.getNotify().getType().equals("red_packet")) {
                                if (customSuc.getNotify().getData() != null) {
                                    intent.putExtra("money", customSuc.getNotify().getData().getMoney());//需要获得的红包金额
                                    intent.putExtra("red_packet", customSuc.getNotify().getData().getRed_packet());
                                    if (Integer.parseInt(customSuc.getNotify().getData().getMoney()) > 0) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 698://客户验收
                    PublishWindow inspection = (PublishWindow) msg.obj;
                    if (inspection == null) {
                        return;
                    }
                    // Acceptance succeeded: the window closes and the label changes, so later taps
                    // on it no longer open the window. Notify handling follows the same pattern as
                    // the other branches.
                    if (inspection.getStatus() != null && inspection.getStatus().equals("succeed")) {
                        CustomToast.showToast(context, "上传成功!");
                        inspection_window.setVisibility(View.GONE);
                        client_inspection_text.setText("客户已验收");
                        if (inspection.getNotify() != null && inspection.getNotify().getType() != null) {
                            intent.putExtra("type", inspection.getNotify().getType());
                            if (inspection.getNotify().getType().equals("share")) {
                                if (inspection.getNotify().getData() != null) {
                                    intent.putExtra("share_image", inspection.getNotify().getData().getShare_image());//商品图片
                                    intent.putExtra("title", inspection.getNotify().getData().getTitle());//标题
                                    intent.putExtra("image", inspection.getNotify().getData().getImage());//图片
                                    intent.putExtra("content", inspection.getNotify().getData().getContent());//发布内容
                                    intent.putExtra("url", inspection.getNotify().getData().getUrl());//分享url
                                    intent.putExtra("tips", inspection.getNotify().getData().getTips());//提示分享去拿红包
                                    intent.putStringArrayListExtra("share_way", (ArrayList<String>) inspection.getNotify().getData().getShare_way());//分享途径
                                    startActivity(intent);
                                }
                            } else if (inspection.getNotify().getType().equals("red_packet")) {
                                if (inspection.getNotify().getData() != null) {
                                    intent.putExtra("money", inspection.getNotify().getData().getMoney());//需要获得的红包金额
                                    intent.putExtra("red_packet", inspection.getNotify().getData().getRed_packet());
                                    if (Integer.parseInt(inspection.getNotify().getData().getMoney()) > 0) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 643://开始服务
                    BeginService beginService = (BeginService) msg.obj;
                    if (beginService==null){
                        return;
                    }
                    // Only a succeed status refreshes the detail; the refresh then sets the button
                    // for the new status.
                    if (beginService.getStatus()!=null && beginService.getStatus().equals("succeed")){
                        requestOrderCenterDetail(orders_sn);//重新请求接口
                    }
                break;
                case 642://上传成功
                    // A succeed string moves the screen to the waiting-for-store look straight
                    // away (label, icon, sign-in panel hidden) and drops the selection. It then
                    // refreshes, so the server's status sets the final state.
                    String msgWhat = (String) msg.obj;
                    if (msgWhat != null && msgWhat.equals("succeed")) {
                        CustomToast.showToast(context, "上传成功!");
                        upload_done_image_rel.setVisibility(View.GONE);
                        upload_done_image.setText("联系商户");
                        begining_service.setImageResource(R.drawable.order_detail_wait_sure);
                        mapView_rel.setVisibility(View.GONE);
                        if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                            Bimp.tempSelectBitmap.clear();
                        }
                        requestOrderCenterDetail(orders_sn);//重新请求接口
                    } else {
                        CustomToast.showToast(context, "上传失败!");
                    }
                    break;
                case 605://验收单图片上传
                    User uploadResult = (User) msg.obj;
                    if (uploadResult == null) {
                        return;
                    }
                    LoggerOrder.d(TAG, "user=" + uploadResult);
                    if (uploadResult != null) {
                        if (uploadResult.getUserAvatar() != null) {
                            String userAvatar = uploadResult.getUserAvatar();
                        }

                        // Only the image id is kept; the paper-acceptance confirm button sends it.
                        if (uploadResult.getImageID() != null) {
                            imageID = uploadResult.getImageID();//验收单图片ID
                        }
                    }
                    closeload(loading_view, loading);
                    break;
                case 638://订单详情
                    // Renders the whole order. Sections run in this order: price markup,
                    // acceptance label, booking time, QR code, contacts, category, tags, voice,
                    // goods and preview, addresses, change log, work images, then the
                    // status-driven button and the logistics lines. Labels that onClick dispatches
                    // on are written here.
                    OrdersCenterDetail ordersCenterDetail = (OrdersCenterDetail) msg.obj;
                    if (ordersCenterDetail == null) {
                        return;
                    }
                    if (ordersCenterDetail != null) {//订单详情
                        if (ordersCenterDetail.getData() != null) {
                            if (ordersCenterDetail.getData().getOrders_markup()!=null&& ordersCenterDetail.getData().getOrders_markup().getPrice()!=null){//加钱
                                // Example: a markup price "20" shows 加钱¥20.
                                add_report_price.setText("加钱¥"+ordersCenterDetail.getData().getOrders_markup().getPrice());
                            }
                            if (ordersCenterDetail.getData().getAcceptance_status()!=null){
                                if (ordersCenterDetail.getData().getService_type_group()!=null){//验收状态
                                    for (int i=0;i<ordersCenterDetail.getData().getService_type_group().size();i++){
                                        if (ordersCenterDetail.getData().getService_type_group().get(i)!=null){
                                            type_alias=ordersCenterDetail.getData().getService_type_group().get(i).getType_alias();
                                        }
                                    }
                                }
                                if (ordersCenterDetail.getData().getOrders_status() != null && ordersCenterDetail.getData().getOrders_status().getValue() != null) {
                                    // The acceptance label is shown only for status values 4 or 6.
                                    // An acceptance status of "0" asks for acceptance; any other
                                    // value shows it as done.
                                    if (ordersCenterDetail.getData().getOrders_status().getValue().equals("4")||
                                            ordersCenterDetail.getData().getOrders_status().getValue().equals("6")) {
                                        client_inspection_text.setVisibility(View.VISIBLE);
                                        if (ordersCenterDetail.getData().getAcceptance_status().equals("0")) {
                                            client_inspection_text.setText("客户验收");
                                        } else {
                                            client_inspection_text.setText("客户已验收");
                                        }
                                    } else {
                                        client_inspection_text.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if (ordersCenterDetail.getData().getAgreed_time() != null) {
                                // The string "0" hides the booking line; any other value is
                                // formatted by DateUtils.timedatePre.
                                if (ordersCenterDetail.getData().getAgreed_time().equals("0")) {
                                    yuyue_shangmen_time.setVisibility(View.GONE);//预约上门时间
                                } else {
                                    yuyue_shangmen_time.setVisibility(View.VISIBLE);
                                    yuyue_shangmen_time.setText("预约上门时间:" + DateUtils.timedatePre(ordersCenterDetail.getData().getAgreed_time()));
                                }
                            }
                            if (ordersCenterDetail.getData().getAcceptance_qrcode() != null && context != null) {//二维码
                                Glide.with(context).load(ordersCenterDetail.getData().getAcceptance_qrcode()).crossFade().into(inspection_QR_code);
                            }
                            // Coordinates are stored for the sign-in map even when they are null.
                            sign_in_longitude = ordersCenterDetail.getData().getLongitude();//经度
                            sign_in_latitude = ordersCenterDetail.getData().getLatitude();//纬度
                            if (ordersCenterDetail.getData().getContact_name() != null) {
                                urgency_name.setText(ordersCenterDetail.getData().getContact_name());//紧急联系人姓名
                            }
                            if (ordersCenterDetail.getData().getContact_mobile() != null) {
                                urgency_phone.setText(ordersCenterDetail.getData().getContact_mobile());//紧急联系人电话
                            }
                            if (ordersCenterDetail.getData().getService_category() != null) {
                                if (ordersCenterDetail.getData().getService_category().getCategory_alias() != null) {
                                    fuwuxuqiu_title.setText(ordersCenterDetail.getData().getService_category().getCategory_alias());//详情标题
                                }
                                if (ordersCenterDetail.getData().getService_category().getLogo() != null) {
                                    Glide.with(context).load(ordersCenterDetail.getData().getService_category().getLogo()).crossFade().into(category_logo);//详情图标
                                }
                            }
                            if (ordersCenterDetail.getData().getArtisan_price() != null) {//师傅报价
                                report_price.setText("我的报价: " + ordersCenterDetail.getData().getArtisan_price());//我的报价
                            }
                            if (ordersCenterDetail.getData().getStore() != null) {
                                String com_name = ordersCenterDetail.getData().getStore().getName();
                                LoggerOrder.d(TAG, "商户名称:" + com_name);
                                // Masks the store name to its first character followed by **; for
                                // example, a three-character name shows only its first character
                                // and **. A one-character name leaves the previous text.
                                if (com_name != null && com_name.length() > 1) {
                                    String str = com_name.substring(0, 1);
                                    fuwuxuqiu_name.setText(str + "**");//详情
                                }
                            }

                            if (ordersCenterDetail.getData().getGood_orders() != null) {
                                // good_orders "0" hides the badge but keeps its space; any other
                                // value shows it.
                                if (ordersCenterDetail.getData().getGood_orders().equals("0")) {
                                    fuwuxuqiu_you.setVisibility(View.INVISIBLE);//详情头像
                                } else {
                                    fuwuxuqiu_you.setVisibility(View.VISIBLE);
                                }
                            }
                            //服务类型：服务分类名称
                            if (ordersCenterDetail.getData().getService_category() != null && ordersCenterDetail.getData().getService_category().getCategory_alias() != null) {
                                fuwuleixing_value.setText("服务类型:" + ordersCenterDetail.getData().getService_category().getCategory_alias());//具体服务内容
                            }
                            // Up to four type aliases fill the four type labels by index; extra
                            // entries are not shown.
                            if (ordersCenterDetail.getData().getService_type_group() != null && ordersCenterDetail.getData().getService_type_group().size() > 0) {//多套服务
                                for (int i = 0; i < ordersCenterDetail.getData().getService_type_group().size(); i++) {
                                    if (ordersCenterDetail.getData().getService_type_group().get(i) != null) {
                                        if (ordersCenterDetail.getData().getService_type_group().size() > 0) {
                                            order_detail_type0.setText(ordersCenterDetail.getData().getService_type_group().get(0).getType_alias());
                                            order_detail_type0.setVisibility(View.VISIBLE);
                                        }
                                        if (ordersCenterDetail.getData().getService_type_group().size() > 1) {
                                            order_detail_type1.setText(ordersCenterDetail.getData().getService_type_group().get(1).getType_alias());
                                            order_detail_type1.setVisibility(View.VISIBLE);
                                        }
                                        if (ordersCenterDetail.getData().getService_type_group().size() > 2) {
                                            order_detail_type2.setText(ordersCenterDetail.getData().getService_type_group().get(2).getType_alias());
                                            order_detail_type2.setVisibility(View.VISIBLE);
                                        }
                                        if (ordersCenterDetail.getData().getService_type_group().size() > 3) {
                                            order_detail_type3.setText(ordersCenterDetail.getData().getService_type_group().get(3).getType_alias());
                                            order_detail_type3.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            if (ordersCenterDetail.getData().getDeadline() != null) {
                                fuwuriqi_value.setText("期望上门时间:" + DateUtils.timeslashData(ordersCenterDetail.getData().getDeadline()));//服务日期
                            }
                            // Non-empty store remark text is shown, otherwise a fixed placeholder.
                            // Both paths make the view visible.
                            if (!ordersCenterDetail.getData().getStore_remark().equals("")) {
                                store_remark_value.setVisibility(View.VISIBLE);
                                store_remark_value.setText(ordersCenterDetail.getData().getStore_remark());//商户备注
                            } else {
                                store_remark_value.setVisibility(View.VISIBLE);
                                store_remark_value.setText("商家没有作特别说明");//商户备注
                            }
                            if (ordersCenterDetail.getData().getOrders_tag() != null && ordersCenterDetail.getData().getOrders_tag().size() > 0) {//服务标签
                                mFlowLayout.setVisibility(View.VISIBLE);
                                // The label list is cleared so that each response rebuilds it from
                                // scratch.
                                if (stringList != null && stringList.size() > 0) {
                                    stringList.clear();
                                }

                                for (int i = 0; i < ordersCenterDetail.getData().getOrders_tag().size(); i++) {
                                    // Tags with id "1" or "2" show their price, for example name A
                                    // with price 30 gives A:30元. Without an attribute they are
                                    // left out.
                                    if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag_id().equals("1") ||
                                            ordersCenterDetail.getData().getOrders_tag().get(i).getTag_id().equals("2")) {
                                        if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr() != null) {
                                            stringList.add(ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName() + ":" + ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getPrice() + "元");
                                        }
                                    } else {
                                        // The two verification tag names go to masterList and are
                                        // not shown as labels; every other tag shows its plain
                                        // name.
                                        if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName().equals("喵师傅核销")) {
                                            masterList.add(ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName());
                                        }else
                                            if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName().equals("汪师傅核销")) {
                                            masterList.add(ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName());
                                        } else {
                                            stringList.add(ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName());
                                        }
                                    }
                                    // The verification tag's texts are joined with commas and the
                                    // trailing comma is dropped, so ["a", "b"] gives a,b. An empty
                                    // text list leaves the description unchanged.
                                    StringBuffer cat = new StringBuffer();
                                    if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName().equals("喵师傅核销") && ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr() != null) {
                                        if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts() != null) {
                                            for (int g = 0; g < ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts().size(); g++) {
                                                LoggerOrder.d(TAG, "cat=" + ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts().get(g));
                                                cat.append(ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts().get(g) + ",");
                                            }
                                        }
                                        if (cat.toString().length() > 0) {
                                            cat_master_desc.setText("喵师傅核销:" + cat.toString().substring(0, cat.toString().length() - 1));
                                        }
                                    }
                                    StringBuffer dog = new StringBuffer();
                                    if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag().getName().equals("汪师傅核销") && ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr() != null) {
                                        if (ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts() != null) {
                                            for (int g = 0; g < ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts().size(); g++) {
                                                LoggerOrder.d(TAG, "dog=" + ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts().get(g));
                                                dog.append(ordersCenterDetail.getData().getOrders_tag().get(i).getTag_attr().getTexts().get(g) + ",");
                                            }
                                        }
                                        if (dog.toString().length() > 0) {
                                            dog_master_desc.setText("汪师傅核销:" + dog.toString().substring(0, dog.toString().length() - 1));
                                        }
                                    }
                                }
                                // Shows each verification description whose tag name was collected
                                // above.
                                if (masterList != null && masterList.size() > 0) {
                                    for (int u = 0; u < masterList.size(); u++) {
                                        LoggerOrder.d(TAG, "masterList.get(u)=" + masterList.get(u));
                                        if (masterList.get(u).equals("汪师傅核销")) {
                                            dog_master_desc.setVisibility(View.VISIBLE);//汪师傅核销details
                                        }
                                        if (masterList.get(u).equals("喵师傅核销")) {
                                            cat_master_desc.setVisibility(View.VISIBLE);//喵师傅核销details
                                        }
                                    }
                                }
                                // A new adapter over stringList is set each time; each label is
                                // inflated into the flow layout without being attached, and the
                                // layout adds it.
                                mFlowLayout.setAdapter(new TagAdapter<String>(stringList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) inflater.inflate(R.layout.item_wait_detail_remark, mFlowLayout, false);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });
                            }
                            // reset returns the player to idle so a new source can be set.
                            // prepareAsync prepares it in the background. An IOException from
                            // setDataSource is printed, and the button stays visible.
                            if (ordersCenterDetail.getData().getVoice_remark() != null && ordersCenterDetail.getData().getVoice_remark().getOriginal_url() != null) {//语音播放
                                voice_rel.setVisibility(View.VISIBLE);
                                try {
                                    mediaPlayer.reset();
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.setDataSource(ordersCenterDetail.getData().getVoice_remark().getOriginal_url());
                                    mediaPlayer.prepareAsync();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The goods adapter also receives type_alias, as computed in the
                            // acceptance section above.
                            adapter.setData(ordersCenterDetail.getData().getGoods(),type_alias);//具体商品
                            // Counts the images of all goods; for example, two goods with 3 and 2
                            // images give 5 preview pages.
                            int size = 0;
                            for (int g = 0; g < ordersCenterDetail.getData().getGoods().size(); g++) {
                                size += ordersCenterDetail.getData().getGoods().get(g).getGoods_images().size();
                            }
                            pics = new int[size];
                            for (int u = 0; u < pics.length; u++) {//预览界面图片
                                pics[u] = R.layout.item_preview;
                            }
                            List<String> strList = new ArrayList<String>();
                            for (int z = 0; z < ordersCenterDetail.getData().getGoods().size(); z++) {
                                for (int r = 0; r < ordersCenterDetail.getData().getGoods().get(z).getGoods_images().size(); r++) {
                                    strList.add(ordersCenterDetail.getData().getGoods().get(z).getGoods_images().get(r).getOriginal_url());
                                }
                            }

                            // Only the pass with i == 0 inflates pages, one per image URL, so the
                            // number of pages added equals the size of strList. With no images,
                            // nothing is added.
                            for (int i = 0; i < pics.length; i++) {
                                if (i == 0) {
                                    for (int y = 0; y < strList.size(); y++) {
                                        View inflate = LayoutInflater.from(context).inflate(pics[i], null);
                                        PhotoView itemImageView = (PhotoView) inflate.findViewById(R.id.img);
                                        // The attacher makes the page zoomable; Glide then loads
                                        // the same URL into the view.
                                        PhotoViewAttacher attacher = new PhotoViewAttacher(itemImageView);
                                        Uri uri = Uri.parse(strList.get(y));
                                        itemImageView.setImageURI(uri);
                                        attacher.update();
                                        Glide.with(context).load(strList.get(y)).crossFade().into(itemImageView);
                                        views.add(inflate);
                                    }
                                }
                            }
                            // The pager gets a new adapter over the whole views list after every
                            // response.
                            vp = (ViewPagerFixed) findViewById(R.id.vp_guide);
                            imgAdapter = new GuideViewPagerAdapter(views);
                            vp.setAdapter(imgAdapter);

                            // Elevator "1" shows 有电梯; anything else, including null, shows the
                            // floor, e.g. floor "5" gives 无电梯, 5层.
                            if (ordersCenterDetail.getData().getElevator() != null && ordersCenterDetail.getData().getElevator().equals("1")) {//是否有电梯
                                have_room.setText("有电梯");
                            } else {
                                have_room.setText("无电梯, " + ordersCenterDetail.getData().getFloor() + "层");
                            }
                            // A customer name makes the delivery section and its call icon
                            // visible; the number is kept for both call buttons.
                            if (ordersCenterDetail.getData().getCustomer_name() != null) {
                                songhuo_phone_img.setVisibility(View.VISIBLE);//送货电话
                                songhuo_rel.setVisibility(View.VISIBLE);
                                songhuo_name.setText(ordersCenterDetail.getData().getCustomer_name());//送货姓名
                            }
                            if (ordersCenterDetail.getData().getCustomer_mobile() != null) {
                                songhuo_phone.setText(ordersCenterDetail.getData().getCustomer_mobile());//送货电话
                                songhuo_mobile = ordersCenterDetail.getData().getCustomer_mobile();
                            }
                            // Province, city, county, street address and house number are joined
                            // with no separators.
                            StringBuffer address = new StringBuffer();
                            if (ordersCenterDetail.getData().getProvince() != null) {
                                address.append(ordersCenterDetail.getData().getProvince().getName());
                            }
                            if (ordersCenterDetail.getData().getCity() != null) {
                                address.append(ordersCenterDetail.getData().getCity().getName());
                            }
                            if (ordersCenterDetail.getData().getCounty() != null) {
                                address.append(ordersCenterDetail.getData().getCounty().getName());
                            }
                            if (ordersCenterDetail.getData().getAddress() != null) {
                                address.append(ordersCenterDetail.getData().getAddress());
                            }
                            if (ordersCenterDetail.getData().getHouse_number() != null) {
                                address.append(ordersCenterDetail.getData().getHouse_number());
                            }
                            songhuo_address.setText(address.toString());//送货地址
                            // The urgency section is hidden only when both name and mobile are
                            // empty strings; a null value leaves its visibility as it was.
                            if (ordersCenterDetail.getData().getContact_name() != null && ordersCenterDetail.getData().getContact_mobile() != null) {
                                if (ordersCenterDetail.getData().getContact_name().equals("") && ordersCenterDetail.getData().getContact_mobile().equals("")) {
                                    urgency_rel.setVisibility(View.GONE);
                                } else {
                                    urgency_rel.setVisibility(View.VISIBLE);
                                }
                            }
                            // The pick-up section shows when either a logistics address or a
                            // storehouse is present.
                            if (ordersCenterDetail.getData().getLogistics_address() != null || ordersCenterDetail.getData().getStorehouse() != null) {
                                tihuo_rel.setVisibility(View.VISIBLE);
                            } else {
                                tihuo_rel.setVisibility(View.GONE);
                            }
                            //提货信息
                            if (ordersCenterDetail.getData().getStorehouse() != null && ordersCenterDetail.getData().getStorehouse().getContact_name() != null) {
                                tihuo_phone_img.setVisibility(View.VISIBLE);//提货电话按钮
                                tihuo_name.setText(ordersCenterDetail.getData().getStorehouse().getContact_name());//提货姓名
                            }
                            if (ordersCenterDetail.getData().getStorehouse() != null && ordersCenterDetail.getData().getStorehouse().getContact_mobile() != null) {
                                tihuo_phone.setText(ordersCenterDetail.getData().getStorehouse().getContact_mobile());//提货电话
                                tihuo_mobile = ordersCenterDetail.getData().getStorehouse().getContact_mobile();
                            }
                            // The storehouse address is joined the same way as the delivery
                            // address; without a storehouse the line is hidden.
                            if (ordersCenterDetail.getData().getStorehouse() != null) {
                                StringBuffer tihuoaddress = new StringBuffer();
                                if (ordersCenterDetail.getData().getStorehouse().getProvince() != null && ordersCenterDetail.getData().getStorehouse().getProvince().getName() != null) {
                                    tihuoaddress.append(ordersCenterDetail.getData().getStorehouse().getProvince().getName());
                                }
                                if (ordersCenterDetail.getData().getStorehouse().getCity() != null && ordersCenterDetail.getData().getStorehouse().getCity().getName() != null) {
                                    tihuoaddress.append(ordersCenterDetail.getData().getStorehouse().getCity().getName());
                                }
                                if (ordersCenterDetail.getData().getStorehouse().getCounty() != null && ordersCenterDetail.getData().getStorehouse().getCounty().getName() != null) {
                                    tihuoaddress.append(ordersCenterDetail.getData().getStorehouse().getCounty().getName());
                                }
                                if (ordersCenterDetail.getData().getStorehouse().getAddress() != null) {
                                    tihuoaddress.append(ordersCenterDetail.getData().getStorehouse().getAddress());
                                }
                                if (ordersCenterDetail.getData().getStorehouse().getHouse_number() != null) {
                                    tihuoaddress.append(ordersCenterDetail.getData().getStorehouse().getHouse_number());
                                }
                                tihuo_address.setText(tihuoaddress.toString());//提货地址
                                tihuo_address.setVisibility(View.VISIBLE);
                            } else {
                                tihuo_address.setVisibility(View.GONE);
                            }
                            order_number.setText("服务订单编号     " + ordersCenterDetail.getData().getOrders_sn());//订单号码
                            // The first four log entries fill create_order_time, order_pay_time,
                            // order_done and order_deal_done in that order, each as note plus
                            // formatted time. Entries after the fourth are ignored.
                            if (ordersCenterDetail.getData().getChange_log() != null && ordersCenterDetail.getData().getChange_log().size() > 0) {
                                for (int l = 0; l < ordersCenterDetail.getData().getChange_log().size(); l++) {
                                    if (l == 0) {
                                        create_order_time.setVisibility(View.VISIBLE);
                                        create_order_time.setText(ordersCenterDetail.getData().getChange_log().get(l).getNote() + "     " + DateUtils.timedate(ordersCenterDetail.getData().getChange_log().get(l).getCreate_time()));//创建订单时间
                                    }
                                    if (l == 1) {
                                        order_pay_time.setVisibility(View.VISIBLE);
                                        order_pay_time.setText(ordersCenterDetail.getData().getChange_log().get(l).getNote() + "     " + DateUtils.timedate(ordersCenterDetail.getData().getChange_log().get(l).getCreate_time()));//付款时间
                                    }
                                    if (l == 2) {
                                        order_done.setVisibility(View.VISIBLE);
                                        order_done.setText(ordersCenterDetail.getData().getChange_log().get(l).getNote() + "     " + DateUtils.timedate(ordersCenterDetail.getData().getChange_log().get(l).getCreate_time()));//订单完成时间
                                    }
                                    if (l == 3) {
                                        order_deal_done.setVisibility(View.VISIBLE);
                                        order_deal_done.setText(ordersCenterDetail.getData().getChange_log().get(l).getNote() + "     " + DateUtils.timedate(ordersCenterDetail.getData().getChange_log().get(l).getCreate_time()));//成交完成时间
                                    }
                                }
                            }
                            if (ordersCenterDetail.getData().getStore() != null && ordersCenterDetail.getData().getStore().getMobile() != null) {
                                store_mobile = ordersCenterDetail.getData().getStore().getMobile();
                            }
                            if (ordersCenterDetail.getData().getPay_type() != null) {
                                // Pay type "6" shows the pay-on-arrival row; any other value hides
                                // it.
                                if (ordersCenterDetail.getData().getPay_type().equals("6")) {
                                    pay_type_rel.setVisibility(View.VISIBLE);
                                } else {
                                    pay_type_rel.setVisibility(View.GONE);
                                }
                            }
                            if (ordersCenterDetail.getData().getStore() != null && ordersCenterDetail.getData().getStore().getMobile() != null) {
                                contact_mobile = ordersCenterDetail.getData().getStore().getMobile();
                            }

                            // Up to six work images load into done_img1 to done_img6 by index; any
                            // more are not shown.
                            if (ordersCenterDetail.getData().getWork_image() != null && ordersCenterDetail.getData().getWork_image().size() > 0) {
                                if (ordersCenterDetail.getData().getWork_image().size() > 0) {
                                    Glide.with(context).load(ordersCenterDetail.getData().getWork_image().get(0).getOriginal_url()).crossFade().into(done_img1);
                                }
                                if (ordersCenterDetail.getData().getWork_image().size() > 1) {
                                    Glide.with(context).load(ordersCenterDetail.getData().getWork_image().get(1).getOriginal_url()).crossFade().into(done_img2);
                                }
                                if (ordersCenterDetail.getData().getWork_image().size() > 2) {
                                    Glide.with(context).load(ordersCenterDetail.getData().getWork_image().get(2).getOriginal_url()).crossFade().into(done_img3);
                                }
                                if (ordersCenterDetail.getData().getWork_image().size() > 3) {
                                    Glide.with(context).load(ordersCenterDetail.getData().getWork_image().get(3).getOriginal_url()).crossFade().into(done_img4);
                                }
                                if (ordersCenterDetail.getData().getWork_image().size() > 4) {
                                    Glide.with(context).load(ordersCenterDetail.getData().getWork_image().get(4).getOriginal_url()).crossFade().into(done_img5);
                                }
                                if (ordersCenterDetail.getData().getWork_image().size() > 5) {
                                    Glide.with(context).load(ordersCenterDetail.getData().getWork_image().get(5).getOriginal_url()).crossFade().into(done_img6);
                                }
                            }
                            if (ordersCenterDetail.getData().getOrders_status() != null && ordersCenterDetail.getData().getOrders_status().getAlias() != null) {
                                // With no work images, these three statuses hide the button for
                                // viewing completion photos.
                                if ((ordersCenterDetail.getData().getOrders_status().getAlias().equals("开始服务") ||
                                        ordersCenterDetail.getData().getOrders_status().getAlias().equals("订单进行中") ||
                                        ordersCenterDetail.getData().getOrders_status().getAlias().equals("等待商户确认")) && ordersCenterDetail.getData().getWork_image() != null && ordersCenterDetail.getData().getWork_image().size() <= 0) {//订单状态
                                    see_done_pic.setVisibility(View.GONE);//查看完工图
                                }
                                LoggerOrder.d(TAG, "订单状态:" + ordersCenterDetail.getData().getOrders_status().getAlias());//订单状态
                                // The status alias sets the bottom button label that onClick
                                // dispatches on, together with the hint, the icon and the sign-in
                                // map panel. An alias not listed here leaves all of them as they
                                // were.
                                if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("等待预约")) {//等待预约

                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//开始服务
                                    mapView_rel.setVisibility(View.GONE);
                                    upload_done_image.setText("预约客户");
                                    bottom_btn_desc.setText("");//按钮描述
                                } else if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("等待提货")) {//等待提货

                                    no_confirm_upload.setVisibility(View.VISIBLE);
                                    upload_done_txt.setText("上传提货图");
                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//开始服务
                                    mapView_rel.setVisibility(View.GONE);
                                    bottom_btn_desc.setText("请到达提货点后拍摄提货商品图");//按钮描述
                                    upload_done_image.setText("上传提货图");
                                } else if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("等待上门")) {//等待上门
                                    no_confirm_upload.setVisibility(View.GONE);
                                    upload_done_txt.setText("上传完工图");
                                    upload_done_image.setText("上门签到");
                                    bottom_btn_desc.setText("请到达客户家中进行签到");//按钮描述
                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//开始服务
                                    mapView_rel.setVisibility(View.GONE);
                                } else if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("开始服务")) {//开始服务
                                    mapView_rel.setVisibility(View.VISIBLE);
                                    upload_done_image.setText("上传完工图");
                                    bottom_btn_desc.setText("请在完工后上传图片,邀请客户确认验收");//按钮描述
                                    bottom_btn_desc.setVisibility(View.VISIBLE);
                                    begining_service.setImageResource(R.drawable.order_detail_begin_service);
                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//开始服务
                                } else if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("订单进行中")) {//订单进行中
                                    mapView_rel.setVisibility(View.GONE);
                                    upload_done_image.setText("开始服务");
                                    bottom_btn_desc.setText(getResources().getString(R.string.begin_service));//按钮描述
                                    bottom_btn_desc.setVisibility(View.VISIBLE);
                                    begining_service.setImageResource(R.drawable.order_detail_begin_service);
                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//开始服务
                                } else if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("等待商户确认")) {//等待商户确认
                                    mapView_rel.setVisibility(View.GONE);
                                    upload_done_image.setText("联系商户");
                                    bottom_btn_desc.setVisibility(View.VISIBLE);
                                    begining_service.setImageResource(R.drawable.order_detail_wait_sure);
                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//商户确认
                                    zhuandan.setVisibility(View.GONE);
                                } else if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("交易成功")) {//交易成功
                                    mapView_rel.setVisibility(View.GONE);
                                    upload_done_image.setText("查看评价");
                                    bottom_btn_desc.setVisibility(View.GONE);
                                    see_done_pic.setVisibility(View.GONE);
                                    begining_service.setImageResource(R.drawable.order_detail_deal_success);
                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//交易成功
                                    zhuandan.setVisibility(View.GONE);
                                } else if (ordersCenterDetail.getData().getOrders_status().getAlias().equals("交易关闭")) {//交易关闭
                                    deal_close_reason.setVisibility(View.VISIBLE);
                                    zhuandan.setVisibility(View.GONE);
                                    if (ordersCenterDetail.getData().getRefund() != null && ordersCenterDetail.getData().getRefund().getRefund_status() != null) {
                                        if (ordersCenterDetail.getData().getRefund().getRefund_status().equals("0")) {
                                            deal_close_reason.setText("退款处理中");
                                        } else if (ordersCenterDetail.getData().getRefund().getRefund_status().equals("1")) {
                                            deal_close_reason.setText("退款成功");
                                        } else if (ordersCenterDetail.getData().getRefund().getRefund_status().equals("-1")) {
                                            deal_close_reason.setText("退款失败");
                                        }
                                    }
                                    mapView_rel.setVisibility(View.GONE);
                                    upload_done_image.setVisibility(View.GONE);
                                    bottom_btn_desc.setVisibility(View.GONE);
                                    see_done_pic.setVisibility(View.GONE);
                                    begining_service.setImageResource(R.drawable.order_detail_deal_close);
                                    ksfw.setText(ordersCenterDetail.getData().getOrders_status().getAlias());//开始服务
                                    bottom_parent_rel.setVisibility(View.GONE);
                                }
                                // Only while waiting for the store: expiry_time is parsed as a
                                // long, shown as the remaining time when positive, and copied into
                                // endTime for handlerTime to count down. The timer is scheduled
                                // once; later responses only reset endTime.
                                if (upload_done_image.getText().toString().equals("联系商户")){
                                    if (ordersCenterDetail.getData().getExpiry_time()!=null&&!ordersCenterDetail.getData().getExpiry_time().equals("")){
                                        if (Long.parseLong(ordersCenterDetail.getData().getExpiry_time())>0){
                                            bottom_btn_desc.setText("还剩"+DateUtils.dayHourSecond(Long.parseLong(ordersCenterDetail.getData().getExpiry_time()))+"自动确认完工");
                                        }
                                        endTime=Long.parseLong(ordersCenterDetail.getData().getExpiry_time());
                                        if (!timerScheduled) {
                                            timerScheduled = true;
                                            timer.schedule(task,1000,1000);
                                        }
                                    }
                                }
                                if (ordersCenterDetail.getData().getLogistics_arrived()!=null){
                                    // Arrived "0" hides the count line; any other value shows it.
                                    // In both cases the count is written only when the number is
                                    // present and not "0".
                                    if (ordersCenterDetail.getData().getLogistics_arrived().equals("0")){//未到货
                                        logistics_count.setVisibility(View.GONE);
                                        if (ordersCenterDetail.getData().getLogistics_number()!=null&&!ordersCenterDetail.getData().getLogistics_number().equals("0")) {
                                            logistics_count.setText("未到货：" + ordersCenterDetail.getData().getLogistics_number() + "件");//未到货
                                        }
                                    }else {
                                        logistics_count.setVisibility(View.VISIBLE);
                                        if (ordersCenterDetail.getData().getLogistics_number()!=null&&!ordersCenterDetail.getData().getLogistics_number().equals("0")) {
                                            logistics_count.setText("已到货" + ordersCenterDetail.getData().getLogistics_number() + "件");//已到货

                                        }
                                    }
                                }
                                // Any arrival time other than "0" shows the predicted arrival
                                // line; the text is set further down.
                                if (ordersCenterDetail.getData().getLogistics_arrived_time()!=null){
                                    if (!ordersCenterDetail.getData().getLogistics_arrived_time().equals("0")){
                                        predict_arrive_time.setVisibility(View.VISIBLE);
                                    }else {
                                        predict_arrive_time.setVisibility(View.GONE);
                                    }
                                }
                                StringBuffer temporalAddress=new StringBuffer();
                                if (ordersCenterDetail.getData().getLogistics_province() != null && ordersCenterDetail.getData().getLogistics_province().getName() != null) {
                                    temporalAddress.append(ordersCenterDetail.getData().getLogistics_province().getName());
                                }
                                if (ordersCenterDetail.getData().getLogistics_city() != null && ordersCenterDetail.getData().getLogistics_city().getName() != null) {
                                    temporalAddress.append(ordersCenterDetail.getData().getLogistics_city().getName());
                                }
                                if (ordersCenterDetail.getData().getLogistics_county() != null && ordersCenterDetail.getData().getLogistics_county().getName() != null) {
                                    temporalAddress.append(ordersCenterDetail.getData().getLogistics_county().getName());
                                }
                                // The logistics address is joined from province, city, county and
                                // address with no separators.
                                if (ordersCenterDetail.getData().getLogistics_address() != null && ordersCenterDetail.getData().getLogistics_address() != null) {
                                    temporalAddress.append(ordersCenterDetail.getData().getLogistics_address());
                                }
                                logistics_address.setText(temporalAddress.toString());
                                if (ordersCenterDetail.getData().getLogistics_orders_sn() != null) {//物流单号
                                    // A non-empty logistics number is shown and stored for the
                                    // copy button; an empty one hides both.
                                    if (!ordersCenterDetail.getData().getLogistics_orders_sn().equals("")) {
                                        predict_order_number.setVisibility(View.VISIBLE);
                                        copy_order_number.setVisibility(View.VISIBLE);
                                        predict_order_number.setText("物流单号:" + ordersCenterDetail.getData().getLogistics_orders_sn());
                                        order_number_value = ordersCenterDetail.getData().getLogistics_orders_sn();
                                    } else {
                                        predict_order_number.setVisibility(View.GONE);
                                        copy_order_number.setVisibility(View.GONE);
                                    }
                                }
                                if (ordersCenterDetail.getData().getLogistics_mobile() != null) {//物流电话
                                    if (!ordersCenterDetail.getData().getLogistics_mobile().equals("")) {
                                        logistics_contact.setVisibility(View.VISIBLE);
                                        logistics_contact.setText("物流联系人：" + ordersCenterDetail.getData().getLogistics_mobile());
                                    } else {
                                        logistics_contact.setVisibility(View.GONE);
                                    }
                                }
                                if (ordersCenterDetail.getData().getLogistics_paid_money() != null) {
                                    // Only the exact string "0.00" hides the payment line; any
                                    // other amount is shown after ¥.
                                    if (ordersCenterDetail.getData().getLogistics_paid_money().equals("0.00")) {
                                        logistics_price.setVisibility(View.GONE);
                                    }else {
                                        logistics_price.setVisibility(View.VISIBLE);
                                        logistics_price.setText("需代付：¥"+ordersCenterDetail.getData().getLogistics_paid_money());
                                    }
                                }
                                if (ordersCenterDetail.getData().getLogistics_company_id() != null) {//物流公司
                                    if (ordersCenterDetail.getData().getLogistics_company_id().getName() != null) {
                                        logistics_company.setText("物流公司：" + ordersCenterDetail.getData().getLogistics_company_id().getName());
                                        logistics_company.setVisibility(View.VISIBLE);
                                    } else {
                                        logistics_company.setVisibility(View.GONE);
                                    }
                                }
                                if (ordersCenterDetail.getData().getLogistics_arrived_time() != null) {//预计到货时间
                                    // The arrival time is parsed as an int; a positive value shows
                                    // the date from DateUtils.timeYearMonthDay.
                                    if (Integer.parseInt(ordersCenterDetail.getData().getLogistics_arrived_time()) > 0) {
                                        predict_arrive_time.setVisibility(View.VISIBLE);
                                        if (DateUtils.timeYearMonthDay(ordersCenterDetail.getData().getLogistics_arrived_time()) != null) {
                                            predict_arrive_time.setText("预计到货时间：" + DateUtils.timeYearMonthDay(ordersCenterDetail.getData().getLogistics_arrived_time()));
                                        }
                                    } else {
                                        predict_arrive_time.setVisibility(View.GONE);
                                    }
                                }
                                if (ordersCenterDetail.getData().getOrders_status()!=null&&ordersCenterDetail.getData().getOrders_status().getValue()!=null){
                                    // The pick-up code appears for status values 3 through 9 when
                                    // it is present. Other statuses leave its visibility
                                    // unchanged.
                                    if (ordersCenterDetail.getData().getOrders_status().getValue().equals("7")||ordersCenterDetail.getData().getOrders_status().getValue().equals("8")||
                                            ordersCenterDetail.getData().getOrders_status().getValue().equals("9")||ordersCenterDetail.getData().getOrders_status().getValue().equals("3")||
                                            ordersCenterDetail.getData().getOrders_status().getValue().equals("6")||ordersCenterDetail.getData().getOrders_status().getValue().equals("4")||
                                            ordersCenterDetail.getData().getOrders_status().getValue().equals("5")){
                                        if (ordersCenterDetail.getData().getLogistics_pickup_password() != null && !ordersCenterDetail.getData().getLogistics_pickup_password().equals("")) {//提货码
                                            pick_up_code.setText("提货码：" + ordersCenterDetail.getData().getLogistics_pickup_password());
                                            pick_up_code.setVisibility(View.VISIBLE);
                                        } else {
                                            pick_up_code.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every non-null detail response ends by scrolling to the top and hiding the
                    // loader.
                    scrollview.smoothScrollTo(0, 0);//请求回来滚动置顶
                    closeload(loading_view, loading);
                    break;
                case 694://邀请师傅列表
                    InviteMaster inviteMaster = (InviteMaster) msg.obj;
                    if (inviteMaster == null) {
                        return;
                    }
                    if (inviteMaster != null) {
                        if (inviteMaster.getData() != null && inviteMaster.getData().getData() != null) {
                            inviteMasterList = inviteMaster.getData().getData();
                            // An empty list shows the no-members panel instead of the invite list.
                            if (inviteMasterList != null && inviteMasterList.size() == 0) {
                                invite_master__no_data_rel.setVisibility(View.VISIBLE);//没有师傅界面
                                invite_master_rel.setVisibility(View.GONE);
                            } else {
                                invite_master__no_data_rel.setVisibility(View.GONE);//没有师傅界面
                                invite_master_rel.setVisibility(View.VISIBLE);
                            }
                            // Every flag starts as false, so no member is chosen until a row is
                            // tapped.
                            for (int i = 0; i < inviteMasterList.size(); i++) {
                                inviteMap.put(i, false);
                            }
                            inviteMasterAdapter.setData(inviteMasterList, inviteMap);
                        }
                        if (inviteMaster.getNotify() != null && inviteMaster.getNotify().getType() != null) {
                            intent.putExtra("type", inviteMaster.getNotify().getType());
                            if (inviteMaster.getNotify().getType().equals("share")) {
                                if (inviteMaster.getNotify().getData() != null) {
                                    intent.putExtra("share_image", inviteMaster.getNotify().getData().getShare_image());//商品图片
                                    intent.putExtra("title", inviteMaster.getNotify().getData().getTitle());//标题
                                    intent.putExtra("image", inviteMaster.getNotify().getData().getImage());//图片
                                    intent.putExtra("content", inviteMaster.getNotify().getData().getContent());//发布内容
                                    intent.putExtra("url", inviteMaster.getNotify().getData().getUrl());//分享url
                                    intent.putExtra("tips", inviteMaster.getNotify().getData().getTips());//提示分享去拿红包
                                    intent.putStringArrayListExtra("share_way", (ArrayList<String>) inviteMaster.getNotify().getData().getShare_way());//分享途径
                                    startActivity(intent);
                                }
                            } else if (inviteMaster.getNotify().getType().equals("red_packet")) {
                                if (inviteMaster.getNotify().getData() != null) {
                                    intent.putExtra("money", inviteMaster.getNotify().getData().getMoney());//需要获得的红包金额
                                    intent.putExtra("red_packet", inviteMaster.getNotify().getData().getRed_packet());
                                    if (Integer.parseInt(inviteMaster.getNotify().getData().getMoney()) > 0) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Codes 616, 617, 618, 639, 640 and 641 each store a string into id1 to id6 in
                // that order; confirm_upload reads them back by slot.
                case 616:
                    id1 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id1=" + id1);
                    break;
                case 617:
                    id2 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id2=" + id2);
                    break;
                case 618:
                    id3 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id3=" + id3);
                    break;
                case 639:
                    id4 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id4=" + id4);
                    break;
                case 640:
                    id5 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id5=" + id5);
                    break;
                case 641:
                    id6 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id6=" + id6);
                    break;
            }
        }
    };

    /**
     * Grid over the shared Bimp.tempSelectBitmap list: one cell per selected photo, plus a
     * trailing add cell while fewer than six are chosen.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Refreshes through the outer doneAdapter field, so it must be called on the instance
         * stored there.
         */
        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // Example: three photos give four cells, the last one being the add cell; six photos
            // give six cells and no add cell.
            if (Bimp.tempSelectBitmap.size() == 6) {
                return 6;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Item设置
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are inflated once per cell and then reused through the holder stored in the
            // cell's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                holder.item_grid_del = (ImageView) convertView.findViewById(R.id.item_grid_del);
                holder.item_grid = (LinearLayout) convertView.findViewById(R.id.item_grid);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LoggerOrder.d(TAG, "position=" + position + "   size=" + Bimp.tempSelectBitmap.size());
            // The position just after the last photo is the add cell: it shows the placeholder
            // image and hides the delete badge.
            if (position == Bimp.tempSelectBitmap.size()) {//Id 相等了，去掉角标
                holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused));
                holder.item_grid_del.setVisibility(View.INVISIBLE);
                if (position == 6) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                // Photo cell: shows the selected bitmap with its delete badge.
                holder.item_grid_del.setVisibility(View.VISIBLE);
                LoggerOrder.d(TAG, "getbitmap=" + Bimp.tempSelectBitmap.get(position).getBitmap());
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }

            notifyDataSetChanged();
            // Delete removes the photo at this position and shifts the id slots so they stay
            // aligned, then redraws. The listener is replaced on every bind, so it always captures
            // the current position.
            holder.item_grid_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Bimp.tempSelectBitmap.remove(position);
                    removeUploadedId(position);
                    GridAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public void loading() {
            doneAdapter.notifyDataSetChanged();
        }

        /**
         * Cached child views for one grid cell.
         */
        public class ViewHolder {
            public ImageView image;
            public LinearLayout item_grid;
            public ImageView item_grid_del;
        }
    }

    /**
     * Main-thread side of the countdown: each message 1 from the timer task lowers endTime by one
     * and rewrites the hint through DateUtils.dayHourSecond.
     */
    Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                endTime--;
                LoggerOrder.d(TAG,"endTime=" + endTime);
                bottom_btn_desc.setText("还剩"+DateUtils.dayHourSecond(endTime)+"自动确认完工");
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Timer thread created with the activity and cancelled in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Remaining time taken from expiry_time and lowered by one on each tick, 1000 ms apart.
     */
    long endTime;
    /**
     * Prevents scheduling task a second time, which java.util.Timer rejects with
     * IllegalStateException.
     */
    boolean timerScheduled = false;
    /**
     * Runs every 1000 ms after a 1000 ms delay once scheduled. It only posts to handlerTime,
     * because views must not be touched from the timer thread.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handlerTime.sendMessage(message);
        }
    };
}
