/*
 * Shows the negotiation history of one refund: a header built from intent extras (amount, reason,
 * optional description, up to six proof images) and a paged, pull-to-refresh list of history
 * records. Pages are fetched on a background thread through OkHttpUtil, which is handed the
 * activity's handler. handleMessage then runs on the main thread and either replaces the list
 * (page 1) or appends to it (later pages). The shared field mLoadCount drives both sides: refresh
 * resets it to 1, load-more increments it, and the handler compares it with total_page to end
 * paging. dealLogicAfterInitView touches the views found in initView and the extras read in
 * dealLogicBeforeInitView at once, so both must have run first.
 */
package fragment.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.negotiate.Negotiate;
import bean.negotiate.NegotiateDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import fragment.adapter.NegotiateAdapter;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

/**
 * 协商历史
 */
public class NegotiateActivity extends BaseActivity {

    private final String TAG = getClass().getName();

    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView back;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    /**
     * Set to this activity in setContentLayout and used as the Context for the adapter, layout
     * manager, footer and Glide loads.
     */
    private Context context;
    private TextView user_refund_gold,user_refund_because,user_refund_explain;
    private LinearLayout row_iamge_1,row_iamge_2;
    private ImageView refund_image1,refund_image2,refund_image3,refund_image4,refund_image5,refund_image6;

    /**
     * One-based number of the page last requested; the handler reads it when a response arrives to
     * choose between replacing and appending rows.
     */
    private int mLoadCount = 1;

    // 下拉刷新和上拉加载
    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private NegotiateAdapter adapter;
    /**
     * Page count from the server's total field; stays 0 until a response carries a non-null total.
     */
    private int total_page;
    /**
     * Holds only the rows of the most recent page; initNego hands the initial empty instance to
     * the adapter.
     */
    private List<NegotiateDataData> negotiateDataDataList = new ArrayList<>();
    /**
     * Accumulates rows across pages; cleared when page 1 arrives, so a refresh starts it over.
     */
    private List<NegotiateDataData> totalNegotiateDataDataList = new ArrayList<>();


    /**
     * Refund number plus header text values, all read from the starting intent; refund_sn is sent
     * with every page request.
     */
    private String refund_sn,user_refund_gold_value,user_refund_because_value,user_refund_time_value,user_refund_describe;
    /**
     * Image URLs for the header; null when the extra is absent, which the image block checks
     * before use.
     */
    private List<String> refundImageList;

