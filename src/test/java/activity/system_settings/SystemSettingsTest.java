/*
 * Robolectric tests for the system settings screen, sharing one backend started once for the
 * class. open() reaches settings through the Me screen, then waits at least 500 ms and until
 * OkHttp has no running calls, so the version check started on opening has finished. The tests
 * cover the cache size and clearing it, the update check against a published version, and a
 * download whose install starts only for an accepted signature. They also check that the
 * push-message choice is kept on the device and on the server.
 */
package activity.system_settings;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;

import backend.AccountApi;
import backend.BackendServer;
import bean.User;
import net.OkHttpUtil;
import support.Backend;
import support.Screens;
import util.ShareParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 系统设置: cache, update check with download and install, push settings. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** 我的 → 系统设置, then a moment for its version check to come back. */
    private static SystemSettingsActivity open() {
        SystemSettingsActivity settings = Screens.fromMe(server, R.id.systemSetView, SystemSettingsActivity.class);
        long opened = System.currentTimeMillis();
        // The time floor covers the gap before the version request is queued, when the dispatcher
        // would already report zero running calls.
        Backend.waitFor(() -> System.currentTimeMillis() - opened > 500
                && OkHttpUtil.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        return settings;
    }

    private static boolean shown(SystemSettingsActivity settings, int id) {
        return settings.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int drawn(PushMessageActivity push, int id) {
        // Reports which drawable resource the switch image was made from, so switch_open and
        // switch_close can be told apart.
        return shadowOf(((ImageView) push.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cacheSizeShowsAndClears() throws Exception {
        // 2048 bytes written to the cache directory are shown as 2048 / 1024 = "2.00KB".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.tmp").toPath(), new byte[2048]);
        SystemSettingsActivity settings = open();
        TextView size = settings.findViewById(R.id.clear_cache_value);
        assertEquals("2.00KB", size.getText().toString());
        settings.findViewById(R.id.clear_cache).performClick();
        // After clearing, the value reads "0K".
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void sameVersionIsAlreadyTheLatest() {
        // The published version matches the installed one, so the check shows the already-latest
        // dialog and no download prompt.
        server.area(AccountApi.class).publishVersion("3.0.1006");
        SystemSettingsActivity settings = open();
        settings.findViewById(R.id.check_update).performClick();
        assertTrue(shown(settings, R.id.new_version_rel));
        assertEquals(View.GONE, settings.findViewById(R.id.download_rel).getVisibility());
    }

    @Test
    public void newerVersionDownloadsAndInstallsOnlyWithTheAppsSignature() throws Exception {
        server.area(AccountApi.class).publishVersion("3.0.1010");
        SystemSettingsActivity settings = open();
        settings.findViewById(R.id.check_update).performClick();
        assertTrue(shown(settings, R.id.download_rel));
        assertEquals("已检测到最新版本 V3.0.1010 是否开始下载?",
                ((TextView) settings.findViewById(R.id.download_desc)).getText().toString());
        settings.findViewById(R.id.download_ok).performClick();
        assertTrue(shown(settings, R.id.start_download_rel));

        DownloadManager downloads = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = Shadow.extract(downloads);
        // Exactly one download is queued, pointing at the published package URL.
        assertEquals(1, shadowDownloads.getRequestCount());
        DownloadManager.Request request = shadowDownloads.getRequest(0);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        assertEquals("http://down.repair-app.example/app/android/Haojiedan.apk", shadowRequest.getUri().toString());

        // The download finishes: the file is there, and the package manager reads its signature.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The finished file is placed in the public Downloads directory under the name the app
        // looks for, which differs from the URL's file name.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gongxiangshifu");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        PackageInfo archive = new PackageInfo();
        archive.packageName = settings.getPackageName();
        archive.signatures = new Signature[]{new Signature("3083")};
        // Registers this archive info so that the package manager returns it for the file's path.
        shadowOf(settings.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        settings.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The wait gives the completion broadcast time to be delivered before checking for an
        // install. With the first signature, no install screen is started.
        Backend.waitFor(() -> true);
        assertNull(shadowOf(settings).getNextStartedActivity());

        archive.signatures = new Signature[]{new Signature("3082")};
        settings.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Backend.waitFor(() -> true);
        // With the second signature the completion leads to an install intent that views the file
        // as an Android package.
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void pushChoicesAreExclusiveKeptAndShownWhenOpenedAgain() {
        SystemSettingsActivity settings = open();
        settings.findViewById(R.id.tsxx_rel).performClick();
        Intent toPush = shadowOf(settings).getNextStartedActivity();
        PushMessageActivity push = Robolectric.buildActivity(PushMessageActivity.class, toPush).setup().get();
        // A new user starts with the all-day push switch on.
        assertEquals(R.drawable.switch_open, drawn(push, R.id.all_day_img));

        int[] switches = {R.id.white_day_img, R.id.all_day_img, R.id.close_img};
        // Tapping the daytime, all-day and off switches in turn stores notify_type "2", "1" and
        // "0" in the user saved on the device.
        String[] types = {"2", "1", "0"};
        for (int i = 0; i < switches.length; i++) {
            push.findViewById(switches[i]).performClick();
            String type = types[i];
            assertTrue(Backend.waitFor(() -> type.equals(ShareParam.getObjectFromShare(push, "user").getNotify_type())));
        }
        // A new screen built from the same intent reads the stored choice, so only the off switch
        // shows as on.
        PushMessageActivity again = Robolectric.buildActivity(PushMessageActivity.class, toPush).setup().get();
        assertEquals(R.drawable.switch_close, drawn(again, R.id.all_day_img));
        assertEquals(R.drawable.switch_close, drawn(again, R.id.white_day_img));
        assertEquals(R.drawable.switch_open, drawn(again, R.id.close_img));

        Backend.Replies replies = new Backend.Replies();
        OkHttpUtil.getInstance().requestUserInformation("https://www.service.example/api/artisan/my_page/version/1.0",
                replies, ShareParam.getObjectFromShare(push, "user").getLogin_token());
        // Asking the server directly for the user's information confirms that it also kept
        // notify_type "0".
        assertEquals("0", ((User) replies.next().obj).getUserInfo().getUserInfoData().getNotify_type());
    }
}
