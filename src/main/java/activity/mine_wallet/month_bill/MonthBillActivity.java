/*
 * Shows the bill rows of one of five recent months in a paged list with pull-to-refresh and
 * load-more. On start it requests the five-month list. The handler's 681 branch fills the five
 * month buttons and their year/month pairs, makes the last listed month current and requests its
 * first page. The 682 branch fills the money labels, toggles the empty view, and either replaces
 * the adapter's rows (page 1) or appends them (later pages). Month taps, refresh and load-more all
 * call requestBillDataByMonth with year_value, month_value and mLoadCount. The handler reads the
 * same fields to choose between replacing and appending and to decide when loading is complete.
 */
package activity.mine_wallet.month_bill;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.mine_wallet.BillDataByMonth;
import bean.mine_wallet.BillDataByMonthDataListData;
import bean.mine_wallet.MonthBill;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.LoggerOrder;

public class MonthBillActivity extends BaseActivity {


    private TextView no_data;

    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView back;
    private TextView bill_month_text;
    private TextView month1;
    private TextView month2;
    private TextView month3;
    private TextView month4;
    private TextView month5;
    private RecyclerView recyclerView;
    private XRefreshView xRefreshView;
    private LinearLayoutManager layoutManager;
    private MonthBillAdapter adapter;
    private TextView total_money;
    private TextView online_money;