    /**
     * Built as a field of the activity, so it is tied to the main thread's looper and
     * handleMessage may touch views.
     */
    Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only messages with what 645 are handled, and obj must be a Negotiate; a null payload
            // or null data leaves the list and the loading overlay unchanged.
            if (msg.what==645){
                Negotiate negotiate= (Negotiate) msg.obj;
                if (negotiate==null){
                    return;
                }

                if (negotiate.getData()!=null){

                    if (negotiate.getData().getTotal()!=null){
                        // parseInt needs a plain decimal string, e.g. "3" gives three pages.
                        total_page=Integer.parseInt(negotiate.getData().getTotal());
                    }

                    negotiateDataDataList = negotiate.getData().getData();
                    // A missing page body is treated as an empty page, so the loops below run zero
                    // times.
                    if (negotiateDataDataList == null) {
                        negotiateDataDataList = new ArrayList<>();
                    }

                    // Page 1 (first load or pull-to-refresh) replaces the adapter's data with this
                    // page's list instead of inserting rows one by one.
                    if (mLoadCount == 1) {
                        totalNegotiateDataDataList.clear();
                        requestData();
                    }

                    for (int i=0;i<negotiateDataDataList.size();i++){
                        totalNegotiateDataDataList.add(negotiateDataDataList.get(i));
                    }

                    // Later pages are inserted after the adapter's current last item, keeping
                    // server order; inserting rather than calling setData keeps the rows of
                    // earlier pages.
                    if (mLoadCount > 1) {
                        if (negotiateDataDataList != null){
                            for (int i = 0; i < negotiateDataDataList.size(); i++) {
                                // 当onLoadMore()后调用此方法更新数据
                                adapter.insert(negotiateDataDataList.get(i), adapter.getAdapterItemCount());
                            }

                            // Example with total_page 3: arriving page 2 ends the current
                            // load-more so the footer can trigger again, while page 3 marks
                            // loading complete.
                            if (mLoadCount == total_page) {
                                xRefreshView.setLoadComplete(true);
                            }else {
                                xRefreshView.stopLoadMore();
                                xRefreshView.stopLoadMore(true);
                            }
                        }
                    }

                    // This also covers a single page: with total_page 1, page 1 reaches this check
                    // and the footer is hidden at once, since the branch above only runs for later
                    // pages.
                    if (mLoadCount == total_page) {
                        xRefreshView.setLoadComplete(true);
                        xRefreshView.setHideFooterWhenComplete(true);
                    }

                    // Paired with startload in negotiateHistory; the overlay is hidden only after
                    // a response with a non-null data body.
                    loading.hide();
                    loading_view.setVisibility(View.GONE);
                }



            }

        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_negotiate_history);
        // Stored before any other step so the later lifecycle methods can use it as their Context.
        context=this;
    }

    @Override
    public void dealLogicBeforeInitView() {

        // refund_sn identifies the refund whose history is paged; the other extras only fill the
        // header.
        refund_sn=getIntent().getStringExtra("refund_sn");
        user_refund_gold_value=getIntent().getStringExtra("user_refund_gold");
        user_refund_because_value=getIntent().getStringExtra("user_refund_because");
        user_refund_time_value=getIntent().getStringExtra("user_refund_time");
        user_refund_describe=getIntent().getStringExtra("user_refund_describe");
        refundImageList=getIntent().getStringArrayListExtra("refundImageList");


    }

    @Override
    public void initView() {

        row_iamge_1= (LinearLayout) findViewById(R.id.row_iamge_1);
        row_iamge_2= (LinearLayout) findViewById(R.id.row_iamge_2);

        refund_image1= (ImageView) findViewById(R.id.refund_image1);
        refund_image2= (ImageView) findViewById(R.id.refund_image2);
        refund_image3= (ImageView) findViewById(R.id.refund_image3);
        refund_image4= (ImageView) findViewById(R.id.refund_image4);
        refund_image5= (ImageView) findViewById(R.id.refund_image5);
        refund_image6= (ImageView) findViewById(R.id.refund_image6);

        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        loading_view= (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView)findViewById(R.id.loading);

        user_refund_gold = (TextView) findViewById(R.id.user_refund_gold);
        user_refund_because = (TextView) findViewById(R.id.user_refund_because);
        user_refund_explain = (TextView) findViewById(R.id.user_refund_explain);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);

    }

    @Override
    public void dealLogicAfterInitView() {
        // The adapter and refresh listeners are set up before the first request so the handler has
        // an adapter to fill.
        initNego();

        // Requests page 1 using the field's starting value of 1.
        negotiateHistory(mLoadCount,refund_sn);

        setStatusBar(status_bar);

        setBottomView(virtual_keyboard_view,context);

        user_refund_gold.setText("商户发起退款申请   退款金额:"+"¥"+user_refund_gold_value);
        user_refund_because.setText("退款原因:   "+user_refund_because_value);
        // A null or empty description hides the description line instead of showing an empty
        // label.
        if (user_refund_describe==null || user_refund_describe.equals("")){
            user_refund_explain.setVisibility(View.GONE);
        }else {
            user_refund_explain.setVisibility(View.VISIBLE);
            user_refund_explain.setText("退款说明:   "+user_refund_describe);
        }


        // Images fill two rows: the first row shows for one or more URLs, the second only from
        // three on. Each size from one to six shows that many image views and loads each non-null
        // URL with Glide; a list longer than six matches no size branch, so only the rows become
        // visible.
        if (refundImageList!=null && refundImageList.size()>0){
            if (refundImageList.size()>=1){
                row_iamge_1.setVisibility(View.VISIBLE);
            }
            if (refundImageList.size()>=3){
                row_iamge_2.setVisibility(View.VISIBLE);
            }

            if (refundImageList.size()==1){
                refund_image1.setVisibility(View.VISIBLE);
                if (refundImageList.get(0)!=null && refundImageList.get(0)!=null){
                    Glide.with(context).load(refundImageList.get(0)).crossFade().into(refund_image1);
                }

            }

            if (refundImageList.size()==2){
                refund_image1.setVisibility(View.VISIBLE);
                refund_image2.setVisibility(View.VISIBLE);

                if (refundImageList.get(0)!=null && refundImageList.get(0)!=null){
                    Glide.with(context).load(refundImageList.get(0)).crossFade().into(refund_image1);
                }
                if (refundImageList.get(1)!=null && refundImageList.get(1)!=null){
                    Glide.with(context).load(refundImageList.get(1)).crossFade().into(refund_image2);
                }
            }

            if (refundImageList.size()==3){
                refund_image1.setVisibility(View.VISIBLE);
                refund_image2.setVisibility(View.VISIBLE);
                refund_image3.setVisibility(View.VISIBLE);

                if (refundImageList.get(0)!=null && refundImageList.get(0)!=null){
                    Glide.with(context).load(refundImageList.get(0)).crossFade().into(refund_image1);
                }
                if (refundImageList.get(1)!=null && refundImageList.get(1)!=null){
                    Glide.with(context).load(refundImageList.get(1)).crossFade().into(refund_image2);
                }
                if (refundImageList.get(2)!=null && refundImageList.get(2)!=null){
                    Glide.with(context).load(refundImageList.get(2)).crossFade().into(refund_image3);
                }
            }

            // For example, four URLs make both rows visible and load URLs 0 to 3 into
            // refund_image1 to refund_image4, leaving the fifth and sixth views as the layout
            // defines them.
            if (refundImageList.size()==4){
                refund_image1.setVisibility(View.VISIBLE);
                refund_image2.setVisibility(View.VISIBLE);
                refund_image3.setVisibility(View.VISIBLE);
                refund_image4.setVisibility(View.VISIBLE);

                if (refundImageList.get(0)!=null && refundImageList.get(0)!=null){
                    Glide.with(context).load(refundImageList.get(0)).crossFade().into(refund_image1);
                }
                if (refundImageList.get(1)!=null && refundImageList.get(1)!=null){
                    Glide.with(context).load(refundImageList.get(1)).crossFade().into(refund_image2);
                }
                if (refundImageList.get(2)!=null && refundImageList.get(2)!=null){
                    Glide.with(context).load(refundImageList.get(2)).crossFade().into(refund_image3);
                }
                if (refundImageList.get(3)!=null && refundImageList.get(3)!=null){
                    Glide.with(context).load(refundImageList.get(3)).crossFade().into(refund_image4);
                }
            }

            if (refundImageList.size()==5){
                refund_image1.setVisibility(View.VISIBLE);
                refund_image2.setVisibility(View.VISIBLE);
                refund_image3.setVisibility(View.VISIBLE);
                refund_image4.setVisibility(View.VISIBLE);
                refund_image5.setVisibility(View.VISIBLE);

                if (refundImageList.get(0)!=null && refundImageList.get(0)!=null){
                    Glide.with(context).load(refundImageList.get(0)).crossFade().into(refund_image1);
                }
                if (refundImageList.get(1)!=null && refundImageList.get(1)!=null){
                    Glide.with(context).load(refundImageList.get(1)).crossFade().into(refund_image2);
                }
                if (refundImageList.get(2)!=null && refundImageList.get(2)!=null){
                    Glide.with(context).load(refundImageList.get(2)).crossFade().into(refund_image3);
                }
                if (refundImageList.get(3)!=null && refundImageList.get(3)!=null){
                    Glide.with(context).load(refundImageList.get(3)).crossFade().into(refund_image4);
                }
                if (refundImageList.get(4)!=null && refundImageList.get(4)!=null){
                    Glide.with(context).load(refundImageList.get(4)).crossFade().into(refund_image5);
                }
            }

            if (refundImageList.size()==6){
                refund_image1.setVisibility(View.VISIBLE);
                refund_image2.setVisibility(View.VISIBLE);
                refund_image3.setVisibility(View.VISIBLE);
                refund_image4.setVisibility(View.VISIBLE);
                refund_image5.setVisibility(View.VISIBLE);
                refund_image6.setVisibility(View.VISIBLE);

                if (refundImageList.get(0)!=null && refundImageList.get(0)!=null){
                    Glide.with(context).load(refundImageList.get(0)).crossFade().into(refund_image1);
                }
                if (refundImageList.get(1)!=null && refundImageList.get(1)!=null){
                    Glide.with(context).load(refundImageList.get(1)).crossFade().into(refund_image2);
                }
                if (refundImageList.get(2)!=null && refundImageList.get(2)!=null){
                    Glide.with(context).load(refundImageList.get(2)).crossFade().into(refund_image3);
                }
                if (refundImageList.get(3)!=null && refundImageList.get(3)!=null){
                    Glide.with(context).load(refundImageList.get(3)).crossFade().into(refund_image4);
                }
                if (refundImageList.get(4)!=null && refundImageList.get(4)!=null){
                    Glide.with(context).load(refundImageList.get(4)).crossFade().into(refund_image5);
                }
                if (refundImageList.get(5)!=null && refundImageList.get(5)!=null){
                    Glide.with(context).load(refundImageList.get(5)).crossFade().into(refund_image6);
                }
            }
        }





        // The activity itself is the click listener; onClick closes the screen for the back
        // button.
        back.setOnClickListener(this);

    }

    private void initNego() {
        // The adapter starts with the still-empty page list; requestData at the end of this method
        // and each page-1 response swap in real data through setData.
        adapter = new NegotiateAdapter(negotiateDataDataList, context);
        recyclerView.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-down refresh and pull-up load-more are both enabled; the listener below decides
        // which page to fetch.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));

        adapter.setOnItemClickListener(new NegotiateAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Each callback posts a delayed Runnable on a new Handler bound to the calling
                // thread's looper, then fetches again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        // Resetting to 1 sends the handler down its replace path and clears the
                        // accumulated rows.
                        mLoadCount=1;
                        negotiateHistory(mLoadCount,refund_sn);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request so the handler sees the page number that
                        // was asked for, e.g. 1 becomes 2 on the first pull-up.
                        ++mLoadCount;
                        negotiateHistory(mLoadCount,refund_sn);
                    }
                }, 1000);
            }
        });

        // Binds the adapter to the current page list.
        requestData();
    }

    /**
     * Replaces the adapter's rows with the most recent page; called during setup and whenever page
     * 1 arrives.
     */
    public void requestData() {
        adapter.setData(negotiateDataDataList);
    }


    @Override
    public void onClick(View view) {
        // Only the back button is wired to this listener here.
        if (view.getId()==R.id.back){
            finish();
        }
    }

    /**
     * The parameters shadow the fields of the same names; they are final so the background
     * Runnable captures the page and refund number as they were at the call.
     */
    private void negotiateHistory(final int mLoadCount, final String refund_sn){
        // Shows the loading overlay; handleMessage hides it once a page with data arrives.
        startload(loading_view,loading);
        // The network call runs off the main thread; views are only updated in handleMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Passes the endpoint, the handler, the logged-in user's token, the refund number
                // and the one-based page number.
                OkHttpUtil.getInstance().negotiateHistory("https://www.service.example/api/artisan/refund/record/version/1.0",
                        handler,getUser_2().getLogin_token(),refund_sn,mLoadCount);

            }
        }).start();
    }
}
