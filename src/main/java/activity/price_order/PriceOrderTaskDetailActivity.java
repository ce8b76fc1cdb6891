/*
 * Shows one pending dispatch order and lets the user send or revise a price offer for it.
 * dealLogicBeforeInitView has to run before dealLogicAfterInitView, because the latter passes the
 * orders_sn it reads to requestWaitTaskDetail. That request runs on a worker thread and hands
 * `handler` to OkHttpUtil. The handler's branches then read message 630 as a WaitPriceDetail that
 * fills every section of the screen, 631 as a SubmitPrice result, and 299 as an ErrorMsg. The 630
 * branch writes fields such as orders_type, price_params, orders_sn_value, hour and oldPrice,
 * which onClick later reads when it sends an offer through requestSubmitPrice. A Timer posts to
 * handlerTime once a second to count down the offer's remaining time, and onDestroy stops the
 * timer, clears both handlers and releases the media player.
 */
package activity.price_order;

import activity.PublicWindowActivity;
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
import android.widget.ScrollView;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.wait_price.submit_price.SubmitPrice;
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
import util.LoggerOrder;
import util.ReadWritePermission;

public class PriceOrderTaskDetailActivity extends BaseActivity {
    /**
     * Used only as the tag for the countdown log line in handlerTime.
     */
    private final String TAG=getClass().getName();
    /**
     * Created together with the activity and released in onDestroy. It is only started from
     * voice_rel, which becomes visible once asynchronous preparation of the voice remark has
     * finished.
     */
    private MediaPlayer mediaPlayer=new MediaPlayer();//创建mediaPlayer对象
    private Context context;
    private CustomListView commodity_listview;
    private LayoutInflater inflater;
    private WaitOrderTaskDetailAdapter adapter;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    private ImageView community_back;
    private RelativeLayout preview_rel;
    private ImageView preview_close;
    /**
     * Order number taken from the launching Intent. It is passed unchanged to the detail request,
     * so a missing extra reaches OkHttpUtil as null.
     */
    private String orders_sn;
    private ViewPager vp;//指引页面
    private ClipData mClipData;
    private ClipboardManager mClipboardManager;
    private List<View> views;//指引页面数据列表
    private TextView order_number,publish_order_time;//订单编号
    private TextView songhuo_name,songhuo_address,fuwuriqi_value,fuwuleixing_value,store_remark_value,have_room;//送货信息
    /**
     * Holds one layout id per goods image. Its length drives how many preview pages get built.
     */
    private int[] pics;
    private GuideViewPagerAdapter imgAdapter;
    /**
     * Tag labels collected from the order's tags and shown as chips in mFlowLayout.
     */
    private List<String> stringList=new ArrayList<>();
    private TagFlowLayout mFlowLayout;
    /**
     * Becomes true only after an offer is accepted. It is returned to the caller in the result
     * Intent from both back paths, so the caller can tell whether to refresh.
     */
    private boolean refreshFlg=false;
    private TextView submit_price_agin;
    private ImageView tihuo_phone_img;
    /**
     * Starts as an empty string and is only ever overwritten with a non-null value, so onClick can
     * compare it with "" without a null check. If the detail has no number, the call button does
     * nothing.
     */
    private String contact_mobile="";
    private TextView show_desc;
    private RelativeLayout show_desc_rel;
    private EditText submit_txt_edit;
    private TextView fuwuxuqiu_name;
    private TextView first_show_price_value;
    private TextView qiwang_shangmen_time_value;
    private ScrollView scrollview;
    private TextView valid_time;
    private ListView artisan_price_listview;
    private WaitOrderTaskDetailModifyValidTimeAdapter validTimeAdapter;
    /**
     * Choices shown in artisan_price_listview, the strings "1" up to the server's maximum hour
     * count.
     */
    private List<String> validStrList=new ArrayList<>();
    private TextView modify_valid_time;
    private TextView no_data_for_pic;
    private RelativeLayout old_price_rel;
    private View old_line;
    private TextView fuwuxuqiu_title;
    private ImageView voice_rel;
    private RelativeLayout modify_price_rel;
    private TextView orders_status;
    private ImageView call_store_mobile;
    private ImageView report_price_type_image;
    private TextView orange_res,yellow_res,blue_res,black_res;
    /**
     * Ends up holding the last non-null type alias from the service type group, and is passed to
     * the goods adapter together with the goods list.
     */
    private String type_alias="";
    private TextView logistics_address;
    private TextView logistics_contact;
    private TextView logistics_company;
    private TextView logistics_count;
    private TextView logistics_price;
    private TextView predict_arrive_time;
    private ImageView mine_text_icon;
    private TextView predict_order_number;
    private RelativeLayout xintai;
    private TextView a_da;
    private TextView artisan_price;
    /**
     * For order types "4" and "6", the offer that is sent is the server's artisan price stored in
     * price_params rather than a typed price.
     */
    private String orders_type;
    private String price_params;
    /**
     * Logistics number placed on the clipboard by copy_order_number. It is set only when the
     * response carries a non-empty logistics number.
     */
    private String order_number_value;
    private TextView copy_order_number;
    private TextView tihuo_name;
    private TextView tihuo_address;
    private TextView tihuo_phone;
    private RelativeLayout tihuo_rel;
    private String tihuo_mobile;
    private TextView pick_up_code;
    private TextView dingdanbeizhu_value;
    private TextView mine_price_txt;
    private ImageView confirm_submit_price_again_x;
    private TextView end_time;
    private TextView submit_price;
    private EditText submit_price_edit;
    private ImageView submit_close;
    private RelativeLayout confirm_submit_price_again;
    private TextView new_price_value,old_price_value;
    /**
     * Set only when exactly one offer record exists. After a successful resubmission it is shown
     * as the old price.
     */
    private String oldPrice;
    /**
     * Order number read back from the detail response. Offers are sent with this value rather than
     * with the Intent's orders_sn.
     */
    private String orders_sn_value;
    /**
     * Offer validity in whole hours. It starts at the server's maximum, changes when the user
     * picks a row, and is sent as a string, for example 3 becomes "3".
     */
    private int hour;
    /**
     * Remaining time fed to DateUtils.dayHourSecond. handlerTime lowers it by one on each
     * one-second tick.
     */
    long endTime;
    /**
     * Set in onDestroy so that late messages from worker threads are ignored instead of touching
     * views that are going away.
     */
    private boolean destroyed;
    @Override
    public void setContentLayout() {
        // The layout must be set before initView, because every findViewById there relies on it.
        setContentView(R.layout.activity_price_order_task_detail);
        context=this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Read before the views are bound, so the value is ready when dealLogicAfterInitView
        // starts the detail request.
        orders_sn=getIntent().getStringExtra("orders_sn");
    }

