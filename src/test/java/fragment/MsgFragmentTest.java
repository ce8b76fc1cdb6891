/*
 * Tests of the 消息 tab against a backend shared by the class. Each test seeds orders and messages
 * under the server state lock. openMessages then signs in, opens the home page, taps the tab, and
 * waits until both the order list and the system list show rows. Message type "2" feeds the order
 * list and type "1" the system list, as the counts below use them. The tests check row texts and
 * the screens rows open, the single system page and its footer, unread counts after opening, and
 * day headers, pull-to-refresh and paging in the order list.
 */
package fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjm.bottomtabbar.BottomTabBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import activity.HomePageActivity;
import backend.Account;
import backend.BackendServer;
import backend.Messages;
import backend.Orders;
import fragment.activity.OrderCenterDetailActivity;
import fragment.activity.RefundDetailActivity;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 消息: order messages made by order events, system notices, paging, and unread state. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in, opens the home page and taps 消息; returns the fragment once both lists are in. */
    private static MsgFragment openMessages() {
        Backend.signIn(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        BottomTabBar bar = home.findViewById(R.id.bottom_tab_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(2).performClick();
        Backend.waitFor(() -> true);
        MsgFragment msg = null;
        // The fragment is found by type among the home page's fragments. If several match, the
        // last one in the list is kept.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MsgFragment) {
                msg = (MsgFragment) fragment;
            }
        }
        View view = msg.getView();
        // Both lists must have laid-out children, not just adapter items, because the tests read
        // rows through their view holders.
        assertTrue(Backend.waitFor(() -> view.findViewById(R.id.loading_view).getVisibility() == View.GONE
                && rows(view, R.id.recyclerViewOrder).getChildCount() > 0 && rows(view, R.id.recyclerViewSystem).getChildCount() > 0));
        return msg;
    }

    private static RecyclerView rows(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * reads only rows currently on screen.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Builds a minimal order with artisan_id 1 and adds it to Orders.all, so a later move can
     * produce an order message for this worker.
     */
    private static JsonObject order(String ordersSn) {
        JsonObject order = new JsonParser().parse("{\"orders_sn\":\"" + ordersSn + "\",\"artisan_id\":\"1\","
                + "\"orders_status\":{\"value\":\"7\",\"alias\":\"待预约\"}}").getAsJsonObject();
        server.area(Orders.class).all.add(order);
        return order;
    }

    @Test
    public void anOrderMoveMakesAnOrderMessageThatOpensTheOrderAndARefundMessageTheRefund() {
        // Locked so that the move and the refund message are added together for any code that also
        // locks the state.
        synchronized (server.state()) {
            server.area(Orders.class).move(order("2024062109000011"), "9", "已与客户约定上门时间");
            server.area(Messages.class).add(server.state().findAccount(Backend.PHONE), "2", "退款申请",
                    "客户申请退款", "refund", "R2024062100002");
        }
        MsgFragment msg = openMessages();
        RecyclerView orders = rows(msg.getView(), R.id.recyclerViewOrder);
        // Newest first: the refund message, added last, is row 0, and the move's message is row 1.
        // Its text joins the label, the order number, the new status and the note.
        assertEquals("订单动态:订单2024062109000011状态变为等待上门，已与客户约定上门时间", text(orders, 1, R.id.order_notify_desc));
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(msg.getActivity()).getNextStartedActivity();
        assertEquals(OrderCenterDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2024062109000011", intent.getStringExtra("orders_sn"));

        // The refund row starts the refund screen with refund_sn taken from the message's last
        // argument.
        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = shadowOf(msg.getActivity()).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("R2024062100002", intent.getStringExtra("refund_sn"));
    }

    @Test
    public void systemListShowsTheNoticesNewestFirstOnOnePage() {
        synchronized (server.state()) {
            // A type "1" notice with empty link fields. Being the newest, it is expected at row 0
            // as title:content.
            server.area(Messages.class).add(server.state().findAccount(Backend.PHONE), "1", "停机维护", "今晚23点至次日1点系统维护", "", "");
        }
        View view = openMessages().getView();
        RecyclerView system = rows(view, R.id.recyclerViewSystem);
        assertEquals("停机维护:今晚23点至次日1点系统维护", text(system, 0, R.id.system_notify_desc));
        // The seed's notices and the ones added by the tests, all on one page, and the footer.
        assertEquals(server.area(Messages.class).of(server.state().findAccount(Backend.PHONE), "1").size() + 1,
                system.getAdapter().getItemCount());

        // Scrolled to its end, the single page asks for no page past it (which showed "no messages").
        system.scrollBy(0, 100000);
        // After the scroll, the last child on screen is the footer, and its first child holds the
        // end-of-list text.
        ViewGroup footer = (ViewGroup) system.getChildAt(system.getChildCount() - 1);
        assertEquals("没有更多数据了", ((TextView) footer.getChildAt(0)).getText().toString());
    }

    @Test
    public void openingTheMessageTabReadsBothLists() {
        Account account = server.state().findAccount(Backend.PHONE);
        Messages messages = server.area(Messages.class);
        synchronized (server.state()) {
            messages.add(account, "1", "系统公告", "新版本已发布", "", "");
            server.area(Orders.class).move(order("2024062109000012"), "8", "");
            // One new notice and one order move leave unread messages of both types, checked
            // before opening the tab.
            assertTrue(messages.unread(account, "1") > 0 && messages.unread(account, "2") > 0);
        }
        openMessages();
        // After the tab has loaded both lists, both unread counts are 0, so opening the tab marks
        // both types read.
        synchronized (server.state()) {
            assertEquals(0, messages.unread(account, "1"));
            assertEquals(0, messages.unread(account, "2"));
        }
    }

    @Test
    public void orderMessagesOfADayShareOneDateAndLoadMorePagesAfterRefresh() {
        // Twelve moves of one order, alternating two statuses, make a run of same-day order
        // messages that the paging below relies on.
        JsonObject order = order("2024062109000013");
        synchronized (server.state()) {
            for (int i = 0; i < 12; i++) {
                server.area(Orders.class).move(order, i % 2 == 0 ? "3" : "6", "");
            }
        }
        View view = openMessages().getView();
        RecyclerView orders = rows(view, R.id.recyclerViewOrder);
        // Only the first row of a day shows order_notify_time, and the next row of the same day
        // hides it.
        assertEquals(View.VISIBLE, orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_notify_time).getVisibility());
        assertEquals(View.GONE, orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.order_notify_time).getVisibility());

        // A new event, then a pull down to refresh: the new first row still heads its day.
        synchronized (server.state()) {
            server.area(Orders.class).move(order, "4", "已完工");
        }
        XRefreshView refresh = view.findViewById(R.id.xRefreshViewOrder);
        long t = SystemClock.uptimeMillis();
        // A synthetic drag over 150 ms: down at y 100, moves to 200 and 600, then up at 600.
        // idleFor then lets the refresh's delayed work run on the main looper.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After the refresh, the newest 已完工 event is row 0 and again shows the day's time.
        assertTrue(Backend.waitFor(() -> text(orders, 0, R.id.order_notify_desc).endsWith("已完工")));
        assertEquals(View.VISIBLE, orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_notify_time).getVisibility());

        // The total number of order messages on the server. Scrolling to the end must page in all
        // of them, plus one footer item.
        int total = server.area(Messages.class).of(server.state().findAccount(Backend.PHONE), "2").size();
        orders.scrollBy(0, 100000);
        // idleFor advances the main looper by 1100 ms so that the list's delayed load-more
        // callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(Backend.waitFor(() -> orders.getAdapter().getItemCount() == total + 1));
        assertEquals(View.GONE, view.findViewById(R.id.no_msg_order_data).getVisibility());
    }
}
