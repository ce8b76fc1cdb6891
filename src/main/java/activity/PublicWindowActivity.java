/*
 * Shows a full-screen popup that either offers share buttons for a page link or reveals a cash red
 * packet, depending on the "type" extra it was started with. setContentLayout registers the WeChat
 * API and creates the QQ Tencent instance before anything else runs. The extras are then read into
 * fields, the views are bound, and dealLogicAfterInitView shows the matching panel. A share button
 * tap records in shareFlg which SDK was used, and onActivityResult uses that flag to route the
 * result. WeChat replies come back through onNewIntent into onReq and onResp.
 */
package activity;

import activity.mine_wallet.MineWalletActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.tencent.connect.share.QQShare;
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

import java.util.List;

import util.CustomToast;
import util.DensityUtil;
import util.LoggerOrder;

public class PublicWindowActivity extends BaseActivity implements IWXAPIEventHandler {

    private Context context;
    private List<String> share_way;
    private String type;
    private String title;
    private String image;
    private String content;
    private String url;
    private String share_image;
    private String tips;
    private String money;
    private String red_packet;

    private RelativeLayout share_view;
    private ImageView share_img;
    private LinearLayout share_friend;
    private LinearLayout share_personal;
    private LinearLayout share_qq;
    private ImageView close_public_window;

    private RelativeLayout red_packet_view;
    private ImageView red_packet_open;
    private RelativeLayout red_packet_congratulation_rel;
    private TextView red_packet_congratulation;

    /**
     * Created and registered in setContentLayout and used by both WeChat share buttons, by
     * onActivityResult and by onNewIntent.
     */
    private IWXAPI api;
    private static String APP_ID = "";
    /**
     * Starts at -1, so an activity result that arrives before any share button is tapped matches
     * neither branch in onActivityResult; it is set to 1 for WeChat and 0 for QQ.
     */
    private int shareFlg = -1;
    private Tencent mTencent;
    private static String QQ_APP_ID = "";
    /**
     * Only the app-extension message in onActivityResult reads this; the two share buttons set
     * their own scene.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Nothing in this class changes it, so share() always takes the title-and-link branch.
     */
    private int shareType = QQShare.SHARE_TO_QQ_TYPE_DEFAULT;

    private DensityUtil dm;

    @Override
    public void setContentLayout() {
        Window window = getWindow();
        // Android requires window features to be requested before setContentView, so this must
        // stay ahead of the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.public_window_activity);

        context = this;
        // The IDs come from string resources and replace the empty static defaults each time an
        // instance is created.
        APP_ID = context.getResources().getString(R.string.wx_appID);
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);//应用注册到微信

        QQ_APP_ID = context.getResources().getString(R.string.qq_appID);
        mTencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Any extra that was not supplied stays null; each later use checks for null or is
        // null-safe where it matters.
        type = getIntent().getStringExtra("type");
        share_image = getIntent().getStringExtra("share_image");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        content = getIntent().getStringExtra("content");
        url = getIntent().getStringExtra("url");
        tips = getIntent().getStringExtra("tips");
        share_way = getIntent().getStringArrayListExtra("share_way");
        money = getIntent().getStringExtra("money");
        red_packet = getIntent().getStringExtra("red_packet");

