/*
 * Shows one complaint's details. The order number comes from the launching intent before the views
 * are set up. dealLogicAfterInitView then starts the fetch on a background thread, handing
 * OkHttpUtil the activity's handler. That handler was created on the main thread, so the result is
 * handled there under message code 672. It hides the loading overlay and fills the text views and
 * a row of thumbnails, leaving in place any field whose value is null. The views must be found in
 * initView before the request starts, because the handler writes straight into them.
 */
package activity.comlaint;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.complaint.complaint_detail.ComplaintDetail;
import bean.complaint.complaint_detail.ComplaintDetailData;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import net.OkHttpUtil;

import util.DateUtils;

/**
 * 投诉详情
 */
public class ComplaintDetailActivity extends BaseActivity {

    private final String TAG = getClass().getName();

    /**
     * Set to the activity itself in setContentLayout and used later for setBottomView, for
     * building the thumbnail ImageViews and as the Glide context.
     */
    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView back;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    // 投诉状态、订单编号、投诉理由、投诉时间、订单联系人
    private TextView complaint_detail_status, complaint_detail_orders_sn, complaint_detail_reason,
            complaint_detail_time, complaint_detail_contact;
    // 投诉图片
    private LinearLayout complaint_detail_image_linear;

    /**
     * Read from the "orders_sn" extra. It is null when the launcher put no such extra, and it is
     * then passed to the request as is.
     */
    private String orders_sn;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_complaint_detail);
        // Assigned here, at layout time, so the later steps can rely on a non-null context.
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Read before any view work, so the value is ready when dealLogicAfterInitView sends the
        // request.
        orders_sn = getIntent().getStringExtra("orders_sn");
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        complaint_detail_status = (TextView) findViewById(R.id.complaint_detail_status);
        complaint_detail_orders_sn = (TextView) findViewById(R.id.complaint_detail_orders_sn);
        complaint_detail_reason = (TextView) findViewById(R.id.complaint_detail_reason);
        complaint_detail_time = (TextView) findViewById(R.id.complaint_detail_time);
        complaint_detail_contact = (TextView) findViewById(R.id.complaint_detail_contact);
        complaint_detail_image_linear = (LinearLayout) findViewById(R.id.complaint_detail_image_linear);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        back.setOnClickListener(this);
        // The request starts last, after every view field is assigned, because the handler's
        // result path calls setText and addView on those fields.
        requestComplaintRecordDetail();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    // 请求投诉详情
    private void requestComplaintRecordDetail() {
        // Shows the loading overlay; the handler hides it again when the result with code 672
        // arrives.
        startload(loading_view, loading);
        // The HTTP call runs off the main thread, since Android refuses network I/O on the main
        // thread; the handler passed in is how the result gets back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestComplaintRecordDetail("https://www.service.example/api/artisan/complaint/info/version/1.0",
                        handler, getUser_2().getLogin_token(), orders_sn);
            }
        }).start();
    }

    // 显示投诉详情
    private void showComplaintDetail(ComplaintDetailData data) {
        // Status "0" shows as in progress, and any other non-null value (for example "1") shows as
        // handled. A null status leaves the layout's own text.
        if (data.getComplaint_status() != null) {
            if (data.getComplaint_status().equals("0")) {
                complaint_detail_status.setText("投诉处理中");
            } else {
                complaint_detail_status.setText("投诉已处理");
            }
        }
        if (data.getOrders_sn() != null) {
            complaint_detail_orders_sn.setText("订单编号:   " + data.getOrders_sn());
        }
        if (data.getReason() != null) {
            complaint_detail_reason.setText("投诉理由:   " + data.getReason());
        }
        if (data.getCreate_time() != null) {
            complaint_detail_time.setText("投诉时间:   " + DateUtils.time(data.getCreate_time()));
        }
        // Both the nested orders object and its contact name are checked, because either may be
        // absent.
        if (data.getOrders() != null && data.getOrders().getContact_name() != null) {
            complaint_detail_contact.setText("订单联系人:   " + data.getOrders().getContact_name());
        }
        // 投诉图片
        complaint_detail_image_linear.removeAllViews();
        if (data.getImages() != null) {
            // Thumbnails are 90dp squares with 4dp margins, converted to pixels and truncated by
            // the int cast. At density 2.0 that is 180px with 8px margins; at 1.5 it is 135px with
            // 6px margins.
            int size = (int) (90 * getResources().getDisplayMetrics().density);
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < data.getImages().size(); i++) {
                // Null entries and entries without a medium URL are skipped entirely, so no empty
                // placeholder is added for them.
                if (data.getImages().get(i) != null && data.getImages().get(i).getMedium_url() != null) {
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMargins(margin, margin, margin, margin);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    complaint_detail_image_linear.addView(imageView);
                    // The view is added to the row before Glide loads into it; the image arrives
                    // asynchronously and fades in.
                    Glide.with(context).load(data.getImages().get(i).getMedium_url()).crossFade().into(imageView);
                }
            }
        }
    }

    /**
     * This initializer runs while the activity is built on the main thread, so the handler is
     * bound to the main looper and handleMessage may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 投诉详情请求结果
            if (msg.what == 672) {
                // The overlay is closed before the null check, so an empty or failed reply still
                // stops the spinner.
                closeload(loading_view, loading);
                ComplaintDetail complaintDetail = (ComplaintDetail) msg.obj;
                // With no body or no data, the screen keeps whatever texts the layout shows.
                if (complaintDetail == null || complaintDetail.getData() == null) {
                    return;
                }
                showComplaintDetail(complaintDetail.getData());
            }
        }
    };
}
