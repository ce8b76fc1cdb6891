/*
 * Searches orders by keyword and lists the results in a paged, pull-to-refresh list. Pressing
 * Enter in the search box, a pull-down refresh or a load-more each calls searchOrdersByKeywords
 * with the page number kept in mLoadCount. The request runs on a new thread and is given the
 * shared handler. The handler's message 635 carries an Order page: page 1 replaces the adapter
 * data and later pages are appended. totalOrderDataDataList collects every item so that item
 * clicks can look up the tapped order. Message 299 carries an error to show as a toast.
 */
package fragment.activity;

import activity.price_order.PriceOrderTaskActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.order.Order;
import bean.order.OrderDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import fragment.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

public class SearchActivity extends BaseActivity {

    private final String TAG = getClass().getName();

    private Context context;

    private SearchAdapter adapter;
    private XRefreshView xRefreshView;
    /**
     * Page requested most recently. It is reset to 1 for a new search or refresh and incremented
     * for load-more, and the handler reads it to choose between replacing and appending.
     */
    private int mLoadCount = 1;

    /**
     * Parsed from the reply's total. Load-more is marked complete once mLoadCount reaches it.
     */
    private int total_page;
    /**
     * Items of the most recent page only, replaced on each reply.
     */
    private List<OrderDataData> orderDataDataList = new ArrayList<>();
    /**
     * Every item received since the last page-1 reply, in display order. Item clicks index into
     * it.
     */
    private List<OrderDataData> totalOrderDataDataList = new ArrayList<>();

    private ImageView community_back;//返回

    private RecyclerView recyclerView;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private LinearLayoutManager layoutManager;

    private AVLoadingIndicatorView loading;
    private RelativeLayout loading_view;