        LoggerOrder.d(TAG, "type=" + type);
        LoggerOrder.d(TAG, "share_image=" + share_image);
        LoggerOrder.d(TAG, "title=" + title);
        LoggerOrder.d(TAG, "image=" + image);
        LoggerOrder.d(TAG, "content=" + content);
        LoggerOrder.d(TAG, "url=" + url);
        LoggerOrder.d(TAG, "tips=" + tips);
        LoggerOrder.d(TAG, "money=" + money);
        LoggerOrder.d(TAG, "red_packet=" + red_packet);
    }

    @Override
    public void initView() {
        share_view = (RelativeLayout) findViewById(R.id.share_view);
        share_img = (ImageView) findViewById(R.id.share_img);
        share_friend = (LinearLayout) findViewById(R.id.share_friend);
        share_personal = (LinearLayout) findViewById(R.id.share_personal);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        close_public_window = (ImageView) findViewById(R.id.close_public_window);

        red_packet_view = (RelativeLayout) findViewById(R.id.red_packet_view);
        red_packet_open = (ImageView) findViewById(R.id.red_packet_open);
        red_packet_congratulation_rel = (RelativeLayout) findViewById(R.id.red_packet_congratulation_rel);
        red_packet_congratulation = (TextView) findViewById(R.id.red_packet_congratulation);
    }

    @Override
    public void dealLogicAfterInitView() {
        dm = new DensityUtil(context);
        // The null check comes first because type is compared with equals here; the red packet
        // check below uses "red_packet".equals(type), which is already null-safe.
        if (type != null && type.equals("share")) {
            share_view.setVisibility(View.VISIBLE);
            Glide.with(context).load(share_image).crossFade().into(share_img);
            // Only the first three entries of share_way are read: "0" shows share_personal, "2"
            // shows share_friend, "3" shows share_qq, and any other value shows nothing. For
            // example ["2","3"] shows the friend and QQ buttons, and a repeated code simply sets
            // the same button visible twice.
            if (share_way != null && share_way.size() > 0) {
                if (share_way.get(0).equals("0")) {
                    share_personal.setVisibility(View.VISIBLE);
                }
                if (share_way.get(0).equals("2")) {
                    share_friend.setVisibility(View.VISIBLE);
                }
                if (share_way.get(0).equals("3")) {
                    share_qq.setVisibility(View.VISIBLE);
                }
            }
            if (share_way != null && share_way.size() > 1) {
                if (share_way.get(1).equals("0")) {
                    share_personal.setVisibility(View.VISIBLE);
                }
                if (share_way.get(1).equals("2")) {
                    share_friend.setVisibility(View.VISIBLE);
                }
                if (share_way.get(1).equals("3")) {
                    share_qq.setVisibility(View.VISIBLE);
                }
            }
            if (share_way != null && share_way.size() > 2) {
                if (share_way.get(2).equals("0")) {
                    share_personal.setVisibility(View.VISIBLE);
                }
                if (share_way.get(2).equals("2")) {
                    share_friend.setVisibility(View.VISIBLE);
                }
                if (share_way.get(2).equals("3")) {
                    share_qq.setVisibility(View.VISIBLE);
                }
            }
        }

        if (("red_packet".equals(type))) {
            red_packet_view.setVisibility(View.VISIBLE);
            // The amount is shown exactly as passed in the "money" extra, followed by the fixed
            // yuan cash-packet wording.
            red_packet_congratulation.setText(money + "元现金红包");
            // setY takes pixels, so the label sits 115 px below half of the height DensityUtil
            // reports, whatever the screen density.
            red_packet_congratulation.setY((dm.getScreenHeight() / 2) + 115);
        }
        // Listeners are attached to both panels whatever the type; the onClick switch tells them
        // apart by view id.
        share_personal.setOnClickListener(this);
        share_friend.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        close_public_window.setOnClickListener(this);
        red_packet_congratulation_rel.setOnClickListener(this);
        red_packet_open.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition when the popup goes to the
        // background.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ results must be handed to the Tencent SDK so that qqShareListener receives cancel,
        // complete or error.
        if (shareFlg == 0) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
        if (shareFlg == 1) {
            // After a WeChat share returns OK, a second message carrying a WXAppExtendObject is
            // sent to mTargetScene, using the same title and content.
            if (resultCode == Activity.RESULT_OK) {
                WXAppExtendObject appdata = new WXAppExtendObject();
                appdata.extInfo = "this is ext info";
                WXMediaMessage msg = new WXMediaMessage();
                msg.title = title;
                msg.description = content;
                msg.mediaObject = appdata;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("appdata");
                req.message = msg;
                req.scene = mTargetScene;
                api.sendReq(req);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Tapping the revealed congratulation opens the wallet and closes this popup, so Back
            // does not return to the red packet.
            case R.id.red_packet_congratulation_rel:
                intent.setClass(this, MineWalletActivity.class);
                startActivity(intent);
                finish();
                break;
            // The first tap only swaps the open button for the congratulation area; the wallet is
            // reached with a second tap.
            case R.id.red_packet_open:
                red_packet_congratulation_rel.setVisibility(View.VISIBLE);
                red_packet_open.setVisibility(View.GONE);
                break;
            case R.id.close_public_window:
                finish();
                break;
            case R.id.share_personal:
                // The flag is set before sending so that onActivityResult knows which SDK owns the
                // result.
                shareFlg = 1;
                WXWebpageObject webpage = new WXWebpageObject();
                // url is treated as a path relative to the fixed host; a null url becomes the text
                // "null" through string concatenation.
                webpage.webpageUrl = "http://www.shop.example/" + url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // This button sends to WXSceneSession, while the share_friend button below uses
                // WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);

                break;
            case R.id.share_friend:
                shareFlg = 1;
                WXWebpageObject webpage_firend = new WXWebpageObject();
                webpage_firend.webpageUrl = "http://www.shop.example/" + url;
                WXMediaMessage msg_friend = new WXMediaMessage(webpage_firend);
                msg_friend.title = title;
                msg_friend.description = content;
                SendMessageToWX.Req req_friend = new SendMessageToWX.Req();
                req_friend.transaction = buildTransaction("webpage");
                req_friend.message = msg_friend;
                req_friend.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req_friend);

                break;

            case R.id.share_qq:
                shareFlg = 0;
                share();
                break;
            default:
                break;
        }
    }

    private String buildTransaction(final String type) {
        // Produces the prefix followed by the current epoch milliseconds, e.g. "webpage" plus the
        // time, which keeps each WeChat request's transaction id distinct; a null prefix yields
        // the bare timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * QQ分享
     */
    public void share() {
        Bundle params = new Bundle();
        // Image-only shares carry no title, target link or summary, so those keys are added only
        // for the other share types.
        if (shareType != QQShare.SHARE_TO_QQ_TYPE_IMAGE) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);// 标题
            // The slash between host and path matches the WeChat links, so the same relative
            // "url" gives the same address.
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://www.shop.example/" + url);// 跳转URL
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "");//摘要
        }
        // This uses the "image" extra, not share_image, which is what the popup itself displays.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, image);// 图片url
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "");// 应用名称
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, shareType);
        doShareToQQ(params);
    }

    /**
     * QQ分享及回调
     */
    private void doShareToQQ(final Bundle params) {
        // If Tencent.createInstance gave null, the QQ button does nothing and shows no message.
        if (null != mTencent) {
            mTencent.shareToQQ(PublicWindowActivity.this, params, qqShareListener);
        }
    }

    /**
     * Used both for the direct shareToQQ call and for results that onActivityResult passes back
     * through Tencent.onActivityResultData; every callback only logs.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (shareType != QQShare.SHARE_TO_QQ_TYPE_IMAGE) {
                LoggerOrder.d(TAG, "onCancel");// QQ客户端取消分享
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent, and handleIntent lets the
        // WeChat SDK dispatch any response it holds to onReq or onResp on this activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        LoggerOrder.d(TAG, "*****onReq*****" + req.getType());
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseresp) {
        // Two toasts appear: first the response type, then the errCode turned into a short word,
        // with any code not listed shown as "unknown".
        CustomToast.showToast(context, "baseresp.getType = " + baseresp.getType());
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
        CustomToast.showToast(context, result);
    }
}
