/*
 * Shows one order that is waiting for a quote, and lets the user quote a price with a validity
 * period, send feedback on the order, and open a red packet after a successful quote.
 * dealLogicAfterInitView wires the views and starts requestWaitTaskDetail. Each request runs
 * OkHttpUtil on a background thread and passes it the main-thread handler, whose handleMessage
 * switches on msg.what to fill the screen or react to a submit result. State from the detail
 * response (orders_sn_value, orders_type, price_params, hour, mine_price) is kept in fields that
 * the later quote submission reads. A Timer posts one message per second to handlerTime, which
 * counts down endTime.
 */
package activity.price_order;

import activity.mine_wallet.MineWalletActivity;
import activity.price_order.adapter.WaitOrderTaskDetailAdapter;
import activity.price_order.adapter.WaitOrderTaskDetailModifyValidTimeAdapter;

import adapter.GuideViewPagerAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.wait_price.submit_price.SubmitPrice;
import bean.wait_price.submit_wait_order_detail_feedback.SubmitWaitFeedBack;
import bean.wait_price.wait_price_detail.WaitPriceDetail;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.OkHttpUtil;

import util.CustomListView;
import util.CustomToast;
import util.DateUtils;
import util.DensityUtil;
import util.LoggerOrder;
import util.ReadWritePermission;

/**
 * 等待报价订单详情
 */

public class WaitPriceTaskDetailActivity extends BaseActivity {
    /**
     * Log tag taken from the runtime class name, so every LoggerOrder line from this screen
     * carries the full class name.
     */
    private final String TAG = this.getClass().getName();
    /**
     * Detail labels bound in initView and mostly filled in handler case 630; artisanPriceHint is
     * bound to R.id.a_da and is hidden when the order carries a fixed artisan price.
     */
    private TextView wuliu_company, tihuo_address, tihuo_code, tihuo_contact, tihuo_wuliu_danhao, yuyue_shangmen_time, pick_up_address, tihuo_yuji_daohuo_time, pick_up_wait_price, fuwuxuqiu_title, songhuo_address, songhuo_name, store_address, copy_order_number, end_time, order_number, publish_order_time, fuwuxuqiu_name, fuwuriqi_value, store_remark_value, have_room, fuwuxuqiu_fankui, can_add_price, can_pay_price, artisanPriceHint;
    private TextView valid_time, modify_valid_time, artisan_price, submit_price, submit_price_agin;
    private TextView orange_res, yellow_res, blue_res, black_res, dog_master_desc, cat_master_desc;
    /**
     * Lists the order's goods through adapter; tapping a row opens the image preview overlay
     * preview_rel.
     */
    private CustomListView commodity_listview;
    private EditText submit_price_edit, submit_txt_edit, detail_fankui_edit;
    private LinearLayout status_bar, virtual_keyboard_view;
    /**
     * voice_rel is the play button for the voice remark; it is made visible only from the
     * MediaPlayer onPrepared callback, so it cannot be tapped before the player is ready.
     */
    private ImageView report_price_type_image, confirm_submit_price_again_x, voice_rel, community_back, preview_close, submit_close, detail_fankui_close, anim_listview_close;
    private ImageView detail_fankui_img_1, detail_fankui_img_2, detail_fankui_img_3, detail_fankui_img_4, detail_fankui_img_5;
    private ImageView red_package_img, red_package_open, red_congratulation, red_package_close;
    private RelativeLayout loading_view, preview_rel, confirm_submit_price_again, detail_fankui_rel, tihuo_rel, xintai, anim_listview_rel;
    /**
     * Tag cloud filled from stringList by a TagAdapter in case 630 when the order has tags.
     */
    private TagFlowLayout mFlowLayout;
    // 图片轮播
    private ViewPager vp;
    /**
     * Pages for the ViewPager, one inflated item_preview per goods image URL; the list is created
     * in dealLogicAfterInitView and appended to in case 630.
     */
    private List<View> views;

    /**
     * Set to this in setContentLayout and used wherever a Context is needed, including Glide and
     * toasts.
     */
    private Context context;

    /**
     * Backs the validity-hour picker list; its data is validStrList, set in case 630.
     */
    private WaitOrderTaskDetailModifyValidTimeAdapter validTimeAdapter;
    /**
     * artisan_price_listview is used as the validity-hour picker: modify_valid_time shows it and
     * picking a row hides it again.
     */
    private ListView artisan_price_listview, anim_listview;
    /**
     * Adapter for the image ViewPager, created once the goods images are known in case 630.
     */
    private GuideViewPagerAdapter imgAdapter;
    /**
     * Obtained in dealLogicAfterInitView; used only by the copy button to put the logistics number
     * on the clipboard.
     */
    private ClipboardManager mClipboardManager;
    /**
     * Holds the last copied clip; rebuilt on each copy tap.
     */
    private ClipData mClipData;

    /**
     * Goods adapter; setData receives the goods list and type_alias in case 630.
     */
    private WaitOrderTaskDetailAdapter adapter;
    /**
     * Supplies the screen height used to place the red packet gold text and open button.
     */
    private DensityUtil densityHelper;
    /**
     * detail_fankui_submit sends the feedback; red_package_gold shows the money amount from the
     * quote response.
     */
    private TextView detail_fankui_submit, red_package_gold;
    /**
     * Current feedback selections: each checked option's string resource text, plus the typed text
     * appended on submit; cleared by clearFeedBackData.
     */
    private List<String> strlist = new ArrayList<String>();
    /**
     * Choices for the validity picker as strings "1" up to the maximum hour count, e.g. a 3-hour
     * maximum gives "1", "2", "3".
     */
    private List<String> validStrList = new ArrayList<String>();
    /**
     * Array copy of strlist handed to submitWaitDetailFeedBackData; reset to null when the
     * feedback panel is cleared.
     */
    private String[] strArr;
    /**
     * Price sent with the quote for order types "4" and "6", taken from the response's artisan
     * price instead of the edit box.
     */
    private String price_params;
    /**
     * Inflates each tag TextView for the flow layout.
     */
    private LayoutInflater inflater;
    // 预览图片的布局
    private int pics[];

    //流式布局集合
    private List<String> stringList = new ArrayList<>();
    /**
     * Names of the two verification tags (喵师傅核销 and 汪师傅核销) found on the order; after the tag loop
     * they decide whether cat_master_desc and dog_master_desc are shown.
     */
    private List<String> masterList = new ArrayList<>();

    /**
     * Spinner inside loading_view; both are passed to startload and closeload.
     */
    private AVLoadingIndicatorView loading;
    /**
     * Order type from the response; submit_price_agin reads it to choose between the fixed price
     * and the edit box. It stays null until a detail response with a type arrives.
     */
    private String orders_type;
    /**
     * Ends as the last non-null type alias in the service type group loop and is passed to the
     * goods adapter with the goods list.
     */
    private String type_alias = "";
    /**
     * orders_sn_value is the order number from the response and is the one sent with a quote;
     * order_number_value is the logistics number the copy button puts on the clipboard, null until
     * a non-empty one arrives.
     */
    private String orders_sn_value, order_number_value;
    /**
     * Order number from the launching Intent; used to request the detail and to send feedback.
     */
    private String orders_sn;
    /**
     * Fixed artisan price kept for types "4" and "6" so that end_time can show it after a
     * successful quote.
     */
    private String mine_price = "";
    /**
     * Validity period in whole hours: set to the maximum in case 630, overwritten by a picker tap,
     * and sent as hour * 3600 seconds. It is 0 if no maximum arrived and nothing was picked.
     */
    private int hour;
    /**
     * Set only for types "4" and "6"; it starts as an empty string rather than null so that the
     * equals calls in case 631 can run for any order.
     */
    private String order_type = "";


