/*
 * Builds the home screen for a service worker: it inflates the layout, starts background requests
 * for profile info, the waiting-order count and banners, and applies each reply on the UI through
 * a shared Handler that branches on msg.what. Profile replies decide which panel shows
 * (profile-incomplete or order-taking), the busy/free icon and a one-time prompt to finish
 * certification. A once-a-day TimerTask clears the saved isToday flag so that prompt can show
 * again. A downward swipe on the root layout repeats the count and banner requests. Fields such as
 * is_busy and the three banner lists are shared between the Handler, click handlers and banner
 * listener.
 */
package fragment;

import activity.authentication.activity.ApproveProgressActivity;
import activity.community.MasterCommunity;
import activity.feedback.FeedBackActivity;
import activity.praise.PraiseActivity;
import activity.price_order.PriceOrderTaskActivity;
import activity.rob_business.RobBusinessActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.User;
import bean.banner.Banner;
import bean.order.WaitOfferOrder;
import bean.user_page_info.UserInfo;
import bean.user_page_info.UserInfoData;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;
import com.example.gaoxin.goodorderreceiving.wxapi.WXEntryActivity;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.OkHttpUtil;

import util.LoggerOrder;
import util.ShareParam;

public class HomepageFragment extends BaseFragment implements View.OnClickListener {

    private SimpleMarqueeView marquee;
    private RelativeLayout ziliao_un_done, rob_order_view, free_rel,go_write_page_rel;
    private ImageView contact_girl, work_status, rob_order_logo;
    private AVLoadingIndicatorView loading;
    private View loading_view;
    private TextView wrv_water, homepage_title, check_detail,no_write_text,go_write_text;
    private RelativeLayout fragment_hp_id;

    private com.youth.banner.Banner bannerView;
    private RelativeLayout praise, community, experience;
    private TextView hp_quote_txt, hp_quote;
    private final String TAG = getClass().getName();
    /**
     * Work status as last read from the server or toggled locally; "0" is treated as free and any
     * other value as busy. It starts empty, so until a profile reply arrives the busy branch
     * applies.
     */
    private String is_busy = "";
    /**
     * Y positions of the last ACTION_DOWN and the latest ACTION_MOVE, compared on ACTION_UP to
     * detect a swipe.
     */
    private float mPosY, mCurPosY;

