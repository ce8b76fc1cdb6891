/*
 * Reaches the team screen from the 我的 tab, then checks the member list, adding a member through
 * the panel and its SMS code, and removing a member, against a backend started once for the class.
 * Rows are read by laying out the RecyclerView by hand, and each wait repeats that read until the
 * names match. The tests share one server, so a member added in one test is still present in the
 * next.
 */
package activity.authentication.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.hjm.bottomtabbar.BottomTabBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import activity.HomePageActivity;
import backend.BackendServer;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team: the members list, adding a worker by phone and SMS code, removing one. */
@RunWith(RobolectricTestRunner.class)
public class TeamManagerTest {
    private static final String MEMBER_PHONE = "13800138003";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The team screen as the 我的 tab opens it. */
    private static TeamManagerActivity openFromMeTab() {
        Backend.signIn(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        BottomTabBar bar = home.findViewById(R.id.bottom_tab_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(3).performClick();
        // The always-true wait awaits no state; the entry is then looked for in the fragment on
        // screen.
        Backend.waitFor(() -> true);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Only the visible fragment is tapped, since the manager can hold other tabs'
            // fragments as well.
            if (fragment.isVisible()) {
                fragment.getView().findViewById(R.id.shouceView).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TeamManagerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TeamManagerActivity.class, intent).setup().get();
    }

    /** The names in the list's rows, laid out as on screen. */
    private static List<String> names(TeamManagerActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list is measured and laid out at a fixed 720 by 2000 so it binds its rows before
        // they are read; rows below that height are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.team_name);
            // Children without a name view are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static boolean showsRows(TeamManagerActivity screen, String... expected) {
        // The rows must equal the expected names in this exact order.
        return Backend.waitFor(() -> names(screen).equals(Arrays.asList(expected)));
    }

    private static String toastAfterClick(TeamManagerActivity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(TeamManagerActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addAMemberWithTheCodeSentToHisPhone() {
        TeamManagerActivity screen = openFromMeTab();
        assertTrue(showsRows(screen, "李文强", "王海涛"));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The first member's district is shown in the row.
        assertEquals("福田区", ((TextView) list.getChildAt(0).findViewById(R.id.team_address)).getText().toString());

        screen.findViewById(R.id.team_add_master).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_master_rel).getVisibility());
        type(screen, R.id.login_phone_edit, MEMBER_PHONE);
        screen.findViewById(R.id.phone_acquire).performClick();
        TextView acquire = screen.findViewById(R.id.phone_acquire);
        // The button turning into a countdown shows that the code request succeeded.
        assertTrue(Backend.waitFor(() -> acquire.getText().toString().endsWith("秒后可重发")));
        // This is the code the server sent to this phone under the "team_1" key.
        String code = server.state().lastCode(MEMBER_PHONE, "team_1");

        // The wrong code is chosen so that it can never equal the real one: "111111" when the real
        // code is "000000", otherwise "000000".
        type(screen, R.id.verification_edit, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfterClick(screen, R.id.add_master_confirm));
        type(screen, R.id.verification_edit, code);
        screen.findViewById(R.id.add_master_confirm).performClick();
        assertTrue(showsRows(screen, "李文强", "王海涛", "赵立新"));
        // After an add, the panel closes and the countdown button goes back to its starting text.
        assertEquals(View.GONE, screen.findViewById(R.id.add_master_rel).getVisibility());
        assertEquals("获取验证码", acquire.getText().toString());

        // The member is in the team the order detail's transfer reads.
        assertEquals(3, server.area(backend.TeamApi.class).members(server.state().findAccount(Backend.PHONE)).size());
    }

    @Test
    public void deleteRemovesTheRow() {
        TeamManagerActivity screen = openFromMeTab();
        // Another test may already have added a member, so the delete is checked against the rows
        // shown now rather than a fixed list.
        assertTrue(Backend.waitFor(() -> names(screen).contains("王海涛")));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        List<String> before = names(screen);
        // This relies on every row having a name view, so a name's index in names() is also its
        // row's child index.
        list.getChildAt(before.indexOf("王海涛")).findViewById(R.id.team_del).performClick();
        before.remove("王海涛");
        // The remaining rows keep their order.
        assertTrue(showsRows(screen, before.toArray(new String[0])));
    }

    @Test
    public void phoneAndCodeChecks() {
        TeamManagerActivity screen = openFromMeTab();
        screen.findViewById(R.id.team_add_master).performClick();
        // The checks run in this order: empty phone, malformed phone, unregistered phone, phone
        // already in the team, and then, on confirm, a missing code and then one of the wrong
        // length.
        assertEquals("请输入手机号!", toastAfterClick(screen, R.id.phone_acquire));
        // Ten digits are rejected.
        type(screen, R.id.login_phone_edit, "1380013800");
        assertEquals("请输入正确的手机号!", toastAfterClick(screen, R.id.phone_acquire));
        // Confirm checks the phone before it checks the code.
        assertEquals("请输入正确的手机号!", toastAfterClick(screen, R.id.add_master_confirm));
        type(screen, R.id.login_phone_edit, "13900000000");
        assertEquals("该手机号未注册", toastAfterClick(screen, R.id.phone_acquire));
        type(screen, R.id.login_phone_edit, "13800138001");
        // This phone already belongs to a member, so the code checks below run on confirm without
        // any code having been sent.
        assertEquals("该师傅已在团队中", toastAfterClick(screen, R.id.phone_acquire));
        assertEquals("请输入验证码!", toastAfterClick(screen, R.id.add_master_confirm));
        type(screen, R.id.verification_edit, "12345");
        assertEquals("请输入正确的验证码!", toastAfterClick(screen, R.id.add_master_confirm));
    }
}
