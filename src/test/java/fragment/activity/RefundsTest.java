/*
 * Robolectric tests for the refund list, refund detail and negotiation history screens, checked
 * against the RefundsApi area of a BackendServer started once for the class. refund picks a server
 * refund in a given state, and detail opens a refund and waits until its order number has loaded.
 * The tests read the server's refund and order objects directly, both before and after the screens
 * act, so an assertion can see a status the screen has just changed. All tests share that state,
 * and agreeing or refusing leaves the refund and its order changed for the rest of the class.
 */
package fragment.activity;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import activity.refund_manage.RefundManageActivity;
import backend.BackendServer;
import backend.Messages;
import backend.Orders;
import backend.RefundsApi;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds: the list by state (我的 → 退款), the detail with agree / refuse, and the negotiation history. */
@RunWith(RobolectricTestRunner.class)
public class RefundsTest {
    /**
     * Shared by every test; the refunds and orders changed here stay changed.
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

    private static RefundsApi refunds() {
        // The server's refund records. The tests hold these objects and read fields such as
        // refund_status after the screen acts.
        return server.area(RefundsApi.class);
    }

    /**
     * Returns the first refund with the given status code; if none has it, the test fails with an
     * AssertionError that names the state.
     */
    private static RefundsApi.Refund refund(String status) {
        for (RefundsApi.Refund refund : refunds().all) {
            if (refund.refund_status.equals(status)) {
                return refund;
            }
        }
        throw new AssertionError("no refund in state " + status);
    }