    private EditText order_search_edit;
    private TextView show_total_count;
    private TextView go_get_order;
    private RelativeLayout show_total_count_rel;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_search_orders);
        context = this;
    }

    @Override
    public void initView() {
        xRefreshView = (XRefreshView) findViewById(R.id.xRefreshView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        community_back = (ImageView) findViewById(R.id.community_back);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        order_search_edit = (EditText) findViewById(R.id.order_search_edit);
        show_total_count_rel = (RelativeLayout) findViewById(R.id.show_total_count_rel);
        show_total_count = (TextView) findViewById(R.id.show_total_count);
        go_get_order = (TextView) findViewById(R.id.go_get_order);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        initData();
        order_search_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter, hides the soft keyboard and starts a fresh search from page 1, unless
                // the trimmed text is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(order_search_edit.getText().toString().trim())) {
                        CustomToast.showToast(context, "请输入搜索内容!");
                    } else {
                        mLoadCount = 1;
                        // The untrimmed text is sent, so leading and trailing spaces reach the
                        // request. Only the emptiness check trims.
                        searchOrdersByKeywords(mLoadCount, order_search_edit.getText().toString());
                    }
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }
        });
        community_back.setOnClickListener(this);
        go_get_order.setOnClickListener(this);
    }


    private void initData() {
        adapter = new SearchAdapter(orderDataDataList, context);
        recyclerView.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-down refresh and load-more are both enabled. The listener below issues the requests
        // for each.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        adapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);

                Intent intent = new Intent();
                // Position indexes the accumulated list, which gets the same items in the same
                // order as the adapter. An order without an orders_sn opens nothing.
                if (totalOrderDataDataList.get(position).getOrders_sn() != null) {
                    intent.putExtra("orders_sn", totalOrderDataDataList.get(position).getOrders_sn());
                    intent.setClass(context, OrderCenterDetailActivity.class);
                    startActivity(intent);
                }

            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 500 ms delay, stops the refresh indicator and requests page 1 again with
                // whatever text is in the box now.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();

                        mLoadCount = 1;
                        searchOrdersByKeywords(mLoadCount, order_search_edit.getText().toString());
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // After 1000 ms, requests the next page. The handler later stops load-more or
                // marks it complete.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount++;
                        searchOrdersByKeywords(mLoadCount, order_search_edit.getText().toString());
                    }
                }, 1000);
            }
        });

        requestData();
    }

    /**
     * Hands the current page list to the adapter. It is called at setup with the empty list and
     * again on each page-1 reply.
     */
    public void requestData() {
        adapter.setData(orderDataDataList);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Error reply. The overlay and the load-more footer are stopped first, so they
                // close even when no message can be shown.
                case 299:
                    closeload(loading_view, loading);
                    xRefreshView.stopLoadMore();
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    if (errorMsg == null) {
                        return;
                    } else {
                        if(errorMsg.getError() != null){
                            if(errorMsg.getError().getError_message() != null){
                                CustomToast.showToast(context, errorMsg.getError().getError_message());
                            }
                        }
                    }
                    break;
                case 635:
                    Order order = (Order) msg.obj;
                    if (order == null)
                        return;
                    else {
                        if (order.getData() != null) {
                            if (order.getData().getTotal() != null) {
                                // Example: total "3" makes total_page 3. After page 3 arrives,
                                // mLoadCount 3 >= 3 marks load-more complete.
                                total_page = Integer.parseInt(order.getData().getTotal());
                            }
                            // A null page list becomes an empty list, so the loops below still
                            // run.
                            orderDataDataList = order.getData().getData();
                            if (orderDataDataList == null) orderDataDataList = new ArrayList<>();

                            // A page-1 reply (new search or refresh) resets the accumulated list
                            // and swaps the adapter to this page's list.
                            if (mLoadCount == 1) {
                                //第一次访问，清空totalOrderDataDataList用来存放所有请求到的数据
                                totalOrderDataDataList.clear();
                                requestData();
                            }

                            for (int i = 0; i < orderDataDataList.size(); i++) {
                                totalOrderDataDataList.add(orderDataDataList.get(i));
                            }

                            if (mLoadCount > 1) {//这里必须用大于1，千万不能用大于0，否则下拉刷新也会走到这里进行addAll的话就会导致下拉刷新出现两份重复的数据！！！
                                //分页加载
                                if (orderDataDataList != null) {
                                    // Each item is inserted at the current end of the adapter, so
                                    // the page keeps its order after the earlier pages.
                                    for (int i = 0; i < orderDataDataList.size(); i++) {
                                        adapter.insert(orderDataDataList.get(i), adapter.getAdapterItemCount());
                                    }
                                    if (mLoadCount >= total_page) {
                                        xRefreshView.setLoadComplete(true);
                                    } else {
                                        xRefreshView.stopLoadMore();
                                    }
                                }
                            }


                            // A total of "0" hides both the count bar and the list. Any other
                            // total is shown in the count text, and both views are made visible
                            // again.
                            if (order.getData().getTotal().equals("0")) {
                                show_total_count_rel.setVisibility(View.GONE);
                                xRefreshView.setVisibility(View.GONE);
                            } else {
                                show_total_count.setText("为您找到相关订单" + order.getData().getTotal() + "个");
                                show_total_count_rel.setVisibility(View.VISIBLE);
                                xRefreshView.setVisibility(View.VISIBLE);
                            }
                        }
                        // The overlay closes after every non-null reply, including one without
                        // data.
                        closeload(loading_view, loading);
                    }
                    break;
            }
        }
    };

    /**
     * Shows the loading overlay on the calling thread, then sends the login token, page and
     * keywords from a new thread, handing over handler for the reply.
     */
    private void searchOrdersByKeywords(final int page, final String keywords) {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().searchOrderByNumberNameMobile("https://www.api-host.example/api/artisan/orders/byKeywords/version/1.0", handler, getUser_2().getLogin_token(), page, keywords);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.community_back://返回
                // Closes the search screen.
                finish();
                break;
            case R.id.go_get_order://去看看新单
                // Opens the new-order task screen with a "from" extra that names this screen.
                Intent gointent = new Intent();
                gointent.putExtra("from", "SearchActivity");
                gointent.setClass(this, PriceOrderTaskActivity.class);
                startActivity(gointent);
                break;
            default:
                break;
        }
    }
}
