/*
 * Robolectric tests that drive OrderCenterDetailActivity through each step of an order against the
 * BackendServer, checking toasts, started intents and the server's order objects. The steps are
 * booking (7 to 8), pickup photos (8 to 9), sign-in through AMapActivity (9 to 3), starting
 * service (3 to 6), completion photos (6 to 4), acceptance by code or paper form (4 to 5), and
 * transfer to a team member. order() takes the first server order in a status, and the server
 * lives for the whole class, so a test that advances an order changes what later picks return.
 * Before each test the worker signs in and the static Bimp.tempSelectBitmap is cleared, so photos
 * chosen in one test are not counted in the next. The photo helpers push a real PNG through the
 * photo grid's popup and AlbumActivity, as a user would.
 */
package fragment.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.example.gaoxin.goodorderreceiving.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import activity.AMapActivity;
import activity.authentication.activity.TeamManagerActivity;
import activity.feedback.AlbumActivity;
import activity.feedback.util.Bimp;
import backend.BackendServer;
import backend.Orders;
import bean.User;
import support.Backend;
import util.DateUtils;
import util.ShareParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail (OrderCenterDetailActivity) and each step of an order's fulfilment against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Shared by every test in the class, so order statuses changed by one test persist into the
     * next.
     */
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        Backend.signIn(server);
        // tempSelectBitmap is static and outlives each activity, so without this clear the photo
        // counts asserted in the photo tests would include earlier picks.
        Bimp.tempSelectBitmap.clear();
    }

    /** An order of the seed worker in this status (with pickup goods or not, when given). */
    static JsonObject order(String status, Boolean pickup) {
        for (JsonObject order : server.area(Orders.class).of(server.state().findAccount(Backend.PHONE))) {
            // With pickup true only an order with a non-null storehouse matches, with false only
            // one whose storehouse is JSON null, and with null any order in the status.
            if (Orders.status(order).equals(status) && (pickup == null || pickup == !order.get("storehouse").isJsonNull())) {
                return order;
            }
        }
        // Failing with the status named makes a missing seed order obvious, instead of a null
        // failing later.
        throw new AssertionError("no order in status " + status);
    }

    static ActivityController<OrderCenterDetailActivity> open(JsonObject order) {
        ActivityController<OrderCenterDetailActivity> controller = Robolectric.buildActivity(OrderCenterDetailActivity.class,
                new Intent().putExtra("orders_sn", Orders.text(order, "orders_sn"))).setup();
        // The detail loads asynchronously. The order number field ending with the requested number
        // shows that the reply has been applied.
        assertTrue(Backend.waitFor(() -> text(controller.get(), R.id.order_number).endsWith(Orders.text(order, "orders_sn"))));
        return controller;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean toast(String text) {
        // Polls, because a toast raised after a server reply appears later. Toasts shown right
        // after a click are read directly with assertEquals instead.
        return Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A photo in the device's gallery: a PNG file, as the gallery hands it back. */
    static Uri photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        // createTempFile has already created an empty file, so the copy needs REPLACE_EXISTING or
        // it would fail because the target exists.
        Files.copy(new File("stubs/server/images/goods_301.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return Uri.fromFile(file);
    }

    /** Number of images the stand-in holds (seeded and uploaded). */
    static int uploaded() {
        int count = 0;
        // Probes ids 1 to 9999 and counts those the server returns an image for. Tests compare
        // this count before and after to measure uploads.
        for (int id = 1; id < 10000; id++) {
            if (server.state().image(String.valueOf(id)) != null) {
                count++;
            }
        }
        return count;
    }

    /** Lets the replies on their way reach the screen. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        // The condition becomes true only after 300 ms of wall-clock time, so waitFor keeps
        // polling for that whole span.
        Backend.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Adds a gallery photo through the screen's photo grid and AlbumActivity, then returns to the screen. */
    static void addPhotoFromAlbum(ActivityController<? extends Activity> screen) throws Exception {
        GridView grid = screen.get().findViewById(R.id.noScrollgridview);
        // The clicked position equals the number of photos already chosen, which is the add cell
        // after them. It is 0 for the first photo and 1 for the second.
        grid.performItemClick(grid.getChildAt(0), Bimp.tempSelectBitmap.size(), 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent albumIntent = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        // Pausing and later resuming the detail mirrors leaving it for the album. The return to
        // the screen is when chosen photos get uploaded.
        screen.pause();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        Intent gallery = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Handing the gallery result to the album finishes it with the chosen photo placed in
        // Bimp.tempSelectBitmap.
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo()));
        assertTrue(album.isFinishing());
        screen.resume();
    }

    @Test
    public void theDetailShowsTheOrderCallsAndCopiesTheLogisticsNumber() {
        JsonObject order = order("7", true);
        OrderCenterDetailActivity screen = open(order).get();
        assertEquals(order.getAsJsonObject("service_category").get("category_alias").getAsString(), text(screen, R.id.fuwuxuqiu_title));
        assertEquals(Orders.text(order, "customer_name"), text(screen, R.id.songhuo_name));
        assertEquals(Orders.text(order, "contact_mobile"), text(screen, R.id.urgency_phone));
        assertEquals("预约客户", text(screen, R.id.upload_done_image));
        assertEquals(order.getAsJsonArray("goods").size(), ((ListView) screen.findViewById(R.id.commodity_listview)).getAdapter().getCount());
        assertTrue(text(screen, R.id.tihuo_address).contains(order.getAsJsonObject("storehouse").get("address").getAsString()));
        assertEquals("加钱¥" + order.getAsJsonObject("orders_markup").get("price").getAsString(), text(screen, R.id.add_report_price));
        // The goods photos fill the preview pager.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_guide)).getAdapter().getCount());

        screen.findViewById(R.id.songhuo_phone_img).performClick();
        assertEquals("tel:" + Orders.text(order, "customer_mobile"), shadowOf(screen).getNextStartedActivity().getData().toString());
        screen.findViewById(R.id.call_store_mobile).performClick();
        assertEquals("tel:" + order.getAsJsonObject("store").get("mobile").getAsString(), shadowOf(screen).getNextStartedActivity().getData().toString());
        screen.findViewById(R.id.copy_order_number).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the logistics number, not the order number, on the clipboard.
        assertEquals(Orders.text(order, "logistics_orders_sn"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bookingNeedsTheCallFirstThenMovesTheOrderToItsPickup() {
        JsonObject order = order("7", true);
        OrderCenterDetailActivity screen = open(order).get();
        screen.findViewById(R.id.upload_done_image).performClick();
        assertTrue(screen.findViewById(R.id.subscribe_window).isShown());
        // Confirming before calling the customer only shows a toast, and the server order stays in
        // status 7.
        screen.findViewById(R.id.subscribe_window_confirm).performClick();
        assertEquals("请先拨打客户电话预约时间", ShadowToast.getTextOfLatestToast());
        assertEquals("7", Orders.status(order));

        screen.findViewById(R.id.subscribe_window_call).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
        // The time picker: the next day.
        screen.findViewById(R.id.subscribe_window_time).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // This is the third picker found in depth-first order, which the test treats as the day.
        // Its value steps forward, wrapping to the minimum at the maximum, so the chosen time
        // always differs from the preset one.
        NumberPicker day = wheels.get(2);
        day.setValue(day.getValue() == day.getMaxValue() ? day.getMinValue() : day.getValue() + 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String chosen = text(screen, R.id.subscribe_window_time);
        screen.findViewById(R.id.subscribe_window_confirm).performClick();

        assertTrue(toast("预约成功!"));
        assertEquals(WXEntryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("8", Orders.status(order));
        // The server stores the long that DateUtils.stringToLong gives for the displayed time in
        // this pattern, so both sides parse the same text.
        assertEquals(String.valueOf(DateUtils.stringToLong(chosen, "yyyy年MM月dd日HH点")), Orders.text(order, "agreed_time"));
        assertTrue(Backend.waitFor(() -> text(screen, R.id.upload_done_image).equals("上传提货图")));
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // The search stops at a NumberPicker and does not look inside it, though a picker is
        // itself a ViewGroup.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void pickupPhotosUploadAndMoveTheOrderToTheVisit() throws Exception {
        JsonObject order = order("8", null);
        ActivityController<OrderCenterDetailActivity> controller = open(order);
        OrderCenterDetailActivity screen = controller.get();
        screen.findViewById(R.id.upload_done_image).performClick();
        // Tapping the step button opens the upload panel. Confirming with no photo chosen is
        // refused with a toast.
        assertTrue(screen.findViewById(R.id.upload_done_image_rel).isShown());
        screen.findViewById(R.id.confirm_upload).performClick();
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        // The image count before adding is kept, so the wait below can see exactly one new upload.
        int uploaded = uploaded();
        addPhotoFromAlbum(controller);
        assertEquals(1, Bimp.tempSelectBitmap.size());
        // The photo is uploaded on return; then it is sent as the pickup photo.
        assertTrue(Backend.waitFor(() -> uploaded() == uploaded + 1));
        settle();
        screen.findViewById(R.id.confirm_upload).performClick();
        assertTrue(toast("上传成功!"));
        assertEquals("9", Orders.status(order));
        assertEquals(1, order.getAsJsonArray("pick_image").size());
        assertTrue(Backend.waitFor(() -> text(screen, R.id.upload_done_image).equals("上门签到")));

        // Another order goes on without pickup photos.
        JsonObject other = order("8", null);
        OrderCenterDetailActivity next = open(other).get();
        // Skipping the photos still advances the order, and it leaves pick_image empty.
        next.findViewById(R.id.no_confirm_upload).performClick();
        assertTrue(Backend.waitFor(() -> text(next, R.id.upload_done_image).equals("上门签到")));
        assertEquals("9", Orders.status(other));
        assertEquals(0, other.getAsJsonArray("pick_image").size());
    }

    @Test
    public void signingInAtTheCustomersLetsTheServiceStart() {
        JsonObject order = order("9", null);
        OrderCenterDetailActivity screen = open(order).get();
        assertEquals("上门签到", text(screen, R.id.upload_done_image));
        screen.findViewById(R.id.upload_done_image).performClick();
        // The detail starts the map for a result, so the intent is read from the for-result queue.
        Intent map = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("sign_in", map.getStringExtra("from"));

        AMapActivity signIn = Robolectric.buildActivity(AMapActivity.class, map).setup().get();
        signIn.findViewById(R.id.sign_in_text).performClick();
        assertTrue(toast("签到成功!"));
        assertTrue(signIn.isFinishing());
        // AMapActivity finishes with result code 500 rather than RESULT_OK, and the detail is
        // handed that same code.
        assertEquals(500, shadowOf(signIn).getResultCode());
        assertEquals("3", Orders.status(order));
        // The two activities were built separately, so the map's result is delivered to the detail
        // by hand.
        shadowOf(screen).receiveResult(map, 500, shadowOf(signIn).getResultIntent());
        assertTrue(Backend.waitFor(() -> text(screen, R.id.upload_done_image).equals("开始服务")));
    }

    @Test
    public void startingServiceReloadsTheDetailWithTheNextStep() {
        JsonObject order = order("3", null);
        OrderCenterDetailActivity screen = open(order).get();
        assertEquals("开始服务", text(screen, R.id.upload_done_image));
        screen.findViewById(R.id.upload_done_image).performClick();
        // Starting service needs no extra input: the detail reloads and shows the next step's
        // button.
        assertTrue(Backend.waitFor(() -> text(screen, R.id.upload_done_image).equals("上传完工图")));
        assertEquals("6", Orders.status(order));
    }

    @Test
    public void completionPhotosSendTheOrderToTheMerchantsConfirmation() throws Exception {
        JsonObject order = order("6", null);
        ActivityController<OrderCenterDetailActivity> controller = open(order);
        OrderCenterDetailActivity screen = controller.get();
        screen.findViewById(R.id.upload_done_image).performClick();
        assertEquals("上传完工图", text(screen, R.id.upload_done_txt));
        int uploaded = uploaded();
        addPhotoFromAlbum(controller);
        addPhotoFromAlbum(controller);
        assertEquals(2, Bimp.tempSelectBitmap.size());
        // Each return to the screen uploads the photos chosen so far.
        assertTrue(Backend.waitFor(() -> uploaded() == uploaded + 3));
        settle();
        screen.findViewById(R.id.confirm_upload).performClick();
        assertTrue(toast("上传成功!"));
        assertEquals("4", Orders.status(order));
        assertEquals(2, order.getAsJsonArray("work_image").size());
        assertTrue(Backend.waitFor(() -> text(screen, R.id.upload_done_image).equals("联系商户")));
    }

    @Test
    public void acceptanceByCodeNeedsTheCustomersCode() {
        JsonObject order = order("4", null);
        OrderCenterDetailActivity screen = open(order).get();
        assertEquals("客户验收", text(screen, R.id.client_inspection_text));
        screen.findViewById(R.id.client_inspection_text).performClick();
        assertTrue(screen.findViewById(R.id.inspection_window).isShown());
        screen.findViewById(R.id.inspection_confirm).performClick();
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());

        TextView code = screen.findViewById(R.id.inspection_edit);
        // A wrong code gives an error toast and leaves the order in status 4. Only the order's
        // acceptance_code moves it to 5.
        code.setText("000000");
        screen.findViewById(R.id.inspection_confirm).performClick();
        assertTrue(toast("验证码错误"));
        assertEquals("4", Orders.status(order));

        code.setText(Orders.text(order, "acceptance_code"));
        screen.findViewById(R.id.inspection_confirm).performClick();
        assertTrue(toast("上传成功!"));
        assertEquals("客户已验收", text(screen, R.id.client_inspection_text));
        assertEquals("5", Orders.status(order));
    }

    @Test
    public void acceptanceByPaperFormNeedsItsPhoto() throws Exception {
        JsonObject order = order("4", null);
        OrderCenterDetailActivity screen = open(order).get();
        screen.findViewById(R.id.client_inspection_text).performClick();
        // This choice switches the acceptance window to the paper-form panel, which refuses
        // confirmation until a photo is attached.
        screen.findViewById(R.id.zhizhi_yanshou_linear).performClick();
        assertTrue(screen.findViewById(R.id.inspection_paper_rel).isShown());
        screen.findViewById(R.id.inspection_paper_confirm).performClick();
        assertEquals("请上传纸质验收单!", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.inspection_paper_camer_image).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The first item of the choice dialog picks from the gallery, started for a result with
        // ACTION_PICK.
        shadowOf(choose).clickOnItem(0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        // The loading view covers the upload of the chosen photo, and confirming before it hides
        // could send no photo.
        assertTrue(Backend.waitFor(() -> !screen.findViewById(R.id.loading_view).isShown()));
        screen.findViewById(R.id.inspection_paper_confirm).performClick();
        assertTrue(toast("上传成功!"));
        assertEquals("5", Orders.status(order));
        assertEquals("1", Orders.text(order, "acceptance_status"));
    }

    @Test
    public void anOrderIsTransferredToATeamMember() {
        JsonObject order = order("9", null);
        OrderCenterDetailActivity screen = open(order).get();
        screen.findViewById(R.id.zhuandan).performClick();
        ListView masters = screen.findViewById(R.id.invite_master_listview);
        // Tapping transfer loads the team list, and the panel is shown with two members once it
        // arrives.
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.invite_master_rel).isShown() && masters.getAdapter().getCount() == 2));
        // The ListView may have no laid-out children, so a row view is built through the adapter
        // to pass to the click on position 1.
        masters.performItemClick(masters.getAdapter().getView(1, null, masters), 1, 1);
        screen.findViewById(R.id.invite_master_confirm).performClick();
        assertTrue(toast("转单成功!"));
        // The order's artisan_id now names the chosen member, and the panel closes.
        assertEquals("3", Orders.text(order, "artisan_id"));
        assertFalse(screen.findViewById(R.id.invite_master_rel).isShown());

        // A worker without a team (a member of this one) is offered the team screen.
        User member = new User();
        // The stored "user" is replaced by one that holds only the login token of another server
        // account. The screens that follow then act as that worker.
        member.setLogin_token(server.state().signIn(server.state().findAccount("13800138001")).token);
        ShareParam.putObjectToShare(RuntimeEnvironment.getApplication(), member, "user");
        // Fetched by order number rather than by status, because this order belongs to the newly
        // signed-in worker.
        JsonObject his = server.area(Orders.class).find("2026120900999");
        OrderCenterDetailActivity other = open(his).get();
        other.findViewById(R.id.zhuandan).performClick();
        assertTrue(Backend.waitFor(() -> other.findViewById(R.id.invite_master__no_data_rel).isShown()));
        other.findViewById(R.id.invite_master_no_data_confirm).performClick();
        assertEquals(TeamManagerActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