    /**
     * Page last requested, starting at 1. Every month tap and every refresh resets it to 1,
     * load-more raises it, and it is compared with last_page to stop paging.
     */
    private int mLoadCount = 1;
    private Context context;
    /**
     * Year and month of each of the five buttons, filled by the 681 reply. They stay null until
     * that reply arrives, so a tap before then requests with null values.
     */
    private String year_value1;
    private String month_value1;
    private String year_value2;
    private String month_value2;
    private String year_value3;
    private String month_value3;
    private String year_value4;
    private String month_value4;
    private String year_value5;
    private String month_value5;
    /**
     * Rows of the most recently received page. Each 682 reply replaces this field, and on page 1
     * it also becomes the adapter's backing list.
     */
    private List<BillDataByMonthDataListData> orderDataDataList = new ArrayList<>();
    /**
     * Last page number from the latest reply. It stays 0 until a reply carries one, and while it
     * is 0 onLoadMore only stops the footer.
     */
    private int last_page;
    private int total_page;
    /**
     * Month currently shown. Refresh and load-more re-request this same pair.
     */
    private String year_value;
    private String month_value;
    /**
     * Collects the rows of every page of the current month and is cleared whenever page 1 arrives.
     */
    private List<BillDataByMonthDataListData> totalOrderDataDataList = new ArrayList<>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_month_bill);
        context=this;
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        no_data = (TextView) findViewById(R.id.no_data);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        bill_month_text = (TextView) findViewById(R.id.bill_month_text);
        month1 = (TextView) findViewById(R.id.month1);
        month2 = (TextView) findViewById(R.id.month2);
        month3 = (TextView) findViewById(R.id.month3);
        month4 = (TextView) findViewById(R.id.month4);
        month5 = (TextView) findViewById(R.id.month5);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        xRefreshView = (XRefreshView) findViewById(R.id.xRefreshView);
        total_money = (TextView) findViewById(R.id.total_money);
        online_money = (TextView) findViewById(R.id.online_money);
        // Month5 starts highlighted to match the 681 branch, which leaves the last listed month as
        // the current one.
        month5.setBackgroundResource(R.drawable.status_bar_color_shape);
    }

    @Override
    public void dealLogicAfterInitView() {
/**
 *  *沉浸式状态栏设置，根据每个activity的不同设置相应上面状态栏布局
 *  */
        setStatusBar(status_bar);
        //适配底部虚拟键盘的高度
        setBottomView(virtual_keyboard_view, context);

        // The month request goes out before the adapter exists. Its reply arrives later on the
        // main looper, so initBillList has already run when the handler uses the adapter.
        requestFiveMonthBill();
        initBillList();

        back.setOnClickListener(this);
        month1.setOnClickListener(this);
        month2.setOnClickListener(this);
        month3.setOnClickListener(this);
        month4.setOnClickListener(this);
        month5.setOnClickListener(this);
    }

    /**
     * Binds the adapter to the still-empty orderDataDataList and wires the refresh callbacks. It
     * must run before any reply is handled, because both handler branches use the adapter or the
     * refresh view.
     */
    private void initBillList() {
        adapter = new MonthBillAdapter(orderDataDataList, context);
        recyclerView.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        adapter.setOnItemClickListener(new MonthBillAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "position=" + position);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms this closes the header and reloads page 1 of the current month.
                // Resetting mLoadCount first makes the 682 branch replace the rows rather than
                // append them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();

                        mLoadCount = 1;

                        requestBillDataByMonth(mLoadCount, year_value, month_value);

                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with last_page 3, pulls made at pages 1 and 2 request pages 2
                        // and 3. At page 3 the footer is stopped and no request goes out.
                        if (mLoadCount < last_page) {
                            //load more data
                            mLoadCount = mLoadCount + 1;
                            requestBillDataByMonth(mLoadCount, year_value, month_value);

                        } else {
                            //stop load more
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 1000);
            }
        });

        // Attaches the list, which is still empty at this point. Rows arrive later through the
        // handler.
        requestData();
    }

    /**
     * Points the adapter at whatever list orderDataDataList holds right now and redraws it. The
     * handler calls this on page 1 just after storing the new page in that field.
     */
    public void requestData() {
        adapter.setData(orderDataDataList);
    }


    @Override
    public void onClick(View v) {
        // Each month case does the same steps: highlight only its own button, make its pair
        // current, retitle, reset to page 1 and request that page. The 682 reply then replaces the
        // list.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.month1:
                month1.setBackgroundResource(R.drawable.status_bar_color_shape);
                month2.setBackgroundResource(R.drawable.acquire_shape);
                month3.setBackgroundResource(R.drawable.acquire_shape);
                month4.setBackgroundResource(R.drawable.acquire_shape);
                month5.setBackgroundResource(R.drawable.acquire_shape);

                LoggerOrder.d(TAG, "year1=" + year_value1);
                LoggerOrder.d(TAG, "month1=" + month_value1);

                year_value = year_value1;
                month_value = month_value1;
                // The title is the month value followed by the fixed suffix.
                bill_month_text.setText(month_value1 + "月消费情况");
                mLoadCount = 1;
                requestBillDataByMonth(1, year_value1, month_value1);
                break;
            case R.id.month2:
                month1.setBackgroundResource(R.drawable.acquire_shape);
                month2.setBackgroundResource(R.drawable.status_bar_color_shape);
                month3.setBackgroundResource(R.drawable.acquire_shape);
                month4.setBackgroundResource(R.drawable.acquire_shape);
                month5.setBackgroundResource(R.drawable.acquire_shape);

                LoggerOrder.d(TAG, "year2=" + year_value2);
                LoggerOrder.d(TAG, "month2=" + month_value2);

                year_value = year_value2;
                month_value = month_value2;
                bill_month_text.setText(month_value2 + "月消费情况");
                mLoadCount = 1;
                requestBillDataByMonth(1, year_value2, month_value2);
                break;
            case R.id.month3:
                month1.setBackgroundResource(R.drawable.acquire_shape);
                month2.setBackgroundResource(R.drawable.acquire_shape);
                month3.setBackgroundResource(R.drawable.status_bar_color_shape);
                month4.setBackgroundResource(R.drawable.acquire_shape);
                month5.setBackgroundResource(R.drawable.acquire_shape);

                LoggerOrder.d(TAG, "year3=" + year_value3);
                LoggerOrder.d(TAG, "month3=" + month_value3);

                year_value = year_value3;
                month_value = month_value3;
                bill_month_text.setText(month_value3 + "月消费情况");
                mLoadCount = 1;
                requestBillDataByMonth(1, year_value3, month_value3);
                break;
            case R.id.month4:
                month1.setBackgroundResource(R.drawable.acquire_shape);
                month2.setBackgroundResource(R.drawable.acquire_shape);
                month3.setBackgroundResource(R.drawable.acquire_shape);
                month4.setBackgroundResource(R.drawable.status_bar_color_shape);
                month5.setBackgroundResource(R.drawable.acquire_shape);

                LoggerOrder.d(TAG, "year4=" + year_value4);
                LoggerOrder.d(TAG, "month4=" + month_value4);

                year_value = year_value4;
                month_value = month_value4;
                bill_month_text.setText(month_value4 + "月消费情况");
                mLoadCount = 1;
                requestBillDataByMonth(1, year_value4, month_value4);
                break;
            case R.id.month5:
                month1.setBackgroundResource(R.drawable.acquire_shape);
                month2.setBackgroundResource(R.drawable.acquire_shape);
                month3.setBackgroundResource(R.drawable.acquire_shape);
                month4.setBackgroundResource(R.drawable.acquire_shape);
                month5.setBackgroundResource(R.drawable.status_bar_color_shape);

                LoggerOrder.d(TAG, "year5=" + year_value5);
                LoggerOrder.d(TAG, "month5=" + month_value5);

                year_value = year_value5;
                month_value = month_value5;
                bill_month_text.setText(month_value5 + "月消费情况");
                mLoadCount = 1;
                requestBillDataByMonth(1, year_value5, month_value5);
                break;
        }
    }

    /**
     * Both requests report to handler. The MonthBill reply is read in case 681 and the
     * BillDataByMonth reply in case 682.
     */
    private void requestFiveMonthBill() {
        OkHttpUtil.getInstance().requestFiveMonthBill("https://api.example/api/artisan/bills/month/version/1.0", handler, getUser_2().getLogin_token());
    }

    //月总收入  支出
    private void requestBillDataByMonth(int page, String year, String month) {
        // Sends the page number and the year/month pair together with the current user's login
        // token.
        OkHttpUtil.getInstance().requestBillDataByMonth("https://api.example/api/artisan/bills/monthBills/version/1.0", handler, getUser_2().getLogin_token(), page, year, month);
    }

    /**
     * The handler is built without an explicit looper, so it binds to the thread that creates the
     * activity. Replies are therefore handled on the main thread, where views can be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 681:
                    final MonthBill bill = (MonthBill) msg.obj;
                    // A null reply ends handling, and the month buttons keep their layout text.
                    if (bill == null) return;

                    if (bill != null && bill.getData() != null && bill.getData().getCount() != null) {
                        if (bill.getData().getCount().size() > 0) {
                            // The outer index i selects the button, from 0 for month1 up to 4 for
                            // month5. Entries at i of 5 or more only update the title and the
                            // current month. Inside an inner list, later non-null entries
                            // overwrite earlier ones; for example, an inner list of two entries
                            // leaves the second on the button.
                            for (int i = 0; i < bill.getData().getCount().size(); i++) {
                                if (bill.getData().getCount().get(i) != null) {
                                    for (int j = 0; j < bill.getData().getCount().get(i).size(); j++) {
                                        if (bill.getData().getCount().get(i).get(j) != null && bill.getData().getCount().get(i).get(j).getMonth() != null) {

                                            if (i == 0) {
                                                month1.setText(bill.getData().getCount().get(i).get(j).getMonth());
                                                year_value1 = bill.getData().getCount().get(i).get(j).getYear();
                                                month_value1 = bill.getData().getCount().get(i).get(j).getMonth();
                                            } else if (i == 1) {
                                                month2.setText(bill.getData().getCount().get(i).get(j).getMonth());
                                                year_value2 = bill.getData().getCount().get(i).get(j).getYear();
                                                month_value2 = bill.getData().getCount().get(i).get(j).getMonth();
                                            } else if (i == 2) {
                                                month3.setText(bill.getData().getCount().get(i).get(j).getMonth());
                                                year_value3 = bill.getData().getCount().get(i).get(j).getYear();
                                                month_value3 = bill.getData().getCount().get(i).get(j).getMonth();
                                            } else if (i == 3) {
                                                month4.setText(bill.getData().getCount().get(i).get(j).getMonth());
                                                year_value4 = bill.getData().getCount().get(i).get(j).getYear();
                                                month_value4 = bill.getData().getCount().get(i).get(j).getMonth();
                                            } else if (i == 4) {
                                                month5.setText(bill.getData().getCount().get(i).get(j).getMonth());
                                                year_value5 = bill.getData().getCount().get(i).get(j).getYear();
                                                month_value5 = bill.getData().getCount().get(i).get(j).getMonth();
                                            }
                                            // The title and the current pair are overwritten on
                                            // every valid entry, so the last valid entry in the
                                            // whole reply ends up current.
                                            bill_month_text.setText(bill.getData().getCount().get(i).get(j).getMonth() + "月消费情况");

                                            year_value = bill.getData().getCount().get(i).get(j).getYear();
                                            month_value = bill.getData().getCount().get(i).get(j).getMonth();
                                        }
                                    }
                                }
                            }

                            // Runs once after the loop, with mLoadCount still 1 on first load, so
                            // it asks for the first page of the chosen month. No request goes out
                            // when the count list is empty.
                            requestBillDataByMonth(mLoadCount, year_value, month_value);

                        }
                    }
                    break;
                case 682:
                    BillDataByMonth billData = (BillDataByMonth) msg.obj;
                    if (billData == null) return;

                    if (billData.getData() != null && billData.getData().getCount() != null && billData.getData().getCount().getData() != null) {
                        // An empty count list shows zero in both labels instead of leaving the
                        // previous month's figures.
                        if (billData.getData().getCount().getData().size() == 0) {
                            total_money.setText("0.00元");
                            online_money.setText("0.00元");
                        }

                        // Each non-null entry overwrites both labels with its money value, so the
                        // last non-null entry is the one displayed.
                        for (int i = 0; i < billData.getData().getCount().getData().size(); i++) {
                            if (billData.getData().getCount().getData().get(i) != null) {
                                total_money.setText(billData.getData().getCount().getData().get(i).getMoney() + "元");
                                online_money.setText(billData.getData().getCount().getData().get(i).getMoney() + "元");
                            }
                        }
                    }

                    if (billData.getData() != null && billData.getData().getList() != null) {
                        if (billData.getData().getList().getLast_page() != null) {
                            // Integer.parseInt throws NumberFormatException if the server sends a
                            // non-numeric value here or in total.
                            last_page = Integer.parseInt(billData.getData().getList().getLast_page());//数据分页最后一页
                        }
                        if (billData.getData().getList().getTotal() != null) {
                            // The total field, the item count, is stored as total_page.
                            total_page = Integer.parseInt(billData.getData().getList().getTotal());
                        }
                        // Replaces the field with this page's rows. Rows from earlier pages stay
                        // reachable only through the adapter and totalOrderDataDataList.
                        orderDataDataList = billData.getData().getList().getData();
                        if (orderDataDataList == null) orderDataDataList = new ArrayList<>();

                        // A null page counts as an empty one.
                        if (orderDataDataList != null && orderDataDataList.size() == 0) {
                            // An empty page hides the whole refresh view and shows the no_data
                            // text instead.
                            no_data.setVisibility(View.VISIBLE);
                            xRefreshView.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.GONE);
                            xRefreshView.setVisibility(View.VISIBLE);
                        }

                        // On page 1 the adapter is pointed directly at this page's list, which
                        // replaces any earlier rows, and a month shown before no longer stops
                        // load-more.
                        if (mLoadCount == 1) {
                            totalOrderDataDataList.clear();
                            requestData();
                            xRefreshView.setLoadComplete(false);
                        }

                        for (int i = 0; orderDataDataList != null && i < orderDataDataList.size(); i++) {
                            totalOrderDataDataList.add(orderDataDataList.get(i));
                        }

                        // Later pages are appended one row at a time at the adapter's current end.
                        // Reaching last_page marks loading complete; otherwise the footer is just
                        // stopped so another pull can trigger.
                        if (mLoadCount > 1 && orderDataDataList != null) {
                            for (int i = 0; i < orderDataDataList.size(); i++) {
                                adapter.insert(orderDataDataList.get(i), adapter.getAdapterItemCount());
                            }
                            if (mLoadCount == last_page) {
                                xRefreshView.setLoadComplete(true);
                            } else {
                                xRefreshView.stopLoadMore();
                            }
                        }
                    }
                    // This check also covers page 1. A month with a single page (last_page 1) is
                    // marked complete at once and its footer is hidden.
                    if (mLoadCount == last_page) {
                        xRefreshView.setLoadComplete(true);
                        xRefreshView.setHideFooterWhenComplete(true);
                    }
                    break;
            }
        }
    };
}
