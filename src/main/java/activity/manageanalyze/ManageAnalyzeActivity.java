/*
 * Shows order statistics for the current week, month or year. A tab click records the label mode
 * in type, restyles the three tabs and asks OkHttpUtil on a worker thread for that period, passing
 * the handler and the user's login token. The reply reaches handler as a message with what 667
 * carrying a ManageAnalyze object. The handler gives its rows and the mode to
 * ManageAnalyzeAdapter, then sums the push, offer and hire counts into the totals and the
 * conversion rate. The screen opens on the week tab, and the adapter must exist before any reply
 * is handled because the handler uses it without a null check.
 */
package activity.manageanalyze;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bean.manage_analyze.ManageAnalyze;
import bean.manage_analyze.ManageAnalyzeData;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.LoggerOrder;

/**
 * 经营分析
 */
public class ManageAnalyzeActivity extends BaseActivity {

    //==================UI控件==================
    private ImageView back;//返回
    private ListView manage_analyze_listview;//经营数据线性布局
    private LinearLayout status_bar;//状态栏布局
    private LinearLayout virtual_keyboard_view;//虚拟键盘布局
    private TextView week;//本周
    private TextView month;//本月
    private TextView year;//本年
    private TextView zhuanhualv_text;//转化率
    private TextView tsdd_count;//推送
    private TextView bjdd_count;//报价
    private TextView gydd_count;//雇佣
    private TextView current_time_total_count;//本周(本月/本年)总量

//==================自定义变量==================
    private ManageAnalyzeAdapter manageAnalyzeAdapter;//经营分析适配器
    private Context context;//上下文
    /**
     * Chooses how ManageAnalyzeAdapter labels each row: 0 gives month/day and 1 gives the month
     * followed by 月. It is set in onClick just before the request and read when the reply is
     * applied, not when the request was sent.
     */
    private int type = 0;//0：本周|本月  1：本年
    private List<ManageAnalyzeData> manageAnalyzeDataList = new ArrayList<>();//经营分析集合

