/*
 * Shows orders in eight lists, three top panels (待预约, 待提货, 待上门) and five header tabs (待完工, 待确认,
 * 交易成功, 交易关闭, 退款), each a RecyclerView inside a pull-to-refresh XRefreshView. The Intent's "type"
 * picks the first list shown and loaded; other tabs load when first opened, tracked in
 * loadedTypes. Each fetch runs OkHttpUtil on a new thread and is given the handler, whose
 * handleMessage routes each result by its what code. A per-list page counter, set by the refresh
 * and load-more listeners, tells the handler whether to replace or append rows, and a running
 * total list mirrors the rows so item clicks find their order.
 */
package fragment;

import adapter.DealCloseAdapter;
import adapter.DealSuccessAdapter;
import adapter.GatheringAdapter;
import adapter.MultiItemAdapter;
import adapter.PickUpGoodsAdapter;
import adapter.RefundAdapter;
import adapter.SubscribeAdapter;
import adapter.VisitAdapter;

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

import bean.order.Order;
import bean.order.OrderDataData;
import bean.order.refund.OrderRefund;
import bean.order.refund.OrderRefundDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import fragment.activity.AllOrdersActivity;
import fragment.activity.MyTaskActivity;
import fragment.activity.OrderCenterDetailActivity;
import fragment.activity.RefundDetailActivity;
import fragment.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

/**
 * 订单中心
 */
public class OrderFragment extends BaseActivity {

    /**
     * Tag for the LoggerOrder debug lines written when a row is tapped.
     */
    private final String TAG = getClass().getName();
    private ImageView my_task;
    /**
     * This activity, assigned in setContentLayout; adapters, load-more footers, Glide loads and
     * Intents all take it, so it must be set before dealLogicAfterInitView runs.
     */
    private Context context;
    private ImageView back;
    private RecyclerView recycler_visit;
    private RecyclerView recycler_pick_goods;
    private RecyclerView recycler_await_subscribe;
    /**
     * Launch key from the Intent extra "type", matched exactly against "7", "8", "9", "3,6", "4",
     * "5", "-1" and "refund"; any other value still marks itself loaded and styles the header, but
     * requests no list and shows no panel.
     */
    private String type;
    private TextView order_center_title;
    /**
     * One spinner and one covering view are shared by every list. Each request shows them and
     * handled replies hide them, so the first reply to arrive hides them even while another
     * request is still running.
     */
    private AVLoadingIndicatorView loading;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private TextView dai_ti_huo_count;
    private TextView dai_shang_men_count;
    private TextView dai_wan_gong_count;
    private TextView dai_que_ren_count;
    private TextView dai_yu_yue_count;
    /**
     * The recyclerView and xRefreshView pair serves the 待完工 tab; the Gathering, DealSuccess,
     * DealClose and Refund pairs below serve the other four header tabs, while the three
     * snake_case pairs serve the top panels.
     */
    private RecyclerView recyclerView;
    private XRefreshView xRefreshView;
    private RecyclerView recyclerViewGathering;
    private XRefreshView xRefreshViewGathering;
    private RecyclerView recyclerViewDealSuccess;
    private XRefreshView xRefreshViewDealSuccess;
    private RecyclerView recyclerViewDealClose;
    private XRefreshView xRefreshViewDealClose;
    private RecyclerView recyclerViewRefund;
    private XRefreshView xRefreshViewRefund;
    /**
     * The five header tabs each have a label, an icon, a touch area and an underline, declared in
     * the same order: 待完工, 待确认, 交易成功, 交易关闭, 退款. showLine restyles all four groups together.
     */
    private TextView un_done_txt;
    private TextView un_gathering_txt;
    private TextView deal_success_txt;
    private TextView deal_close_txt;
    private TextView reimburse_txt;
    private ImageView un_done_img;
    private ImageView un_gathering_img;
    private ImageView deal_success_img;
    private ImageView deal_close_img;
    private ImageView reimburse_img;
    private RelativeLayout un_done_view;
    private RelativeLayout un_gathering_view;
    private RelativeLayout deal_success_view;
    private RelativeLayout deal_close_view;
    private RelativeLayout reimburse_view;
    private View un_done_line;
    private View un_gathering_line;
    private View deal_success_line;
    private View deal_close_line;
    private View reimburse_line;
    /**
     * Eight panels, three top ones and five tab modules; onClick shows one of them and hides the
     * other seven, so a new panel must be added to every case there.
     */
    private RelativeLayout await_subscribe_rel;
    private RelativeLayout pick_goods_rel;
    private RelativeLayout visit_rel;
    private RelativeLayout un_done_moudule;
    private RelativeLayout un_gathering_moudule;
    private RelativeLayout deal_success_moudule;
    private RelativeLayout deal_fail_moudule;
    private RelativeLayout refund_moudule;
    /**
     * Summary cells that register clicks in initLogic; their onClick cases only switch panel
     * visibility.
     */
    private RelativeLayout dai_success_rel;
    private RelativeLayout dai_close_rel;
    private RelativeLayout dai_tui_kuan_rel;
    private RelativeLayout dai_wan_gong_rel;
    private RelativeLayout dai_shang_men_rel;
    private RelativeLayout dai_ti_huo_rel;
    private RelativeLayout dai_que_ren_rel;
    private RelativeLayout dai_yu_yue_rel;
    private RelativeLayout search_rel;
    private View loading_view;
    private XRefreshView xrefreshview_await_subscribe;
    private XRefreshView xrefreshview_pick_goods;
    private XRefreshView xrefreshview_visit;
    /**
     * Page counts parsed from each reply's total field and compared with the matching counter to
     * end load-more: total_page for 待完工, and the _await_subscribe, _pick_goods and _visit fields
     * for the top panels. The other tabs use the counts declared further down.
     */
    private int total_page;
    private int total_page_await_subscribe;
    private int total_page_pick_goods;
    private int total_page_visit;
    private LinearLayoutManager layoutManager_await_subscribe;
    private SubscribeAdapter adapter_await_subscribe;
    /**
     * Page counters, one per list, holding the page most recently requested. Refresh resets one to
     * 1 and load-more raises it before its request goes out; the handler reads it when the reply
     * arrives, replacing the rows on 1 and appending above 1. A refresh or load-more started in
     * between therefore changes how an earlier reply is treated.
     */
    private int mLoadCount_await_subscribe = 1;
    private int mLoadCount_pick_goods = 1;
    private int mLoadCount_visit = 1;
    private int mLoadCount = 1;
    private int mLoadCountGathering = 1;
    private int mLoadCountDealSuccess = 1;
    private int mLoadCountDealClose = 1;
    private int mLoadCountRefund = 1;
    private LinearLayoutManager layoutManager_pick_goods;
    private PickUpGoodsAdapter adapter_pick_goods;
    private LinearLayoutManager layoutManager_visit;
    private VisitAdapter adapter_visit;
    private LinearLayoutManager layoutManager;
    private MultiItemAdapter adapter;
    private LinearLayoutManager layoutManagerGathering;
    private GatheringAdapter adapterGathering;
    private LinearLayoutManager layoutManagerDealSuccess;
    private DealSuccessAdapter adapterDealSuccess;
    private LinearLayoutManager layoutManagerDealClose;
    private DealCloseAdapter adapterDealClose;
    private LinearLayoutManager layoutManagerRefund;
    private RefundAdapter adapterRefund;
    private TextView examine_all_orders_txt;