    /**
     * Parallel banner lists: index i in each refers to the same banner, which the click listener
     * relies on when it reads links.get(position) and titles.get(position).
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<String> links = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the fragment is detached or its view destroyed; stopping
            // here keeps the branches below from touching missing views or a null Activity.
            if (getActivity() == null || getView() == null) return;
            // The intent is prepared for every message but only the waiting-order branch fills and
            // starts it.
            Intent intent = new Intent();
            intent.setClass(getActivity(), WXEntryActivity.class);
            switch (msg.what) {
                case 607:
                    // Profile reply: the payload is a User wrapping UserInfo and UserInfoData; a
                    // null payload stops handling, a null UserInfoData only skips to break.
                    User user = (User) msg.obj;
                    if (user == null) return;
                    UserInfo userInfo = user.getUserInfo();
                    if (userInfo != null) {
                        UserInfoData userInfoData = userInfo.getUserInfoData();
                        if (userInfoData == null) break;
                        // Avatar and notify type from the reply are merged into the saved user and
                        // written back under the "user" key, so later getUser() calls see them.
                        User shareUser = getUser();
                        if (userInfoData.getUserInfoDataUser() != null) {
                            shareUser.setUserAvatar(userInfoData.getUserInfoDataUser().getAvatar());
                        }
                        shareUser.setNotify_type(userInfoData.getNotify_type());
                        ShareParam.putObjectToShare(getActivity(), shareUser, "user");

                        LoggerOrder.d(TAG, "userInfoData.getCertification()=" + userInfoData.getCertification());
                        if (userInfoData != null) {
                            if (userInfoData.getCertification() != null) {
                                // Certification values 0, 2 and -1 show the profile-incomplete
                                // panel with a plain title and hide the work-status icon; value 1
                                // below shows the order panel and icon instead. Any other value
                                // leaves visibility as it was.
                                if (Integer.parseInt(userInfoData.getCertification()) == 0
                                        || Integer.parseInt(userInfoData.getCertification()) == 2
                                        || Integer.parseInt(userInfoData.getCertification()) == -1) {//请完善资料
                                    ziliao_un_done.setVisibility(View.VISIBLE);
                                    rob_order_view.setVisibility(View.GONE);
                                    homepage_title.setText("首页");
                                    work_status.setVisibility(View.GONE);
                                }
                                if (Integer.parseInt(userInfoData.getCertification()) == 1) {//开始抢单
                                    rob_order_view.setVisibility(View.VISIBLE);
                                    ziliao_un_done.setVisibility(View.GONE);
                                    homepage_title.setText("共享师傅");
                                    work_status.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < userInfoData.getGetOrdersList().size(); i++) {
                                LoggerOrder.d(TAG, "str=" + userInfoData.getGetOrdersList().get(i));
                            }
                            // A new marquee factory is built on every profile reply, replacing the
                            // previous data rather than appending to it.
                            SimpleMF<String> marqueeFactory = new SimpleMF<>(getActivity());
                            marqueeFactory.setData(userInfoData.getGetOrdersList());
                            marquee.setMarqueeFactory(marqueeFactory);
                            marquee.startFlipping();

                            marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<TextView, String>() {
                                @Override
                                public void onItemClickListener(MarqueeFactory.ViewHolder<TextView, String> holder) {
                                }
                            });

                            // Only a non-null busy value updates is_busy; for "0" the free icon
                            // shows and the order panel is visible, otherwise the busy icon shows
                            // with free_rel visible and the order panel hidden.
                            if (userInfoData.getUserInfoDataIsBusy() != null) {
                                if (userInfoData.getUserInfoDataIsBusy().getValue() != null) {
                                    is_busy = userInfoData.getUserInfoDataIsBusy().getValue();
                                    LoggerOrder.d(TAG, "is_busy=" + is_busy);
                                    if (is_busy.equals("0")) {//闲
                                        work_status.setImageResource(R.drawable.free);
                                        free_rel.setVisibility(View.GONE);
                                        rob_order_view.setVisibility(View.VISIBLE);
                                    } else {//1
                                        work_status.setImageResource(R.drawable.busy);
                                        free_rel.setVisibility(View.VISIBLE);
                                        rob_order_view.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // One-time prompt: it shows only when the saved isToday is "0",
                            // certification is "1" and at least one of service area, service
                            // category or real info is "0". For example, certification "1", area
                            // "1", category "0", real info "1" shows it. Setting isToday to "1"
                            // and saving it stops the prompt from reappearing until RemindTask
                            // resets the flag.
                            if (getUser().getIsToday() != null) {
                                if (getUser().getIsToday().equals("0")) {//说明第一次登陆
                                    if (userInfoData.getCertification() != null) {
                                        if (userInfoData.getAuth_service_area() != null){
                                            if ( userInfoData.getAuth_service_category() != null) {
                                                if ( userInfoData.getAuth_real_info() != null) {
                                                    if (userInfoData.getCertification().equals("1")) {
                                                        if (userInfoData.getAuth_service_area().equals("0")
                                                                || userInfoData.getAuth_service_category().equals("0")
                                                                || userInfoData.getAuth_real_info().equals("0")){
                                                            go_write_page_rel.setVisibility(View.VISIBLE);
                                                            //修改一下isToday,然后弹出
                                                            User user1 = getUser();
                                                            user1.setIsToday("1");
                                                            ShareParam.putObjectToShare(getActivity(), user1, "user");
                                                        }//第一次登陆
                                                    }//且资料已提交
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 608://待抢单
                    // Waiting-order reply: the count text is shown and the loading indicator
                    // started in onCreateView or by a swipe is hidden here.
                    WaitOfferOrder waitOfferOrder = (WaitOfferOrder) msg.obj;
                    if (waitOfferOrder == null) return;
                    hp_quote_txt.setText(waitOfferOrder.getData());
                    loading.smoothToHide();
                    loading_view.setVisibility(View.GONE);
                    if (waitOfferOrder.getNotify() != null && waitOfferOrder.getNotify().getType() != null) {
                        // The notify type is passed to WXEntryActivity so that screen knows which
                        // payload it received.
                        intent.putExtra("type", waitOfferOrder.getNotify().getType());
                        // For "share", every share field including the share_way list is copied
                        // into the intent and the activity always starts when data is present.
                        if (waitOfferOrder.getNotify().getType().equals("share")) {//分享
                            if (waitOfferOrder.getNotify().getData() != null) {
                                intent.putExtra("share_image", waitOfferOrder.getNotify().getData().getShare_image());
                                intent.putExtra("title", waitOfferOrder.getNotify().getData().getTitle());
                                intent.putExtra("image", waitOfferOrder.getNotify().getData().getImage());
                                intent.putExtra("content", waitOfferOrder.getNotify().getData().getContent());
                                intent.putExtra("url", waitOfferOrder.getNotify().getData().getUrl());
                                intent.putExtra("tips", waitOfferOrder.getNotify().getData().getTips());
                                intent.putStringArrayListExtra("share_way", (ArrayList<String>) waitOfferOrder.getNotify().getData().getShare_way());
                                startActivity(intent);
                            }
                        } else if (waitOfferOrder.getNotify().getType().equals("red_packet")) {//红包
                            if (waitOfferOrder.getNotify().getData() != null) {
                                intent.putExtra("money", waitOfferOrder.getNotify().getData().getMoney());
                                intent.putExtra("red_packet", waitOfferOrder.getNotify().getData().getRed_packet());
                                // For "red_packet" the activity starts only when the money string
                                // parses to more than zero: "5" opens it, "0" does not.
                                if (Integer.parseInt(waitOfferOrder.getNotify().getData().getMoney()) > 0) {
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                    break;
                case 609:
                    // Banner reply: a null payload stops handling and leaves the current banners
                    // in place.
                    Banner banner = (Banner) msg.obj;
                    LoggerOrder.d(TAG, "banner=" + banner);
                    if (banner == null) return;
                    // 刷新时重新填充，避免重复
                    titles.clear();
                    imageUrls.clear();
                    links.clear();
                    if (banner.getBannerDataList() != null) {
                        for (int i = 0; i < banner.getBannerDataList().size(); i++) {
                            // Entries without an image are skipped entirely, and null titles or
                            // links become "", so the three lists stay the same length and aligned
                            // by index.
                            if (banner.getBannerDataList().get(i) != null) {
                                if (banner.getBannerDataList().get(i).getImage() != null) {
                                    imageUrls.add(banner.getBannerDataList().get(i).getImage());
                                    String title = banner.getBannerDataList().get(i).getTitle();
                                    titles.add(title != null ? title : "");
                                    String link = banner.getBannerDataList().get(i).getLink();
                                    links.add(link != null ? link : "");
                                }

                            }
                        }
                    }
                    // The banner is fully reconfigured and restarted on every reply; the later
                    // setBannerStyle(0) call is the one in effect when start() runs.
                    bannerView.setBannerStyle(4);
                    bannerView.setImageLoader(new GlideImageLoader());
                    bannerView.setImages(imageUrls);
                    bannerView.setBannerAnimation(Transformer.Default);
                    bannerView.setBannerTitles(titles);
                    bannerView.isAutoPlay(true);
                    bannerView.setDelayTime(3000);
                    bannerView.setBannerStyle(0);
                    bannerView.start();
                    bannerView.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Position indexes the lists built above; an empty link means the
                            // banner has no target, so the click does nothing.
                            LoggerOrder.d(TAG, "banner position=" + links.get(position));
                            if (!links.get(position).equals("")) {
                                Intent intent1 = new Intent();
                                // MasterCommunity receives the URL and title together with a
                                // "from" tag naming this fragment.
                                intent1.putExtra("from", "HomepageFragment");
                                intent1.putExtra("jump_url", links.get(position));
                                intent1.putExtra("title", titles.get(position));
                                intent1.setClass(getActivity(), MasterCommunity.class);
                                startActivity(intent1);
                            }
                        }
                    });

                    break;
                case 646:
                    // Re-applies the busy/free icon and panel visibility using is_busy as it
                    // currently stands, which a work-status click has already flipped before its
                    // request was sent.
                    LoggerOrder.d(TAG, "***is_busy" + "=" + is_busy);
                    if (is_busy.equals("0")) {//闲
                        work_status.setImageResource(R.drawable.free);
                        free_rel.setVisibility(View.GONE);
                        rob_order_view.setVisibility(View.VISIBLE);
                    } else {//1
                        work_status.setImageResource(R.drawable.busy);
                        free_rel.setVisibility(View.VISIBLE);
                        rob_order_view.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    };

    /**
     * 第三方图像加载
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The profile request starts before the layout is inflated; its reply is handled through
        // the handler, whose guard checks that the view exists.
        requestUserInformation();
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        bannerView = (com.youth.banner.Banner) view.findViewById(R.id.banner);
        praise = (RelativeLayout) view.findViewById(R.id.praise);
        community = (RelativeLayout) view.findViewById(R.id.community);
        experience = (RelativeLayout) view.findViewById(R.id.experience);
        hp_quote_txt = (TextView) view.findViewById(R.id.hp_quote_txt);
        hp_quote = (TextView) view.findViewById(R.id.hp_quote);
        marquee = (SimpleMarqueeView) view.findViewById(R.id.marquee);
        rob_order_logo = (ImageView) view.findViewById(R.id.rob_order_logo);
        wrv_water = (TextView) view.findViewById(R.id.wrv_water);
        ziliao_un_done = (RelativeLayout) view.findViewById(R.id.ziliao_un_done);
        rob_order_view = (RelativeLayout) view.findViewById(R.id.rob_order_view);
        contact_girl = (ImageView) view.findViewById(R.id.contact_girl);
        work_status = (ImageView) view.findViewById(R.id.work_status);
        loading = (AVLoadingIndicatorView) view.findViewById(R.id.loading);
        loading_view = view.findViewById(R.id.loading_view);
        homepage_title = (TextView) view.findViewById(R.id.homepage_title);
        free_rel = (RelativeLayout) view.findViewById(R.id.free_rel);
        fragment_hp_id = (RelativeLayout) view.findViewById(R.id.fragment_hp_id);
        check_detail = (TextView) view.findViewById(R.id.check_detail);

        go_write_page_rel = (RelativeLayout)view.findViewById(R.id.go_write_page_rel);
        no_write_text = (TextView)view.findViewById(R.id.no_write_text);
        go_write_text = (TextView)view.findViewById(R.id.go_write_text);
        // The indicator is shown here and on a downward swipe, and hidden only when the
        // waiting-order reply arrives.
        if (loading != null) {
            loading.show();
        }
        loading_view.setVisibility(View.VISIBLE);
        requestWaitOfferCount();
        requestBanner();

        // Consumes all touches on the root layout (returns true) so ACTION_MOVE and ACTION_UP keep
        // arriving after ACTION_DOWN.
        fragment_hp_id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A vertical drag of more than 25 pixels counts as a swipe: down from 100
                        // to 140 (+40) refreshes the count and banners, down from 100 to 120 (+20)
                        // is ignored, and up from 140 to 100 (-40) is only logged.
                        if (mCurPosY - mPosY > 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            LoggerOrder.d(TAG, "向下滑動");
                            if (loading != null) {
                                loading.smoothToShow();
                            }
                            loading_view.setVisibility(View.VISIBLE);
                            requestWaitOfferCount();
                            requestBanner();
                        } else if (mCurPosY - mPosY < 0
                                && (Math.abs(mCurPosY - mPosY) > 25)) {
                            LoggerOrder.d(TAG, "向上滑动");
                        }
                        break;
                }
                return true;
            }
        });

        /**
         * 当天23:59:59重置isToday
         */
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        Date time = cal.getTime();
        Timer timer = new Timer();
        timer.schedule(new RemindTask(), time);

