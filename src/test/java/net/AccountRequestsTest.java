/*
 * Robolectric tests that call OkHttpUtil's account requests directly and read the replies as
 * Handler messages kept by Backend.Replies. Each request must answer with a message whose what
 * code is fixed for that request, 601 after a code request, 602 after registering, 603 after login
 * and 607 after my_page, and whose obj is a User. reply checks the code and returns that User, so
 * the tests then assert on its status, token or user info. The server's state, such as the issued
 * code and the signed-in session, is read directly to supply the inputs.
 */
package net;

import android.os.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import bean.User;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Sign-up, login and my_page through OkHttpUtil, as the screens call them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {
    /**
     * Started once for the class; the account registered in one test stays on it.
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
     * Waits for the next unread reply and fails if its what code differs; the cast throws unless
     * obj is a User.
     */
    private User reply(Backend.Replies replies, int what) {
        Message msg = replies.next();
        assertEquals(what, msg.what);
        return (User) msg.obj;
    }

    @Test
    public void registeringWithTheSentCodeGivesATokenOnce() {
        Backend.Replies replies = new Backend.Replies();
        String phone = "13911112222";
        // The reply carries a login token, which registration then needs.
        OkHttpUtil.getInstance().requestVerificationCodeWithoutToken("https://www.shop.example/api/artisan/mobile/version/1.0?test=1", replies, phone, "register");
        User sent = reply(replies, 601);
        assertEquals("succeed", sent.getStatus());
        // The code the server issued for this phone and purpose, read straight from its state.
        String code = server.state().lastCode(phone, "register");

        OkHttpUtil.getInstance().registerUser("https://www.shop.example/api/artisan/register/version/2.0", replies, sent.getLogin_token(), phone, code, "abc123");
        User registered = reply(replies, 602);
        assertEquals("succeed", registered.getStatus());
        assertNotNull(registered.getLogin_token());

        // Registering the same phone again with the same code gives fail and an error message.
        OkHttpUtil.getInstance().registerUser("https://www.shop.example/api/artisan/register/version/2.0", replies, sent.getLogin_token(), phone, code, "abc123");
        User again = reply(replies, 602);
        assertEquals("fail", again.getStatus());
        assertNotNull(again.getError_message());
    }

    @Test
    public void loginChecksThePassword() {
        Backend.Replies replies = new Backend.Replies();
        OkHttpUtil.getInstance().loginUser("https://www.orders.example/api/artisan/login/version/1.0", replies, Backend.PHONE, Backend.PASSWORD, "1");
        User user = reply(replies, 603);
        assertEquals("succeed", user.getStatus());
        assertNotNull(user.getLogin_token());

        // A wrong password still replies with 603, but with status fail.
        OkHttpUtil.getInstance().loginUser("https://www.orders.example/api/artisan/login/version/1.0", replies, Backend.PHONE, "wrong", "1");
        assertEquals("fail", reply(replies, 603).getStatus());
    }

    @Test
    public void myPageAnswersTheTokensAccountOnly() {
        Backend.Replies replies = new Backend.Replies();
        // signIn opens a session on the server and returns its token.
        String token = Backend.signIn(server).getLogin_token();
        OkHttpUtil.getInstance().requestUserInformation("https://www.repairapp.example/api/artisan/my_page/version/1.0", replies, token);
        User user = reply(replies, 607);
        assertEquals(Backend.PHONE, user.getUserInfo().getUserInfoData().getUserInfoDataUser().getMobile());

        // A bad token gets status fail, which this request hands on as a user without data.
        OkHttpUtil.getInstance().requestUserInformation("https://www.repairapp.example/api/artisan/my_page/version/1.0", replies, "bad-token");
        assertNull(reply(replies, 607).getUserInfo());
    }
}
