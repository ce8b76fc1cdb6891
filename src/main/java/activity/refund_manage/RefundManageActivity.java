/*
 * Shows the signed-in user's refund records as a paged list, filtered by one of four status tabs.
 * A tab click, a pull-down or the first load resets the page to 1, and requestOrderDataRefund
 * sends the request on a worker thread that answers through handler. handler either swaps in the
 * first page or appends later pages to the adapter, and keeps a running list that item clicks use
 * to find the refund. mLoadCountRefund and refund_status are shared state that the refresh
 * listener, the tab clicks and handler all read or change.
 */
package activity.refund_manage;

import adapter.RefundAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.order.refund.OrderRefund;
import bean.order.refund.OrderRefundDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import fragment.activity.AllOrdersActivity;
import fragment.activity.RefundDetailActivity;
import fragment.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.LoggerOrder;

public class RefundManageActivity extends BaseActivity {

    private Context context;

    private TextView reimburse_txt; //报销单
    private TextView doing_txt;   //进行中
    private TextView refund_fail_txt;    //已失败
    private TextView refund_done_txt;    //已成功

    private RelativeLayout reimburse_view;
    private RelativeLayout doing_view;
    private RelativeLayout refund_fail_view;
    private RelativeLayout refund_done_view;

    private View reimburse_line;
    private View doing_line;
    private View refund_fail_line;
    private View refund_done_line;

    private XRefreshView xRefreshViewRefund;
    private RecyclerView recyclerViewRefund;
    private RefundAdapter adapterRefund;
    private LinearLayoutManager layoutManagerRefund;
    /**
     * 1-based number of the last page requested. It is reset to 1 for a fresh load and incremented
     * on load-more, and handler compares it with refund_total_page to decide whether more pages
     * remain.
     */
    private int mLoadCountRefund = 1;

    private AVLoadingIndicatorView loading;
    private RelativeLayout loading_view;

    private LinearLayout status_bar;//系统状态栏
    private LinearLayout virtual_keyboard_view;    //虚拟键盘View
    private ImageView back;

    /**
     * Holds only the rows of the most recent reply. For a page-1 reply it becomes the adapter's
     * data through requestDataRefund.
     */
    private List<OrderRefundDataData> orderRefundDataDataList = new ArrayList<>();
    /**
     * Every row received since the last page-1 reply, in arrival order. Item clicks index it by
     * adapter position to read refund_sn.
     */
    private List<OrderRefundDataData> totalOrderRefundDataDataList = new ArrayList<>();
    /**
     * Parsed from the reply's total field and treated as the last page number: load-more is marked
     * complete once mLoadCountRefund equals it.
     */
    private int refund_total_page;

    private String refund_status = "";  //"" 全部  "0" 进行中  "-1" 撤销  "1" 退款成功

