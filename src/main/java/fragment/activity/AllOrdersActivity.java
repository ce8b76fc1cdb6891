/*
 * Shows a paged list of the user's orders with pull-to-refresh and load-more.
 * dealLogicAfterInitView starts the first page request on a background thread, then builds the
 * adapter and refresh listeners. The reply comes back as a message to the handler, which replaces
 * the shown list for page 1 and appends to it for later pages. mLoadCount, the page being
 * requested, is shared by the listeners, the request and the handler, while totalOrderDataDataList
 * keeps every loaded order in row order so a tapped position maps back to its order number.
 */
package fragment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bean.order.Order;
import bean.order.OrderDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import fragment.adapter.AllOrdersAdapter;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.LoggerOrder;

/**
 * 全部订单
 */
public class AllOrdersActivity extends BaseActivity {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerview;
    private XRefreshView xrefreshview;
    private Context context;
    /**
     * getClass() is called on the instance, so the tag is the fully qualified name of the runtime
     * class.
     */
    private final String TAG = AllOrdersActivity.this.getClass().getName();
    private ImageView order_center_back;
    /**
     * Parsed from the response total and compared with mLoadCount; stays 0 until a response
     * supplies it and keeps its old value when a later response omits it.
     */
    private int total_page;
    /**
     * Page of the most recent request, starting at 1; refresh resets it to 1 and load-more
     * increments it before requesting.
     */
    private int mLoadCount = 1;
    private AllOrdersAdapter adapter;
    /**
     * Holds only the orders of the latest page received; on page 1 it becomes the adapter's whole
     * data set.
     */
    private List<OrderDataData> orderDataDataList = new ArrayList<>();
    /**
     * Every order loaded since the last page-1 response, in the same order as the adapter rows, so
     * a row position indexes it directly.
     */
    private List<OrderDataData> totalOrderDataDataList = new ArrayList<>();
    private RelativeLayout search_rel;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;

    /**
     * Created on the thread that constructs the activity, so messages sent from the network thread
     * are handled on that looper, where views may be touched.
     */
    Handler handler = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // Message code for an orders response; the object is the parsed Order or
                        // null.
                        case 637:
                            Order order = (Order) msg.obj;
                            if (order == null) {
                                return;
                            }
                            if (order.getData() != null) {
                                if (order.getData().getTotal() != null) {
                                    // Integer.parseInt throws NumberFormatException if the total
                                    // is not a plain decimal integer.
                                    total_page = Integer.parseInt(order.getData().getTotal());
                                }
                                orderDataDataList = order.getData().getData();
                                if (orderDataDataList == null) orderDataDataList = new ArrayList<>();
                                // Page 1 (first load or refresh) clears the accumulated list and
                                // hands the new page to the adapter as its entire data, replacing
                                // all old rows.
                                if (mLoadCount == 1) {
                                    totalOrderDataDataList.clear();
                                    requestData();
                                }
                                //把总集合和当前页数集合合并
                                for (int i = 0; i < orderDataDataList.size(); i++) {
                                    totalOrderDataDataList.add(orderDataDataList.get(i));
                                }
                                // Later pages are appended one by one at the adapter's current
                                // end, keeping adapter rows aligned with totalOrderDataDataList.
                                if (mLoadCount > 1) {
                                    if (orderDataDataList != null) {
                                        for (int i = 0; i < orderDataDataList.size(); i++) {
                                            adapter.insert(orderDataDataList.get(i), adapter.getAdapterItemCount());
                                        }
                                        // Example: with total "3", after page 2 the footer only
                                        // stops loading; after page 3 it is marked load-complete
                                        // instead.
                                        if (mLoadCount == total_page) {
                                            xrefreshview.setLoadComplete(true);
                                        } else {
                                            xrefreshview.stopLoadMore();
                                            xrefreshview.stopLoadMore(true);
                                        }
                                    }
                                }
                                // Hides the loading overlay that requestAllOrdersData showed, once
                                // the page has been applied.
                                closeload(loading_view, loading);
                            }
                            break;
                    }
                }
            };

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_all_orders);
        context = this;
    }

    @Override
    public void initView() {
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        xrefreshview = (XRefreshView) findViewById(R.id.xrefreshview);
        order_center_back = (ImageView) findViewById(R.id.order_center_back);
        search_rel = (RelativeLayout) findViewById(R.id.search_rel);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // The reply is handled on the main thread only after this method returns, so initUnDone
        // below has already created the adapter the handler uses.
        requestAllOrdersData(mLoadCount);
        initUnDone();
        order_center_back.setOnClickListener(this);
        search_rel.setOnClickListener(this);
    }

    private void initUnDone() {
        // The adapter starts on the still-empty page list; the first response replaces it through
        // requestData.
        adapter = new AllOrdersAdapter(orderDataDataList, context);
        recyclerview.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(layoutManager);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setMoveForHorizontal(true);
        recyclerview.addItemDecoration(new SpacesItemDecoration(8));
        adapter.setOnItemClickListener(new AllOrdersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter and indexes totalOrderDataDataList, which
                // mirrors the adapter rows.
                LoggerOrder.d(TAG, "删除 待完成 orders_sn=" + totalOrderDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                // A row without an order number does nothing on click.
                if (totalOrderDataDataList.get(position).getOrders_sn() != null) {
                    intent.putExtra("orders_sn", totalOrderDataDataList.get(position).getOrders_sn());
                    intent.setClass(context, OrderCenterDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the pull indicator closes and page 1 is requested again, so the
                // handler clears and replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.stopRefresh();
                        mLoadCount = 1;
                        requestAllOrdersData(mLoadCount);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // After 1000 ms the next page is requested; the handler appends it and updates the
                // footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount++;
                        requestAllOrdersData(mLoadCount);
                    }
                }, 1000);
            }
        });
        requestData();
    }

    /**
     * Replaces the adapter's whole data set with the latest page list; called once at setup and
     * again for each page-1 response.
     */
    public void requestData() {
        adapter.setData(orderDataDataList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_center_back:
                finish();
                break;
            case R.id.search_rel:
                Intent intent = new Intent();
                intent.setClass(AllOrdersActivity.this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the loading overlay, then performs the request off the main thread with the logged-in
     * user's token and the page number; the result arrives as a message to handler.
     */
    private void requestAllOrdersData(final int page) {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestAllOrderData("https://www.service.example/api/artisan/orders/byStatus/version/1.0", handler, getUser_2().getLogin_token(), page);
            }
        }).start();
    }
}
