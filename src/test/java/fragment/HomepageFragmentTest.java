/*
 * Exercises the home tab of HomePageActivity under Robolectric against a local test backend
 * started once for the class. The worker account is the server's own record, so tests set its
 * certification, service-area and busy fields directly to shape what the server replies. A @Before
 * resets those fields to certified and free, so tests do not depend on each other's order. open
 * signs in, builds the home page and waits for the first replies, while small helpers read text,
 * visibility and started activities from the current home field. Banner taps and pull-down are
 * played as clicks and raw touch events.
 */
package fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.example.gaoxin.goodorderreceiving.wxapi.WXEntryActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import activity.HomePageActivity;
import activity.authentication.activity.ApproveProgressActivity;
import activity.community.MasterCommunity;
import activity.feedback.FeedBackActivity;
import activity.praise.PraiseActivity;
import activity.price_order.PriceOrderTaskActivity;
import activity.rob_business.RobBusinessActivity;
import backend.Account;
import backend.BackendServer;
import backend.HomeApi;
import backend.Reply;
import support.Backend;
import util.ShareParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: panels by certification, waiting count, marquee, banner, busy switch, popups, tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomepageFragmentTest {
    private static BackendServer server;
    /**
     * The same record the server answers from and updates, so writes here shape later replies, and
     * the busy test can read server-side changes off it.
     */
    private static Account worker;
    private HomePageActivity home;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
        worker = server.state().findAccount(Backend.PHONE);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void certifiedAndFree() {
        worker.certification = "1";
        worker.auth_service_area = "1";
        worker.is_busy = "0";
    }

    /** Signs in and opens the home page as the launch does; waits for the waiting-order count. */
    private HomePageActivity open() {
        Backend.signIn(server);
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The count and the marquee come from separate asynchronous replies, so both are waited
        // for; a count of 0 means the reply is not in yet, since the seeded data has three waiting
        // orders.
        assertTrue(Backend.waitFor(() -> !text(R.id.hp_quote_txt).equals("0")
                && ((ViewGroup) home.findViewById(R.id.marquee)).getChildCount() > 0));
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return home.findViewById(id).isShown();
    }

    private Intent clicked(int id) {
        home.findViewById(id).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each intent is
        // read once; null means nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    private ViewPager bannerPager() {
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
    }

    @Test
    public void certifiedWorkerSeesOrderPanelWithWaitingCountAndMarquee() {
        open();
        open(); // a second visit shows the same marquee, not the lines twice
        assertEquals("3", text(R.id.hp_quote_txt)); // three of the seeded dispatches wait for a quote
        assertEquals("共享师傅", text(R.id.homepage_title));
        assertTrue(shown(R.id.rob_order_view) && shown(R.id.work_status));
        assertFalse(shown(R.id.ziliao_un_done) || shown(R.id.go_write_page_rel) || shown(R.id.loading_view));
        ViewGroup marquee = home.findViewById(R.id.marquee);
        assertEquals(4, marquee.getChildCount());
        assertEquals("恭喜李师傅成功接单：南山区 衣柜安装 ¥180", ((TextView) marquee.getChildAt(0)).getText().toString());
    }

    @Test
    public void uncertifiedWorkerSeesIncompletePanel() {
        // Set before open so the first profile reply already carries it; @Before puts it back for
        // the next test.
        worker.certification = "2";
        open();
        assertTrue(Backend.waitFor(() -> shown(R.id.ziliao_un_done)));
        assertEquals("首页", text(R.id.homepage_title));
        assertFalse(shown(R.id.work_status));
        assertEquals(ApproveProgressActivity.class.getName(), clicked(R.id.check_detail).getComponent().getClassName());
    }

    @Test
    public void busySwitchChangesStateOnServerAndScreen() {
        open();
        home.findViewById(R.id.work_status).performClick();
        // The switch sends the change to the server, and the request is asynchronous, so the test
        // polls until both the server record and the panel show busy.
        assertTrue(Backend.waitFor(() -> worker.is_busy.equals("1") && shown(R.id.free_rel)));
        assertFalse(shown(R.id.rob_order_view));

        home.findViewById(R.id.work_status).performClick();
        assertTrue(Backend.waitFor(() -> worker.is_busy.equals("0") && shown(R.id.rob_order_view)));
        assertFalse(shown(R.id.free_rel));

        // A busy worker opening the home page again sees the busy panel.
        worker.is_busy = "1";
        open();
        assertTrue(Backend.waitFor(() -> shown(R.id.free_rel)));
    }

    @Test
    public void bannerClickOpensCommunityWithItsLink() {
        open();
        // The banner adapter is set after the ad reply; three is the number of seeded banners.
        assertTrue(Backend.waitFor(() -> bannerPager().getAdapter() != null && bannerPager().getAdapter().getCount() == 3));
        clickBanner(1);
        Intent community = shadowOf(home).getNextStartedActivity();
        assertEquals(MasterCommunity.class.getName(), community.getComponent().getClassName());
        // Page 1 is the second banner, whose link reaches the intent as jump_url.
        assertEquals("https://www.repairapp.example/artisan/manual", community.getStringExtra("jump_url"));

        // Building the community screen from that intent checks that it shows the banner's title
        // and loads the same link in its WebView.
        MasterCommunity communityScreen = Robolectric.buildActivity(MasterCommunity.class, community).setup().get();
        assertEquals("新师傅入驻指南", ((TextView) communityScreen.findViewById(R.id.community_title)).getText().toString());
        assertEquals("https://www.repairapp.example/artisan/manual",
                shadowOf((WebView) communityScreen.findViewById(R.id.webview)).getLastLoadedUrl());

        // A banner that the server sends without a link opens nothing, and takes no link from the one before it.
        server.route("/api/artisan/ad/home/version/1.0", req -> Reply.ok(Arrays.asList(
                Reply.obj("id", "1", "title", "社区", "image", "", "link", "https://www.repairapp.example/artisan/forums"),
                Reply.obj("id", "2", "title", "指南", "image", "", "link", "https://www.repairapp.example/artisan/manual"),
                Reply.obj("id", "3", "title", "须知", "image", ""))));
        open();
        assertTrue(Backend.waitFor(() -> bannerPager().getAdapter() != null && bannerPager().getAdapter().getCount() == 3));
        clickBanner(2);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Shows that page of the banner and taps it. */
    private void clickBanner(int position) {
        ViewPager pager = bannerPager();
        // Jumps without animation; idling the main looper then lets the pager lay out and scroll
        // to that page.
        pager.setCurrentItem(position, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages as children, so a child's index is not its position;
        // the visible page is the child whose left edge equals the scroll. With pages W pixels
        // wide, position 1 gives scrollX W, and the child laid out at W is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void pullDownRefreshesCountAndBannerAndOpensPopupOnce() {
        open();
        assertTrue(Backend.waitFor(() -> bannerPager().getAdapter() != null));
        Map<String, Object> share = Reply.obj("title", "邀请师傅赚红包", "content", "邀请好友入驻", "url", "invite/1",
                "image", "", "share_image", "", "tips", "", "share_way", Arrays.asList("0", "2"));
        // Registered after the page has opened, so it can reach the screen only through the
        // refresh that follows.
        server.area(HomeApi.class).popup(worker, "share", "分享有礼", share);

        pullDown();
        // peekNextStartedActivity looks without removing, so the wait leaves the intent for the
        // next line to take.
        assertTrue(Backend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent popup = shadowOf(home).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("share", popup.getStringExtra("type"));
        assertEquals("邀请师傅赚红包", popup.getStringExtra("title"));
        assertEquals(new ArrayList<>(Arrays.asList("0", "2")), popup.getStringArrayListExtra("share_way"));
        assertEquals(3, bannerPager().getAdapter().getCount()); // refilled, not added to

        // A second refresh, with the popup already shown, starts nothing; waiting for the
        // indicator to hide makes sure the refresh finished before the check.
        pullDown();
        assertTrue(Backend.waitFor(() -> !shown(R.id.loading_view)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private void pullDown() {
        // From the title down: the title takes no touches, so the page gets the gesture.
        View root = home.findViewById(R.id.fragment_hp_id);
        float x = root.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // A 60-pixel drag from y 10 to 70 over 100 ms at mid width, as down, move and up, is
        // enough to start the page's pull-to-refresh, as the assertion below shows.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 70, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 70, 0));
        assertTrue(shown(R.id.loading_view));
    }

    @Test
    public void profileGapPopupShowsOnceADay() {
        // With the service area not filled in, the profile-gap popup appears on open.
        worker.auth_service_area = "0";
        open();
        assertTrue(Backend.waitFor(() -> shown(R.id.go_write_page_rel)));
        // The saved user marks the popup as shown today with isToday 1, and a new build the same
        // day shows no popup.
        assertEquals("1", ShareParam.getObjectFromShare(RuntimeEnvironment.getApplication(), "user").getIsToday());
        assertEquals(ApproveProgressActivity.class.getName(), clicked(R.id.go_write_text).getComponent().getClassName());
        assertFalse(shown(R.id.go_write_page_rel));

        // The same day the home page does not ask again.
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> shown(R.id.rob_order_view) && !text(R.id.hp_quote_txt).equals("0")));
        assertFalse(shown(R.id.go_write_page_rel));
    }

    @Test
    public void everyTileOpensItsScreen() {
        open();
        assertEquals(PraiseActivity.class.getName(), clicked(R.id.praise).getComponent().getClassName());
        Intent community = clicked(R.id.community);
        assertEquals(MasterCommunity.class.getName(), community.getComponent().getClassName());
        // The tile link carries platform=android, unlike the bare links the banner passes on.
        assertEquals("https://www.repairapp.example/artisan/forums?platform=android", community.getStringExtra("jump_url"));
        Intent experience = clicked(R.id.experience);
        assertEquals(FeedBackActivity.class.getName(), experience.getComponent().getClassName());
        assertEquals("cilicili", experience.getStringExtra("from"));
        Intent waiting = clicked(R.id.wrv_water);
        assertEquals(PriceOrderTaskActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("wrv_water", waiting.getStringExtra("from_click_view"));
        Intent quotes = clicked(R.id.hp_quote);
        assertEquals(PriceOrderTaskActivity.class.getName(), quotes.getComponent().getClassName());
        // The quote count opens the same screen as the waiting tile, but with no from_click_view
        // extra.
        assertNull(quotes.getStringExtra("from_click_view"));
        Intent service = clicked(R.id.contact_girl);
        assertEquals(FeedBackActivity.class.getName(), service.getComponent().getClassName());
        // Customer service reuses the feedback screen without the from extra that the experience
        // tile sets.
        assertNull(service.getStringExtra("from"));
        assertEquals(RobBusinessActivity.class.getName(), clicked(R.id.rob_order_logo).getComponent().getClassName());
    }
}
