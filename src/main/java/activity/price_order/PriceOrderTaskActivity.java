/*
 * Shows two paged lists on one screen, the quote records and the pending quote tasks, and swaps
 * between them with the title-bar button, whose text names the mode it switches to. Each list has
 * its own adapter, XRefreshView, page counter and accumulated list. requesPriceRecordData and
 * requestWaitPriceData start a background thread that calls OkHttpUtil with the shared handler,
 * and handleMessage reads results under codes 628 and 629 and either rebinds the adapter (page 1)
 * or appends to it. The pending list has four filter drop-downs whose options come with its first
 * response; the chosen ids are resent with every pending request.
 */
package activity.price_order;

import activity.community.MasterCommunity;
import activity.price_order.adapter.PriceAdapter;
import activity.price_order.adapter.WaitOrderTaskAdapter;
import activity.rob_business.RobBusinessActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.price_record.PriceRecord;
import bean.price_record.PriceRecordDataData;
import bean.wait_price.WaitPrice;
import bean.wait_price.WaitPriceDataData;
import bean.wait_price.WaitPriceDataFilterOrdersTag;
import bean.wait_price.WaitPriceDataFilterServiceCategory;
import bean.wait_price.WaitPriceDataFilterServiceType;
import bean.wait_price.WaitPriceDataFilterStoreType;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.LoggerOrder;

/**
 * 报价记录、待报价任务
 */