    /**
     * Sets the screen layout and records this activity as context before any view lookups.
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_wait_price_task_detail);
        context = this;
    }


    /**
     * Reads the order number extra; it is null when the launching Intent has none, and that null
     * is passed on to the detail request.
     */
    @Override
    public void dealLogicBeforeInitView() {
        orders_sn = getIntent().getStringExtra("orders_sn");
        LoggerOrder.d(TAG, "orders_sn=" + orders_sn);
    }

    /**
     * Binds every view field by id; dealLogicAfterInitView and the handler dereference these
     * fields, so they must be bound first.
     */
    @Override
    public void initView() {
        can_add_price = (TextView) findViewById(R.id.can_add_price);
        can_pay_price = (TextView) findViewById(R.id.can_pay_price);
        store_address = (TextView) findViewById(R.id.store_address);
        copy_order_number = (TextView) findViewById(R.id.copy_order_number);
        anim_listview_close = (ImageView) findViewById(R.id.anim_listview_close);
        anim_listview_rel = (RelativeLayout) findViewById(R.id.anim_listview_rel);
        anim_listview = (ListView) findViewById(R.id.anim_listview);
        cat_master_desc = (TextView) findViewById(R.id.cat_master_desc);
        dog_master_desc = (TextView) findViewById(R.id.dog_master_desc);
        tihuo_rel = (RelativeLayout) findViewById(R.id.tihuo_rel);
        tihuo_wuliu_danhao = (TextView) findViewById(R.id.tihuo_wuliu_danhao);
        tihuo_code = (TextView) findViewById(R.id.tihuo_code);
        tihuo_contact = (TextView) findViewById(R.id.tihuo_contact);
        tihuo_yuji_daohuo_time = (TextView) findViewById(R.id.tihuo_yuji_daohuo_time);
        pick_up_address = (TextView) findViewById(R.id.pick_up_address);
        pick_up_wait_price = (TextView) findViewById(R.id.pick_up_wait_price);
        artisan_price_listview = (ListView) findViewById(R.id.artisan_price_listview);
        // The hint view has id a_da; case 630 hides it when a fixed artisan price is shown.
        artisanPriceHint = (TextView) findViewById(R.id.a_da);
        artisan_price = (TextView) findViewById(R.id.artisan_price);
        xintai = (RelativeLayout) findViewById(R.id.xintai);
        modify_valid_time = (TextView) findViewById(R.id.modify_valid_time);
        valid_time = (TextView) findViewById(R.id.valid_time);
        confirm_submit_price_again_x = (ImageView) findViewById(R.id.confirm_submit_price_again_x);
        report_price_type_image = (ImageView) findViewById(R.id.report_price_type_image);
        fuwuxuqiu_title = (TextView) findViewById(R.id.fuwuxuqiu_title);
        orange_res = (TextView) findViewById(R.id.orange_res);
        yellow_res = (TextView) findViewById(R.id.yellow_res);
        blue_res = (TextView) findViewById(R.id.blue_res);
        black_res = (TextView) findViewById(R.id.black_res);
        // Created here so the tag adapter in case 630 can inflate tag views with it.
        inflater = LayoutInflater.from(this);
        songhuo_address = (TextView) findViewById(R.id.songhuo_address);
        songhuo_name = (TextView) findViewById(R.id.songhuo_name);
        fuwuriqi_value = (TextView) findViewById(R.id.fuwuriqi_value);
        store_remark_value = (TextView) findViewById(R.id.store_remark_value);
        have_room = (TextView) findViewById(R.id.have_room);
        yuyue_shangmen_time = (TextView) findViewById(R.id.yuyue_shangmen_time);
        voice_rel = (ImageView) findViewById(R.id.voice_rel);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        commodity_listview = (CustomListView) findViewById(R.id.commodity_listview);
        wuliu_company = (TextView) findViewById(R.id.wuliu_company);
        tihuo_address = (TextView) findViewById(R.id.tihuo_address);
        order_number = (TextView) findViewById(R.id.order_number);
        publish_order_time = (TextView) findViewById(R.id.publish_order_time);
        fuwuxuqiu_name = (TextView) findViewById(R.id.fuwuxuqiu_name);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        community_back = (ImageView) findViewById(R.id.community_back);
        preview_close = (ImageView) findViewById(R.id.preview_close);
        preview_rel = (RelativeLayout) findViewById(R.id.preview_rel);
        end_time = (TextView) findViewById(R.id.end_time);
        submit_price = (TextView) findViewById(R.id.submit_price);
        submit_price_edit = (EditText) findViewById(R.id.submit_price_edit);

        submit_txt_edit = (EditText) findViewById(R.id.submit_txt_edit);
        submit_price_agin = (TextView) findViewById(R.id.submit_price_agin);
        submit_close = (ImageView) findViewById(R.id.submit_close);
        confirm_submit_price_again = (RelativeLayout) findViewById(R.id.confirm_submit_price_again);
        fuwuxuqiu_fankui = (TextView) findViewById(R.id.fuwuxuqiu_fankui);
        detail_fankui_rel = (RelativeLayout) findViewById(R.id.detail_fankui_rel);
        detail_fankui_close = (ImageView) findViewById(R.id.detail_fankui_close);
        detail_fankui_img_1 = (ImageView) findViewById(R.id.detail_fankui_img_1);

        detail_fankui_img_2 = (ImageView) findViewById(R.id.detail_fankui_img_2);
        detail_fankui_img_3 = (ImageView) findViewById(R.id.detail_fankui_img_3);
        detail_fankui_img_4 = (ImageView) findViewById(R.id.detail_fankui_img_4);
        detail_fankui_img_5 = (ImageView) findViewById(R.id.detail_fankui_img_5);
        detail_fankui_edit = (EditText) findViewById(R.id.detail_fankui_edit);

        detail_fankui_submit = (TextView) findViewById(R.id.detail_fankui_submit);

        // Must be bound before red_package_close below, which is looked up inside this container.
        red_package_view = (RelativeLayout) findViewById(R.id.red_package_view);
        red_package_img = (ImageView) findViewById(R.id.red_package_img);
        red_package_open = (ImageView) findViewById(R.id.red_package_open);
        red_congratulation = (ImageView) findViewById(R.id.red_congratulation);
        red_package_gold = (TextView) findViewById(R.id.red_package_gold);
        // Looked up inside red_package_view rather than the whole window, so the id resolves
        // within the red packet popup.
        red_package_close = (ImageView) red_package_view.findViewById(R.id.red_package_close);
    }

