/*
 * Shows the invite list page by page, with XRefreshView handling pull-to-refresh and load-more
 * around a RecyclerView fed by RobBusinessItemAdapter. robBusiness shows the loading overlay and
 * runs the request on a background thread, passing the login token from getUser_2() and handler,
 * so the reply returns as a message with what 633 and a RobBusiness in obj. mLoadCount is the
 * shared page counter: refresh resets it to 1, load-more increments it, and the handler reads it
 * to decide whether to replace or append rows and when paging is complete.
 */
package activity.rob_business;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bean.rob_business.RobBusiness;
import bean.rob_business.RobBusinessDataMyInviteData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

public class RobBusinessListActivity extends BaseActivity{

    private LinearLayout status_bar, virtual_keyboard_view;
    private ImageView back;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;

    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    private RobBusinessItemAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Page count parsed from the response's total, compared with mLoadCount to detect the last
     * page.
     */
    private int total_page;
    private int mLoadCount = 1;

    private Context context;
    /**
     * Latest received page. It starts empty so the adapter has a list before the first response
     * arrives.
     */
    private List<RobBusinessDataMyInviteData> orderDataDataList = new ArrayList<RobBusinessDataMyInviteData>();
    /**
     * Every row received since the last page-one response, which clears it.
     */
    private List<RobBusinessDataMyInviteData> totalOrderDataDataList = new ArrayList<RobBusinessDataMyInviteData>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_rob_business_list);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        
    }

    @Override
    public void initView() {
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        back = (ImageView) findViewById(R.id.back);

        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);

        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_test_rv);

    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        // The adapter must exist before the first request, because the handler calls adapter
        // methods when the reply arrives.
        initUnDone();
        robBusiness(mLoadCount);
        back.setOnClickListener(this);
    }

    /**
     * 初始化邀请列表
     */
    private void initUnDone() {
        adapter = new RobBusinessItemAdapter(orderDataDataList, context);
        recyclerView.setAdapter(adapter);
//获取更多底部
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));

        recyclerView.setHasFixedSize(true);
//垂直显示
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        adapter.setOnItemClickListener(new RobBusinessItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 500 ms the pull indicator stops and loading restarts from page
                        // one, so the handler replaces the list instead of appending.
                        xRefreshView.stopRefresh();
                        mLoadCount = 1;
                        robBusiness(mLoadCount);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter advances before the request, for example from 1 to 2, so the
                        // handler treats the reply as an appended page.
                        mLoadCount++;
                        robBusiness(mLoadCount);
                    }
                }, 1000);
            }
        });

        requestData();
    }

    /**
     * 将当前数据设置给列表
     */
    public void requestData() {
        // setData keeps the reference, so the adapter shows whatever list orderDataDataList points
        // to at this moment.
        adapter.setData(orderDataDataList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            default:
        }
    }

    /**
     * 请求指定页的邀请列表
     */
    private void robBusiness(int page) {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The page number is sent as a string, so page 2 becomes "2".
                OkHttpUtil.getInstance().robBusinessPage("https://www.repairapp.example/api/artisan/invite/inviteFrom/version/1.0", handler, getUser_2().getLogin_token(), page + "");
            }
        }).start();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 633:
                    RobBusiness obj = (RobBusiness) msg.obj;
                    if (obj == null) {
                        return;
                    }
                    if(obj.getData()!=null&&obj.getData().getMy_invite()!=null){
                        if (obj.getData().getMy_invite().getTotal() != null) {
                            // A total of "3" gives total_page 3. A missing total keeps the
                            // previous value.
                            total_page = Integer.parseInt(obj.getData().getMy_invite().getTotal());
                        }
                        orderDataDataList = obj.getData().getMy_invite().getData();
                        // A null page becomes an empty list, so the loops below run zero times.
                        if (orderDataDataList == null) orderDataDataList = new ArrayList<RobBusinessDataMyInviteData>();

                            if (mLoadCount == 1) {
                                totalOrderDataDataList.clear();
                                // On page one the adapter is pointed at the received list object
                                // itself, so later pages added with adapter.insert grow that same
                                // list.
                                requestData();
                            }
                            // Copies the received page into the accumulated list.
                            for (int i = 0; i < orderDataDataList.size(); i++) {
                                totalOrderDataDataList.add(orderDataDataList.get(i));
                            }
                            if (mLoadCount > 1) {
                                if(orderDataDataList!=null){
                                    for (int i = 0; i < orderDataDataList.size(); i++) {
                                        // Inserting at getAdapterItemCount appends, so with 10
                                        // rows shown the new rows land at positions 10 and 11.
                                        adapter.insert(orderDataDataList.get(i), adapter.getAdapterItemCount());
                                    }
                                    // With total_page 3, page 2 only ends the footer's loading
                                    // state, while page 3 marks loading complete.
                                    if (mLoadCount == total_page) {
                                        xRefreshView.setLoadComplete(true);
                                    } else {
                                        xRefreshView.stopLoadMore();
                                    }
                                }
                            }

                            // This check runs for every page, so a single-page result (total 1) on
                            // page one also marks loading complete and hides the footer.
                            if (mLoadCount == total_page) {
                                xRefreshView.setLoadComplete(true);
                                xRefreshView.setHideFooterWhenComplete(true);
                            }

                            loading.hide();
                            loading_view.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
}
