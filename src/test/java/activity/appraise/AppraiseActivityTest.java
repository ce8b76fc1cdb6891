/*
 * Tests the review screen reached from the home screen's last tab. A backend server is started and
 * signed in afresh for each test, because replies change the server's reviews. open navigates to
 * the screen and waits until the replied count reads 2 and the good list holds 8 rows. reply opens
 * the reply panel on a list's first row, types the text and confirms. The row and text helpers
 * come from PraiseActivityTest.
 */
package activity.appraise;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import activity.HomePageActivity;
import backend.BackendServer;
import backend.ReviewsApi;
import support.Backend;

import static activity.praise.PraiseActivityTest.rowText;
import static activity.praise.PraiseActivityTest.rows;
import static activity.praise.PraiseActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review management (我的 → 评价): good / medium / bad / replied tabs and the reply. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseActivityTest {
    private BackendServer server;

    /** A fresh stand-in for each test: the tests reply to reviews. */
    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        Backend.signIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen as 我的 → 评价 opens it, on its good tab. */
    private static AppraiseActivity open() {
        // The next statement clicks the fourth tab of the bottom bar, reached through the bar's
        // third child as in StartTest.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_tab_bar)).getChildAt(2)).getChildAt(3).performClick();
        // The review entry is looked up only after a wait, because the tab's content need not
        // exist right after the click.
        Backend.waitFor(() -> home.findViewById(R.id.pingjiaView) != null);
        home.findViewById(R.id.pingjiaView).performClick();
        Intent intent;
        // Skips started intents that have no component until the one from the tap arrives; if none
        // comes, the next read returns null and the loop throws.
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(AppraiseActivity.class.getName(), intent.getComponent().getClassName());
        AppraiseActivity screen = Robolectric.buildActivity(AppraiseActivity.class, intent).setup().get();
        // Waits for both loads, the replied count and the eight good rows, so that every test
        // starts from the same data.
        assertTrue(Backend.waitFor(() -> "2".equals(text(screen, R.id.youhuifu_count)) && rows(screen, R.id.recyclerView_good).size() == 8));
        return screen;
    }

    private static void reply(AppraiseActivity screen, int listId, String text) {
        rows(screen, listId).get(0).findViewById(R.id.item_response).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.response_view).getVisibility());
        ((EditText) screen.findViewById(R.id.response_edit)).setText(text);
        screen.findViewById(R.id.response_confirm).performClick();
    }

    @Test
    public void replyOnTheBadTabMovesTheReviewToReplied() {
        AppraiseActivity screen = open();
        // The counts the screen shows from the server's reviews: 10 good and 1 bad.
        assertTrue(Backend.waitFor(() -> "10".equals(text(screen, R.id.haoping_count)) && "1".equals(text(screen, R.id.chaping_count))));
        screen.findViewById(R.id.chaping_rel).performClick();
        // The bad tab holds a single row, order PJ20240510012, which is the one replied to below.
        assertTrue(Backend.waitFor(() -> rows(screen, R.id.recyclerView_bad).size() == 1));
        assertEquals("PJ20240510012", rowText(rows(screen, R.id.recyclerView_bad).get(0), R.id.service_order_value));

        reply(screen, R.id.recyclerView_bad, "抱歉，划痕已约好上门修补");
        // After the reply, the bad list reloads empty and the screen toasts 暂无数据.
        assertTrue(Backend.waitFor(() -> rows(screen, R.id.recyclerView_bad).isEmpty()));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.youhuifu_rel).performClick();
        // The replied tab now has 3 rows, the 2 from before plus this one. The new row is last and
        // shows its reply text after 回复:.
        assertTrue(Backend.waitFor(() -> rows(screen, R.id.recyclerView_response).size() == 3));
        List<View> replied = rows(screen, R.id.recyclerView_response);
        assertEquals("PJ20240510012", rowText(replied.get(2), R.id.service_order_value));
        assertEquals("回复:抱歉，划痕已约好上门修补", rowText(replied.get(2), R.id.item_user_response));
        assertEquals("3", text(screen, R.id.youhuifu_count));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        AppraiseActivity screen = open();
        // The first good row gets an empty reply, which must fail with the toast while the
        // server's review stays unreplied.
        reply(screen, R.id.recyclerView_good, "");
        assertTrue(Backend.waitFor(() -> "回复失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast())));
        // WG20240606002 is the review behind the first good row, and its reply must still be null.
        assertNull(server.area(ReviewsApi.class).find("WG20240606002").reply);
        assertEquals(8, rows(screen, R.id.recyclerView_good).size());
    }
}
