/*
 * Reads every activity declared in the app's manifest through the package manager. Each one is
 * built through create, start and resume for a signed-in worker, with the same intent, and every
 * failure is collected instead of stopping at the first. Names starting with com.alipay. are
 * skipped.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import support.Backend;

import static org.junit.Assert.assertEquals;

/** Every activity of the app's manifest opens (create, start, resume) for a signed-in worker. */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void everyActivityOpens() throws Exception {
        Backend.signIn(server);
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (info.name.startsWith("com.alipay.")) {
                continue;
            }
            // Catching Throwable also records errors such as linkage or assertion failures, so one
            // failing screen does not hide the rest.
            try {
                // asSubclass throws ClassCastException for a declared name that is not an
                // Activity, and that is recorded like any other failure.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // Extras that every caller of these screens passes.
                Intent intent = new Intent().putExtra("type", "7").putExtra("chirlUrl", server.url() + "/rule");
                // setup runs create, start, postCreate and resume, then makes the activity
                // visible.
                Robolectric.buildActivity(type, intent).setup();
                // Runs queued main-thread work for half a second of simulated time, so a crash in
                // a posted callback happens inside this activity's try block.
                idleMainLooper();
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing with an empty list makes the failure message list each failed activity with
        // its error.
        assertEquals(new ArrayList<String>(), failed);
    }

    private static void idleMainLooper() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
