/*
 * Shows one refund, named by the refund_sn extra, and lets the user agree to or refuse it. Each
 * request runs OkHttpUtil on a new thread with the saved user's login token and replies through
 * the shared handler, whose message code picks the branch. The detail reply fills the views via
 * showRefundDetail. An agree or refuse reply shows a toast and requests the detail again, so the
 * status and action row refresh. The loaded RefundDetailData is kept so the negotiation page can
 * be opened with its fields.
 */
package fragment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import activity.feedback.util.ListViewForScrollView;

import bean.error_msg.ErrorMsg;
import bean.refund_detail.RefundDetail;
import bean.refund_detail.RefundDetailData;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import fragment.adapter.RefundDetailAdapter;

import java.util.ArrayList;

import net.OkHttpUtil;

import util.CustomToast;
import util.DateUtils;

/**
 * 退款详情
 */
public class RefundDetailActivity extends BaseActivity {

    private final String TAG = getClass().getName();

    /**
     * Set to this activity in setContentLayout, before any later hook uses it.
     */
    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView back;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    // 退款状态、金额、订单号、申请时间、原因、说明
    private TextView refund_detail_status, refund_detail_money, refund_detail_orders_sn,
            refund_detail_time, refund_detail_cause, refund_detail_describe;
    // 退款凭证图片
    private LinearLayout refund_detail_image_linear;
    // 商品列表
    private ListViewForScrollView refund_detail_goods_listview;
    private RefundDetailAdapter adapter;
    // 协商历史
    private TextView refund_detail_negotiate;
    // 同意、拒绝退款
    private LinearLayout refund_detail_handle_linear;
    private EditText refund_refuse_reason;
    private TextView refund_agree, refund_refuse;