    @Override
    public void setContentLayout() {
        // Inflates the layout that every findViewById in initView relies on.
        setContentView(R.layout.fragment_order);
        context = OrderFragment.this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Read before any view exists; dealLogicAfterInitView calls type.equals on it, so every
        // launcher must pass this extra.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        // Binds every widget field. The setup methods that follow dereference these without null
        // checks, so each id must exist in R.layout.fragment_order.
        my_task = (ImageView) findViewById(R.id.my_task);
        back = (ImageView) findViewById(R.id.back);
        order_center_title = (TextView) findViewById(R.id.order_center_title);
        recycler_visit = (RecyclerView) findViewById(R.id.recycler_visit);
        xrefreshview_visit = (XRefreshView) findViewById(R.id.xrefreshview_visit);
        recycler_pick_goods = (RecyclerView) findViewById(R.id.recycler_pick_goods);
        xrefreshview_pick_goods = (XRefreshView) findViewById(R.id.xrefreshview_pick_goods);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        xrefreshview_await_subscribe = (XRefreshView) findViewById(R.id.xrefreshview_await_subscribe);
        recycler_await_subscribe = (RecyclerView) findViewById(R.id.recycler_await_subscribe);
        await_subscribe_rel = (RelativeLayout) findViewById(R.id.await_subscribe_rel);
        pick_goods_rel = (RelativeLayout) findViewById(R.id.pick_goods_rel);
        visit_rel = (RelativeLayout) findViewById(R.id.visit_rel);
        pick_goods_rel = (RelativeLayout) findViewById(R.id.pick_goods_rel);
        visit_rel = (RelativeLayout) findViewById(R.id.visit_rel);
        dai_yu_yue_rel = (RelativeLayout) findViewById(R.id.dai_yu_yue_rel);
        dai_yu_yue_count = (TextView) findViewById(R.id.dai_yu_yue_count);
        dai_ti_huo_rel = (RelativeLayout) findViewById(R.id.dai_ti_huo_rel);
        dai_ti_huo_count = (TextView) findViewById(R.id.dai_ti_huo_count);
        dai_shang_men_rel = (RelativeLayout) findViewById(R.id.dai_shang_men_rel);
        dai_shang_men_count = (TextView) findViewById(R.id.dai_shang_men_count);
        dai_wan_gong_rel = (RelativeLayout) findViewById(R.id.dai_wan_gong_rel);
        dai_wan_gong_count = (TextView) findViewById(R.id.dai_wan_gong_count);
        dai_que_ren_rel = (RelativeLayout) findViewById(R.id.dai_que_ren_rel);
        dai_que_ren_count = (TextView) findViewById(R.id.dai_que_ren_count);
        dai_success_rel = (RelativeLayout) findViewById(R.id.dai_success_rel);
        dai_close_rel = (RelativeLayout) findViewById(R.id.dai_close_rel);
        dai_tui_kuan_rel = (RelativeLayout) findViewById(R.id.dai_tui_kuan_rel);
        un_done_txt = (TextView) findViewById(R.id.un_done_txt);
        un_gathering_txt = (TextView) findViewById(R.id.un_gathering_txt);
        deal_success_txt = (TextView) findViewById(R.id.deal_success_txt);
        deal_close_txt = (TextView) findViewById(R.id.deal_close_txt);
        reimburse_txt = (TextView) findViewById(R.id.reimburse_txt);
        un_done_img = (ImageView) findViewById(R.id.un_done_img);
        un_gathering_img = (ImageView) findViewById(R.id.un_gathering_img);
        deal_success_img = (ImageView) findViewById(R.id.deal_success_img);
        deal_close_img = (ImageView) findViewById(R.id.deal_close_img);
        reimburse_img = (ImageView) findViewById(R.id.reimburse_img);
        un_done_view = (RelativeLayout) findViewById(R.id.un_done_view);
        un_gathering_view = (RelativeLayout) findViewById(R.id.un_gathering_view);
        deal_success_view = (RelativeLayout) findViewById(R.id.deal_success_view);
        deal_close_view = (RelativeLayout) findViewById(R.id.deal_close_view);
        reimburse_view = (RelativeLayout) findViewById(R.id.reimburse_view);
        un_done_line = findViewById(R.id.un_done_line);
        un_gathering_line = findViewById(R.id.un_gathering_line);
        deal_success_line = findViewById(R.id.deal_success_line);
        deal_close_line = findViewById(R.id.deal_close_line);
        reimburse_line = findViewById(R.id.reimburse_line);
        un_done_moudule = (RelativeLayout) findViewById(R.id.un_done_moudule);
        un_gathering_moudule = (RelativeLayout) findViewById(R.id.un_gathering_moudule);
        deal_success_moudule = (RelativeLayout) findViewById(R.id.deal_success_moudule);
        deal_fail_moudule = (RelativeLayout) findViewById(R.id.deal_fail_moudule);
        refund_moudule = (RelativeLayout) findViewById(R.id.refund_moudule);
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_test_rv);
//gathering
        xRefreshViewGathering = (XRefreshView) findViewById(R.id.xrefreshviewGathering);
        recyclerViewGathering = (RecyclerView) findViewById(R.id.recycler_view_test_rvGathering);
//        DealSuccess
        xRefreshViewDealSuccess = (XRefreshView) findViewById(R.id.xrefreshviewDealSuccess);
        recyclerViewDealSuccess = (RecyclerView) findViewById(R.id.recycler_view_test_rvDealSuccess);
//        DealClose
        xRefreshViewDealClose = (XRefreshView) findViewById(R.id.xrefreshviewDealCloese);
        recyclerViewDealClose = (RecyclerView) findViewById(R.id.recycler_view_test_rvDealClose);
//        Refund
        xRefreshViewRefund = (XRefreshView) findViewById(R.id.xrefreshviewRefund);
        recyclerViewRefund = (RecyclerView) findViewById(R.id.recycler_view_test_rvRefund);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        loading_view = findViewById(R.id.loading_view);
        examine_all_orders_txt = (TextView) findViewById(R.id.examine_all_orders_txt);
        search_rel = (RelativeLayout) findViewById(R.id.search_rel);
    }

    @Override
    public void dealLogicAfterInitView() {
        // setStatusBar and setBottomView are inherited and receive the placeholder views bound in
        // initView, together with this activity.
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // Click listeners go on first; the eight init methods then build every adapter and refresh
        // view, so any reply the handler later receives finds its adapter ready. The initial
        // request below must stay after them.
        initLogic();
        initAwaitSubscribe();
        initPickGoods();
        initVisit();
        initUnDone();
        initUnGathering();
        initUnDealSuccess();
        initUnDealClose();
        initUnRefund();
        // The header always starts with the 待完工 tab styled as selected, whichever type opened the
        // screen.
        showLine(true, false, false, false, false);
        // Marks the launch list as loaded so opening its tab later through showList does not fetch
        // page 1 again. Example: type "4" puts "4" in the set, so tapping 待确认 sends nothing, while
        // tapping 交易成功 still requests page 1 of "5".
        loadedTypes.add(type);
        // Only the matching branch sets a panel visible and a title; the other seven panels keep
        // the visibility the layout gives them.
        if (type.equals("7")) {
            requestOrderDataByStatus(mLoadCount_await_subscribe, "7");
            await_subscribe_rel.setVisibility(View.VISIBLE);
            order_center_title.setText("待预约");
        }
        if (type.equals("8")) {
            // mLoadCount_pick_goods is still 1 here, so this and the later branches all request
            // page 1; each list's own counter is also still 1, so the handler treats the reply as
            // a fresh first page.
            requestOrderDataByStatus(mLoadCount_pick_goods, "8");
            pick_goods_rel.setVisibility(View.VISIBLE);
            order_center_title.setText("待提货");
        }
        if (type.equals("9")) {
            requestOrderDataByStatus(mLoadCount_pick_goods, "9");
            visit_rel.setVisibility(View.VISIBLE);
            order_center_title.setText("待上门");
        }
        if (type.equals("3,6")) {
            // "3,6" is sent as one status string; the handler reads its reply against mLoadCount,
            // the 待完工 counter.
            requestOrderDataByStatus(mLoadCount_pick_goods, "3,6");
            un_done_moudule.setVisibility(View.VISIBLE);
            order_center_title.setText("待完工");
        }
        if (type.equals("4")) {
            requestOrderDataByStatus(mLoadCount_pick_goods, "4");
            un_gathering_moudule.setVisibility(View.VISIBLE);
            order_center_title.setText("待确认");
        }
        if (type.equals("5")) {
            requestOrderDataByStatus(mLoadCount_pick_goods, "5");
            deal_success_moudule.setVisibility(View.VISIBLE);
            order_center_title.setText("交易成功");
        }
        if (type.equals("-1")) {
            requestOrderDataByStatus(mLoadCount_pick_goods, "-1");
            deal_fail_moudule.setVisibility(View.VISIBLE);
            order_center_title.setText("交易关闭");
        }
        if (type.equals("refund")) {
            // Refunds go through requestOrderDataRefund, which takes no status and uses its own
            // endpoint.
            requestOrderDataRefund(mLoadCount_pick_goods);
            refund_moudule.setVisibility(View.VISIBLE);
            order_center_title.setText("退款");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initLogic() {
        // Every view registered here routes to this activity's onClick, which switches on the view
        // id; each of these views has a case there.
        back.setOnClickListener(this);
        un_done_view.setOnClickListener(this);
        un_gathering_view.setOnClickListener(this);
        deal_success_view.setOnClickListener(this);
        deal_close_view.setOnClickListener(this);
        reimburse_view.setOnClickListener(this);
        examine_all_orders_txt.setOnClickListener(this);
        search_rel.setOnClickListener(this);
        dai_yu_yue_rel.setOnClickListener(this);
        dai_ti_huo_rel.setOnClickListener(this);
        dai_shang_men_rel.setOnClickListener(this);
        dai_wan_gong_rel.setOnClickListener(this);
        dai_que_ren_rel.setOnClickListener(this);
        dai_success_rel.setOnClickListener(this);
        dai_close_rel.setOnClickListener(this);
        dai_tui_kuan_rel.setOnClickListener(this);
        my_task.setOnClickListener(this);
    }

    /**
     * 待上门
     */
    private void initVisit() {
        //构造一个自定义调用footer的适配器
        adapter_visit = new VisitAdapter(orderVisitDataDataList, context);
        //设置适配器
        recycler_visit.setAdapter(adapter_visit);
        //设置自定义的footer view
        adapter_visit.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recycler_visit.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManager_visit = new LinearLayoutManager(context);
        // Each list gets its own LinearLayoutManager, since a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        recycler_visit.setLayoutManager(layoutManager_visit);

        // Pinned time, pull-up loading and horizontal moves are set identically for all eight
        // lists; changing one list's refresh behaviour means changing its own init method.
        xrefreshview_visit.setPinnedTime(1000);
        //允许上拉加载更多
        xrefreshview_visit.setPullLoadEnable(true);
        xrefreshview_visit.setMoveForHorizontal(true);
        // Each addItemDecoration call adds another decoration, so this setup must run once per
        // list or the 8 spacing would stack.
        recycler_visit.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapter_visit.setOnItemClickListener(new VisitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position comes from the adapter and indexes totalOrderVisitDataDataList, which
                // the 692 case fills in the same order as the adapter rows, page by page. The two
                // must change together, or a tap opens a different order than the row shows.
                LoggerOrder.d(TAG, "删除 待完成 orders_sn=" + totalOrderVisitDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                intent.putExtra("orders_sn", totalOrderVisitDataDataList.get(position).getOrders_sn());
                // The status alias goes out as "orders_type" only when present, so the detail
                // screen may receive "orders_sn" alone.
                if (totalOrderVisitDataDataList.get(position).getOrders_status().getAlias() != null) {
                    intent.putExtra("orders_type", totalOrderVisitDataDataList.get(position).getOrders_status().getAlias());
                }
                intent.setClass(context, OrderCenterDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xrefreshview_visit.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // new Handler() is built on the main thread inside the listener, so the Runnable
                // posted 500 ms later runs there and may touch the refresh view and the spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xrefreshview_visit.stopRefresh();
                        // Reset before the request so the 692 case sees 1 and replaces the rows
                        // instead of appending them.
                        mLoadCount_visit = 1;
                        requestOrderDataByStatus(mLoadCount_visit, "9");

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                // Waits 1000 ms, then moves on a page. The counter is raised before the request,
                // so the reply is read as page 2, 3 and so on and appended to the end.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCount_visit++;
                        requestOrderDataByStatus(mLoadCount_visit, "9");
                    }
                }, 1000);
            }
        });
        // Hands the still-empty page list to the adapter; real rows arrive only through the
        // handler.
        requestVisit();
    }

    /**
     * 待提货
     */
    private void initPickGoods() {
        //构造一个自定义调用footer的适配器
        adapter_pick_goods = new PickUpGoodsAdapter(orderPickGoodsDataDataList, context);
        //设置适配器
        recycler_pick_goods.setAdapter(adapter_pick_goods);
        //设置自定义的footer view
        adapter_pick_goods.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recycler_pick_goods.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManager_pick_goods = new LinearLayoutManager(context);
        recycler_pick_goods.setLayoutManager(layoutManager_pick_goods);

        xrefreshview_pick_goods.setPinnedTime(1000);
        //允许上拉加载更多
        xrefreshview_pick_goods.setPullLoadEnable(true);
        xrefreshview_pick_goods.setMoveForHorizontal(true);
        // Same setup as the 待上门 list; this one is served by status "8", counter
        // mLoadCount_pick_goods and handler case 691.
        recycler_pick_goods.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapter_pick_goods.setOnItemClickListener(new PickUpGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes totalOrderPickGoodsDataDataList, which the 691 case keeps in
                // step with the adapter rows.
                LoggerOrder.d(TAG, "删除 待完成 orders_sn=" + totalOrderPickGoodsDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                intent.putExtra("orders_sn", totalOrderPickGoodsDataDataList.get(position).getOrders_sn());
                if (totalOrderPickGoodsDataDataList.get(position).getOrders_status().getAlias() != null) {
                    intent.putExtra("orders_type", totalOrderPickGoodsDataDataList.get(position).getOrders_status().getAlias());
                }
                intent.setClass(context, OrderCenterDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xrefreshview_pick_goods.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xrefreshview_pick_goods.stopRefresh();
                        // Reset to 1 so the 691 case clears and replaces the 待提货 rows.
                        mLoadCount_pick_goods = 1;
                        requestOrderDataByStatus(mLoadCount_pick_goods, "8");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCount_pick_goods++;
                        // Load-more asks for the next "8" page; the 691 case appends it and stops
                        // the footer once the counter reaches total_page_pick_goods.
                        requestOrderDataByStatus(mLoadCount_pick_goods, "8");
                    }
                }, 1000);
            }
        });
        // Starts the adapter on the empty 待提货 page list.
        requestPickGoods();
    }

    /**
     * 待预约
     */
    private void initAwaitSubscribe() {
        //构造一个自定义调用footer的适配器
        adapter_await_subscribe = new SubscribeAdapter(orderAwaitSubscribeDataDataList, context);
        //设置适配器
        recycler_await_subscribe.setAdapter(adapter_await_subscribe);
        //设置自定义的footer view
        adapter_await_subscribe.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recycler_await_subscribe.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManager_await_subscribe = new LinearLayoutManager(context);
        recycler_await_subscribe.setLayoutManager(layoutManager_await_subscribe);

        xrefreshview_await_subscribe.setPinnedTime(1000);
        //允许上拉加载更多
        xrefreshview_await_subscribe.setPullLoadEnable(true);
        xrefreshview_await_subscribe.setMoveForHorizontal(true);
        // Same setup as the 待上门 list; status "7", counter mLoadCount_await_subscribe and handler
        // case 690.
        recycler_await_subscribe.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapter_await_subscribe.setOnItemClickListener(new SubscribeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes totalOrderAwaitSubscribeDataDataList, kept in step with the
                // adapter by the 690 case.
                LoggerOrder.d(TAG, "删除 待完成 orders_sn=" + totalOrderAwaitSubscribeDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                intent.putExtra("orders_sn", totalOrderAwaitSubscribeDataDataList.get(position).getOrders_sn());
                if (totalOrderAwaitSubscribeDataDataList.get(position).getOrders_status().getAlias() != null) {
                    intent.putExtra("orders_type", totalOrderAwaitSubscribeDataDataList.get(position).getOrders_status().getAlias());
                }
                intent.setClass(context, OrderCenterDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xrefreshview_await_subscribe.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xrefreshview_await_subscribe.stopRefresh();
                        // Reset to 1 so the 690 case treats the reply as a fresh first page.
                        mLoadCount_await_subscribe = 1;
                        requestOrderDataByStatus(mLoadCount_await_subscribe, "7");

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCount_await_subscribe++;
                        // Next "7" page; the 690 case compares the raised counter with
                        // total_page_await_subscribe.
                        requestOrderDataByStatus(mLoadCount_await_subscribe, "7");
                    }
                }, 1000);
            }
        });
        // Starts the adapter on the empty 待预约 page list.
        requestAwaitSubscribeData();
    }

    /**
     * 待完工
     */
    private void initUnDone() {
        //构造一个自定义调用footer的适配器
        adapter = new MultiItemAdapter(orderDataDataList, context);
        //设置适配器
        recyclerView.setAdapter(adapter);
        //设置自定义的footer view
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recyclerView.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(1000);
        //允许上拉加载更多
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        // The 待完工 list: status "3,6", counter mLoadCount and handler case 609.
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapter.setOnItemClickListener(new MultiItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes totalOrderDataDataList, kept in step with the adapter by the
                // 609 case.
                LoggerOrder.d(TAG, "删除 待完成 orders_sn=" + totalOrderDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                intent.putExtra("orders_sn", totalOrderDataDataList.get(position).getOrders_sn());
                if (totalOrderDataDataList.get(position).getOrders_status().getAlias() != null) {
                    intent.putExtra("orders_type", totalOrderDataDataList.get(position).getOrders_status().getAlias());
                }
                intent.setClass(context, OrderCenterDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xRefreshView.stopRefresh();
                        // Reset to 1; in the 609 case this also enables the check that can mark a
                        // single-page list complete.
                        mLoadCount = 1;
                        requestOrderDataByStatus(mLoadCount, "3,6");

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCount++;
                        // Next "3,6" page; the 609 case marks loading complete once mLoadCount
                        // reaches total_page.
                        requestOrderDataByStatus(mLoadCount, "3,6");
                    }
                }, 1000);
            }
        });
        // Starts the adapter on the empty 待完工 page list.
        requestData();
    }

    /**
     * 待确认
     */
    private void initUnGathering() {
        //构造一个自定义调用footer的适配器
        adapterGathering = new GatheringAdapter(orderGatheringDataDataList, context);
        //设置适配器
        recyclerViewGathering.setAdapter(adapterGathering);
        //设置自定义的footer view
        adapterGathering.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recyclerViewGathering.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManagerGathering = new LinearLayoutManager(context);
        recyclerViewGathering.setLayoutManager(layoutManagerGathering);

        xRefreshViewGathering.setPinnedTime(1000);
        //允许上拉加载更多
        xRefreshViewGathering.setPullLoadEnable(true);
        xRefreshViewGathering.setMoveForHorizontal(true);
        // The 待确认 list: status "4", counter mLoadCountGathering and handler case 610.
        recyclerViewGathering.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapterGathering.setOnItemClickListener(new GatheringAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes totalOrderGatheringDataDataList, kept in step by the 610 case.
                LoggerOrder.d(TAG, "删除 待收款 orders_sn=" + totalOrderGatheringDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                intent.putExtra("orders_sn", totalOrderGatheringDataDataList.get(position).getOrders_sn());
                if (totalOrderGatheringDataDataList.get(position).getOrders_status().getAlias() != null) {
                    intent.putExtra("orders_type", totalOrderGatheringDataDataList.get(position).getOrders_status().getAlias());
                }
                intent.setClass(context, OrderCenterDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xRefreshViewGathering.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xRefreshViewGathering.stopRefresh();
                        // Reset to 1 so the 610 case replaces the 待确认 rows.
                        mLoadCountGathering = 1;
                        requestOrderDataByStatus(mLoadCountGathering, "4");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCountGathering++;
                        // Next "4" page, compared in the 610 case with gathering_total_page.
                        requestOrderDataByStatus(mLoadCountGathering, "4");
                    }
                }, 1000);
            }
        });
        // Starts the adapter on the empty 待确认 page list.
        requestDataGathering();
    }

    /**
     * 交易成功
     */
    private void initUnDealSuccess() {
        //构造一个自定义调用footer的适配器
        adapterDealSuccess = new DealSuccessAdapter(orderSuccessDataDataList, context);
        //设置适配器
        recyclerViewDealSuccess.setAdapter(adapterDealSuccess);
        //设置自定义的footer view
        adapterDealSuccess.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recyclerViewDealSuccess.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManagerDealSuccess = new LinearLayoutManager(context);
        recyclerViewDealSuccess.setLayoutManager(layoutManagerDealSuccess);

        xRefreshViewDealSuccess.setPinnedTime(1000);
        //允许上拉加载更多
        xRefreshViewDealSuccess.setPullLoadEnable(true);
        xRefreshViewDealSuccess.setMoveForHorizontal(true);
        // The 交易成功 list: status "5", counter mLoadCountDealSuccess and handler case 611.
        recyclerViewDealSuccess.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapterDealSuccess.setOnItemClickListener(new DealSuccessAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes totalOrderSuccessDataDataList, kept in step by the 611 case.
                LoggerOrder.d(TAG, "删除 交易成功 orders_sn=" + totalOrderSuccessDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                intent.putExtra("orders_sn", totalOrderSuccessDataDataList.get(position).getOrders_sn());
                if (totalOrderSuccessDataDataList.get(position).getOrders_status().getAlias() != null) {
                    intent.putExtra("orders_type", totalOrderSuccessDataDataList.get(position).getOrders_status().getAlias());
                }
                intent.setClass(context, OrderCenterDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xRefreshViewDealSuccess.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xRefreshViewDealSuccess.stopRefresh();
                        // Reset to 1 so the 611 case replaces the 交易成功 rows.
                        mLoadCountDealSuccess = 1;
                        requestOrderDataByStatus(mLoadCountDealSuccess, "5");

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCountDealSuccess++;
                        // Next "5" page, compared in the 611 case with success_total_page.
                        requestOrderDataByStatus(mLoadCountDealSuccess, "5");
                    }
                }, 1000);
            }
        });
        requestDataDealSuccess();
    }

    /**
     * 交易关闭
     */
    private void initUnDealClose() {
        //构造一个自定义调用footer的适配器
        adapterDealClose = new DealCloseAdapter(orderCloseDataDataList, context);
        //设置适配器
        recyclerViewDealClose.setAdapter(adapterDealClose);
        //设置自定义的footer view
        adapterDealClose.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recyclerViewDealClose.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManagerDealClose = new LinearLayoutManager(context);
        recyclerViewDealClose.setLayoutManager(layoutManagerDealClose);

        xRefreshViewDealClose.setPinnedTime(1000);
        //允许上拉加载更多
        xRefreshViewDealClose.setPullLoadEnable(true);
        xRefreshViewDealClose.setMoveForHorizontal(true);
        // The 交易关闭 list: status "-1", counter mLoadCountDealClose and handler case 612.
        recyclerViewDealClose.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapterDealClose.setOnItemClickListener(new DealCloseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                LoggerOrder.d(TAG, "删除 交易关闭 orders_sn=" + totalOrderCloseDataDataList.get(position).getGood_orders());
                Intent intent = new Intent();
                // Like the other lists, the detail screen is keyed by getOrders_sn of the row in
                // totalOrderCloseDataDataList.
                intent.putExtra("orders_sn", totalOrderCloseDataDataList.get(position).getOrders_sn());
                if (totalOrderCloseDataDataList.get(position).getOrders_status().getAlias() != null) {
                    intent.putExtra("orders_type", totalOrderCloseDataDataList.get(position).getOrders_status().getAlias());
                }
                intent.setClass(context, OrderCenterDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xRefreshViewDealClose.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xRefreshViewDealClose.stopRefresh();
                        // Reset to 1 so the 612 case replaces the 交易关闭 rows.
                        mLoadCountDealClose = 1;
                        requestOrderDataByStatus(mLoadCountDealClose, "-1");


                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCountDealClose++;
                        // Next "-1" page, compared in the 612 case with close_total_page.
                        requestOrderDataByStatus(mLoadCountDealClose, "-1");
                    }
                }, 1000);
            }
        });

        requestDataDealClose();
    }

    /**
     * 退款
     */
    private void initUnRefund() {
        //构造一个自定义调用footer的适配器
        adapterRefund = new RefundAdapter(orderRefundDataDataList, context);
        //设置适配器
        recyclerViewRefund.setAdapter(adapterRefund);
        //设置自定义的footer view
        adapterRefund.setCustomLoadMoreView(new XRefreshViewFooter(context));
        //根据Recyclerview的规则，通过设置这个值可以让Recyclerview做一些优化
        recyclerViewRefund.setHasFixedSize(true);
        //使用LinearLayoutManager
        layoutManagerRefund = new LinearLayoutManager(context);
        recyclerViewRefund.setLayoutManager(layoutManagerRefund);

        xRefreshViewRefund.setPinnedTime(1000);
        //允许上拉加载更多
        xRefreshViewRefund.setPullLoadEnable(true);
        xRefreshViewRefund.setMoveForHorizontal(true);
        // The 退款 list: no status, counter mLoadCountRefund and handler case 613.
        recyclerViewRefund.addItemDecoration(new SpacesItemDecoration(8));
//        添加点击事件
        adapterRefund.setOnItemClickListener(new RefundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
//                对应退款详情

                LoggerOrder.d(TAG, "删除 退款 orders_sn=" + totalOrderRefundDataDataList.get(position).getOrders_sn());
                Intent intent = new Intent();
                // Refund rows open RefundDetailActivity keyed by "refund_sn" rather than the order
                // detail screen; position indexes totalOrderRefundDataDataList, kept in step by
                // the 613 case.
                intent.putExtra("refund_sn", totalOrderRefundDataDataList.get(position).getRefund_sn());
                intent.setClass(context, RefundDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置刷新监听
        xRefreshViewRefund.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新完成
                        xRefreshViewRefund.stopRefresh();
                        // Reset to 1 so the 613 case replaces the refund rows.
                        mLoadCountRefund = 1;
                        requestOrderDataRefund(mLoadCountRefund);


                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一页
                        mLoadCountRefund++;
                        // Next refund page, compared in the 613 case with refund_total_page.
                        requestOrderDataRefund(mLoadCountRefund);
                    }
                }, 1000);
            }
        });

        // Starts the adapter on the empty refund page list.
        requestDataRefund();
    }

    public void requestVisit() {

        // Sends no request; it points the 待上门 adapter at the current page list, empty at setup and
        // the fresh first page when the 692 case calls it.
        adapter_visit.setData(orderVisitDataDataList);

    }

    public void requestPickGoods() {

        // Points the 待提货 adapter at the current page list; called at setup and by the 691 case on
        // a first page.
        adapter_pick_goods.setData(orderPickGoodsDataDataList);

    }

    public void requestAwaitSubscribeData() {

        // Points the 待预约 adapter at the current page list; called at setup and by the 690 case on
        // a first page.
        adapter_await_subscribe.setData(orderAwaitSubscribeDataDataList);

    }

    /**
     * 待完工
     */
    public void requestData() {

        // Points the 待完工 adapter at the current page list; called at setup and by the 609 case on
        // a first page.
        adapter.setData(orderDataDataList);

    }

    /**
     * 待确认
     */
    public void requestDataGathering() {

        // Points the 待确认 adapter at the current page list; called at setup and by the 610 case on
        // a first page.
        adapterGathering.setData(orderGatheringDataDataList);

    }

    /**
     * 交易成功
     */
    public void requestDataDealSuccess() {

        // Points the 交易成功 adapter at the current page list; called at setup and by the 611 case on
        // a first page.
        adapterDealSuccess.setData(orderSuccessDataDataList);

    }

    /**
     * 交易关闭
     */
    public void requestDataDealClose() {

        // Points the 交易关闭 adapter at the current page list; called at setup and by the 612 case on
        // a first page.
        adapterDealClose.setData(orderCloseDataDataList);

    }

    /**
     * 退款
     */
    public void requestDataRefund() {

        // Points the refund adapter at the current page list; called at setup and by the 613 case
        // on a first page.
        adapterRefund.setData(orderRefundDataDataList);

    }

    /**
     * Routes every click registered in initLogic by view id: back closes the screen, three views
     * open other activities, the five header tabs restyle the header and show one module, and the
     * summary cells switch which of the eight panels is visible.
     */
    @Override
    public void onClick(View v) {
        // The Intent is only used by the navigation cases. The tab cases switch which panel is
        // visible; a header tab also loads its list the first time it is shown.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.examine_all_orders_txt:
                intent.setClass(context, AllOrdersActivity.class);
                startActivity(intent);
                break;
            // Each header tab shows its own list only, hiding the three top panels (待预约, 待提货,
            // 待上门) too.
            case R.id.un_done_view:
                // showList runs before the visibility changes; it fetches only the first time
                // "3,6" is opened, and its rows reach the panel when the handler answers.
                showList("3,6");
                showLine(true, false, false, false, false);
                un_done_moudule.setVisibility(View.VISIBLE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                break;
            case R.id.search_rel:
                intent.setClass(context, SearchActivity.class);
                startActivity(intent);
                break;
            // Uses OrderFragment.this where the other cases use context; both are this activity.
            case R.id.my_task:
                intent.setClass(OrderFragment.this, MyTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.un_gathering_view:
                // Fetches "4" on first opening, then selects the second header tab.
                showList("4");
                showLine(false, true, false, false, false);
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.VISIBLE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.deal_success_view:
                // Fetches "5" on first opening, then selects the third header tab.
                showList("5");
                showLine(false, false, true, false, false);
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.VISIBLE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.deal_close_view:
                // Fetches "-1" on first opening, then selects the fourth header tab.
                showList("-1");
                showLine(false, false, false, true, false);
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.VISIBLE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.reimburse_view:
                // The "refund" key makes showList call the refund endpoint instead of sending a
                // status.
                showList("refund");
                showLine(false, false, false, false, true);
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.VISIBLE);
                break;
            // The summary cells show one panel and hide the rest, but call neither showList nor
            // showLine: the header underline stays where it was, and a list not loaded yet shows
            // no rows until something else loads it; for the three top panels that is only their
            // own refresh or load-more.
            case R.id.dai_yu_yue_rel:
                await_subscribe_rel.setVisibility(View.VISIBLE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.dai_ti_huo_rel:
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.VISIBLE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.dai_shang_men_rel:
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.VISIBLE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.dai_wan_gong_rel:
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.VISIBLE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.dai_que_ren_rel:
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.VISIBLE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.dai_success_rel:
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.VISIBLE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.dai_close_rel:
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.VISIBLE);
                refund_moudule.setVisibility(View.GONE);
                break;
            case R.id.dai_tui_kuan_rel:
                await_subscribe_rel.setVisibility(View.GONE);
                pick_goods_rel.setVisibility(View.GONE);
                visit_rel.setVisibility(View.GONE);
                un_done_moudule.setVisibility(View.GONE);
                un_gathering_moudule.setVisibility(View.GONE);
                deal_success_moudule.setVisibility(View.GONE);
                deal_fail_moudule.setVisibility(View.GONE);
                refund_moudule.setVisibility(View.VISIBLE);
                break;
            // Ids with no case here are ignored.
            default:
                break;
        }
    }

    /**
     * Loads the first page of a tab's list the first time the tab is shown; later loads come from
     * its pull-to-refresh and load-more.
     */
    private void showList(String status) {
        // Set.add returns false for a key already present, so page 1 is requested at most once per
        // key. "refund" goes to the refund endpoint and every other key is sent as a status; the
        // list's counter is still at its starting 1, so the handler replaces the rows.
        if (loadedTypes.add(status)) {
            if (status.equals("refund")) {
                requestOrderDataRefund(1);
            } else {
                requestOrderDataByStatus(1, status);
            }
        }
    }

    /**
     * Restyles the header: each true flag shows its tab's underline, swaps in its highlighted icon
     * and colours its label with status_bar_color, resetting the other four tabs. Each block
     * rewrites all five tabs, so with several true flags the last true one wins and with none
     * nothing changes; every caller passes exactly one true.
     */
    private void showLine(boolean un_done_flag, boolean un_gathering_flag,
                          boolean deal_success_flag, boolean deal_close_flag,
                          boolean reimburse_flag) {

        if (un_done_flag) {
            // Unselected underlines use INVISIBLE rather than GONE, so they keep their layout
            // space while hidden.
            un_done_line.setVisibility(View.VISIBLE);
            un_gathering_line.setVisibility(View.INVISIBLE);
            deal_success_line.setVisibility(View.INVISIBLE);
            deal_close_line.setVisibility(View.INVISIBLE);
            reimburse_line.setVisibility(View.INVISIBLE);

            // Glide loads drawable resources with a cross-fade; the highlighted icons are done,
            // gathering, deal_success_y, deal_close_n and reimburse_check, the rest are the plain
            // icons.
            Glide.with(context).load(R.drawable.done).crossFade().into(un_done_img);
            Glide.with(context).load(R.drawable.un_gathering).crossFade().into(un_gathering_img);
            Glide.with(context).load(R.drawable.deal_success).crossFade().into(deal_success_img);
            Glide.with(context).load(R.drawable.deal_close).crossFade().into(deal_close_img);
            Glide.with(context).load(R.drawable.reimburse).crossFade().into(reimburse_img);

            un_done_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
            un_gathering_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_success_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_close_txt.setTextColor(getResources().getColor(R.color.black_color));
            reimburse_txt.setTextColor(getResources().getColor(R.color.black_color));
        }
        // Second flag: 待确认 selected, with the gathering icon.
        if (un_gathering_flag) {
            un_done_line.setVisibility(View.INVISIBLE);
            un_gathering_line.setVisibility(View.VISIBLE);
            deal_success_line.setVisibility(View.INVISIBLE);
            deal_close_line.setVisibility(View.INVISIBLE);
            reimburse_line.setVisibility(View.INVISIBLE);

            Glide.with(context).load(R.drawable.un_done).crossFade().into(un_done_img);
            Glide.with(context).load(R.drawable.gathering).crossFade().into(un_gathering_img);
            Glide.with(context).load(R.drawable.deal_success).crossFade().into(deal_success_img);
            Glide.with(context).load(R.drawable.deal_close).crossFade().into(deal_close_img);
            Glide.with(context).load(R.drawable.reimburse).crossFade().into(reimburse_img);

            un_done_txt.setTextColor(getResources().getColor(R.color.black_color));
            un_gathering_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
            deal_success_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_close_txt.setTextColor(getResources().getColor(R.color.black_color));
            reimburse_txt.setTextColor(getResources().getColor(R.color.black_color));
        }
        // Third flag: 交易成功 selected, with deal_success_y.
        if (deal_success_flag) {
            un_done_line.setVisibility(View.INVISIBLE);
            un_gathering_line.setVisibility(View.INVISIBLE);
            deal_success_line.setVisibility(View.VISIBLE);
            deal_close_line.setVisibility(View.INVISIBLE);
            reimburse_line.setVisibility(View.INVISIBLE);

            Glide.with(context).load(R.drawable.un_done).crossFade().into(un_done_img);
            Glide.with(context).load(R.drawable.un_gathering).crossFade().into(un_gathering_img);
            Glide.with(context).load(R.drawable.deal_success_y).crossFade().into(deal_success_img);
            Glide.with(context).load(R.drawable.deal_close).crossFade().into(deal_close_img);
            Glide.with(context).load(R.drawable.reimburse).crossFade().into(reimburse_img);

            un_done_txt.setTextColor(getResources().getColor(R.color.black_color));
            un_gathering_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_success_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
            deal_close_txt.setTextColor(getResources().getColor(R.color.black_color));
            reimburse_txt.setTextColor(getResources().getColor(R.color.black_color));
        }
        // Fourth flag: 交易关闭 selected, with deal_close_n.
        if (deal_close_flag) {
            un_done_line.setVisibility(View.INVISIBLE);
            un_gathering_line.setVisibility(View.INVISIBLE);
            deal_success_line.setVisibility(View.INVISIBLE);
            deal_close_line.setVisibility(View.VISIBLE);
            reimburse_line.setVisibility(View.INVISIBLE);

            Glide.with(context).load(R.drawable.un_done).crossFade().into(un_done_img);
            Glide.with(context).load(R.drawable.un_gathering).crossFade().into(un_gathering_img);
            Glide.with(context).load(R.drawable.deal_success).crossFade().into(deal_success_img);
            Glide.with(context).load(R.drawable.deal_close_n).crossFade().into(deal_close_img);
            Glide.with(context).load(R.drawable.reimburse).crossFade().into(reimburse_img);

            un_done_txt.setTextColor(getResources().getColor(R.color.black_color));
            un_gathering_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_success_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_close_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
            reimburse_txt.setTextColor(getResources().getColor(R.color.black_color));
        }
        // Fifth flag: 退款 selected, with reimburse_check.
        if (reimburse_flag) {
            un_done_line.setVisibility(View.INVISIBLE);
            un_gathering_line.setVisibility(View.INVISIBLE);
            deal_success_line.setVisibility(View.INVISIBLE);
            deal_close_line.setVisibility(View.INVISIBLE);
            reimburse_line.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.un_done).crossFade().into(un_done_img);
            Glide.with(context).load(R.drawable.un_gathering).crossFade().into(un_gathering_img);
            Glide.with(context).load(R.drawable.deal_success).crossFade().into(deal_success_img);
            Glide.with(context).load(R.drawable.deal_close).crossFade().into(deal_close_img);
            Glide.with(context).load(R.drawable.reimburse_check).crossFade().into(reimburse_img);

            un_done_txt.setTextColor(getResources().getColor(R.color.black_color));
            un_gathering_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_success_txt.setTextColor(getResources().getColor(R.color.black_color));
            deal_close_txt.setTextColor(getResources().getColor(R.color.black_color));
            reimburse_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    /**
     * For each list the first field holds only the latest page as received and is replaced, not
     * cleared, on each reply; the total field accumulates every page in adapter order for click
     * lookups. Page rows reach an adapter only through the requestX methods on page 1 and insert
     * calls on later pages.
     */
    private List<OrderDataData> orderDataDataList = new ArrayList<>();
    private List<OrderDataData> totalOrderDataDataList = new ArrayList<>();
    private List<OrderDataData> orderGatheringDataDataList = new ArrayList<>();
    private List<OrderDataData> totalOrderGatheringDataDataList = new ArrayList<>();
    private List<OrderDataData> orderSuccessDataDataList = new ArrayList<>();
    private List<OrderDataData> totalOrderSuccessDataDataList = new ArrayList<>();
    private List<OrderDataData> orderCloseDataDataList = new ArrayList<>();
    private List<OrderDataData> totalOrderCloseDataDataList = new ArrayList<>();
    private List<OrderDataData> orderAwaitSubscribeDataDataList = new ArrayList<>();
    private List<OrderDataData> totalOrderAwaitSubscribeDataDataList = new ArrayList<>();
    private List<OrderDataData> orderPickGoodsDataDataList = new ArrayList<>();
    private List<OrderDataData> totalOrderPickGoodsDataDataList = new ArrayList<>();
    private List<OrderDataData> orderVisitDataDataList = new ArrayList<>();
    private List<OrderDataData> totalOrderVisitDataDataList = new ArrayList<>();
    private List<OrderRefundDataData> orderRefundDataDataList = new ArrayList<>();
    private List<OrderRefundDataData> totalOrderRefundDataDataList = new ArrayList<>();
    /**
     * Status keys, in the same strings as type, whose first page has been requested; filled at
     * launch and by showList, never emptied.
     */
    private java.util.Set<String> loadedTypes = new java.util.HashSet<>();
    /**
     * Page counts for 交易关闭, 待确认, 交易成功 and 退款, set by cases 612, 610, 611 and 613.
     */
    private int close_total_page;
    private int gathering_total_page;
    private int success_total_page;
    private int refund_total_page;

    /**
     * Created as a field while the activity is constructed on the main thread, so the no-argument
     * Handler binds to the main looper and handleMessage may update views. Cases: 609 待完工, 610
     * 待确认, 611 交易成功, 612 交易关闭, 613 退款, 690 待预约, 691 待提货, 692 待上门; any other what code does
     * nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // 待完工
                case 609:

                    // The cast expects an Order for this code; a null object returns at once and
                    // leaves the spinner showing.
                    Order order = (Order) message.obj;
                    if (order == null) {
                        return;
                    }
                    // A reply without a data block skips everything below, the spinner included.
                    if (order.getData() != null) {
                        if (order.getData().getTotal() != null) {
                            if (order.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            // total is parsed as a page count, so it must be a decimal integer
                            // string. Example: "3" means load-more stops after page 3; "0" also
                            // raises the 暂无数据 toast.
                            total_page = Integer.parseInt(order.getData().getTotal());
                        }
                        // This reply's rows replace the page field; a missing row list becomes
                        // empty, so the loops below run zero times.
                        orderDataDataList = order.getData().getData();
                        if (orderDataDataList == null) orderDataDataList = new ArrayList<>();
                        // First page (launch, first tab opening or refresh): empty the running
                        // list and hand this page to the adapter. This must precede the loop
                        // below, or the new rows would be cleared along with the old.
                        if (mLoadCount == 1) {
                            totalOrderDataDataList.clear();
                            requestData();
                        }
                        // Append this page to the running list in reply order, matching the
                        // adapter rows that the click listener indexes.
                        for (int i = 0; i < orderDataDataList.size(); i++) {
                            totalOrderDataDataList.add(orderDataDataList.get(i));
                        }
                        if (mLoadCount > 1) {
                            if (orderDataDataList != null) {
                                for (int i = 0; i < orderDataDataList.size(); i++) {
                                    // Later pages go to the end of the adapter one row at a time,
                                    // each inserted at the current row count.
                                    adapter.insert(orderDataDataList.get(i), adapter.getAdapterItemCount());
                                }
                                // Example with total "3": the reply to page 2 calls stopLoadMore
                                // so the footer can fetch again, and the reply to page 3 marks
                                // loading complete.
                                if (mLoadCount == total_page) {
                                    xRefreshView.setLoadComplete(true);
                                } else {
                                    xRefreshView.stopLoadMore();
                                }
                            }
                        }
                        // Runs for page 1 as well, unlike the other cases: with total "1" the
                        // first reply already completes loading and hides the footer. A total of
                        // "0" never equals a counter that starts at 1, so such a list is not
                        // marked complete.
                        if (mLoadCount == total_page) {
                            xRefreshView.setLoadComplete(true);
                            xRefreshView.setHideFooterWhenComplete(true);
                        }
                        // Hides the shared spinner and cover once the rows are in place.
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
                // 待确认
                case 610:

                    // Same flow as 609 for the 待确认 list, with mLoadCountGathering and
                    // gathering_total_page.
                    Order order_gathering = (Order) message.obj;
                    if (order_gathering == null) {
                        return;
                    }
                    if (order_gathering.getData() != null) {
                        if (order_gathering.getData().getTotal() != null) {
                            if (order_gathering.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            // Used only when mLoadCountGathering is above 1; there is no
                            // first-page completion check here, so after a one-page reply the
                            // footer stays enabled and a pull-up asks for page 2.
                            gathering_total_page = Integer.parseInt(order_gathering.getData().getTotal());
                        }
                        orderGatheringDataDataList = order_gathering.getData().getData();
                        if (orderGatheringDataDataList == null) orderGatheringDataDataList = new ArrayList<>();
                        // First page: clear the running 待确认 list and hand the new page to its
                        // adapter before appending.
                        if (mLoadCountGathering == 1) {
                            totalOrderGatheringDataDataList.clear();
                            requestDataGathering();
                        }
                        for (int i = 0; i < orderGatheringDataDataList.size(); i++) {
                            totalOrderGatheringDataDataList.add(orderGatheringDataDataList.get(i));
                        }
                        if (mLoadCountGathering > 1) {
                            if (orderGatheringDataDataList != null) {
                                for (int i = 0; i < orderGatheringDataDataList.size(); i++) {
                                    adapterGathering.insert(orderGatheringDataDataList.get(i), adapterGathering.getAdapterItemCount());
                                }
                                // Example with total "2": the reply to page 2 marks the 待确认 list
                                // complete.
                                if (mLoadCountGathering == gathering_total_page) {
                                    xRefreshViewGathering.setLoadComplete(true);
                                } else {
                                    xRefreshViewGathering.stopLoadMore();
                                }
                            }
                        }
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
                // 交易成功
                case 611:
                    // Same flow for 交易成功, keyed by mLoadCountDealSuccess and success_total_page.
                    Order order_success = (Order) message.obj;
                    if (order_success == null) {
                        return;
                    }
                    if (order_success.getData() != null) {
                        if (order_success.getData().getTotal() != null) {
                            if (order_success.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            success_total_page = Integer.parseInt(order_success.getData().getTotal());
                        }
                        orderSuccessDataDataList = order_success.getData().getData();
                        if (orderSuccessDataDataList == null) orderSuccessDataDataList = new ArrayList<>();

                        // First page: clear the running 交易成功 list and hand the new page to its
                        // adapter before appending.
                        if (mLoadCountDealSuccess == 1) {
                            totalOrderSuccessDataDataList.clear();
                            requestDataDealSuccess();
                        }
                        for (int i = 0; i < orderSuccessDataDataList.size(); i++) {
                            totalOrderSuccessDataDataList.add(orderSuccessDataDataList.get(i));
                        }
                        if (mLoadCountDealSuccess > 1) {
                            if (orderSuccessDataDataList != null) {
                                for (int i = 0; i < orderSuccessDataDataList.size(); i++) {
                                    adapterDealSuccess.insert(orderSuccessDataDataList.get(i), adapterDealSuccess.getAdapterItemCount());
                                }
                                // The page counter reaching success_total_page ends load-more for
                                // this list.
                                if (mLoadCountDealSuccess == success_total_page) {
                                    xRefreshViewDealSuccess.setLoadComplete(true);
                                } else {
                                    xRefreshViewDealSuccess.stopLoadMore();
                                }
                            }
                        }
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
                // 交易关闭
                case 612:
                    // Same flow for 交易关闭, keyed by mLoadCountDealClose and close_total_page.
                    Order order_close = (Order) message.obj;
                    if (order_close == null) {
                        return;
                    }
                    if (order_close.getData() != null) {
                        // Here the row handling sits inside the total check: a reply with data but
                        // no total leaves the list untouched and only hides the spinner.
                        if (order_close.getData().getTotal() != null) {
                            if (order_close.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            close_total_page = Integer.parseInt(order_close.getData().getTotal());
                            orderCloseDataDataList = order_close.getData().getData();
                            if (orderCloseDataDataList == null) orderCloseDataDataList = new ArrayList<>();
                            // First page: clear the running 交易关闭 list and hand the new page to its
                            // adapter before appending.
                            if (mLoadCountDealClose == 1) {
                                totalOrderCloseDataDataList.clear();
                                requestDataDealClose();
                            }
                            for (int i = 0; i < orderCloseDataDataList.size(); i++) {
                                totalOrderCloseDataDataList.add(orderCloseDataDataList.get(i));
                            }
                            if (mLoadCountDealClose > 1) {
                                if (orderCloseDataDataList != null) {
                                    for (int i = 0; i < orderCloseDataDataList.size(); i++) {
                                        adapterDealClose.insert(orderCloseDataDataList.get(i), adapterDealClose.getAdapterItemCount());
                                    }
                                    // The page counter reaching close_total_page ends load-more
                                    // for this list.
                                    if (mLoadCountDealClose == close_total_page) {
                                        xRefreshViewDealClose.setLoadComplete(true);
                                    } else {
                                        xRefreshViewDealClose.stopLoadMore();
                                    }
                                }
                            }
                        }
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
                // 退款
                case 613:
                    // Refund replies carry an OrderRefund instead of an Order.
                    OrderRefund orderRefund = (OrderRefund) message.obj;
                    if (orderRefund == null) {
                        // Unlike the Order cases, a null reply still hides the spinner before
                        // returning.
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                        return;
                    }
                    if (orderRefund.getData() != null) {
                        if (orderRefund.getData().getTotal() != null) {
                            if (orderRefund.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            // Parsed the same way as the Order totals and compared with
                            // mLoadCountRefund.
                            refund_total_page = Integer.parseInt(orderRefund.getData().getTotal());
                        }
                        orderRefundDataDataList = orderRefund.getData().getData();
                        if (orderRefundDataDataList == null) orderRefundDataDataList = new ArrayList<>();
                        // First page: clear the running refund list and hand the new page to its
                        // adapter before appending.
                        if (mLoadCountRefund == 1) {
                            totalOrderRefundDataDataList.clear();
                            requestDataRefund();
                        }
                        for (int i = 0; i < orderRefundDataDataList.size(); i++) {
                            totalOrderRefundDataDataList.add(orderRefundDataDataList.get(i));
                        }
                        if (mLoadCountRefund > 1) {
                            if (orderRefundDataDataList != null) {
                                for (int i = 0; i < orderRefundDataDataList.size(); i++) {
                                    adapterRefund.insert(orderRefundDataDataList.get(i), adapterRefund.getAdapterItemCount());
                                }
                                if (mLoadCountRefund == refund_total_page) {
                                    xRefreshViewRefund.setLoadComplete(true);
                                } else {
                                    xRefreshViewRefund.stopLoadMore();
                                }
                            }
                        }
                    }
                    // Outside the data check, so the spinner hides even when the reply has no data
                    // block.
                    loading.smoothToHide();
                    loading_view.setVisibility(View.GONE);
                    break;

                // 待预约
                case 690:

                    // Same flow for 待预约, keyed by mLoadCount_await_subscribe and
                    // total_page_await_subscribe.
                    Order orderObj = (Order) message.obj;
                    if (orderObj == null) {
                        return;
                    }
                    if (orderObj.getData() != null) {
                        if (orderObj.getData().getTotal() != null) {
                            if (orderObj.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            total_page_await_subscribe = Integer.parseInt(orderObj.getData().getTotal());
                        }
                        orderAwaitSubscribeDataDataList = orderObj.getData().getData();
                        if (orderAwaitSubscribeDataDataList == null) orderAwaitSubscribeDataDataList = new ArrayList<>();

                        // First page: clear the running 待预约 list and hand the new page to its
                        // adapter before appending.
                        if (mLoadCount_await_subscribe == 1) {
                            totalOrderAwaitSubscribeDataDataList.clear();
                            requestAwaitSubscribeData();
                        }
                        for (int i = 0; i < orderAwaitSubscribeDataDataList.size(); i++) {
                            totalOrderAwaitSubscribeDataDataList.add(orderAwaitSubscribeDataDataList.get(i));
                        }
                        if (mLoadCount_await_subscribe > 1) {
                            if (orderAwaitSubscribeDataDataList != null) {
                                for (int i = 0; i < orderAwaitSubscribeDataDataList.size(); i++) {
                                    adapter_await_subscribe.insert(orderAwaitSubscribeDataDataList.get(i), adapter_await_subscribe.getAdapterItemCount());
                                }
                                if (mLoadCount_await_subscribe == total_page_await_subscribe) {
                                    xrefreshview_await_subscribe.setLoadComplete(true);
                                } else {
                                    xrefreshview_await_subscribe.stopLoadMore();
                                }
                            }
                        }
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;

                // 待提货
                case 691:

                    // Same flow for 待提货, keyed by mLoadCount_pick_goods and total_page_pick_goods;
                    // the launch request for "8" uses the same counter.
                    Order orderObj_SUBSCRIBED = (Order) message.obj;
                    if (orderObj_SUBSCRIBED == null) {
                        return;
                    }
                    if (orderObj_SUBSCRIBED.getData() != null) {
                        if (orderObj_SUBSCRIBED.getData().getTotal() != null) {
                            if (orderObj_SUBSCRIBED.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            total_page_pick_goods = Integer.parseInt(orderObj_SUBSCRIBED.getData().getTotal());
                        }
                        orderPickGoodsDataDataList = orderObj_SUBSCRIBED.getData().getData();
                        if (orderPickGoodsDataDataList == null) orderPickGoodsDataDataList = new ArrayList<>();

                        // First page: clear the running 待提货 list and hand the new page to its
                        // adapter before appending.
                        if (mLoadCount_pick_goods == 1) {
                            totalOrderPickGoodsDataDataList.clear();
                            requestPickGoods();
                        }
                        for (int i = 0; i < orderPickGoodsDataDataList.size(); i++) {
                            totalOrderPickGoodsDataDataList.add(orderPickGoodsDataDataList.get(i));
                        }
                        if (mLoadCount_pick_goods > 1) {
                            if (orderPickGoodsDataDataList != null) {
                                for (int i = 0; i < orderPickGoodsDataDataList.size(); i++) {
                                    adapter_pick_goods.insert(orderPickGoodsDataDataList.get(i), adapter_pick_goods.getAdapterItemCount());
                                }
                                if (mLoadCount_pick_goods == total_page_pick_goods) {
                                    xrefreshview_pick_goods.setLoadComplete(true);
                                } else {
                                    xrefreshview_pick_goods.stopLoadMore();
                                }
                            }
                        }
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
                // 待上门
                case 692:

                    // Same flow for 待上门, keyed by mLoadCount_visit and total_page_visit.
                    Order orderObj_VISITED = (Order) message.obj;
                    if (orderObj_VISITED == null) {
                        return;
                    }
                    if (orderObj_VISITED.getData() != null) {
                        if (orderObj_VISITED.getData().getTotal() != null) {
                            if (orderObj_VISITED.getData().getTotal().equals("0")) {
                                CustomToast.showToast(context, "暂无数据");
                            }
                            total_page_visit = Integer.parseInt(orderObj_VISITED.getData().getTotal());
                        }
                        orderVisitDataDataList = orderObj_VISITED.getData().getData();
                        if (orderVisitDataDataList == null) orderVisitDataDataList = new ArrayList<>();

                        // First page: clear the running 待上门 list and hand the new page to its
                        // adapter before appending.
                        if (mLoadCount_visit == 1) {
                            totalOrderVisitDataDataList.clear();
                            requestVisit();
                        }
                        for (int i = 0; i < orderVisitDataDataList.size(); i++) {
                            totalOrderVisitDataDataList.add(orderVisitDataDataList.get(i));
                        }
                        if (mLoadCount_visit > 1) {
                            if (orderVisitDataDataList != null) {
                                for (int i = 0; i < orderVisitDataDataList.size(); i++) {
                                    adapter_visit.insert(orderVisitDataDataList.get(i), adapter_visit.getAdapterItemCount());
                                }
                                if (mLoadCount_visit == total_page_visit) {
                                    xrefreshview_visit.setLoadComplete(true);
                                } else {
                                    xrefreshview_visit.stopLoadMore();
                                }
                            }
                        }
                        loading.smoothToHide();
                        loading_view.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };


    /**
     * Starts a fetch of one page of one status. The spinner and cover are shown on the calling
     * thread before the worker starts; the worker only calls OkHttpUtil with the handler, whose
     * cases above consume the results. The page goes out as a decimal string, so 2 becomes "2".
     */
    private void requestOrderDataByStatus(final int pager, final String status) {

//        "3,6"	待完工
//        "4"	待确认
//        "5"	交易成功
//        "-1"	交易关闭
//        "7"	待预约
//        "8"	待提货
//        "9"	待上门
        loading.smoothToShow();
        loading_view.setVisibility(View.VISIBLE);
        // Each call starts its own Thread, keeping the HTTP work off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getUser_2() is read on the worker thread, and its login token goes with every
                // request.
                OkHttpUtil.getInstance().requestOrderData("https://api.orders.example/api/artisan/orders/byStatus/version/1.0", handler, getUser_2().getLogin_token(), status, "" + pager);
            }
        }).start();
    }

    /**
     * Same pattern as requestOrderDataByStatus but for refunds, which send only the token and the
     * page number.
     */
    private void requestOrderDataRefund(final int pager) {

        loading.smoothToShow();
        loading_view.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The refund reply is handled by case 613, which reads it against
                // mLoadCountRefund.
                OkHttpUtil.getInstance().requestOrderRefundData("https://api.orders.example/api/artisan/refund/byStatus/version/1.0", handler, getUser_2().getLogin_token(), "" + pager);
            }
        }).start();
    }
}