    /**
     * A Handler built without a Looper binds to the thread that creates it. Here that is the UI
     * thread building the activity, so replies are processed where views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 613:
                    OrderRefund orderRefund = (OrderRefund) msg.obj;
                    // A null reply only hides the loading overlay; the list and the page counter
                    // keep their values.
                    if (orderRefund == null) {
                        closeload(loading_view, loading);
                        return;
                    }

                    if (orderRefund.getData() != null) {
                        if (orderRefund.getData().getTotal() != null) {
                            // parseInt throws NumberFormatException unless total is a plain
                            // decimal integer string. A null total leaves the previous page count
                            // in place.
                            refund_total_page = Integer.parseInt(orderRefund.getData().getTotal());
                        }

                        orderRefundDataDataList = orderRefund.getData().getData();
                        // A missing data array is treated as an empty page, so the loops below and
                        // the adapter get a non-null list.
                        if (orderRefundDataDataList == null) orderRefundDataDataList = new ArrayList<>();

                        // Page 1 replaces everything: the running list is cleared and the adapter
                        // is pointed at this page's list, so rows from another tab or an earlier
                        // refresh disappear.
                        if (mLoadCountRefund == 1) {
                            totalOrderRefundDataDataList.clear();
                            requestDataRefund();
                        }

                        // Appending here keeps the running list's indices in step with adapter
                        // positions for click lookups.
                        if (orderRefundDataDataList != null) {
                            for (int b = 0; b < orderRefundDataDataList.size(); b++) {
                                totalOrderRefundDataDataList.add(orderRefundDataDataList.get(b));
                            }
                        }

                        // Later pages are inserted one by one at the end of the adapter instead of
                        // replacing its data. Example: with refund_total_page 3, the replies for
                        // pages 2 and 3 each append their rows. After page 2 the load-more spinner
                        // just stops, and after page 3 the footer reports that loading is
                        // complete.
                        if (mLoadCountRefund > 1 && orderRefundDataDataList != null) {
                            for (int i = 0; i < orderRefundDataDataList.size(); i++) {
                                adapterRefund.insert(orderRefundDataDataList.get(i), adapterRefund.getAdapterItemCount());
                            }
                            if (mLoadCountRefund == refund_total_page) {
                                xRefreshViewRefund.setLoadComplete(true);   //加载完毕
                            } else {
                                xRefreshViewRefund.stopLoadMore();          //加载更多
                            }
                        }

                    }

                    // Reached for every non-null reply, including one without data, so the overlay
                    // is hidden for each such reply.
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
        // context is assigned here, so this must run before initUnRefund creates the adapter and
        // footer with it.
        setContentView(R.layout.activity_refund_manage);

        context = this;
    }

    @Override
    public void initView() {
        reimburse_txt = (TextView) findViewById(R.id.reimburse_txt);
        doing_txt = (TextView) findViewById(R.id.doing_txt);
        refund_fail_txt = (TextView) findViewById(R.id.refund_fail_txt);
        refund_done_txt = (TextView) findViewById(R.id.refund_done_txt);

        reimburse_view = (RelativeLayout) findViewById(R.id.reimburse_view);
        doing_view = (RelativeLayout) findViewById(R.id.doing_view);
        refund_fail_view = (RelativeLayout) findViewById(R.id.refund_fail_view);
        refund_done_view = (RelativeLayout) findViewById(R.id.refund_done_view);

        reimburse_line = findViewById(R.id.reimburse_line);
        doing_line = findViewById(R.id.doing_line);
        refund_fail_line = findViewById(R.id.refund_fail_line);
        refund_done_line = findViewById(R.id.refund_done_line);

        xRefreshViewRefund = (XRefreshView) findViewById(R.id.xrefreshviewRefund);
        recyclerViewRefund = (RecyclerView) findViewById(R.id.recycler_view_test_rvRefund);

        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);

        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
    }

    /**
     * Uses views found in initView, so initView must have run first or these calls hit null
     * fields.
     */
    @Override
    public void dealLogicAfterInitView() {
        // The first request uses page 1 and the empty status, the all-refunds filter.
        requestOrderDataRefund(mLoadCountRefund, refund_status);

        setStatusBar(status_bar);   //系统状态栏

        setBottomView(virtual_keyboard_view, RefundManageActivity.this);    //虚拟键盘View

        initUnRefund();

        // Starts with the all-refunds tab highlighted, matching the empty refund_status of the
        // first request.
        showLine(true, false, false, false);

        // The activity itself is the click listener; onClick dispatches on the view id.
        reimburse_view.setOnClickListener(this);
        doing_view.setOnClickListener(this);
        refund_fail_view.setOnClickListener(this);
        refund_done_view.setOnClickListener(this);
        back.setOnClickListener(this);
        findViewById(R.id.search_rel).setOnClickListener(this);
        findViewById(R.id.examine_all_orders_txt).setOnClickListener(this);
    }

