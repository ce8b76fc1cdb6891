/*
 * Drives the account settings screen under Robolectric against a local test backend that is
 * started once for the class and stopped after it, so account changes made by one test stay on the
 * server for the next. Helpers open the screen from the Me tab and wait for the profile to load,
 * type pay-password digits one key at a time, and walk a password row through its SMS check. That
 * check is tried first with a wrong code and then with the code the server recorded. Each test
 * then checks the toast, whether the screen finishes, and the resulting server or saved-user
 * state.
 */
package activity.user_information;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import activity.HomePageActivity;
import activity.LoginActivity;
import activity.authentication.activity.ApproveProgressActivity;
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
import static support.Screens.next;
import static support.Screens.tap;
import static support.Screens.text;
import static support.Screens.toastSays;
import static support.Screens.type;

/** 我的 → 账户设置: logout, login and pay password changes by SMS code, the notification phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Shared by every test in the class; its state() records the SMS codes sent and the accounts,
     * which the tests read back to learn codes and to check stored values.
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

    private static AccountSettingsActivity open() {
        AccountSettingsActivity settings = Screens.fromMe(server, R.id.zhanghuView, AccountSettingsActivity.class);
        // The phone row fills only after the profile reply arrives, so waiting here means later
        // steps, such as reading the phone for the SMS check, see loaded data.
        assertTrue(Backend.waitFor(() -> !text(settings, R.id.user_mobile_phone).isEmpty()));
        return settings;
    }

    /** Types one key at a time, as the six-box pay password fields read them. */
    private static void press(Activity activity, int id, String keys) {
        EditText edit = activity.findViewById(id);
        // Cleared first so a repeated press replaces the digits rather than adding to what an
        // earlier call left in the field.
        edit.setText("");
        for (char key : keys.toCharArray()) {
            edit.append(String.valueOf(key));
        }
    }

    /** Opens the phone check of a password row, gets the code sent to the shown phone and passes the check. */
    private static void passPhoneCheck(AccountSettingsActivity settings, int row, String type) {
        tap(settings, row);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.verify_mobile).getVisibility());
        String phone = text(settings, R.id.verify_mobile_number);
        tap(settings, R.id.request_verify_code);
        // Sending is asynchronous, so the test polls the server until a code for this phone and
        // type is recorded instead of reading it at once.
        assertTrue(Backend.waitFor(() -> server.state().lastCode(phone, type) != null));
        String code = server.state().lastCode(phone, type);

        // The wrong code must differ from the real one: if the server sent 000000 the test types
        // 111111, otherwise it types 000000, so the error toast is certain.
        type(settings, R.id.verify_mobile_edit, code.equals("000000") ? "111111" : "000000");
        tap(settings, R.id.verify_next_step);
        assertTrue(toastSays("验证码错误"));
        type(settings, R.id.verify_mobile_edit, code);
        tap(settings, R.id.verify_next_step);
        // The panel is hidden only after the server answers, so the test waits for GONE rather
        // than checking right away.
        assertTrue(Backend.waitFor(() -> settings.findViewById(R.id.verify_mobile).getVisibility() == View.GONE));
    }

    @Test
    public void logoutOpensLoginClosesEveryScreenAndEndsTheToken() {
        HomePageActivity home = Screens.meTab(server).get();
        home.findViewById(R.id.zhanghuView).performClick();
        // Built from the intent the home page just started, so the settings screen sits on top of
        // home as it does in use, and logout can be seen finishing both.
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class, next(home)).setup().get();
        // Read before logout so the old token can be tried against the server at the end.
        String token = ShareParam.getObjectFromShare(settings, "user").getLogin_token();
        tap(settings, R.id.edit_information_rel);
        assertEquals(ApproveProgressActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The screen knows the account once its profile is in (my_page), as a person sees it.
        assertTrue(Backend.waitFor(() -> ((TextView) settings.findViewById(R.id.user_mobile_phone)).getText().length() > 0));
        tap(settings, R.id.login_out);
        assertTrue(toastSays("退出登录成功"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(home.isFinishing());
        User saved = ShareParam.getObjectFromShare(settings, "user");
        assertNull(saved.getLogin_token());
        assertEquals(Backend.PHONE, saved.getAccount());

        Backend.Replies replies = new Backend.Replies();
        // Asks for the profile with the old token straight through the HTTP helper; Replies
        // collects the result, and no user info in it shows the server no longer accepts that
        // token.
        OkHttpUtil.getInstance().requestUserInformation("https://www.service.example/api/artisan/my_page/version/1.0", replies, token);
        assertNull(((User) replies.next().obj).getUserInfo());
    }

    @Test
    public void loginPasswordChangedBySmsCodeThenLogsIn() {
        AccountSettingsActivity settings = open();
        passPhoneCheck(settings, R.id.modify_login_pwd_rel, "reset");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.modify_login_password_rel).getVisibility());
        type(settings, R.id.input_new_password_edit, "new-pass-1");
        type(settings, R.id.input_new_password_again_edit, "new-pass-1");
        tap(settings, R.id.input_new_password_confirm);
        assertTrue(toastSays("设置成功"));
        assertTrue(settings.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A fresh login screen reaching the home page with the new password shows the server
        // stored the change made through the SMS check.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_edit, Backend.PHONE);
        type(login, R.id.login_pwd_edit, "new-pass-1");
        tap(login, R.id.login_layout);
        assertEquals(HomePageActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void payPasswordIsSetTwiceAfterTheSmsCode() {
        AccountSettingsActivity settings = open();
        passPhoneCheck(settings, R.id.modify_pay_pwd_rel, "wallet_reset");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.set_alipay_pwd_rel).getVisibility());
        press(settings, R.id.set_pwd_edit, "1357");
        tap(settings, R.id.set_pwd_confirm);
        // 1357 is four digits, short of the six the screen needs.
        assertEquals("密码不得小于6位", ShadowToast.getTextOfLatestToast());
        // Digits deleted again are not kept: 135790 cut back to 1357 is four digits.
        press(settings, R.id.set_pwd_edit, "135790");
        EditText first = settings.findViewById(R.id.set_pwd_edit);
        first.getText().delete(4, 6);
        press(settings, R.id.set_pwd_again_edit, "135790");
        tap(settings, R.id.set_pwd_confirm);
        assertEquals("密码不得小于6位", ShadowToast.getTextOfLatestToast());
        press(settings, R.id.set_pwd_edit, "135790");
        // Both fields are six digits here, so the check gets past the length test to the
        // comparison, where 135790 against 135791 fails.
        press(settings, R.id.set_pwd_again_edit, "135791");
        tap(settings, R.id.set_pwd_confirm);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        press(settings, R.id.set_pwd_again_edit, "135790");
        tap(settings, R.id.set_pwd_confirm);
        assertTrue(toastSays("设置成功"));
        assertTrue(settings.isFinishing());
        // The server's account record holds the pay password exactly as it was typed.
        assertEquals("135790", server.state().findAccount(Backend.PHONE).pay_password);
    }

    @Test
    public void notificationPhoneChangesWithTheCodeSentToIt() {
        AccountSettingsActivity settings = open();
        tap(settings, R.id.change_notice_mobile);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.change_notice_mobile_rel).getVisibility());
        tap(settings, R.id.change_notice_virycode);
        assertEquals("请填写手机号码!", ShadowToast.getTextOfLatestToast());

        // The code goes to the new number, not to the account's phone, so the test reads it back
        // under that number with the phone_reset type.
        String phone = "13600001234";
        type(settings, R.id.change_notice_edit, phone);
        tap(settings, R.id.change_notice_virycode);
        assertTrue(Backend.waitFor(() -> server.state().lastCode(phone, "phone_reset") != null));
        type(settings, R.id.change_notice_auth_code, server.state().lastCode(phone, "phone_reset"));
        tap(settings, R.id.change_notice_confirm);
        assertTrue(toastSays("设置成功"));
        assertTrue(settings.isFinishing());

        // A new settings screen, built without an intent, loads the profile again; its phone row
        // showing the new number shows the server saved it.
        AccountSettingsActivity again = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> text(again, R.id.user_mobile_phone).equals(phone)));
    }
}
