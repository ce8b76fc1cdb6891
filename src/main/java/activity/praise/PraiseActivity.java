/*
 * Runs a paged review-management screen with three sections: review lists split into five tabs, a
 * three-column grid of completed-work images, and an experience-share list with delete and
 * big-image preview. Each network call runs on a new thread through OkHttpUtil and reports back to
 * the single handler field, which switches on msg.what, replaces the list fields, keeps running
 * totals and drives the XRefreshView footers. Page counters, list fields and captured order
 * numbers are shared between click callbacks, refresh listeners and the handler. Which tab or
 * section is shown is decided only by view visibility, and the reply code reads that visibility
 * too.
 */
package activity.praise;

import activity.authentication.activity.RealNameApproveActivity;
import activity.praise.adapter.AllAdapter;
import activity.praise.adapter.BadAdapter;
import activity.praise.adapter.ExperienceAdapter;
import activity.praise.adapter.GeneralAdapter;
import activity.praise.adapter.GoodAdapter;
import activity.praise.adapter.ImageAdapter;
import activity.praise.adapter.ResponseAdapter;

import adapter.GuideViewPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.User;
import bean.error_msg.ErrorMsg;
import bean.image.DoneImage;
import bean.image.DoneImageDataData;
import bean.praise.Praise;
import bean.praise.PraiseDataListData;
import bean.praise.experience.Experience;
import bean.praise.experience.ExperienceDataData;
import bean.praise.reply_for_comment.ReplyForComment;
import bean.user_page_info.UserInfo;
import bean.user_page_info.UserInfoData;
import bean.user_page_info.UserInfoDataUser;
import bean.user_page_info.UserInfoDataUserCity;
import bean.user_page_info.UserInfoDataUserWallet;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import custom.GlideCircleTransform;
import custom.SpacesItemDecoration;
import custom.StarBar;
import custom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import util.CustomToast;
import util.LoggerOrder;

/**
 * 该Activity是口碑管理主页面
 */