        praise.setOnClickListener(this);
        community.setOnClickListener(this);
        experience.setOnClickListener(this);
        contact_girl.setOnClickListener(this);
        hp_quote.setOnClickListener(this);
        wrv_water.setOnClickListener(this);
        rob_order_logo.setOnClickListener(this);
        work_status.setOnClickListener(this);
        free_rel.setOnClickListener(this);
        check_detail.setOnClickListener(this);

        ziliao_un_done.setOnClickListener(this);

        no_write_text.setOnClickListener(this);
        go_write_text.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.praise:
                intent.setClass(getActivity(), PraiseActivity.class);
                startActivity(intent);
                break;
            case R.id.community:
                // The community entry opens MasterCommunity with a fixed forum URL, while banner
                // clicks reuse the same activity with the banner's own link.
                intent.putExtra("from", "MasterCommunity");
                intent.putExtra("jump_url", "https://www.repairapp.example/artisan/forums?platform=android");
                intent.setClass(getActivity(), MasterCommunity.class);
                startActivity(intent);
                break;
            case R.id.experience:
                // Feedback opened from this entry carries a "from" extra; the contact entry below
                // opens the same activity without it.
                intent.putExtra("from", "cilicili");
                intent.setClass(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.wrv_water:
                intent.setClass(getActivity(), PriceOrderTaskActivity.class);
                // The extra tells PriceOrderTaskActivity which view opened it; the quote entry
                // opens it with no extra.
                intent.putExtra("from_click_view", "wrv_water");
                startActivity(intent);
                break;
            case R.id.hp_quote:
                intent.setClass(getActivity(), PriceOrderTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.contact_girl://客服
                intent.setClass(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.work_status:
                // Flips is_busy locally, updates the icon at once and sends the new value to the
                // server; panel visibility is only updated when the handler runs its work-status
                // branch.
                if (is_busy.equals("0")) {//需要设置成1,然后请求接口的数据为1，
                    is_busy = "1";
                    work_status.setImageResource(R.drawable.busy);
                    userWorkStatus(is_busy);
                } else {
                    is_busy = "0";
                    work_status.setImageResource(R.drawable.free);
                    userWorkStatus(is_busy);
                }
                break;
            case R.id.check_detail:
                intent.setClass(getActivity(), ApproveProgressActivity.class);
                startActivity(intent);
                break;
            case R.id.rob_order_logo:
                intent.setClass(getActivity(), RobBusinessActivity.class);
                startActivity(intent);
                break;


            case R.id.no_write_text:
                // Declining the certification prompt just hides it; isToday was already set to "1"
                // when it was shown, so it does not return until the daily reset.
                go_write_page_rel.setVisibility(View.GONE);
                break;
            case R.id.go_write_text:
                // Accepting the prompt opens the approval progress screen and hides the prompt so
                // it is gone when the user comes back.
                intent.setClass(getActivity(), ApproveProgressActivity.class);
                startActivity(intent);

                go_write_page_rel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onStart() {
        // Auto-play and marquee flipping are started here and stopped in onStop, so both run only
        // while the fragment is visible.
        super.onStart();
        bannerView.startAutoPlay();
        //每次Fragment重新出现的时候继续滚动
        marquee.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
        marquee.stopFlipping();
    }

    private void requestWaitOfferCount() {
        // Each call starts a new thread; the login token is read from getUser() on that thread and
        // the reply reaches the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWaitOfferCount("https://www.repairapp.example/api/artisan/dispatch/waitOfferCount/version/1.0",
                        handler, getUser().getLogin_token());
            }
        }).start();
    }

    private void requestBanner() {
        // Same pattern as the count request; the reply rebuilds the three banner lists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestBanner("https://www.repairapp.example/api/artisan/ad/home/version/1.0",
                        handler, getUser().getLogin_token());
            }
        }).start();
    }

    private void requestUserInformation() {
        // Same pattern; the reply drives the certification panels, marquee, busy state and prompt.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestUserInformation("https://www.repairapp.example/api/artisan/my_page/version/1.0",
                        handler, getUser().getLogin_token());
            }
        }).start();
    }

    /**
     * Sends the already flipped is_busy value; the parameter shadows the field so the thread uses
     * the value captured at click time.
     */
    private void userWorkStatus(final String is_busy) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().userWorkStatus("https://www.repairapp.example/api/artisan/busyToggle/version/1.0",
                        handler, getUser().getLogin_token(), is_busy);
            }
        }).start();
    }

    @SuppressLint("SimpleDateFormat")
    private boolean isSameDay(Date date1, Date date2) {
        // Compares year, month and day-of-month in the default time zone, so 08:00 and 23:30 on
        // the same date match; if either date is null the result is false.
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date2);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date1);
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        } else {
            return false;
        }
    }

    /**
     * 将用户的isToday重置为"0"并保存
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            User user = getUser();
            user.setIsToday("0");
            ShareParam.putObjectToShare(getActivity(), user, "user");
        }
    }
}
