/*
 * Robolectric tests that drive the order screens against a BackendServer started once for the
 * class, and check them against that server's own order data. Each test signs in, builds an
 * activity, then uses Backend.waitFor to idle the main looper until replies have been drawn. The
 * helpers mine and count read the signed-in account's orders straight from the server, so expected
 * counts follow the seed data from State.load rather than fixed numbers. RecyclerView rows are
 * read through the refresh adapter's item count, and by scrolling to a position before taking its
 * view holder.
 */
package fragment.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonObject;
import com.hjm.bottomtabbar.BottomTabBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import activity.HomePageActivity;
import activity.price_order.PriceOrderTaskActivity;
import backend.BackendServer;
import backend.Orders;
import fragment.OrderFragment;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 订单 tab's tiles, all orders, search and my tasks against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderHubTest {
    /**
     * Shared by every test in the class and set and stopped around them, so one test's changes to
     * its state are seen by the others.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Backend.start also points the app's server.url property at this server, so it has to run
        // before any activity is built.
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The signed-in account's orders as the server holds them. allOrdersListsEveryOrderPageByPage
     * compares row 0 of the screen with element 0 here, so it relies on both having the same
     * order.
     */
    private static List<JsonObject> mine() {
        return server.area(Orders.class).of(server.state().findAccount(Backend.PHONE));
    }

    /**
     * Counts orders whose status is any of the given codes; for example, 2 orders in status 3 and
     * 1 in status 6 make count("3", "6") return 3.
     */
    private static long count(String... statuses) {
        return mine().stream().filter(o -> java.util.Arrays.asList(statuses).contains(Orders.status(o))).count();
    }

    /**
     * The cast fails unless the list's adapter extends the refresh library's BaseRecyclerAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter) list.getAdapter()).getAdapterItemCount();
    }

    /**
     * Scrolls first because a RecyclerView binds holders only for positions it has laid out. If
     * the holder never appears, waitFor returns false and the last line throws a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theOrdersTabCountsEachTileAndOpensItsList() {
        // Saves the session that the screens read their token from.
        Backend.signIn(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Clicks the second entry of the bar's third child, which this test treats as the 订单 tab;
        // Screens.meTab clicks index 3 of the same group for 我的.
        BottomTabBar bar = home.findViewById(R.id.bottom_tab_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(1).performClick();
        // A condition that is already true makes waitFor idle the main looper once, so the tab's
        // fragment is in place before the fragments are listed.
        Backend.waitFor(() -> true);
        View tab = null;
        // If no OrdersTypeFragment is found, tab stays null and the text lookups below throw; if
        // several are found, the last one wins.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrdersTypeFragment) {
                tab = fragment.getView();
            }
        }
        // A copy of tab the lambdas can capture, since tab itself is reassigned in the loop.
        View tiles = tab;
        // Only the first tile is awaited; once its count matches, the rest are taken as loaded and
        // read at once. Each tile is compared with one status, except dai_wan_gong, which is
        // compared with statuses 3 and 6 together.
        assertTrue(Backend.waitFor(() -> text(tiles, R.id.dai_que_ren_count).equals(String.valueOf(count("4")))));
        assertEquals(String.valueOf(count("7")), text(tiles, R.id.dai_yu_yue_count));
        assertEquals(String.valueOf(count("8")), text(tiles, R.id.dai_ti_huo_count));
        assertEquals(String.valueOf(count("9")), text(tiles, R.id.dai_shang_men_count));
        assertEquals(String.valueOf(count("3", "6")), text(tiles, R.id.dai_wan_gong_count));

        // getNextStartedActivity pops started intents in order, so each tile's intent is checked
        // straight after its click.
        tiles.findViewById(R.id.dai_wan_gong_rel).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderFragment.class.getName(), list.getComponent().getClassName());
        // The list gets its statuses as one comma-joined string, the same pair counted for its
        // tile.
        assertEquals("3,6", list.getStringExtra("type"));
        tiles.findViewById(R.id.dai_tui_kuan_rel).performClick();
        // The dai_tui_kuan tile passes the word refund rather than status codes.
        assertEquals("refund", shadowOf(home).getNextStartedActivity().getStringExtra("type"));
        tiles.findViewById(R.id.my_task).performClick();
        assertEquals(MyTaskActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allOrdersListsEveryOrderPageByPage() {
        Backend.signIn(server);
        AllOrdersActivity screen = Robolectric.buildActivity(AllOrdersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The first page shows 10 orders. The check for 20 below needs the account to hold at
        // least 20.
        assertTrue(Backend.waitFor(() -> rows(list) == 10));
        // Scrolling far past the end asks for the next page; idleFor then runs two seconds of the
        // main looper's clock so that delayed work can run.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Backend.waitFor(() -> rows(list) == 20));
        row(list, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderCenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened by order number, which here must match the server's first
        // order.
        assertEquals(Orders.text(mine().get(0), "orders_sn"), detail.getStringExtra("orders_sn"));
    }

    /**
     * Types the words and presses Enter on the box, after making the box the focused view and the
     * activity's current focus.
     */
    private static void search(SearchActivity screen, String words) {
        EditText box = screen.findViewById(R.id.order_search_edit);
        box.setText(words);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchFindsAnOrderByNumberOrPhoneAndNothingForAnUnknownOne() {
        Backend.signIn(server);
        // Needs the account to hold at least six orders.
        JsonObject order = mine().get(5);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View results = screen.findViewById(R.id.xRefreshView);

        search(screen, Orders.text(order, "orders_sn"));
        // A match shows exactly one row and makes the refresh container visible.
        assertTrue(Backend.waitFor(() -> rows(list) == 1 && results.getVisibility() == View.VISIBLE));
        // The name field joins the customer's name and mobile with one space.
        assertEquals(Orders.text(order, "customer_name") + " " + Orders.text(order, "customer_mobile"), text(row(list, 0), R.id.res_user_name));
        row(list, 0).performClick();
        assertEquals(Orders.text(order, "orders_sn"), shadowOf(screen).getNextStartedActivity().getStringExtra("orders_sn"));

        // An unknown number hides both the results container and the total-count bar.
        search(screen, "9999999999");
        assertTrue(Backend.waitFor(() -> results.getVisibility() == View.GONE));
        assertEquals(View.GONE, screen.findViewById(R.id.show_total_count_rel).getVisibility());

        search(screen, Orders.text(order, "customer_mobile"));
        assertTrue(Backend.waitFor(() -> rows(list) == 1 && results.getVisibility() == View.VISIBLE));

        // Input of spaces only counts as empty: the screen toasts instead of searching.
        search(screen, "   ");
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.go_get_order).performClick();
        assertEquals(PriceOrderTaskActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTasksGroupBookedOrdersByDay() {
        Backend.signIn(server);
        MyTaskActivity screen = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        LinearLayout days = screen.findViewById(R.id.my_task_ll);
        // Booked orders have an agreed_time other than "0" and a status of 8, 9, 3 or 6.
        long booked = mine().stream().filter(o -> !Orders.text(o, "agreed_time").equals("0")
                && java.util.Arrays.asList("8", "9", "3", "6").contains(Orders.status(o))).count();
        // The list holds a date TextView for each day plus a LinearLayout for each task, so more
        // children than booked orders means at least one date was added.
        assertTrue(Backend.waitFor(() -> days.getChildCount() > booked));
        int tasks = 0;
        View task = null;
        // Counts the task rows; every other child must read as a date with a four-digit year and a
        // two-digit month and day, as in 2024年01月05日.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i) instanceof LinearLayout) {
                tasks++;
                task = days.getChildAt(i);
            } else {
                assertTrue(((TextView) days.getChildAt(i)).getText().toString().matches("\\d{4}年\\d{2}月\\d{2}日"));
            }
        }
        assertEquals(booked, tasks);
        // Taps the last task found; its tag holds the order number that the detail intent must
        // carry. With no booked orders, task is null and this throws.
        task.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderCenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(task.getTag(), detail.getStringExtra("orders_sn"));
    }
}