    @Override
    public void dealLogicAfterInitView() {
        //状态栏
        setStatusBar(status_bar);
        // Applies the bottom spacing view with the context stored in setContentLayout.
        setBottomView(virtual_keyboard_view, context);

        // Created before the red packet offsets below, which need the screen height.
        densityHelper = new DensityUtil(context);
        // Starts the detail request on a background thread. Its reply is handled by handler, which
        // is tied to the main thread, so it cannot run before this method returns;
        // validTimeAdapter, adapter and views created below already exist by then.
        requestWaitTaskDetail(orders_sn);

        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        // 有效期修改
        validTimeAdapter = new WaitOrderTaskDetailModifyValidTimeAdapter(context);
        // The picker list shows validStrList, which stays empty until case 630 fills it.
        artisan_price_listview.setAdapter(validTimeAdapter);
        // Underlines the modify link text through the Paint flags.
        modify_valid_time.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Choosing a row sets hour from the row's text, e.g. position 2 holds "3", so hour becomes
        // 3 and is later sent as "10800".
        artisan_price_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                artisan_price_listview.setVisibility(View.GONE);
                valid_time.setText("有效期" + validStrList.get(i) + "小时");
                hour = Integer.parseInt(validStrList.get(i));
            }
        });

        // 小红包

        int redPackGold_marginTop = densityHelper.getScreenHeight() / 2 - 600;
        // Places the gold text and the open button relative to half the screen height, using raw
        // pixel offsets; on a short screen the gold text can go above the top, the open button
        // stays at 0.
        red_package_gold.setY(redPackGold_marginTop);

        int redPackOpen_marginTop = Math.max(0, densityHelper.getScreenHeight() / 2 - 900);
        red_package_open.setY(redPackOpen_marginTop);




        // The goods list adapter; its rows open the full-screen image preview on tap.
        adapter = new WaitOrderTaskDetailAdapter(context);
        commodity_listview.setAdapter(adapter);
        commodity_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                preview_rel.setVisibility(View.VISIBLE);
            }
        });
        // Must exist before case 630 inflates preview pages into it.
        views = new ArrayList<View>();
        // Uses the phone keypad type for the price box, which offers digits rather than a full
        // keyboard.
        submit_price_edit.setInputType(InputType.TYPE_CLASS_PHONE);
        ReadWritePermission.applyForGPS(this);
        // Each registered view sends its clicks to onClick, which switches on the view id.
        copy_order_number.setOnClickListener(this);
        voice_rel.setOnClickListener(this);
        community_back.setOnClickListener(this);
        preview_close.setOnClickListener(this);
        submit_price.setOnClickListener(this);
        submit_close.setOnClickListener(this);
        submit_price_agin.setOnClickListener(this);
        fuwuxuqiu_fankui.setOnClickListener(this);
        detail_fankui_submit.setOnClickListener(this);
        detail_fankui_close.setOnClickListener(this);
        detail_fankui_img_1.setOnClickListener(this);
        detail_fankui_img_2.setOnClickListener(this);
        detail_fankui_img_3.setOnClickListener(this);
        detail_fankui_img_4.setOnClickListener(this);
        detail_fankui_img_5.setOnClickListener(this);

        // The open button and close icon of the red packet popup shown after a successful quote.
        red_package_open.setOnClickListener(this);
        red_package_close.setOnClickListener(this);

        // The confirm dialog and its close icon; both are handled in onClick.
        confirm_submit_price_again.setOnClickListener(this);
        confirm_submit_price_again_x.setOnClickListener(this);
        modify_valid_time.setOnClickListener(this);
        anim_listview_close.setOnClickListener(this);

        // Tapping the congratulation image closes the popup and opens the wallet screen.
        red_congratulation.setOnClickListener(this);
    }

    /**
     * Becomes true after a successful quote and is returned to the caller in the result Intent
     * when leaving by the back icon or the back key.
     */
    private boolean refreshWaitFlg = false;


    /**
     * One player for the order's voice remark, prepared in case 630, started by voice_rel and
     * released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onPause() {
        super.onPause();
        LoggerOrder.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LoggerOrder.d(TAG, "onStop");
    }

    /**
     * Stops the countdown Timer and frees the player; once released, the player cannot be started
     * again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerOrder.d(TAG, "onDestroy");
        // 取消定时器
        timer.cancel();
        mediaPlayer.release();
    }

    /**
     * Single click handler for every view registered in dealLogicAfterInitView; ids with no case
     * fall through to default.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.modify_valid_time:
                // Opens the validity-hour picker; a row tap in its listener hides it again.
                artisan_price_listview.setVisibility(View.VISIBLE);
                break;
            // Each of the five options toggles a flag, its check icon and one string resource in
            // strlist. Checking option 1 adds its text; a second tap removes the first equal
            // entry, so checking and unchecking leaves strlist as before.
            case R.id.detail_fankui_img_1:
                if (!flg1) {
                    flg1 = true;
                    detail_fankui_img_1.setImageResource(R.drawable.check);
                    strlist.add(getResources().getString(R.string.detail_fankui_1));
                } else {
                    flg1 = false;
                    detail_fankui_img_1.setImageResource(R.drawable.un_check);
                    strlist.remove(getResources().getString(R.string.detail_fankui_1));
                }
                break;
            case R.id.detail_fankui_img_2:
                if (!flg2) {
                    flg2 = true;
                    detail_fankui_img_2.setImageResource(R.drawable.check);
                    strlist.add(getResources().getString(R.string.detail_fankui_2));
                } else {
                    flg2 = false;
                    detail_fankui_img_2.setImageResource(R.drawable.un_check);
                    strlist.remove(getResources().getString(R.string.detail_fankui_2));
                }

                break;
            case R.id.detail_fankui_img_3:
                if (!flg3) {
                    flg3 = true;
                    detail_fankui_img_3.setImageResource(R.drawable.check);
                    strlist.add(getResources().getString(R.string.detail_fankui_3));
                } else {
                    flg3 = false;
                    detail_fankui_img_3.setImageResource(R.drawable.un_check);
                    strlist.remove(getResources().getString(R.string.detail_fankui_3));
                }

                break;
            case R.id.detail_fankui_img_4:
                if (!flg4) {
                    flg4 = true;
                    detail_fankui_img_4.setImageResource(R.drawable.check);
                    strlist.add(getResources().getString(R.string.detail_fankui_4));
                } else {
                    flg4 = false;
                    detail_fankui_img_4.setImageResource(R.drawable.un_check);
                    strlist.remove(getResources().getString(R.string.detail_fankui_4));
                }
                break;
            case R.id.detail_fankui_img_5:
                if (!flg5) {
                    flg5 = true;
                    detail_fankui_img_5.setImageResource(R.drawable.check);
                    strlist.add(getResources().getString(R.string.detail_fankui_5));
                } else {
                    flg5 = false;
                    detail_fankui_img_5.setImageResource(R.drawable.un_check);
                    strlist.remove(getResources().getString(R.string.detail_fankui_5));
                }
                break;
            case R.id.submit_close:
                // Hides the confirm dialog without sending anything.
                confirm_submit_price_again.setVisibility(View.GONE);
                break;

            case R.id.submit_price:
                // Only opens the confirm dialog; the quote is sent from submit_price_agin. After a
                // successful quote this view is disabled in case 631.
                confirm_submit_price_again.setVisibility(View.VISIBLE);
                break;

            case R.id.confirm_submit_price_again_x:
                confirm_submit_price_again.setVisibility(View.GONE);
                break;
            case R.id.community_back:
                // Returns result code 300 with refreshWaitFlg to the caller and closes, the same
                // as the back key in onKeyUp.
                Intent intent = new Intent();
                intent.putExtra("refreshWaitFlg", refreshWaitFlg);
                setResult(300, intent);
                finish();
                break;
            case R.id.preview_close:
                preview_rel.setVisibility(View.GONE);
                break;

            case R.id.red_package_open:
                LoggerOrder.d(TAG, "red_package_open onclick");
                // Swaps the closed packet for the congratulation image. The open request was
                // already sent by pullDownRed when the popup appeared in case 631, so this tap
                // changes only views.
                red_congratulation.setVisibility(View.VISIBLE);
                red_package_img.setVisibility(View.GONE);
                red_package_open.setVisibility(View.GONE);
                break;
            case R.id.red_package_close:
                LoggerOrder.d(TAG, "red_package_close onclick");
                // Hides the whole popup without leaving the screen.
                red_package_view.setVisibility(View.GONE);
                break;
            case R.id.red_congratulation:
                red_package_view.setVisibility(View.GONE);
                // 恭喜获得红包跳转到我的钱包
                Intent wallet_intent = new Intent();
                wallet_intent.setClass(WaitPriceTaskDetailActivity.this, MineWalletActivity.class);
                startActivity(wallet_intent);
                break;


            case R.id.copy_order_number:
                // Copies order_number_value, the logistics number; the button is made visible only
                // when that number is non-empty.
                mClipData = ClipData.newPlainText("物流单号", order_number_value);
                // 将ClipData内容放到系统剪贴板里。
                mClipboardManager.setPrimaryClip(mClipData);
                // Greys the button and shows 已复制; nothing on this screen restores the original
                // text.
                copy_order_number.setTextColor(getResources().getColor(R.color.grayness));
                copy_order_number.setText("已复制");
                break;
            case R.id.fuwuxuqiu_fankui:
                // Opens the feedback panel; its checked state persists until closed or until a
                // successful submit.
                detail_fankui_rel.setVisibility(View.VISIBLE);
                break;
            case R.id.detail_fankui_close:
                // Closing discards the panel's selections and text before hiding it.
                clearFeedBackData();
                detail_fankui_rel.setVisibility(View.GONE);
                break;
            case R.id.detail_fankui_submit:
                // Typed text is added as one more entry, e.g. option 2 checked plus typed text
                // gives a two-element strArr.
                if (!detail_fankui_edit.getText().toString().equals("")) {
                    strlist.add(detail_fankui_edit.getText().toString());
                }
                // With nothing checked and no text, only a toast is shown and the panel stays
                // open.
                if (strlist != null && strlist.size() > 0) {
                    strArr = new String[strlist.size()];
                    for (int u = 0; u < strlist.size(); u++) {
                        strArr[u] = strlist.get(u);
                    }
                    // Sends the feedback and hides the panel at once; the panel data is cleared
                    // only when case 632 reports success.
                    submitWaitDetailFeedBackData(orders_sn, strArr);
                    detail_fankui_rel.setVisibility(View.GONE);
                } else {
                    CustomToast.showToast(context, "请勾选选项或者填写反馈内容！");
                }
                break;
            case R.id.submit_price_agin:
                // orders_type is assigned only after the detail response arrives, so tapping this
                // before the data loads takes the edit box path. For types "4" and "6" the
                // price comes from the response through price_params, and the edit box is ignored.
                if ("4".equals(orders_type) || "6".equals(orders_type)) {
                    confirm_submit_price_again.setVisibility(View.GONE);
                    requestSubmitPrice(orders_sn_value, price_params, submit_txt_edit.getText().toString(), hour * 3600 + "");
                    return;
                }
                // The price box must be non-empty; its content is sent as typed.
                if (submit_price_edit == null || submit_price_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, getResources().getString(R.string.please_input_price));
                    return;
                }
                confirm_submit_price_again.setVisibility(View.GONE);
                // Sends the edit-box price with the remark and the validity in seconds, e.g. hour
                // 5 gives "18000".
                requestSubmitPrice(orders_sn_value, submit_price_edit.getText().toString(), submit_txt_edit.getText().toString(), hour * 3600 + "");
                break;
            case R.id.voice_rel:
                // voice_rel is visible only after the player reports prepared, so a start from
                // here follows a successful prepareAsync.
                mediaPlayer.start();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the typed feedback, the selection list, the array and all five check icons; called
     * when the panel is closed and after a successful submit.
     */
    private void clearFeedBackData() {
        detail_fankui_edit.setText("");
        strlist.clear(); // 清空选项数据
        strArr = null;
        detail_fankui_img_1.setImageResource(R.drawable.un_check);
        detail_fankui_img_2.setImageResource(R.drawable.un_check);
        detail_fankui_img_3.setImageResource(R.drawable.un_check);
        detail_fankui_img_4.setImageResource(R.drawable.un_check);
        detail_fankui_img_5.setImageResource(R.drawable.un_check);
    }

    /**
     * Checked state of each feedback option, toggled in onClick.
     */
    private boolean flg1, flg2, flg3, flg4, flg5;
    /**
     * Red packet popup container, shown in case 631 and hidden by its close icon or by the
     * congratulation tap.
     */
    private RelativeLayout red_package_view;

    /**
     * On release of the back key, returns result 300 with refreshWaitFlg and finishes, matching
     * the back icon; the event is still passed to super afterwards.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            Intent intent = new Intent();
            intent.putExtra("refreshWaitFlg", refreshWaitFlg);
            setResult(300, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Receives network results on the main thread, so views can be updated directly. msg.what
     * picks the case: 630 carries a WaitPriceDetail, 299 an ErrorMsg, 631 a SubmitPrice and 632 a
     * SubmitWaitFeedBack.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Fills the whole screen from the order detail response and ends by closing the
                // loading view.
                case 630: {
                    WaitPriceDetail data = (WaitPriceDetail) msg.obj;
                    // A null body returns without calling closeload, so the loading view stays up.
                    if (data == null) {
                        return;
                    }
                    if (data.getData() != null) {


                        // The maximum validity arrives in seconds and is turned into whole hours
                        // by integer division, e.g. "9000" gives hour 2, shows 有效期2小时 and fills
                        // the picker with "1" and "2".
                        if (data.getData().getMax_offer_expiry_time() != null) {
                            // 根据最大有效期初始化list
                            hour = Integer.parseInt(data.getData().getMax_offer_expiry_time()) / 3600;
                            valid_time.setText("有效期" + hour + "小时");
                            // Appends to validStrList without clearing it, so the picker holds one
                            // entry per hour from 1 to hour.
                            for (int i = 0; i < hour; i++) {
                                validStrList.add(i + 1 + "");
                            }
                            validTimeAdapter.setData(validStrList);
                        }
                        if (data.getData().getOrders() != null) {
                            // 加急显示
                            if (data.getData().getOrders().getOrders_tag() != null) {
                                // For each tag with key "urgent", shows the extra-price label and,
                                // when the tag carries a price, sets its text; with several urgent
                                // tags, the last priced one sets the text.
                                for (int u = 0; u < data.getData().getOrders().getOrders_tag().size(); u++) {
                                    if (data.getData().getOrders().getOrders_tag().get(u) != null
                                            && data.getData().getOrders().getOrders_tag().get(u)
                                            .getTag() != null && data.getData().getOrders().getOrders_tag().get(u)
                                            .getTag().getKey() != null && data.getData().getOrders().getOrders_tag().get(u)
                                            .getTag().getKey().equals("urgent")) {
                                        can_add_price.setVisibility(View.VISIBLE);
                                        if (data.getData().getOrders().getOrders_tag().get(u)
                                                .getTag_attr() != null && data.getData().getOrders().getOrders_tag().get(u)
                                                .getTag_attr().getPrice() != null)
                                            can_add_price.setText("愿多加:¥" + data.getData().getOrders().getOrders_tag().get(u)
                                                    .getTag_attr().getPrice() + "元");
                                    }
                                }
                            }

                            // orders_type is stored for every type; types "4" and "6" also switch
                            // the screen to a fixed price.
                            if (data.getData().getOrders().getOrders_type() != null) {
                                orders_type = data.getData().getOrders().getOrders_type();
                                // With an artisan price, the quote uses that price: it fills
                                // price_params and mine_price, puts the price on the submit
                                // button, shows artisan_price and hides the hint and xintai.
                                if (data.getData().getOrders().getOrders_type().equals("4") || data.getData().getOrders().getOrders_type().equals("6")) {
                                    order_type = data.getData().getOrders().getOrders_type();
                                    if (data.getData().getOrders().getArtisan_price() != null) {
                                        price_params = data.getData().getOrders().getArtisan_price();
                                        submit_price.setText("¥" + data.getData().getOrders().getArtisan_price() + " 立即接单");
                                        mine_price = data.getData().getOrders().getArtisan_price();
                                        artisan_price.setText("¥" + data.getData().getOrders().getArtisan_price());
                                        artisanPriceHint.setVisibility(View.GONE);
                                        xintai.setVisibility(View.GONE);
                                        artisan_price.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                            // 预计到货时间
                            if (data.getData().getOrders().getLogistics_arrived_time() != null && data.getData().getOrders().getLogistics_arrived().equals("0")) {
                                tihuo_yuji_daohuo_time.setVisibility(View.VISIBLE);
                                tihuo_yuji_daohuo_time.setText("预计到货时间：" + DateUtils.time(data.getData().getOrders().getLogistics_arrived_time()));
                            } else {
                                tihuo_yuji_daohuo_time.setVisibility(View.GONE);
                            }

                            //提货码显示条件：订单状态符合、派单状态不为0、提货码有值

                            if (data.getData().getOrders().getOrders_status() != null) {
                                if (data.getData().getOrders().getOrders_status().getValue() != null) {
                                    if (data.getData().getOrders().getOrders_status().getValue().equals("7") || data.getData().getOrders().getOrders_status().getValue().equals("8")
                                            || data.getData().getOrders().getOrders_status().getValue().equals("9") || data.getData().getOrders().getOrders_status().getValue().equals("3")
                                            || data.getData().getOrders().getOrders_status().getValue().equals("6") || data.getData().getOrders().getOrders_status().getValue().equals("4")
                                            || data.getData().getOrders().getOrders_status().getValue().equals("5")) {
                                        if (data.getData().getDispatch_status() != null && data.getData().getDispatch_status().getValue() != null) {
                                            if (!data.getData().getDispatch_status().getValue().equals("0")) {
                                                if (data.getData().getOrders().getLogistics_pickup_password() != null) {
                                                    tihuo_code.setText("提货码："
                                                            + data.getData().getOrders().getLogistics_pickup_password());
                                                    tihuo_code.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                tihuo_code.setVisibility(View.GONE);
                                            }
                                        }


                                    }
                                }
                            }


                            // The logistics contact line is shown only for a non-null, non-empty
                            // mobile number.
                            if (data.getData().getOrders().getLogistics_mobile() != null && !data.getData().getOrders().getLogistics_mobile().equals("")) {
                                tihuo_contact.setVisibility(View.VISIBLE);
                                tihuo_contact.setText("物流联系人：" + data.getData().getOrders().getLogistics_mobile());
                            } else {
                                tihuo_contact.setVisibility(View.GONE);
                            }
                            // A non-empty logistics number shows its line and the copy button and
                            // stores the number for copying; an empty one hides both.
                            if (data.getData().getOrders().getLogistics_orders_sn() != null) {
                                if (!data.getData().getOrders().getLogistics_orders_sn().equals("")) {
                                    tihuo_wuliu_danhao.setVisibility(View.VISIBLE);
                                    copy_order_number.setVisibility(View.VISIBLE);
                                    tihuo_wuliu_danhao.setText("物流单号:"
                                            + data.getData().getOrders().getLogistics_orders_sn());
                                    order_number_value = data.getData().getOrders().getLogistics_orders_sn();
                                } else {
                                    tihuo_wuliu_danhao.setVisibility(View.GONE);
                                    copy_order_number.setVisibility(View.GONE);
                                }
                            }
                            // Each service type alias turns on its coloured label, so an order can
                            // show several. type_alias keeps the last non-null alias.
                            if (data.getData().getOrders().getService_type_group() != null) {
                                for (int i = 0; i < data.getData().getOrders().getService_type_group().size(); i++) {
                                    if (data.getData().getOrders().getService_type_group().get(i) != null) {
                                        if (data.getData().getOrders().getService_type_group().get(i)
                                                .getType_alias() != null) {
                                            type_alias = data.getData().getOrders().getService_type_group().get(i).getType_alias();
                                            if (data.getData().getOrders().getService_type_group().get(i).getType_alias().equals("送货")) {
                                                orange_res.setVisibility(View.VISIBLE);
                                            }
                                            if (data.getData().getOrders().getService_type_group().get(i).getType_alias().equals("搬货")) {
                                                yellow_res.setVisibility(View.VISIBLE);
                                            }
                                            if (data.getData().getOrders().getService_type_group().get(i).getType_alias().equals("安装")) {
                                                blue_res.setVisibility(View.VISIBLE);
                                            }
                                            if (data.getData().getOrders().getService_type_group().get(i).getType_alias().equals("维修")) {
                                                black_res.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }


                            // 取货模块：送货、搬货，或物流地址、商家地址任一有值时显示
                            if (orange_res.getVisibility() == View.VISIBLE || yellow_res.getVisibility() == View.VISIBLE || (data.getData().getOrders().getLogistics_address() != null && !data.getData().getOrders().getLogistics_address().equals("")) || (data.getData().getOrders().getStorehouse() != null && !data.getData().getOrders().getStorehouse().equals("")))
                                tihuo_rel.setVisibility(View.VISIBLE);
                            else
                                tihuo_rel.setVisibility(View.GONE);

                            // The category logo loads asynchronously through Glide into the type
                            // image; the alias becomes the page title.
                            if (data.getData().getOrders().getService_category() != null) {
                                if (data.getData().getOrders().getService_category().getLogo() != null)
                                    Glide.with(context)
                                            .load(data
                                                    .getData().getOrders()
                                                    .getService_category()
                                                    .getLogo())
                                            .crossFade()
                                            .into(report_price_type_image);
                                if (data.getData().getOrders().getService_category().getCategory_alias() != null)
                                    fuwuxuqiu_title.setText(data
                                            .getData().getOrders()
                                            .getService_category()
                                            .getCategory_alias());
                            }
                            StringBuffer title = new StringBuffer();
                            if (data.getData().getOrders().getService_category() != null && data
                                    .getData().getOrders().getService_category().getCategory_alias() != null)
                                title.append(data
                                        .getData().getOrders()
                                        .getService_category().getCategory_alias());


                            // An agreed time of "0" hides the appointment line; any other value
                            // that DateUtils.timedatePre can format is shown.
                            if (data.getData().getOrders() != null && data.getData().getOrders().getAgreed_time() != null && DateUtils.timedatePre(data.getData().getOrders().getAgreed_time()) != null) {
                                if (data.getData().getOrders().getAgreed_time().equals("0")) {
                                    yuyue_shangmen_time.setVisibility(View.GONE);
                                } else {
                                    yuyue_shangmen_time.setVisibility(View.VISIBLE);
                                    yuyue_shangmen_time.setText("预约上门时间:" + DateUtils.timedatePre(data.getData().getOrders().getAgreed_time()));
                                }
                            }


                            // Only "1" means an elevator; otherwise the floor is appended, e.g.
                            // floor "5" gives 无电梯, 5层.
                            if (data.getData().getOrders().getElevator() != null && data.getData().getOrders().getElevator().equals("1")) {
                                have_room.setText("有电梯");
                            } else {
                                have_room.setText("无电梯, " + data
                                        .getData().getOrders().getFloor() + "层");
                            }
                            // An empty remark shows the fixed fallback text instead of hiding the
                            // view.
                            if (!data.getData().getOrders().getStore_remark().equals("")) {
                                store_remark_value.setVisibility(View.VISIBLE);
                                store_remark_value.setText(data
                                        .getData().getOrders().getStore_remark());
                            } else
                                store_remark_value.setText("商家没有作特别说明！");
                            // Splits tags three ways: tag ids "1" and "2" go to the flow layout as
                            // "name:price元"; the two verification names go to masterList; any
                            // other name goes to the flow layout as is.
                            if (data.getData().getOrders().getOrders_tag() != null && data
                                    .getData().getOrders().getOrders_tag().size() > 0) {
                                mFlowLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < data
                                        .getData().getOrders().getOrders_tag().size(); i++) {
                                    if (data
                                            .getData().getOrders().getOrders_tag().get(i)
                                            .getTag_id().equals("1")
                                            || data
                                            .getData().getOrders().getOrders_tag().get(i)
                                            .getTag_id().equals("2")) {
                                        if (data
                                                .getData().getOrders().getOrders_tag().get(i)
                                                .getTag_attr() != null) {
                                            stringList
                                                    .add(data
                                                            .getData().getOrders()
                                                            .getOrders_tag().get(i)
                                                            .getTag().getName()
                                                            + ":"
                                                            + data
                                                            .getData()
                                                            .getOrders()
                                                            .getOrders_tag()
                                                            .get(i).getTag_attr()
                                                            .getPrice() + "元");
                                            // A tag named 一口价 also pre-fills the price box with
                                            // its price, so the edit-box path sends that price
                                            // unless the user changes it.
                                            if (data
                                                    .getData().getOrders().getOrders_tag().get(i)
                                                    .getTag().getName().equals("一口价")) {
                                                submit_price_edit.setText(data
                                                        .getData().getOrders().getOrders_tag().get(i)
                                                        .getTag_attr().getPrice());
                                            }

                                        }
                                    } else {

                                        if (data
                                                .getData().getOrders().getOrders_tag().get(i)
                                                .getTag().getName().equals("喵师傅核销")) {
                                            masterList.add(data
                                                    .getData().getOrders().getOrders_tag().get(i)
                                                    .getTag().getName());
                                        } else if (data
                                                .getData().getOrders().getOrders_tag().get(i)
                                                .getTag().getName().equals("汪师傅核销")) {
                                            masterList.add(data
                                                    .getData().getOrders().getOrders_tag().get(i)
                                                    .getTag().getName());
                                        } else {
                                            stringList
                                                    .add(data
                                                            .getData().getOrders()
                                                            .getOrders_tag().get(i)
                                                            .getTag().getName());
                                        }
                                    }
                                    // Joins the cat verification texts with commas and drops the
                                    // trailing comma, e.g. ["A", "B"] builds "A,B," and shows
                                    // 喵师傅核销:A,B.
                                    StringBuffer cat_master = new StringBuffer();
                                    if (data
                                            .getData().getOrders().getOrders_tag().get(i)
                                            .getTag().getName().equals("喵师傅核销")) {
                                        if (data
                                                .getData().getOrders().getOrders_tag().get(i)
                                                .getTag_attr() != null) {
                                            if (data
                                                    .getData()
                                                    .getOrders()
                                                    .getOrders_tag()
                                                    .get(i)
                                                    .getTag_attr()
                                                    .getTexts() != null) {
                                                for (int u = 0; u < data
                                                        .getData()
                                                        .getOrders()
                                                        .getOrders_tag()
                                                        .get(i)
                                                        .getTag_attr()
                                                        .getTexts().size(); u++) {
                                                    LoggerOrder.d(
                                                            TAG,
                                                            "cat="
                                                                    + data
                                                                    .getData()
                                                                    .getOrders()
                                                                    .getOrders_tag()
                                                                    .get(i)
                                                                    .getTag_attr()
                                                                    .getTexts()
                                                                    .get(u));
                                                    cat_master
                                                            .append(data
                                                                    .getData()
                                                                    .getOrders()
                                                                    .getOrders_tag()
                                                                    .get(i)
                                                                    .getTag_attr()
                                                                    .getTexts()
                                                                    .get(u)
                                                                    + ",");

                                                }
                                            }
                                            if (cat_master.toString().length() > 0)
                                                cat_master_desc.setText("喵师傅核销:"
                                                        + cat_master
                                                        .toString()
                                                        .substring(
                                                                0,
                                                                cat_master.toString().length() - 1));

                                        }
                                    }


                                    // Same joining for the dog verification tag, e.g. ["C"] builds
                                    // "C," and shows 汪师傅核销:C.
                                    StringBuffer dog_master = new StringBuffer();
                                    if (data
                                            .getData().getOrders().getOrders_tag().get(i)
                                            .getTag().getName().equals("汪师傅核销")) {
                                        if (data
                                                .getData().getOrders().getOrders_tag().get(i)
                                                .getTag_attr() != null) {
                                            if (data
                                                    .getData()
                                                    .getOrders()
                                                    .getOrders_tag()
                                                    .get(i)
                                                    .getTag_attr()
                                                    .getTexts() != null) {
                                                for (int u = 0; u < data
                                                        .getData()
                                                        .getOrders()
                                                        .getOrders_tag()
                                                        .get(i)
                                                        .getTag_attr()
                                                        .getTexts().size(); u++) {
                                                    LoggerOrder.d(
                                                            TAG,
                                                            "dog="
                                                                    + data
                                                                    .getData()
                                                                    .getOrders()
                                                                    .getOrders_tag()
                                                                    .get(i)
                                                                    .getTag_attr()
                                                                    .getTexts()
                                                                    .get(u));
                                                    dog_master
                                                            .append(data
                                                                    .getData()
                                                                    .getOrders()
                                                                    .getOrders_tag()
                                                                    .get(i)
                                                                    .getTag_attr()
                                                                    .getTexts()
                                                                    .get(u)
                                                                    + ",");

                                                }
                                            }
                                            if (dog_master.toString().length() > 0)
                                                dog_master_desc.setText("汪师傅核销:"
                                                        + dog_master
                                                        .toString()
                                                        .substring(
                                                                0,
                                                                dog_master.toString().length() - 1));
                                        }
                                    }


                                }
                                // The two descriptions are made visible only if their tag name was
                                // collected; their text was set in the loop above.
                                if (masterList != null && masterList.size() > 0) {
                                    for (int u = 0; u < masterList.size(); u++) {
                                        LoggerOrder.d(TAG, "masterList.get(u)=" + masterList.get(u));
                                        if (masterList.get(u).equals("汪师傅核销")) {
                                            dog_master_desc.setVisibility(View.VISIBLE);
                                        }
                                        if (masterList.get(u).equals("喵师傅核销")) {
                                            cat_master_desc.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                // Each tag string is inflated as a TextView from
                                // item_wait_detail_remark with attachToRoot false, leaving the
                                // flow layout to add it.
                                mFlowLayout.setAdapter(new TagAdapter<String>(stringList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) inflater.inflate(
                                                R.layout.item_wait_detail_remark, mFlowLayout, false);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });
                            }

                            // Later steps overwrite earlier ones: the name, then the mobile, then
                            // both with spaces between, so the label ends as name plus mobile when
                            // both exist, otherwise whichever one exists.
                            if (data
                                    .getData().getOrders().getCustomer_name() != null)// 送货人:
                                songhuo_name.setText(data
                                        .getData().getOrders().getCustomer_name());
                            if (data
                                    .getData().getOrders().getCustomer_mobile() != null)
                                songhuo_name.setText(data
                                        .getData().getOrders().getCustomer_mobile());
                            if (data
                                    .getData().getOrders().getCustomer_name() != null
                                    && data
                                    .getData().getOrders().getCustomer_mobile() != null)
                                songhuo_name.setText(data
                                        .getData().getOrders().getCustomer_name()
                                        + "     "
                                        + data
                                        .getData().getOrders().getCustomer_mobile());
                            // 送货地址

                            StringBuffer songhuo_addressBuffer = new StringBuffer();
                            // Joins province, city, county, street address and house number with
                            // no separators, skipping any null part.
                            if (data
                                    .getData().getOrders().getProvince() != null)
                                songhuo_addressBuffer.append(data
                                        .getData().getOrders().getProvince().getName());
                            if (data
                                    .getData().getOrders().getCity() != null)
                                songhuo_addressBuffer.append(data
                                        .getData().getOrders().getCity().getName());
                            if (data
                                    .getData().getOrders().getCounty() != null)
                                songhuo_addressBuffer.append(data
                                        .getData().getOrders().getCounty().getName());
                            if (data
                                    .getData().getOrders().getAddress() != null)

                                songhuo_addressBuffer.append(data
                                        .getData().getOrders().getAddress());
                            if (data
                                    .getData().getOrders().getHouse_number() != null)
                                songhuo_addressBuffer.append(data
                                        .getData().getOrders().getHouse_number());
                            if (songhuo_addressBuffer.toString() != null)
                                songhuo_address.setText(songhuo_addressBuffer.toString());
                        }

                        // From here on, getOrders() is used directly, so a response without orders
                        // closes the loading view and stops here.
                        if (data.getData().getOrders() == null) {
                            // Closes the loading view before the remaining order fields are read.
                            closeload(loading_view, loading);
                            break;
                        }
                        // The company line is shown only when the company object has a name; with
                        // no company object the view is left unchanged.
                        if (data
                                .getData().getOrders().getLogistics_company_id() != null) {
                            if (data
                                    .getData().getOrders().getLogistics_company_id()
                                    .getName() != null) {
                                wuliu_company.setText("物流公司："
                                        + data
                                        .getData().getOrders().getLogistics_company_id()
                                        .getName());
                                wuliu_company.setVisibility(View.VISIBLE);
                            } else
                                wuliu_company.setVisibility(View.GONE);
                        }


                        // Joins the logistics province, city, county and address with no
                        // separators; the result is set even when empty.
                        StringBuffer logistics_address = new StringBuffer();
                        if (data
                                .getData().getOrders().getLogistics_province() != null) {
                            if (data
                                    .getData().getOrders().getLogistics_province()
                                    .getName() != null)
                                logistics_address.append(data
                                        .getData().getOrders().getLogistics_province()
                                        .getName());
                        }
                        if (data
                                .getData().getOrders().getLogistics_city() != null) {
                            if (data
                                    .getData().getOrders().getLogistics_city()
                                    .getName() != null)
                                logistics_address.append(data
                                        .getData().getOrders().getLogistics_city()
                                        .getName());
                        }
                        if (data
                                .getData().getOrders().getLogistics_county() != null) {


                            if (data
                                    .getData().getOrders().getLogistics_county()
                                    .getName() != null)
                                logistics_address.append(data
                                        .getData().getOrders().getLogistics_county()
                                        .getName());

                        }
                        if (data
                                .getData().getOrders().getLogistics_address() != null) {
                            if (data
                                    .getData().getOrders().getLogistics_address() != null)
                                logistics_address.append(data
                                        .getData().getOrders().getLogistics_address());
                        }
                        tihuo_address.setText(logistics_address.toString());

                        // 上门地址（商家地址）
                        StringBuffer business_address = new StringBuffer();
                        // Joins the storehouse address parts like the delivery address and shows
                        // it; no storehouse hides the line.
                        if (data
                                .getData().getOrders().getStorehouse() != null) {
                            if (data
                                    .getData().getOrders().getStorehouse().getProvince() != null) {
                                business_address.append(data
                                        .getData().getOrders().getStorehouse().getProvince().getName());
                            }
                            if (data
                                    .getData().getOrders().getStorehouse().getCity() != null) {
                                business_address.append(data
                                        .getData().getOrders().getStorehouse().getCity().getName());
                            }
                            if (data
                                    .getData().getOrders().getStorehouse().getCounty() != null) {
                                business_address.append(data
                                        .getData().getOrders().getStorehouse().getCounty().getName());
                            }
                            if (data
                                    .getData().getOrders().getStorehouse().getAddress() != null) {
                                business_address.append(data
                                        .getData().getOrders().getStorehouse().getAddress());
                            }
                            if (data
                                    .getData().getOrders().getStorehouse().getHouse_number() != null) {
                                business_address.append(data
                                        .getData().getOrders().getStorehouse().getHouse_number());
                            }
                            store_address.setText(business_address.toString());
                            store_address.setVisibility(View.VISIBLE);
                        } else {
                            store_address.setVisibility(View.GONE);
                        }


                        // 物流到货件数：未到货时隐藏
                        if (data
                                .getData().getOrders().getLogistics_arrived() != null) {

                            // When logistics_arrived is "0" the line is hidden but still gets 未到货
                            // text; otherwise it shows the arrived count, e.g. 3 pieces gives
                            // 已到货3件.
                            if (data.getData().getOrders().getLogistics_arrived().equals("0")) {
                                pick_up_address.setVisibility(View.GONE);
                                pick_up_address
                                        .setText("未到货"
                                                + data
                                                .getData().getOrders()
                                                .getLogistics_number() + "件");
                            } else {
                                pick_up_address.setVisibility(View.VISIBLE);
                                if (data.getData().getOrders()
                                        .getLogistics_number() != null)
                                    pick_up_address.setText("已到货"
                                            + data
                                            .getData().getOrders()
                                            .getLogistics_number() + "件");

                            }

                        }

                        // Runs after the earlier arrival-time check and sets the visibility again
                        // from the time alone: any value other than "0" shows the line, "0" hides
                        // it.
                        if (data
                                .getData().getOrders().getLogistics_arrived_time() != null) {
                            if (!data
                                    .getData().getOrders().getLogistics_arrived_time()
                                    .equals("0")) {
                                tihuo_yuji_daohuo_time.setVisibility(View.VISIBLE);
                            } else {
                                tihuo_yuji_daohuo_time.setVisibility(View.GONE);
                            }
                        }
                        // Compared as a string, so only exactly "0.00" hides the amount; that
                        // branch leaves can_pay_price as it was.
                        if (data
                                .getData().getOrders().getLogistics_paid_money() != null) {
                            if (!data
                                    .getData().getOrders().getLogistics_paid_money()
                                    .equals("0.00")) {
                                pick_up_wait_price
                                        .setText("需代付 ¥"
                                                + data
                                                .getData().getOrders()
                                                .getLogistics_paid_money());
                                pick_up_wait_price.setVisibility(View.VISIBLE);
                                can_pay_price.setVisibility(View.VISIBLE);
                                can_pay_price.setText("需代付 ¥"
                                        + data
                                        .getData().getOrders()
                                        .getLogistics_paid_money());
                            } else {
                                pick_up_wait_price.setVisibility(View.GONE);
                            }
                        }


                        data.getData().getOrders().getStorehouse();

                        // The quote is sent with this response order number, while feedback uses
                        // orders_sn from the Intent.
                        orders_sn_value = data
                                .getData().getOrders_sn();
                        order_number.setText("服务订单编号     "
                                + data
                                .getData().getOrders_sn());
                        // Formats the creation time through DateUtils.time.
                        publish_order_time.setText("订单发布日期     "
                                + DateUtils.time(data
                                .getData().getCreate_time()));
                        // Shows the expected service date when a deadline exists.
                        if (data
                                .getData().getOrders() != null && data
                                .getData().getOrders().getDeadline() != null)
                            fuwuriqi_value.setText("期望上门时间:"
                                    + DateUtils.timeslashData(data
                                    .getData().getOrders().getDeadline()));
                        // Masks the contact name to its first character plus ***, e.g. a
                        // five-character name gives its first character and ***; a name of length
                        // 1 leaves the label unchanged.
                        if (data
                                .getData().getOrders().getContact_name() != null)
                            if (data
                                    .getData().getOrders().getContact_name().length() > 1)
                                fuwuxuqiu_name.setText(data
                                        .getData().getOrders().getContact_name()
                                        .substring(0, 1) + "***");

                        // Gives the goods and the last type alias to the list adapter.
                        adapter.setData(data
                                .getData().getOrders().getGoods(), type_alias);

                        // Counts images across all goods, skipping goods with no image list, e.g.
                        // goods with 2 and 3 images give 5.
                        int amount = 0;
                        for (int i = 0; i < data
                                .getData().getOrders().getGoods().size(); i++) {
                            // getGoods is not null-checked; a good without an image list counts as
                            // none.
                            if (data.getData().getOrders().getGoods().get(i).getGoods_images() != null) {
                                amount = amount + data
                                        .getData().getOrders().getGoods().get(i)
                                        .getGoods_images().size();
                            }
                        }
                        // Builds one layout id per image, so pics.length equals the image count.
                        pics = new int[amount];
                        for (int i = 0; i < amount; i++) {
                            pics[i] = R.layout.item_preview;
                        }
                        // Collects every original image URL in goods order, then image order.
                        List<String> img_url_list = new ArrayList<String>();
                        for (int j = 0; j < data
                                .getData().getOrders().getGoods().size(); j++) {
                            for (int k = 0; data.getData().getOrders().getGoods().get(j).getGoods_images() != null && k < data
                                    .getData().getOrders().getGoods().get(j)
                                    .getGoods_images().size(); k++) {
                                img_url_list
                                        .add(data
                                                .getData().getOrders().getGoods()
                                                .get(j).getGoods_images().get(k)
                                                .getOriginal_url());
                            }
                        }
                        // Only the pass with i == 0 inflates pages, one per URL, so 5 images give
                        // 5 pages and passes 1 to 4 add nothing; with no images no page is added.
                        for (int i = 0; i < pics.length; i++) {
                            if (i == 0) {
                                for (int p = 0; p < img_url_list.size(); p++) {
                                    View view = LayoutInflater.from(context).inflate(
                                            pics[i], null);
                                    Glide.with(context)
                                            .load(img_url_list.get(p)).crossFade()
                                            .into(((ImageView) view.findViewById(R.id.img)));
                                    views.add(view);
                                }
                            }
                        }
                        // The ViewPager is bound here rather than in initView and gets the
                        // collected pages through GuideViewPagerAdapter.
                        vp = (ViewPager) findViewById(R.id.vp_guide);
                        imgAdapter = new GuideViewPagerAdapter(views);
                        vp.setAdapter(imgAdapter);

                        // Expiry time is the remaining seconds; a positive value is shown at once,
                        // endTime takes it, and the timer fires first after 1 s and then every
                        // second, e.g. 3725 becomes 3724 on the first tick.
                        if (data
                                .getData().getExpiry_time() != null) {
                            if (!data
                                    .getData().getExpiry_time().equals("")) {
                                if (Long.parseLong(data
                                        .getData().getExpiry_time()) > 0) {
                                    end_time.setText("距离结束时间:"
                                            + DateUtils.dayHourSecond(Long.parseLong(data
                                            .getData().getExpiry_time())));
                                }
                                endTime = Long.parseLong(data
                                        .getData().getExpiry_time());
                                timer.schedule(task, 1000, 1000);
                            }
                        }

                        // 语音控件显示（可播放）
                        if (data.getData().getOrders() != null)
                            if (data.getData().getOrders().getVoice_remark() != null) {
                                if (data.getData().getOrders().getVoice_remark().getOriginal_url() != null) {
                                    // prepareAsync() streams from the URL off the main thread, and
                                    // the voice button is shown once the player is ready. An
                                    // IOException is only logged, and the button is not shown.
                                    try {
                                        // Sets the stream type before the data source is set.
                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        mediaPlayer.setDataSource(data.getData().getOrders().getVoice_remark().getOriginal_url());
                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                voice_rel.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        mediaPlayer.prepareAsync();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        // Closes the loading view after the voice setup has been started.
                        closeload(loading_view, loading);
                    }
                    break;
                }
                // Shared error path for every request posted to this handler. It hides the loading
                // view and shows the server message.
                case 299: {
                    // Casts the error body; a null body returns and leaves the loading view shown.
                    ErrorMsg data = (ErrorMsg) msg.obj;
                    if (data == null) {
                        return;
                    }
                    closeload(loading_view, loading);
                    if (data.getError() != null)
                        if (data.getError().getError_message() != null)
                            CustomToast.showToast(context, data.getError()
                                    .getError_message());
                    break;
                }
                // Handles the quote result and closes the loading view in both the success and
                // failure branches.
                case 631: {
                    SubmitPrice data = (SubmitPrice) msg.obj;
                    if (data == null) {
                        return;
                    }
                    // Any reply other than "succeed" shows that the quote failed.
                    if (data.getStatus() != null && data.getStatus().equals("succeed")) {
                        // Tells the caller to refresh when this screen closes.
                        refreshWaitFlg = true;
                        CustomToast.showToast(context, getResources().getString(R.string.submit_price_success));
                        submit_price.setText("等待雇佣");
                        // Disables the submit button and greys it so the confirm dialog cannot be
                        // reopened after a successful quote.
                        submit_price.setEnabled(false);
                        submit_price.setBackgroundResource(R.color.grayness);
                        // 竟价成功后停止倒计时
                        timer.cancel();
                        // Shows the price box value as the user's quote; for types "4" and "6" the
                        // next line replaces it with mine_price.
                        end_time.setText("我的报价：¥" + submit_price_edit.getText().toString());
                        // 既定价
                        if (order_type.equals("4") || order_type.equals("6")) {
                            end_time.setText("我的报价：¥" + mine_price);
                        }

                        // 红包提示
                        if (data.getData() != null && data.getData().getNotify() != null) {
                            LoggerOrder.d(TAG, "type=" + data.getData().getNotify().getType());
                            if (data.getData().getNotify().getData()!=null&&data.getData().getNotify().getData().getRed_packet()!=null&&data.getData().getNotify().getData().getMoney()!=null
                                    &&!data.getData().getNotify().getData().getRed_packet().equals("0")&&!data.getData().getNotify().getData().getMoney().equals("0")) {

                                LoggerOrder.d(TAG, "***** money=" + data.getData().getNotify().getData().getMoney());
                                LoggerOrder.d(TAG, "***** red_packet=" + data.getData().getNotify().getData().getRed_packet());

                                // 开启红包领取弹窗
                                red_package_view.setVisibility(View.VISIBLE);
                                red_package_gold.setVisibility(View.VISIBLE);
                                red_package_gold.setText(data.getData().getNotify().getData().getMoney() + "元");
                                pullDownRed(data.getData().getNotify().getData().getRed_packet());
                            }
                        }
                    } else {
                        CustomToast.showToast(context, "报价失败");
                    }
                    closeload(loading_view, loading);
                    break;
                }
                case 632:
                    // Feedback result; this path has no closeload because
                    // submitWaitDetailFeedBackData never starts the loading view.
                    SubmitWaitFeedBack data = (SubmitWaitFeedBack) msg.obj;
                    if (data == null) {
                        return;
                    }
                    if (data.getStatus() != null) {
                        // On success the panel is hidden and cleared; a failure toast leaves the
                        // selections in place for another try.
                        if (data.getStatus().equals("succeed")) {
                            CustomToast.showToast(context, "提交反馈成功！");
                            detail_fankui_rel.setVisibility(View.GONE);
                            clearFeedBackData();
                        } else {
                            CustomToast.showToast(context, "提交反馈失败！");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Seconds left until the quote window ends; set in case 630 and decremented once per timer
     * tick.
     */
    long endTime;

    /**
     * Runs each countdown tick on the main thread; endTime keeps decreasing past zero, but any
     * value at or below zero shows 00小时00分00秒.
     */
    Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    endTime--;
                    LoggerOrder.d(TAG, "endTime=" + endTime);
                    if (endTime > 0)
                        end_time.setText("距离结束时间:"
                                + DateUtils.dayHourSecond(endTime));
                    else
                        end_time.setText("距离结束时间:00小时00分00秒");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * One Timer for the screen; cancelled after a successful quote and in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread, so it only posts what = 1 to handlerTime instead of touching
     * views.
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // 需要做的事:发送消息
            Message message = new Message();
            message.what = 1;
            handlerTime.sendMessage(message);
        }
    };


    /**
     * Shows the loading view, then fetches the order detail off the main thread; the reply comes
     * back to handler with the user's login token and the order number.
     */
    private void requestWaitTaskDetail(final String orders_sn) {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWaitDetailData("https://api.orders.example/api/artisan/dispatch/info/version/1.0", handler, getUser_2().getLogin_token(), orders_sn);
            }
        }).start();
    }


    /**
     * Shows the loading view and sends the quote off the main thread; money and offer_expiry_time
     * are strings, the latter in seconds, and the result is handled by case 631.
     */
    private void requestSubmitPrice(final String orders_sn, final String money, final String remark, final String offer_expiry_time) {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().submitPrice("https://api.orders.example/api/artisan/dispatch/add/version/2.0", handler, getUser_2().getLogin_token(), orders_sn, money, remark, offer_expiry_time);
            }
        }).start();
    }

    /**
     * Sends the feedback strings off the main thread without showing the loading view; the result
     * is handled by case 632.
     */
    private void submitWaitDetailFeedBackData(final String orders_sn, final String[] content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().submitWaitDetailFeedBackData("https://api.orders.example/api/artisan/dispatch/feedback/version/1.0", handler, getUser_2().getLogin_token(), orders_sn, content);
            }
        }).start();

    }
   /**
    * Sends the red packet open request with the red_packet value from the quote response, without
    * showing the loading view.
    */
   private void pullDownRed(final String red_packet) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().pullDownRed("https://api.orders.example/api/artisan/redpacket/open/version/1.0", handler, getUser_2().getLogin_token(), red_packet);
            }
        }).start();

    }






}
