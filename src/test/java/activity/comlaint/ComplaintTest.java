/*
 * Reaches the complaint list through the 我的 tab on the home page, then checks its rows and one
 * complaint's detail against a backend started once for the class. Rows are found by order number
 * among the children the list has already created. The second test files a new complaint on the
 * server before opening the list and expects it as the first row. Both tests share the server, so
 * a complaint filed in one test remains for the other.
 */
package activity.comlaint;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.Arrays;

import activity.HomePageActivity;
import backend.BackendServer;
import backend.ComplaintApi;
import backend.Orders;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 投诉: the complaint list and a complaint's detail with its images and order. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The shown row of this order number. */
    private static View row(RecyclerView rows, String ordersSn) {
        // Only rows already created as children are searched, and a row counts only if it has an
        // order-number view.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.service_order_sn_value) != null && ordersSn.equals(text(row, R.id.service_order_sn_value))) {
                return row;
            }
        }
        // The failure names the order number that was not found.
        throw new AssertionError("no row " + ordersSn);
    }

    /** Signs in, opens 我的 on the home page and taps 投诉, as a person reaches the list. */
    private static ComplaintActivity openList() {
        Backend.signIn(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        BottomTabBar bar = home.findViewById(R.id.bottom_tab_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(3).performClick();
        // The tab fills in after the click, so its complaint entry is awaited before it is tapped.
        Backend.waitFor(() -> home.findViewById(R.id.toushuView) != null);
        home.findViewById(R.id.toushuView).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), intent.getComponent().getClassName());
        ComplaintActivity list = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view_test_rv);
        // More than one child is taken to mean that the list has loaded.
        assertTrue(Backend.waitFor(() -> rows.getChildCount() > 1));
        return list;
    }

    @Test
    public void listShowsComplaintsAndARowOpensItsDetail() {
        ComplaintActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view_test_rv);
        View first = row(rows, "202612071024");
        assertEquals("张女士", text(first, R.id.company_name));
        assertEquals("投诉处理中", text(first, R.id.order_item_status));
        assertEquals("¥368.00", text(first, R.id.res_price_txt));
        // This complaint shows the blue marker; the one filed in the next test shows the black
        // one.
        assertEquals(View.VISIBLE, first.findViewById(R.id.blue_res).getVisibility());

        first.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Only the order number is passed to the detail screen, which loads everything else
        // itself.
        assertEquals("202612071024", intent.getStringExtra("orders_sn"));
        ComplaintDetailActivity detail = Robolectric.buildActivity(ComplaintDetailActivity.class, intent).setup().get();
        TextView reason = detail.findViewById(R.id.complaint_detail_reason);
        assertTrue(Backend.waitFor(() -> reason.getText().toString().contains("划伤")));
        assertEquals("投诉处理中", ((TextView) detail.findViewById(R.id.complaint_detail_status)).getText().toString());
        assertEquals("订单联系人:   张女士", ((TextView) detail.findViewById(R.id.complaint_detail_contact)).getText().toString());
        // The complaint's two images are shown.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.complaint_detail_image_linear)).getChildCount());
    }

    @Test
    public void aComplaintAgainstAnOrderOfTheStoreShowsThatOrder() {
        // An order of the store is built as JSON in the shape that the orders area holds.
        JsonObject order = new JsonParser().parse("{\"orders_sn\":\"2024062008000009\",\"artisan_id\":\"1\","
                + "\"contact_name\":\"吴先生\",\"total_price\":\"260.00\",\"service_category\":{\"category_alias\":\"橱柜\"},"
                + "\"service_type_group\":[{\"type_alias\":\"维修\"}],\"orders_status\":{\"value\":\"5\",\"alias\":\"交易成功\"}}")
                .getAsJsonObject();
        // Both additions happen while the state's lock is held, so server threads that take the
        // same lock see the order and its complaint together.
        synchronized (server.state()) {
            server.area(Orders.class).all.add(order);
            // Files a complaint against that order with a reason and one image id.
            server.area(ComplaintApi.class).file("2024062008000009", "台面没有打胶", Arrays.asList("1702"));
        }
        // The list is opened only after filing, so its first load includes the new complaint.
        RecyclerView rows = openList().findViewById(R.id.recycler_view_test_rv);
        // The newly filed complaint is expected as the first row.
        View first = rows.getChildAt(0);
        assertEquals("吴先生", text(first, R.id.company_name));
        assertEquals("橱柜", text(first, R.id.company_res));
        assertEquals("台面没有打胶", text(first, R.id.compaint_reason_value));
        assertEquals(View.VISIBLE, first.findViewById(R.id.black_res).getVisibility());
    }
}