    /**
     * Read from the launching Intent before the views exist. It is used by every request and by
     * the negotiation page, and it is null if the extra is missing.
     */
    private String refund_sn;
    /**
     * Null until the first detail reply arrives; the negotiate button does nothing while it is
     * null.
     */
    private RefundDetailData refundDetailData;
    /**
     * Voucher image URLs, rebuilt on each detail reply and passed whole to the negotiation page.
     */
    private ArrayList<String> refundImageList = new ArrayList<>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_refund_detail);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        refund_sn = getIntent().getStringExtra("refund_sn");
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        refund_detail_status = (TextView) findViewById(R.id.refund_detail_status);
        refund_detail_money = (TextView) findViewById(R.id.refund_detail_money);
        refund_detail_orders_sn = (TextView) findViewById(R.id.refund_detail_orders_sn);
        refund_detail_time = (TextView) findViewById(R.id.refund_detail_time);
        refund_detail_cause = (TextView) findViewById(R.id.refund_detail_cause);
        refund_detail_describe = (TextView) findViewById(R.id.refund_detail_describe);
        refund_detail_image_linear = (LinearLayout) findViewById(R.id.refund_detail_image_linear);
        refund_detail_goods_listview = (ListViewForScrollView) findViewById(R.id.refund_detail_goods_listview);
        refund_detail_negotiate = (TextView) findViewById(R.id.refund_detail_negotiate);
        refund_detail_handle_linear = (LinearLayout) findViewById(R.id.refund_detail_handle_linear);
        refund_refuse_reason = (EditText) findViewById(R.id.refund_refuse_reason);
        refund_agree = (TextView) findViewById(R.id.refund_agree);
        refund_refuse = (TextView) findViewById(R.id.refund_refuse);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Runs after initView, since every call here uses views found there; the detail request is
        // started last.
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        adapter = new RefundDetailAdapter(context);
        refund_detail_goods_listview.setAdapter(adapter);
        back.setOnClickListener(this);
        refund_detail_negotiate.setOnClickListener(this);
        refund_agree.setOnClickListener(this);
        refund_refuse.setOnClickListener(this);
        refundDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.refund_detail_negotiate:
                // 协商历史页面读取的附加数据
                if (refundDetailData == null) {
                    // Before a detail has loaded there is nothing to pass on, so the click is
                    // ignored.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("refund_sn", refund_sn);
                intent.putExtra("user_refund_gold", refundDetailData.getRefund_money());
                intent.putExtra("user_refund_because", refundDetailData.getRefund_cause());
                intent.putExtra("user_refund_time", refundDetailData.getCreate_time());
                intent.putExtra("user_refund_describe", refundDetailData.getDescribe());
                intent.putStringArrayListExtra("refundImageList", refundImageList);
                intent.setClass(context, NegotiateActivity.class);
                startActivity(intent);
                break;
            case R.id.refund_agree:
                agreeRefund();
                break;
            case R.id.refund_refuse:
                // The reason is trimmed first, so a reason made only of spaces counts as empty and
                // no request is sent.
                if (refund_refuse_reason.getText().toString().trim().equals("")) {
                    CustomToast.showToast(context, "请填写拒绝退款的理由!");
                    return;
                }
                refuseRefund(refund_refuse_reason.getText().toString().trim());
                break;
        }
    }

    // 请求退款详情
    private void refundDetail() {
        // The overlay goes up on the UI thread before the worker starts; the handler's reply
        // branches take it down again.
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread with handler passed in, so results reach the UI only as
                // handler messages. The login token is read from the saved user when the thread
                // runs.
                OkHttpUtil.getInstance().refundDetail("https://www.service.example/api/artisan/refund/info/version/1.0",
                        handler, getUser_2().getLogin_token(), refund_sn);
            }
        }).start();
    }

    // 同意退款
    private void agreeRefund() {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as the detail request; on success, the handler reloads the detail
                // instead of changing the views itself.
                OkHttpUtil.getInstance().agreeRefund("https://www.service.example/api/artisan/refund/agree/version/1.0",
                        handler, getUser_2().getLogin_token(), refund_sn);
            }
        }).start();
    }

    // 拒绝退款
    private void refuseRefund(final String refund_cause) {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().refuseRefund("https://www.service.example/api/artisan/refund/repulse/version/1.0",
                        handler, getUser_2().getLogin_token(), refund_sn, refund_cause);
            }
        }).start();
    }

    // 显示退款详情
    private void showRefundDetail(RefundDetailData data) {
        // Stored first so the negotiation page can be opened as soon as any detail has been shown.
        refundDetailData = data;
        // A null status skips this whole block, leaving the previous status text and the action
        // row as they were. Otherwise 1 shows success, 0 shows in progress, and any other value
        // shows failure.
        if (data.getRefund_status() != null) {
            if (data.getRefund_status().equals("1")) {
                refund_detail_status.setText("退款成功");
            } else if (data.getRefund_status().equals("0")) {
                refund_detail_status.setText("退款处理中");
            } else {
                refund_detail_status.setText("退款失败");
            }
            // 只有处理中的退款可以同意或拒绝
            refund_detail_handle_linear.setVisibility(data.getRefund_status().equals("0") ? View.VISIBLE : View.GONE);
        }
        // Each field below is written only when it is non-null, so a missing field keeps whatever
        // text the layout or an earlier reply left there.
        if (data.getRefund_money() != null) {
            refund_detail_money.setText("退款金额:   ¥" + data.getRefund_money());
        }
        if (data.getOrders_sn() != null) {
            refund_detail_orders_sn.setText("订单编号:   " + data.getOrders_sn());
        }
        if (data.getCreate_time() != null) {
            refund_detail_time.setText("申请时间:   " + DateUtils.time(data.getCreate_time()));
        }
        if (data.getRefund_cause() != null) {
            refund_detail_cause.setText("退款原因:   " + data.getRefund_cause());
        }
        // Unlike the fields above, the description row is hidden when the value is null or empty,
        // so no bare label is left behind.
        if (data.getDescribe() == null || data.getDescribe().equals("")) {
            refund_detail_describe.setVisibility(View.GONE);
        } else {
            refund_detail_describe.setVisibility(View.VISIBLE);
            refund_detail_describe.setText("退款说明:   " + data.getDescribe());
        }
        // 退款凭证图片
        refundImageList.clear();
        // Both the URL list and the image row are emptied first, because agreeing or refusing
        // reloads the detail, which would otherwise append duplicates.
        refund_detail_image_linear.removeAllViews();
        if (data.getRefund_image() != null) {
            // Each thumbnail is 90dp square with 4dp margins, converted to pixels: at density 3
            // that is 270 px and 12 px.
            int size = (int) (90 * getResources().getDisplayMetrics().density);
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < data.getRefund_image().size(); i++) {
                // Null entries and entries without a medium URL are skipped in both places, so the
                // URL list and the shown images keep the same order and count.
                if (data.getRefund_image().get(i) != null && data.getRefund_image().get(i).getMedium_url() != null) {
                    refundImageList.add(data.getRefund_image().get(i).getMedium_url());
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMargins(margin, margin, margin, margin);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    refund_detail_image_linear.addView(imageView);
                    Glide.with(context).load(data.getRefund_image().get(i).getMedium_url()).crossFade().into(imageView);
                }
            }
        }
        // 订单商品
        adapter.setData(data.getGoods());
    }

    /**
     * Created as a field on the UI thread, so its default Looper is the main one, and
     * handleMessage may touch views even though the messages come from worker threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 退款详情
                case 644:
                    // Each branch below closes the loading overlay first, even when the reply is
                    // null, so a failed request does not leave it spinning.
                    closeload(loading_view, loading);
                    RefundDetail refundDetail = (RefundDetail) msg.obj;
                    // A null reply, or one without data, leaves the screen unchanged.
                    if (refundDetail == null || refundDetail.getData() == null) {
                        return;
                    }
                    showRefundDetail(refundDetail.getData());
                    break;
                // 同意退款
                case 706:
                    closeload(loading_view, loading);
                    CustomToast.showToast(context, "已同意退款");
                    // Reloads the detail so the status text and the agree/refuse row show the new
                    // state; this starts another loading cycle.
                    refundDetail();
                    break;
                // 拒绝退款
                case 707:
                    closeload(loading_view, loading);
                    CustomToast.showToast(context, "已拒绝退款");
                    // Clears the typed reason so it is not sent again with a later refusal.
                    refund_refuse_reason.setText("");
                    refundDetail();
                    break;
                case 299://错误信息
                    closeload(loading_view, loading);
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    // A null error reply still closes the overlay; the message is shown only when
                    // the error object and its text are both present.
                    if (errorMsg == null) {
                        return;
                    }
                    if (errorMsg.getError() != null && errorMsg.getError().getError_message() != null) {
                        CustomToast.showToast(context, errorMsg.getError().getError_message());
                    }
                    break;
            }
        }
    };
}
