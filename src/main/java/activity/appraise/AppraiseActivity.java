/*
 * Shows a service worker's customer reviews in four switchable lists: good, medium and bad ratings
 * plus already-replied reviews, each a RecyclerView inside an XRefreshView with pull-to-refresh
 * and load-more. Every list keeps its own page counter, and each fetch runs on a new background
 * thread that hands its result to the shared main-thread handler. The handler picks a list by
 * msg.what, resets it on page 1 or appends on later pages, and stops paging once the counter
 * reaches the reported total. Tapping an item's reply button records that review's order serial
 * number and opens an input panel. Confirming sends the reply, and on success the visible list is
 * reloaded from page 1.
 */
package activity.appraise;

import activity.praise.adapter.AllAdapter;
import activity.praise.adapter.BadAdapter;
import activity.praise.adapter.GeneralAdapter;
import activity.praise.adapter.GoodAdapter;
import activity.praise.adapter.ImageAdapter;
import activity.praise.adapter.ResponseAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.praise.Praise;
import bean.praise.PraiseDataListData;
import bean.praise.reply_for_comment.ReplyForComment;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import custom.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

/**
 * 好评 中评 差评 类
 */


public class AppraiseActivity extends BaseActivity implements AllAdapter.MyClickListener,
        GoodAdapter.MyClickListener,GeneralAdapter.MyClickListener,BadAdapter.MyClickListener,ImageAdapter.MyClickListener{
    /**
     * Log tag taken from the runtime class name; every LoggerOrder.d call in this activity uses
     * it.
     */
    private final String TAG = getClass().getName();
    private RelativeLayout response_view;
    private EditText response_edit;
    private TextView response_confirm;
    private ImageView response_close;
    /**
     * virtual_keyboard_view and status_bar are only handed to base-class helpers in
     * dealLogicAfterInitView; nothing else here touches them.
     */
    private LinearLayout virtual_keyboard_view,status_bar;
    /**
     * Count labels under each tab; the handler fills them from the amount block of each Praise
     * response.
     */
    private TextView haoping_count,zhongping_count,chaping_count,youhuifu_count;
    private RelativeLayout haoping_rel,zhongping_rel,chaping_rel,youhuifu_rel;
    /**
     * Tab titles; setTypeColor paints the selected one and its count in status_bar_color and the
     * rest in black.
     */
    private TextView haoping,zhongping,chaping,youhuifu;
    private ImageView feedback_back;

    /**
     * Set to this activity in setContentLayout and passed to adapters, footers, layout managers
     * and toasts.
     */
    private Context context;
    private RecyclerView recyclerView_good, recyclerView_general,recyclerView_bad,recyclerView_response;
    private XRefreshView xrefreshView_good,xrefreshView_general,xrefreshView_bad,xrefreshView_response;
    private GoodAdapter adapter_good;
    private GeneralAdapter adapter_general;
    private BadAdapter adapter_bad;
    private ResponseAdapter adapter_response;
    private LinearLayoutManager layoutManager_good,layoutManager_general,layoutManager_bad,layoutManager_response;
    /**
     * Page counter for the good list: 1 means a fresh load, and load-more raises it before
     * requesting. The handler reads it when a response arrives to decide between reset and append.
     */
    private int mLoadCount_good = 1;
    /**
     * Replaced by each response's page list, so after a reset the adapter shows this object; it is
     * never the running total.
     */
    private List<PraiseDataListData> praiseGoodList = new ArrayList<>();//当前加载的结果集,在每请求一页之后都会改变
    /**
     * Holds every loaded page in order and is indexed by the reply button's view tag in
     * clickListener. It is cleared only when page 1 arrives.
     */
    private List<PraiseDataListData> totalPraiseGoodList = new ArrayList<>();//所有当前加载的结果
    private int mLoadCount_general = 1;
    private List<PraiseDataListData> praiseGeneralList = new ArrayList<>();//当前加载的结果集,在每请求一页之后都会改变
    private List<PraiseDataListData> totalPraiseGeneralList = new ArrayList<>();//所有当前加载的结果
    private int mLoadCount_bad = 1;
    private List<PraiseDataListData> praiseBadList = new ArrayList<>();//当前加载的结果集,在每请求一页之后都会改变
    private List<PraiseDataListData> totalPraiseBadList = new ArrayList<>();//所有当前加载的结果
    /**
     * The replied list has a page counter and a current-page list but no accumulated list, because
     * replies are never started from it.
     */
    private int mLoadCount_response = 1;
    private List<PraiseDataListData> praiseResponseList = new ArrayList<>();//当前加载的结果集,在每请求一页之后都会改变
    /**
     * Paging limits parsed from each response's total field; they stay 0 until a response with a
     * non-null total arrives.
     */
    private int total_page_good,total_page_general,total_page_bad,total_page_response;
    /**
     * Adapter positions of the last reply target per list. The medium and bad cases of the handler
     * scroll back to them after each load.
     */
    private int position_good,position_general,position_bad;
    /**
     * Order serial numbers of the review chosen for reply, one per rated list; replyForComment
     * sends whichever one belongs to the visible list.
     */
    private String goodID,generalID,badID;

    @Override
    public void setContentLayout() {
        // Must run before initView, since findViewById needs the inflated layout; context is set
        // here so later setup can use it.
        setContentView(R.layout.activity_praise_app);
        context = this;
    }

    @Override
    public void initView() {
        // Only looks up views; listeners and adapters are attached later in
        // dealLogicAfterInitView, after these fields are non-null.
        response_view = (RelativeLayout) findViewById(R.id.response_view);
        response_edit = (EditText) findViewById(R.id.response_edit);
        response_confirm = (TextView) findViewById(R.id.response_confirm);
        response_close = (ImageView) findViewById(R.id.response_close);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        haoping_count = (TextView) findViewById(R.id.haoping_count);
        zhongping_count = (TextView) findViewById(R.id.zhongping_count);
        chaping_count = (TextView) findViewById(R.id.chaping_count);
        youhuifu_count = (TextView) findViewById(R.id.youhuifu_count);

        haoping_rel = (RelativeLayout) findViewById(R.id.haoping_rel);
        zhongping_rel = (RelativeLayout) findViewById(R.id.zhongping_rel);
        chaping_rel = (RelativeLayout) findViewById(R.id.chaping_rel);
        youhuifu_rel = (RelativeLayout) findViewById(R.id.youhuifu_rel);

        haoping = (TextView) findViewById(R.id.haoping);
        zhongping = (TextView) findViewById(R.id.zhongping);
        chaping = (TextView) findViewById(R.id.chaping);
        youhuifu = (TextView) findViewById(R.id.youhuifu);

        recyclerView_good = (RecyclerView) findViewById(R.id.recyclerView_good);
        xrefreshView_good = (XRefreshView) findViewById(R.id.xrefreshView_good);

        recyclerView_general = (RecyclerView) findViewById(R.id.recyclerView_general);
        xrefreshView_general = (XRefreshView) findViewById(R.id.xrefreshView_general);

        recyclerView_bad = (RecyclerView) findViewById(R.id.recyclerView_bad);
        xrefreshView_bad = (XRefreshView) findViewById(R.id.xrefreshView_bad);

        recyclerView_response = (RecyclerView) findViewById(R.id.recyclerView_response);
        xrefreshView_response = (XRefreshView) findViewById(R.id.xrefreshView_response);

        feedback_back = (ImageView) findViewById(R.id.feedback_back);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        // Page 1 of every list is requested first, as type "1", "2" and "3" with is_reply "0", and
        // the replied list as empty type with is_reply "1". The network calls run on worker
        // threads, so the adapters are built by the init calls below while the requests are in
        // flight.
        requestCommentByType(mLoadCount_good,"1","0");
        requestCommentByType(mLoadCount_general,"2","0");
        requestCommentByType(mLoadCount_bad,"3","0");
        requestCommentByType(mLoadCount_response,"","1");
        requestUserInformation();
        // The status bar and the bottom view are passed to base-class helpers together with the
        // context.
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        // Each init call builds an adapter on the current page list and attaches refresh and
        // load-more listeners.
        initGood();
        initGeneral();
        initBad();
        initResponse();
        // All tabs, the reply panel and its buttons, and the back arrow route through onClick
        // below.
        haoping_rel.setOnClickListener(this);
        zhongping_rel.setOnClickListener(this);
        chaping_rel.setOnClickListener(this);
        youhuifu_rel.setOnClickListener(this);
        response_view.setOnClickListener(this);
        response_confirm.setOnClickListener(this);
        response_close.setOnClickListener(this);
        feedback_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id with no case is ignored.
        switch (v.getId()){
            // A tab click shows its list and restarts paging. The counter goes back to 1, and
            // setLoadComplete(false) re-enables load-more, which an earlier last-page response may
            // have turned off. The page-1 response then clears and rebinds the list in the
            // handler.
            case R.id.haoping_rel:
                setTypeColor(1);
                mLoadCount_good = 1;
                xrefreshView_good.setLoadComplete(false);
                requestCommentByType(mLoadCount_good,"1","0");
                break;
            case R.id.zhongping_rel:
                setTypeColor(2);
                mLoadCount_general = 1;
                xrefreshView_general.setLoadComplete(false);
                requestCommentByType(mLoadCount_general,"2","0");
                break;
            case R.id.chaping_rel:
                setTypeColor(3);
                mLoadCount_bad = 1;
                xrefreshView_bad.setLoadComplete(false);
                requestCommentByType(mLoadCount_bad,"3","0");
                break;
            case R.id.youhuifu_rel:
                setTypeColor(4);
                mLoadCount_response = 1;
                xrefreshView_response.setLoadComplete(false);
                requestCommentByType(mLoadCount_response,"","1");
                break;
            // Hides the reply panel without sending anything; the typed text stays until
            // clickListener clears it next time.
            case R.id.response_close:
                response_view.setVisibility(View.GONE);
                break;
            // The panel is hidden first and the reply goes to the order of whichever rated list is
            // visible. After any tab click setTypeColor leaves at most one list visible, so at
            // most one request is sent. When the replied list is showing, none of the three checks
            // match and nothing is sent.
            case R.id.response_confirm:
                response_view.setVisibility(View.GONE);
                if (xrefreshView_good.getVisibility()==View.VISIBLE){
                    replyForComment(goodID);
                }
                if (xrefreshView_general.getVisibility()==View.VISIBLE){
                    replyForComment(generalID);
                }
                if (xrefreshView_bad.getVisibility()==View.VISIBLE){
                    replyForComment(badID);
                }
                break;
            // Closing the activity is the back arrow's only effect.
            case R.id.feedback_back:
                finish();
                break;
        }
    }

    /**
     * Turns a tab number into screen state: 1 good, 2 medium, 3 bad, 4 replied, and 0 hides every
     * list and paints every tab black. Any other value changes nothing. Visibility set here is the
     * state that onClick, clickListener and the handler later test to find the active list.
     */
    private void setTypeColor(int type){
        if (type==1){
            xrefreshView_good.setVisibility(View.VISIBLE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.GONE);
            haoping.setTextColor(getResources().getColor(R.color.status_bar_color));
            haoping_count.setTextColor(getResources().getColor(R.color.status_bar_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        }else if (type==2){
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.VISIBLE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.GONE);
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.status_bar_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.status_bar_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        }else if (type==3){
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.VISIBLE);
            xrefreshView_response.setVisibility(View.GONE);
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.status_bar_color));
            chaping_count.setTextColor(getResources().getColor(R.color.status_bar_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        }else if (type==4){
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.VISIBLE);
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.status_bar_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.status_bar_color));
        }else if (type==0){
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.GONE);
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        }
    }

    /**
     * Wires the good list. The adapter is built on the praiseGoodList reference that exists at
     * this moment; later pages reach it through setData or insert, not through this reference.
     */
    private void initGood() {
        adapter_good = new GoodAdapter(praiseGoodList, context,this);
        recyclerView_good.setAdapter(adapter_good);
        adapter_good.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_good.setHasFixedSize(true);
        layoutManager_good = new LinearLayoutManager(context);
        recyclerView_good.setLayoutManager(layoutManager_good);
        // Pinned time, pull-up load and horizontal move are set identically for all four lists.
        xrefreshView_good.setPinnedTime(1000);
        xrefreshView_good.setPullLoadEnable(true);
        xrefreshView_good.setMoveForHorizontal(true);
        // Every list gets the same SpacesItemDecoration(8) between rows.
        recyclerView_good.addItemDecoration(new SpacesItemDecoration(8));
        // A plain item tap only logs; replies come through the MyClickListener callback instead.
        adapter_good.setOnItemClickListener(new GoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG,"view="+view.hashCode()+"   position="+position);
            }
        });
        // A refresh waits 500 ms, and a load-more waits 1000 ms before requesting.
        xrefreshView_good.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成必须调用此方法停止加载
                        xrefreshView_good.stopRefresh();
                        //将mLoadCount 这个counter设为初始值
                        mLoadCount_good = 1;
                        // The refresh indicator is stopped before the request, so it never waits
                        // on the network; the page-1 response then resets the list.
                        requestCommentByType(mLoadCount_good,"1","0");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //更新数据
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is raised before the request because the handler reads it to
                        // tell an append from a reset. For example, after pages 1 and 2 it becomes
                        // 3 and page 3 is requested.
                        mLoadCount_good++;
                        requestCommentByType(mLoadCount_good,"1","0");
                    }
                }, 1000);
            }
        });
        // Binds the adapter to the current good list so that it starts with whatever is already
        // loaded.
        requestGoodData();
    }
    /**
     * Same wiring as initGood, but with type "2", the medium counter and the medium lists.
     */
    private void initGeneral() {
        adapter_general = new GeneralAdapter(praiseGeneralList, context,this);
        recyclerView_general.setAdapter(adapter_general);
        adapter_general.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_general.setHasFixedSize(true);
        layoutManager_general = new LinearLayoutManager(context);
        recyclerView_general.setLayoutManager(layoutManager_general);
        xrefreshView_general.setPinnedTime(1000);
        xrefreshView_general.setPullLoadEnable(true);
        xrefreshView_general.setMoveForHorizontal(true);
        recyclerView_general.addItemDecoration(new SpacesItemDecoration(8));
        adapter_general.setOnItemClickListener(new GeneralAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG,"view="+view.hashCode()+"   position="+position);
            }
        });
        xrefreshView_general.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成必须调用此方法停止加载
                        xrefreshView_general.stopRefresh();
                        //将mLoadCount 这个counter设为初始值
                        mLoadCount_general = 1;
                        requestCommentByType(mLoadCount_general,"2","0");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //更新数据
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_general++;
                        requestCommentByType(mLoadCount_general,"2","0");
                    }
                }, 1000);
            }
        });
        requestGeneralData();
    }
    /**
     * Same wiring as initGood, but with type "3", the bad counter and the bad lists.
     */
    private void initBad() {
        adapter_bad = new BadAdapter(praiseBadList, context,this);
        recyclerView_bad.setAdapter(adapter_bad);
        adapter_bad.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_bad.setHasFixedSize(true);
        layoutManager_bad = new LinearLayoutManager(context);
        recyclerView_bad.setLayoutManager(layoutManager_bad);
        xrefreshView_bad.setPinnedTime(1000);
        xrefreshView_bad.setPullLoadEnable(true);
        xrefreshView_bad.setMoveForHorizontal(true);
        recyclerView_bad.addItemDecoration(new SpacesItemDecoration(8));
        adapter_bad.setOnItemClickListener(new BadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG,"view="+view.hashCode()+"   position="+position);
            }
        });
        xrefreshView_bad.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成必须调用此方法停止加载
                        xrefreshView_bad.stopRefresh();
                        //将mLoadCount 这个counter设为初始值
                        mLoadCount_bad = 1;
                        requestCommentByType(mLoadCount_bad,"3","0");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //更新数据
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_bad++;
                        requestCommentByType(mLoadCount_bad,"3","0");
                    }
                }, 1000);
            }
        });
        requestBadData();
    }
    /**
     * The replied list requests empty type with is_reply "1". Its adapter takes no click listener,
     * so clickListener is never called for it.
     */
    private void initResponse() {
        adapter_response = new ResponseAdapter(praiseResponseList, context);
        recyclerView_response.setAdapter(adapter_response);
        adapter_response.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_response.setHasFixedSize(true);
        layoutManager_response = new LinearLayoutManager(context);
        recyclerView_response.setLayoutManager(layoutManager_response);
        xrefreshView_response.setPinnedTime(1000);
        xrefreshView_response.setPullLoadEnable(true);
        xrefreshView_response.setMoveForHorizontal(true);
        recyclerView_response.addItemDecoration(new SpacesItemDecoration(8));
        adapter_response.setOnItemClickListener(new ResponseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG,"view="+view.hashCode()+"   position="+position);
            }
        });
        xrefreshView_response.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成必须调用此方法停止加载
                        xrefreshView_response.stopRefresh();
                        //将mLoadCount 这个counter设为初始值
                        mLoadCount_response = 1;
                        requestCommentByType(mLoadCount_response,"","1");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //更新数据
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_response++;
                        requestCommentByType(mLoadCount_response,"","1");
                    }
                }, 1000);
            }
        });
        requestResponseData();
    }

    /*
     * 请求并加载数据
     */
    public void requestGoodData() {
        // Replaces the adapter's contents with the given list. The handler calls it only for page
        // 1, so a refresh or tab click replaces rows instead of adding to them.
        adapter_good.setData(praiseGoodList);
    }

    /**
     * Medium counterpart of requestGoodData, called by initGeneral and on page 1 of the medium
     * list.
     */
    public void requestGeneralData() {
        adapter_general.setData(praiseGeneralList);
    }

    /**
     * Bad counterpart of requestGoodData, called by initBad and on page 1 of the bad list.
     */
    public void requestBadData() {
        adapter_bad.setData(praiseBadList);
    }

    /**
     * Replied-list counterpart, called by initResponse and on page 1 of the replied list.
     */
    public void requestResponseData() {
        adapter_response.setData(praiseResponseList);
    }

    /**
     * Called by a rated list's adapter with a view whose tag must be an Integer index into that
     * list's accumulated results. The input is cleared and the panel shown before the order is
     * looked up.
     */
    @Override
    public void clickListener(View view) {
        LoggerOrder.d(TAG,"###"+ view.getTag());
        response_edit.setText("");
        response_view.setVisibility(View.VISIBLE);
        if (xrefreshView_good.getVisibility()==View.VISIBLE){//好评
            // For example, a tag of 5 takes the sixth accumulated good review and stores its order
            // serial number for the confirm button. This relies on the accumulated list keeping
            // the same order as the adapter rows.
            goodID = totalPraiseGoodList.get((int)view.getTag()).getOrders_sn();
            position_good = (int)view.getTag();
        }
        // Each of the three checks is made on its own; only the visible list's ID and position are
        // overwritten.
        if (xrefreshView_general.getVisibility()==View.VISIBLE){//中评
            generalID = totalPraiseGeneralList.get((int)view.getTag()).getOrders_sn();
            position_general = (int)view.getTag();
        }
        if (xrefreshView_bad.getVisibility()==View.VISIBLE){//差评
            badID = totalPraiseBadList.get((int)view.getTag()).getOrders_sn();
            position_bad = (int)view.getTag();
        }
    }

    /**
     * Built in a field initializer on the main thread, so its messages are handled on the UI
     * thread. That is where every view and list update below happens, including those for results
     * fetched on worker threads.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes 622 to 625 carry a Praise for the good, medium, bad and replied lists,
            // and 626 carries a ReplyForComment; other codes fall through untouched.
            switch (msg.what){
                case 622://好评
                    Praise praise_good = (Praise) msg.obj;
                    // A null payload ends handling with no change to the list or its footer.
                    if (praise_good==null)return;
                    if (praise_good.getData()!=null){
                        // The total is parsed only when present, so an absent total keeps the
                        // previous limit. A non-numeric string would make Integer.parseInt throw
                        // here.
                        if (praise_good.getData().getList().getTotal() != null)
                            total_page_good = Integer.parseInt(praise_good.getData().getList().getTotal());
                        haoping_count.setText(praise_good.getData().getAmount().getGood_appraise());
                        // Takes the page's rows; a null page becomes an empty list so that the
                        // size checks and loops below stay valid.
                        praiseGoodList = praise_good.getData().getList().getData();
                        if (praiseGoodList == null) praiseGoodList = new ArrayList<>();
                        // Page 1 resets: the accumulated list is cleared and the adapter is
                        // rebound to this page, and an empty first page shows a no-data toast.
                        if (mLoadCount_good==1) {
                            totalPraiseGoodList.clear();
                            requestGoodData();
                            if (praiseGoodList.size()==0)
                                CustomToast.showToast(context,"暂无数据");
                        }
                        // Every page, the first included, is appended to the accumulated list that
                        // clickListener indexes into.
                        for (int i=0;i<praiseGoodList.size();i++){
                            totalPraiseGoodList.add(praiseGoodList.get(i));
                        }
                        // Later pages are inserted one row at a time at the adapter's current end.
                        // When the counter equals the parsed total, for example page 3 of "3",
                        // load-more is disabled; otherwise the footer is stopped so the user can
                        // pull again.
                        if (mLoadCount_good>1&&praiseGoodList!=null){
                            for (int i = 0; i < praiseGoodList.size(); i++) {
                                adapter_good.insert(praiseGoodList.get(i), adapter_good.getAdapterItemCount());
                            }
                            if (mLoadCount_good == total_page_good) {
                                //设置不可以LoadMore
                                xrefreshView_good.setLoadComplete(true);
                            }else {
                                xrefreshView_good.stopLoadMore();
                            }
                        }
                    }
                    break;
                case 623://中评
                    Praise praise_general = (Praise) msg.obj;
                    // The medium case follows the good case step for step, but fills the medium
                    // count, lists and footer.
                    if (praise_general==null)return;
                    if (praise_general.getData()!=null){
                        if (praise_general.getData().getList().getTotal() != null)
                            total_page_general = Integer.parseInt(praise_general.getData().getList().getTotal());
                        zhongping_count.setText(praise_general.getData().getAmount().getMedium_appraise());
                        praiseGeneralList = praise_general.getData().getList().getData();
                        if (praiseGeneralList == null) praiseGeneralList = new ArrayList<>();
                        if (mLoadCount_general==1) {
                            totalPraiseGeneralList.clear();
                            requestGeneralData();
                            if (praiseGeneralList.size()==0)
                                CustomToast.showToast(context,"暂无数据");
                        }
                        for (int i=0;i<praiseGeneralList.size();i++){
                            totalPraiseGeneralList.add(praiseGeneralList.get(i));
                        }
                        if (mLoadCount_general>1&&praiseGeneralList!=null){
                            for (int i = 0; i < praiseGeneralList.size(); i++) {
                                adapter_general.insert(praiseGeneralList.get(i), adapter_general.getAdapterItemCount());
                            }
                            if (mLoadCount_general == total_page_general) {
                                //设置不可以LoadMore
                                xrefreshView_general.setLoadComplete(true);
                            }else {
                                xrefreshView_general.stopLoadMore();
                            }
                        }
                        // After each medium load the list scrolls to the last reply target, which
                        // is 0 until a reply button has been tapped.
                        recyclerView_general.smoothScrollToPosition(position_general);
                    }
                    break;
                case 624://差评
                    // The bad case repeats the medium flow for the bad count, lists and footer,
                    // including the final scroll.
                    Praise praise_bad = (Praise) msg.obj;
                    if (praise_bad==null)return;
                    if (praise_bad.getData()!=null){
                        if (praise_bad.getData().getList().getTotal() != null)
                            total_page_bad = Integer.parseInt(praise_bad.getData().getList().getTotal());
                        chaping_count.setText(praise_bad.getData().getAmount().getBad_appraise());
                        praiseBadList = praise_bad.getData().getList().getData();
                        if (praiseBadList == null) praiseBadList = new ArrayList<>();
                        if (mLoadCount_bad==1) {
                            totalPraiseBadList.clear();
                            requestBadData();
                            if (praiseBadList.size()==0)
                                CustomToast.showToast(context,"暂无数据");
                        }
                        for (int i=0;i<praiseBadList.size();i++){
                            totalPraiseBadList.add(praiseBadList.get(i));
                        }
                        if (mLoadCount_bad>1&&praiseBadList!=null){
                            for (int i = 0; i < praiseBadList.size(); i++) {
                                adapter_bad.insert(praiseBadList.get(i), adapter_bad.getAdapterItemCount());
                            }
                            if (mLoadCount_bad == total_page_bad) {
                                xrefreshView_bad.setLoadComplete(true);
                            }else {
                                xrefreshView_bad.stopLoadMore();
                            }
                        }
                        // Scrolls the bad list back to the review last chosen for reply, or to 0
                        // if none was chosen.
                        recyclerView_bad.smoothScrollToPosition(position_bad);
                    }
                    break;
                case 625://已回复
                    // The replied case shows the same page-1 reset and later-page append, but
                    // keeps no accumulated list.
                    Praise praise_response = (Praise) msg.obj;
                    if (praise_response==null)return;
                    if (praise_response.getData()!=null){
                        if (praise_response.getData().getList().getTotal() != null)
                            total_page_response = Integer.parseInt(praise_response.getData().getList().getTotal());
                        praiseResponseList = praise_response.getData().getList().getData();
                        if (praiseResponseList == null) praiseResponseList = new ArrayList<>();
                        youhuifu_count.setText(praise_response.getData().getAmount().getReply());
                        // On page 1 only the adapter is rebound; there is no accumulated list to
                        // clear.
                        if (mLoadCount_response==1) {
                            requestResponseData();
                            if (praiseResponseList.size()==0)
                                CustomToast.showToast(context,"暂无数据");
                        }
                        if (mLoadCount_response>1&&praiseResponseList!=null){
                            for (int i = 0; i < praiseResponseList.size(); i++) {
                                adapter_response.insert(praiseResponseList.get(i), adapter_response.getAdapterItemCount());
                            }
                            // The same rule as the rated lists: load-more stops once the page
                            // counter reaches the parsed total.
                            if (mLoadCount_response == total_page_response) {
                                xrefreshView_response.setLoadComplete(true);
                            }else {
                                xrefreshView_response.stopLoadMore();
                            }
                        }
                    }
                    break;
                case 626://回复评价
                    // Result of replyForComment; only a status equal to "succeed" counts as
                    // success, and a null status shows the failure toast.
                    ReplyForComment reply = (ReplyForComment) msg.obj;
                    if (reply==null)return;
                    if (reply.getStatus()!=null&&reply.getStatus().equals("succeed")){
                        CustomToast.showToast(context,"回复成功!");
                        // On success the visible rated list is reloaded from page 1 with load-more
                        // re-enabled, so the new reply appears. The replied list is not reloaded
                        // here.
                        if (xrefreshView_good.getVisibility()==View.VISIBLE){
                            mLoadCount_good = 1;
                            xrefreshView_good.setLoadComplete(false);
                            requestCommentByType(mLoadCount_good,"1","0");
                        }
                        if (xrefreshView_general.getVisibility()==View.VISIBLE){
                            mLoadCount_general = 1;
                            xrefreshView_general.setLoadComplete(false);
                            requestCommentByType(mLoadCount_general,"2","0");
                        }
                        if (xrefreshView_bad.getVisibility()==View.VISIBLE){
                            mLoadCount_bad = 1;
                            xrefreshView_bad.setLoadComplete(false);
                            requestCommentByType(mLoadCount_bad,"3","0");
                        }
                    }else {
                        CustomToast.showToast(context,"回复失败,请稍后再试!");
                    }
                    break;
            }
        }
    };

    /*
     * 获取评价列表
     */
    private void requestCommentByType(final int page, final String type, final String is_reply) {
        // Each call starts a new thread that passes the token, page, type and reply flag to
        // OkHttpUtil together with the shared handler. Requests can therefore finish in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestCommentByType("https://www.repair-service.example/api/artisan/appraise/query/version/1.0"
                        ,handler,getUser_2().getLogin_token(),page,type,is_reply);
            }}).start();
    }

    /*
     * 获取用户详细资料
     */
    private void requestUserInformation() {
        // Runs on its own thread with the same handler and the login token; none of the handler
        // cases shown reads its result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestUserInformation("https://www.repair-service.example/api/artisan/my_page/version/1.0"
                        ,handler,getUser_2().getLogin_token());
            }}).start();
    }

    /*
     * 回复评价 orderID为订单ID
     */
    private void replyForComment(final String orderID){
        // Logs the target order ID and the current text before the request is sent.
        LoggerOrder.d(TAG,"orderID="+orderID+"   dsc="+response_edit.getText().toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The reply text is read from response_edit when the worker thread runs, not when
                // confirm was pressed, and is sent with the token and order ID. The result comes
                // back to the handler as code 626.
                OkHttpUtil.getInstance().replyForComment("https://www.repair-service.example/api/artisan/appraise/reply/version/1.0"
                        ,handler,getUser_2().getLogin_token(),orderID,response_edit.getText().toString());
            }}).start();
    }

}
