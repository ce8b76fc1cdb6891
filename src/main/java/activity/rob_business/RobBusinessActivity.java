/*
 * Runs the merchant red-packet page: on start it shows a loading overlay, fetches the page content
 * and the share text on two background threads, and gets both replies back through one Handler
 * that fills the marquee, background image, rule image URL and share fields. Submitting name,
 * phone and description sends a third request, whose reply opens either a plain result image or a
 * red-packet overlay with the amount. Share buttons hand title, content, image and url to the QQ
 * SDK or WeChat SDK. shareFlg, set by the share click, decides how onActivityResult treats the
 * result that later comes back.
 */
package activity.rob_business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.rob_business.RobBusiness;
import bean.rob_business.rob_business_get_red_package.RobGetRedPackage;
import bean.share.ShareInfo;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.example.gaoxin.goodorderreceiving.wxapi.WXEntryActivity;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import net.OkHttpUtil;

import util.CustomToast;
import util.DensityUtil;
import util.LoggerOrder;

/**
 * 抢红包
 */
public class RobBusinessActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Log tag, the runtime class name, used by every LoggerOrder call here.
     */
    private final String                TAG                      = this.getClass().getName();
    private ImageView                   community_back;
    private RelativeLayout              open_rob_window;
    private EditText                    rob_user_name, rob_mobile_name, rob_desc_name;
    private Context                     context;
    private ImageView                   rob_business_close;
    private RelativeLayout              red_package_view, rob_business_red_package, rob_business_user_rel, rob_business_mine_rel;
    /**
     * Rule image URL taken from the page reply and sent to the rule screen; if the reply has none
     * it keeps its last value.
     */
    private String                      ruleImageUrl                 = "";
    private ImageView red_package_img, red_congratulation, red_package_close, share_close;
    private ImageView red_package_open;
    private ImageView bg_img;
    private ImageView rob_response_img, rob_response_close;
    private AVLoadingIndicatorView loading;
    private RelativeLayout loading_view, rob_response_rel, share_rel;;
    private LinearLayout  status_bar, virtual_keyboard_view, share_qq, share_linear, share_wx_personal, share_wx_friend;
    /**
     * QQ share type; share() and qqShareListener.onCancel compare it against the image type to
     * decide whether title and URL go into the request.
     */
    private int shareType = com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT;
    private SimpleMarqueeView marquee;
    private TextView rob_business_rule, rob_business_red, red_package_gold;
    /**
     * Share text filled by the share-info reply; each field is replaced only when the reply
     * carries a non-null value for it.
     */
    private String title = "", image = "", content = "", url = "";
    /**
     * Which SDK the last share went to: -1 before any share, 0 for QQ, 1 for WeChat;
     * onActivityResult branches on it.
     */
    private int shareFlg = -1;
    private ImageView rob_red_bg;
    /**
     * Scene for the WeChat message sent from onActivityResult; nothing in this class assigns it
     * again.
     */
    private int mTargetScene = 0;
    /**
     * WeChat API handle, created and registered in dealLogicAfterInitView and used by both WeChat
     * share buttons.
     */
    private IWXAPI api;
    private Tencent mTencent;

    /**
     * Used only to read the screen height for placing the red-packet amount and open button.
     */
    private DensityUtil dm;

    /**
     * Sets the layout and keeps the activity as context for toasts, the marquee factory and
     * DensityUtil.
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.rob_business);
        context = this;
    }

    /**
     * Binds every view used later; none are null-checked afterwards.
     */
    @Override
    public void initView() {
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        marquee = (SimpleMarqueeView) findViewById(R.id.marquee);
        community_back = (ImageView) findViewById(R.id.community_back);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        bg_img = (ImageView) findViewById(R.id.bg_img);
        rob_business_rule = (TextView) findViewById(R.id.rob_business_rule);
        rob_business_user_rel = (RelativeLayout) findViewById(R.id.rob_business_user_rel);
        rob_business_mine_rel = (RelativeLayout) findViewById(R.id.rob_business_mine_rel);
        rob_business_red_package = (RelativeLayout) findViewById(R.id.rob_business_red_package);
        open_rob_window = (RelativeLayout) findViewById(R.id.open_rob_window);
        rob_business_red = (TextView) findViewById(R.id.rob_business_red);
        rob_red_bg = (ImageView) findViewById(R.id.rob_red_bg);
        rob_business_close = (ImageView) findViewById(R.id.rob_business_close);
        rob_user_name = (EditText) findViewById(R.id.rob_user_name);
        rob_mobile_name = (EditText) findViewById(R.id.rob_mobile_name);
        rob_desc_name = (EditText) findViewById(R.id.rob_desc_name);
        red_package_view = (RelativeLayout) findViewById(R.id.red_package_view);
        red_package_img = (ImageView) findViewById(R.id.red_package_img);
        red_package_open = (ImageView) findViewById(R.id.red_package_open);
        red_congratulation = (ImageView) findViewById(R.id.red_congratulation);
        red_package_gold = (TextView) findViewById(R.id.red_package_gold);
        // Looked up inside red_package_view, so the close button found is the one in the
        // red-packet overlay.
        red_package_close = (ImageView) red_package_view.findViewById(R.id.red_package_close);
        rob_response_img = (ImageView) findViewById(R.id.rob_response_img);
        rob_response_close = (ImageView) findViewById(R.id.rob_response_close);
        rob_response_rel = (RelativeLayout) findViewById(R.id.rob_response_rel);
        share_close = (ImageView) findViewById(R.id.share_close);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_wx_personal = (LinearLayout) findViewById(R.id.share_wx_personal);
        share_wx_friend = (LinearLayout) findViewById(R.id.share_wx_friend);
        share_linear = (LinearLayout) findViewById(R.id.share_linear);
        share_rel = (RelativeLayout) findViewById(R.id.share_rel);

    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // Starts the page request, which shows the loading overlay first; the share request
        // follows, and both answer through handler.
        robBusiness();
        couponShare();
        // Posts message 100 one second later, so rob_red_bg's screen position is read after that
        // delay rather than during setup.
        handler.sendEmptyMessageDelayed(100, 1000);
        // Opens the phone keypad for the number field.
        rob_mobile_name.setInputType(InputType.TYPE_CLASS_PHONE);
        dm = new DensityUtil(context);
        api = WXAPIFactory.createWXAPI(context, getString(R.string.wx_appID), true);
        api.registerApp(getString(R.string.wx_appID));
        // Both SDK clients exist only from here on; the share clicks and onActivityResult rely on
        // them.
        mTencent = Tencent.createInstance(getString(R.string.qq_appID), getApplicationContext());
        // Amount label sits 600 px above the vertical middle, with no lower bound; e.g. height
        // 1920 gives 960 - 600 = 360, height 1000 gives -100.
        int redPackGoldY = dm.getScreenHeight()/2-600;
        red_package_gold.setY(redPackGoldY);
        // The open button sits 900 px above the middle but never above 0; e.g. height 1920 gives
        // 60, height 1600 gives 800 - 900 = -100, clamped to 0.
        int redPackOpenY = Math.max(0, dm.getScreenHeight()/2-900);
        red_package_open.setY(redPackOpenY);

        // Every clickable view routes to onClick, which switches on the view id.
        community_back.setOnClickListener(this);
        rob_business_red_package.setOnClickListener(this);
        rob_business_user_rel.setOnClickListener(this);
        rob_business_mine_rel.setOnClickListener(this);
        rob_business_rule.setOnClickListener(this);
        rob_business_close.setOnClickListener(this);
        rob_business_red.setOnClickListener(this);
        red_package_open.setOnClickListener(this);
        red_package_close.setOnClickListener(this);
        rob_response_close.setOnClickListener(this);
        rob_response_rel.setOnClickListener(this);

        share_close.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_wx_personal.setOnClickListener(this);
        share_wx_friend.setOnClickListener(this);
        share_rel.setOnClickListener(this);
        open_rob_window.setOnClickListener(this);
    }
    /**
     * Built without a Looper during field initialisation, so it is bound to the main thread; the
     * network threads post through it, and the view changes below run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 抢商户页面
                case 633:
                    // Every case casts msg.obj to the bean it expects, and returns without further
                    // work when that object is null.
                    RobBusiness rob_business = (RobBusiness) msg.obj;
                    if (rob_business == null) {
                        return;
                    }
                    // The marquee is built only when the scroll list is non-empty; its item click
                    // listener does nothing.
                    if (rob_business.getData() != null && rob_business.getData().getScroll() != null && rob_business.getData().getScroll().size() > 0) {
                        SimpleMF simpleMF = new SimpleMF(context);
                        simpleMF.setData(rob_business.getData().getScroll());
                        marquee.setMarqueeFactory(simpleMF);
                        marquee.startFlipping();
                        simpleMF.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
                            @Override
                            public void onItemClickListener(final MarqueeFactory.ViewHolder<TextView, String> holder) {
                            }
                        });
                    }
                    if (rob_business.getData() != null && rob_business.getData().getBackground() != null && rob_business.getData().getBackground().getImage() != null) {
                        // Loaded with the application context into bg_img, with a cross-fade.
                        Glide.with(getApplicationContext()).load(rob_business.getData().getBackground().getImage()).crossFade().into(bg_img);
                    }
                    if (rob_business.getData() != null && rob_business.getData().getInvite_rule() != null && rob_business.getData().getInvite_rule().getImage() != null) {
                        ruleImageUrl = rob_business.getData().getInvite_rule().getImage();
                    }
                    // The loading view is hidden here and on a 299 error, so a null reply leaves
                    // it showing.
                    closeload(loading_view, loading);
                    break;
                // 抢商户确定抢红包请求
                case 634:
                    RobGetRedPackage rob_get_red_package = (RobGetRedPackage) msg.obj;
                    if (rob_get_red_package == null) {
                        return;
                    }
                    // Only a "succeed" status clears the three inputs; the form window is hidden
                    // whatever the status.
                    if (rob_get_red_package.getStatus() != null && rob_get_red_package.getStatus().equals("succeed")) {
                        rob_user_name.setText("");
                        rob_mobile_name.setText("");
                        rob_desc_name.setText("");
                        open_rob_window.setVisibility(View.GONE);
                    }
                    open_rob_window.setVisibility(View.GONE);
                        // Which overlay opens depends on the notify data: if red_packet or money
                        // is the string "0", the success image shows; otherwise the red-packet
                        // overlay shows the money plus "元", e.g. money "5" shows "5元". If data,
                        // red_packet or money is null, neither overlay opens.
                        if (rob_get_red_package.getData() != null && rob_get_red_package.getData().getNotify() != null) {
                            LoggerOrder.d(TAG, "type=" + rob_get_red_package.getData().getNotify().getType());
                            if (rob_get_red_package.getData().getNotify().getData() != null &&
                                    (rob_get_red_package.getData().getNotify().getData().getRed_packet() != null) &&
                                    rob_get_red_package.getData().getNotify().getData().getMoney() != null) {
                            if (rob_get_red_package.getData().getNotify().getData().getRed_packet().equals("0") ||
                                    rob_get_red_package.getData().getNotify().getData().getMoney().equals("0")) {
                                rob_response_rel.setVisibility(View.VISIBLE);
                                rob_response_img.setImageResource(R.drawable.rob_submit_success);
                            } else {
                                red_package_view.setVisibility(View.VISIBLE);
                                red_package_gold.setVisibility(View.VISIBLE);
                                red_package_gold.setText(rob_get_red_package.getData().getNotify().getData().getMoney() + "元");
                            }
                        }
                    }
                    break;
                // 抢商户错误页面
                case 299:
                    // The loading view closes before the null check, so even an empty error reply
                    // hides it.
                    closeload(loading_view, loading);
                    ErrorMsg rob_error_msg = (ErrorMsg) msg.obj;
                    if (rob_error_msg == null) {
                        return;
                    }
                    // The fail image is shown only when an error message is present; the message
                    // text itself is not displayed.
                    if (rob_error_msg.getError() != null && rob_error_msg.getError().getError_message() != null) {
                        rob_response_rel.setVisibility(View.VISIBLE);
                        rob_response_img.setImageResource(R.drawable.rob_submit_fail);
                    }
                    break;
                // 分享的返回
                case 684:
                    ShareInfo coupon_share = (ShareInfo) msg.obj;
                    if (coupon_share == null) {
                        return;
                    }
                    if (coupon_share != null && coupon_share.getData() != null) {
                        if (coupon_share.getData().getTitle() != null) {
                            title = coupon_share.getData().getTitle();
                        }
                        if (coupon_share.getData().getImage() != null) {
                            image = coupon_share.getData().getImage();
                        }
                        if (coupon_share.getData().getContent() != null) {
                            content = coupon_share.getData().getContent();
                        }
                        if (coupon_share.getData().getUrl() != null) {
                            url = coupon_share.getData().getUrl();
                        }
                    }
                    break;

                case 100:
                    // Fills location with the view's x and y on screen; they are only logged.
                    int[] location = new int[2];
                    rob_red_bg.getLocationOnScreen(location);

                    int x = location[0];
                    int y = location[1];
                    LoggerOrder.d(TAG, "x=" + x);
                    LoggerOrder.d(TAG, "y=" + y);
                    break;
            }
        }
    };
    /**
     * The transaction id is the type followed by the current millis, e.g. "webpage" at 1000 ms
     * gives "webpage1000"; a null type gives the millis alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }
    /**
     * shareFlg, set by the last share click, picks the branch; with -1 nothing beyond the base
     * call happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            if (shareFlg == 0) {
                // Passes the result to the QQ SDK so qqShareListener gets its callback; the toast
                // follows whatever that callback reports.
                Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
                CustomToast.showToast(context, "分享成功!");
            }
            // 微信
            if (shareFlg == 1) {
                // Only RESULT_OK sends the follow-up WeChat app-data message, built from the
                // current title and content, to mTargetScene.
                if (resultCode == RESULT_OK) {
                    CustomToast.showToast(context, "分享成功!");

                    WXAppExtendObject appdata = new WXAppExtendObject();
                    appdata.extInfo = "this is ext info";
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.title = title;
                    msg.description = content;
                    msg.mediaObject = appdata;

                    // 构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("appdata"); // transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = mTargetScene;
                    api.sendReq(req);
                }
            }
    }
    @Override
    public void onClick(View v) {
        ArrayList<String> share_way;
        // Created up front and filled only by the cases that open another screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.community_back:
                finish();
                break;
            case R.id.rob_business_red_package:
                open_rob_window.setVisibility(View.VISIBLE);
                break;
            case R.id.rob_business_user_rel:
                // The share_way codes are passed as an ArrayList extra to WXEntryActivity together
                // with url, title, content and type "share".
                share_way = new ArrayList<String>();
                share_way.add("0");
                share_way.add("2");
                share_way.add("3");
                intent.setClass(this, WXEntryActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("type", "share");
                intent.putExtra("share_way", share_way);
                startActivity(intent);
                break;
            case R.id.rob_business_mine_rel:
                intent.setClass(this, RobBusinessListActivity.class);
                startActivity(intent);
                break;
            case R.id.rob_business_rule:
                // The rule screen reads the image URL under the key "chirlUrl".
                intent.putExtra("chirlUrl", ruleImageUrl);
                intent.setClass(this, RobBusinessRuleActivity.class);
                startActivity(intent);
                break;
            case R.id.rob_business_close:
                // Closing the form clears the inputs the same way a successful submit does.
                rob_user_name.setText("");
                rob_mobile_name.setText("");
                rob_desc_name.setText("");
                open_rob_window.setVisibility(View.GONE);
                break;
            case R.id.red_package_open:
                // Opening swaps the closed packet and button for the congratulation image; the
                // amount label stays as set by the reply.
                red_congratulation.setVisibility(View.VISIBLE);
                red_package_img.setVisibility(View.GONE);
                red_package_open.setVisibility(View.GONE);
                break;
            case R.id.red_package_close:
                red_package_view.setVisibility(View.GONE);
                break;
            case R.id.rob_business_red:
                // Checks run in order and stop at the first failure: name, phone empty, phone
                // shorter than 11, description. E.g. "1380013" (7 chars) gets the length toast;
                // there is no upper length limit.
                if (rob_user_name.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写商户姓名!");
                    return;
                }
                if (rob_mobile_name.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写手机号码!");
                    return;
                }
                if (!rob_mobile_name.getText().toString().equals("") && rob_mobile_name.getText().toString().length() < 11) {
                    CustomToast.showToast(context, "手机长度不能小于11位!");
                    return;
                }
                if (rob_desc_name.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写商户介绍!");
                    return;
                }
                if (!rob_user_name.getText().toString().equals("") && !rob_mobile_name.getText().toString().equals("") && !rob_desc_name.getText().toString().equals("")) {
                    robBusinessGetRedPackage();
                }
                break;
            case R.id.rob_response_close:
                rob_response_rel.setVisibility(View.GONE);
                break;
            case R.id.share_close:
                share_rel.setVisibility(View.GONE);
                break;
            case R.id.share_qq:
                // The flag is set before sharing so onActivityResult forwards the result to the QQ
                // SDK.
                shareFlg = 0;
                share();
                break;
            case R.id.share_wx_personal:
                shareFlg = 1;
                WXWebpageObject webpage = new WXWebpageObject();
                // The shared link is a fixed prefix plus the url from the share reply;
                // WXSceneSession sends it to a chat.
                webpage.webpageUrl = "http://www.app-service.example/"+url;
                WXMediaMessage msg = new WXMediaMessage(webpage);

                msg.title = title;
                msg.description = content;

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                break;
            case R.id.share_wx_friend:
                // Same page message as above, but WXSceneTimeline posts it to the timeline.
                shareFlg = 1;
                WXWebpageObject web = new WXWebpageObject();
                web.webpageUrl = "http://www.app-service.example/"+url;
                WXMediaMessage message = new WXMediaMessage(web);
                message.title = title;
                message.description = content;

                // 构造一个Req
                SendMessageToWX.Req req1 = new SendMessageToWX.Req();
                req1.transaction = buildTransaction("webpage");
                req1.message = message;
                req1.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req1);
                break;
            default:
                break;
        }
    }
    /**
     * Shows the loading overlay on the UI thread, then makes the request on a new thread with the
     * login token from getUser_2(); the reply arrives in handler.
     */
    private void robBusiness() {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().robBusiness("https://www.app-service.example/api/artisan/invite/inviteFrom/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }
    /**
     * The three field texts are read when the worker thread runs, and are sent with the login
     * token; no loading overlay is shown for this request.
     */
    private void robBusinessGetRedPackage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().robBusinessGetRedPackage("https://www.app-service.example/api/artisan/invite/invite/version/1.0", handler, getUser_2().getLogin_token(), rob_user_name.getText().toString(), rob_mobile_name.getText().toString(), rob_desc_name.getText().toString());
            }
        }).start();
    }
    // 分享信息
    private void couponShare() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().couponShare("https://www.app-service.example/api/artisan/invite/share/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }
    /**
     * Each callback only logs; onCancel logs only when shareType is not the image type.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (shareType != com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_IMAGE) {
                LoggerOrder.d(TAG, "onCancel");
            }
        }
        @Override
        public void onComplete(Object response) {
            LoggerOrder.d(TAG, "onComplete: " + response.toString());
        }
        @Override
        public void onError(UiError e) {
            LoggerOrder.d(TAG, "onError: " + e.errorMessage);
        }
    };

    /**
     * Title, a fixed target URL and an empty summary are added only for non-image shares; image
     * URL, an empty app name and the share type are always added.
     */
    public void share() {
        Bundle params = new Bundle();
        if (shareType != com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_IMAGE) {
            params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.app-service.example/invite_register/166");
            params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY, "");
        }
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_URL, image);
        params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_APP_NAME, "");
        params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, shareType);
        doShareToQQ(params);
    }
    /**
     * Uses this activity as the launching context, so the QQ result returns through
     * onActivityResult.
     */
    private void doShareToQQ(Bundle params) {
        mTencent.shareToQQ(RobBusinessActivity.this, params, qqShareListener);
    }

    /**
     * Logs the request type; every case, known or not, does nothing else.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        LoggerOrder.d(TAG, "*****onReq*****"+baseReq.getType());
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }
    /**
     * Shows the raw response type in a toast, then maps errCode to a word and toasts it, e.g.
     * ERR_USER_CANCEL gives "cancel" and an unlisted code gives "unknown".
     */
    @Override
    public void onResp(BaseResp baseresp) {
        CustomToast.showToast(context,"baseresp.getType = " + baseresp.getType());
        String result;

        switch (baseresp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "success";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "cancel";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "deny";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "unsupported";
                break;
            default:
                result = "unknown";
                break;
        }
        CustomToast.showToast(context,result);
    }

}
