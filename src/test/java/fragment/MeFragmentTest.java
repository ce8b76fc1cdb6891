/*
 * Tests of the 我的 tab on the home page against a backend shared by the class. Screens.meTab
 * supplies the home page controller with this tab shown. The tests read its views, change server
 * state under the state lock and let the page reload, or answer the album or camera screen the
 * avatar dialog starts. myPageAvatar reads the avatar from a fresh my_page reply, so changes are
 * checked on the server's side, not only in the view.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import activity.HomePageActivity;
import activity.appraise.AppraiseActivity;
import activity.authentication.activity.ApproveProgressActivity;
import activity.authentication.activity.RealNameApproveActivity;
import activity.authentication.activity.TeamManagerActivity;
import activity.comlaint.ComplaintActivity;
import activity.feedback.FeedBackActivity;
import activity.manageanalyze.ManageAnalyzeActivity;
import activity.mine_wallet.MineWalletActivity;
import activity.praise.PraiseActivity;
import activity.red_package.MineRedPackageActivity;
import activity.refund_manage.RefundManageActivity;
import activity.system_settings.SystemSettingsActivity;
import activity.user_information.AccountSettingsActivity;
import backend.BackendServer;
import backend.Orders;
import bean.User;
import net.OkHttpUtil;
import support.Backend;
import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.text;

/** The 我的 tab: profile from my_page, avatar upload, intro change, service phone and the rows. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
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
     * Calls the app's requestUserInformation directly with the login token that Backend.signIn
     * returns. It takes the first reply from Backend.Replies and walks the User object down to the
     * avatar string.
     */
    private static String myPageAvatar() {
        Backend.Replies replies = new Backend.Replies();
        OkHttpUtil.getInstance().requestUserInformation("https://www.repairapp.example/api/artisan/my_page/version/1.0",
                replies, Backend.signIn(server).getLogin_token());
        return ((User) replies.next().obj).getUserInfo().getUserInfoData().getUserInfoDataUser().getAvatar();
    }

    /** Taps the avatar, picks a dialog item and answers the screen it started with this result. */
    private static void changeAvatar(HomePageActivity home, int item, String action, Intent result) {
        // Clears earlier toasts so that toastSays can match only the toast this change raises.
        ShadowToast.reset();
        home.findViewById(R.id.touxiang_view).performClick();
        // Item 0 leads to ACTION_PICK and item 1 to IMAGE_CAPTURE, as the calls below pass them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // The avatar flow starts its picker for a result. Its action is checked to confirm the
        // chosen dialog item before the answer is sent back.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        // RESULT_OK with the given intent is the answer that is expected to end in the success
        // toast.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, result);
        assertTrue(Screens.toastSays("更新个人资料成功!"));
    }

    @Test
    public void profileShowsTheAccountAndItsFinishedOrders() {
        ActivityController<HomePageActivity> controller = Screens.meTab(server);
        HomePageActivity me = controller.get();
        assertEquals("广东,深圳,南山区", text(me, R.id.address_txt));
        assertEquals("83%", text(me, R.id.zan_count));
        assertEquals(View.VISIBLE, me.findViewById(R.id.blue_res).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.black_res).getVisibility());
        // Of the four badges checked, only orange_res is hidden for the seeded account.
        assertEquals(View.GONE, me.findViewById(R.id.orange_res).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.xinyongIcon).getVisibility());

        // An order of this worker reaching 交易成功 counts when the page shows again.
        int served = Integer.parseInt(text(me, R.id.server_count));
        // A new order with artisan_id 1 is added and moved to 交易成功, so it should count as one more
        // finished order of this worker.
        JsonObject order = new JsonObject();
        order.addProperty("orders_sn", "T-ME-1");
        order.addProperty("artisan_id", "1");
        Orders orders = server.area(Orders.class);
        // Locked on server.state() so the add and the move happen as one step for any code that
        // also locks the state.
        synchronized (server.state()) {
            orders.all.add(order);
            orders.move(order, "5", "交易成功");
        }
        // Pausing and resuming is expected to make the page reload its counts: a served count of
        // 12 must become 13.
        controller.pause().resume();
        assertTrue(Backend.waitFor(() -> text(me, R.id.server_count).equals(String.valueOf(served + 1))));
    }

    @Test
    public void avatarFromTheAlbumOrTheCameraBecomesTheProfileAvatar() throws Exception {
        HomePageActivity home = Screens.meTab(server).get();
        // The avatar before any change, so each pick can be shown to replace it.
        String before = myPageAvatar();
        // A small 8 by 8 PNG is written to the app's cache dir and handed back as the album result
        // by file Uri.
        File picture = new File(home.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        changeAvatar(home, 0, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture)));
        String fromAlbum = myPageAvatar();
        assertNotEquals(before, fromAlbum);
        // The avatar is fetched by its URL and must equal the written file byte for byte, so the
        // upload keeps the picture unchanged.
        try (InputStream served = new URL(fromAlbum).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), served.readAllBytes()));
        }
        // company_res still shows the account's name after the avatar change.
        assertEquals("张建国", text(home, R.id.company_res));

        // The camera answer carries a Bitmap in the data extra instead of a Uri, and the avatar
        // must change again.
        changeAvatar(home, 1, "android.media.action.IMAGE_CAPTURE",
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertNotEquals(fromAlbum, myPageAvatar());
    }

    @Test
    public void introChangeShowsOnThePage() {
        HomePageActivity me = Screens.meTab(server).get();
        View pop = me.findViewById(R.id.me_desc_pop);
        // me_desc_pain opens the intro popup. Saving must show the new intro and hide the popup
        // again.
        me.findViewById(R.id.me_desc_pain).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        ((EditText) me.findViewById(R.id.me_desc_edit)).setText("专修水电，二十年经验");
        me.findViewById(R.id.me_desc_save).performClick();
        assertTrue(Backend.waitFor(() -> text(me, R.id.me_desc).equals("专修水电，二十年经验")));
        assertEquals(View.GONE, pop.getVisibility());
    }

    @Test
    public void servicePhoneDialsAndEachRowOpensItsScreen() {
        HomePageActivity me = Screens.meTab(server).get();
        me.findViewById(R.id.client_hot_girl_phone).performClick();
        Intent dial = shadowOf(me).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row starts ACTION_DIAL with a tel: Uri holding the service number.
        assertEquals("tel:010-55501234", dial.getData().toString());

        // Each pair is a row's view id and the screen class its click must start.
        Object[][] rows = {
                {R.id.gold_package, MineWalletActivity.class},
                {R.id.red_package, MineRedPackageActivity.class},
                {R.id.koubeiView, PraiseActivity.class},
                {R.id.fenxiView, ManageAnalyzeActivity.class},
                {R.id.pingjiaView, AppraiseActivity.class},
                {R.id.tuikuanView, RefundManageActivity.class},
                {R.id.toushuView, ComplaintActivity.class},
                {R.id.approve_marster_rel, RealNameApproveActivity.class},
                {R.id.approve_marster_txt, ApproveProgressActivity.class},
                {R.id.fankuiView, FeedBackActivity.class},
                {R.id.shouceView, TeamManagerActivity.class},
                {R.id.zhanghuView, AccountSettingsActivity.class},
                {R.id.systemSetView, SystemSettingsActivity.class},
        };
        // getNextStartedActivity removes the intent it returns, so after each click it yields that
        // click's intent, in turn.
        for (Object[] row : rows) {
            me.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
