/*
 * Robolectric UI tests for the reputation screen against a local backend that is started and
 * signed in anew for each test. open() reaches PraiseActivity through the home screen's 口碑 button,
 * then polls until the header rate and all five review lists have loaded. rows() reads a list by
 * binding every adapter item into a fresh view holder, and assertRows compares the order numbers
 * of those rows in order. The tests check the per-kind lists and paging, how the header rate
 * follows a new bad review, replying, the completion-photo preview and deleting an experience.
 */
package activity.praise;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import activity.HomePageActivity;
import activity.authentication.activity.RealNameApproveActivity;
import backend.BackendServer;
import backend.FeedbackApi;
import backend.Orders;
import backend.ReviewsApi;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reputation page: header, merchant reviews by kind and the reply, completion photos, experiences. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PraiseActivityTest {
    private BackendServer server;

    /** A fresh stand-in for each test: the tests reply to and add reviews. */
    @Before
    public void startServer() throws Exception {
        // Started and signed in before every test, since tests reply to reviews and add new ones;
        // a new server brings back the seeded review set.
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void stopServer() {
        // Stopped after each test, so the next test's server starts from the seeded data.
        server.stop();
    }

    /** The reputation page as home's 口碑 opens it, with its five review lists loaded. */
    private static PraiseActivity open() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.praise).performClick();
        Intent intent;
        // Started intents that carry no component are skipped; the loop takes the first explicit
        // one.
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(PraiseActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built with the captured intent, so any extras set by the home screen
        // reach PraiseActivity.
        PraiseActivity praise = Robolectric.buildActivity(PraiseActivity.class, intent).setup().get();
        // Loading is asynchronous, so this polls until the rate no longer shows its initial "0%"
        // and every one of the five lists has at least one row.
        assertTrue(Backend.waitFor(() -> !"0%".equals(text(praise, R.id.zan_count))
                && rows(praise, R.id.recyclerView_all).size() > 0 && rows(praise, R.id.recyclerView_good).size() > 0
                && rows(praise, R.id.recyclerView_general).size() > 0 && rows(praise, R.id.recyclerView_bad).size() > 0
                && rows(praise, R.id.recyclerView_response).size() > 0));
        return praise;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of the list as its adapter draws them (the load-more footer left out). */
    public static List<View> rows(Activity activity, int listId) {
        // Each call builds new views from the adapter's current data, so a row list read earlier
        // does not reflect later changes; call again after any action.
        RecyclerView list = activity.findViewById(listId);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        // getAdapterItemCount counts only data items, which is why the load-more footer never
        // shows up among the rows.
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    public static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertRows(Activity praise, int listId, String... ordersSns) {
        // The test waits for the row count first, because lists refill asynchronously. With no
        // order numbers given, this waits for the list to become empty.
        assertTrue(Backend.waitFor(() -> rows(praise, listId).size() == ordersSns.length));
        List<View> rows = rows(praise, listId);
        for (int i = 0; i < ordersSns.length; i++) {
            assertEquals(ordersSns[i], rowText(rows.get(i), R.id.service_order_value));
        }
    }

    @Test
    public void eachKindListsOnlyItsReviewsAndTheHeaderRateFollowsThem() {
        PraiseActivity praise = open();
        // Twelve reviews in total, split into 10 good, 1 medium and 1 bad; the replied count of 2
        // is taken from those same twelve.
        assertEquals("12", text(praise, R.id.quanbu_count));
        assertEquals("10", text(praise, R.id.haoping_count));
        assertEquals("1", text(praise, R.id.zhongping_count));
        assertEquals("1", text(praise, R.id.chaping_count));
        assertEquals("2", text(praise, R.id.youhuifu_count));
        // 10 good out of 12 is 0.833, shown as 83%.
        assertEquals("83%", text(praise, R.id.zan_count));
        assertEquals("4.3", text(praise, R.id.zhiliang_count));

        // All: newest first, ten a page; scrolling to the end loads the other two.
        assertEquals(10, rows(praise, R.id.recyclerView_all).size());
        assertEquals("WG20240606002", rowText(rows(praise, R.id.recyclerView_all).get(0), R.id.service_order_value));
        ((RecyclerView) praise.findViewById(R.id.recyclerView_all)).scrollToPosition(9);
        // idle runs the tasks already posted; idleFor then advances the clock a second so that
        // delayed load-more work fires.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Backend.waitFor(() -> rows(praise, R.id.recyclerView_all).size() == 12));
        // Its tab tapped again starts over at the first page, which can load the rest again.
        praise.findViewById(R.id.quanbu_rel).performClick();
        assertTrue(Backend.waitFor(() -> rows(praise, R.id.recyclerView_all).size() == 10));
        ((RecyclerView) praise.findViewById(R.id.recyclerView_all)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) praise.findViewById(R.id.recyclerView_all)).scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Backend.waitFor(() -> rows(praise, R.id.recyclerView_all).size() == 12));

        // Good, medium and bad list their unanswered reviews; replied lists the answered ones.
        praise.findViewById(R.id.haoping_rel).performClick();
        assertEquals(View.VISIBLE, praise.findViewById(R.id.xrefreshView_good).getVisibility());
        // Eight rows while the header says 10 good: the two replied good reviews appear only under
        // the replied tab, and 8 + 2 = 10.
        assertRows(praise, R.id.recyclerView_good, "WG20240606002", "PJ20240601003", "PJ20240528005", "PJ20240525006",
                "PJ20240522007", "PJ20240520008", "PJ20240518009", "PJ20240515010");
        praise.findViewById(R.id.zhongping_rel).performClick();
        assertRows(praise, R.id.recyclerView_general, "PJ20240512011");
        praise.findViewById(R.id.chaping_rel).performClick();
        assertRows(praise, R.id.recyclerView_bad, "PJ20240510012");
        // The bad review's row shows its attitude score with a label.
        assertEquals("态度:1", rowText(rows(praise, R.id.recyclerView_bad).get(0), R.id.item_user_taidu));
        praise.findViewById(R.id.youhuifu_rel).performClick();
        assertRows(praise, R.id.recyclerView_response, "WG20240605001", "PJ20240530004");
        // Replied rows show the reply text after a "回复:" prefix.
        assertEquals("回复:谢谢您的认可，有需要随时联系！", rowText(rows(praise, R.id.recyclerView_response).get(0), R.id.item_user_response));

        // A merchant gives a finished order one star: the header's rate and the counts follow.
        Orders orders = server.area(Orders.class);
        // An existing finished order is copied under a new order number, so the merchant has a
        // finished order to review.
        JsonObject order = orders.find("WG20240605001").deepCopy();
        order.addProperty("orders_sn", "WG20240612003");
        // The order list is changed while holding the server's state lock, because the backend's
        // request threads read that list.
        synchronized (server.state()) {
            orders.all.add(order);
        }
        server.area(ReviewsApi.class).appraise("WG20240612003", 1, 2, 1, "柜门装反了", "宜家居南山店", "/img/1603");
        // Opening the page again reloads the header counts from the server.
        PraiseActivity again = open();
        assertEquals("13", text(again, R.id.quanbu_count));
        assertEquals("2", text(again, R.id.chaping_count));
        // 10 good out of 13 is 0.769, shown as 77%, so the rate is rounded rather than cut off.
        assertEquals("77%", text(again, R.id.zan_count));
        // The newly reviewed order comes first, since the list is newest first.
        assertEquals("WG20240612003", rowText(rows(again, R.id.recyclerView_all).get(0), R.id.service_order_value));
    }

    @Test
    public void replyingMovesTheReviewToRepliedWithTheReplyShown() {
        PraiseActivity praise = open();
        praise.findViewById(R.id.zhongping_rel).performClick();
        assertRows(praise, R.id.recyclerView_general, "PJ20240512011");
        rows(praise, R.id.recyclerView_general).get(0).findViewById(R.id.item_response).performClick();
        assertEquals(View.VISIBLE, praise.findViewById(R.id.response_view).getVisibility());
        ((EditText) praise.findViewById(R.id.response_edit)).setText("门板已约好明天上门调整");
        praise.findViewById(R.id.response_confirm).performClick();
        // The reply box closes as soon as confirm is tapped, before the server's answer arrives.
        assertEquals(View.GONE, praise.findViewById(R.id.response_view).getVisibility());
        assertTrue(Backend.waitFor(() -> "回复成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The answered review leaves the medium list, which then becomes empty.
        assertRows(praise, R.id.recyclerView_general);

        praise.findViewById(R.id.youhuifu_rel).performClick();
        // The replied count rises from 2 to 3 once the reply is stored.
        assertTrue(Backend.waitFor(() -> "3".equals(text(praise, R.id.youhuifu_count))));
        assertRows(praise, R.id.recyclerView_response, "WG20240605001", "PJ20240530004", "PJ20240512011");
        View replied = rows(praise, R.id.recyclerView_response).get(2);
        assertEquals("回复:门板已约好明天上门调整", rowText(replied, R.id.item_user_response));
        // Rows that already carry a reply hide their reply button.
        assertEquals(View.GONE, replied.findViewById(R.id.item_response).getVisibility());
    }

    @Test
    public void completionPhotosOpenTheBigPreview() {
        PraiseActivity praise = open();
        praise.findViewById(R.id.wangong_pic_rel).performClick();
        assertEquals(View.VISIBLE, praise.findViewById(R.id.right_view).getVisibility());
        // One row for each of the worker's orders with completion photos.
        assertTrue(Backend.waitFor(() -> rows(praise, R.id.recyclerView_image).size() == 9));
        View wardrobe = null;
        for (View row : rows(praise, R.id.recyclerView_image)) {
            if (rowText(row, R.id.item_image_txt).equals("家具/衣柜安装(1图)")) {
                wardrobe = row;
            }
        }
        wardrobe.performClick();
        assertEquals(View.VISIBLE, praise.findViewById(R.id.preview_rel).getVisibility());
        // The preview pager has one page for each photo of the tapped row, here one.
        assertEquals(1, ((ViewPager) praise.findViewById(R.id.vp_guide)).getAdapter().getCount());
        praise.findViewById(R.id.preview_close).performClick();
        assertEquals(View.GONE, praise.findViewById(R.id.preview_rel).getVisibility());

        praise.findViewById(R.id.approve_marster_rel).performClick();
        // Tapping the verified-worker entry opens the real-name verification screen.
        assertEquals(RealNameApproveActivity.class.getName(), shadowOf(praise).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingAnExperienceAfterConfirmingRemovesIt() {
        PraiseActivity praise = open();
        praise.findViewById(R.id.experience_pic_rel).performClick();
        assertEquals(View.VISIBLE, praise.findViewById(R.id.experience_view).getVisibility());
        assertTrue(Backend.waitFor(() -> rows(praise, R.id.recyclerView_experience).size() == 1));
        View post = rows(praise, R.id.recyclerView_experience).get(0);
        assertTrue(rowText(post, R.id.item_experience_desc).startsWith("吸顶灯安装前先断电"));

        post.findViewById(R.id.item_experience_del).performClick();
        assertEquals(View.VISIBLE, praise.findViewById(R.id.is_del_view).getVisibility());
        // Cancelling only hides the dialog; the server's experience list is checked to still hold
        // its one post.
        praise.findViewById(R.id.is_del_cancel).performClick();
        assertEquals(View.GONE, praise.findViewById(R.id.is_del_view).getVisibility());
        assertEquals(1, server.area(FeedbackApi.class).experiences.size());

        post.findViewById(R.id.item_experience_del).performClick();
        praise.findViewById(R.id.is_del_confirm).performClick();
        assertTrue(Backend.waitFor(() -> rows(praise, R.id.recyclerView_experience).isEmpty()));
        // When the list empties, the no-data view for experiences is shown.
        assertEquals(View.VISIBLE, praise.findViewById(R.id.no_date_experience).getVisibility());
        assertTrue(server.area(FeedbackApi.class).experiences.isEmpty());
    }
}