public class PraiseActivity extends BaseActivity implements AllAdapter.MyClickListener, GoodAdapter.MyClickListener,
        GeneralAdapter.MyClickListener, BadAdapter.MyClickListener, ImageAdapter.MyClickListener, ExperienceAdapter.ExperienceClickListener {

    /**
     * Tag passed to LoggerOrder.d by every logging call here.
     */
    private final String TAG = getClass().getName();
    private Context context;
    /**
     * Read from the "experience" intent extra before the views exist; when it equals "experience",
     * dealLogicAfterInitView opens the experience section instead of the review section, and when
     * it is null or any other value the review section stays selected.
     */
    private String from;
    //体验分享
    private RelativeLayout experience_view;
    private RelativeLayout experience_pic_rel;
    private RecyclerView recyclerView_experience;//体验分享的RecyclerView
    private XRefreshView xrefreshView_experience;//体验分享的XRefreshView
    private TextView experience_pic_txt;
    private View experience_pic_line;
    private TextView no_date_experience;
    /**
     * Overlay holding the vp pager; both the experience and the completed-work item clicks make it
     * visible, and preview_close hides it again.
     */
    private RelativeLayout preview_rel;//dialog预览
    private ImageView preview_close;//dialog关闭
    /**
     * Looked up again on every preview call, and its adapter is replaced each time, so the pager
     * only ever shows the images of the last clicked item.
     */
    private ViewPagerFixed vp;//dialog viewPager
    /**
     * Page number of the next or last experience request, starting at 1; onLoadMore increments it
     * before requesting, while refresh, the section click and a successful delete reset it to 1.
     */
    private int mLoadCount_experience = 1;
    private LinearLayoutManager layoutManager_experience;
    private ExperienceAdapter adapter_experience;
    /**
     * Holds only the latest page returned; the handler replaces this reference on every response,
     * so the adapter is rebound to the new list on page 1.
     */
    private List<ExperienceDataData> experienceList = new ArrayList<>();//实体类集合
    /**
     * Every experience item received since the last page-1 response, in adapter order; click
     * callbacks and the preview index into it by adapter position, so it must stay aligned with
     * the adapter contents.
     */
    private List<ExperienceDataData> totalExperienceList = new ArrayList<>();//实体类总数集合
    private TextView no_date_alert;
    private RelativeLayout is_del_view;
    private TextView is_del_cancel, is_del_confirm;
    /**
     * Id parsed from the tapped experience item in experienceClickListener and kept until
     * is_del_confirm passes it to delExperience.
     */
    private int delItemID;
    //商户评价
    private RelativeLayout left_view;
    /**
     * Page counters follow one rule for every list: 1 means the next response rebuilds the list,
     * and a larger value means the response is appended and compared against the matching
     * total_page_* field.
     */
    private int mLoadCount_all = 1;//初始化默认加载一页，用于页码检测
    private RecyclerView recyclerView_all;//全部分类的recyclerView
    private LinearLayoutManager layoutManager_all;
    private AllAdapter adapter_all;
    private XRefreshView xrefreshView_all;
    /**
     * As with the experience lists, the first holds the latest page and the second the running
     * total that clickListener indexes by position.
     */
    private List<PraiseDataListData> praiseDataListDatas = new ArrayList<>();//全部实体类集合
    private List<PraiseDataListData> totalPraiseDataListDatas = new ArrayList<>();//全部实体类总数集合
    private int mLoadCount_good = 1;
    private RecyclerView recyclerView_good;//好评recycler
    private XRefreshView xrefreshView_good;
    private LinearLayoutManager layoutManager_good;
    private GoodAdapter adapter_good;
    private List<PraiseDataListData> praiseGoodList = new ArrayList<>();//好评实体类集合
    private List<PraiseDataListData> totalPraiseGoodList = new ArrayList<>();//好评实体类总数集合
    /**
     * Order numbers captured by clickListener for the tab that was visible when the reply button
     * was tapped; response_confirm sends the one belonging to the tab still visible.
     */
    private String allID, goodID, generalID, badID;
    private int mLoadCount_general = 1;
    private RecyclerView recyclerView_general;//中评recycler
    private XRefreshView xrefreshView_general;
    private LinearLayoutManager layoutManager_general;
    private GeneralAdapter adapter_general;
    private List<PraiseDataListData> praiseGeneralList = new ArrayList<>();//中评实体类集合
    private List<PraiseDataListData> totalPraiseGeneralList = new ArrayList<>();//中评实体类总数集合
    private int mLoadCount_bad = 1;
    private RecyclerView recyclerView_bad;//差评recycler
    private XRefreshView xrefreshView_bad;
    private LinearLayoutManager layoutManager_bad;
    private BadAdapter adapter_bad;
    private List<PraiseDataListData> praiseBadList = new ArrayList<>();//差评实体类集合
    private List<PraiseDataListData> totalPraiseBadList = new ArrayList<>();//差评实体类总数集合
    private int mLoadCount_response = 1;
    private RecyclerView recyclerView_response;//有回复recycler
    private XRefreshView xrefreshView_response;
    private LinearLayoutManager layoutManager_response;
    private ResponseAdapter adapter_response;
    /**
     * Unlike the other review tabs this one keeps no running total, since ResponseAdapter is built
     * without a click listener and nothing looks items up by position.
     */
    private List<PraiseDataListData> praiseResponseList = new ArrayList<>();//有回复实体类集合
    private int mLoadCount_image = 1;
    private RecyclerView recyclerView_image;//完工图recycler
    private XRefreshView xrefreshView_image;
    private LinearLayoutManager layoutManager_image;
    private ImageAdapter adapter_image;
    /**
     * Latest page of completed-work items; the total list below accumulates pages so
     * seeDoneBigImage can read an item by its grid position.
     */
    private List<DoneImageDataData> workImageList = new ArrayList<>();//商户完工图展示
    private List<DoneImageDataData> totalWorkImageList = new ArrayList<>();//完工图总数集合
    private RelativeLayout right_view;
    private View wangong_pic_line;
    private RelativeLayout wangong_pic_rel;
    private View shanghu_pingjia_line;
    private RelativeLayout shanghu_pingjia_rel;
    private TextView shanghu_pingjia_txt;
    private TextView wangong_pic_txt;
    private ImageView avatar;//用户头像
    private ImageView xinyongIcon;//保证金控件
    private TextView address_txt;//用户所在地址
    private TextView company_res;//所属公司
    private TextView server_count;//服务单数
    private TextView zan_count;//点赞
    private TextView user_sign;//用户签名
    private TextView zhiliang_count, sudu_count, taidu_count;//用户服务质量得分
    private StarBar starBar;//综合评分星星
    /**
     * The five tab rows; setTypeColor shows one list per tab and colours the matching label and
     * count pair.
     */
    private RelativeLayout quanbu_rel, haoping_rel, zhongping_rel, chaping_rel, youhuifu_rel;//评论分类的五个控件
    private TextView quanbu, haoping, zhongping, chaping, youhuifu;//评论分类的txt文字
    /**
     * Count labels filled from the amount block of each review response, not from the size of the
     * loaded lists.
     */
    private TextView quanbu_count, haoping_count, zhongping_count, chaping_count, youhuifu_count;
    //回复对话框初始化
    private LinearLayout virtual_keyboard_view;//虚拟键盘
    private LinearLayout status_bar;//状态栏
    private RelativeLayout response_view;
    private EditText response_edit;
    private TextView response_confirm;
    private ImageView response_close;
    //大图预览弹框
    private RelativeLayout done_big_image_rel;
    private ImageView done_big_image;
    private ImageView done_big_close;

    private RelativeLayout approve_marster_rel;//工匠认证
    private ImageView feedback_back;//返回按钮
    /**
     * Last completed-work response; seeDoneBigImage reads it, so a grid click is expected only
     * after at least one such response has arrived.
     */
    private DoneImage doneImage;
    /**
     * Last page numbers parsed from the list totals; when a page counter above 1 equals its total,
     * the footer is marked complete so no further load-more is triggered.
     */
    private int total_page_all;
    private int total_page_good;
    private int total_page_general;
    private int total_page_bad;
    private int total_page_response;
    private int total_page_image;
    private int total_page_experience;
    private String original_url = "";
    /**
     * Last experience response, checked by seeExperienceBigImage before building the preview
     * pages.
     */
    private Experience experienceBean;
    private GuideViewPagerAdapter imgAdapter;
    private TextView no_date_pic;
    private int[] pics;
    /**
     * Assigned a new empty list in dealLogicAfterInitView; the previews build their own page lists
     * instead.
     */
    private List<View> views;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_praise);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Reads the launch extra before any view is bound, so dealLogicAfterInitView can choose
        // the starting section.
        from = getIntent().getStringExtra("experience");
    }

    @Override
    public void initView() {
        // Binds every view field from the layout; the later setup, click handling and handler code
        // dereference these fields without null checks, so every id used here must exist in
        // activity_praise.
        done_big_image_rel = (RelativeLayout) findViewById(R.id.done_big_image_rel);
        done_big_image = (ImageView) findViewById(R.id.done_big_image);
        done_big_close = (ImageView) findViewById(R.id.done_big_close);
        //工匠体验删除弹框
        is_del_view = (RelativeLayout) findViewById(R.id.is_del_view);
        is_del_cancel = (TextView) findViewById(R.id.is_del_cancel);
        is_del_confirm = (TextView) findViewById(R.id.is_del_confirm);
        //体验分享查看大图弹框初始化
        preview_close = (ImageView) findViewById(R.id.preview_close);
        preview_rel = (RelativeLayout) findViewById(R.id.preview_rel);
        experience_view = (RelativeLayout) findViewById(R.id.experience_view);
        experience_pic_rel = (RelativeLayout) findViewById(R.id.experience_pic_rel);
        experience_pic_txt = (TextView) findViewById(R.id.experience_pic_txt);
        experience_pic_line = findViewById(R.id.experience_pic_line);
        no_date_alert = (TextView) findViewById(R.id.no_date_alert);
        no_date_pic = (TextView) findViewById(R.id.no_date_pic);
        no_date_experience = (TextView) findViewById(R.id.no_date_experience);
        response_view = (RelativeLayout) findViewById(R.id.response_view);
        response_edit = (EditText) findViewById(R.id.response_edit);
        response_confirm = (TextView) findViewById(R.id.response_confirm);
        response_close = (ImageView) findViewById(R.id.response_close);
        shanghu_pingjia_rel = (RelativeLayout) findViewById(R.id.shanghu_pingjia_rel);
        wangong_pic_rel = (RelativeLayout) findViewById(R.id.wangong_pic_rel);
        shanghu_pingjia_line = findViewById(R.id.shanghu_pingjia_line);
        wangong_pic_line = findViewById(R.id.wangong_pic_line);
        avatar = (ImageView) findViewById(R.id.avatar);
        xinyongIcon = (ImageView) findViewById(R.id.xinyongIcon);
        address_txt = (TextView) findViewById(R.id.address_txt);
        company_res = (TextView) findViewById(R.id.company_res);
        server_count = (TextView) findViewById(R.id.server_count);
        zan_count = (TextView) findViewById(R.id.zan_count);
        starBar = (StarBar) findViewById(R.id.starBar);
        shanghu_pingjia_txt = (TextView) findViewById(R.id.shanghu_pingjia_txt);
        wangong_pic_txt = (TextView) findViewById(R.id.wangong_pic_txt);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        zhiliang_count = (TextView) findViewById(R.id.zhiliang_count);//服务质量数量展示
        sudu_count = (TextView) findViewById(R.id.sudu_count);
        taidu_count = (TextView) findViewById(R.id.taidu_count);
        quanbu_count = (TextView) findViewById(R.id.quanbu_count);
        haoping_count = (TextView) findViewById(R.id.haoping_count);
        zhongping_count = (TextView) findViewById(R.id.zhongping_count);
        chaping_count = (TextView) findViewById(R.id.chaping_count);
        youhuifu_count = (TextView) findViewById(R.id.youhuifu_count);
        quanbu_rel = (RelativeLayout) findViewById(R.id.quanbu_rel);
        haoping_rel = (RelativeLayout) findViewById(R.id.haoping_rel);
        zhongping_rel = (RelativeLayout) findViewById(R.id.zhongping_rel);
        chaping_rel = (RelativeLayout) findViewById(R.id.chaping_rel);
        youhuifu_rel = (RelativeLayout) findViewById(R.id.youhuifu_rel);
        quanbu = (TextView) findViewById(R.id.quanbu);
        haoping = (TextView) findViewById(R.id.haoping);
        zhongping = (TextView) findViewById(R.id.zhongping);
        chaping = (TextView) findViewById(R.id.chaping);
        youhuifu = (TextView) findViewById(R.id.youhuifu);
        recyclerView_all = (RecyclerView) findViewById(R.id.recyclerView_all);
        xrefreshView_all = (XRefreshView) findViewById(R.id.xrefreshView_all);
        recyclerView_good = (RecyclerView) findViewById(R.id.recyclerView_good);
        xrefreshView_good = (XRefreshView) findViewById(R.id.xrefreshView_good);
        recyclerView_general = (RecyclerView) findViewById(R.id.recyclerView_general);
        xrefreshView_general = (XRefreshView) findViewById(R.id.xrefreshView_general);
        recyclerView_bad = (RecyclerView) findViewById(R.id.recyclerView_bad);
        xrefreshView_bad = (XRefreshView) findViewById(R.id.xrefreshView_bad);
        recyclerView_response = (RecyclerView) findViewById(R.id.recyclerView_response);
        xrefreshView_response = (XRefreshView) findViewById(R.id.xrefreshView_response);
        recyclerView_image = (RecyclerView) findViewById(R.id.recyclerView_image);
        xrefreshView_image = (XRefreshView) findViewById(R.id.xrefreshView_image);
        left_view = (RelativeLayout) findViewById(R.id.left_view);
        right_view = (RelativeLayout) findViewById(R.id.right_view);
        feedback_back = (ImageView) findViewById(R.id.feedback_back);
        approve_marster_rel = (RelativeLayout) findViewById(R.id.approve_marster_rel);
        user_sign = (TextView) findViewById(R.id.user_sign);
        recyclerView_experience = (RecyclerView) findViewById(R.id.recyclerView_experience);
        xrefreshView_experience = (XRefreshView) findViewById(R.id.xrefreshView_experience);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Fires the five review requests at once: type "" with is_reply "" for all reviews, types
        // "1", "2" and "3" with is_reply "0", and type "" with is_reply "1". Each runs on its own
        // thread, so answers can arrive in any order, and the handler sorts them by msg.what.
        requestCommentByType(mLoadCount_all, "", "");//初始化全部的频道列表
        requestCommentByType(mLoadCount_good, "1", "0");//好评数量
        requestCommentByType(mLoadCount_general, "2", "0");//中评数量
        requestCommentByType(mLoadCount_bad, "3", "0");//差评数量
        requestCommentByType(mLoadCount_response, "", "1");//有回复数量

        // The handler fills the avatar, scores, counts, address and deposit icon from this
        // response.
        requestUserInformation();//请求用户基本信息

        // Starts on the review section with the all-reviews tab label and count highlighted.
        left_view.setVisibility(View.VISIBLE);
        right_view.setVisibility(View.GONE);
        quanbu.setTextColor(getResources().getColor(R.color.status_bar_color));
        quanbu_count.setTextColor(getResources().getColor(R.color.status_bar_color));

        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        // The requests above are already running, but handler was created on the thread that built
        // the activity, so their messages are processed only after this method returns, by which
        // time every adapter below exists.
        initExperience();//体验分享
        initAll();//全部频道
        initGood();//好评频道
        initGeneral();
        initBad();
        initResponse();
        initWorkDoneImage();


        views = new ArrayList<>();
        // Marks the review section label as selected by default; the from check below can override
        // this.
        shanghu_pingjia_line.setVisibility(View.VISIBLE);
        shanghu_pingjia_txt.setTextColor(getResources().getColor(R.color.status_bar_color));

        // When launched with the "experience" extra, the experience list is requested and the
        // other two sections are hidden, with the experience label highlighted instead.
        if (from != null) {
            if (from.equals("experience")) {
                experienceList(mLoadCount_experience);
                shanghu_pingjia_line.setVisibility(View.INVISIBLE);
                shanghu_pingjia_txt.setTextColor(getResources().getColor(R.color.black_color));
                wangong_pic_line.setVisibility(View.INVISIBLE);
                wangong_pic_txt.setTextColor(getResources().getColor(R.color.black_color));

                experience_pic_line.setVisibility(View.VISIBLE);
                experience_pic_txt.setTextColor(getResources().getColor(R.color.status_bar_color));

                left_view.setVisibility(View.GONE);
                right_view.setVisibility(View.GONE);

                experience_view.setVisibility(View.VISIBLE);
            }
        }

        // The activity handles every click itself in onClick, dispatching on the view id.
        shanghu_pingjia_rel.setOnClickListener(this);
        wangong_pic_rel.setOnClickListener(this);

        haoping_rel.setOnClickListener(this);
        zhongping_rel.setOnClickListener(this);
        chaping_rel.setOnClickListener(this);
        youhuifu_rel.setOnClickListener(this);
        quanbu_rel.setOnClickListener(this);

        response_view.setOnClickListener(this);
        response_confirm.setOnClickListener(this);
        response_close.setOnClickListener(this);
        feedback_back.setOnClickListener(this);
        approve_marster_rel.setOnClickListener(this);
        experience_pic_rel.setOnClickListener(this);
        preview_close.setOnClickListener(this);

        is_del_cancel.setOnClickListener(this);
        is_del_confirm.setOnClickListener(this);

        done_big_close.setOnClickListener(this);

    }

    /**
     * Clicking a review tab switches the visible list and reloads that tab from page 1.
     */
    @Override
    public void onClick(View view) {
        // Only the approve_marster_rel case uses this intent, to open RealNameApproveActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Each tab case follows the same three steps: show and highlight the tab, reset its
            // counter to 1 so the handler rebuilds instead of appending, and re-enable its footer,
            // since an earlier last page may have marked it complete.
            case R.id.chaping_rel:
                setTypeColor(3);
                mLoadCount_bad = 1;
                xrefreshView_bad.setLoadComplete(false);
                requestCommentByType(mLoadCount_bad, "3", "0");
                break;
            case R.id.zhongping_rel:
                setTypeColor(2);
                mLoadCount_general = 1;
                xrefreshView_general.setLoadComplete(false);
                requestCommentByType(mLoadCount_general, "2", "0");
                break;
            case R.id.haoping_rel:
                setTypeColor(1);
                mLoadCount_good = 1;
                xrefreshView_good.setLoadComplete(false);
                requestCommentByType(mLoadCount_good, "1", "0");
                break;
            case R.id.quanbu_rel:
                setTypeColor(0);
                mLoadCount_all = 1;
                xrefreshView_all.setLoadComplete(false);
                requestCommentByType(mLoadCount_all, "", "");
                break;
            case R.id.youhuifu_rel:
                setTypeColor(4);
                mLoadCount_response = 1;
                xrefreshView_response.setLoadComplete(false);
                requestCommentByType(mLoadCount_response, "", "1");
                break;
            // The reply goes to the order captured in clickListener for whichever list is visible.
            // The list is requested again from page 1 once the reply has succeeded.
            case R.id.response_confirm:
                // Hides the reply dialog first; the reply text is read later, on the worker thread
                // inside replyForComment, and the dialog keeps its text because nothing clears it.
                response_view.setVisibility(View.GONE);
                // Only the all, good, medium and bad tabs are checked, so confirming while the
                // reply-tab list is visible sends no request.
                if (xrefreshView_all.getVisibility() == View.VISIBLE) {
                    replyForComment(allID);
                }
                if (xrefreshView_good.getVisibility() == View.VISIBLE) {
                    replyForComment(goodID);
                }
                if (xrefreshView_general.getVisibility() == View.VISIBLE) {
                    replyForComment(generalID);
                }
                if (xrefreshView_bad.getVisibility() == View.VISIBLE) {
                    replyForComment(badID);
                }
                break;
            case R.id.response_close:
                response_view.setVisibility(View.GONE);
                break;
            // Switches back to the review section without a new request; the lists keep whatever
            // they last loaded.
            case R.id.shanghu_pingjia_rel:
                shanghu_pingjia_line.setVisibility(View.VISIBLE);
                shanghu_pingjia_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
                wangong_pic_line.setVisibility(View.INVISIBLE);
                wangong_pic_txt.setTextColor(getResources().getColor(R.color.black_color));
                experience_pic_line.setVisibility(View.INVISIBLE);
                experience_pic_txt.setTextColor(getResources().getColor(R.color.black_color));
                left_view.setVisibility(View.VISIBLE);
                right_view.setVisibility(View.GONE);
                experience_view.setVisibility(View.GONE);
                break;
            // Opening the image section always reloads it from page 1 and re-enables its footer
            // before changing the visible section.
            case R.id.wangong_pic_rel:
                mLoadCount_image = 1;
                xrefreshView_image.setLoadComplete(false);
                requestWorkImage(mLoadCount_image);
                shanghu_pingjia_line.setVisibility(View.INVISIBLE);
                shanghu_pingjia_txt.setTextColor(getResources().getColor(R.color.black_color));
                wangong_pic_line.setVisibility(View.VISIBLE);
                wangong_pic_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
                experience_pic_line.setVisibility(View.INVISIBLE);
                experience_pic_txt.setTextColor(getResources().getColor(R.color.black_color));
                left_view.setVisibility(View.GONE);
                right_view.setVisibility(View.VISIBLE);
                experience_view.setVisibility(View.GONE);
                break;
            // Opening the experience section reloads it from page 1 in the same way as the image
            // section.
            case R.id.experience_pic_rel:
                mLoadCount_experience = 1;
                xrefreshView_experience.setLoadComplete(false);
                experienceList(mLoadCount_experience);
                shanghu_pingjia_line.setVisibility(View.INVISIBLE);
                shanghu_pingjia_txt.setTextColor(getResources().getColor(R.color.black_color));
                wangong_pic_line.setVisibility(View.INVISIBLE);
                wangong_pic_txt.setTextColor(getResources().getColor(R.color.black_color));
                experience_pic_line.setVisibility(View.VISIBLE);
                experience_pic_txt.setTextColor(getResources().getColor(R.color.status_bar_color));
                left_view.setVisibility(View.GONE);
                right_view.setVisibility(View.GONE);
                experience_view.setVisibility(View.VISIBLE);
                break;
            case R.id.feedback_back:
                finish();
                break;
            case R.id.approve_marster_rel:
                intent.setClass(context, RealNameApproveActivity.class);
                startActivity(intent);
                break;
            case R.id.preview_close:
                preview_rel.setVisibility(View.GONE);
                break;
            case R.id.is_del_cancel:
                is_del_view.setVisibility(View.GONE);
                break;
            // Uses the id stored when the item's delete control was tapped; the handler reloads
            // the list from page 1 once the delete reports success.
            case R.id.is_del_confirm:
                delExperience(delItemID);
                is_del_view.setVisibility(View.GONE);
                break;
            case R.id.done_big_close:
                done_big_image_rel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置评价分类的颜色
     *
     * @param type 0,全部评价;1,好评;2,中评;3,差评;4,有回复;
     */
    private void setTypeColor(int type) {
        // type selects the single XRefreshView to show and the label and count pair drawn in
        // status_bar_color, all others black. Example: 3 shows xrefreshView_bad and highlights
        // chaping and chaping_count. Values outside 0 to 4 change nothing.
        if (type == 0) {
            xrefreshView_all.setVisibility(View.VISIBLE);
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.GONE);

            quanbu.setTextColor(getResources().getColor(R.color.status_bar_color));
            quanbu_count.setTextColor(getResources().getColor(R.color.status_bar_color));
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        } else if (type == 1) {
            xrefreshView_all.setVisibility(View.GONE);
            xrefreshView_good.setVisibility(View.VISIBLE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.GONE);

            quanbu.setTextColor(getResources().getColor(R.color.black_color));
            quanbu_count.setTextColor(getResources().getColor(R.color.black_color));
            haoping.setTextColor(getResources().getColor(R.color.status_bar_color));
            haoping_count.setTextColor(getResources().getColor(R.color.status_bar_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        } else if (type == 2) {
            xrefreshView_all.setVisibility(View.GONE);
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.VISIBLE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.GONE);

            quanbu.setTextColor(getResources().getColor(R.color.black_color));
            quanbu_count.setTextColor(getResources().getColor(R.color.black_color));
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.status_bar_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.status_bar_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        } else if (type == 3) {
            xrefreshView_all.setVisibility(View.GONE);
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.VISIBLE);
            xrefreshView_response.setVisibility(View.GONE);

            quanbu.setTextColor(getResources().getColor(R.color.black_color));
            quanbu_count.setTextColor(getResources().getColor(R.color.black_color));
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.status_bar_color));
            chaping_count.setTextColor(getResources().getColor(R.color.status_bar_color));
            youhuifu.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.black_color));
        } else if (type == 4) {
            xrefreshView_all.setVisibility(View.GONE);
            xrefreshView_good.setVisibility(View.GONE);
            xrefreshView_general.setVisibility(View.GONE);
            xrefreshView_bad.setVisibility(View.GONE);
            xrefreshView_response.setVisibility(View.VISIBLE);

            quanbu.setTextColor(getResources().getColor(R.color.black_color));
            quanbu_count.setTextColor(getResources().getColor(R.color.black_color));
            haoping.setTextColor(getResources().getColor(R.color.black_color));
            haoping_count.setTextColor(getResources().getColor(R.color.black_color));
            zhongping.setTextColor(getResources().getColor(R.color.black_color));
            zhongping_count.setTextColor(getResources().getColor(R.color.black_color));
            chaping.setTextColor(getResources().getColor(R.color.black_color));
            chaping_count.setTextColor(getResources().getColor(R.color.black_color));
            youhuifu.setTextColor(getResources().getColor(R.color.status_bar_color));
            youhuifu_count.setTextColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    /**
     * Sets up the experience list, with its adapter bound to the current experienceList reference
     * and the activity as its delete-click listener.
     */
    private void initExperience() {
        adapter_experience = new ExperienceAdapter(experienceList, context, this);
        recyclerView_experience.setAdapter(adapter_experience);
        adapter_experience.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_experience.setHasFixedSize(true);
        layoutManager_experience = new LinearLayoutManager(context);
        recyclerView_experience.setLayoutManager(layoutManager_experience);
        // Refresh and load-more are enabled, and setMoveForHorizontal lets horizontal moves pass
        // through to the list.
        xrefreshView_experience.setPinnedTime(1000);
        xrefreshView_experience.setPullLoadEnable(true);
        xrefreshView_experience.setMoveForHorizontal(true);
        recyclerView_experience.addItemDecoration(new SpacesItemDecoration(8));
        // Tapping an item opens the preview for that adapter position; experienceBean must already
        // be set by an experience response, because seeExperienceBigImage dereferences it.
        adapter_experience.setOnItemClickListener(new ExperienceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
                preview_rel.setVisibility(View.VISIBLE);
                seeExperienceBigImage(experienceBean, position);
            }
        });
        xrefreshView_experience.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 500 ms, ends the pull animation, then requests page 1; the handler
                // rebuilds the list because the counter is 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView_experience.stopRefresh();
                        mLoadCount_experience = 1;
                        experienceList(mLoadCount_experience);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Waits 1000 ms, then advances the page counter before requesting; the handler
                // appends that page and decides whether the footer is complete.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_experience++;
                        experienceList(mLoadCount_experience);
                    }
                }, 1000);
            }
        });
        // Binds the adapter to the list field as it stands now, which is empty until the first
        // response arrives.
        requestExperienceData();
    }

    /**
     * Same setup as the experience list for the all-reviews tab; refresh and load-more request
     * type "" with is_reply "".
     */
    private void initAll() {
        adapter_all = new AllAdapter(praiseDataListDatas, context, this);
        recyclerView_all.setAdapter(adapter_all);
        adapter_all.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_all.setHasFixedSize(true);
        layoutManager_all = new LinearLayoutManager(context);
        recyclerView_all.setLayoutManager(layoutManager_all);
        xrefreshView_all.setPinnedTime(1000);
        xrefreshView_all.setPullLoadEnable(true);
        xrefreshView_all.setMoveForHorizontal(true);
        recyclerView_all.addItemDecoration(new SpacesItemDecoration(8));
        // Item taps only log; replies are started through clickListener, which the adapter
        // receives as its MyClickListener.
        adapter_all.setOnItemClickListener(new AllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
            }
        });
        xrefreshView_all.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down waits 500 ms, stops the animation and reloads page 1 of all reviews.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView_all.stopRefresh();
                        mLoadCount_all = 1;
                        requestCommentByType(mLoadCount_all, "", "");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more waits 1000 ms and requests the next page of all reviews.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_all++;
                        requestCommentByType(mLoadCount_all, "", "");
                    }
                }, 1000);
            }
        });
        requestData();
    }


    /**
     * Good-review tab, same setup with type "1" and is_reply "0" for every request.
     */
    private void initGood() {
        adapter_good = new GoodAdapter(praiseGoodList, context, this);
        recyclerView_good.setAdapter(adapter_good);
        adapter_good.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_good.setHasFixedSize(true);
        layoutManager_good = new LinearLayoutManager(context);
        recyclerView_good.setLayoutManager(layoutManager_good);
        xrefreshView_good.setPinnedTime(1000);
        xrefreshView_good.setPullLoadEnable(true);
        xrefreshView_good.setMoveForHorizontal(true);
        recyclerView_good.addItemDecoration(new SpacesItemDecoration(8));
        adapter_good.setOnItemClickListener(new GoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
            }
        });
        xrefreshView_good.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down reloads page 1 of type "1".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView_good.stopRefresh();
                        mLoadCount_good = 1;
                        requestCommentByType(mLoadCount_good, "1", "0");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more advances the good-review counter and requests that page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_good++;
                        requestCommentByType(mLoadCount_good, "1", "0");
                    }
                }, 1000);
            }
        });
        requestGoodData();
    }

    /**
     * Medium-review tab, same setup with type "2" and is_reply "0".
     */
    private void initGeneral() {
        adapter_general = new GeneralAdapter(praiseGeneralList, context, this);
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
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
            }
        });
        xrefreshView_general.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down reloads page 1 of type "2".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView_general.stopRefresh();
                        mLoadCount_general = 1;
                        requestCommentByType(mLoadCount_general, "2", "0");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more advances the medium-review counter and requests that page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_general++;
                        requestCommentByType(mLoadCount_general, "2", "0");
                    }
                }, 1000);
            }
        });
        requestGeneralData();
    }

    /**
     * Bad-review tab, same setup with type "3" and is_reply "0".
     */
    private void initBad() {
        adapter_bad = new BadAdapter(praiseBadList, context, this);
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
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
            }
        });
        xrefreshView_bad.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down reloads page 1 of type "3".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView_bad.stopRefresh();
                        mLoadCount_bad = 1;
                        requestCommentByType(mLoadCount_bad, "3", "0");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more advances the bad-review counter and requests that page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_bad++;
                        requestCommentByType(mLoadCount_bad, "3", "0");
                    }
                }, 1000);
            }
        });
        requestBadData();
    }

    /**
     * Replied-reviews tab, requested with type "" and is_reply "1"; its adapter gets no click
     * listener, so no reply can be started from this list.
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
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
            }
        });
        xrefreshView_response.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down reloads page 1 of replied reviews.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView_response.stopRefresh();
                        mLoadCount_response = 1;
                        requestCommentByType(mLoadCount_response, "", "1");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more advances the replied-review counter and requests that page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_response++;
                        requestCommentByType(mLoadCount_response, "", "1");
                    }
                }, 1000);
            }
        });
        requestResponseData();
    }

    /**
     * Completed-work grid with three columns and wider spacing of 20; paging follows the same
     * pattern as the lists but calls requestWorkImage.
     */
    private void initWorkDoneImage() {
        adapter_image = new ImageAdapter(workImageList, context, this);
        recyclerView_image.setAdapter(adapter_image);
        adapter_image.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView_image.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView_image.setLayoutManager(manager);
        xrefreshView_image.setPinnedTime(1000);
        xrefreshView_image.setPullLoadEnable(true);
        xrefreshView_image.setMoveForHorizontal(true);
        recyclerView_image.addItemDecoration(new SpacesItemDecoration(20));
        // Tapping a cell opens the preview with every image of that item; doneImage must already
        // be set by an image response.
        adapter_image.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
                preview_rel.setVisibility(View.VISIBLE);
                seeDoneBigImage(doneImage, position);
            }
        });
        xrefreshView_image.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down reloads page 1 of the completed-work images.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView_image.stopRefresh();
                        mLoadCount_image = 1;
                        requestWorkImage(mLoadCount_image);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more advances the image counter and requests that page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount_image++;
                        requestWorkImage(mLoadCount_image);
                    }
                }, 1000);
            }
        });
        // Binds the adapter to the still-empty image list.
        requestImageData();
    }

    /**
     * These seven methods do no network work; each hands the adapter whatever list its field holds
     * right now, and the handler calls them on page 1 after reassigning that field, so the adapter
     * shows the fresh page instead of the old one.
     */
    public void requestExperienceData() {
        adapter_experience.setData(experienceList);
    }

    public void requestData() {
        adapter_all.setData(praiseDataListDatas);
    }

    public void requestGoodData() {
        adapter_good.setData(praiseGoodList);
    }

    public void requestGeneralData() {
        adapter_general.setData(praiseGeneralList);
    }

    public void requestBadData() {
        adapter_bad.setData(praiseBadList);
    }

    public void requestResponseData() {
        adapter_response.setData(praiseResponseList);
    }

    public void requestImageData() {
        adapter_image.setData(workImageList);
    }

    /**
     * The tapped view's tag is its Integer position in the running total of the visible tab.
     * Example: with the good tab visible and tag 12, goodID becomes
     * totalPraiseGoodList.get(12).getOrders_sn(). The reply dialog is shown before the lookup, and
     * a tag past the end of the total list throws.
     */
    @Override
    public void clickListener(View view) {
        LoggerOrder.d(TAG, "###" + view.getTag());
        response_view.setVisibility(View.VISIBLE);
        if (xrefreshView_all.getVisibility() == View.VISIBLE) {
            allID = totalPraiseDataListDatas.get((Integer) view.getTag()).getOrders_sn();
        }
        if (xrefreshView_good.getVisibility() == View.VISIBLE) {
            goodID = totalPraiseGoodList.get((Integer) view.getTag()).getOrders_sn();
        }
        if (xrefreshView_general.getVisibility() == View.VISIBLE) {
            generalID = totalPraiseGeneralList.get((Integer) view.getTag()).getOrders_sn();
        }
        if (xrefreshView_bad.getVisibility() == View.VISIBLE) {
            badID = totalPraiseBadList.get((Integer) view.getTag()).getOrders_sn();
        }
    }

    /**
     * The tag is the item's position in totalExperienceList; its id string is parsed to an int and
     * kept in delItemID while the confirmation overlay is shown.
     */
    @Override
    public void experienceClickListener(View view) {
        LoggerOrder.d(TAG, "$$$=" + Integer.parseInt(totalExperienceList.get((int) view.getTag()).getId()));
        // A null item or a null id leaves the overlay hidden and delItemID unchanged.
        if (totalExperienceList == null || totalExperienceList.get((int) view.getTag()) == null || totalExperienceList.get((int) view.getTag()).getId() == null) {
            return;
        }
        is_del_view.setVisibility(View.VISIBLE);
        delItemID = Integer.parseInt(totalExperienceList.get((int) view.getTag()).getId());
    }

    /**
     * 预览大图展示
     *
     * @param experienceBean
     * @param position
     */
    private void seeExperienceBigImage(Experience experienceBean, int position) {
        // Builds one zoomable page per non-null original_url of the item at position in
        // totalExperienceList, then installs the pages in vp. Example: an item with three images,
        // one with a null URL, gives item a length of 3 and links a size of 2; only slot 0 runs
        // the inner loop, so the pager gets exactly two pages. An item with no images gives an
        // empty pager.
        int[] item = null;
        List<View> views_new = new ArrayList<>();

        // Only the response's inner data list is checked for null; the item itself is read from
        // the running total, not from that list.
        if (experienceBean.getData().getData() != null) {
            int baseCount = 0;
            ExperienceDataData itemData = totalExperienceList.get(position);
            int imageCount = itemData != null && itemData.getImage() != null ?
                    itemData.getImage().size() : 0;

            int itemCount = baseCount + imageCount;
            item = new int[itemCount];

            for (int i = 0; i < item.length; i++) {
                item[i] = R.layout.item_preview;
            }

            List<String> links = new ArrayList<>();
            if (itemData != null && itemData.getImage() != null) {
                for (int i = 0; i < itemData.getImage().size(); i++) {
                    if (itemData.getImage().get(i) != null && itemData.getImage().get(i).getOriginal_url() != null) {
                        links.add(itemData.getImage().get(i).getOriginal_url());
                    }
                }
            }

            for (int j = 0; j < item.length; j++) {
                if (j == 0) {
                    for (int z = 0; z < links.size(); z++) {
                        // Each page inflates item_preview and attaches PhotoViewAttacher for
                        // zooming; the URI is set directly, and Glide then loads the same link
                        // into the same view.
                        View v = LayoutInflater.from(context).inflate(item[j], null);
                        PhotoView imageMediaPush = (PhotoView) v.findViewById(R.id.img);
                        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageMediaPush);
                        imageMediaPush.setImageURI(Uri.parse(links.get(z)));
                        photoViewAttacher.update();
                        Glide.with(PraiseActivity.this.context).load(links.get(z)).crossFade().into(imageMediaPush);
                        views_new.add(v);
                    }
                }
            }
            // A new GuideViewPagerAdapter replaces the previous one, so pages from an earlier
            // preview are dropped.
            vp = (ViewPagerFixed) PraiseActivity.this.findViewById(R.id.vp_guide);
            imgAdapter = new GuideViewPagerAdapter(views_new);
            vp.setAdapter(imgAdapter);
        }
    }

    /**
     * 预览大图展示
     *
     * @param doneImageBean
     * @param position
     */
    private void seeDoneBigImage(DoneImage doneImageBean, int position) {
        // Same page building as the experience preview, but it reads work_image from
        // totalWorkImageList and checks doneImageBean's inner list.
        LoggerOrder.d(TAG, "seeDoneBigImage.....position=" + position);
        int[] item = null;
        List<View> views_new = new ArrayList<>();

        if (doneImageBean.getData().getData() != null) {
            int baseCount = 0;
            DoneImageDataData itemData = totalWorkImageList.get(position);
            int imageCount = itemData != null && itemData.getWork_image() != null ?
                    itemData.getWork_image().size() : 0;

            int itemCount = baseCount + imageCount;
            item = new int[itemCount];

            for (int i = 0; i < item.length; i++) {
                item[i] = R.layout.item_preview;
            }

            List<String> links = new ArrayList<>();
            if (itemData != null && itemData.getWork_image() != null) {
                for (int i = 0; i < itemData.getWork_image().size(); i++) {
                    if (itemData.getWork_image().get(i) != null && itemData.getWork_image().get(i).getOriginal_url() != null) {
                        links.add(itemData.getWork_image().get(i).getOriginal_url());
                    }
                }
            }

            for (int j = 0; j < item.length; j++) {
                if (j == 0) {
                    for (int z = 0; z < links.size(); z++) {
                        // One page per collected link, inflated from item_preview, made zoomable
                        // and filled by Glide.
                        View v = LayoutInflater.from(context).inflate(item[j], null);
                        PhotoView imageMediaPush = (PhotoView) v.findViewById(R.id.img);
                        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageMediaPush);
                        imageMediaPush.setImageURI(Uri.parse(links.get(z)));
                        photoViewAttacher.update();
                        Glide.with(PraiseActivity.this.context).load(links.get(z)).crossFade().into(imageMediaPush);
                        views_new.add(v);
                    }
                }
            }
            vp = (ViewPagerFixed) PraiseActivity.this.findViewById(R.id.vp_guide);
            imgAdapter = new GuideViewPagerAdapter(views_new);
            vp.setAdapter(imgAdapter);
        }
    }

    /**
     * Sends the delete on a new thread with the current login token from getUser_2(); its result
     * string reaches the handler, where "succeed" triggers a page-1 reload.
     */
    private void delExperience(final int id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().delExperience("https://www.api-host.example/api/artisan/artisan/delete_experience/version/1.0", handler, getUser_2().getLogin_token(), id);
            }
        }).start();
    }

    /**
     * Requests one page of experience items; the handler compares the result with
     * mLoadCount_experience, so the counter must be set before calling this.
     */
    private void experienceList(final int page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().experienceList("https://www.api-host.example/api/artisan/artisan/experience_list/version/1.0", handler, getUser_2().getLogin_token(), page);
            }
        }).start();
    }

    /**
     * page is captured now, but type and is_reply decide which tab the answer belongs to; the
     * handler branches on msg.what, not on these arguments.
     */
    private void requestCommentByType(final int page, final String type, final String is_reply) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestCommentByType("https://www.api-host.example/api/artisan/appraise/query/version/1.0", handler, getUser_2().getLogin_token(), page, type, is_reply);
            }
        }).start();
    }

    /**
     * Fetches the profile shown in the header: scores, counts, company, city and wallet.
     */
    private void requestUserInformation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestUserInformation("https://www.api-host.example/api/artisan/my_page/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }

    /**
     * The log reads the text on the calling thread, but the request reads response_edit again when
     * the worker runs, so it sends whatever the field holds at that moment.
     */
    private void replyForComment(final String orderID) {
        LoggerOrder.d(TAG, "orderID=" + orderID + "   dsc=" + response_edit.getText().toString());
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().replyForComment("https://www.api-host.example/api/artisan/appraise/reply/version/1.0", handler, getUser_2().getLogin_token(),
                        orderID, response_edit.getText().toString());
            }
        }).start();
    }

    /**
     * Requests one page of completed-work images for the grid.
     */
    private void requestWorkImage(final int page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWorkImage("https://www.api-host.example/api/artisan/orders/workImages/version/1.0", handler, getUser_2().getLogin_token(),
                        page);
            }
        }).start();
    }

    /**
     * Receives every network result on the thread that created the activity; each branch casts
     * msg.obj to the type it expects and returns early on null, so a null result changes nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 687://体验分享列表
                    // Experience list result: replaces the page list, rebuilds on page 1, appends
                    // on later pages and settles the footer.
                    Experience experience = (Experience) msg.obj;
                    if (experience == null) {
                        return;
                    }
                    // The whole response is kept. The big-image preview reads image URLs from the
                    // running total by adapter position.
                    experienceBean = experience;
                    if (experience.getData() != null) {
                        if (experience.getData().getTotal() != null) {
                            // The total string is parsed with Integer.parseInt, so a non-numeric
                            // value throws NumberFormatException on this thread.
                            total_page_experience = Integer.parseInt(experience.getData().getTotal());
                        }
                        // A null data list becomes an empty one, so the size checks and loops
                        // below always have a list to read.
                        experienceList = experience.getData().getData();
                        if (experienceList == null) experienceList = new ArrayList<>();

                        // Page 1 clears the running total and rebinds the adapter to the new list
                        // object, then shows the empty label only when the page has no items.
                        if (mLoadCount_experience == 1) {
                            totalExperienceList.clear();
                            requestExperienceData();
                            if (experienceList.size() == 0) {
                                no_date_experience.setVisibility(View.VISIBLE);
                            } else {
                                no_date_experience.setVisibility(View.GONE);
                            }
                        }

                        // Every page, including page 1, is appended to the running total so its
                        // positions match the adapter.
                        for (int i = 0; i < experienceList.size(); i++) {
                            totalExperienceList.add(experienceList.get(i));
                        }
                        // Later pages are inserted one by one at the current adapter end. Example:
                        // with a total of "3", page 2 calls stopLoadMore and page 3 marks the
                        // footer complete; page 1 touches neither.
                        if (mLoadCount_experience > 1) {
                            if (experienceList != null) {
                                for (int i = 0; i < experienceList.size(); i++) {
                                    adapter_experience.insert(experienceList.get(i), adapter_experience.getAdapterItemCount());
                                }
                                if (mLoadCount_experience == total_page_experience) {
                                    xrefreshView_experience.setLoadComplete(true);
                                } else {
                                    xrefreshView_experience.stopLoadMore();
                                }
                            }
                        }
                    }
                    break;
                case 688://删除体验分享
                    // Delete result: on "succeed" the list is reloaded from page 1 and the adapter
                    // is rebound to the current list until the new page arrives.
                    String delExperience = (String) msg.obj;
                    if (delExperience == null) {
                        return;
                    }
                    if (delExperience != null && delExperience.equals("succeed")) {
                        mLoadCount_experience = 1;
                        experienceList(mLoadCount_experience);
                        requestExperienceData();
                    }

                    break;
                case 299://错误信息
                    // Error result: shows the server's error_message as a toast when it is
                    // present, and otherwise stays silent.
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    if (errorMsg == null) {
                        return;
                    }
                    if (errorMsg != null && errorMsg.getError() != null && errorMsg.getError().getError_message() != null) {
                        CustomToast.showToast(context, errorMsg.getError().getError_message());
                    }
                    break;
                // All-reviews page. The tab count label shows the review counts (amount); the list
                // total is used as the last page number.
                case 621://全部评价

                    // All-reviews result. The list's total becomes the last page number, and the
                    // list field is replaced only when the response carries a list.
                    Praise praise = (Praise) msg.obj;
                    if (praise == null) {
                        return;
                    }
                    if (praise.getData() != null) {
                        if (praise.getData().getList().getTotal() != null) {
                            total_page_all = Integer.parseInt(praise.getData().getList().getTotal());
                        }

                        if (praise.getData().getList() != null && praise.getData().getList().getData() != null) {
                            praiseDataListDatas = praise.getData().getList().getData();
                        }

                        // The tab count comes from the amount block, so it shows the server's
                        // review total even when only one page is loaded.
                        quanbu_count.setText(praise.getData().getAmount().getTotal_apprise());

                        // On page 1 the running total is cleared and the adapter rebound; the
                        // empty label is toggled only for page 1 of this tab.
                        if (mLoadCount_all == 1) {
                            totalPraiseDataListDatas.clear();
                            requestData();
                            if (praiseDataListDatas.size() == 0) {
                                no_date_alert.setVisibility(View.VISIBLE);
                            } else {
                                no_date_alert.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < praiseDataListDatas.size(); i++) {
                            totalPraiseDataListDatas.add(praiseDataListDatas.get(i));
                        }
                        // Later pages are inserted at the adapter end, and the footer is completed
                        // when the counter reaches total_page_all.
                        if (mLoadCount_all > 1) {
                            if (praiseDataListDatas != null) {
                                for (int i = 0; i < praiseDataListDatas.size(); i++) {
                                    adapter_all.insert(praiseDataListDatas.get(i), adapter_all.getAdapterItemCount());
                                }
                                if (mLoadCount_all == total_page_all) {
                                    xrefreshView_all.setLoadComplete(true);
                                } else {
                                    xrefreshView_all.stopLoadMore();
                                }
                            }
                        }
                    }
                    break;
                case 622://好评

                    // Good-review result, handled like all reviews, except that the shared empty
                    // label is toggled on every page that carries a list, not just page 1.
                    Praise praiseGood = (Praise) msg.obj;
                    if (praiseGood == null) {
                        return;
                    }
                    if (praiseGood.getData() != null) {
                        if (praiseGood.getData().getList().getTotal() != null) {
                            total_page_good = Integer.parseInt(praiseGood.getData().getList().getTotal());
                        }
                        // Count label filled from good_appraise in the amount block.
                        haoping_count.setText(praiseGood.getData().getAmount().getGood_appraise());

                        if (praiseGood.getData().getList() != null && praiseGood.getData().getList().getData() != null) {
                            praiseGoodList = praiseGood.getData().getList().getData();
                            if (praiseGoodList.size() == 0) {
                                no_date_alert.setVisibility(View.VISIBLE);
                            } else {
                                no_date_alert.setVisibility(View.GONE);
                            }
                        }

                        // Page 1 clears the running total so clickListener positions restart at 0.
                        if (mLoadCount_good == 1) {
                            totalPraiseGoodList.clear();
                            requestGoodData();
                        }

                        for (int i = 0; i < praiseGoodList.size(); i++) {
                            totalPraiseGoodList.add(praiseGoodList.get(i));
                        }
                        // Later pages are appended to the adapter, and the footer is completed on
                        // the last page.
                        if (mLoadCount_good > 1) {
                            if (praiseGoodList != null) {
                                for (int i = 0; i < praiseGoodList.size(); i++) {
                                    adapter_good.insert(praiseGoodList.get(i), adapter_good.getAdapterItemCount());
                                }
                                if (mLoadCount_good == total_page_good) {
                                    xrefreshView_good.setLoadComplete(true);
                                } else {
                                    xrefreshView_good.stopLoadMore();
                                }
                            }
                        }
                    }
                    break;
                case 623://中评

                    // Medium-review result, handled like the good-review branch, with the count
                    // taken from medium_appraise.
                    Praise praiseGeneral = (Praise) msg.obj;
                    if (praiseGeneral == null) {
                        return;
                    }
                    if (praiseGeneral.getData() != null) {

                        if (praiseGeneral.getData().getList().getTotal() != null) {
                            total_page_general = Integer.parseInt(praiseGeneral.getData().getList().getTotal());
                        }
                        zhongping_count.setText(praiseGeneral.getData().getAmount().getMedium_appraise());

                        // The list is taken from the response directly, so the size check below
                        // runs on whatever list it holds.
                        praiseGeneralList = praiseGeneral.getData().getList().getData();
                        if (praiseGeneralList.size() == 0) {
                            no_date_alert.setVisibility(View.VISIBLE);
                        } else {
                            no_date_alert.setVisibility(View.GONE);
                        }

                        // Page 1 clears the running total and rebinds the adapter.
                        if (mLoadCount_general == 1) {
                            totalPraiseGeneralList.clear();
                            requestGeneralData();
                        }

                        for (int i = 0; i < praiseGeneralList.size(); i++) {
                            totalPraiseGeneralList.add(praiseGeneralList.get(i));
                        }
                        // Later pages are appended, and the footer is completed when the counter
                        // equals total_page_general.
                        if (mLoadCount_general > 1) {
                            if (praiseGeneralList != null) {
                                for (int i = 0; i < praiseGeneralList.size(); i++) {
                                    adapter_general.insert(praiseGeneralList.get(i), adapter_general.getAdapterItemCount());
                                }
                                if (mLoadCount_general == total_page_general) {
                                    xrefreshView_general.setLoadComplete(true);
                                } else {
                                    xrefreshView_general.stopLoadMore();
                                }
                            }
                        }
                    }
                    break;
                case 624://差评
                    // Bad-review result, handled like the medium-review branch, with the count
                    // taken from bad_appraise.
                    Praise praiseBad = (Praise) msg.obj;
                    if (praiseBad == null) {
                        return;
                    }
                    if (praiseBad.getData() != null) {
                        if (praiseBad.getData().getList().getTotal() != null) {
                            total_page_bad = Integer.parseInt(praiseBad.getData().getList().getTotal());
                        }
                        chaping_count.setText(praiseBad.getData().getAmount().getBad_appraise());

                        praiseBadList = praiseBad.getData().getList().getData();
                        if (praiseBadList.size() == 0) {
                            no_date_alert.setVisibility(View.VISIBLE);
                        } else {
                            no_date_alert.setVisibility(View.GONE);
                        }

                        // Page 1 resets the running total that clickListener reads for badID.
                        if (mLoadCount_bad == 1) {
                            totalPraiseBadList.clear();
                            requestBadData();
                        }

                        for (int i = 0; i < praiseBadList.size(); i++) {
                            totalPraiseBadList.add(praiseBadList.get(i));
                        }
                        // Later pages are appended, and the footer is completed on the last page.
                        if (mLoadCount_bad > 1) {
                            if (praiseBadList != null) {
                                for (int i = 0; i < praiseBadList.size(); i++) {
                                    adapter_bad.insert(praiseBadList.get(i), adapter_bad.getAdapterItemCount());
                                }
                                if (mLoadCount_bad == total_page_bad) {
                                    xrefreshView_bad.setLoadComplete(true);
                                } else {
                                    xrefreshView_bad.stopLoadMore();
                                }
                            }
                        }
                    }
                    break;
                case 625://有回复
                    // Replied-review result: rebinds on page 1 and appends later pages, but keeps
                    // no running total.
                    Praise praiseResponse = (Praise) msg.obj;
                    if (praiseResponse == null) {
                        return;
                    }
                    if (praiseResponse.getData() != null) {
                        if (praiseResponse.getData().getList().getTotal() != null) {
                            total_page_response = Integer.parseInt(praiseResponse.getData().getList().getTotal());
                        }

                        praiseResponseList = praiseResponse.getData().getList().getData();

                        if (praiseResponseList.size() == 0) {
                            no_date_alert.setVisibility(View.VISIBLE);
                        } else {
                            no_date_alert.setVisibility(View.GONE);
                        }

                        // Count label filled from the reply field of the amount block.
                        youhuifu_count.setText(praiseResponse.getData().getAmount().getReply());

                        if (mLoadCount_response == 1) {
                            requestResponseData();
                        }
                        // Footer handling matches the other tabs: complete when
                        // mLoadCount_response equals total_page_response, otherwise stop the
                        // load-more animation.
                        if (mLoadCount_response > 1) {
                            if (praiseResponseList != null) {
                                for (int i = 0; i < praiseResponseList.size(); i++) {
                                    adapter_response.insert(praiseResponseList.get(i), adapter_response.getAdapterItemCount());
                                }
                                if (mLoadCount_response == total_page_response) {
                                    xrefreshView_response.setLoadComplete(true);
                                } else {
                                    xrefreshView_response.stopLoadMore();
                                }
                            }
                        }
                    }
                    break;

                // Completed-work image page. The whole response is kept, as in the experience
                // branch, and a running total feeds the big-image preview.
                case 627://完工图
                    DoneImage image = (DoneImage) msg.obj;
                    if (image == null) {
                        return;
                    }
                    // Unlike the review branches, the whole response is stored before its data is
                    // checked, so seeDoneBigImage can read it later.
                    doneImage = image;
                    if (image.getData() != null) {
                        if (image.getData().getTotal() != null) {
                            total_page_image = Integer.parseInt(image.getData().getTotal());
                        }
                        workImageList = image.getData().getData();
                        // A null image list becomes an empty one, so the empty label and totals
                        // work the same way for a missing list.
                        if (workImageList == null) workImageList = new ArrayList<>();
                        if (mLoadCount_image == 1) {
                            if (workImageList.size() == 0) {
                                no_date_pic.setVisibility(View.VISIBLE);
                            } else {
                                no_date_pic.setVisibility(View.GONE);
                            }
                        }

                        // Page 1 clears the running total and rebinds the adapter; addAll below
                        // then refills the total in adapter order.
                        if (mLoadCount_image == 1) {
                            totalWorkImageList.clear();
                            requestImageData();
                        }
                        if (workImageList != null) {
                            totalWorkImageList.addAll(workImageList);
                        }
                        // Later pages are inserted at the grid end, with the same footer rule as
                        // the lists.
                        if (mLoadCount_image > 1) {
                            if (workImageList != null) {
                                for (int i = 0; i < workImageList.size(); i++) {
                                    adapter_image.insert(workImageList.get(i), adapter_image.getAdapterItemCount());
                                }
                                if (mLoadCount_image == total_page_image) {
                                    xrefreshView_image.setLoadComplete(true);

                                } else {
                                    xrefreshView_image.stopLoadMore();
                                }
                            }
                        }
                        // Runs for every page, so a single-page result is marked complete on page
                        // 1 too. Example: with a total of "1", page 1 completes the footer and
                        // hides it.
                        if (mLoadCount_image == total_page_image) {
                            xrefreshView_image.setLoadComplete(true);
                            xrefreshView_image.setHideFooterWhenComplete(true);
                        }
                    }
                    break;
                // Reply result. On success the visible list is requested again, because the reply
                // was sent for whichever of the four reviewable tabs was visible.
                case 626://回复评价
                    // Reply result: only a status of "succeed" counts; any other or missing status
                    // shows the failure toast.
                    ReplyForComment replyForComment = (ReplyForComment) msg.obj;
                    if (replyForComment == null) {
                        return;
                    }
                    if (replyForComment.getStatus() != null && replyForComment.getStatus().equals("succeed")) {
                        CustomToast.showToast(context, "回复成功!");
                        // Each visible review tab is reloaded from page 1 with its footer
                        // re-enabled, so the new reply appears in the list.
                        if (xrefreshView_all.getVisibility() == View.VISIBLE) {
                            mLoadCount_all = 1;
                            xrefreshView_all.setLoadComplete(false);
                            requestCommentByType(mLoadCount_all, "", "");
                        }
                        if (xrefreshView_good.getVisibility() == View.VISIBLE) {
                            mLoadCount_good = 1;
                            xrefreshView_good.setLoadComplete(false);
                            requestCommentByType(mLoadCount_good, "1", "0");
                        }
                        if (xrefreshView_general.getVisibility() == View.VISIBLE) {
                            mLoadCount_general = 1;
                            xrefreshView_general.setLoadComplete(false);
                            requestCommentByType(mLoadCount_general, "2", "0");
                        }
                        if (xrefreshView_bad.getVisibility() == View.VISIBLE) {
                            mLoadCount_bad = 1;
                            xrefreshView_bad.setLoadComplete(false);
                            requestCommentByType(mLoadCount_bad, "3", "0");
                        }
                    } else {
                        CustomToast.showToast(context, "回复失败,请稍后再试!");
                    }
                    break;
                case 607://用户基本信息
                    // Profile result; the avatar comes from getUser_2(), not from this message,
                    // and falls back to the master_img placeholder drawn as a circle.
                    User user2 = (User) msg.obj;
                    if (user2 == null) {
                        return;
                    }
                    Glide.with(PraiseActivity.this.context).load(getUser_2().getUserAvatar()).placeholder(R.drawable.master_img).centerCrop().transform(new GlideCircleTransform(context)).into(avatar);
                    UserInfo userInfo = user2.getUserInfo();
                    if (userInfo != null) {
                        UserInfoData userInfoData = userInfo.getUserInfoData();
                        if (userInfo != null && userInfoData != null) {
                            user_sign.setText(userInfoData.getIntro());
                            zhiliang_count.setText(userInfoData.getQuality_score());
                            sudu_count.setText(userInfoData.getSpeed_score());
                            taidu_count.setText(userInfoData.getAttitude_score());
                            // The total score is parsed with Float.parseFloat for the star bar, so
                            // a missing or non-numeric score throws here.
                            starBar.setStarMark(Float.parseFloat(userInfoData.getTotal_score()));
                            server_count.setText(userInfoData.getWaybill_number());
                            // The good-review rate is shown with a "%" appended, for example "98"
                            // becomes "98%".
                            zan_count.setText(userInfoData.getGood_appraise_rate() + "%");
                            UserInfoDataUser userInfoDataUser = userInfoData.getUserInfoDataUser();
                            if (userInfoDataUser != null) {
                                company_res.setText(userInfoDataUser.getName());

                                UserInfoDataUserCity userInfoDataUserCity = userInfoDataUser.getUserInfoDataUserCity();
                                if (userInfoDataUserCity != null) {
                                    address_txt.setText(userInfoDataUserCity.getMerger_name());
                                }
                                // The deposit icon is shown only when assure parses to more than
                                // 0. Example: "500" shows it, while "0.00" makes it INVISIBLE,
                                // which keeps its layout space.
                                UserInfoDataUserWallet userInfoDataUserWallet = userInfoDataUser.getUserInfoDataUserWallet();
                                if (userInfoDataUserWallet != null) {
                                    if (Double.parseDouble(userInfoDataUserWallet.getAssure()) > 0) {
                                        xinyongIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        xinyongIcon.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