    @Override
    public void initView() {
        // Only binds views here; every show or hide decision is made later in the 630 branch of
        // handler.
        no_data_for_pic= (TextView) findViewById(R.id.no_data_for_pic);
        copy_order_number= (TextView) findViewById(R.id.copy_order_number);
        predict_order_number= (TextView) findViewById(R.id.predict_order_number);
        mine_price_txt= (TextView) findViewById(R.id.mine_price_txt);
        dingdanbeizhu_value= (TextView) findViewById(R.id.dingdanbeizhu_value);
        xintai= (RelativeLayout) findViewById(R.id.xintai);
        a_da= (TextView) findViewById(R.id.a_da);
        artisan_price= (TextView) findViewById(R.id.artisan_price);
        qiwang_shangmen_time_value= (TextView) findViewById(R.id.qiwang_shangmen_time_value);
        pick_up_code= (TextView) findViewById(R.id.pick_up_code);
        predict_arrive_time= (TextView) findViewById(R.id.predict_arrive_time);
        tihuo_phone= (TextView) findViewById(R.id.tihuo_phone);
        tihuo_phone_img= (ImageView) findViewById(R.id.tihuo_phone_img);
        logistics_price= (TextView) findViewById(R.id.logistics_price);
        logistics_count= (TextView) findViewById(R.id.logistics_count);
        logistics_company= (TextView) findViewById(R.id.logistics_company);
        logistics_contact= (TextView) findViewById(R.id.logistics_contact);
        logistics_address= (TextView) findViewById(R.id.logistics_address);
        tihuo_rel= (RelativeLayout) findViewById(R.id.tihuo_rel);
        confirm_submit_price_again_x= (ImageView) findViewById(R.id.confirm_submit_price_again_x);
        valid_time= (TextView) findViewById(R.id.valid_time);
        artisan_price_listview= (ListView) findViewById(R.id.artisan_price_listview);
        modify_valid_time= (TextView) findViewById(R.id.modify_valid_time);
        fuwuxuqiu_title= (TextView) findViewById(R.id.fuwuxuqiu_title);
        modify_price_rel= (RelativeLayout) findViewById(R.id.modify_price_rel);
        orders_status= (TextView) findViewById(R.id.orders_status);
        call_store_mobile= (ImageView) findViewById(R.id.call_store_mobile);
        report_price_type_image= (ImageView) findViewById(R.id.report_price_type_image);
        orange_res= (TextView) findViewById(R.id.orange_res);
        yellow_res= (TextView) findViewById(R.id.yellow_res);
        blue_res= (TextView) findViewById(R.id.blue_res);
        black_res= (TextView) findViewById(R.id.black_res);
        // Kept for the tag adapter, which inflates one chip per label.
        inflater=LayoutInflater.from(this);
        songhuo_address= (TextView) findViewById(R.id.songhuo_address);
        songhuo_name= (TextView) findViewById(R.id.songhuo_name);
        fuwuriqi_value= (TextView) findViewById(R.id.fuwuriqi_value);
        store_remark_value= (TextView) findViewById(R.id.store_remark_value);
        have_room= (TextView) findViewById(R.id.have_room);
        fuwuleixing_value= (TextView) findViewById(R.id.fuwuleixing_value);
        voice_rel= (ImageView) findViewById(R.id.voice_rel);
        mFlowLayout= (TagFlowLayout) findViewById(R.id.id_flowlayout);
        commodity_listview= (CustomListView) findViewById(R.id.commodity_listview);
        tihuo_name= (TextView) findViewById(R.id.tihuo_name);
        tihuo_address= (TextView) findViewById(R.id.tihuo_address);
        order_number= (TextView) findViewById(R.id.order_number);
        publish_order_time= (TextView) findViewById(R.id.publish_order_time);
        fuwuxuqiu_name= (TextView) findViewById(R.id.fuwuxuqiu_name);
        status_bar= (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view= (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        loading_view= (RelativeLayout) findViewById(R.id.loading_view);
        loading= (AVLoadingIndicatorView) findViewById(R.id.loading);
        community_back= (ImageView) findViewById(R.id.community_back);
        preview_close= (ImageView) findViewById(R.id.preview_close);
        preview_rel= (RelativeLayout) findViewById(R.id.preview_rel);
        end_time= (TextView) findViewById(R.id.end_time);
        submit_price= (TextView) findViewById(R.id.submit_price);
        submit_price_edit= (EditText) findViewById(R.id.submit_price_edit);
        submit_txt_edit= (EditText) findViewById(R.id.submit_txt_edit);
        submit_price_agin= (TextView) findViewById(R.id.submit_price_agin);
        submit_close= (ImageView) findViewById(R.id.submit_close);
        confirm_submit_price_again= (RelativeLayout) findViewById(R.id.confirm_submit_price_again);
        new_price_value= (TextView) findViewById(R.id.new_price_value);
        old_price_value= (TextView) findViewById(R.id.old_price_value);
        first_show_price_value= (TextView) findViewById(R.id.first_show_price_value);
        old_price_rel= (RelativeLayout) findViewById(R.id.old_price_rel);
        old_line= findViewById(R.id.old_line);
        show_desc= (TextView) findViewById(R.id.show_desc);
        mine_text_icon= (ImageView) findViewById(R.id.mine_text_icon);
        scrollview= (ScrollView) findViewById(R.id.scrollview);
        show_desc_rel= (RelativeLayout) findViewById(R.id.show_desc_rel);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Status bar and bottom-area sizing come from BaseActivity helpers.
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        // The request starts before the adapters below exist. Its result is delivered through
        // handler on the main thread, so, with this method running on that thread, the 630 branch
        // only runs after this method returns and adapter, validTimeAdapter and views are in
        // place.
        requestWaitTaskDetail(orders_sn);
        // Needed by the copy action in onClick.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        adapter=new WaitOrderTaskDetailAdapter(context);
        commodity_listview.setAdapter(adapter);
        // Any goods row opens the image preview overlay. The row position is not passed to the
        // pager.
        commodity_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                preview_rel.setVisibility(View.VISIBLE);
            }
        });
        validTimeAdapter=new WaitOrderTaskDetailModifyValidTimeAdapter(context);
        artisan_price_listview.setAdapter(validTimeAdapter);
        // Draws the "modify validity" text underlined, so it reads as a link.
        modify_valid_time.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Picking a row hides the list, relabels the validity and stores the hour. For example, a
        // row holding "3" sets hour to 3 and the text to 有效期3小时.
        artisan_price_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                artisan_price_listview.setVisibility(View.GONE);
                valid_time.setText("有效期"+validStrList.get(position)+"小时");
                hour=Integer.parseInt(validStrList.get(position));
            }
        });
        // Must exist before the 630 branch adds preview pages to it.
        views=new ArrayList<>();
        // Phone input type brings up a numeric keypad for entering the price.
        submit_price_edit.setInputType(InputType.TYPE_CLASS_PHONE);
        ReadWritePermission.applyForGPS(this);
        // Every view registered below is handled by the shared onClick switch.
        confirm_submit_price_again_x.setOnClickListener(this);
        voice_rel.setOnClickListener(this);
        community_back.setOnClickListener(this);
        preview_close.setOnClickListener(this);
        submit_price.setOnClickListener(this);
        submit_close.setOnClickListener(this);
        submit_price_agin.setOnClickListener(this);
        mine_text_icon.setOnClickListener(this);
        scrollview.setOnClickListener(this);
        call_store_mobile.setOnClickListener(this);
        modify_valid_time.setOnClickListener(this);
        tihuo_phone_img.setOnClickListener(this);
        copy_order_number.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; each case changes only its own panel or starts one
        // action.
        switch (v.getId()){
            case R.id.copy_order_number:
                // Copies the logistics number with the label 物流单号, then greys the button and
                // changes its text to 已复制 (copied). The text is not reset afterwards.
                mClipData=ClipData.newPlainText("物流单号",order_number_value);
                mClipboardManager.setPrimaryClip(mClipData);
                copy_order_number.setTextColor(getResources().getColor(R.color.grayness));
                copy_order_number.setText("已复制");
                break;
            case R.id.call_store_mobile:
                // Dials only when a contact number arrived with the detail, since the field
                // defaults to "".
                if(!contact_mobile.equals("")){
                    call(contact_mobile);
                }
                break;
            case R.id.community_back:
                // Returns result code 301 with refreshFlg before finishing, the same result that
                // onKeyUp returns for the hardware back key.
                Intent intent=new Intent();
                intent.putExtra("refreshFlg",refreshFlg);
                setResult(301,intent);
                finish();
                break;
            case R.id.voice_rel:
                // voice_rel only becomes visible from onPrepared, so the player is already
                // prepared when this runs.
                mediaPlayer.start();
                break;
            case R.id.preview_close:
                preview_rel.setVisibility(View.GONE);
                break;
            case R.id.confirm_submit_price_again_x:
                confirm_submit_price_again.setVisibility(View.GONE);
                break;
            case R.id.modify_valid_time:
                artisan_price_listview.setVisibility(View.VISIBLE);
                break;
            case R.id.mine_text_icon:
                // Toggles the remark bubble. A tap on the scroll view also hides it.
                if(show_desc_rel.getVisibility()==View.VISIBLE){
                    show_desc_rel.setVisibility(View.GONE);
                }else{
                    show_desc_rel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.submit_price:
                // Only opens the confirm panel; the offer is sent from submit_price_agin.
                confirm_submit_price_again.setVisibility(View.VISIBLE);
                break;
            case R.id.submit_price_agin:
                // For order types "4" and "6", the server's artisan price in price_params is sent,
                // along with the typed remark and the chosen hour, and no typed price is checked.
                if("4".equals(orders_type)||"6".equals(orders_type)){
                    requestSubmitPrice(orders_sn_value,price_params,submit_txt_edit.getText().toString(),""+hour);
                }else{
                    // Other order types need a typed price. An empty field shows a toast, and
                    // break leaves the confirm panel open so the user can fill it in.
                    if(submit_price_edit==null||submit_price_edit.getText().toString().equals("")){
                        CustomToast.showToast(context,getResources().getString(R.string.please_input_price));
                        break;
                    }
                    confirm_submit_price_again.setVisibility(View.GONE);
                    // The panel is hidden before sending. For example, a typed price of "120" with
                    // hour 2 sends orders_sn_value, "120", the remark text and "2".
                    requestSubmitPrice(orders_sn_value,submit_price_edit.getText().toString(),submit_txt_edit.getText().toString(),""+hour);
                }
                break;
            case R.id.submit_close:
                confirm_submit_price_again.setVisibility(View.GONE);
                break;
            case R.id.scrollview:
                show_desc_rel.setVisibility(View.GONE);
                break;
            case R.id.tihuo_phone_img:
                // tihuo_mobile stays null until the storehouse contact number arrives, so both the
                // null and the empty check are needed.
                if(tihuo_mobile!=null&&!tihuo_mobile.equals("")){
                    call(tihuo_mobile);
                }
                break;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Matches the back button's result (301 plus refreshFlg). super.onKeyUp is still called
        // after finish.
        if(keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_UP){
            Intent intent=new Intent();
            intent.putExtra("refreshFlg",refreshFlg);
            setResult(301,intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * 待接任务详情
     * */
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Messages posted by worker threads can arrive after onDestroy, and this guard drops
            // them before any view is touched.
            if(destroyed){
                return;
            }
            switch (msg.what){
                // Error reply: hides the loader and shows the server's message only when every
                // level of the ErrorMsg chain is present.
                case 299:
                    closeload(loading_view,loading);
                    ErrorMsg errorMsg= (ErrorMsg) msg.obj;
                    if(errorMsg==null){
                        return;
                    }
                    if(errorMsg!=null&&errorMsg.getError()!=null&&errorMsg.getError().getError_message()!=null){
                        CustomToast.showToast(context,errorMsg.getError().getError_message());
                    }
                    break;
                case 630:
                    // Detail reply. Every section below is filled only from non-null parts of
                    // WaitPriceDetail, and views are shown or hidden to match.
                    WaitPriceDetail waitPriceDetail= (WaitPriceDetail) msg.obj;
                    if(waitPriceDetail==null){
                        return;
                    }
                    if(waitPriceDetail.getData()!=null){
                        if(waitPriceDetail.getData().getMax_offer_expiry_time()!=null){
                            // The server maximum is divided by 3600 with integer division. For
                            // example, "7200" gives 2 and the label 有效期2小时, "5400" gives 1, and
                            // any value under 3600 gives 0.
                            hour=Integer.parseInt(waitPriceDetail.getData().getMax_offer_expiry_time())/3600;
                            valid_time.setText("有效期"+hour+"小时");
                            //展示有效期
                            for(int i=0;i<hour;i++){
                                validStrList.add(i+1+"");
                            }
                            validTimeAdapter.setData(validStrList);
                        }
                        if(waitPriceDetail.getData().getOrders()!=null){
                            if(waitPriceDetail.getData().getOrders().getOrders_type()!=null){
                                orders_type=waitPriceDetail.getData().getOrders().getOrders_type();
                                // For types "4" and "6" that carry an artisan price, the submit
                                // button is greyed and disabled, the price is stored for sending
                                // and shown, and the a_da and xintai views are hidden.
                                if(waitPriceDetail.getData().getOrders().getOrders_type().equals("4")||waitPriceDetail.getData().getOrders().getOrders_type().equals("6")){
                                    if(waitPriceDetail.getData().getOrders().getArtisan_price()!=null){
                                        submit_price.setEnabled(false);
                                        submit_price.setBackgroundResource(R.color.grayness);
                                        price_params=waitPriceDetail.getData().getOrders().getArtisan_price();
                                        artisan_price.setText("¥"+waitPriceDetail.getData().getOrders().getArtisan_price());
                                        a_da.setVisibility(View.GONE);
                                        xintai.setVisibility(View.GONE);
                                        artisan_price.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    // Other types enable submitting only when the dispatch status
                                    // value is "1" and at least one earlier offer record exists;
                                    // otherwise the button is greyed and disabled.
                                    if(waitPriceDetail.getData().getDispatch_status()!=null&&"1".equals(waitPriceDetail.getData().getDispatch_status().getValue())&&waitPriceDetail.getData().getOrders().getOffer_record()!=null&&waitPriceDetail.getData().getOrders().getOffer_record().size()>0){
                                        submit_price.setEnabled(true);
                                        submit_price.setBackgroundResource(R.color.status_bar_color);
                                    }else{
                                        submit_price.setEnabled(false);
                                        submit_price.setBackgroundResource(R.color.grayness);
                                    }
                                }
                            }
                            // DateUtils.timeslashData is called once to test for null and again
                            // for the text, so the line is shown only when formatting succeeds.
                            if(waitPriceDetail.getData().getOrders().getDeadline()!=null){
                                if(DateUtils.timeslashData(waitPriceDetail.getData().getOrders().getDeadline())!=null){
                                    qiwang_shangmen_time_value.setText("期望上门时间:"+DateUtils.timeslashData(waitPriceDetail.getData().getOrders().getDeadline()));
                                }
                            }
                            if(waitPriceDetail.getData().getOrders().getService_category()!=null){
                                if(waitPriceDetail.getData().getOrders().getService_category().getLogo()!=null){
                                    // Glide loads the category logo asynchronously into
                                    // report_price_type_image.
                                    Glide.with(context).load(waitPriceDetail.getData().getOrders().getService_category().getLogo()).crossFade().into(report_price_type_image);
                                }
                                if(waitPriceDetail.getData().getOrders().getService_category().getCategory_alias()!=null){
                                    fuwuxuqiu_title.setText(waitPriceDetail.getData().getOrders().getService_category().getCategory_alias());
                                }
                            }
                            if(waitPriceDetail.getData().getDispatch_status()!=null&&waitPriceDetail.getData().getDispatch_status().getAlias()!=null){
                                orders_status.setText(waitPriceDetail.getData().getDispatch_status().getAlias());
                            }
                            if(waitPriceDetail.getData().getOrders().getContact_mobile()!=null){
                                contact_mobile=waitPriceDetail.getData().getOrders().getContact_mobile();
                            }
                            // Each group entry with one of the four known aliases shows its
                            // matching coloured chip. Several entries can show several chips.
                            if(waitPriceDetail.getData().getOrders().getService_type_group()!=null){
                                for(int h=0;h<waitPriceDetail.getData().getOrders().getService_type_group().size();h++){
                                    if(waitPriceDetail.getData().getOrders().getService_type_group().get(h)!=null){
                                        if(waitPriceDetail.getData().getOrders().getService_type_group().get(h).getType_alias()!=null){
                                            type_alias=waitPriceDetail.getData().getOrders().getService_type_group().get(h).getType_alias();
                                            if(waitPriceDetail.getData().getOrders().getService_type_group().get(h).getType_alias().equals("送货")){
                                                orange_res.setVisibility(View.VISIBLE);
                                            }
                                            if(waitPriceDetail.getData().getOrders().getService_type_group().get(h).getType_alias().equals("搬货")){
                                                yellow_res.setVisibility(View.VISIBLE);
                                            }
                                            if(waitPriceDetail.getData().getOrders().getService_type_group().get(h).getType_alias().equals("安装")){
                                                blue_res.setVisibility(View.VISIBLE);
                                            }
                                            if(waitPriceDetail.getData().getOrders().getService_type_group().get(h).getType_alias().equals("维修")){
                                                black_res.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                            // The pickup section is always shown when the delivery or carry chip
                            // is visible. Otherwise it is shown only when a non-empty logistics
                            // address or a storehouse is present; for example, an install-only
                            // order with neither is hidden.
                            if(orange_res.getVisibility()!=View.VISIBLE&&yellow_res.getVisibility()!=View.VISIBLE){
                                if((waitPriceDetail.getData().getOrders().getLogistics_address()==null)||waitPriceDetail.getData().getOrders().getLogistics_address().equals("")){
                                    if((waitPriceDetail.getData().getOrders().getStorehouse()==null)||waitPriceDetail.getData().getOrders().getStorehouse().equals("")){
                                        tihuo_rel.setVisibility(View.GONE);
                                    }else{
                                        tihuo_rel.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    tihuo_rel.setVisibility(View.VISIBLE);
                                }

                            }else{
                                tihuo_rel.setVisibility(View.VISIBLE);
                            }
                            StringBuffer sby=new StringBuffer();
                            if(waitPriceDetail.getData().getOrders().getService_category()!=null&&waitPriceDetail.getData().getOrders().getService_category().getCategory_alias()!=null) {
                                waitPriceDetail.getData().getOrders().getService_category().getCategory_alias();
                            }
                            if(waitPriceDetail.getData().getOrders().getService_type_group()!=null&&waitPriceDetail.getData().getOrders().getService_type_group().size()>0){
                                for(int i=0;i<waitPriceDetail.getData().getOrders().getService_type_group().size();i++){
                                    if(waitPriceDetail.getData().getOrders().getService_type_group().get(i)!=null){
                                        sby.append("/"+waitPriceDetail.getData().getOrders().getService_type_group().get(i).getType_alias());
                                    }
                                }
                            }
                            // An agreed time of "0" hides the appointment line. Any other value is
                            // shown formatted, but only when DateUtils.timedatePre returns
                            // non-null.
                            if(waitPriceDetail.getData().getOrders().getAgreed_time()!=null){
                                if(DateUtils.timedatePre(waitPriceDetail.getData().getOrders().getAgreed_time())!=null){
                                    if(waitPriceDetail.getData().getOrders().getAgreed_time().equals("0")){
                                        fuwuleixing_value.setVisibility(View.GONE);
                                    }else{
                                        fuwuleixing_value.setVisibility(View.VISIBLE);
                                        fuwuleixing_value.setText("预约上门时间:"+DateUtils.timedatePre(waitPriceDetail.getData().getOrders().getAgreed_time()));
                                    }

                                }
                            }
                            // Only "1" counts as having an elevator. Any other value, including
                            // null, shows the floor, for example floor "5" gives 无电梯, 5层.
                            if(waitPriceDetail.getData().getOrders().getElevator()!=null&&waitPriceDetail.getData().getOrders().getElevator().equals("1")){
                                have_room.setText("有电梯");
                            }else{
                                have_room.setText("无电梯, "+waitPriceDetail.getData().getOrders().getFloor()+"层");
                            }
                            // The store remark is shown only when it is non-empty; otherwise the
                            // view keeps its layout visibility.
                            if(waitPriceDetail.getData().getOrders().getStore_remark()!=null&&!waitPriceDetail.getData().getOrders().getStore_remark().equals("")){
                                store_remark_value.setVisibility(View.VISIBLE);
                                store_remark_value.setText(waitPriceDetail.getData().getOrders().getStore_remark());
                            }
                            //标签
                            if(waitPriceDetail.getData().getOrders().getOrders_tag()!=null&&waitPriceDetail.getData().getOrders().getOrders_tag().size()>0){
                                // Tags with id "1" or "2" become "name:price元" only when both name
                                // and price exist, and are skipped otherwise. All other tags show
                                // their name alone, for example name X with price 20 gives X:20元.
                                mFlowLayout.setVisibility(View.VISIBLE);
                                for(int j=0;j<waitPriceDetail.getData().getOrders().getOrders_tag().size();j++){
                                    if(waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag_id().equals("1")||waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag_id().equals("2")){
                                        if(waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag_attr()!=null&&waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag().getName()!=null&&waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag_attr().getPrice()!=null){
                                            stringList.add(waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag().getName()+":"+waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag_attr().getPrice()+"元");
                                        }
                                    }else{
                                        stringList.add(waitPriceDetail.getData().getOrders().getOrders_tag().get(j).getTag().getName());
                                    }
                                }
                                // The TagAdapter inflates one TextView chip per collected label.
                                mFlowLayout.setAdapter(new TagAdapter<String>(stringList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) inflater.inflate(R.layout.item_wait_detail_remark, mFlowLayout, false);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });
                                // The order-notes label is shown only when there are tags.
                                dingdanbeizhu_value.setVisibility(View.VISIBLE);
                            }else{
                                dingdanbeizhu_value.setVisibility(View.GONE);
                            }
                            //送货
                            if(waitPriceDetail.getData().getOrders().getCustomer_name()!=null){
                                songhuo_name.setText(waitPriceDetail.getData().getOrders().getCustomer_name());
                            }
                            if(waitPriceDetail.getData().getOrders().getCustomer_mobile()!=null){
                                songhuo_name.setText(waitPriceDetail.getData().getOrders().getCustomer_mobile());
                            }
                            // The three setText calls run in order, so the last applicable one
                            // wins: name and mobile joined by spaces when both exist, otherwise
                            // whichever one is present.
                            if(waitPriceDetail.getData().getOrders().getCustomer_name()!=null&&waitPriceDetail.getData().getOrders().getCustomer_mobile()!=null){
                                songhuo_name.setText(waitPriceDetail.getData().getOrders().getCustomer_name()+"     "+waitPriceDetail.getData().getOrders().getCustomer_mobile());
                            }
                            // Builds the delivery address by plain concatenation with no
                            // separators, in the order province, city, county, street address,
                            // house number, skipping null parts.
                            StringBuffer songhuoBuffer=new StringBuffer();
                            if(waitPriceDetail.getData().getOrders().getProvince()!=null){
                                songhuoBuffer.append(waitPriceDetail.getData().getOrders().getProvince().getName());
                            }
                            if(waitPriceDetail.getData().getOrders().getCity()!=null){
                                songhuoBuffer.append(waitPriceDetail.getData().getOrders().getCity().getName());
                            }
                            if(waitPriceDetail.getData().getOrders().getCounty()!=null){
                                songhuoBuffer.append(waitPriceDetail.getData().getOrders().getCounty().getName());
                            }
                            if(waitPriceDetail.getData().getOrders().getAddress()!=null){
                                songhuoBuffer.append(waitPriceDetail.getData().getOrders().getAddress());
                            }
                            if(waitPriceDetail.getData().getOrders().getHouse_number()!=null){
                                songhuoBuffer.append(waitPriceDetail.getData().getOrders().getHouse_number());
                            }
                            if(songhuoBuffer.toString()!=null){
                                songhuo_address.setText(songhuoBuffer.toString());
                            }
                            StringBuffer tihuoBuffer=new StringBuffer();
                            //提货
                            if(waitPriceDetail.getData().getOrders().getStorehouse()!=null&&waitPriceDetail.getData().getOrders().getStorehouse().getContact_mobile()!=null){
                                if(!waitPriceDetail.getData().getOrders().getStorehouse().getContact_mobile().equals("")){
                                    tihuo_phone_img.setVisibility(View.VISIBLE);
                                    tihuo_name.setVisibility(View.VISIBLE);
                                    if(waitPriceDetail.getData().getOrders().getStorehouse()!=null&&waitPriceDetail.getData().getOrders().getStorehouse().getContact_name()!=null){
                                        tihuo_name.setText(waitPriceDetail.getData().getOrders().getStorehouse().getContact_name());
                                    }
                                    if(waitPriceDetail.getData().getOrders().getStorehouse()!=null&&waitPriceDetail.getData().getOrders().getStorehouse().getContact_mobile()!=null){
                                        tihuo_phone.setText(waitPriceDetail.getData().getOrders().getStorehouse().getContact_mobile());
                                        tihuo_mobile=waitPriceDetail.getData().getOrders().getStorehouse().getContact_mobile();
                                    }
                                }else{
                                    tihuo_phone_img.setVisibility(View.GONE);
                                    tihuo_name.setVisibility(View.GONE);
                                }
                            }
                            // The storehouse address is built in the same part order as the
                            // delivery address. Without a storehouse, the address line is hidden.
                            if(waitPriceDetail.getData().getOrders().getStorehouse()!=null){
                                if(waitPriceDetail.getData().getOrders().getStorehouse().getProvince()!=null){
                                    tihuoBuffer.append(waitPriceDetail.getData().getOrders().getStorehouse().getProvince().getName());
                                }
                                if(waitPriceDetail.getData().getOrders().getStorehouse().getCity()!=null){
                                    tihuoBuffer.append(waitPriceDetail.getData().getOrders().getStorehouse().getCity().getName());
                                }
                                if(waitPriceDetail.getData().getOrders().getStorehouse().getCounty()!=null){
                                    tihuoBuffer.append(waitPriceDetail.getData().getOrders().getStorehouse().getCounty().getName());
                                }
                                if(waitPriceDetail.getData().getOrders().getStorehouse().getAddress()!=null){
                                    tihuoBuffer.append(waitPriceDetail.getData().getOrders().getStorehouse().getAddress());
                                }
                                if(waitPriceDetail.getData().getOrders().getStorehouse().getHouse_number()!=null){
                                    tihuoBuffer.append(waitPriceDetail.getData().getOrders().getStorehouse().getHouse_number());
                                }
                                tihuo_address.setText(tihuoBuffer.toString());
                                tihuo_address.setVisibility(View.VISIBLE);
                            }else{
                                tihuo_address.setVisibility(View.GONE);
                            }
                            // Both checks set logistics_count's visibility, and the arrived check
                            // runs second, so its result wins whenever logistics_arrived is
                            // present.
                            if(waitPriceDetail.getData().getOrders().getLogistics_need_paid()!=null){
                                if(waitPriceDetail.getData().getOrders().getLogistics_need_paid().equals("0")){
                                    logistics_count.setVisibility(View.GONE);
                                }else{
                                    logistics_count.setVisibility(View.VISIBLE);
                                }
                            }
                            if(waitPriceDetail.getData().getOrders().getLogistics_arrived()!=null){
                                if(waitPriceDetail.getData().getOrders().getLogistics_arrived().equals("0")){
                                    logistics_count.setVisibility(View.GONE);
                                    if(waitPriceDetail.getData().getOrders().getLogistics_number()!=null){
                                        // When arrived is "0" the count text (未到货：N件) is prepared
                                        // but stays hidden. Otherwise it reads 已到货N件 and is shown.
                                        logistics_count.setText("未到货："+waitPriceDetail.getData().getOrders().getLogistics_number()+"件");
                                    }
                                }else{
                                    logistics_count.setVisibility(View.VISIBLE);
                                    if(waitPriceDetail.getData().getOrders().getLogistics_number()!=null){
                                        logistics_count.setText("已到货"+waitPriceDetail.getData().getOrders().getLogistics_number()+"件");
                                    }
                                }
                            }
                            // Only visibility is decided here; the arrival date text is filled in
                            // further down once DateUtils.timeYearMonthDay succeeds.
                            if(waitPriceDetail.getData().getOrders().getLogistics_arrived_time()!=null){
                                if(!waitPriceDetail.getData().getOrders().getLogistics_arrived_time().equals("0")){
                                    predict_arrive_time.setVisibility(View.VISIBLE);
                                }else{
                                    predict_arrive_time.setVisibility(View.GONE);
                                }
                            }
                            // The logistics address is built from province, city, county and
                            // address, skipping parts with no name.
                            StringBuffer stringBuffer=new StringBuffer();
                            if(waitPriceDetail.getData().getOrders().getLogistics_province()!=null&&waitPriceDetail.getData().getOrders().getLogistics_province().getName()!=null){
                                stringBuffer.append(waitPriceDetail.getData().getOrders().getLogistics_province().getName());
                            }
                            if(waitPriceDetail.getData().getOrders().getLogistics_city()!=null&&waitPriceDetail.getData().getOrders().getLogistics_city().getName()!=null){
                                stringBuffer.append(waitPriceDetail.getData().getOrders().getLogistics_city().getName());
                            }
                            if(waitPriceDetail.getData().getOrders().getLogistics_county()!=null&&waitPriceDetail.getData().getOrders().getLogistics_county().getName()!=null){
                                stringBuffer.append(waitPriceDetail.getData().getOrders().getLogistics_county().getName());
                            }
                            if(waitPriceDetail.getData().getOrders().getLogistics_address()!=null&&waitPriceDetail.getData().getOrders().getLogistics_address()!=null){
                                stringBuffer.append(waitPriceDetail.getData().getOrders().getLogistics_address());
                            }
                            logistics_address.setText(stringBuffer.toString());
                            // A non-empty logistics number shows the number and the copy button
                            // and keeps the value for the clipboard. An empty one hides both.
                            if(waitPriceDetail.getData().getOrders().getLogistics_orders_sn()!=null){
                                if(!waitPriceDetail.getData().getOrders().getLogistics_orders_sn().equals("")){
                                    predict_order_number.setVisibility(View.VISIBLE);
                                    copy_order_number.setVisibility(View.VISIBLE);
                                    predict_order_number.setText("物流单号:"+waitPriceDetail.getData().getOrders().getLogistics_orders_sn());
                                    order_number_value=waitPriceDetail.getData().getOrders().getLogistics_orders_sn();
                                }else{
                                    predict_order_number.setVisibility(View.GONE);
                                    copy_order_number.setVisibility(View.GONE);
                                }
                            }
                            if(waitPriceDetail.getData().getOrders().getLogistics_mobile()!=null){
                                if(!waitPriceDetail.getData().getOrders().getLogistics_mobile().equals("")){
                                    logistics_contact.setVisibility(View.VISIBLE);
                                    logistics_contact.setText("物流联系人："+waitPriceDetail.getData().getOrders().getLogistics_mobile());
                                }else{
                                    logistics_contact.setVisibility(View.GONE);
                                }
                            }
                            // Only the exact string "0.00" hides the amount due. Any other string,
                            // such as "0", is shown after 需代付：.
                            if(waitPriceDetail.getData().getOrders().getLogistics_paid_money()!=null){
                                if(waitPriceDetail.getData().getOrders().getLogistics_paid_money().equals("0.00")){
                                    logistics_price.setVisibility(View.GONE);
                                }else{
                                    logistics_price.setVisibility(View.VISIBLE);
                                    logistics_price.setText("需代付："+waitPriceDetail.getData().getOrders().getLogistics_paid_money());
                                }
                            }
                            if(waitPriceDetail.getData().getOrders().getLogistics_company_id()!=null){
                                if(waitPriceDetail.getData().getOrders().getLogistics_company_id().getName()!=null){
                                    logistics_company.setText("物流公司："+waitPriceDetail.getData().getOrders().getLogistics_company_id().getName());
                                    logistics_company.setVisibility(View.VISIBLE);
                                }else{
                                    logistics_company.setVisibility(View.GONE);
                                }
                            }
                            if(waitPriceDetail.getData().getOrders().getLogistics_arrived_time()!=null){
                                if(DateUtils.timeYearMonthDay(waitPriceDetail.getData().getOrders().getLogistics_arrived_time())!=null){
                                    predict_arrive_time.setText("预计到货时间："+DateUtils.timeYearMonthDay(waitPriceDetail.getData().getOrders().getLogistics_arrived_time()));
                                }
                            }
                            // The pickup code is shown only when the order status value is any of
                            // "3" to "9" and the password is non-empty. Other statuses leave the
                            // view unchanged.
                            if(waitPriceDetail.getData().getOrders().getOrders_status()!=null&&waitPriceDetail.getData().getOrders().getOrders_status().getValue()!=null){
                                if(waitPriceDetail.getData().getOrders().getOrders_status().getValue().equals("7")
                                        ||waitPriceDetail.getData().getOrders().getOrders_status().getValue().equals("8")
                                        ||waitPriceDetail.getData().getOrders().getOrders_status().getValue().equals("9")
                                        ||waitPriceDetail.getData().getOrders().getOrders_status().getValue().equals("3")
                                        ||waitPriceDetail.getData().getOrders().getOrders_status().getValue().equals("6")
                                        ||waitPriceDetail.getData().getOrders().getOrders_status().getValue().equals("4")
                                        ||waitPriceDetail.getData().getOrders().getOrders_status().getValue().equals("5")){
                                    if(waitPriceDetail.getData().getOrders().getLogistics_pickup_password()!=null){
                                        if(!waitPriceDetail.getData().getOrders().getLogistics_pickup_password().equals("")){
                                            pick_up_code.setText("提货码："+waitPriceDetail.getData().getOrders().getLogistics_pickup_password());
                                            pick_up_code.setVisibility(View.VISIBLE);
                                        }else{
                                            pick_up_code.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                        // Stored for requestSubmitPrice, and also shown with its label.
                        orders_sn_value=waitPriceDetail.getData().getOrders_sn();
                        order_number.setText("服务订单编号     "+waitPriceDetail.getData().getOrders_sn());
                        publish_order_time.setText("订单发布日期     "+DateUtils.time(waitPriceDetail.getData().getCreate_time()));
                        if(waitPriceDetail.getData().getCreate_time()!=null){
                            fuwuriqi_value.setText("服务日期:"+DateUtils.timeslashData(waitPriceDetail.getData().getCreate_time()));
                        }
                        // Contact names longer than one character are masked to the first
                        // character plus "***", for example "Ann" becomes "A***". Shorter names
                        // leave the layout text in place.
                        if(waitPriceDetail.getData().getOrders().getContact_name()!=null&&waitPriceDetail.getData().getOrders().getContact_name().length()>1){
                            fuwuxuqiu_name.setText(waitPriceDetail.getData().getOrders().getContact_name()
                                    .substring(0, 1)+"***");
                        }
                        // Hands the goods list and the last type alias to the goods list adapter.
                        adapter.setData(waitPriceDetail.getData().getOrders().getGoods(),type_alias);
                        if(waitPriceDetail.getData().getOrders().getGoods().size()==0){
                            no_data_for_pic.setVisibility(View.VISIBLE);
                        }else{
                           no_data_for_pic.setVisibility(View.GONE);
                        }
                        // Counts images across all goods, skipping goods with no image list. For
                        // example, goods with 3 and 1 images give countTotal 4.
                        int countTotal=0;
                        for (int i=0;i<waitPriceDetail.getData().getOrders().getGoods().size();i++){
                            if(waitPriceDetail.getData().getOrders().getGoods().get(i).getGoods_images()!=null){
                                countTotal=countTotal+waitPriceDetail.getData().getOrders().getGoods().get(i).getGoods_images().size();
                            }
                        }
                        pics=new int[countTotal];
                        for(int i=0;i<pics.length;i++){
                            pics[i]=R.layout.item_preview;
                        }
                        List<String> list=new ArrayList<>();
                        for(int a=0;a<waitPriceDetail.getData().getOrders().getGoods().size();a++){
                            for(int b=0;waitPriceDetail.getData().getOrders().getGoods().get(a).getGoods_images()!=null&&b<waitPriceDetail.getData().getOrders().getGoods().get(a).getGoods_images().size();b++){
                                list.add(waitPriceDetail.getData().getOrders().getGoods().get(a).getGoods_images().get(b).getOriginal_url());
                            }
                        }
                        // Only the i == 0 pass does work: it inflates one item_preview page per
                        // image URL and starts its Glide load. The page count therefore equals the
                        // image count, and zero images leave the pager with no pages.
                        for(int i=0;i<pics.length;i++){
                            if(i==0){
                                for(int j=0;j<list.size();j++){
                                    View view = LayoutInflater.from(context).inflate(pics[i], null);
                                    Glide.with(context).load(list.get(j)).crossFade().
                                            into((ImageView) view.findViewById(R.id.img));
                                    views.add(view);
                                }
                            }
                        }
                        // The pager is bound here rather than in initView and is given the
                        // accumulated page list.
                        vp = (ViewPager)findViewById(R.id.vp_guide);
                        imgAdapter=new GuideViewPagerAdapter(views);
                        vp.setAdapter(imgAdapter);
                        // The voice button is shown only when a voice URL exists, once the player is
                        // prepared, so that a click can call start directly.
                        if(waitPriceDetail.getData().getOrders()!=null&&waitPriceDetail.getData().getOrders().getVoice_remark()!=null&&waitPriceDetail.getData().getOrders().getVoice_remark().getOriginal_url()!=null) {
                            try{
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//选择音频媒体类型
                                mediaPlayer.setDataSource(waitPriceDetail.getData().getOrders().getVoice_remark().getOriginal_url());//装载音频资源文件
                                // prepareAsync streams off the main thread. An IOException is
                                // printed, and the button is not shown.
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        voice_rel.setVisibility(View.VISIBLE);
                                    }
                                });
                                mediaPlayer.prepareAsync();//prepare开始缓冲；
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        // One offer record shows it as the first price and keeps it as oldPrice.
                        // Two records show the first as old and the second as new. Other counts
                        // leave these views unchanged.
                        if(waitPriceDetail.getData().getOrders()!=null&&waitPriceDetail.getData().getOrders().getOffer_record()!=null&&waitPriceDetail.getData().getOrders().getOffer_record().size()>0){
                            if(waitPriceDetail.getData().getOrders().getOffer_record().size()==1){
                                oldPrice=waitPriceDetail.getData().getOrders().getOffer_record().get(0).getOffer();
                                old_price_rel.setVisibility(View.GONE);
                                first_show_price_value.setVisibility(View.VISIBLE);
                                first_show_price_value.setText("¥"+waitPriceDetail.getData().getOrders().getOffer_record().get(0).getOffer()+"元");
                            }else if(waitPriceDetail.getData().getOrders().getOffer_record().size()==2){
                                old_line.setVisibility(View.VISIBLE);
                                old_price_rel.setVisibility(View.VISIBLE);
                                first_show_price_value.setVisibility(View.GONE);
                                if(waitPriceDetail.getData().getOrders().getOffer_record().size()>0){
                                    old_price_value.setText(waitPriceDetail.getData().getOrders().getOffer_record().get(0).getOffer()+"元");
                                }
                                if(waitPriceDetail.getData().getOrders().getOffer_record().size()>1){
                                    new_price_value.setText(waitPriceDetail.getData().getOrders().getOffer_record().get(1).getOffer()+"元/");
                                }
                            }
                        }
                        // Shows the remark icon. Because the loop overwrites the text, the last
                        // non-null remark is the one shown.
                        if(waitPriceDetail.getData().getRemark()!=null&&waitPriceDetail.getData().getRemark().size()>0){
                            mine_text_icon.setVisibility(View.VISIBLE);
                            for(int m=0;m<waitPriceDetail.getData().getRemark().size();m++){
                                if(waitPriceDetail.getData().getRemark().get(m)!=null){
                                    show_desc.setText(waitPriceDetail.getData().getRemark().get(m).getContent());
                                }
                            }
                        }
                        if(waitPriceDetail.getData().getOrders()!=null){
                            // A positive expiry value is shown at once. endTime then starts from
                            // the same value, and the timer posts its first tick after one second
                            // and then one every second.
                            if(waitPriceDetail.getData().getOrders().getExpiry_time()!=null&&!waitPriceDetail.getData().getOrders().getExpiry_time().equals("")){
                                if(Long.parseLong(waitPriceDetail.getData().getOrders().getExpiry_time())>0){
                                    end_time.setText("有效期:"+ DateUtils.
                                            dayHourSecond(Long.parseLong(waitPriceDetail.getData()
                                                    .getOrders().getExpiry_time())));
                                }
                                endTime=Long.parseLong(waitPriceDetail.getData().getOrders().getExpiry_time());
                                timer.schedule(task,1000,1000);
                            }
                        }
                        closeload(loading_view,loading);
                    }
                    break;
                case 631:
                    // Offer-submission reply.
                    SubmitPrice submitPrice= (SubmitPrice) msg.obj;
                    if(submitPrice==null){
                        return;
                    }
                    // On "succeed" the caller is flagged for refresh, the old price and the newly
                    // typed price are shown, and further submitting is disabled.
                    if(submitPrice.getStatus()!=null&&submitPrice.getStatus().equals("succeed")){
                        refreshFlg=true;
                        CustomToast.showToast(context,getResources().getString(R.string.modify_price_success));
                        old_price_rel.setVisibility(View.VISIBLE);
                        first_show_price_value.setVisibility(View.GONE);
                        old_price_value.setText(oldPrice+"元");
                        new_price_value.setText(submit_price_edit.getText().toString()+"元/");
                        submit_price.setEnabled(false);
                        submit_price.setBackgroundResource(R.color.grayness);
                        // An optional notify block opens PublicWindowActivity with its type.
                        // "share" also passes the share fields and the share_way list, cast to
                        // ArrayList. "red_packet" passes money and the packet. Any other type
                        // passes only the type.
                        if(submitPrice.getNotify()!=null){
                            Intent intent=new Intent();
                            intent.setClass(PriceOrderTaskDetailActivity.this, PublicWindowActivity.class);
                            if(submitPrice.getNotify().getType()!=null){
                                intent.putExtra("type",submitPrice.getNotify().getType());
                                if(submitPrice.getNotify().getType().equals("share")){
                                    if(submitPrice.getNotify().getData()!=null){
                                        intent.putExtra("share_image",submitPrice.getNotify().getData().getShare_image());
                                        intent.putExtra("title",submitPrice.getNotify().getData().getTitle());
                                        intent.putExtra("image",submitPrice.getNotify().getData().getImage());
                                        intent.putExtra("content",submitPrice.getNotify().getData().getContent());
                                        intent.putExtra("url",submitPrice.getNotify().getData().getUrl());
                                        intent.putExtra("tips",submitPrice.getNotify().getData().getTips());
                                        intent.putStringArrayListExtra("share_way", (ArrayList<String>) submitPrice.getNotify().getData().getShare_way());
                                    }
                                }else if(submitPrice.getNotify().getType().equals("red_packet")){
                                    if(submitPrice.getNotify().getData()!=null){
                                        intent.putExtra("money",submitPrice.getNotify().getData().getMoney());
                                        intent.putExtra("red_packet",submitPrice.getNotify().getData().getRed_packet());
                                    }
                                }
                            }
                            startActivity(intent);
                        }
                    }else{
                        // Any status other than "succeed", including null, shows the failure
                        // toast.
                        CustomToast.showToast(context,getResources().getString(R.string.modify_price_fail));
                    }
                    // The loader is hidden after both outcomes, matching the startload call in
                    // requestSubmitPrice.
                    closeload(loading_view,loading);
                    break;
            }
        }
    };
    /**
     * 待接任务详情
     * */
    private void requestWaitTaskDetail(final String code){
        // The loader stays up until handler's 299 branch or the end of the 630 data branch hides
        // it.
        startload(loading_view,loading);
        // The network call runs off the main thread, where Android does not allow network access,
        // and its result comes back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the login token from getUser_2 and the order code, passing handler so the
                // reply is delivered on the main thread.
                OkHttpUtil.getInstance().requestWaitDetailData("https://api.orders.example/api/artisan/dispatch/info/version/1.0"
                        ,handler,getUser_2().getLogin_token(),code);
            }
        }).start();
    }
    /**
     * Runs on the main thread, so it can update end_time. Each tick lowers endTime by one. For
     * example, starting at 3, the ticks show 2 and 1, then 0 and every later tick show the
     * all-zero text, while endTime keeps decreasing until the timer is cancelled.
     */
    Handler handlerTime=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                endTime=endTime-1;
                LoggerOrder.d(TAG,"endTime="+endTime);
                if(endTime>0){
                    end_time.setText("有效期:"+DateUtils.dayHourSecond(endTime));
                }else{
                    end_time.setText("有效期:00小时00分00秒");
                }

            }
            super.handleMessage(msg);
        }
    };
    /**
     * The Timer runs its task on a background thread, so the task only posts a message and never
     * touches views.
     */
    Timer timer=new Timer();
    TimerTask task=new TimerTask() {
        @Override
        public void run() {
            // A fresh Message is created each tick, and what = 1 matches the check in handlerTime.
            Message message=new Message();
            message.what=1;
            handlerTime.sendMessage(message);
        }
    };
    /**
     * 提交价格
     * */
    private void requestSubmitPrice(final String order_sn,final String money,final String remark
            ,final String offer_expiry_time){
        // The loader is hidden by handler's 631 or 299 branch.
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The price, remark and hour all travel as strings, with offer_expiry_time being
                // the hour count, for example "2".
                OkHttpUtil.getInstance().submitPrice("https://api.orders.example/api/artisan/dispatch/add/version/2.0",handler,getUser_2().getLogin_token(),order_sn,money,remark,offer_expiry_time);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The flag is set first. Worker threads still running can post after
        // removeCallbacksAndMessages, and the flag makes handler drop those messages.
        destroyed=true;
        // Cancelling stops future ticks; the next line removes ticks already queued.
        timer.cancel();
        handlerTime.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        // Releases the player's resources; the activity is finishing, so voice_rel is not used
        // after this.
        mediaPlayer.release();
        super.onDestroy();
    }
}
