/*
 * Robolectric tests for quoting on waiting orders. All tests share one backend, started once for
 * the class, so changes made by one test are visible to the others. Tests that change an order
 * each use a different order number, and the wallet test compares against its own starting
 * balance. Quoting opens the task screens and detail pages and Rows reads a list's rows as text.
 * The tests cover the waiting-list filters and their countdown timers, quoting and its red packet,
 * refusing an empty price, changing a quote and sending feedback.
 */
package activity.price_order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import activity.PublicWindowActivity;
import activity.mine_wallet.MineWalletActivity;
import backend.Account;
import backend.BackendServer;
import backend.QuotesApi;
import backend.Wallet;
import support.Backend;
import support.Rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quoting for waiting orders: the waiting list and its filters, quoting, changing a quote, feedback. */
@RunWith(RobolectricTestRunner.class)
public class PriceOrderTaskTest {
    private static BackendServer server;
    private static Account me;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
        // The signed-in test account, used to read its wallet balance and its count of waiting
        // quotes on the server.
        me = server.state().findAccount(Backend.PHONE);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void waitingListNarrowsToTheChosenFilters() {
        PriceOrderTaskActivity tasks = Quoting.tasks(server, true);
        RecyclerView list = tasks.findViewById(R.id.recyclerviewWait);
        Quoting.row(list, "2024031588002");
        // The unfiltered row count is kept, so the test can check that resetting both filters
        // brings every row back.
        int all = Rows.of(list).size();
        assertTrue(all >= 2);
        // A baseline of running countdown threads, taken before any filter hides rows.
        long countdowns = countdownThreads();

        Quoting.pick(tasks, R.id.fuwuleimu, R.id.service_category_listview, "卫浴");
        Backend.waitFor(() -> Rows.of(list).size() == 1);
        assertTrue(Rows.of(list).get(0).contains("卫浴/维修 订单编号:2024031588002"));
        Quoting.pick(tasks, R.id.dingdanbeizhu, R.id.orders_tag_listview, "加急");
        // Adding the tag filter to the category filter leaves no matching order.
        Backend.waitFor(() -> Rows.of(list).isEmpty());

        Quoting.pick(tasks, R.id.dingdanbeizhu, R.id.orders_tag_listview, "不限");
        Backend.waitFor(() -> Rows.of(list).size() == 1);
        Quoting.pick(tasks, R.id.fuwuleimu, R.id.service_category_listview, "不限");
        // Only after both filters are set back to "不限" does the full list return.
        Backend.waitFor(() -> Rows.of(list).size() == all);
        assertEquals(all, Rows.of(list).size());
        // The rows each filter took away stop their countdowns; only the ones shown again tick.
        assertTrue(Backend.waitFor(() -> countdownThreads() <= countdowns));
    }

    private static long countdownThreads() {
        // Counts live threads whose names start with "Timer-", the default name prefix of
        // java.util.Timer threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void quotingMovesTheOrderToTheRecordsAndItsRedPacketToTheWallet() {
        // The starting balance is read first, because the shared server keeps balances between
        // tests.
        BigDecimal before = server.area(Wallet.class).balance(me);
        PriceOrderTaskActivity tasks = Quoting.tasks(server, true);
        WaitPriceTaskDetailActivity detail = Quoting.open(tasks, R.id.recyclerviewWait, "2024031588001", WaitPriceTaskDetailActivity.class);
        assertEquals("有效期12小时", Quoting.text(detail, R.id.valid_time));
        detail.findViewById(R.id.copy_order_number).performClick();
        // The copy button puts the order's service number on the clipboard, which differs from the
        // number shown in the list.
        assertEquals("SD2024031500123", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        Quoting.quote(detail, "200");
        Backend.waitFor(() -> Quoting.text(detail, R.id.submit_price).equals("等待雇佣"));
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5.00元", Quoting.text(detail, R.id.red_package_gold));
        // compareTo ignores scale, so the wait ends once the balance has risen by 5. The
        // assertEquals that follows uses BigDecimal.equals, so it also requires the balance to
        // carry the same scale as before plus 5.00.
        Backend.waitFor(() -> server.area(Wallet.class).balance(me).compareTo(before.add(new BigDecimal("5"))) == 0);
        assertEquals(before.add(new BigDecimal("5.00")), server.area(Wallet.class).balance(me));
        detail.findViewById(R.id.red_package_open).performClick();
        detail.findViewById(R.id.red_congratulation).performClick();
        // Opening the red packet and tapping its congratulation leads to the wallet screen.
        assertEquals(MineWalletActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Quoting.back(tasks, detail);
        RecyclerView waiting = tasks.findViewById(R.id.recyclerviewWait);
        // After going back, the quoted order no longer appears in the waiting list.
        Backend.waitFor(() -> !Rows.of(waiting).toString().contains("2024031588001"));
        assertFalse(Rows.of(waiting).toString().contains("2024031588001"));
        tasks.findViewById(R.id.right_price).performClick();
        RecyclerView records = tasks.findViewById(R.id.recyclerviewPrice);
        int at = Quoting.row(records, "2024031588001");
        String quoted = Rows.of(records).get(at);
        // In the records tab the row shows the quoted status and ends with the price to two
        // decimals, so 200 becomes 200.00.
        assertTrue(quoted, quoted.contains("已报价") && quoted.endsWith("我的报价:200.00元"));
    }

    @Test
    public void anEmptyPriceIsRefused() {
        WaitPriceTaskDetailActivity detail = Quoting.open(Quoting.tasks(server, true), R.id.recyclerviewWait, "2024031588002", WaitPriceTaskDetailActivity.class);
        int waiting = server.area(QuotesApi.class).waiting(me);
        // An empty price is refused on the device: a prompt toast appears, the price dialog stays
        // open and the server's waiting count does not change.
        Quoting.quote(detail, "");
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.confirm_submit_price_again).getVisibility());
        assertEquals(waiting, server.area(QuotesApi.class).waiting(me));
    }

