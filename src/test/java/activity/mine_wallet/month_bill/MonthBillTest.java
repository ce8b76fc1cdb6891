/*
 * Drives the month bill screen against a backend shared by the class. It checks the labels of the
 * five month tabs, then switches to last month. It checks that month's income total and first page
 * of lines, then scrolls to load the second page. Month labels are computed from LocalDate.now(),
 * so the expectations follow the current month, including across a year boundary.
 */
package activity.mine_wallet.month_bill;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import backend.BackendServer;
import support.Backend;
import support.WalletScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 月账单: the five month tabs, one month's lines and income, and its second page. */
@RunWith(RobolectricTestRunner.class)
public class MonthBillTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(MonthBillActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aMonthListsItsLinesAndIncomePageByPage() {
        Backend.signIn(server);
        LocalDate now = LocalDate.now();
        LocalDate last = now.minusMonths(1);
        MonthBillActivity bill = Robolectric.buildActivity(MonthBillActivity.class).setup().get();
        // month5 holds the current month and each tab to its left goes back one month. With
        // current month 3, month1 shows 11 and month4 shows 2, because minusMonths wraps into the
        // previous year.
        Backend.waitFor(() -> text(bill, R.id.month5).equals(String.valueOf(now.getMonthValue())));
        assertEquals(String.valueOf(now.minusMonths(4).getMonthValue()), text(bill, R.id.month1));
        assertEquals(String.valueOf(last.getMonthValue()), text(bill, R.id.month4));
        assertEquals(now.getMonthValue() + "月消费情况", text(bill, R.id.bill_month_text));

        RecyclerView list = bill.findViewById(R.id.recyclerView);
        MonthBillAdapter adapter = (MonthBillAdapter) list.getAdapter();
        // The current month's lines must be in before the tab switch, so the later counts refer to
        // last month's reply.
        assertTrue(Backend.waitFor(() -> adapter.getAdapterItemCount() > 0));

        // The heading changes at once on the tap, while the lines and total arrive later.
        bill.findViewById(R.id.month4).performClick();
        assertEquals(last.getMonthValue() + "月消费情况", text(bill, R.id.bill_month_text));
        // Last month's seeded lines: eleven incomes (1356.60 in all) and one withdrawal.
        Backend.waitFor(() -> text(bill, R.id.total_money).equals("1356.60元") && list.getChildCount() > 0);
        assertEquals("1356.60元", text(bill, R.id.total_money));
        assertEquals(View.GONE, bill.findViewById(R.id.no_data).getVisibility());
        // Twelve seeded lines arrive in pages: the first page holds 10 items, so the scroll below
        // must fetch the remaining 2.
        assertEquals(10, adapter.getAdapterItemCount());
        // The date text is year/month/ with a zero-padded month, so year Y and month 3 give the
        // prefix Y/03/.
        String prefix = String.format("%d/%02d/", last.getYear(), last.getMonthValue());
        List<String> first = WalletScreens.rows(list).get(0);
        // rows(list).get(0) is the first row's texts. Index 1 is the text that must start with the
        // prefix, and the whole row is the failure message.
        assertTrue(first.toString(), first.get(1).startsWith(prefix));

        // Scrolling far past the end reaches the last row, which starts the next-page load.
        // idleFor then advances the main looper clock by two seconds so delayed callbacks run.
        list.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitFor(() -> adapter.getAdapterItemCount() == 12);
        assertEquals(12, adapter.getAdapterItemCount());
        // Index 11 is the last item, from the second page, and it must carry a create time.
        assertTrue(adapter.getItem(11).getCreate_time() != null);
    }
}