    private static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter) list.getAdapter()).getAdapterItemCount();
    }

    /**
     * Scrolls first because only laid-out positions have holders; if the holder never appears, the
     * last line throws a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        // Searches from the decor view, so the whole window of the activity is covered.
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Passes the refund number as the refund_sn extra, then waits until the order number field
     * contains characters 2 to 13 of it. A refund number shorter than 14 characters throws
     * StringIndexOutOfBoundsException here.
     */
    private static RefundDetailActivity detail(String refundSn) {
        RefundDetailActivity screen = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("refund_sn", refundSn)).setup().get();
        assertTrue(Backend.waitFor(() -> text(screen, R.id.refund_detail_orders_sn).contains(refundSn.substring(2, 14))));
        return screen;
    }

    @Test
    public void theRefundListShowsEachState() {
        Backend.signIn(server);
        RefundManageActivity screen = Robolectric.buildActivity(RefundManageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_test_rvRefund);
        // Before any tab is chosen, the list shows every refund.
        assertTrue(Backend.waitFor(() -> rows(list) == refunds().all.size()));
        int[] tabs = {R.id.doing_view, R.id.refund_fail_view, R.id.refund_done_view};
        // tabs and states run in parallel: each tab must show exactly the refunds with that status
        // code, with that label on its first row. A state with no refunds passes on the count
        // alone.
        String[][] states = {{"0", "退款处理中"}, {"-1", "退款失败"}, {"1", "退款成功"}};
        for (int i = 0; i < tabs.length; i++) {
            String[] state = states[i];
            long expected = refunds().all.stream().filter(r -> r.refund_status.equals(state[0])).count();
            screen.findViewById(tabs[i]).performClick();
            assertTrue(state[1], Backend.waitFor(() -> rows(list) == expected
                    && (expected == 0 || text(row(list, 0), R.id.order_item_status).equals(state[1]))));
        }
        // After the loop the refund_done tab is active, so row 0 is a status 1 refund, as the next
        // check confirms through its refund_sn. This needs at least one such refund.
        row(list, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", refunds().all.stream().filter(r -> r.refund_sn.equals(detail.getStringExtra("refund_sn")))
                .findFirst().get().refund_status);
        // The search and all-orders links each start their screen.
        screen.findViewById(R.id.search_rel).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.examine_all_orders_txt).performClick();
        assertEquals(AllOrdersActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeingRefundsAndClosesTheOrder() {
        Backend.signIn(server);
        // A pending refund in status 0, and the order it belongs to, which agreeing changes on the
        // server.
        RefundsApi.Refund refund = refund("0");
        JsonObject order = server.area(Orders.class).find(refund.orders_sn);
        RefundDetailActivity screen = detail(refund.refund_sn);
        assertEquals("退款处理中", text(screen, R.id.refund_detail_status));
        // The label is 退款金额, three spaces and ¥, followed by the server's refund_money string as
        // it stands.
        assertEquals("退款金额:   ¥" + refund.refund_money, text(screen, R.id.refund_detail_money));
        // The agree and refuse buttons are shown while the refund is pending.
        assertTrue(screen.findViewById(R.id.refund_detail_handle_linear).isShown());

        screen.findViewById(R.id.refund_agree).performClick();
        assertTrue(Backend.waitFor(() -> "已同意退款".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.waitFor(() -> text(screen, R.id.refund_detail_status).equals("退款成功")));
        assertEquals(View.GONE, screen.findViewById(R.id.refund_detail_handle_linear).getVisibility());
        // Agreeing sets the order's status to -1 and copies the refund money into its
        // refund_price.
        assertEquals("-1", Orders.status(order));
        assertEquals(refund.refund_money, Orders.text(order, "refund_price"));
    }

    @Test
    public void refusingNeedsAReasonAndTheHistoryShowsBothSides() {
        Backend.signIn(server);
        JsonObject order = null;
        // Picks an order in status 5 whose refund is JSON null; if several match, the last wins.
        // If none match, order stays null and the Orders.text call below gets null.
        for (JsonObject mine : server.area(Orders.class).of(server.state().findAccount(Backend.PHONE))) {
            if (Orders.status(mine).equals("5") && mine.get("refund").isJsonNull()) {
                order = mine;
            }
        }
        // The merchant asks for a refund: the worker gets an order message that opens it.
        RefundsApi.Refund refund = refunds().requestRefund(Orders.text(order, "orders_sn"), "30", "少装了一个把手", "", Collections.singletonList("201"));
        // Reads the account's messages of kind "2"; the first must be a refund message whose
        // data_id is the new refund number.
        Messages.Message message = server.area(Messages.class).of(server.state().findAccount(Backend.PHONE), "2").get(0);
        assertEquals("refund", message.data_type);
        assertEquals(refund.refund_sn, message.data_id);

        RefundDetailActivity screen = detail(refund.refund_sn);
        // One image id was sent with the request, so one image view is shown.
        assertEquals(1, ((android.widget.LinearLayout) screen.findViewById(R.id.refund_detail_image_linear)).getChildCount());
        // Refusing with an empty reason only toasts, and the refund stays in status 0.
        screen.findViewById(R.id.refund_refuse).performClick();
        assertEquals("请填写拒绝退款的理由!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", refund.refund_status);

        ((TextView) screen.findViewById(R.id.refund_refuse_reason)).setText("把手已当面交给客户");
        screen.findViewById(R.id.refund_refuse).performClick();
        assertTrue(Backend.waitFor(() -> text(screen, R.id.refund_detail_status).equals("退款失败")));
        assertEquals("已拒绝退款", ShadowToast.getTextOfLatestToast());
        // Refusing leaves the order in status 5, unlike agreeing, which moved it to -1.
        assertEquals("5", Orders.status(order));

        screen.findViewById(R.id.refund_detail_negotiate).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(NegotiateActivity.class.getName(), history.getComponent().getClassName());
        // Built from the intent the detail screen started, so it carries the same extras.
        NegotiateActivity negotiate = Robolectric.buildActivity(NegotiateActivity.class, history).setup().get();
        assertEquals("退款原因:   少装了一个把手", text(negotiate, R.id.user_refund_because));
        RecyclerView steps = negotiate.findViewById(R.id.recyclerview);
        // Two steps, the merchant's request first and then the refusal.
        assertTrue(Backend.waitFor(() -> rows(steps) == 2));
        String store = order.getAsJsonObject("store").get("name").getAsString();
        // The amount "30" is shown as ¥30.00, after the store name and three spaces.
        assertEquals(store + "   商户发起退款申请，退款金额¥30.00", text(row(steps, 0), R.id.item_negotiate_name));
        // The refusal row shows the worker's name from the seed data, three spaces, then the
        // reason typed above.
        assertEquals("张建国   拒绝退款：把手已当面交给客户", text(row(steps, 1), R.id.item_negotiate_name));
    }
}
