/*
 * Drives the login, registration, agreement and password-reset screens under Robolectric against
 * one backend server that @BeforeClass starts and @AfterClass stops, so every test in the class
 * shares its accounts and sent codes. openLogin builds the launch screen, runs the main looper for
 * three seconds and builds LoginActivity from the intent the launch started. Each test then types
 * and taps through the Screens helpers and follows started intents with next. requestCode has to
 * run before a code is typed, because it reads the code the server recorded for that phone and
 * type. Results are checked through toasts, the next started activity, the user saved in
 * ShareParam and the server's account state.
 */
package activity;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import activity.authentication.activity.RealNameApproveActivity;
import backend.Account;
import backend.BackendServer;
import bean.User;
import support.Backend;
import util.ShareParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.next;
import static support.Screens.tap;
import static support.Screens.toastSays;
import static support.Screens.type;

/** Login, registration with an SMS code, the agreement page and the password reset, from the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Static, so accounts added or registered by one test are still there for the tests that run
     * after it.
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

    /** The launch screen after the guide was seen once: it opens the login (whose permissions were granted before). */
    private static LoginActivity openLogin() {
        // The grants go to the application's shadow, so they hold for every activity this test
        // builds afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShareParam.putBooleanParam(RuntimeEnvironment.getApplication(), "isFirstFlg", true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs three seconds of main-looper time so the launch screen's posted work has run before
        // its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Building LoginActivity from the intent the launch screen started, rather than from a
        // bare intent, gives it whatever the launch put in that intent.
        return Robolectric.buildActivity(LoginActivity.class, next(launch)).setup().get();
    }

    /**
     * Fills the phone and password fields, then taps login_layout, which acts as the login button.
     */
    private static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phone_edit, phone);
        type(login, R.id.login_pwd_edit, password);
        tap(login, R.id.login_layout);
    }

    /** Taps 获取验证码 and waits for the countdown; returns the code the SMS brought. */
    private static String requestCode(Activity screen, String phone, String type) {
        // The phone field must hold the number before the tap, because lastCode below looks the
        // code up by that same number.
        type(screen, R.id.login_phone_edit, phone);
        TextView acquire = screen.findViewById(R.id.phone_acquire);
        tap(screen, R.id.phone_acquire);
        // The disabled button and the text ending in 秒后可重发 show that the request came back, and
        // only then is there a code to read; assertTrue fails the test if waitFor gives up.
        assertTrue(Backend.waitFor(() -> acquire.getText().toString().endsWith("秒后可重发") && !acquire.isEnabled()));
        // The type is "register" or "reset" in these tests and has to match the screen that asked
        // for the code.
        return server.state().lastCode(phone, type);
    }

    /**
     * Takes the two password fields separately so a test can make them differ or leave one short,
     * as the registration checks do.
     */
    private static void fillPasswords(Activity screen, String code, String password, String again) {
        type(screen, R.id.verification_edit, code);
        type(screen, R.id.login_pwd_edit, password);
        type(screen, R.id.login_pwd_edit_agian, again);
    }

    @Test
    public void loginOpensHomeAndTheAccountIsFilledInNextTime() {
        LoginActivity login = openLogin();
        login(login, Backend.PHONE, Backend.PASSWORD);
        // The component of the started intent tells which screen the login opened.
        assertEquals(HomePageActivity.class.getName(), next(login).getComponent().getClassName());
        // The login saves the signed-in user under "user". Its token has to belong to the server
        // account with this phone, which proves the saved user is the one just signed in.
        User saved = ShareParam.getObjectFromShare(login, "user");
        assertEquals(Backend.PHONE, server.state().accountByToken(saved.getLogin_token()).mobile);

        // A second LoginActivity, built without the launch intent, must show the phone saved by
        // the login before it.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Backend.PHONE, ((EditText) again.findViewById(R.id.login_phone_edit)).getText().toString());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = openLogin();
        // The checks come in order: empty phone, then empty password, then the server refusing a
        // wrong password.
        login(login, "", "");
        assertTrue(toastSays("手机号不能为空"));
        login(login, Backend.PHONE, "");
        assertTrue(toastSays("密码不能为空"));
        login(login, Backend.PHONE, "wrong-password");
        assertTrue(toastSays("登录名或者密码错误"));
        // None of the three attempts may have started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithTheSmsCodeSignsInAndOpensRealNameApproval() {
        LoginActivity login = openLogin();
        tap(login, R.id.login_register);
        // The register screen is built from the intent that the login's register link started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        String phone = "13911112222";
        String code = requestCode(register, phone, "register");

        // The real code and two matching six-character passwords pass every check that the next
        // test's step table trips.
        fillPasswords(register, code, "abc123", "abc123");
        tap(register, R.id.login_layout);
        assertTrue(toastSays("注册成功!"));
        assertEquals(RealNameApproveActivity.class.getName(), next(register).getComponent().getClassName());
        User saved = ShareParam.getObjectFromShare(register, "user");
        // The account is found through the token the register screen saved, so registering also
        // signs the user in.
        assertEquals(phone, server.state().accountByToken(saved.getLogin_token()).mobile);
    }

    @Test
    public void registerChecksStopAtTheFirstFailureAndAWrongCodeIsRefused() {
        LoginActivity login = openLogin();
        tap(login, R.id.login_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        // Each row fills the whole form and expects the toast of the first check that fails, and
        // each row gets one check further than the row before it. For example, row 5 has a phone,
        // a code and the three-character password abc, so the length check fires before the empty
        // confirmation is looked at. Row 6 shows that an empty confirmation gives the same toast
        // as an empty password.
        String[][] steps = {
                // phone, code, password, again, expected toast
                {"", "", "", "", "请填写手机号码"},
                {"12345678901", "", "", "", "请填写正确的手机号！"},
                {"13922223333", "", "", "", "请填写验证码"},
                {"13922223333", "123456", "", "", "请填写密码"},
                {"13922223333", "123456", "abc", "", "请填写6位数的的密码"},
                {"13922223333", "123456", "abc123", "", "请填写密码"},
                {"13922223333", "123456", "abc123", "abc", "请填写6位数的的密码"},
                {"13922223333", "123456", "abc123", "abc124", "两次输入密码不一致,请重新填写!"},
        };
        for (String[] step : steps) {
            type(register, R.id.login_phone_edit, step[0]);
            fillPasswords(register, step[1], step[2], step[3]);
            tap(register, R.id.login_layout);
            // The latest toast is read at once, without waiting, so every one of these checks has
            // to toast during the click itself, before any server call.
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // The box starts ticked, so this click unticks it and the agreement is the only failure
        // left with all fields right. The click below ticks it again for the code check.
        register.findViewById(R.id.agree_clause_check).performClick();
        fillPasswords(register, "123456", "abc123", "abc123");
        tap(register, R.id.login_layout);
        assertEquals("请同意本平台师傅协议条款!", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.agree_clause_check).performClick();

        String code = requestCode(register, "13922223333", "register");
        // Builds a code that is sure to differ from the real one: 000000, or 111111 when the real
        // code happens to be 000000.
        fillPasswords(register, code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        tap(register, R.id.login_layout);
        assertTrue(toastSays("验证码错误"));
        // Because the code was refused, no account exists for the number.
        assertNull(server.state().findAccount("13922223333"));
    }

    @Test
    public void agreementShowsItsPage() {
        LoginActivity login = openLogin();
        tap(login, R.id.login_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        // Tapping the agreement text starts AgreementActivity, and its WebView must have loaded
        // the readme page.
        tap(register, R.id.agree_clause_txt);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next(register)).setup().get();
        WebView web = agreement.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/index/page/readme"));
    }

    @Test
    public void resetPasswordBySmsThenOnlyTheNewPasswordLogsIn() {
        // Puts an account straight into the server state so the test knows its old password;
        // mobile and account both hold the phone number.
        Account worker = new Account();
        worker.id = "90";
        worker.user_id = "10090";
        worker.mobile = worker.account = "13700001111";
        worker.password = "old-pass";
        server.state().accounts.add(worker);

        LoginActivity login = openLogin();
        tap(login, R.id.login_forget_pwd);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, next(login)).setup().get();
        String code = requestCode(forget, worker.mobile, "reset");
        // A code that differs from the real one, built as in the registration test, has to be
        // refused first.
        fillPasswords(forget, code.equals("000000") ? "111111" : "000000", "new-pass", "new-pass");
        tap(forget, R.id.login_layout);
        assertTrue(toastSays("验证码错误"));

        // The real code with the same new passwords then succeeds, and the reset screen finishes
        // itself.
        fillPasswords(forget, code, "new-pass", "new-pass");
        tap(forget, R.id.login_layout);
        assertTrue(toastSays("修改密码成功!"));
        assertTrue(forget.isFinishing());

        // Back on the first login screen, which stayed alive under the reset screen: the old
        // password now fails and the new one opens the home screen.
        login(login, worker.mobile, "old-pass");
        assertTrue(toastSays("登录名或者密码错误"));
        login(login, worker.mobile, "new-pass");
        assertEquals(HomePageActivity.class.getName(), next(login).getComponent().getClassName());
    }
}
