/*
 * Checks the business-analysis screen's three counts (pushed, quoted, hired) on its week, month
 * and year tabs. It takes a baseline for each tab, adds records to the server's Orders and to the
 * dispatch records WalletApi serves, then expects fixed increases. record() builds order-shaped
 * JSON, shown() parses the three count views, and tab() clicks a tab and polls until the list has
 * the rows for that period and, when given, the counts match.
 */
package activity.manageanalyze;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Orders;
import backend.WalletApi;
import support.Backend;
import support.WalletScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 经营分析: pushed, quoted and hired orders of this week, month and year, from the worker's orders and dispatches. */
@RunWith(RobolectricTestRunner.class)
public class ManageAnalyzeTest {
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
     * create_time is epoch seconds written as a string, and each record gets orders_status "7"
     * from Orders.statusObject.
     */
    private static JsonObject record(String sn, String artisan, long time, String offer) {
        JsonObject object = new JsonObject();
        object.addProperty("orders_sn", sn);
        object.addProperty("artisan_id", artisan);
        object.addProperty("create_time", String.valueOf(time));
        object.addProperty("offer", offer);
        object.add("orders_status", Orders.statusObject("7"));
        return object;
    }

    private static int[] shown(ManageAnalyzeActivity screen) {
        int[] shown = new int[3];
        int[] ids = {R.id.tsdd_count, R.id.bjdd_count, R.id.gydd_count};
        for (int i = 0; i < 3; i++) {
            shown[i] = Integer.parseInt(((TextView) screen.findViewById(ids[i])).getText().toString());
        }
        return shown;
    }

    /** Opens the tab; true once its rows are in and, when given, the totals are these. */
    private static boolean tab(ManageAnalyzeActivity screen, int tab, int rows, int[] expected) {
        screen.findViewById(tab).performClick();
        ListView list = screen.findViewById(R.id.manage_analyze_listview);
        // Row counts per tab are 7 for the week, one per day for the month and 12 for the year;
        // expected null checks the rows only.
        return Backend.waitFor(() -> list.getAdapter().getCount() == rows
                && (expected == null || Arrays.equals(expected, shown(screen))));
    }

    @Test
    public void figuresCountTheWorkersOrdersAndDispatchesOfEachPeriod() {
        Backend.signIn(server);
        LocalDate today = LocalDate.now();
        ManageAnalyzeActivity screen = Robolectric.buildActivity(ManageAnalyzeActivity.class).setup().get();
        assertTrue(tab(screen, R.id.week, 7, null));
        int[] week = shown(screen);
        assertTrue(tab(screen, R.id.month, today.lengthOfMonth(), null));
        int[] month = shown(screen);
        assertTrue(tab(screen, R.id.year, 12, null));
        int[] year = shown(screen);

        // Epoch seconds, the unit record() writes to create_time.
        long now = System.currentTimeMillis() / 1000;
        Orders orders = server.area(Orders.class);
        orders.all.add(record("E-TEST-1", "1", now, "180"));
        orders.all.add(record("E-TEST-2", "1", now, "120"));
        // E-TEST-3 belongs to another artisan, so it counts in no figure of this worker.
        orders.all.add(record("E-TEST-3", "2", now, "90"));
        // 400 days back is before the start of any calendar year, so E-TEST-4 falls outside every
        // period.
        orders.all.add(record("E-TEST-4", "1", now - 400L * 24 * 3600, "95"));
        List<JsonObject> dispatches = new ArrayList<>();
        dispatches.add(record("E-TEST-1", "1", now, "180"));
        dispatches.add(record("E-TEST-5", "1", now, "150"));
        // E-TEST-6 has an offer of "0", which leaves only two of the three dispatches quoted.
        dispatches.add(record("E-TEST-6", "1", now, "0"));
        // The function returns the same dispatch list for whatever account is asked.
        server.area(WalletApi.class).dispatchRecords.add(account -> dispatches);

        // Pushed: the three dispatches and the order without one; quoted: two of those and that
        // order; hired: the two orders of this worker.
        assertTrue(tab(screen, R.id.year, 12, new int[]{year[0] + 4, year[1] + 3, year[2] + 2}));
        assertEquals("本年总量", ((TextView) screen.findViewById(R.id.current_time_total_count)).getText().toString());
        ListView list = screen.findViewById(R.id.manage_analyze_listview);
        // The year list has one row per month, starting with January at position 0.
        View january = list.getAdapter().getView(0, null, list);
        assertEquals("1月", WalletScreens.texts(january).get(0));

        // Every new record is dated now, so each period gains the same amounts.
        assertTrue(tab(screen, R.id.week, 7, new int[]{week[0] + 4, week[1] + 3, week[2] + 2}));
        int[] expected = {month[0] + 4, month[1] + 3, month[2] + 2};
        assertTrue(tab(screen, R.id.month, today.lengthOfMonth(), expected));
        // The month list has one row per day, so today sits at day minus one, labelled month/day
        // with no zero padding.
        View todayRow = list.getAdapter().getView(today.getDayOfMonth() - 1, null, list);
        assertEquals(today.getMonthValue() + "/" + today.getDayOfMonth(), WalletScreens.texts(todayRow).get(0));
        // Conversion is hired over quoted times 100, truncated by the int cast; e.g. 4 hired of 6
        // quoted is 66.66 and shows "66%".
        assertEquals((int) ((float) expected[2] / expected[1] * 100) + "%",
                ((TextView) screen.findViewById(R.id.zhuanhualv_text)).getText().toString());
    }
}