    //当使用handler.sendEmptyMessage(what)及handler.sendMessage(msg)时使用此方法获取返回结果
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 667://经营分析
                    //获取经营分析结果
                    ManageAnalyze manageAnalyze = (ManageAnalyze) msg.obj;
                    //判断数据是否为空
                    if (manageAnalyze == null) {
                        // A null reply ends handling here, leaving the previous rows, totals and
                        // rate on screen.
                        return;
                    }
                    if (manageAnalyze != null && manageAnalyze.getData() != null) {
                        // The list from the reply replaces the field, so each period's data fully
                        // replaces the previous period's rows instead of being appended.
                        manageAnalyzeDataList = manageAnalyze.getData();
                        LoggerOrder.d(TAG, "manageAnalyzeDataList.size=" + manageAnalyzeDataList.size());
                        // An empty list is applied too, so an empty period shows no rows and zero
                        // totals.
                        if (manageAnalyzeDataList != null) {
                            //经营分析适配器赋值
                            manageAnalyzeAdapter.setData(manageAnalyzeDataList, type);

                            //计算推送、报价、雇佣总量
                            float tsdd = 0;//推送
                            float bjdd = 0;//报价
                            float gydd = 0;//雇佣
                            // Each count arrives as a string and is parsed with Float.parseFloat,
                            // so rows with push counts "5" and "7" give tsdd 12. A value that is
                            // not a number throws here, after the adapter has already received the
                            // new rows, so the totals are not updated.
                            for (int i = 0; i < manageAnalyzeDataList.size(); i++) {
                                tsdd = tsdd + Float.parseFloat(manageAnalyzeDataList.get(i).getPush_number());
                                bjdd = bjdd + Float.parseFloat(manageAnalyzeDataList.get(i).getOffer_number());
                                gydd = gydd + Float.parseFloat(manageAnalyzeDataList.get(i).getHire_number());
                            }
                            // The int cast truncates any fraction, so a summed count such as 12.5
                            // shows as 12.
                            tsdd_count.setText("" + (int) tsdd);
                            bjdd_count.setText("" + (int) bjdd);
                            gydd_count.setText("" + (int) gydd);


                            // The rate is hires over offers as a truncated percentage: with bjdd 8
                            // and gydd 3, 3/8 = 0.375, times 100 is 37.5, shown as 37%. Zero
                            // offers would mean dividing by zero, so that case shows 0% instead.
                            if (bjdd > 0) {
                                zhuanhualv_text.setText((int) ((gydd / bjdd) * 100) + "%");
                            } else {
                                zhuanhualv_text.setText("0%");
                            }
                        }
                    }
                    break;
            }
        }
    };

    //==================生命周期函数==================
    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_manage_analyze);
        // context is stored here and used later by setBottomView and the adapter constructor, so
        // this must run before dealLogicAfterInitView.
        context = ManageAnalyzeActivity.this;
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        manage_analyze_listview = (ListView) findViewById(R.id.manage_analyze_listview);
        back = (ImageView) findViewById(R.id.back);
        week = (TextView) findViewById(R.id.week);
        month = (TextView) findViewById(R.id.month);
        year = (TextView) findViewById(R.id.year);
        zhuanhualv_text = (TextView) findViewById(R.id.zhuanhualv_text);
        tsdd_count = (TextView) findViewById(R.id.tsdd_count);
        bjdd_count = (TextView) findViewById(R.id.bjdd_count);
        gydd_count = (TextView) findViewById(R.id.gydd_count);
        current_time_total_count = (TextView) findViewById(R.id.current_time_total_count);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The week request is sent before the adapter below is created, and its reply dereferences
        // manageAnalyzeAdapter. So the reply must not be handled until this method has finished.
        requestManageAnalyze("week");

        // These six calls repeat the week branch of onClick, so the screen opens with the week tab
        // highlighted to match the first request.
        week.setBackgroundResource(R.drawable.status_bar_color_shape);
        month.setBackgroundResource(R.color.transparent);
        year.setBackgroundResource(R.color.transparent);
        week.setTextColor(getResources().getColor(R.color.white));
        month.setTextColor(getResources().getColor(R.color.black_color));
        year.setTextColor(getResources().getColor(R.color.black_color));

        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        //经营分析适配器初始化
        manageAnalyzeAdapter = new ManageAnalyzeAdapter(context);
        manage_analyze_listview.setAdapter(manageAnalyzeAdapter);

        //为控件注册事件
        back.setOnClickListener(this);
        week.setOnClickListener(this);
        month.setOnClickListener(this);
        year.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.week://本周
                // Week and month share mode 0, so their rows are labelled month/day; only the year
                // tab uses mode 1.
                type = 0;
                week.setBackgroundResource(R.drawable.status_bar_color_shape);
                month.setBackgroundResource(R.color.transparent);
                year.setBackgroundResource(R.color.transparent);
                week.setTextColor(getResources().getColor(R.color.white));
                month.setTextColor(getResources().getColor(R.color.black_color));
                year.setTextColor(getResources().getColor(R.color.black_color));

                //向服务器请求数据
                requestManageAnalyze("week");

                //设置总量标题
                current_time_total_count.setText("本周总量");
                break;
            case R.id.month://本月
                type = 0;
                week.setBackgroundResource(R.color.transparent);
                month.setBackgroundResource(R.drawable.status_bar_color_shape);
                year.setBackgroundResource(R.color.transparent);
                week.setTextColor(getResources().getColor(R.color.black_color));
                month.setTextColor(getResources().getColor(R.color.white));
                year.setTextColor(getResources().getColor(R.color.black_color));

                //向服务器请求数据
                requestManageAnalyze("month");

                //设置总量标题
                current_time_total_count.setText("本月总量");
                break;
            case R.id.year://本年
                type = 1;
                week.setBackgroundResource(R.color.transparent);
                month.setBackgroundResource(R.color.transparent);
                year.setBackgroundResource(R.drawable.status_bar_color_shape);
                week.setTextColor(getResources().getColor(R.color.black_color));
                month.setTextColor(getResources().getColor(R.color.black_color));
                year.setTextColor(getResources().getColor(R.color.white));

                //向服务器请求数据
                requestManageAnalyze("year");

                //设置总量标题
                current_time_total_count.setText("本年总量");
                break;
            default:
                break;
        }
    }

//==================自定义函数==================

    /**
     * 请求经营分析
     */
    private void requestManageAnalyze(final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestManageAnalyze(type, handler, getUser_2().getLogin_token());
            }
        }).start();
    }

}
