/*
 * Tests two screens that are built directly instead of being reached by navigation:
 * UserInfomationActivity's avatar flow and UseManualActivity's web page. chooseAndCrop walks the
 * avatar chain in order: the click, the dialog item, the picker result and the crop result,
 * answering each startActivityForResult through Robolectric's shadow. It then waits until the user
 * saved in ShareParam carries a new avatar URL. Both tests sign in first, so each screen finds a
 * saved user and token.
 */
package activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import activity.user_manual.UseManualActivity;
import backend.BackendServer;
import support.Backend;
import util.ShareParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the app opens: the avatar screen (gallery or camera, crop, upload) and the manual. */
@RunWith(RobolectricTestRunner.class)
public class UnjoinedScreensTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Chooses a dialog item, answers the picker with this result, then the crop with a small picture. */
    private static String chooseAndCrop(UserInfomationActivity screen, int item, String action, Intent picked) {
        // The avatar before the change, kept so the wait below can tell when the upload has
        // replaced it.
        String before = ShareParam.getObjectFromShare(screen, "user").getUserAvatar();
        // On this screen the avatar dialog opens from the view with id agreement_txt.
        screen.findViewById(R.id.agreement_txt).performClick();
        // As the test uses it, item 0 leads to the gallery picker and item 1 to the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(action, pick.getAction());
        // For the camera the result intent is null, and the screen still has to go on to start the
        // crop.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 150×150 bitmap in the "data" extra, which the screen shows in
        // the icon view and uploads.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_personal_icon)).getDrawable());
        // A one-element array lets the lambda pass the last avatar it read back out of the wait.
        String[] after = new String[1];
        assertTrue(Backend.waitFor(() -> {
            after[0] = ShareParam.getObjectFromShare(screen, "user").getUserAvatar();
            return after[0] != null && !after[0].equals(before);
        }));
        return after[0];
    }

    @Test
    public void avatarFromTheGalleryOrTheCameraIsCroppedUploadedAndKept() {
        Backend.signIn(server);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfomationActivity screen = Robolectric.buildActivity(UserInfomationActivity.class).setup().get();

        // A content URI stands as the gallery result. After each pick, the saved avatar must be a
        // URL under the server's /img/ path.
        String fromGallery = chooseAndCrop(screen, 0, Intent.ACTION_GET_CONTENT,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertTrue(fromGallery.startsWith(server.url() + "/img/"));
        // The second pick has to produce an avatar different from the first, because chooseAndCrop
        // waits for a change from the value before it.
        String fromCamera = chooseAndCrop(screen, 1, MediaStore.ACTION_IMAGE_CAPTURE, null);
        assertTrue(fromCamera.startsWith(server.url() + "/img/"));
    }

    @Test
    public void manualPageOpensWithTheToken() {
        String token = Backend.signIn(server).getLogin_token();
        UseManualActivity manual = Robolectric.buildActivity(UseManualActivity.class).setup().get();
        WebView web = manual.findViewById(R.id.webview);
        // The manual URL must carry the signed-in user's token as its query parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/artisan/manual?token=" + token));
    }
}
