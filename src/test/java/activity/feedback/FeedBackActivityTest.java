/*
 * Drives FeedBackActivity end to end under Robolectric against one backend server that starts once
 * per class and is signed into before each test. Each test reaches the screen the way a user
 * would: tap() clicks a view on a home tab, and open() checks the started intent before building
 * the screen from it. addPhoto runs the album path (add cell, popup, AlbumActivity, a picker
 * result built from a PNG written to the cache directory) and then returns to the paused screen
 * until its upload ends. Results are read both from the screen and from the server's FeedbackApi
 * state.
 */
package activity.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import activity.HomePageActivity;
import activity.feedback.util.Bimp;
import activity.praise.PraiseActivity;
import backend.BackendServer;
import backend.FeedbackApi;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback to customer service with photos and its history, feedback with help, and experience posts. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * One instance serves all tests of the class, between startServer and stopServer.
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

    @Before
    public void signIn() {
        Backend.signIn(server);
        // Bimp.tempSelectBitmap is static, so photos picked in an earlier test would otherwise
        // stay; addPhoto uses its size to find the add cell and to check that exactly one photo
        // was added.
        Bimp.tempSelectBitmap.clear();
    }

    /** The intent the app starts when the view of this home tab (0 首页, 3 我的) is tapped. */
    static Intent tap(int tab, int viewId) {
        // setup() runs create, start and resume, so the bottom bar is laid out before its children
        // are read.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The tab buttons are the children of the bar's third child; the same path is used in
        // MineWalletTest.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        tabs.getChildAt(tab).performClick();
        // The tapped tab's content can appear only after the click is handled, so the target view
        // is polled for instead of being read at once.
        Backend.waitFor(() -> home.findViewById(viewId) != null);
        home.findViewById(viewId).performClick();
        return started(home);
    }

    /** The next screen the activity started, past any system request (e.g. the storage permission). */
    static Intent started(Activity activity) {
        Intent intent;
        // getNextStartedActivity removes one intent per call; intents with no component, such as a
        // system permission request, are skipped, and null means nothing more was started.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static ActivityController<FeedBackActivity> open(Intent intent) {
        // A null intent from started() fails here with a NullPointerException instead of an
        // assertion message.
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.setText(text);
        // Puts the cursor after the text, as typing would leave it, so later appends go at the
        // end.
        edit.setSelection(text.length());
    }

    /** Tap the add cell, 相册, pick a picture in the system picker, and come back: the photo is uploaded. */
    private static void addPhoto(ActivityController<FeedBackActivity> controller) throws Exception {
        FeedBackActivity screen = controller.get();
        GridView grid = screen.findViewById(R.id.noScrollgridview);
        // The add cell follows the picked photos, so with n photos it sits at grid position n;
        // with none it is position 0.
        int photos = Bimp.tempSelectBitmap.size();
        grid.performItemClick(grid.getAdapter().getView(photos, null, grid), photos, 0);
        // The add cell opens its menu as a PopupWindow, which is the latest one shown in the
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent albumIntent = started(screen);
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        // Pausing and stopping the feedback screen mirrors AlbumActivity covering it, so restart
        // and resume below run its return path.
        controller.pause().stop();

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        // AlbumActivity asks for the system picker for a result as soon as it starts.
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        // The name carries the photo count, so a second pick in the same test writes a separate
        // file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + photos + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 bitmap is enough to be a valid picture; PNG is lossless, so the quality
            // of 100 has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked picture comes back as a file Uri in the result's data, and the album finishes
        // on it.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(album.isFinishing());

        controller.restart().resume();
        View loading = screen.findViewById(R.id.loading_view);
        // The loading view is hidden once the upload reply arrives; the wait's result is asserted
        // so a timeout fails here.
        assertTrue(Backend.waitFor(() -> loading.getVisibility() == View.GONE));
        assertEquals(photos + 1, Bimp.tempSelectBitmap.size());
    }

    /** A row of the list as its adapter draws it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Binds a fresh holder for the position instead of reading laid-out children, so any row
        // can be checked without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void feedbackWithPhotoShowsInHistoryWithItsPhotoAndTheReply() throws Exception {
        // Tab 0 with contact_girl opens the screen in its feedback mode, titled 意见反馈.
        ActivityController<FeedBackActivity> controller = open(tap(0, R.id.contact_girl));
        FeedBackActivity screen = controller.get();
        assertEquals("意见反馈", text(screen, R.id.layout_txt_value));
        addPhoto(controller);
        type(screen, R.id.feedback_edit, "接单后地图定位不准");
        type(screen, R.id.edit_phone, "13800138000");
        screen.findViewById(R.id.send).performClick();
        assertTrue(Backend.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        // A successful send moves on to HomePageActivity.
        assertEquals(HomePageActivity.class.getName(), started(screen).getComponent().getClassName());

        // A second visit builds a new screen, which then loads the history from the server.
        FeedBackActivity again = open(tap(0, R.id.contact_girl)).get();
        again.findViewById(R.id.feed_back_history).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.feed_back_history_view).getVisibility());
        RecyclerView list = again.findViewById(R.id.recycler_view_test_rv);
        // The test then expects the feedback just sent at position 0 of the loaded list.
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() >= 2));
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("接单后地图定位不准", ((TextView) first.itemView.findViewById(R.id.item_history_title)).getText().toString());
        // Clicking the title row expands the item, showing its text and photos.
        first.itemView.findViewById(R.id.item_history_title_rel).performClick();
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.item_history_content).getVisibility());
        // One photo was sent, so only the first image slot is shown, and it fills once the picture
        // has loaded.
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.item_history_img0).getVisibility());
        assertTrue(Backend.waitFor(() -> ((android.widget.ImageView) first.itemView.findViewById(R.id.item_history_img0)).getDrawable() != null));
        assertEquals(View.GONE, first.itemView.findViewById(R.id.item_history_img1).getVisibility());
        // With no reply yet the answer line stays hidden.
        assertEquals(View.GONE, first.itemView.findViewById(R.id.item_history_service_answer_txt).getVisibility());

        FeedbackApi feedback = server.area(FeedbackApi.class);
        // Replies on the server to the account's first listed feedback, the one this test sent.
        feedback.reply(feedback.of(server.state().findAccount(Backend.PHONE)).get(0).id, "已转交地图组处理");
        // Clicking the history tab again reloads the list, which brings in the reply.
        again.findViewById(R.id.feed_back_history).performClick();
        assertTrue(Backend.waitFor(() -> {
            // Each poll binds a new holder, so it shows the reloaded data rather than the row
            // bound before the reply.
            TextView answer = row(list, 0).itemView.findViewById(R.id.item_history_service_answer_txt);
            return answer.getVisibility() == View.VISIBLE && answer.getText().toString().equals("已转交地图组处理");
        }));
    }

    @Test
    public void feedbackFromMeShowsTheHelpPageAndSubmitsWithoutPhotos() {
        // Tab 3 with fankuiView opens the same screen with its help page on top and the manual
        // loaded in its web view.
        FeedBackActivity screen = open(tap(3, R.id.fankuiView)).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.help_note_rel).getVisibility());
        assertEquals("https://www.feedback-service.example/artisan/manual",
                shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        screen.findViewById(R.id.feed_back_submit).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.help_note_rel).getVisibility());
        // Back brings the help page again rather than leaving.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.help_note_rel).getVisibility());
        screen.findViewById(R.id.feed_back_submit).performClick();

        type(screen, R.id.feedback_edit, "希望增加夜间免打扰");
        // The contact field takes any text, not only a phone number.
        type(screen, R.id.edit_phone, "qq 10001");
        screen.findViewById(R.id.send).performClick();
        assertTrue(Backend.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(HomePageActivity.class.getName(), started(screen).getComponent().getClassName());
        FeedbackApi.Feedback sent = server.area(FeedbackApi.class).of(server.state().findAccount(Backend.PHONE)).get(0);
        assertEquals("qq 10001", sent.contact);
        // No photo was picked in this test, and the shared selection was cleared before it, so
        // none were sent.
        assertTrue(sent.images.isEmpty());
    }

    @Test
    public void experiencePostAppearsOnThePraiseScreensExperienceTab() throws Exception {
        // The experience entry opens the screen in a second mode: another title and the history
        // tab hidden.
        ActivityController<FeedBackActivity> controller = open(tap(0, R.id.experience));
        FeedBackActivity screen = controller.get();
        assertEquals("写经验", text(screen, R.id.layout_txt_value));
        assertEquals(View.GONE, screen.findViewById(R.id.tab_feed_back).getVisibility());
        addPhoto(controller);
        type(screen, R.id.feedback_edit, "衣柜门铰链先装中间再装两头，调缝更省事");
        type(screen, R.id.edit_phone, "13800138000");
        screen.findViewById(R.id.send).performClick();
        // This mode has its own success message, then starts PraiseActivity and finishes itself.
        assertTrue(Backend.waitFor(() -> "提交经验成功！".equals(ShadowToast.getTextOfLatestToast())));
        Intent praise = started(screen);
        assertEquals(PraiseActivity.class.getName(), praise.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Built from the intent the screen started, the praise screen opens on its experience tab.
        PraiseActivity praiseScreen = Robolectric.buildActivity(PraiseActivity.class, praise).setup().get();
        assertEquals(View.VISIBLE, praiseScreen.findViewById(R.id.experience_view).getVisibility());
        RecyclerView list = praiseScreen.findViewById(R.id.recyclerView_experience);
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() >= 2));
        View first = row(list, 0).itemView;
        assertEquals("衣柜门铰链先装中间再装两头，调缝更省事",
                ((TextView) first.findViewById(R.id.item_experience_desc)).getText().toString());
        // New posts are appended, so the last one is the post just sent, with the one photo
        // addPhoto added.
        java.util.List<FeedbackApi.Experience> posts = server.area(FeedbackApi.class).experiences;
        assertEquals(1, posts.get(posts.size() - 1).images.size());
    }

    @Test
    public void checksBeforeSending() throws Exception {
        FeedBackActivity feedback = open(tap(0, R.id.contact_girl)).get();
        feedback.findViewById(R.id.send).performClick();
        // Empty content is refused before the contact is checked.
        assertEquals("请填写反馈内容!", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_edit, "能否增加语音留言");
        feedback.findViewById(R.id.send).performClick();
        assertEquals("请填写联系方式!", ShadowToast.getTextOfLatestToast());

        // Typing the 200th character (or the 32nd of the contact) is refused.
        EditText content = feedback.findViewById(R.id.feedback_edit);
        // new String(new char[199]) holds 199 NUL characters; replacing them gives 199 copies of
        // 字, so one append makes the 200th.
        type(feedback, R.id.feedback_edit, new String(new char[199]).replace('\0', '字'));
        content.getText().append("多");
        assertEquals("只能输入200个字!", ShadowToast.getTextOfLatestToast());
        assertTrue(content.length() <= 200);
        EditText contact = feedback.findViewById(R.id.edit_phone);
        // 31 digits, so appending "2" makes the 32nd character.
        type(feedback, R.id.edit_phone, new String(new char[31]).replace('\0', '1'));
        contact.getText().append("2");
        assertEquals("只能输入32个字!", ShadowToast.getTextOfLatestToast());
        assertTrue(contact.length() <= 32);

        ActivityController<FeedBackActivity> controller = open(tap(0, R.id.experience));
        FeedBackActivity experience = controller.get();
        experience.findViewById(R.id.send).performClick();
        // Experience mode names the content differently in its empty-content message.
        assertEquals("请填写服务内容!", ShadowToast.getTextOfLatestToast());
        type(experience, R.id.feedback_edit, "先断电再拆旧灯");
        type(experience, R.id.edit_phone, "13800138000");
        experience.findViewById(R.id.send).performClick();
        // With text and contact filled, experience mode still needs at least one picture.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // The count taken here shows below that none of the refused sends added a post.
        int posts = server.area(FeedbackApi.class).experiences.size();
        addPhoto(controller);
        // With a photo now present, clearing the contact isolates the contact check.
        type(experience, R.id.edit_phone, "");
        experience.findViewById(R.id.send).performClick();
        assertEquals("请填写联系方式!", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server.area(FeedbackApi.class).experiences.size());
    }
}
