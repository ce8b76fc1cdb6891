/*
 * Robolectric tests that open OrderFragment for one order status and check its lists against the
 * orders held by the BackendServer. Each screen is built after a fresh sign-in, with the status
 * passed as the "type" extra. The test waits for the matching RecyclerView to fill, then compares
 * its rows with the signed-in worker's orders read straight from the server state. The tests cover
 * each status list and its paging, switching header tabs, the intents fired by row buttons, and an
 * order leaving its list when its status changes.
 */
package fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Orders;
import fragment.activity.OrderCenterDetailActivity;
import fragment.activity.RefundDetailActivity;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order lists of one status (OrderFragment, opened from a tile of the 订单 tab) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    /**
     * Started once for the class and stopped after the last test, so status changes made by one
     * test stay in place for tests that run later.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static OrderFragment open(String type) {
        Backend.signIn(server);
        // The type is one status, a comma-separated set such as "3,6", or "refund". setup() takes
        // the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(OrderFragment.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** The seed worker's orders in these statuses, as the stand-in keeps them. */
    private static List<JsonObject> orders(String... statuses) {
        // Keeps the server's own order, so expected.get(0) is meant to match the first row on
        // screen.
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : server.area(Orders.class).of(server.state().findAccount(Backend.PHONE))) {
            // A type such as "3,6" arrives here already split into {"3", "6"}, so an order in
            // either status is kept.
            if (Arrays.asList(statuses).contains(Orders.status(order))) {
                mine.add(order);
            }
        }
        return mine;
    }

    private static int rows(RecyclerView list) {
        // Counts data items through the refresh library's adapter instead of RecyclerView's
        // getItemCount.
        return ((BaseRecyclerAdapter) list.getAdapter()).getAdapterItemCount();
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A holder exists only once the row has been laid out after the scroll, so the test polls
        // until it appears rather than reading it at once.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTileListShowsItsOrdersAndLoadsTheSecondPage() {
        // The first entry of each pair is both the type extra and the status filter, and listIds
        // gives the RecyclerView that type fills, in the same order.
        String[][] lists = {{"7", "690"}, {"8", "691"}, {"9", "692"}, {"3,6", "609"}, {"4", "610"}, {"5", "611"}, {"-1", "612"}};
        int[] listIds = {R.id.recycler_await_subscribe, R.id.recycler_pick_goods, R.id.recycler_visit, R.id.recycler_view_test_rv,
                R.id.recycler_view_test_rvGathering, R.id.recycler_view_test_rvDealSuccess, R.id.recycler_view_test_rvDealClose};
        for (int i = 0; i < lists.length; i++) {
            List<JsonObject> expected = orders(lists[i][0].split(","));
            RecyclerView list = open(lists[i][0]).findViewById(listIds[i]);
            // The first page holds at most 10 rows. Twelve orders awaiting an appointment show 10
            // rows, and a status with 3 orders shows 3. The type is the failure message.
            assertTrue(lists[i][0], Backend.waitFor(() -> rows(list) == Math.min(10, expected.size())));
            View first = row(list, 0);
            assertEquals(Orders.text(expected.get(0), "customer_name") + " " + Orders.text(expected.get(0), "customer_mobile"),
                    text(first, R.id.res_user_name));
            // The status label is checked only where the row layout has one, and never on the "-1"
            // list.
            if (first.findViewById(R.id.order_item_status) != null && !lists[i][0].equals("-1")) {
                assertEquals(expected.get(0).getAsJsonObject("orders_status").get("alias").getAsString(), text(first, R.id.order_item_status));
            }
        }
        // 12 orders wait for an appointment: scrolling to the end of the first 10 loads the other 2.
        RecyclerView list = open("7").findViewById(R.id.recycler_await_subscribe);
        Backend.waitFor(() -> rows(list) == 10);
        // The large offset reaches the end of the list, which starts loading the next page.
        // idleFor then runs the main looper's delayed tasks for two seconds so that page can
        // arrive.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Backend.waitFor(() -> rows(list) == 12));
    }

    @Test
    public void aHeaderTabShowsItsListLoadingItTheFirstTime() {
        OrderFragment screen = open("7");
        RecyclerView awaiting = screen.findViewById(R.id.recycler_await_subscribe);
        Backend.waitFor(() -> rows(awaiting) == 10);
        // Tapping this header tab switches to the gathering list, which loads its rows only when
        // it is first shown. The awaiting container must then be hidden.
        screen.findViewById(R.id.un_gathering_view).performClick();
        RecyclerView gathering = screen.findViewById(R.id.recycler_view_test_rvGathering);
        assertTrue(Backend.waitFor(() -> rows(gathering) == orders("4").size()));
        assertTrue(gathering.isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.await_subscribe_rel).getVisibility());
    }

    @Test
    public void rowButtonsOpenTheDetailTheWayItsStepNeeds() {
        OrderFragment screen = open("7");
        RecyclerView list = screen.findViewById(R.id.recycler_await_subscribe);
        Backend.waitFor(() -> rows(list) > 0);
        View booking = row(list, 0);
        assertEquals("预约客户", text(booking, R.id.res_price_upload));
        // For status 7 the row button opens the detail with the order number and a "from" tag
        // naming the adapter that sent it.
        booking.findViewById(R.id.res_price_upload).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderCenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Orders.text(orders("7").get(0), "orders_sn"), detail.getStringExtra("orders_sn"));
        assertEquals("sub_user_from_adapter", detail.getStringExtra("from"));

        screen = open("8");
        RecyclerView pickup = screen.findViewById(R.id.recycler_pick_goods);
        Backend.waitFor(() -> rows(pickup) > 0);
        // Status 8 opens the same detail, but with a different "from" tag.
        row(pickup, 0).findViewById(R.id.res_price_upload).performClick();
        assertEquals("pick_up_cargo", shadowOf(screen).getNextStartedActivity().getStringExtra("from"));

        // 待确认: the button dials the order's contact.
        screen = open("4");
        RecyclerView gathering = screen.findViewById(R.id.recycler_view_test_rvGathering);
        Backend.waitFor(() -> rows(gathering) > 0);
        row(gathering, 0).findViewById(R.id.res_price_upload).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Orders.text(orders("4").get(0), "contact_mobile"), dial.getData().toString());

        // A refund row opens the refund's detail.
        screen = open("refund");
        RecyclerView refunds = screen.findViewById(R.id.recycler_view_test_rvRefund);
        // The refund list holds three entries, and each refund_sn carries the "TK" prefix the
        // assert checks.
        assertTrue(Backend.waitFor(() -> rows(refunds) == 3));
        row(refunds, 0).performClick();
        Intent refund = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), refund.getComponent().getClassName());
        assertTrue(refund.getStringExtra("refund_sn").startsWith("TK"));
    }

    @Test
    public void startingServiceMovesTheOrderOutOfItsList() {
        // Taken before the click, so visits.size() is the count while the order is still in status
        // 9.
        List<JsonObject> visits = orders("9");
        OrderFragment screen = open("9");
        RecyclerView list = screen.findViewById(R.id.recycler_visit);
        Backend.waitFor(() -> rows(list) == visits.size());
        View row = row(list, 0);
        assertEquals("上门签到", text(row, R.id.res_price_upload));
        row.findViewById(R.id.res_price_upload).performClick();
        assertEquals(OrderCenterDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JsonObject started = visits.get(0);
        // The test polls the same object it read earlier, so it relies on the server updating that
        // object in place when service starts.
        assertTrue(Backend.waitFor(() -> Orders.status(started).equals("6")));

        RecyclerView again = open("9").findViewById(R.id.recycler_visit);
        // A fresh screen must show one row fewer. The in-service list must then count every order
        // now in 3 or 6, including the one that just moved.
        assertTrue(Backend.waitFor(() -> rows(again) == visits.size() - 1));
        RecyclerView inService = open("3,6").findViewById(R.id.recycler_view_test_rv);
        assertTrue(Backend.waitFor(() -> rows(inService) == orders("3", "6").size()));
    }
}
