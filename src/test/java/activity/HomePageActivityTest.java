/*
 * Tests HomePageActivity against one BackendServer for the whole class, started before all tests
 * and stopped after them; each test signs in first. It checks that the unread dot follows the
 * message state, that reselecting 首页 asks for the waiting count again, and that the back key asks
 * for a second press.
 */
package activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Account;
import backend.BackendServer;
import backend.Messages;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tab host: the unread dot on 消息 and the waiting-order count asked again on 首页. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Relies on the layout nesting: the third child of bottom_tab_bar holds the tabs, and position
     * picks one of them, with 0 used for 首页 and 2 for 消息 here.
     */
    private static View tab(HomePageActivity home, int position) {
        return ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_tab_bar)).getChildAt(2)).getChildAt(position);
    }

    @Test
    public void unreadDotShowsForUnreadMessagesAndHidesOnTheMessagesTab() {
        Backend.signIn(server);
        Account worker = server.state().findAccount(Backend.PHONE);
        Messages messages = server.area(Messages.class);
        // Adds one message of category "2" for the signed-in worker, so the worker has something
        // unread.
        messages.add(worker, "2", "新订单", "您有一个新的待预约订单", "order", "SN001");

        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = controller.get();
        View dot = home.findViewById(R.id.unread_msg_point);
        // The assertion on waitFor's result fails the test if the dot never becomes visible.
        assertTrue(Backend.waitFor(() -> dot.getVisibility() == View.VISIBLE));

        // Opening the messages tab must hide the dot at once, with no wait.
        tab(home, 2).performClick();
        assertEquals(View.GONE, dot.getVisibility());

        // The messages tab's lists mark what they show read: coming back shows no dot.
        assertTrue(Backend.waitFor(() -> messages.unread(worker, "1") + messages.unread(worker, "2") == 0));
        // Pausing and resuming drives onResume, which asks the backend again.
        controller.pause().resume();
        // There is no condition to wait on, so the test waits one second to let any late answer
        // arrive before checking that the dot is still gone.
        long end = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, dot.getVisibility());

        // A new system message brings it back.
        messages.add(worker, "1", "系统通知", "平台规则更新", "", "");
        controller.pause().resume();
        assertTrue(Backend.waitFor(() -> dot.getVisibility() == View.VISIBLE));
    }

    @Test
    public void selectingHomeAsksTheWaitingCountAgain() {
        Backend.signIn(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TextView count = home.findViewById(R.id.hp_quote_txt);
        // "3" is the waiting-order count the backend reports for the signed-in worker.
        assertTrue(Backend.waitFor(() -> count.getText().toString().equals("3")));
        tab(home, 3).performClick();
        // Clearing the text makes the next check prove that a new answer arrived, not that the old
        // text stayed.
        count.setText("");

        tab(home, 0).performClick();
        assertTrue(Backend.waitFor(() -> count.getText().toString().equals("3")));
    }

    @Test
    public void firstBackAsksForASecondOne() {
        Backend.signIn(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // A true return means the first back press is consumed instead of closing the screen.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing()); // the second press within 2 s ends the program (System.exit)
    }
}
