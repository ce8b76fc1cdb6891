/*
 * Robolectric tests for the order timeline screen and the photo album, run against a BackendServer
 * that this class starts and also hands to OrderDetailTest. The tests reuse OrderDetailTest's
 * static helpers to build orders, open the detail screen, add photos and wait for toasts, so that
 * class's server field has to be set before they are called. ListView rows are built straight from
 * the adapter rather than read from the laid-out list. Bimp.tempSelectBitmap is a static selection
 * that outlives a screen, so it is emptied before each test.
 */
package fragment.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import activity.feedback.AlbumActivity;
import activity.feedback.util.Bimp;
import activity.feedback.util.PublicWay;
import backend.BackendServer;
import backend.Orders;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order timeline (OrderTimeShaftActivity), pickup photos added later, and the album's limit. */
@RunWith(RobolectricTestRunner.class)
public class OrderTimelineTest {
    /**
     * Started once for the class; each test changes its orders and uploads.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
        // OrderDetailTest's helpers read their own static server field. Without this line they
        // would use whatever that class last stored there, or null.
        OrderDetailTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        Backend.signIn(server);
        // Stops photos chosen in one test from counting toward another test's upload or album
        // limit.
        Bimp.tempSelectBitmap.clear();
    }

    private static View row(ListView list, int position) {
        // Passing no recycled view makes the adapter build a fresh row, so any position can be
        // read without layout or scrolling.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theTimelineListsTheStepsDoneNewestFirst() {
        JsonObject order = OrderDetailTest.order("5", true);
        OrderCenterDetailActivity detail = OrderDetailTest.open(order).get();
        // Tapping service_progress starts the timeline; that intent is then used to build the
        // timeline screen with the same extras.
        detail.findViewById(R.id.service_progress).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderTimeShaftActivity.class.getName(), intent.getComponent().getClassName());

        OrderTimeShaftActivity screen = Robolectric.buildActivity(OrderTimeShaftActivity.class, intent).setup().get();
        ListView steps = screen.findViewById(R.id.service_time_listview);
        JsonArray done = order.getAsJsonArray("process");
        // One row for each process entry on the server.
        assertTrue(Backend.waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == done.size()));
        for (int i = 0; i < done.size(); i++) {
            // Rows run newest first: row i shows process entry size-1-i, so with 4 entries row 0
            // shows entry 3 and row 3 shows entry 0.
            String note = done.get(done.size() - 1 - i).getAsJsonObject().get("note").getAsString();
            assertEquals(note, ((TextView) row(steps, i).findViewById(R.id.order_time_shaft_title)).getText().toString());
        }
        // Only the newest row, row 0, carries the closing thank-you text.
        assertEquals("感谢使用优家帮服务，期待下一次相遇！", ((TextView) row(steps, 0).findViewById(R.id.order_time_shaft_desc)).getText().toString());

        // The pickup step's photos open in the preview.
        for (int i = 0; i < done.size(); i++) {
            View step = row(steps, i);
            // Only a step whose description reads 查看提货图 has photos to open; tapping its image
            // strip should show the preview.
            if (((TextView) step.findViewById(R.id.order_time_shaft_desc)).getText().toString().equals("查看提货图")) {
                step.findViewById(R.id.time_shaft_image_linear).performClick();
            }
        }
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.preview_rel).isShown()));
    }

    @Test
    public void pickupPhotosSkippedAtPickupCanBeAddedLater() throws Exception {
        JsonObject order = OrderDetailTest.order("9", true);
        // An order in status 9 with no pick_image entries, whose pickup step offers an upload link
        // in place of photos.
        assertEquals(0, order.getAsJsonArray("pick_image").size());
        ActivityController<OrderTimeShaftActivity> controller = Robolectric.buildActivity(OrderTimeShaftActivity.class,
                new Intent().putExtra("orders_sn", Orders.text(order, "orders_sn"))).setup();
        OrderTimeShaftActivity screen = controller.get();
        ListView steps = screen.findViewById(R.id.service_time_listview);
        assertTrue(Backend.waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getCount() > 1));
        // The pickup step offers the upload instead of photos.
        View pickup = row(steps, 1);
        // Treats row 1 as the pickup step, so this relies on where the timeline puts that step for
        // this order.
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.time_shaft_image_text).getVisibility());
        pickup.findViewById(R.id.time_shaft_image_text).performClick();
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.upload_done_image_rel).isShown()));
        // Confirming with nothing chosen only toasts and sends nothing.
        screen.findViewById(R.id.confirm_upload).performClick();
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        // The upload count is read first, so the wait below checks that exactly one upload came
        // from the album photo.
        int uploaded = OrderDetailTest.uploaded();
        OrderDetailTest.addPhotoFromAlbum(controller);
        assertTrue(Backend.waitFor(() -> OrderDetailTest.uploaded() == uploaded + 1));
        OrderDetailTest.settle();
        screen.findViewById(R.id.confirm_upload).performClick();
        assertTrue(OrderDetailTest.toast("上传成功!"));
        assertEquals(1, order.getAsJsonArray("pick_image").size());
        // The row is rebuilt from the adapter on each try, so the wait sees the new description
        // once the timeline has reloaded.
        assertTrue(Backend.waitFor(() -> ((TextView) row(steps, 1).findViewById(R.id.order_time_shaft_desc)).getText().toString().equals("查看提货图")));
    }

    @Test
    public void theAlbumAddsTheChosenPhotosUpToTheCallersLimit() throws Exception {
        // The limit the album reads. It is static, so it stays at 6 for later tests unless it is
        // set again.
        PublicWay.num = 6;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // The album starts the gallery picker as soon as it opens; that intent is needed to
        // deliver the result.
        Intent gallery = shadowOf(album).getNextStartedActivity();
        // One photo from newRawUri plus seven added items makes eight choices, two over the limit
        // of 6.
        ClipData chosen = ClipData.newRawUri("photos", OrderDetailTest.photo());
        for (int i = 0; i < 7; i++) {
            chosen.addItem(new ClipData.Item(OrderDetailTest.photo()));
        }
        Intent result = new Intent();
        result.setClipData(chosen);
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, result);
        // Only the first 6 are kept, a toast names the limit, and the album finishes.
        assertEquals(6, Bimp.tempSelectBitmap.size());
        assertEquals("最多只能选择6张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(album.isFinishing());
    }
}