    //报销单  初始化 全部订单列表
    private void initUnRefund() {
        // The adapter starts out wrapping the still-empty orderRefundDataDataList. Page-1 replies
        // later hand it a new list through requestDataRefund.
        adapterRefund = new RefundAdapter(orderRefundDataDataList, context);
        recyclerViewRefund.setAdapter(adapterRefund);
        adapterRefund.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerViewRefund.setHasFixedSize(true);
        layoutManagerRefund = new LinearLayoutManager(context);
        recyclerViewRefund.setLayoutManager(layoutManagerRefund);

        xRefreshViewRefund.setPinnedTime(1000);
        // Pull-up loading is enabled here. handler later ends each load-more by either stopping it
        // or marking loading complete.
        xRefreshViewRefund.setPullLoadEnable(true);
        xRefreshViewRefund.setMoveForHorizontal(true);

        recyclerViewRefund.addItemDecoration(new SpacesItemDecoration(8));

        adapterRefund.setOnItemClickListener(new RefundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // position is looked up in totalOrderRefundDataDataList rather than the adapter,
                // so both must hold the same rows in the same order. The detail screen receives
                // only the refund_sn extra.
                LoggerOrder.d(TAG, "删除 退款 orders_sn=" + totalOrderRefundDataDataList.get(postion).getOrders_sn());
                Intent intent = new Intent();
                intent.putExtra("refund_sn", totalOrderRefundDataDataList.get(postion).getRefund_sn());
                intent.setClass(context, RefundDetailActivity.class);
                startActivity(intent);
            }
        });

        xRefreshViewRefund.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Runs 500 ms after the pull. It stops the refresh state first, then requests page
                // 1 of the current tab, and the reply rebuilds the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshViewRefund.stopRefresh();//刷新完成必须调用此方法停止加载

                        mLoadCountRefund = 1;
                        requestOrderDataRefund(mLoadCountRefund, refund_status);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // After 1 s the page counter advances and the next page of the current tab is
                // requested. Because the counter changes before the reply arrives, handler sees
                // the new page number when it compares it with refund_total_page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCountRefund++;
                        requestOrderDataRefund(mLoadCountRefund, refund_status);
                    }
                }, 1000);
            }
        });

        // Binds the adapter to the current, still-empty page list.
        requestDataRefund();
    }

    /**
     * Replaces the adapter's data with the latest reply's list. Apart from the initial call,
     * handler calls it only for page-1 replies.
     */
    public void requestDataRefund() {
        adapterRefund.setData(orderRefundDataDataList);
    }

    @Override
    public void onClick(View v) {
        // Built up front but used only by the search and all-orders branches.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.reimburse_view:    //报销单
                // Each tab sets its status filter, resets to page 1 and reloads. The new reply
                // clears the running list, so the previous tab's rows are replaced.
                refund_status = "";
                mLoadCountRefund = 1;
                requestOrderDataRefund(mLoadCountRefund, refund_status);

                showLine(true, false, false, false);

                break;
            case R.id.doing_view:    //进行中
                refund_status = "0";
                mLoadCountRefund = 1;
                requestOrderDataRefund(mLoadCountRefund, refund_status);

                showLine(false, true, false, false);

                break;
            case R.id.refund_fail_view: //已失败
                refund_status = "-1";
                mLoadCountRefund = 1;
                requestOrderDataRefund(mLoadCountRefund, refund_status);

                showLine(false, false, true, false);

                break;
            case R.id.refund_done_view: // 已成功
                refund_status = "1";
                mLoadCountRefund = 1;
                requestOrderDataRefund(mLoadCountRefund, refund_status);

                showLine(false, false, false, true);

                break;
            case R.id.search_rel:   //搜索栏
                intent.setClass(RefundManageActivity.this, SearchActivity.class);
                startActivity(intent);

                break;
            case R.id.examine_all_orders_txt: //查看全部订单
                intent.setClass(RefundManageActivity.this, AllOrdersActivity.class);
                startActivity(intent);

                break;
            default:

                break;
        }
    }

    /**
     * Highlights one tab: its underline becomes visible and its label takes status_bar_color,
     * while the others get hidden lines and black_color. Callers pass one true flag. If several
     * are true, the last true one wins, and if none is true nothing changes.
     */
    private void showLine(boolean reimburse, boolean doing, boolean refund_fail, boolean refund_done) {
        if (reimburse) {
            reimburse_line.setVisibility(View.VISIBLE);
            doing_line.setVisibility(View.INVISIBLE);
            refund_fail_line.setVisibility(View.INVISIBLE);
            refund_done_line.setVisibility(View.INVISIBLE);
            reimburse_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
            doing_txt.setTextColor(getResources().getColor(R.color.black_color));
            refund_fail_txt.setTextColor(getResources().getColor(R.color.black_color));
            refund_done_txt.setTextColor(getResources().getColor(R.color.black_color));
        }

        if (doing) {
            reimburse_line.setVisibility(View.INVISIBLE);
            doing_line.setVisibility(View.VISIBLE);
            refund_fail_line.setVisibility(View.INVISIBLE);
            refund_done_line.setVisibility(View.INVISIBLE);
            reimburse_txt.setTextColor(getResources().getColor(R.color.black_color));
            doing_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
            refund_fail_txt.setTextColor(getResources().getColor(R.color.black_color));
            refund_done_txt.setTextColor(getResources().getColor(R.color.black_color));
        }

        if (refund_fail) {
            reimburse_line.setVisibility(View.INVISIBLE);
            doing_line.setVisibility(View.INVISIBLE);
            refund_fail_line.setVisibility(View.VISIBLE);
            refund_done_line.setVisibility(View.INVISIBLE);
            reimburse_txt.setTextColor(getResources().getColor(R.color.black_color));
            doing_txt.setTextColor(getResources().getColor(R.color.black_color));
            refund_fail_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
            refund_done_txt.setTextColor(getResources().getColor(R.color.black_color));
        }

        if (refund_done) {
            reimburse_line.setVisibility(View.INVISIBLE);
            doing_line.setVisibility(View.INVISIBLE);
            refund_fail_line.setVisibility(View.INVISIBLE);
            refund_done_line.setVisibility(View.VISIBLE);
            reimburse_txt.setTextColor(getResources().getColor(R.color.black_color));
            doing_txt.setTextColor(getResources().getColor(R.color.black_color));
            refund_fail_txt.setTextColor(getResources().getColor(R.color.black_color));
            refund_done_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    // 获取 退款管理 数据
    private void requestOrderDataRefund(final int mLoadCount, final String refund_status) {
        // handler hides this overlay when the reply arrives.
        startload(loading_view, loading);

        // The request runs off the UI thread. mLoadCount and refund_status are captured as final
        // parameters, so later changes to the fields do not alter a request already started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestRefundManageData("https://www.shopapi.example/api/artisan/refund/byStatus/version/1.0",
                        handler, getUser_2().getLogin_token(), mLoadCount + "", refund_status);
            }
        }).start();
    }
}
