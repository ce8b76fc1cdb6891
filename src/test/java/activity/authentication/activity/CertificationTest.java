/*
 * Drives each certification screen through Robolectric against a local backend started once for
 * the class, and checks toasts, the summaries on the service-info hub and what the backend then
 * records. Helpers sign in as a chosen account, follow the intents a screen starts, pass activity
 * results back by hand and pick photos through a copied stub file. All tests share one server, so
 * an account's state carries from one test into the next; the real-name test and the car test both
 * use the newly registered account. Every check that depends on a server reply is gated by
 * Backend.waitFor.
 */
package activity.authentication.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import backend.Account;
import backend.BackendServer;
import backend.CertificationApi;
import bean.User;
import support.Backend;
import util.ShareParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certification: real name, service area, categories, car and storehouse, each from the service-info hub. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /** A newly registered worker: nothing submitted yet. */
    static final String NEW_PHONE = "13800138004";
    /**
     * Started once and shared by all tests; nothing resets its state between tests.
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

    /**
     * Signs in through Backend.signIn, then replaces the token with a session opened for the
     * account of the given phone, and stores that user in shared preferences under "user", where
     * the screens read it. The swap comes after signIn so the stored user speaks for the chosen
     * account. The returned account lets a test read the fields the server updates.
     */
    static Account signInAs(BackendServer server, String phone) {
        User user = Backend.signIn(server);
        Account account = server.state().findAccount(phone);
        user.setLogin_token(server.state().signIn(account).token);
        ShareParam.putObjectToShare(RuntimeEnvironment.getApplication(), user, "user");
        return account;
    }

    static String token() {
        return ShareParam.getObjectFromShare(RuntimeEnvironment.getApplication(), "user").getLogin_token();
    }

    /**
     * Earlier toasts are cleared first, so the wait ends only on a toast raised by this click.
     */
    private static String toastAfterClick(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity opened last, started the way it was asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off Robolectric's list of started activities, so each call consumes
        // one, and checks that it targets the expected screen. The screen is then built from that
        // same intent, so it gets the extras its caller set.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Taps the photo, picks "选择本地照片" and returns a picture file, then waits for its upload. */
    private static void pickPhoto(Activity activity, int imageId) throws Exception {
        activity.findViewById(imageId).performClick();
        // Clicking the image opens a chooser dialog; item 0 is the local-photo choice, and the
        // screen answers it with a pick request for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The stub picture is copied into a temp file so the result can carry a file Uri.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), Files.readAllBytes(Paths.get("stubs/server/images/document_202.png")));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The loading view going back to GONE is taken to mean the upload has finished.
        assertTrue(Backend.waitFor(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.GONE));
    }

    private static void confirmDialog() {
        // Presses the positive button of the latest dialog, such as the date or region picker, and
        // accepts whatever it preselected; the always-true condition waits on no state.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> true);
    }

    private static String label(GridView grid, int position) {
        // A null convertView makes the adapter build a fresh row, so a label can be read without
        // laying out the grid.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_authentication_text)).getText().toString();
    }

    private static void clickItem(GridView grid, int position) {
        // No row view is passed, and the position also serves as the id.
        grid.performItemClick(null, position, position);
    }

    private static EnterShareMasterActivity hub(String expectedArea) {
        EnterShareMasterActivity hub = open(EnterShareMasterActivity.class, new Intent());
        // The hub's service-area summary reaching the expected text shows that its data has
        // arrived. An account with no area passes "".
        assertTrue(Backend.waitFor(() -> text(hub, R.id.service_area_text_value).equals(expectedArea)));
        return hub;
    }

    @Test
    public void realNameChecksInOrderThenSubmitsAndPrefillsNextTime() throws Exception {
        Account account = signInAs(server, NEW_PHONE);
        RealNameApproveActivity screen = open(RealNameApproveActivity.class, new Intent());
        Backend.waitFor(() -> screen.findViewById(R.id.loading_view).getVisibility() == View.GONE);

        // Each toast is the first check that fails, so the order of these asserts is the order in
        // which the screen validates its fields.
        assertEquals("请填写真实姓名!", toastAfterClick(screen, R.id.confirm_submit));
        ((EditText) screen.findViewById(R.id.zsxm_edit)).setText("陈小明");
        assertEquals("请填写身份证号!", toastAfterClick(screen, R.id.confirm_submit));
        ((EditText) screen.findViewById(R.id.sfz_edit)).setText("440304199009210027");
        // The rejected and accepted ID numbers differ only in their last digit, so this toast
        // comes from a validity check beyond blank and length checks.
        assertEquals("请填写有效身份证号!", toastAfterClick(screen, R.id.confirm_submit));
        ((EditText) screen.findViewById(R.id.sfz_edit)).setText("440304199009210026");
        assertEquals("请上传身份证证件(正反面和手持身份证照片)!", toastAfterClick(screen, R.id.confirm_submit));
        pickPhoto(screen, R.id.sfz_zhengmian_img);
        pickPhoto(screen, R.id.sfz_beimian_img);
        // Two of the three photos are not enough; the same toast stays until the hand-held photo
        // is in.
        assertEquals("请上传身份证证件(正反面和手持身份证照片)!", toastAfterClick(screen, R.id.confirm_submit));
        pickPhoto(screen, R.id.sfz_in_hand_img);
        assertEquals("请选择从业时间!", toastAfterClick(screen, R.id.confirm_submit));
        screen.findViewById(R.id.cysj_text_value).performClick();
        confirmDialog();
        assertEquals("请选择所在地区!", toastAfterClick(screen, R.id.confirm_submit));
        screen.findViewById(R.id.szdq_text_value).performClick();
        confirmDialog();
        // The region dialog, confirmed without a change, gives its first entries.
        assertEquals("北京市北京市东城区", text(screen, R.id.szdq_text_value));
        assertEquals("请填写详细地址!", toastAfterClick(screen, R.id.confirm_submit));
        ((EditText) screen.findViewById(R.id.xxdz_edit)).setText("东四十条8号");

        assertEquals("提交成功!", toastAfterClick(screen, R.id.confirm_submit));
        // The next screen starts only after the submit reply, so it is awaited before next() takes
        // it.
        assertTrue(Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        next(screen, EnterShareMasterActivity.class);
        // On submit the server sets the account's real-name status to "2".
        assertEquals("2", account.auth_real_info);

        // A fresh screen fills itself from the server's record, which shows the submission was
        // stored.
        RealNameApproveActivity again = open(RealNameApproveActivity.class, new Intent());
        assertTrue(Backend.waitFor(() -> text(again, R.id.zsxm_edit).equals("陈小明")));
        assertEquals("440304199009210026", text(again, R.id.sfz_edit));
        assertEquals("北京市北京市东城区", text(again, R.id.szdq_text_value));
        assertEquals("东四十条8号", text(again, R.id.xxdz_edit));
    }

    @Test
    public void choosingCityCirclesAndAreasShowsInTheSummary() {
        Account account = signInAs(server, "13800138001");
        EnterShareMasterActivity hub = hub("深圳市:福田区");
        hub.findViewById(R.id.service_area_text_rel).performClick();
        // This intent is peeked, not taken, because receiveResult below matches the request by it.
        Intent areaIntent = shadowOf(hub).peekNextStartedActivityForResult().intent;
        AuthenticationServiceAreaActivity area = next(hub, AuthenticationServiceAreaActivity.class);
        GridView circles = area.findViewById(R.id.user_business_detail_gridview);
        GridView areas = area.findViewById(R.id.user_business_delivery_detail_gridview);
        // This account's starting city has four circles and two delivery areas.
        assertTrue(Backend.waitFor(() -> circles.getAdapter().getCount() == 4 && areas.getAdapter().getCount() == 2));

        area.findViewById(R.id.user_city_rel).performClick();
        Intent cityIntent = shadowOf(area).peekNextStartedActivityForResult().intent;
        SelectCityActivity city = next(area, SelectCityActivity.class);
        GridView g = city.findViewById(R.id.grid_g);
        assertTrue(Backend.waitFor(() -> g.getAdapter() != null));
        assertEquals("广州市", label(g, 0));
        clickItem(g, 0);
        // The city screen's result is passed to the area screen by hand, using the request intent
        // kept above.
        shadowOf(area).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("广州市", text(area, R.id.user_city_value));
        // Picking another city reloads both grids: two circles, with 天河区 as the second area.
        assertTrue(Backend.waitFor(() -> circles.getAdapter().getCount() == 2 && label(areas, 1).equals("天河区")));

        // A submit with no delivery area chosen is refused.
        assertEquals("请选择送达区域!", toastAfterClick(area, R.id.appraise_submit));
        clickItem(areas, 1);
        clickItem(circles, 1);
        area.findViewById(R.id.appraise_submit).performClick();
        assertTrue(Backend.waitFor(area::isFinishing));
        // The area screen ends with result code 100, which is handed to the hub below.
        assertEquals(100, shadowOf(area).getResultCode());
        assertEquals("2", account.auth_service_area);

        shadowOf(hub).receiveResult(areaIntent, 100, shadowOf(area).getResultIntent());
        assertTrue(Backend.waitFor(() -> text(hub, R.id.service_area_text_value).equals("广州市:天河区")));
        // Only the one circle picked is stored, as a single business-area code.
        assertEquals(Arrays.asList("440106001"), server.area(CertificationApi.class).record(account).business_area);
    }

    @Test
    public void categoriesKeepTheChosenTypesAndSkills() {
        Account account = signInAs(server, "13800138002");
        EnterShareMasterActivity hub = hub("深圳市:南山区");
        // The account starts with two categories already certified.
        assertEquals("安装、维修", text(hub, R.id.service_type_text_value));
        hub.findViewById(R.id.service_type_text_rel).performClick();
        Intent categoryIntent = shadowOf(hub).peekNextStartedActivityForResult().intent;
        ServiceCategoryActivity screen = next(hub, ServiceCategoryActivity.class);
        GridView install = screen.findViewById(R.id.anzhuang_grid);
        GridView repair = screen.findViewById(R.id.weixiu_grid);
        assertTrue(Backend.waitFor(() -> install.getAdapter().getCount() == 4 && repair.getAdapter().getCount() == 3));

        // This row adds the delivery category, which shows up in the hub's summary at the end.
        screen.findViewById(R.id.peisong_pitch_rel).performClick();
        clickItem(repair, 2);
        // Another install skill ticked and unticked again keeps install, for the skill still ticked.
        clickItem(install, 0);
        clickItem(install, 0);
        screen.findViewById(R.id.category_confirm).performClick();
        assertTrue(Backend.waitFor(screen::isFinishing));
        assertEquals("2", account.auth_service_category);
        CertificationApi.Record record = server.area(CertificationApi.class).record(account);
        // These are the skill and category codes the server holds after the taps above, in the
        // order it stores them.
        assertEquals(Arrays.asList("303", "401", "403"), record.skill);
        assertEquals(Arrays.asList("2", "1", "3"), record.service_category);

        // The result intent is empty, so the hub's new summary cannot come from the returned data.
        shadowOf(hub).receiveResult(categoryIntent, 100, new Intent());
        assertTrue(Backend.waitFor(() -> text(hub, R.id.service_type_text_value).equals("安装、维修、配送")));
    }

    @Test
    public void carInfoNeedsAPhotoAndShowsTheCarType() throws Exception {
        signInAs(server, NEW_PHONE);
        // The new account has no service area yet, so the hub is awaited on an empty summary.
        EnterShareMasterActivity hub = hub("");
        hub.findViewById(R.id.car_info_rel).performClick();
        CarTypeInfoActivity types = next(hub, CarTypeInfoActivity.class);
        ListView list = types.findViewById(R.id.car_listview);
        // Three car types load, and row 1 opens its detail.
        assertTrue(Backend.waitFor(() -> list.getAdapter().getCount() == 3));
        list.performItemClick(null, 1, 1);
        CarTypeDetailInfoActivity detail = next(types, CarTypeDetailInfoActivity.class);

        // Confirm is refused until a car photo has been uploaded.
        assertEquals("请上传车辆信息的图片!", toastAfterClick(detail, R.id.confirm));
        pickPhoto(detail, R.id.car_45_img);
        ((EditText) detail.findViewById(R.id.edit_car_desc)).setText("蓝色面包车");
        detail.findViewById(R.id.confirm).performClick();
        assertTrue(Backend.waitFor(detail::isFinishing));
        // Confirming finishes the detail and starts a fresh hub, whose car summary shows the
        // chosen type's name.
        EnterShareMasterActivity after = next(detail, EnterShareMasterActivity.class);
        assertTrue(Backend.waitFor(() -> text(after, R.id.car_info_text_value).equals("面包车")));

        // Opened directly with the type id, the detail screen fills in the description that was
        // saved.
        CarTypeDetailInfoActivity reopened = open(CarTypeDetailInfoActivity.class, new Intent().putExtra("car_type_id", "2"));
        assertTrue(Backend.waitFor(() -> text(reopened, R.id.edit_car_desc).equals("蓝色面包车")));
    }

    @Test
    public void storehouseChoicesAreKeptForTheNextVisit() {
        signInAs(server, Backend.PHONE);
        EnterShareMasterActivity hub = hub("深圳市:南山区、福田区");
        // The default account starts with a storehouse summary made of district and area.
        assertEquals("南山区-120㎡", text(hub, R.id.warehouse_text_value));
        hub.findViewById(R.id.warehouse_rel).performClick();
        Intent storeIntent = shadowOf(hub).peekNextStartedActivityForResult().intent;
        StorehouseActivity store = next(hub, StorehouseActivity.class);
        GridView manage = store.findViewById(R.id.store_manage_gridview);
        GridView fire = store.findViewById(R.id.fire_equipment_gridview);
        // Each grid offers three choices.
        assertTrue(Backend.waitFor(() -> manage.getAdapter().getCount() == 3 && fire.getAdapter().getCount() == 3));

        // The lists checked at the end follow from these taps together with the choices the screen
        // opened with.
        clickItem(manage, 1);
        clickItem(fire, 0);
        clickItem(fire, 2);
        store.findViewById(R.id.storehouse_region_text).performClick();
        confirmDialog();
        assertEquals("北京市北京市东城区", text(store, R.id.storehouse_region_text));
        ((EditText) store.findViewById(R.id.storehouse_area_edit)).setText("80");
        store.findViewById(R.id.storehouse_confirm).performClick();
        assertTrue(Backend.waitFor(store::isFinishing));

        // The hub is given RESULT_OK with no data, so its new summary cannot come from the result.
        shadowOf(hub).receiveResult(storeIntent, Activity.RESULT_OK, null);
        assertTrue(Backend.waitFor(() -> text(hub, R.id.warehouse_text_value).equals("东城区-80㎡")));
        hub.findViewById(R.id.warehouse_rel).performClick();
        // Opening the screen again passes the saved choices as extras.
        Intent again = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList("配件销售", "代收货物"), again.getSerializableExtra("record_store_manage_list"));
        assertEquals(Arrays.asList("烟雾报警器"), again.getSerializableExtra("record_fire_equipment_list"));
    }
}
