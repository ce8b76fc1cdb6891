/*
 * Checks where LaunchActivity sends the user. On a first run it goes to GuideActivity and then to
 * the login; when the guide was seen and a token is saved, it goes to HomePageActivity. One
 * backend server is started for the class, and Backend.signIn puts a signed-in user in place
 * before the launch. The local next helper runs the main looper for three seconds before reading
 * the started intent, and each later screen is built from that intent.
 */
package activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.Button;
import android.support.v4.view.ViewPager;

import com.example.gaoxin.goodorderreceiving.R;
import com.hjm.bottomtabbar.BottomTabBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import fragment.HomepageFragment;
import fragment.MeFragment;
import fragment.MsgFragment;
import fragment.activity.OrdersTypeFragment;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch routing: first run through the guide to the login, and with a saved token to the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Intent next(android.app.Activity activity) {
        // Three seconds of looper time let the screens' posted work run before reading.
        // getNextStartedActivity also removes the intent it returns, so each started intent can be
        // read only once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenTheLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent guide = next(launch);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = guideActivity.findViewById(R.id.guide_viewpager);
        // Moves to the last guide page, the one that carries the start button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Button start = null;
        // The pager keeps several pages as children, so each one is searched and only a button
        // that is shown is taken; this skips a button on a page that is off screen.
        for (int i = 0; i < pager.getChildCount() && start == null; i++) {
            Button button = pager.getChildAt(i).findViewById(R.id.guide_start);
            if (button != null && button.isShown()) {
                start = button;
            }
        }
        // If no shown button was found, start is still null and this call fails the test.
        start.performClick();
        assertEquals(LoginActivity.class.getName(), next(guideActivity).getComponent().getClassName());

        // The guide is not shown again: the next start goes to the login.
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void savedTokenOpensHomeWithItsFourTabs() {
        // signIn provides the saved token and isFirstFlg marks the guide as seen; with both in
        // place the launch goes straight home.
        Backend.signIn(server);
        util.ShareParam.putBooleanParam(org.robolectric.RuntimeEnvironment.getApplication(), "isFirstFlg", true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent home = next(launch);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());

        HomePageActivity homePage = Robolectric.buildActivity(HomePageActivity.class, home).setup().get();
        BottomTabBar bar = homePage.findViewById(R.id.bottom_tab_bar);
        // The tab views are the children of the bar's third child, and they are clicked in the
        // order of the shown array.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(2);
        Class<?>[] shown = {HomepageFragment.class, OrdersTypeFragment.class, MsgFragment.class, MeFragment.class};
        for (int i = 0; i < shown.length; i++) {
            tabs.getChildAt(i).performClick();
            Backend.waitFor(() -> true);
            Fragment visible = null;
            // The last visible fragment in the manager wins, and the assertion holds only if it is
            // the one for the tab just clicked.
            for (Fragment fragment : homePage.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    visible = fragment;
                }
            }
            assertTrue(shown[i].isInstance(visible));
        }
    }
}
