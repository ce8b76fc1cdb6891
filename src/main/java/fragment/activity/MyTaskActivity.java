/*
 * Lists the user's tasks grouped by date, with every row built in code inside my_task_ll. Each
 * time the activity resumes, requestMyTask shows a loading overlay and asks for the task list on a
 * background thread. The reply arrives as a message to the handler, which clears the container and
 * rebuilds it: one header line per group followed by one clickable row per task. Each row keeps
 * its order number in its tag, and tapping it opens the order detail screen with that number.
 */
package fragment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.task.MyTask;
import bean.task.MyTaskData;
import bean.task.MyTaskDataData;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.DateUtils;
import util.LoggerOrder;

/**
 * 我的任务
 */
public class MyTaskActivity extends BaseActivity {

    /**
     * Set in setContentLayout to the activity itself and used to create every view the handler
     * builds.
     */
    private Context context;
    private ImageView back;
    /**
     * Container that the handler empties and refills with group headers and task rows on every
     * response.
     */
    private LinearLayout my_task_ll;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    /**
     * Replaced by each response's group list; each group carries a time label and its own list of
     * task entries.
     */
    private List<MyTaskData> taskDataList = new ArrayList<>();
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;

    /**
     * Bound to the looper of the thread that creates the activity, so the view building below runs
     * there and not on the network thread.
     */
    Handler handler = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // Message code for a task-list response; the object is the parsed MyTask
                        // or null, and a null object returns before the loading overlay is closed.
                        case 699:
                            MyTask task = (MyTask) msg.obj;
                            if (task == null) {
                                return;
                            }
                            if (task.getData() != null) {
                                taskDataList = task.getData();
                                // An empty list still goes on to clear the container, so old rows
                                // disappear and only the toast remains.
                                if (taskDataList != null && taskDataList.size() == 0) {
                                    CustomToast.showToast(context, "暂无数据！");
                                }
                                // Clearing first keeps rows from piling up, since every resume
                                // triggers a new request and a full rebuild.
                                my_task_ll.removeAllViews();
                                for (int i = 0; i < taskDataList.size(); i++) {
                                    // A null group, or one whose time is null, is skipped
                                    // entirely, including all of its entries.
                                    if (taskDataList.get(i) != null && taskDataList.get(i).getTime() != null) {
                                        TextView textView = new TextView(context);
                                        textView.setText(taskDataList.get(i).getTime());
                                        textView.setTextColor(getResources().getColor(R.color.black_color));
                                        textView.setBackgroundResource(R.color.white);
                                        // Padding and margin values here are in pixels, not
                                        // density-independent units.
                                        textView.setPadding(30, 30, 30, 30);
                                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        params1.setMargins(0, 10, 0, 10);
                                        textView.setLayoutParams(params1);
                                        my_task_ll.addView(textView);
                                        if (taskDataList.get(i).getData() != null) {
                                            for (int j = 0; j < taskDataList.get(i).getData().size(); j++) {
                                                // Declared final so the click listener below can
                                                // read this row's own tag.
                                                final LinearLayout ll = new LinearLayout(context);
                                                ll.setOrientation(LinearLayout.HORIZONTAL);//子View水平排列
                                                ll.setBackgroundResource(R.drawable.white_shape);
                                                TextView tv1 = new TextView(context);
                                                TextView tv2 = new TextView(context);
                                                TextView tv3 = new TextView(context);
                                                TextView tv4 = new TextView(context);
                                                // A null entry gets no row; a null field only leaves
                                                // its text view empty while the row is still added.
                                                if (taskDataList.get(i).getData().get(j) != null) {
                                                    if (taskDataList.get(i).getData().get(j).getAgreed_time() != null) {
                                                        // DateUtils.returnHour turns the agreed time into
                                                        // the label of the first column.
                                                        tv1.setText(DateUtils.returnHour(taskDataList.get(i).getData().get(j).getAgreed_time()));
                                                    }
                                                    if (taskDataList.get(i).getData().get(j).getCounty() != null && taskDataList.get(i).getData().get(j).getCounty().getName() != null) {
                                                        tv2.setText(taskDataList.get(i).getData().get(j).getCounty().getName());
                                                    }
                                                    if (taskDataList.get(i).getData().get(j).getOrders_status() != null && taskDataList.get(i).getData().get(j).getOrders_status().getAlias() != null) {
                                                        tv3.setText(taskDataList.get(i).getData().get(j).getOrders_status().getAlias());
                                                    }
                                                    if (taskDataList.get(i).getData().get(j).getOrders_sn() != null && taskDataList.get(i).getData().get(j).getOrders_sn() != null) {
                                                        tv4.setText("订单编号:" + taskDataList.get(i).getData().get(j).getOrders_sn() + "   >");
                                                    }
                                                    // One params object is shared by the last three text
                                                    // views, giving each a 30 px left gap; the first
                                                    // view keeps default params.
                                                    LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                    textparams.setMargins(30, 0, 0, 0);
                                                    tv2.setLayoutParams(textparams);
                                                    tv3.setLayoutParams(textparams);
                                                    tv4.setLayoutParams(textparams);
                                                    ll.addView(tv1);
                                                    ll.addView(tv2);
                                                    ll.addView(tv3);
                                                    ll.addView(tv4);
                                                    ll.setPadding(30, 30, 30, 30);
                                                    // Rows fill the width with 20 px side margins and 1
                                                    // px above and below, so adjacent rows sit 2 px
                                                    // apart.
                                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                    params.setMargins(20, 1, 20, 1);
                                                    ll.setLayoutParams(params);
                                                    // The order number is kept on the row's tag so the
                                                    // click listener can read it back. A row whose order
                                                    // number is null does not open the detail screen
                                                    // when clicked.
                                                    ll.setTag(taskDataList.get(i).getData().get(j).getOrders_sn());
                                                    my_task_ll.addView(ll);
                                                    ll.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            LoggerOrder.d(TAG, "getTag orders_sn=" + ll.getTag());
                                                            if (ll.getTag() == null) {
                                                                return;
                                                            }
                                                            Intent intent = new Intent();
                                                            // The tag is converted with toString and sent as the
                                                            // orders_sn extra to the detail screen.
                                                            intent.putExtra("orders_sn", ll.getTag().toString());
                                                            intent.setClass(MyTaskActivity.this, OrderCenterDetailActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs for any non-null response, even one without data, hiding the
                            // overlay shown by requestMyTask.
                            closeload(loading_view, loading);
                            break;
                    }
                }
            };


    @Override
    public void dealLogicBeforeInitView() {


    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_my_task);
        context = this;
    }

    @Override
    public void initView() {
        my_task_ll = (LinearLayout) findViewById(R.id.my_task_ll);
        back = (ImageView) findViewById(R.id.back);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
    }

    @Override
    public void dealLogicAfterInitView() {
        // This setup runs once; the task request itself is made in onResume.
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than at setup reloads the list on first display and whenever the
        // user comes back, for example from the detail screen.
        requestMyTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Shows the loading overlay, then runs the request with the login token on a new thread,
     * passing handler so the reply is posted back for display.
     */
    private void requestMyTask() {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestMyTask("https://www.service.example/api/artisan/orders/task_list/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }
}
