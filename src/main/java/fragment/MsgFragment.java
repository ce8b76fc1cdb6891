/*
 * Shows two paged, pull-to-refresh message lists in a ViewPager, one for orders and one for system
 * messages, and keeps the tab headers in step with the selected page. Each list is fetched one
 * page at a time on a background thread through requestMsgListData. The response comes back to the
 * main-thread handler, which fills that list's adapter and keeps a running copy of every loaded
 * row. Pulling down resets a list's page counter to 1 and reloads it, while scrolling to the end
 * raises the counter and appends the next page until the reported page total is reached. Order
 * rows are regrouped so a date label appears only where the date changes, and tapping an order or
 * refund row opens its detail screen.
 */
package fragment;

import adapter.MsgPageAdapter;
import adapter.OrderNotifyAdapter;
import adapter.SystemNotifyAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.msg.OrderMessage;
import bean.msg.OrderMessageDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import fragment.activity.OrderCenterDetailActivity;
import fragment.activity.RefundDetailActivity;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.DateUtils;
import util.LoggerOrder;

/**
 * The fragment is itself the click listener for both tab headers, and onClick tells them apart by
 * view id.
 */
public class MsgFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = getClass().getName();

    private RelativeLayout order_notify_tab_view, system_notify_tab_view;
    private View order_notify_tab_line, system_notify_tab_line;
    private TextView order_notify_tab, system_notify_tab;

    private ViewPager main_viewpager;
    /**
     * The order of this list sets the pager index: 0 is the order page and 1 is the system page.
     * onPageSelected and onClick both rely on that order.
     */
    private List<View> views;
    private View orderView, systemView;

    private XRefreshView xRefreshViewOrder;
    private RecyclerView recyclerViewOrder;
    private TextView no_msg_order_data;
    private OrderNotifyAdapter adapterOrder;
    private LinearLayoutManager layoutManagerOrder;
    /**
     * Holds the current page of order rows after date regrouping. It is replaced on every
     * response, and on page 1 requestData makes it the adapter's data.
     */
    private List<OrderMessageDataData> orderMessageDataDataList = new ArrayList<>();
    /**
     * Holds every order row loaded since the last page-1 response, in the order the rows reach the
     * adapter, so an item-click position can index into it directly.
     */
    private List<OrderMessageDataData> totalOrderMessageDataDataList = new ArrayList<>();
    /**
     * Page total parsed from the response's total field, compared with mLoadCountOrder to decide
     * when to stop loading more pages.
     */
    private int order_total_page;
    /**
     * Page number of the latest order request, starting at 1. Refresh sets it back to 1, and
     * load-more adds one before it requests.
     */
    private int mLoadCountOrder = 1;
    /**
     * Date label of the last order row processed. It carries from one page to the next so that a
     * page continuing the same day leaves its first label blank, and it is reset whenever page 1
     * is handled.
     */
    private String beforeStr = "0";

    private XRefreshView xRefreshViewSystem;
    private RecyclerView recyclerViewSystem;
    private TextView no_msg_sys_data;
    private SystemNotifyAdapter adapterSystem;
    private LinearLayoutManager layoutManagerSystem;
    private List<OrderMessageDataData> systemMessageDataDataList = new ArrayList<>();
    private List<OrderMessageDataData> totalSystemMessageDataDataList = new ArrayList<>();
    private int system_total_page;
    /**
     * System-list counterpart of mLoadCountOrder, with the same reset and increment rules.
     */
    private int mLoadCountSystem = 1;

    /**
     * Loading overlay, shown in init and hidden by the first list response that carries data.
     */
    private AVLoadingIndicatorView loading;
    private View loading_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        // init must run before the two requests, because the handler calls into the adapters that
        // init creates once a response arrives.
        init(view);
        // Both lists start at page 1; type "2" is used for the order list and "1" for the system
        // list throughout this class.
        requestMsgListData(mLoadCountOrder, "2");
        requestMsgListData(mLoadCountSystem, "1");
        return view;
    }

    private void init(View view) {
        order_notify_tab_view = (RelativeLayout) view.findViewById(R.id.order_notify_tab_view);
        system_notify_tab_view = (RelativeLayout) view.findViewById(R.id.system_notify_tab_view);

        order_notify_tab_line = view.findViewById(R.id.order_notify_tab_line);
        system_notify_tab_line = view.findViewById(R.id.system_notify_tab_line);

        order_notify_tab = (TextView) view.findViewById(R.id.order_notify_tab);
        system_notify_tab = (TextView) view.findViewById(R.id.system_notify_tab);

        main_viewpager = (ViewPager) view.findViewById(R.id.main_viewpager);

        views = new ArrayList<View>();
        orderView = View.inflate(getActivity(), R.layout.msg_viewpager_order, null);
        systemView = View.inflate(getActivity(), R.layout.msg_viewpager_system, null);
        views.add(orderView);
        views.add(systemView);

        // These lookups must run before initOrderRecycleView, which configures the views they
        // return.
        xRefreshViewOrder = (XRefreshView) orderView.findViewById(R.id.xRefreshViewOrder);
        recyclerViewOrder = (RecyclerView) orderView.findViewById(R.id.recyclerViewOrder);
        no_msg_order_data = (TextView) orderView.findViewById(R.id.no_msg_order_data);
        initOrderRecycleView();

        xRefreshViewSystem = (XRefreshView) systemView.findViewById(R.id.xRefreshViewSystem);
        recyclerViewSystem = (RecyclerView) systemView.findViewById(R.id.recyclerViewSystem);
        no_msg_sys_data = (TextView) systemView.findViewById(R.id.no_msg_sys_data);
        initSystemRecycleView();

        MsgPageAdapter msgPageAdapter = new MsgPageAdapter(views);
        main_viewpager.setAdapter(msgPageAdapter);

        // Swiping between pages restyles the tabs here; tapping a tab restyles them in onClick.
        main_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    order_notify_tab_line.setVisibility(View.VISIBLE);
                    system_notify_tab_line.setVisibility(View.INVISIBLE);

                    order_notify_tab.setTextColor(getResources().getColor(R.color.status_bar_color));
                    system_notify_tab.setTextColor(getResources().getColor(R.color.black_color));
                } else if (position == 1) {
                    order_notify_tab_line.setVisibility(View.INVISIBLE);
                    system_notify_tab_line.setVisibility(View.VISIBLE);

                    order_notify_tab.setTextColor(getResources().getColor(R.color.black_color));
                    system_notify_tab.setTextColor(getResources().getColor(R.color.status_bar_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The null check covers only the show call; later code calls loading.hide without a check.
        loading = (AVLoadingIndicatorView) view.findViewById(R.id.loading);
        loading_view = view.findViewById(R.id.loading_view);
        if (loading != null) {
            loading.show();
        }
        loading_view.setVisibility(View.VISIBLE);

        order_notify_tab_view.setOnClickListener(this);
        system_notify_tab_view.setOnClickListener(this);
    }

    private void initOrderRecycleView() {
        // Load-more is enabled so that onLoadMore fires at the end of the list, and the footer
        // view is handed to the adapter as its load-more row.
        recyclerViewOrder.setHasFixedSize(true);
        adapterOrder = new OrderNotifyAdapter(orderMessageDataDataList, getActivity());
        layoutManagerOrder = new LinearLayoutManager(getActivity());
        recyclerViewOrder.setLayoutManager(layoutManagerOrder);
        recyclerViewOrder.setAdapter(adapterOrder);
        xRefreshViewOrder.setPinnedTime(1000);
        xRefreshViewOrder.setPullLoadEnable(true);
        xRefreshViewOrder.setMoveForHorizontal(true);
        XRefreshViewFooter footerView = new XRefreshViewFooter(getActivity());
        adapterOrder.setCustomLoadMoreView(footerView);

        adapterOrder.setOnItemClickListener(new OrderNotifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // A row whose data_type is null, or is neither "order" nor "refund", does nothing
                // when tapped; both known types pass data_id under a type-specific extra key.
                if (totalOrderMessageDataDataList.get(position).getData_type() != null) {
                    if (totalOrderMessageDataDataList.get(position).getData_type().equals("order")) {
                        intent.putExtra("orders_sn", totalOrderMessageDataDataList.get(position).getData_id());
                        intent.setClass(getActivity(), OrderCenterDetailActivity.class);
                        startActivity(intent);
                    } else if (totalOrderMessageDataDataList.get(position).getData_type().equals("refund")) {
                        intent.putExtra("refund_sn", totalOrderMessageDataDataList.get(position).getData_id());
                        intent.setClass(getActivity(), RefundDetailActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        xRefreshViewOrder.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the refresh indicator is stopped and the list is re-requested from
                // page 1, so the indicator closes before the response arrives, not after.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshViewOrder.stopRefresh();
                        mLoadCountOrder = 1;
                        requestMsgListData(mLoadCountOrder, "2");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // After 1000 ms the counter is raised before the request, so when the response
                // arrives the handler sees a page above 1 and appends the rows instead of
                // replacing them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCountOrder += 1;
                        requestMsgListData(mLoadCountOrder, "2");
                    }
                }, 1000);
            }
        });

        // Binds the adapter to the still-empty list so it has data before any response arrives.
        requestData();
    }

    private void initSystemRecycleView() {
        recyclerViewSystem.setHasFixedSize(true);
        adapterSystem = new SystemNotifyAdapter(systemMessageDataDataList, getActivity());
        layoutManagerSystem = new LinearLayoutManager(getActivity());
        recyclerViewSystem.setLayoutManager(layoutManagerSystem);
        recyclerViewSystem.setAdapter(adapterSystem);
        xRefreshViewSystem.setPinnedTime(1000);
        xRefreshViewSystem.setPullLoadEnable(true);
        xRefreshViewSystem.setMoveForHorizontal(true);
        XRefreshViewFooter footerView = new XRefreshViewFooter(getActivity());
        adapterSystem.setCustomLoadMoreView(footerView);

        adapterSystem.setOnItemClickListener(new SystemNotifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // System rows only log their content when tapped; the position indexes
                // totalSystemMessageDataDataList, which mirrors the adapter rows.
                LoggerOrder.d(TAG, "system content=" + totalSystemMessageDataDataList.get(position).getContent());
            }
        });

        // Uses the same delays and counter rules as the order list, requesting type "1".
        xRefreshViewSystem.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshViewSystem.stopRefresh();
                        mLoadCountSystem = 1;
                        requestMsgListData(mLoadCountSystem, "1");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCountSystem += 1;
                        requestMsgListData(mLoadCountSystem, "1");
                    }
                }, 1000);
            }
        });

        requestDataSystem();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage runs there and can update views. Case 614 processes the order list and case
     * 615 the system list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // order notification list loaded
                case 614:
                    // msg.obj is cast to OrderMessage. A null object, or a null getData() below,
                    // ends handling and leaves the loading overlay visible.
                    final OrderMessage orderMessage = (OrderMessage) msg.obj;
                    if (orderMessage == null) {
                        return;
                    }
                    if (orderMessage.getData() != null) {
                        if (orderMessage.getData().getTotal() != null) {
                            // Integer.parseInt throws if total is not a decimal integer; when
                            // total is absent, the earlier page total stays in effect.
                            order_total_page = Integer.parseInt(orderMessage.getData().getTotal());
                        }

                        orderMessageDataDataList = orderMessage.getData().getData();
                        if (orderMessageDataDataList == null) {
                            orderMessageDataDataList = new ArrayList<>();
                        }
                        // A missing list counts as empty, so the empty-state text shows for it too.
                        if (orderMessageDataDataList != null && orderMessageDataDataList.size() == 0) {
                            no_msg_order_data.setVisibility(View.VISIBLE);
                        } else {
                            no_msg_order_data.setVisibility(View.GONE);
                        }

                        // These are parallel lists indexed like the response rows; timeAfList
                        // receives the label each row will display.
                        List<String> timeSlashList = new ArrayList<>();
                        List<String> timeList = new ArrayList<>();
                        List<String> timeAfList = new ArrayList<>();
                        List<String> contentList = new ArrayList<>();
                        List<String> titleList = new ArrayList<>();
                        List<String> dataIdList = new ArrayList<>();
                        List<String> dataTypeList = new ArrayList<>();

                        int p = 0;
                        for (int i = 0; i < orderMessageDataDataList.size(); i++) {
                            // timeSlashList and timeList are filled by the same call on the same
                            // value, so they hold equal strings. p marks the first row of the
                            // current run of identical dates.
                            timeSlashList.add(DateUtils.timeslashData(orderMessageDataDataList.get(i).getCreate_time()));
                            timeList.add(DateUtils.timeslashData(orderMessageDataDataList.get(i).getCreate_time()));
                            contentList.add(orderMessageDataDataList.get(i).getContent());
                            titleList.add(orderMessageDataDataList.get(i).getTitle());
                            dataIdList.add(orderMessageDataDataList.get(i).getData_id());
                            dataTypeList.add(orderMessageDataDataList.get(i).getData_type());
                        }
                        if (mLoadCountOrder == 1) {
                            beforeStr = "0";
                        }
                        // Each row keeps its date only if it differs from the previous row's date,
                        // including the last row of the previous page. For example, dates A, A, B,
                        // B, A with beforeStr "0" give labels A, "", B, "", A; a next page that
                        // starts with A then gets "" for its first row.
                        for (int j = 0; j < timeList.size(); j++) {
                            if (timeSlashList.get(p).equals(timeList.get(j))) {
                                // beforeStr carries over from the previous page, so a page that
                                // starts with the day that ended the previous page does not repeat
                                // it; a first page (a refresh) starts afresh.
                                if (!beforeStr.equals(timeList.get(j))) {
                                    timeAfList.add(timeList.get(j));
                                } else {
                                    timeAfList.add("");
                                }
                                beforeStr = timeList.get(j);
                            } else {
                                timeAfList.add(timeList.get(j));
                                beforeStr = timeList.get(j);
                                p = j;
                            }
                        }
                        // The list cleared here is the one taken from the response. The rebuilt
                        // rows copy only these five fields, with create_time replaced by its
                        // display label or an empty string.
                        orderMessageDataDataList.clear();
                        for (int t = 0; t < timeAfList.size(); t++) {
                            OrderMessageDataData orderMessageDataData = new OrderMessageDataData();
                            orderMessageDataData.setCreate_time(timeAfList.get(t));
                            orderMessageDataData.setContent(contentList.get(t));
                            orderMessageDataData.setTitle(titleList.get(t));
                            orderMessageDataData.setData_id(dataIdList.get(t));
                            orderMessageDataData.setData_type(dataTypeList.get(t));
                            orderMessageDataDataList.add(orderMessageDataData);
                        }

                        for (int n = 0; n < orderMessageDataDataList.size(); n++) {
                            LoggerOrder.d(TAG, "*** data_id=" + orderMessageDataDataList.get(n).getData_id());
                            LoggerOrder.d(TAG, "*** time=" + orderMessageDataDataList.get(n).getCreate_time());
                            LoggerOrder.d(TAG, "*** title=" + orderMessageDataDataList.get(n).getTitle());
                            LoggerOrder.d(TAG, "*** content=" + orderMessageDataDataList.get(n).getContent());
                            LoggerOrder.d(TAG, "*** data_type=" + orderMessageDataDataList.get(n).getData_type());
                            LoggerOrder.d(TAG, "*******************");
                        }

                        // On page 1, earlier rows are dropped from the running copy, and
                        // requestData hands the new page to the adapter so it replaces what was
                        // shown.
                        if (mLoadCountOrder == 1) {
                            totalOrderMessageDataDataList.clear();
                            requestData();
                        }
                        for (int i = 0; i < orderMessageDataDataList.size(); i++) {
                            totalOrderMessageDataDataList.add(orderMessageDataDataList.get(i));
                        }
                        // Later pages are inserted one row at a time at getAdapterItemCount, which
                        // places each row after the current last row.
                        if (mLoadCountOrder > 1) {
                            for (int i = 0; i < orderMessageDataDataList.size(); i++) {
                                adapterOrder.insert(orderMessageDataDataList.get(i), adapterOrder.getAdapterItemCount());
                            }
                            // This is an equality test: with a total of 3, page 2 calls
                            // stopLoadMore so the next scroll can load again, and page 3 switches
                            // load-more off.
                            if (mLoadCountOrder == order_total_page) {
                                xRefreshViewOrder.setLoadComplete(true);
                            } else {
                                xRefreshViewOrder.stopLoadMore();
                            }
                        } else if (mLoadCountOrder >= order_total_page) {
                            // A single page is complete too: scrolling to its end asks no more.
                            xRefreshViewOrder.setLoadComplete(true);
                        }

                        // Either list's response hides the shared overlay, so the first answer
                        // with data removes it even if the other list is still loading.
                        loading.hide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
                // system notification list loaded
                case 615:
                    // Handles the system list like the order list but without date regrouping, so
                    // rows are shown exactly as received.
                    final OrderMessage systemMessage = (OrderMessage) msg.obj;
                    if (systemMessage == null) {
                        return;
                    }
                    if (systemMessage.getData() != null) {
                        if (systemMessage.getData().getTotal() != null) {
                            system_total_page = Integer.parseInt(systemMessage.getData().getTotal());
                        }

                        systemMessageDataDataList = systemMessage.getData().getData();
                        if (systemMessageDataDataList == null) {
                            systemMessageDataDataList = new ArrayList<>();
                        }
                        if (systemMessageDataDataList != null && systemMessageDataDataList.size() == 0) {
                            no_msg_sys_data.setVisibility(View.VISIBLE);
                        } else {
                            no_msg_sys_data.setVisibility(View.GONE);
                        }

                        // On page 1 the running copy is cleared and the adapter receives the new
                        // page in place of earlier rows.
                        if (mLoadCountSystem == 1) {
                            totalSystemMessageDataDataList.clear();
                            requestDataSystem();
                        }
                        for (int i = 0; i < systemMessageDataDataList.size(); i++) {
                            totalSystemMessageDataDataList.add(systemMessageDataDataList.get(i));
                        }
                        // Later pages are appended after the last adapter row, and load-more stops
                        // once the counter equals system_total_page.
                        if (mLoadCountSystem > 1) {
                            for (int i = 0; i < systemMessageDataDataList.size(); i++) {
                                adapterSystem.insert(systemMessageDataDataList.get(i), adapterSystem.getAdapterItemCount());
                            }
                            if (mLoadCountSystem == system_total_page) {
                                xRefreshViewSystem.setLoadComplete(true);
                            } else {
                                xRefreshViewSystem.stopLoadMore();
                            }
                        } else if (mLoadCountSystem >= system_total_page) {
                            // A single page is complete too: scrolling to its end asks no more.
                            xRefreshViewSystem.setLoadComplete(true);
                        }

                        loading.hide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Points the order adapter at the current page list. It is called from initOrderRecycleView
     * with the empty list and from the handler on each page-1 response.
     */
    public void requestData() {
        adapterOrder.setData(orderMessageDataDataList);
    }

    /**
     * Points the system adapter at the current page list. It is called at setup and on each page-1
     * system response.
     */
    public void requestDataSystem() {
        adapterSystem.setData(systemMessageDataDataList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_notify_tab_view:
                // The tab styling is set directly here as well as in onPageSelected, using the
                // same colours and underline visibility.
                main_viewpager.setCurrentItem(0);
                order_notify_tab_line.setVisibility(View.VISIBLE);
                system_notify_tab_line.setVisibility(View.INVISIBLE);

                order_notify_tab.setTextColor(getResources().getColor(R.color.status_bar_color));
                system_notify_tab.setTextColor(getResources().getColor(R.color.black_color));
                break;

            case R.id.system_notify_tab_view:
                main_viewpager.setCurrentItem(1);
                order_notify_tab_line.setVisibility(View.INVISIBLE);
                system_notify_tab_line.setVisibility(View.VISIBLE);

                order_notify_tab.setTextColor(getResources().getColor(R.color.black_color));
                system_notify_tab.setTextColor(getResources().getColor(R.color.status_bar_color));
                break;
        }
    }

    /**
     * Runs the request off the main thread. mLoadCount and messageType are copied into final
     * parameters so the Runnable can capture them.
     */
    private void requestMsgListData(final int mLoadCount, final String messageType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The page goes as a string, and the handler passed in receives the response.
                // handleMessage reads the counter fields, not this mLoadCount, so a counter
                // changed before the response arrives decides how that page is merged.
                OkHttpUtil.getInstance().requestMsgList("https://www.shop.example/api/artisan/message/byType/version/1.0", handler,
                        getUser().getLogin_token(), mLoadCount + "", messageType);
            }
        }).start();
    }
}
