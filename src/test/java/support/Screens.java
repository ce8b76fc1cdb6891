package support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.hjm.bottomtabbar.BottomTabBar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import activity.HomePageActivity;
import backend.BackendServer;
import util.ShareParam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on a screen: read a text, type, tap, see a toast, follow to the next screen. */
public final class Screens {

    private Screens() {
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view; the toast it shows is then the latest one. */
    public static void tap(Activity activity, int id) {
        // Clearing the toasts first keeps an older toast from passing for the one this tap shows.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
    }

    public static boolean toastSays(String text) {
        return Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the activity started, waiting for it. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent. Because
        // getNextStartedActivity consumes it, the first non-null intent is kept.
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /**
     * Signs in and opens the home screen, waits for its profile (saved as the user's push setting),
     * taps 我的 and waits for the name it shows.
     */
    public static ActivityController<HomePageActivity> meTab(BackendServer server) {
        Backend.signIn(server);
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = controller.get();
        // notify_type is set on the saved user only once the profile reply has been stored.
        assertTrue(Backend.waitFor(() -> ShareParam.getObjectFromShare(home, "user").getNotify_type() != null));
        BottomTabBar bar = home.findViewById(R.id.bottom_tab_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(3).performClick();
        String name = server.state().findAccount(Backend.PHONE).name;
        // company_res exists only after the tab's content is shown, so the wait checks for the
        // view before reading it.
        assertTrue(Backend.waitFor(() -> home.findViewById(R.id.company_res) != null
                && text(home, R.id.company_res).equals(name)));
        // Empties the queue of started screens, so next(home) in fromMe gets the one started by
        // the row tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // Drops what the home screen started by itself.
        }
        return controller;
    }

    /** From the 我的 tab, taps a row and opens the screen it starts. */
    public static <T extends Activity> T fromMe(BackendServer server, int row, Class<T> type) {
        HomePageActivity home = meTab(server).get();
        home.findViewById(row).performClick();
        return Robolectric.buildActivity(type, next(home)).setup().get();
    }
}
