/*
 * Shows two paged, pull-to-refresh lists of red packets on one screen, a valid list and a disabled
 * list, and uses the title text as the flag for which one is showing. Each list has its own
 * adapter, page counter, last-page bound and pair of collections. Page requests run on new threads
 * through OkHttpUtil and return to the single handler, which dispatches on the message code. Page
 * 1 replaces the adapter's list and later pages are appended to it, while a parallel total list
 * keeps every loaded item so a tapped position can be mapped to a packet id. Opening a packet
 * shows a withdraw prompt and reloads the valid list from page 1.
 */
package activity.red_package;

import activity.mine_wallet.MineWalletActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.red_package.RedPackage;
import bean.red_package.RedPackageDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

/**
 * 红包列表
 */

public class MineRedPackageActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private Context context;
    private XRefreshView xRefreshView;
    private MineRedPackageAdapter adapter;
    //滚动加载下一页
    private int mLoadCount = 1;
    /**
     * Highest page number the server reports for the valid list; load-more stops once mLoadCount
     * reaches it. It stays 0 until the first response arrives, so an early load-more only stops
     * the footer.
     */
    private int last_page;
    private int total_page;
    //当前订单列表集合
    private List<RedPackageDataData> orderDataDataList=new ArrayList<>();
    //订单总集合
    private List<RedPackageDataData> totalOrderDataDataList=new ArrayList<>();
    private LinearLayoutManager layoutManager;
    //底部虚拟建控件
    private LinearLayout virtual_keyboard_view,
                        status_bar;
    private ImageView back;
    //关闭×
    private LinearLayout close_x;
    //立即提现
    private TextView go_to_price;
    //红包可提现弹窗
    private RelativeLayout go_to_wallet_rel;
    //加载
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    //无效红包
    private TextView disabled_red;
    //无效红包列表
    private RecyclerView recyclerView_disabled;
    /**
     * Wraps the disabled list; it is visible only while the title shows the disabled-list text,
     * and otherwise the valid list's xRefreshView is shown.
     */
    private XRefreshView xRefreshView_disabled;
    //红包列表、无效红包列表标题
    private TextView order_center_title;
    //滚动加载下一页
    private int mLoadCount_disabled = 1;
    /**
     * Same role as last_page, but for the disabled list, and filled only by responses with code
     * 678.
     */
    private int last_page_disabled;
    private int total_page_disabled;
    //当前无效红包列表集合
    private List<RedPackageDataData> disabledDataDataList=new ArrayList<>();
    //无效订单总集合
    private List<RedPackageDataData> totalDisabledDataDataList=new ArrayList<>();
    /**
     * Built anew on each tap of the disabled-packets button rather than at start-up; the code 678
     * path writes through it, and the click creates it before sending the request that leads to
     * that response.
     */
    private MineRedPackageAdapter adapter_disabled;
    private LinearLayoutManager layoutManager_disabled;
    /**
     * context is the activity itself and is passed to adapters, footers and toasts.
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_red_package);
        context=this;
    }

    /**
     * Only looks up views; no listeners or adapters are attached here.
     */
    @Override
    public void initView() {
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        //刷新控件
        xRefreshView=(XRefreshView)findViewById(R.id.xRefreshView);
        status_bar=(LinearLayout)findViewById(R.id.status_bar);
        virtual_keyboard_view=(LinearLayout)findViewById(R.id.virtual_keyboard_view);
        back=(ImageView)findViewById(R.id.back);
        close_x=(LinearLayout)findViewById(R.id.close_x);
        go_to_price=(TextView)findViewById(R.id.go_to_price);
        go_to_wallet_rel=(RelativeLayout)findViewById(R.id.go_to_wallet_rel);
        loading_view=(RelativeLayout)findViewById(R.id.loading_view);
        loading=(AVLoadingIndicatorView)findViewById(R.id.loading);
        //无效红包
        disabled_red=(TextView)findViewById(R.id.disabled_red);
        recyclerView_disabled=(RecyclerView)findViewById(R.id.recyclerView_disabled);
        xRefreshView_disabled=(XRefreshView)findViewById(R.id.xRefreshView_disabled);
        //红包列表、无效红包列表标题
        order_center_title=(TextView)findViewById(R.id.order_center_title);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    /**
     * The valid-list adapter is built before the page-1 request is sent, so the handler has an
     * adapter to fill. The disabled list is set up only on demand, from onClick.
     */
    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        initRedBagData();
        requestRedPackage(mLoadCount);
        order_center_title.setText("红包列表");
        back.setOnClickListener(this);
        close_x.setOnClickListener(this);
        go_to_price.setOnClickListener(this);
        disabled_red.setOnClickListener(this);
    }

    /*
    点击方法
     */
    @Override
    public void onClick(View view) {
        // One intent is built on every click, but only the go_to_price branch uses it.
        Intent intent=new Intent();
        switch (view.getId()){
            /*
            返回
             */
            case R.id.back:
                // The title text doubles as the mode flag: while it shows the disabled-list title,
                // the back icon returns to the valid list instead of closing the screen.
                if(order_center_title.getText().equals("无效红包列表")){
                    xRefreshView_disabled.setVisibility(View.GONE);
                    xRefreshView.setVisibility(View.VISIBLE);
                    order_center_title.setText("红包列表");
                }else{
                    finish();
                }
                break;
            /*
            关闭×
             */
            case R.id.close_x:
                go_to_wallet_rel.setVisibility(View.GONE);
                break;
            /*
            立即提现 - 跳转到钱包页面
             */
            case R.id.go_to_price:
                intent.setClass(MineRedPackageActivity.this,MineWalletActivity.class);
                startActivity(intent);
                break;
            /*
            无效红包
             */
            case R.id.disabled_red:
                // Hides its own button, rebuilds the disabled adapter and its listeners, and
                // resets to page 1, so each visit starts a fresh disabled list. The valid list's
                // state is left untouched.
                disabled_red.setVisibility(View.GONE);
                initNoRedBagData();
                mLoadCount_disabled=1;
                requestNoRedPackage(mLoadCount_disabled);
                order_center_title.setText("无效红包列表");
                xRefreshView_disabled.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * 重写返回键：无效红包列表时回到红包列表，否则关闭页面
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts only when the back key is released. In disabled-list mode it also re-shows the
        // disabled-packets button, and in both modes the event is then passed to super.onKeyDown.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
            if(order_center_title.getText().equals("无效红包列表")){
                disabled_red.setVisibility(View.VISIBLE);
                xRefreshView_disabled.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                order_center_title.setText("红包列表");
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /*
    init红包列表
     */
    private void initRedBagData() {
        // The adapter keeps the list object orderDataDataList points to right now. The handler
        // later reassigns that field and calls requestData to give the adapter the new page-1
        // list.
        adapter=new MineRedPackageAdapter(orderDataDataList,context);
        recyclerView.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);

        adapter.setOnItemClickListener(new MineRedPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up in totalOrderDataDataList, which holds every loaded
                // page in display order, not in orderDataDataList, which holds only the latest
                // page.
                pullDownRed(totalOrderDataDataList.get(position).getId());
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the header is released and the list reloads from page 1. The
                // response that arrives with mLoadCount 1 clears the totals and replaces the
                // adapter's list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        mLoadCount=1;
                        requestRedPackage(mLoadCount);

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, with last_page 3, two load-mores request pages 2 and 3. A
                        // third finds 3 < 3 false and only stops the footer.
                        if(mLoadCount < last_page) {
                            mLoadCount++;
                            requestRedPackage(mLoadCount);
                        }else{
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 1000);
            }
        });
        // Binds the current, possibly empty, list right away, so the view has a data set before
        // the first response arrives.
        requestData();
    }
    /*
    更新列表
     */
    public void requestData(){
        // No request is sent here: it only rebinds the adapter to the current page list and
        // redraws it.
        adapter.setData(orderDataDataList);
    }
    /*
    init无效红包列表
     */
    private void initNoRedBagData() {
        // A new adapter is built on every visit. It starts on whatever disabledDataDataList still
        // holds from the previous visit, until the page-1 response rebinds it.
        adapter_disabled=new MineRedPackageAdapter(disabledDataDataList,context);
        recyclerView_disabled.setAdapter(adapter_disabled);
        adapter_disabled.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_disabled.setHasFixedSize(true);
        layoutManager_disabled = new LinearLayoutManager(context);
        recyclerView_disabled.setLayoutManager(layoutManager_disabled);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView_disabled.setPinnedTime(1000);
        xRefreshView_disabled.setPullLoadEnable(true);
        xRefreshView_disabled.setMoveForHorizontal(true);

        adapter_disabled.setOnItemClickListener(new MineRedPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on disabled packets are only logged.
                LoggerOrder.d(TAG,"position="+position);
            }
        });
        xRefreshView_disabled.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView_disabled.stopRefresh();
                        mLoadCount_disabled=1;
                        requestNoRedPackage(mLoadCount_disabled);

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same paging bound as the valid list, checked against last_page_disabled
                        // and mLoadCount_disabled.
                        if(mLoadCount_disabled < last_page_disabled) {
                            mLoadCount_disabled++;
                            requestNoRedPackage(mLoadCount_disabled);
                        }else{
                            xRefreshView_disabled.stopLoadMore();
                        }
                    }
                }, 1000);
            }
        });
        requestNoRedData();
    }
    /*
    更新列表
     */
    public void requestNoRedData(){
        // Only rebinds the disabled adapter to the current disabled page list and redraws it.
        adapter_disabled.setData(disabledDataDataList);
    }
    /*
    网络请求 - 请求红包列表
     */
    private void requestRedPackage(final int currentPage) {
        //开始请求
        startload(loading_view,loading);
        // The request runs off the main thread, and OkHttpUtil hands its result to handler, where
        // the code 676 case parses it and closes the loading view. currentPage is final so the
        // anonymous Runnable can capture it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestRedPackage("https://www.service.example/api/artisan/redpacket/query/version/1.0",handler,getUser_2().getLogin_token(),currentPage);
            }
        }).start();
    }
    /*
    网络请求 - 请求无效红包列表
     */
    private void requestNoRedPackage(final int currentPage) {
        //开始请求
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same pattern as requestRedPackage, but the result arrives under code 678 and
                // fills the disabled list.
                OkHttpUtil.getInstance().requestNoRedPackage("https://www.service.example/api/artisan/redpacket/query_unless/version/1.0",handler,getUser_2().getLogin_token(),currentPage);
            }
        }).start();
    }
    /*
    网络请求 - 点击红包
     */
    private void pullDownRed(final String red_packet) {
        // No loading view is shown while a packet is opened; the outcome comes back under code 677
        // as a string.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().pullDownRed("https://www.service.example/api/artisan/redpacket/open/version/1.0",handler,getUser_2().getLogin_token(),red_packet);
            }
        }).start();
    }
    /**
     * Created with the activity's thread looper, so handleMessage runs on that thread and may
     * touch views. It serves both lists and the open action, switching on msg.what.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                /*
                错误信息
                 */
                case 299:
                    // Code 299 carries an ErrorMsg, and a toast appears only when the nested
                    // message text is present.
                    ErrorMsg errorMsg=(ErrorMsg)msg.obj;
                    if(errorMsg==null){
                        return;
                    }else{
                        if(errorMsg!=null&&errorMsg.getError()!=null&&errorMsg.getError().getError_message()!=null){
                            CustomToast.showToast(context,errorMsg.getError().getError_message());
                        }
                    }
                    break;
                /*
                红包列表
                 */
                case 676:
                    RedPackage redPackage=(RedPackage) msg.obj;
                    if(redPackage==null){
                        return;
                    }else{

                        if(redPackage!=null&&redPackage.getData()!=null){
                            //总页数
                            if(redPackage.getData().getLast_page()!=null) {
                                // last_page and total arrive as strings and are parsed to ints. A
                                // missing field keeps the previous value.
                                last_page=Integer.parseInt(redPackage.getData().getLast_page());
                            }
                            if(redPackage.getData().getTotal()!=null) {
                                total_page=Integer.parseInt(redPackage.getData().getTotal());
                            }
                            // The field now points at this page's items only, and a null page list
                            // is treated as an empty page.
                            orderDataDataList=redPackage.getData().getData();
                            if (orderDataDataList == null) orderDataDataList = new ArrayList<>();
                            //清空
                            if(mLoadCount==1) {
                                totalOrderDataDataList.clear();
                                requestData();
                            }
                            //添加
                            for (int j=0;j<orderDataDataList.size();j++) {
                                totalOrderDataDataList.add(orderDataDataList.get(j));
                            }
                            //如果不是第一页
                            if (mLoadCount > 1) {
                                if (orderDataDataList != null) {
                                    for (int i = 0; i < orderDataDataList.size(); i++) {
                                        adapter.insert(orderDataDataList.get(i),adapter.getAdapterItemCount());
                                    }
                                    if(mLoadCount==last_page){
                                        xRefreshView.setLoadComplete(true);
                                    }else{
                                        xRefreshView.stopLoadMore();
                                    }
                                }
                            }
                        }
                        // This check runs for any page loaded, so a single-page result (last_page
                        // 1) also marks loading complete and hides the footer.
                        if(mLoadCount==last_page){
                            xRefreshView.setLoadComplete(true);
                            xRefreshView.setHideFooterWhenComplete(true);
                        }
                        closeload(loading_view,loading);
                    }
                    break;
                /*
                点击红包
                 */
                case 677:
                    String pull_down=(String)msg.obj;
                    if (pull_down!=null){
                        // On success the withdraw prompt appears and the valid list restarts from
                        // page 1. requestData rebinds the adapter to the current orderDataDataList
                        // at once, before the new page-1 response replaces it.
                        if(pull_down.equals("succeed")){
                            go_to_wallet_rel.setVisibility(View.VISIBLE);
                            mLoadCount=1;
                            requestRedPackage(mLoadCount);
                            requestData();
                        }else{
                            go_to_wallet_rel.setVisibility(View.GONE);
                        }
                    }
                    break;
                /*
                无效红包列表
                 */
                case 678:
                    // Mirrors code 676 for the disabled list, except that completion is set only
                    // inside the later-page branch and the footer is never hidden.
                    RedPackage disabledRedPackage=(RedPackage) msg.obj;
                    if(disabledRedPackage==null){
                        return;
                    }else{
                        if(disabledRedPackage!=null&&disabledRedPackage.getData()!=null){
                            //总页数
                            if(disabledRedPackage.getData().getLast_page()!=null) {
                                last_page_disabled=Integer.parseInt(disabledRedPackage.getData().getLast_page());
                            }
                            if(disabledRedPackage.getData().getTotal()!=null) {
                                total_page_disabled=Integer.parseInt(disabledRedPackage.getData().getTotal());
                            }
                            disabledDataDataList=disabledRedPackage.getData().getData();
                            if (disabledDataDataList == null) disabledDataDataList = new ArrayList<>();
                            //清空
                            if(mLoadCount_disabled==1) {
                                totalDisabledDataDataList.clear();
                                requestNoRedData();
                            }
                            //添加
                            for (int j=0;j<disabledDataDataList.size();j++) {
                                totalDisabledDataDataList.add(disabledDataDataList.get(j));
                            }
                            //如果不是第一页
                            if (mLoadCount_disabled > 1) {
                                if (disabledDataDataList != null) {
                                    for (int i = 0; i < disabledDataDataList.size(); i++) {
                                        adapter_disabled.insert(disabledDataDataList.get(i),adapter_disabled.getAdapterItemCount());
                                    }
                                    if(mLoadCount_disabled==last_page_disabled){
                                        xRefreshView_disabled.setLoadComplete(true);
                                    }else{
                                        xRefreshView_disabled.stopLoadMore();
                                    }
                                }
                            }
                        }
                        closeload(loading_view,loading);
                    }
                    break;
            }
        }
    };
}
