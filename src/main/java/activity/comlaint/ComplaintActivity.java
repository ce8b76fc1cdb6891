/*
 * Shows a paged list of complaint records in a pull-to-refresh RecyclerView and opens a detail
 * screen for a tapped row. After the views are bound, dealLogicAfterInitView sets up the adapter
 * and the refresh listeners, then requests page 1. Each request runs on a background thread
 * through OkHttpUtil, and the handler acts on replies whose what is 671. Depending on mLoadCount,
 * the handler either resets or appends to both totalOrderDataDataList and the adapter. The refresh
 * callbacks and the handler share mLoadCount, so a reply is treated as whatever page the counter
 * shows when that reply arrives.
 */
package activity.comlaint;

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

import bean.complaint.Complaint;
import bean.complaint.ComplaintDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

public class ComplaintActivity extends BaseActivity {
    private Context context;
    private XRefreshView xRefreshView;
    private ComplaintAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    // 加载更多
    private int mLoadCount = 1;
    /**
     * Holds only the most recent page; the handler replaces it with each reply.
     */
    private List<ComplaintDataData> orderDataDataList=new ArrayList<>();
    /**
     * Accumulates every loaded row in display order; item clicks index into it, so it must stay
     * aligned with the adapter rows.
     */
    private List<ComplaintDataData> totalOrderDataDataList=new ArrayList<>();
    /**
     * Parsed from the reply's total field and compared with mLoadCount to decide when load-more is
     * finished.
     */
    private int total_page;
    /** 正在加载layout */
    private RelativeLayout loading_view;
    /** 是否正在加载 */
    private AVLoadingIndicatorView loading;
    private LinearLayout status_bar;
    /**  虚拟按键布局  */
    private LinearLayout virtual_keyboard_view;
    /** 返回*/
    private ImageView back;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_complaint);
        // Kept for the adapter, layout manager, footer and setBottomView, which all need a
        // Context.
        context=this;
    }
    @Override
    public void initView() {
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_test_rv);
        // 00 正在加载控件
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView)findViewById(R.id.back);
    }

    @Override
    public void dealLogicBeforeInitView() {


    }
    @Override
    public void dealLogicAfterInitView() {
        // Must run before the first request, because the handler calls into adapter and
        // xRefreshView and would fail if they were still null.
        initUnDone();
        requestComplaintRecord(mLoadCount);
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        back.setOnClickListener(this);
    }

    private void initUnDone() {

        	// The adapter starts bound to the empty page list; requestData later rebinds it when
        	// page 1 arrives.
        	adapter= new ComplaintAdapter(orderDataDataList,context);
            recyclerView.setAdapter(adapter);
            adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
            recyclerView.setHasFixedSize(true);
            layoutManager=new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
        // 设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        // 设置条目点击监听
        adapter.setOnItemClickListener(new ComplaintAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                // The position maps to totalOrderDataDataList, which matches the adapter because
                // page 1 resets both and later pages append to both.
                intent.putExtra("orders_sn",totalOrderDataDataList.get(position).getOrders_sn());
                intent.setClass(ComplaintActivity.this,ComplaintDetailActivity.class);
                startActivity(intent);
            }
        });
        // 设置了，页面刷新和加载更多的监听器
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // 延迟后重新请求第一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the pull header before re-requesting page 1;
                        // requestComplaintRecord shows the loading overlay instead.
                        xRefreshView.stopRefresh();
                        mLoadCount = 1;
                        requestComplaintRecord(mLoadCount);
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                // 延迟后请求下一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter advances before the reply arrives; a null or data-less reply
                        // does not roll it back, so the next load-more asks for the page after.
                        mLoadCount++;
                        requestComplaintRecord(mLoadCount);
                    }
                }, 1000);
            }
        });
        // 绑定当前数据
        requestData();

    }
    public void requestData(){
        // Called at page 1 after the handler has replaced orderDataDataList, so the adapter shows
        // the fresh first page.
        adapter.setData(orderDataDataList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.back){
            finish();
        }

    }

    private void requestComplaintRecord(final int page) {
        // 开始加载
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The page is sent as a string, for example 2 becomes "2"; the token comes from
                // the logged-in user.
                OkHttpUtil.getInstance().requestComplaintRecord("https://www.service.example/api/artisan/complaint/query/version/1.0", handler, getUser_2().getLogin_token(),page+"");
            }
        }).start();

    }
    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 投诉记录请求结果
            if (msg.what == 671) {
                Complaint complaint = (Complaint) msg.obj;
                // A null reply counts as a failed request: the overlay closes and the load-more
                // footer stops, leaving the lists unchanged.
                if (complaint == null) {
                    closeload(loading_view, loading);
                    xRefreshView.stopLoadMore();
                    return;
                }
                if (complaint.getData() != null) {
                    if (complaint.getData().getTotal() != null) {
                        // A non-numeric total makes parseInt throw; a missing total keeps the
                        // previous value.
                        total_page = Integer.parseInt(complaint.getData().getTotal());
                    }

                    orderDataDataList = complaint.getData().getData();
                    if (orderDataDataList == null) {
                        orderDataDataList = new ArrayList<>();
                    }
                    // Page 1 clears the accumulated rows and rebinds the adapter, while later
                    // pages are inserted one by one below.
                    if (mLoadCount == 1) {
                        totalOrderDataDataList.clear();
                        requestData();
                    }

                    for (int i = 0; i < orderDataDataList.size(); i++) {
                        totalOrderDataDataList.add(orderDataDataList.get(i));
                    }

                    if (mLoadCount > 1) {
                        if (orderDataDataList != null) {
                            for (int i = 0; i < orderDataDataList.size(); i++) {
                                // Inserting at getAdapterItemCount appends each row after the
                                // current last item.
                                adapter.insert(orderDataDataList.get(i), adapter.getAdapterItemCount());
                            }
                            // For example, with total_page 3 the reply for page 3 marks loading
                            // complete, and pages 2 and below just stop the footer.
                            if (mLoadCount == total_page) {
                                xRefreshView.setLoadComplete(true);
                            } else {

                                xRefreshView.stopLoadMore();
                            }
                        }
                    }
                    // This also covers page 1, so a single-page result (total_page 1) disables
                    // load-more at once and hides the footer.
                    if (mLoadCount == total_page) {
                        xRefreshView.setLoadComplete(true);
                        xRefreshView.setHideFooterWhenComplete(true);
                    }
                    // 关闭加载layout
                    closeload(loading_view, loading);

                } else {
                    // A reply without data closes the overlay and stops load-more without touching
                    // either list.
                    closeload(loading_view, loading);
                    xRefreshView.stopLoadMore();
                }
            }
        }
    };
}
