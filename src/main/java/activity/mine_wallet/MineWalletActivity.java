/*
 * Shows the user's wallet: the balance and frozen amount, refreshed in onResume, and a paged list
 * of wallet transactions in a RecyclerView wrapped by XRefreshView. Each request runs on a new
 * thread through OkHttpUtil with the handler and the login token. Replies return to handler, where
 * what 679 carries a WalletDetail and 680 a WalletDeal page. mLoadCount is the page being
 * requested: pull-to-refresh resets it to 1, load-more raises it while it is below last_page, and
 * the 680 branch uses it to decide whether the page replaces the list or is appended to it. The
 * three buttons open the monthly bill, deposit request and deposit account screens.
 */
package activity.mine_wallet;

import activity.mine_wallet.apply_for_deposit.ApplyForDepositActivity;
import activity.mine_wallet.deposit_account.DepositAccountActivity;
import activity.mine_wallet.month_bill.MonthBillActivity;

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

import bean.mine_wallet.WalletDeal;
import bean.mine_wallet.WalletDealDataData;
import bean.mine_wallet.WalletDetail;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.LoggerOrder;

public class MineWalletActivity extends BaseActivity {
    /******************UI控件定义*********************/
    private LinearLayout status_bar;//状态栏布局
    private LinearLayout virtual_keyboard_view;//系统虚拟键盘
    private ImageView back;//返回按键
    private TextView have_money_text;//剩余总金额
    private TextView freeze_money;//冻结金额
    private TextView check_month_bill;//查看月账单
    private TextView apply_for_deposit;//申请提现
    private TextView apply_for_account;//提现账号
    private RecyclerView recyclerView;//钱包明细
    private XRefreshView xRefreshView;//列表刷新加载更多
    private AVLoadingIndicatorView loading;//加载中动画
    private RelativeLayout loading_view;//加载中动画


    /******************变量定义*********************/
    private Context context;
    //列表刷新适配器
    private MineWalletAdapter adapter;
    /**
     * Page number of the most recent request, starting at 1. The 680 branch reads it when the
     * reply arrives to choose between replacing and appending rows.
     */
    private int mLoadCount = 1;//请求数据起始点
    private LinearLayoutManager layoutManager;
    //当前页数据
    private List<WalletDealDataData> orderDataDataList = new ArrayList<>();
    //记录列表所有数据
    private List<WalletDealDataData> totalOrderDataDataList = new ArrayList<>();
    /**
     * Set from each page's last_page and 0 until the first reply. Load-more requests a further
     * page only while mLoadCount is below this value, and reaching it marks loading complete.
     */
    private int last_page = 0;//总页数
    /**
     * Filled from the server's total field, which the comment calls the item count.
     */
    private int total_page = 0;//总条数

    //==================生命周期函数==================

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_mine_wallet);
        context = MineWalletActivity.this;
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        have_money_text = (TextView) findViewById(R.id.have_money_text);
        freeze_money = (TextView) findViewById(R.id.freeze_money);
        check_month_bill = (TextView) findViewById(R.id.check_month_bill);
        apply_for_deposit = (TextView) findViewById(R.id.apply_for_deposit);
        apply_for_account = (TextView) findViewById(R.id.apply_for_account);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        xRefreshView = (XRefreshView) findViewById(R.id.xRefreshView);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        //初始化钱包明细列表
        initWalletDealList();

        //网络请求钱包明细
        requestWalletDeal(mLoadCount);

        //为控件注册事件
        back.setOnClickListener(this);
        check_month_bill.setOnClickListener(this);
        apply_for_deposit.setOnClickListener(this);
        apply_for_account.setOnClickListener(this);
    }

    /**
     * Runs on every return to this screen, so the balance is fetched again after any screen opened
     * from here is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //请求钱包详细信息
        requestWalletDetail();
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.check_month_bill://查看月账单
                it.setClass(MineWalletActivity.this, MonthBillActivity.class);
                startActivity(it);
                break;
            case R.id.apply_for_deposit://申请提现
                // The balance is passed as the text currently displayed. That is whatever the last
                // 679 reply set, or the layout's initial text if no reply has arrived yet.
                it.putExtra("residue_money_str", have_money_text.getText().toString());
                it.setClass(MineWalletActivity.this, ApplyForDepositActivity.class);
                startActivity(it);
                break;
            case R.id.apply_for_account://提现账号
                it.setClass(MineWalletActivity.this, DepositAccountActivity.class);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    //==================自定义函数==================

    /**
     * 初始化钱包明细列表
     */
    private void initWalletDealList() {
        // The adapter is built on the current orderDataDataList. Later pages reach it only through
        // setData or insert, because the field itself is replaced on each reply.
        adapter = new MineWalletAdapter(orderDataDataList, context);
        //为mRecyclerView设置适配器
        recyclerView.setAdapter(adapter);
        //设置自定义的底部布局,必须在setAdapter()后才有效，否则NullPointException
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(1000);
        //开启上拉加载
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);

        adapter.setOnItemClickListener(new MineWalletAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "position=" + position);
            }
        });

        //设置xRefreshView监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The refresh waits 500 ms, then stops the pull animation and re-requests page 1.
                // The 680 branch then sees mLoadCount 1 and replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        mLoadCount = 1;

                        //网络请求钱包明细
                        requestWalletDeal(mLoadCount);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example with last_page 3: two load-more gestures request pages 2 and 3.
                        // A third gesture finds 3 < 3 false and only stops the footer.
                        if (mLoadCount < last_page) {
                            mLoadCount++;

                            //网络请求钱包明细
                            requestWalletDeal(mLoadCount);
                        } else {
                            //已无更多数据，结束加载
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 1000);
            }
        });
        //为列表设置适配器数据
        requestData();
    }

    /**
     * 为列表设置适配器数据
     */
    public void requestData() {
        // Gives the adapter the current page list. It is called at setup with the empty initial
        // list and again on each page-1 reply, which is how a refresh drops the rows shown before.
        adapter.setData(orderDataDataList);
    }


    /**
     * 钱包详细
     */
    private void requestWalletDetail() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWalletDetail("https://www.service-host.example/api/artisan/wallet/info/version/1.0", handler,
                        getUser_2().getLogin_token());
            }
        }).start();
    }

    /**
     * 钱包明细
     */
    private void requestWalletDeal(final int num_page) {
        //开启加载动画
        startload(loading_view, loading);
        // The loading overlay started above is closed by the handler once the reply is processed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWalletDeal("https://www.service-host.example/api/artisan/wallet/flow/version/1.0", handler,
                        getUser_2().getLogin_token(), num_page);
            }
        }).start();
    }