public class PriceOrderTaskActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    private ImageView community_back;
    /**
     * Page count parsed from the record response's total; after a load-more response, mLoadCount
     * is compared with it to mark the last page.
     */
    private int total_page;
    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private RecyclerView recyclerviewPrice;
    private PriceAdapter adapter;
    private LinearLayoutManager layoutManager;
    private XRefreshView xrefreshviewPrice;
    /**
     * 1-based page number of the records list. Refresh, reload and mode switching reset it to 1;
     * load more increments it before sending the request.
     */
    private int mLoadCount = 1;
    /**
     * Holds only the page from the latest record response; it starts empty, and the adapter is
     * bound to it on page 1.
     */
    private List<PriceRecordDataData> priceList = new ArrayList<>();
    /**
     * Every record loaded since the last page-1 response, in adapter order, so item-click
     * positions index into it.
     */
    private List<PriceRecordDataData> totalPriceList = new ArrayList<>();
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    private TextView right_price;
    private RelativeLayout wait_price_task;
    private WaitOrderTaskAdapter adapterWait;
    /**
     * Alias strings shown in the category drop-down; filled from the first pending response and
     * emptied by clearData. The next three lists do the same for service type, store type and
     * order tag.
     */
    private List<String> service_category_list = new ArrayList<>();
    private List<String> service_type_list = new ArrayList<>();
    private List<String> store_type_list = new ArrayList<>();
    private List<String> orders_tag_list = new ArrayList<>();
    /**
     * Filter objects carrying alias and id. The handler puts a "不限" entry at index 0 with only its
     * alias set, and the click listeners map a chosen alias back to its id through these lists.
     */
    private List<WaitPriceDataFilterServiceCategory> categoryList = new ArrayList<>();
    private List<WaitPriceDataFilterServiceType> typeList = new ArrayList<>();
    private List<WaitPriceDataFilterStoreType> storeTypeList = new ArrayList<>();
    private List<WaitPriceDataFilterOrdersTag> ordersTagList = new ArrayList<>();
    /**
     * Aliases currently chosen in the service-type multi-select, in the order they were tapped;
     * service_type_arr and the service-type label are rebuilt from it.
     */
    private List<String> recordServiceTypeList = new ArrayList<>();
    private TextView order_center_title;
    private LinearLayout fuwuleimu;
    private LinearLayout fuwuleixing;
    private LinearLayout shanghuleixing;
    private LinearLayout dingdanbeizhu;
    private RelativeLayout type_listview_rel;
    private ImageView fuwuleimu_icon;
    private ImageView fuwuleixing_icon;
    private ImageView shanghuleixing_icon;
    private ImageView dingdanbeizhu_icon;
    /**
     * Set by every 629 response and cleared only by clearData, so filter options are added once
     * each time pending mode is entered.
     */
    private boolean top_type_flg = false; // true 表示筛选条件已加载
    private TextView service_category_value;
    private ListView service_category_listview;
    private TextView service_type_value;
    private ListView service_type_listview;
    private TextView store_type_value;
    private ListView store_type_listview;
    private TextView order_remark_value;
    private ListView orders_tag_listview;
    /**
     * Chosen filter ids for category, service type, store type and order tag, passed to every
     * requestWaitPriceData call; null means the filter is not restricted, which choosing "不限" or
     * calling clearData produces.
     */
    private String[] service_category_arr;
    private String[] service_type_arr;
    private String[] store_type_arr;
    private String[] orders_tag_arr;
    /**
     * 1-based page number of the pending list, kept by the same rules as mLoadCount.
     */
    private int mLoadCount_Wait = 1;
    private LinearLayoutManager layoutManagerWait;
    private RecyclerView recyclerviewWait;
    private XRefreshView xrefreshviewWait;
    private List<WaitPriceDataData> waitPriceDataDataList = new ArrayList<>();
    /**
     * Every pending task loaded since the last page-1 response; item-click positions index into
     * it.
     */
    private List<WaitPriceDataData> totalWaitPriceDataDataList = new ArrayList<>();
    /**
     * Page count parsed from the pending response's total.
     */
    private int total_page_Wait;
    private TextView wait_why_no_orders;
    private TextView wait_rob_business_get_orders;
    private RelativeLayout wait_no_order_rel;
    private TextView why_no_orders;
    private TextView rob_business_get_orders;
    private RelativeLayout no_order_rel;
    /**
     * Both flags let only the first response of each list decide whether an empty-state view is
     * shown. They are never reset, so later empty results leave that view as it was.
     */
    private boolean no_data_price_flag = false;
    private boolean no_data_wait_flag = false;
    /**
     * Link taken from the first pending response that has data; both "why no orders" buttons pass
     * it to MasterCommunity, and it is null until that response arrives.
     */
    private String jump_url;

    @Override
    public void setContentLayout() {
        // context is this activity; the adapters and setBottomView receive it, so it must be set
        // before initUnDone and initWaitPrice run.
        setContentView(R.layout.activity_price_record);
        context = this;
    }

    @Override
    public void initView() {
        // Binds each view field from activity_price_record; the adapters, listeners and handler
        // all use these fields without null checks.
        wait_why_no_orders = (TextView) findViewById(R.id.wait_why_no_orders);
        wait_rob_business_get_orders = (TextView) findViewById(R.id.wait_rob_business_get_orders);
        wait_no_order_rel = (RelativeLayout) findViewById(R.id.wait_no_order_rel);
        why_no_orders = (TextView) findViewById(R.id.why_no_orders);
        rob_business_get_orders = (TextView) findViewById(R.id.rob_business_get_orders);
        no_order_rel = (RelativeLayout) findViewById(R.id.no_order_rel);
        community_back = (ImageView) findViewById(R.id.community_back);
        right_price = (TextView) findViewById(R.id.right_price);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        xrefreshviewPrice = (XRefreshView) findViewById(R.id.xrefreshviewPrice);
        recyclerviewPrice = (RecyclerView) findViewById(R.id.recyclerviewPrice);
        wait_price_task = (RelativeLayout) findViewById(R.id.wait_price_task);
        order_center_title = (TextView) findViewById(R.id.order_center_title);
        fuwuleimu = (LinearLayout) findViewById(R.id.fuwuleimu);
        fuwuleixing = (LinearLayout) findViewById(R.id.fuwuleixing);
        shanghuleixing = (LinearLayout) findViewById(R.id.shanghuleixing);
        dingdanbeizhu = (LinearLayout) findViewById(R.id.dingdanbeizhu);
        type_listview_rel = (RelativeLayout) findViewById(R.id.type_listview_rel);
        fuwuleimu_icon = (ImageView) findViewById(R.id.fuwuleimu_icon);
        fuwuleixing_icon = (ImageView) findViewById(R.id.fuwuleixing_icon);
        shanghuleixing_icon = (ImageView) findViewById(R.id.shanghuleixing_icon);
        dingdanbeizhu_icon = (ImageView) findViewById(R.id.dingdanbeizhu_icon);
        service_category_listview = (ListView) findViewById(R.id.service_category_listview);
        service_type_listview = (ListView) findViewById(R.id.service_type_listview);
        store_type_listview = (ListView) findViewById(R.id.store_type_listview);
        orders_tag_listview = (ListView) findViewById(R.id.orders_tag_listview);
        service_category_value = (TextView) findViewById(R.id.service_category_value);
        service_type_value = (TextView) findViewById(R.id.service_type_value);
        store_type_value = (TextView) findViewById(R.id.store_type_value);
        order_remark_value = (TextView) findViewById(R.id.order_remark_value);
        recyclerviewWait = (RecyclerView) findViewById(R.id.recyclerviewWait);
        xrefreshviewWait = (XRefreshView) findViewById(R.id.xrefreshviewWait);
    }

    /**
     * flag picks the drop-down: 0 category, 1 service type, 2 store type and 3 order tag; any
     * other value sets nothing. A new ArrayAdapter is built on each call, so the drop-down shows
     * the list's current contents every time a header is tapped.
     */
    private void initListViewData(List<String> list, int flag) {
        if (flag == 0) {
            ArrayAdapter arrayAdapter1 = new ArrayAdapter(
                    PriceOrderTaskActivity.this, android.R.layout.simple_expandable_list_item_1, list);
            service_category_listview.setAdapter(arrayAdapter1);
        }
        if (flag == 1) {
            ArrayAdapter arrayAdapter2 = new ArrayAdapter(
                    PriceOrderTaskActivity.this, android.R.layout.simple_expandable_list_item_1, list);
            service_type_listview.setAdapter(arrayAdapter2);
        }
        if (flag == 2) {
            ArrayAdapter arrayAdapter3 = new ArrayAdapter(
                    PriceOrderTaskActivity.this, android.R.layout.simple_expandable_list_item_1, list);
            store_type_listview.setAdapter(arrayAdapter3);
        }
        if (flag == 3) {
            ArrayAdapter arrayAdapter4 = new ArrayAdapter(
                    PriceOrderTaskActivity.this, android.R.layout.simple_expandable_list_item_1, list);
            orders_tag_listview.setAdapter(arrayAdapter4);
        }
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        // The records list is the default mode, so its first page is requested right away. The
        // filter drop-downs stay empty until a pending response arrives.
        requesPriceRecordData(mLoadCount);
        setStatusBar(status_bar); // 状态栏
        setBottomView(virtual_keyboard_view, context);
        // The handler calls into adapter and adapterWait, and these two calls create them.
        initUnDone();
        initWaitPrice();
        initOnItemClick();

        // 跳转
        Intent intent = getIntent();
        // An extra from_click_view equal to "wrv_water", or an extra from equal to
        // "SearchActivity", opens the screen in pending mode with the same steps the title-bar
        // button uses. from is checked only when from_click_view is absent, and the record request
        // above has already been sent.
        if (intent.getStringExtra("from_click_view") != null) {
            if (intent.getStringExtra("from_click_view").equals("wrv_water")) {
                wait_price_task.setVisibility(View.VISIBLE);
                xrefreshviewPrice.setVisibility(View.GONE);
                right_price.setText("报价记录");
                order_center_title.setText("待报价任务");
                requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
            }
        } else if (intent.getStringExtra("from") != null) {
            if (intent.getStringExtra("from").equals("SearchActivity")) {
                wait_price_task.setVisibility(View.VISIBLE);
                xrefreshviewPrice.setVisibility(View.GONE);
                right_price.setText("报价记录");
                order_center_title.setText("待报价任务");
                requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
            }
        }

        // Each of these clicks goes to onClick, which dispatches on the view id.
        community_back.setOnClickListener(this);
        right_price.setOnClickListener(this);
        fuwuleimu.setOnClickListener(this);
        fuwuleixing.setOnClickListener(this);
        shanghuleixing.setOnClickListener(this);
        dingdanbeizhu.setOnClickListener(this);
        type_listview_rel.setOnClickListener(this);
        no_order_rel.setOnClickListener(this);
        why_no_orders.setOnClickListener(this);
        rob_business_get_orders.setOnClickListener(this);
        wait_why_no_orders.setOnClickListener(this);
        wait_rob_business_get_orders.setOnClickListener(this);
        wait_no_order_rel.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent both flags stay false, so nothing reloads.
        boolean refreshFlg = false;
        boolean refreshWaitFlg = false;
        if (data != null) {
            refreshFlg = data.getBooleanExtra("refreshFlg", false);
            refreshWaitFlg = data.getBooleanExtra("refreshWaitFlg", false);
        }

        LoggerOrder.d(TAG, "refreshFlg=" + refreshFlg);
        LoggerOrder.d(TAG, "refreshWaitFlg=" + refreshWaitFlg);

        // 300 is the request code used when opening WaitPriceTaskDetailActivity and 301 the one
        // used for PriceOrderTaskDetailActivity. Each reloads only its own list, from page 1, and
        // only if the returned flag is true.
        if (requestCode == 300) {
            if (refreshWaitFlg) {
                mLoadCount_Wait = 1;
                requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
            }
        } else if (requestCode == 301) {
            if (refreshFlg) {
                mLoadCount = 1;
                requesPriceRecordData(mLoadCount);
            }
        }
    }

    private void initUnDone() {
        // The adapter starts on the empty priceList; the handler later rebinds or appends to it.
        adapter = new PriceAdapter(priceList, context);
        recyclerviewPrice.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(PriceOrderTaskActivity.this));
        recyclerviewPrice.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerviewPrice.setLayoutManager(layoutManager);
        xrefreshviewPrice.setPinnedTime(1000);
        xrefreshviewPrice.setPullLoadEnable(true);// 上拉加载更多
        xrefreshviewPrice.setMoveForHorizontal(true);
        // Adds an 8-unit spacing decoration. This method is called once, so the decoration is
        // added only once.
        recyclerviewPrice.addItemDecoration(new SpacesItemDecoration(8)); // 添加间隔

        adapter.setOnItemClickListener(new PriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemview, int position) {
                LoggerOrder.d(TAG, "view=" + itemview.hashCode() + "   position=" + position);
                Intent intent = new Intent();
                intent.setClass(PriceOrderTaskActivity.this, PriceOrderTaskDetailActivity.class);
                // Indexes totalPriceList because priceList holds only the latest page. For
                // example, after two pages of 10, position 14 is the fifth item of page 2.
                intent.putExtra("orders_sn", totalPriceList.get(position).getOrders().getOrders_sn());
                startActivityForResult(intent, 301);
            }
        });

        xrefreshviewPrice.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The delayed runnable runs on the thread that created this Handler, the UI thread
                // here. Refresh stops the header animation and, after 500 ms, reloads page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshviewPrice.stopRefresh();
                        mLoadCount = 1;
                        requesPriceRecordData(mLoadCount);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load more asks for the next page after 1000 ms; the handler appends the
                        // result and either stops the footer or marks the load complete.
                        mLoadCount++;
                        requesPriceRecordData(mLoadCount);
                    }
                }, 1000);
            }
        });
        // Binds the adapter to priceList, which is still empty at this point.
        requestData();
    }

    private void initWaitPrice() {
        // Mirrors initUnDone for the pending list: same decoration, delays and paging, with
        // request code 300 for the detail screen.
        adapterWait = new WaitOrderTaskAdapter(waitPriceDataDataList, context);
        recyclerviewWait.setAdapter(adapterWait);
        adapterWait.setCustomLoadMoreView(new XRefreshViewFooter(PriceOrderTaskActivity.this));
        recyclerviewWait.setHasFixedSize(true);
        layoutManagerWait = new LinearLayoutManager(this);
        recyclerviewWait.setLayoutManager(layoutManagerWait);
        xrefreshviewWait.setPinnedTime(1000);
        xrefreshviewWait.setPullLoadEnable(true);// 上拉加载更多
        xrefreshviewWait.setMoveForHorizontal(true);
        recyclerviewWait.addItemDecoration(new SpacesItemDecoration(8)); // 添加间隔

        adapterWait.setOnItemClickListener(new WaitOrderTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemview, int position) {
                LoggerOrder.d(TAG, "view=" + itemview.hashCode() + "   position=" + position);
                Intent intent = new Intent();
                intent.setClass(PriceOrderTaskActivity.this, WaitPriceTaskDetailActivity.class);
                // Request code 300 sends the detail result to the pending branch of
                // onActivityResult.
                intent.putExtra("orders_sn", totalWaitPriceDataDataList.get(position).getOrders().getOrders_sn());
                startActivityForResult(intent, 300);
            }
        });

        xrefreshviewWait.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshviewWait.stopRefresh();
                        mLoadCount_Wait = 1;
                        // Refresh passes the current filter arrays, so the reloaded page keeps the
                        // chosen filters.
                        requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_Wait++;
                        // Load more also sends the current filters, so every page uses the same
                        // filter set.
                        requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                    }
                }, 1000);
            }
        });
        // Binds adapterWait to waitPriceDataDataList, which is still empty at this point.
        requestWaitData();
    }

    public void requestData() {
        // Binds the adapter to whatever priceList refers to at that moment. On a page-1 response
        // the handler first points priceList at the new page, so this call replaces the shown
        // rows.
        adapter.setData(priceList);//刷新数据
    }

    public void requestWaitData() {
        adapterWait.setData(waitPriceDataDataList);//刷新数据
    }

    private void initOnItemClick() {
        // Category is single-choice. Each tap hides its ListView, shows the chosen alias in the
        // header and requests page 1 with the new filter.
        service_category_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoggerOrder.d(TAG, "service_category alias=" + position);
                service_category_listview.setVisibility(View.GONE);
                // A new one-slot array is made first, so a request already in flight keeps its own
                // array. It becomes null for "不限"; otherwise it holds the id of the last
                // categoryList entry whose alias matches, and stays {null} if none matches.
                service_category_arr = new String[1];
                service_category_value.setText(service_category_list.get(position));

                if (service_category_list.get(position).equals("不限")) {
                    service_category_arr = null;
                } else {
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (categoryList.get(i).getAlias().equals(service_category_list.get(position))) {
                            service_category_arr[0] = categoryList.get(i).getId();
                        }
                    }
                }
                // Puts every header arrow back to the closed state after a choice.
                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);

                // Each filter change restarts at page 1, so the handler clears the accumulated
                // list and rebinds the adapter.
                mLoadCount_Wait = 1;
                // 发请求
                requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
            }
        });

        service_type_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoggerOrder.d(TAG, "service_type position=" + position);
                service_type_listview.setVisibility(View.GONE);

                // "不限" drops every service-type choice and sends no service-type filter.
                if (service_type_list.get(position).equals("不限")) {
                    service_type_value.setText("");
                    service_type_value.setText(service_type_list.get(position));
                    service_type_arr = new String[1];
                    service_type_arr = null;
                    recordServiceTypeList.clear();
                    mLoadCount_Wait = 1;
                    requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                    return;
                } else if (service_type_list.get(position).equals("维修")) {
                    service_type_value.setText("");
                    service_type_value.setText(service_type_list.get(position));
                    recordServiceTypeList.clear();
                    service_type_arr = new String[1];
                    if (typeList.get(position).getAlias().equals(service_type_list.get(position))) {
                        service_type_arr[0] = typeList.get(position).getId();
                    }
                    mLoadCount_Wait = 1;
                    requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                    return;
                } else {
                    // Every other type is a toggle in a multi-select: tapping a chosen alias
                    // removes it, and tapping a new one appends it. The id array and label are
                    // rebuilt from recordServiceTypeList each time.
                    String alias_ = "";
                    StringBuffer sb1 = new StringBuffer();
                    StringBuffer sb2 = new StringBuffer();
                    if (recordServiceTypeList != null) {
                        if (recordServiceTypeList.size() > 0) {
                            for (int i = 0; i < recordServiceTypeList.size(); i++) {
                                // 再次点击已选中的类型则取消选中
                                if (service_type_list.get(position).equals(recordServiceTypeList.get(i))) {
                                    // Removing inside the loop is allowed because this branch
                                    // returns right after re-requesting. Ids are rebuilt in
                                    // selection order into a new array, and an alias with no match
                                    // in typeList leaves a null slot.
                                    recordServiceTypeList.remove(i);
                                    service_type_arr = new String[recordServiceTypeList.size()];
                                    for (int k = 0; k < recordServiceTypeList.size(); k++) {
                                        LoggerOrder.d(TAG, "$$$$ " + recordServiceTypeList.get(k));
                                        for (int j = 0; j < typeList.size(); j++) {
                                            if (typeList.get(j).getAlias().equals(recordServiceTypeList.get(k))) {
                                                service_type_arr[k] = typeList.get(j).getId();
                                                LoggerOrder.d(TAG, "^^^ " + service_type_arr[k]);
                                                LoggerOrder.d(TAG, "^^^ " + service_type_arr.length);
                                            }
                                        }
                                    }

                                    // The label is the first character of each remaining alias
                                    // followed by "/". For example, "Alpha" and "Beta" give
                                    // "A/B/", which is trimmed to "A/B".
                                    for (int j = 0; j < recordServiceTypeList.size(); j++) {
                                        sb2.append(recordServiceTypeList.get(j).substring(0, 1) + "/");
                                        alias_ = sb2.toString();
                                    }

                                    // When the last choice has been removed, alias_ stays empty,
                                    // so the label keeps its old text while a zero-length array is
                                    // sent.
                                    if (alias_.length() > 0)
                                        service_type_value.setText(alias_.substring(0, alias_.length() - 1));

                                    for (int x = 0; x < service_type_arr.length; x++) {
                                        LoggerOrder.d(TAG, "取出数组里的Arr=" + service_type_arr[x]);
                                    }
                                    mLoadCount_Wait = 1;
                                    requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                                    return;
                                }
                            }
                        }
                    }
                    // A new choice is appended. For example, a selection of ["Alpha"] plus a tap
                    // on "Beta" gives ["Alpha","Beta"], two ids in the array and the label "A/B".
                    recordServiceTypeList.add(service_type_list.get(position));
                    mLoadCount_Wait = 1;
                    service_type_arr = new String[recordServiceTypeList.size()];
                    for (int j = 0; j < recordServiceTypeList.size(); j++) {
                        LoggerOrder.d(TAG, "%%% " + recordServiceTypeList.get(j));
                        sb1.append(recordServiceTypeList.get(j).substring(0, 1) + "/");
                        alias_ = sb1.toString();
                        for (int k = 0; k < typeList.size(); k++) {
                            if (typeList.get(k).getAlias().equals(recordServiceTypeList.get(j))) {
                                service_type_arr[j] = typeList.get(k).getId();
                            }
                        }
                    }

                    // alias_ is never empty here, because the list holds at least the entry just
                    // added.
                    service_type_value.setText(alias_.substring(0, alias_.length() - 1));
                    requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                }

                // Only this last path reaches the arrow reset; the "不限", "维修" and removal paths
                // return before it.
                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);
            }
        });

        store_type_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoggerOrder.d(TAG, "store_type position=" + position);
                store_type_listview.setVisibility(View.GONE);
                // Store type is single-choice, handled the same way as category: a new one-slot
                // array, null for "不限", otherwise the id of the last matching alias.
                store_type_arr = new String[1];
                store_type_value.setText(store_type_list.get(position));

                if (store_type_list.get(position).equals("不限")) {
                    store_type_arr = null;
                } else {
                    for (int i = 0; i < storeTypeList.size(); i++) {
                        if (storeTypeList.get(i).getAlias().equals(store_type_list.get(position))) {
                            store_type_arr[0] = storeTypeList.get(i).getId();
                        }
                    }
                }
                mLoadCount_Wait = 1;
                // Sent with every other current filter, from page 1.
                requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);

                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);
            }
        });

        orders_tag_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoggerOrder.d(TAG, "orders_tag_ position=" + position);
                orders_tag_listview.setVisibility(View.GONE);
                // Order tag is single-choice, handled the same way as category; the chosen alias
                // is shown in order_remark_value.
                orders_tag_arr = new String[1];
                order_remark_value.setText(orders_tag_list.get(position));

                if (orders_tag_list.get(position).equals("不限")) {
                    orders_tag_arr = null;
                } else {
                    for (int i = 0; i < ordersTagList.size(); i++) {
                        if (ordersTagList.get(i).getAlias().equals(orders_tag_list.get(position))) {
                            orders_tag_arr[0] = ordersTagList.get(i).getId();
                        }
                    }
                }
                mLoadCount_Wait = 1;
                requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.community_back:
                finish();
                break;
            case R.id.right_price:
                // The button's text names the mode to switch to: "待报价任务" opens the pending list,
                // and any other text returns to the records.
                if (right_price.getText().toString().equals("待报价任务")) {
                    wait_price_task.setVisibility(View.VISIBLE);
                    xrefreshviewPrice.setVisibility(View.GONE);
                    right_price.setText("报价记录");
                    order_center_title.setText("待报价任务");
                    // Pending mode is entered with the current mLoadCount_Wait and the current
                    // filter arrays unchanged.
                    requestWaitPriceData(mLoadCount_Wait, service_category_arr, service_type_arr, store_type_arr, orders_tag_arr);
                    // The record lists are emptied while the pending list is shown; returning to
                    // records requests page 1 again.
                    priceList.clear();
                    totalPriceList.clear();
                } else {
                    // Leaving pending mode drops the pending data and, through clearData, the
                    // filter options and choices. The next visit therefore loads the filter
                    // options again from its first response.
                    waitPriceDataDataList.clear();
                    totalWaitPriceDataDataList.clear();
                    clearData();
                    mLoadCount = 1;
                    requesPriceRecordData(mLoadCount);
                    wait_price_task.setVisibility(View.GONE);
                    xrefreshviewPrice.setVisibility(View.VISIBLE);
                    right_price.setText("待报价任务");
                    order_center_title.setText("报价记录");
                    type_listview_rel.setVisibility(View.GONE);
                }
                break;
            // Each filter header rebuilds its drop-down's adapter, shows only that ListView and
            // points only its own arrow up, then toggles the shared panel. If the panel is open,
            // any header tap closes it, even one for a different filter.
            case R.id.fuwuleimu:
                no_order_rel.setVisibility(View.GONE);
                initListViewData(service_category_list, 0);
                service_category_listview.setVisibility(View.VISIBLE);
                service_type_listview.setVisibility(View.GONE);
                store_type_listview.setVisibility(View.GONE);
                orders_tag_listview.setVisibility(View.GONE);
                fuwuleimu_icon.setImageResource(R.drawable.feedback_up);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);

                if (type_listview_rel.getVisibility() == View.VISIBLE) {
                    type_listview_rel.setVisibility(View.GONE);
                    fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                } else {
                    type_listview_rel.setVisibility(View.VISIBLE);
                    fuwuleimu_icon.setImageResource(R.drawable.feedback_up);
                }
                break;
            case R.id.fuwuleixing:
                no_order_rel.setVisibility(View.GONE);
                initListViewData(service_type_list, 1);
                service_category_listview.setVisibility(View.GONE);
                service_type_listview.setVisibility(View.VISIBLE);
                store_type_listview.setVisibility(View.GONE);
                orders_tag_listview.setVisibility(View.GONE);
                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_up);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);

                if (type_listview_rel.getVisibility() == View.VISIBLE) {
                    type_listview_rel.setVisibility(View.GONE);
                    fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                } else {
                    type_listview_rel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.shanghuleixing:
                no_order_rel.setVisibility(View.GONE);
                initListViewData(store_type_list, 2);
                service_category_listview.setVisibility(View.GONE);
                service_type_listview.setVisibility(View.GONE);
                store_type_listview.setVisibility(View.VISIBLE);
                orders_tag_listview.setVisibility(View.GONE);
                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_up);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);

                if (type_listview_rel.getVisibility() == View.VISIBLE) {
                    type_listview_rel.setVisibility(View.GONE);
                    shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                } else {
                    type_listview_rel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dingdanbeizhu:
                no_order_rel.setVisibility(View.GONE);
                initListViewData(orders_tag_list, 3);
                service_category_listview.setVisibility(View.GONE);
                service_type_listview.setVisibility(View.GONE);
                store_type_listview.setVisibility(View.GONE);
                orders_tag_listview.setVisibility(View.VISIBLE);
                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_up);

                if (type_listview_rel.getVisibility() == View.VISIBLE) {
                    type_listview_rel.setVisibility(View.GONE);
                    dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);
                } else {
                    type_listview_rel.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping the panel background closes the drop-down and resets every arrow.
            case R.id.type_listview_rel:
                type_listview_rel.setVisibility(View.GONE);
                fuwuleimu_icon.setImageResource(R.drawable.feedback_down);
                fuwuleixing_icon.setImageResource(R.drawable.feedback_down);
                shanghuleixing_icon.setImageResource(R.drawable.feedback_down);
                dingdanbeizhu_icon.setImageResource(R.drawable.feedback_down);
                break;
            // Both "get orders" buttons, one in each mode's empty state, open RobBusinessActivity.
            case R.id.wait_rob_business_get_orders:
                intent.setClass(this, RobBusinessActivity.class);
                startActivity(intent);
                break;
            case R.id.rob_business_get_orders:
                intent.setClass(this, RobBusinessActivity.class);
                startActivity(intent);
                break;
            // Both "why no orders" buttons open MasterCommunity with the source name and jump_url,
            // which is null until a pending response has supplied it.
            case R.id.wait_why_no_orders:
                intent.putExtra("from", "PriceOrderTaskActivity");
                intent.putExtra("jump_url", jump_url);
                intent.setClass(this, MasterCommunity.class);
                startActivity(intent);
                break;
            case R.id.why_no_orders:
                intent.putExtra("from", "PriceOrderTaskActivity");
                intent.putExtra("jump_url", jump_url);
                intent.setClass(this, MasterCommunity.class);
                startActivity(intent);
                break;
        }
    }

    private void clearData() {
        // Makes the next 629 response load the filter options again; the drop-down lists are
        // emptied so they are not added twice.
        top_type_flg = false;
        mLoadCount_Wait = 1;
        if (service_category_list != null) service_category_list.clear();
        if (service_type_list != null) service_type_list.clear();
        if (store_type_list != null) store_type_list.clear();
        if (orders_tag_list != null) orders_tag_list.clear();
        if (recordServiceTypeList != null) recordServiceTypeList.clear();
        // The four id arrays go back to null, so the next pending request is unfiltered.
        if (service_type_arr != null) service_type_arr = null;
        if (service_category_arr != null) service_category_arr = null;
        if (store_type_arr != null) store_type_arr = null;
        if (orders_tag_arr != null) orders_tag_arr = null;
    }

    /**
     * 请求报价记录数据
     *
     * @param page 分页参数
     */
    private void requesPriceRecordData(final int page) {
        // Shows the loading view, which the handler closes; both empty-state views are hidden
        // while the request runs.
        startload(loading_view, loading);
        no_order_rel.setVisibility(View.GONE);
        wait_no_order_rel.setVisibility(View.GONE);

        // The network call runs on a new thread, with the handler passed along for the result.
        // getUser_2().getLogin_token() is read on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestPriceRecordData("https://www.orders.example/api/artisan/dispatch/record/version/1.0", handler, getUser_2()
                        .getLogin_token(), page);
            }
        }).start();
    }

    /**
     * 请求待报价任务数据
     *
     * @param page 分页参数
     */
    private void requestWaitPriceData(final int page, final String[] service_category, final String[] service_type,
                                      final String[] store_type, final String[] orders_tag) {

        // Shows the loading view and hides both empty-state views, as for the records request.
        startload(loading_view, loading);
        no_order_rel.setVisibility(View.GONE);
        wait_no_order_rel.setVisibility(View.GONE);

        // The filter arrays are captured as final parameters. Each listener builds a new array
        // before writing to it, so later filter changes do not alter a request already started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWaitTaskData("https://www.orders.example/api/artisan/dispatch/waitOffer/version/1.0", handler, getUser_2()
                        .getLogin_token(), page, service_category, service_type, store_type, orders_tag);
            }
        }).start();
    }

    /**
     * 数据处理
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what selects the list: 628 carries a PriceRecord and 629 a WaitPrice in msg.obj.
            // The handler is created with the activity on the UI thread, so each case runs there.
            switch (msg.what) {
                case 628: // 报价记录
                    PriceRecord pr = (PriceRecord) msg.obj;
                    // A null result closes the loading view and returns.
                    if (pr == null) {
                        closeload(loading_view, loading);
                        // A null result on a page above 1 means a load more was running, so its
                        // footer is stopped.
                        if (mLoadCount > 1) {
                            xrefreshviewPrice.stopLoadMore();
                        }
                        return;
                    }
                    if (pr.getData() != null) {
                        // Only the first record response sets this empty-state view: visible when
                        // the page list is null or empty, gone otherwise.
                        if (!no_data_price_flag) {
                            no_data_price_flag = true;
                            if (pr.getData().getData() == null || pr.getData().getData().size() == 0) {
                                wait_no_order_rel.setVisibility(View.VISIBLE);
                            } else {
                                wait_no_order_rel.setVisibility(View.GONE);
                            }
                        }

                        if (pr.getData().getTotal() != null) {
                            // getTotal must be a decimal integer string; Integer.parseInt throws
                            // NumberFormatException otherwise.
                            total_page = Integer.parseInt(pr.getData().getTotal());
                        }
                        // priceList now points at the new page. A null page becomes an empty list,
                        // so the loops below run zero times.
                        priceList = pr.getData().getData();
                        if (priceList == null) priceList = new ArrayList<>();
                        // On page 1 the accumulated list is cleared and the adapter is rebound to
                        // the new page through requestData. Page 1 does not change the footer.
                        if (mLoadCount == 1) {
                            totalPriceList.clear();
                            requestData();
                        }
                        for (int i = 0; i < priceList.size(); i++) {
                            totalPriceList.add(priceList.get(i));
                        }

                        // Later pages are appended at the adapter's end. For example, with total
                        // "3", the second load stops the footer and the third marks the load
                        // complete.
                        if (mLoadCount > 1 && priceList != null) {
                            for (int i = 0; i < priceList.size(); i++) {
                                adapter.insert(priceList.get(i), adapter.getAdapterItemCount());
                            }
                            if (mLoadCount == total_page) {
                                xrefreshviewPrice.setLoadComplete(true);
                            } else {
                                xrefreshviewPrice.stopLoadMore();
                            }
                        }
                    }
                    // The loading view is closed even when getData() is null.
                    closeload(loading_view, loading);

                    break;
                case 629: // 待报价任务
                    WaitPrice wp = (WaitPrice) msg.obj;
                    // A null result closes the loading view and, during a load more, stops the
                    // footer.
                    if (wp == null) {
                        closeload(loading_view, loading);
                        if (mLoadCount_Wait > 1) {
                            xrefreshviewWait.stopLoadMore();
                        }
                        return;
                    }
                    // Filter options and jump_url are read only from the first response with data
                    // after top_type_flg was cleared.
                    if (!top_type_flg && wp.getData() != null) {
                        jump_url = wp.getData().getJump_url();
                        if (wp.getData().getFilter() != null) {
                            if (wp.getData().getFilter().getService_category() != null &&
                                    wp.getData().getFilter().getService_category().size() > 0) {
                                // categoryList is set to the response's list, and a "不限" entry
                                // with only its alias set goes in at index 0. The click listeners
                                // never look up an id for "不限".
                                categoryList = wp.getData().getFilter().getService_category();
                                WaitPriceDataFilterServiceCategory fsc = new WaitPriceDataFilterServiceCategory();
                                fsc.setAlias("不限");
                                categoryList.add(0, fsc);
                                for (int i = 0; i < wp.getData().getFilter().getService_category().size(); i++) {
                                    LoggerOrder.d(TAG, "service_category=" + wp.getData().getFilter().getService_category().get(i).getAlias());
                                    // Copies the aliases into the drop-down's string list in the
                                    // order the getter returns them.
                                    service_category_list.add(wp.getData().getFilter().getService_category().get(i).getAlias());
                                }
                            }

                            if (wp.getData().getFilter().getService_type() != null &&
                                    wp.getData().getFilter().getService_type().size() > 0) {
                                // Service types get the same "不限" entry at index 0; the "维修"
                                // branch reads typeList at the tapped index.
                                typeList = wp.getData().getFilter().getService_type();
                                WaitPriceDataFilterServiceType fst = new WaitPriceDataFilterServiceType();
                                fst.setAlias("不限");
                                typeList.add(0, fst);
                                for (int i = 0; i < wp.getData().getFilter().getService_type().size(); i++) {
                                    LoggerOrder.d(TAG, "service_type=" + wp.getData().getFilter().getService_type().get(i).getAlias());
                                    service_type_list.add(wp.getData().getFilter().getService_type().get(i).getAlias());
                                }
                            }

                            if (wp.getData().getFilter().getStore_type() != null &&
                                    wp.getData().getFilter().getStore_type().size() > 0) {
                                // Store types get the same treatment as categories.
                                storeTypeList = wp.getData().getFilter().getStore_type();
                                WaitPriceDataFilterStoreType fst = new WaitPriceDataFilterStoreType();
                                fst.setAlias("不限");
                                storeTypeList.add(0, fst);
                                for (int i = 0; i < wp.getData().getFilter().getStore_type().size(); i++) {
                                    LoggerOrder.d(TAG, "getStore_type=" + wp.getData().getFilter().getStore_type().get(i).getAlias());
                                    store_type_list.add(wp.getData().getFilter().getStore_type().get(i).getAlias());
                                }
                            }

                            if (wp.getData().getFilter().getOrders_tag() != null &&
                                    wp.getData().getFilter().getOrders_tag().size() > 0) {
                                // Order tags get the same treatment as categories.
                                ordersTagList = wp.getData().getFilter().getOrders_tag();
                                WaitPriceDataFilterOrdersTag fot = new WaitPriceDataFilterOrdersTag();
                                fot.setAlias("不限");
                                ordersTagList.add(0, fot);
                                for (int i = 0; i < wp.getData().getFilter().getOrders_tag().size(); i++) {
                                    LoggerOrder.d(TAG, "getOrders_tag=" + wp.getData().getFilter().getOrders_tag().get(i).getAlias());
                                    orders_tag_list.add(wp.getData().getFilter().getOrders_tag().get(i).getAlias());
                                }
                            }
                        }
                    }
                    // Set even when getData() is null, so a response without data still stops
                    // filter loading until clearData runs.
                    top_type_flg = true;

                    if (wp.getData() != null) {
                    	if (!no_data_wait_flag) {
                            // Only the first pending response sets no_order_rel: visible when the
                            // page list is null or empty, gone otherwise.
                            no_data_wait_flag = true;
                            if (wp.getData().getData() == null || wp.getData().getData().size() == 0) {
                                no_order_rel.setVisibility(View.VISIBLE);
                            } else {
                                no_order_rel.setVisibility(View.GONE);
                            }
                        }

                        if (wp.getData().getTotal() != null) {
                            // The pending total is parsed the same way and must also be a decimal
                            // integer string.
                            total_page_Wait = Integer.parseInt(wp.getData().getTotal());
                        }

                        // Same paging steps as case 628: a null page becomes empty, page 1 clears
                        // the accumulated list and rebinds, and later pages are appended.
                        waitPriceDataDataList = wp.getData().getData();
                        if (waitPriceDataDataList == null) waitPriceDataDataList = new ArrayList<>();
                        if (mLoadCount_Wait == 1) {
                            totalWaitPriceDataDataList.clear();
                            requestWaitData();
                        }
                        for (int i = 0; i < waitPriceDataDataList.size(); i++) {
                            totalWaitPriceDataDataList.add(waitPriceDataDataList.get(i));
                        }

                        if (mLoadCount_Wait > 1 && waitPriceDataDataList != null) {
                            for (int i = 0; i < waitPriceDataDataList.size(); i++) {
                                adapterWait.insert(waitPriceDataDataList.get(i), adapterWait.getAdapterItemCount());
                            }
                            // The pending page that matches total_page_Wait marks the load
                            // complete; any other later page only stops the footer.
                            if (mLoadCount_Wait == total_page_Wait) {
                                xrefreshviewWait.setLoadComplete(true);
                            } else {
                                xrefreshviewWait.stopLoadMore();
                            }
                        }
                    }
                    // As in case 628, the loading view is closed here even when getData() is
                    // null.
                    closeload(loading_view, loading);
                    break;
            }
        }
    };


}