    @Test
    public void changingAQuoteShowsBothPricesAndItsPopup() {
        PriceOrderTaskActivity tasks = Quoting.tasks(server, false);
        PriceOrderTaskDetailActivity detail = Quoting.open(tasks, R.id.recyclerviewPrice, "2024031588004", PriceOrderTaskDetailActivity.class);
        assertEquals("¥150.00元", Quoting.text(detail, R.id.first_show_price_value));

        Quoting.quote(detail, "180");
        Backend.waitFor(() -> "修改报价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new price is shown as typed, "180", while the records list later formats it as
        // 180.00.
        assertEquals("180元/", Quoting.text(detail, R.id.new_price_value));
        Intent popup = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublicWindowActivity.class.getName(), popup.getComponent().getClassName());
        // The popup is built from the intent that was started, so its red packet text can be read.
        PublicWindowActivity window = Robolectric.buildActivity(PublicWindowActivity.class, popup).setup().get();
        assertEquals("3.00元现金红包", Quoting.text(window, R.id.red_packet_congratulation));

        Quoting.back(tasks, detail);
        RecyclerView records = tasks.findViewById(R.id.recyclerviewPrice);
        Backend.waitFor(() -> Rows.of(records).toString().contains("180.00"));
        int at = Quoting.row(records, "2024031588004");
        String changed = Rows.of(records).get(at);
        // A changed quote's row ends with the new price followed by the first one.
        assertTrue(changed, changed.contains("已报价") && changed.endsWith("我的报价:180.00元 /150.00元"));
    }

    @Test
    public void feedbackNeedsAReasonOrAText() {
        WaitPriceTaskDetailActivity detail = Quoting.open(Quoting.tasks(server, true), R.id.recyclerviewWait, "2024031588003", WaitPriceTaskDetailActivity.class);
        detail.findViewById(R.id.fuwuxuqiu_fankui).performClick();
        detail.findViewById(R.id.detail_fankui_submit).performClick();
        // Submitting with no option checked and no text is refused with a toast.
        assertEquals("请勾选选项或者填写反馈内容！", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.detail_fankui_img_2).performClick();
        ((EditText) detail.findViewById(R.id.detail_fankui_edit)).setText("楼层太高没有电梯");
        detail.findViewById(R.id.detail_fankui_submit).performClick();
        Backend.waitFor(() -> "提交反馈成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_fankui_rel).getVisibility());
        List<java.util.Map<String, Object>> feedback = server.area(QuotesApi.class).feedback;
        // The record's create_time varies, so the regex strips everything from ", create_time=" to
        // the end, closing brace included. The checked option's label is listed before the typed
        // text.
        assertEquals("{account_id=1, orders_sn=2024031588003, content=[价格太低, 楼层太高没有电梯]",
                feedback.get(feedback.size() - 1).toString().replaceAll(", create_time=.*", ""));
    }
}
