/*
 * Checks quote refusals and hiring against a backend shared by the class. refused opens an order's
 * detail from the waiting list and changes the order on the server while the screen still shows
 * it. It then submits a quote of 90 and expects the refusal toast, the submit label restored and
 * the loader hidden. The hiring test changes the server first, then checks the stored order and
 * its row in the quote records.
 */
package activity.price_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Orders;
import backend.QuotesApi;
import support.Backend;
import support.Rows;

import static activity.price_order.Quoting.open;
import static activity.price_order.Quoting.quote;
import static activity.price_order.Quoting.row;
import static activity.price_order.Quoting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** When a quote is refused, and what a merchant hiring the worker does to the quote and the orders. */
@RunWith(RobolectricTestRunner.class)
public class QuoteRulesTest {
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
     * meanwhile runs only after the detail has loaded, so the screen still offers the quote and
     * only the server's answer to it can refuse.
     */
    private static void refused(String ordersSn, Runnable meanwhile, String message) {
        WaitPriceTaskDetailActivity detail = open(Quoting.tasks(server, true), R.id.recyclerviewWait, ordersSn, WaitPriceTaskDetailActivity.class);
        meanwhile.run();
        quote(detail, "90");
        // The wait's result is not asserted. The assertEquals after it reports the toast that was
        // actually shown if the expected one never came.
        Backend.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals("立即报价", text(detail, R.id.submit_price));
        assertEquals(View.GONE, detail.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void aQuoteOnAnOrderGivenToAnotherWorkerFails() {
        // Accepting the order for worker id "2" gives it to someone other than the signed-in
        // worker before the quote is sent.
        refused("2024031588002", () -> server.area(QuotesApi.class).accept("2024031588002", "2"), "订单已被其他师傅接走");
    }

    @Test
    public void aQuoteAfterTheCountdownFails() {
        // closeQuoting ends quoting for this order on the server, which the screen has not yet
        // seen.
        refused("2024031588001", () -> server.area(QuotesApi.class).closeQuoting("2024031588001"), "报价已截止");
    }

    @Test
    public void aHiredQuoteBecomesAnOrderAwaitingAppointment() {
        // Accepting with "1" hires the signed-in worker: the next assertion expects the returned
        // order to be the one Orders.mine finds for the Backend.PHONE account.
        JsonObject order = server.area(QuotesApi.class).accept("2024031588004", "1");
        assertEquals(order, server.area(Orders.class).mine(server.state().findAccount(Backend.PHONE), "2024031588004"));
        assertEquals("7", Orders.status(order));
        assertEquals("150.00", Orders.text(order, "artisan_price"));

        // With false, the list screen is opened without the wrv_water extra, and its
        // recyclerviewPrice list is read.
        RecyclerView records = Quoting.tasks(server, false).findViewById(R.id.recyclerviewPrice);
        int at = row(records, "2024031588004");
        // The row's text doubles as the failure message and must contain 已雇佣.
        assertTrue(Rows.of(records).get(at), Rows.of(records).get(at).contains("已雇佣"));
    }
}