//==================自定义变量==================

    //当使用handler.sendEmptyMessage(what)及handler.sendMessage(msg)时使用此方法获取返回结果
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 679://钱包详情
                    //获取钱包详情
                    WalletDetail walletDetail = (WalletDetail) msg.obj;
                    //判断数据是否为空
                    if (walletDetail == null) {
                        return;
                    }
                    if (walletDetail != null && walletDetail.getData() != null) {
                        // Each amount is checked separately, so a reply missing one of them
                        // updates only the other and leaves the missing one's previous text.
                        if (walletDetail.getData().getBalance()  != null) {//剩余总金额
                            have_money_text.setText(walletDetail.getData().getBalance());
                        }
                        if (walletDetail.getData().getFreeze_balance()  != null) {//冻结总金额
                            freeze_money.setText("冻结金额："+walletDetail.getData().getFreeze_balance());
                        }
                    }

                    //关闭加载动画
                    closeload(loading_view, loading);
                    break;
                case 680://钱包明细
                    //获取钱包明细
                    WalletDeal walletDeal = (WalletDeal) msg.obj;
                    //判断数据是否为空
                    if (walletDeal == null) {
                        return;
                    }
                    if (walletDeal != null && walletDeal.getData() != null) {
                        if (walletDeal.getData().getLast_page() != null) {//总页数
                            // Integer.parseInt throws on text that is not a whole number, so both
                            // page counts must arrive as plain integers.
                            last_page = Integer.parseInt(walletDeal.getData().getLast_page());
                        }
                        if (walletDeal.getData().getTotal() != null) {//总条数
                            total_page = Integer.parseInt(walletDeal.getData().getTotal());
                        }
                        // The new page replaces the field reference; a missing list counts as
                        // empty.
                        orderDataDataList = walletDeal.getData().getData();
                        if (orderDataDataList == null) orderDataDataList = new ArrayList<>();
                        // On page 1, requestData passes the new page list to the adapter,
                        // replacing whatever rows were shown.
                        if (mLoadCount == 1) {//表示下拉刷新操作，要清空totalOrderDataDataList，并将原始集合数据加入List
                            totalOrderDataDataList.clear();
                            //为列表设置适配器数据
                            requestData();
                        }
                        //将原始集合数据加入List中
                        for (int i = 0; i < orderDataDataList.size(); i++) {
                            totalOrderDataDataList.add(orderDataDataList.get(i));
                        }
                        //判断是否是上拉加载更多
                        if (mLoadCount > 1 && orderDataDataList !=null) {//表示上拉加载更多，要调用adapter的insert()方法，并关闭上拉加载工具
                            for (int i = 0; i < orderDataDataList.size(); i++) {
                                adapter.insert(orderDataDataList.get(i), adapter.getAdapterItemCount());
                            }
                            // The last page marks loading complete. An earlier page only ends the
                            // current load-more gesture, so the next gesture can fetch more.
                            if (mLoadCount == last_page) {
                                xRefreshView.setLoadComplete(true);
                            } else {
                                xRefreshView.stopLoadMore();
                            }
                        }
                    }

                    // This check also runs for page 1, so a single-page result (last_page 1) marks
                    // loading complete and hides the footer on the first reply. If the reply lacks
                    // last_page and it stays 0, mLoadCount never matches and the footer stays.
                    if (mLoadCount == last_page) {
                        xRefreshView.setLoadComplete(true);
                        //加载完成后隐藏底部布局，需放在setLoadComplete(true)之后
                        xRefreshView.setHideFooterWhenComplete(true);
                    }

                    //关闭加载动画
                    closeload(loading_view, loading);
                    break;
                default:
                    break;
            }
        }
    };

}
