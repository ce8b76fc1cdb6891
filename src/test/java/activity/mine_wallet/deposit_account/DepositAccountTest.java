/*
 * Robolectric tests of the withdrawal-account screen, run against one backend started for the
 * whole class. startServer looks up the Backend.PHONE account's purse. Each test then writes the
 * purse's fields, opens the screen through open, taps views, and reads back views, toasts and the
 * purse. The purse is one static object shared by every test, so each test sets alipay_account
 * itself instead of relying on test order. The pending-withdrawal test empties pending again at
 * its end.
 */
package activity.mine_wallet.deposit_account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Account;
import backend.BackendServer;
import backend.WalletApi;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 提现账号: the bound Alipay account, binding, unbinding, and the popup while a withdrawal is paid out. */
@RunWith(RobolectricTestRunner.class)
public class DepositAccountTest {
    private static BackendServer server;
    /**
     * The server-side purse of the Backend.PHONE account. Tests write it to seed what the screen
     * loads and read it to see what a tap changed.
     */
    private static WalletApi.Purse purse;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
        Account worker = server.state().findAccount(Backend.PHONE);
        // The assertions below expect the screen under test to show and change this same purse.
        purse = server.area(WalletApi.class).purse(worker);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Signs in, then builds the screen through its full lifecycle with setup(). It then waits
     * until is_bind reads label. The tests pass 解除绑定 when an account is bound and 绑定支付宝 when it is
     * empty, so the label shows that the purse reply has been applied.
     */
    private static DepositAccountActivity open(String label) {
        Backend.signIn(server);
        DepositAccountActivity screen = Robolectric.buildActivity(DepositAccountActivity.class).setup().get();
        TextView bind = screen.findViewById(R.id.is_bind);
        assertTrue(Backend.waitFor(() -> bind.getText().toString().equals(label)));
        return screen;
    }

    private static String text(DepositAccountActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBoundAccountAndUnbindsAfterConfirming() {
        purse.alipay_account = "zhang@example.com";
        purse.alipay_name = "张建国";
        DepositAccountActivity screen = open("解除绑定");
        assertEquals("zhang@example.com", text(screen, R.id.ali_account));
        // While an account is bound, tapping is_bind first shows the unbind confirmation view. The
        // confirm tap comes only after that.
        screen.findViewById(R.id.is_bind).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.is_unbind_view).getVisibility());
        screen.findViewById(R.id.is_unbind_confirm).performClick();
        // The unbind finishes asynchronously, so the toast is awaited before the label and the
        // purse are checked.
        assertTrue(Backend.waitFor(() -> "解绑成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("绑定支付宝", text(screen, R.id.is_bind));
        // The server leaves the account as an empty string, not null.
        assertEquals("", purse.alipay_account);
    }

    @Test
    public void bindsAnAccount() {
        purse.alipay_account = "";
        DepositAccountActivity screen = open("绑定支付宝");
        // With an empty account, the same is_bind view opens the bind form instead.
        screen.findViewById(R.id.is_bind).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bind_alipy_account).getVisibility());
        ((EditText) screen.findViewById(R.id.bind_alipay_name_edit)).setText("张建国");
        ((EditText) screen.findViewById(R.id.bind_alipay_account_edit)).setText("13800138000");
        screen.findViewById(R.id.bind_alipay_btn).performClick();
        assertTrue(Backend.waitFor(() -> "绑定支付宝账号成功!".equals(ShadowToast.getTextOfLatestToast())));
        // The label is awaited on its own because it is expected to change after the toast
        // appears.
        assertTrue(Backend.waitFor(() -> text(screen, R.id.is_bind).equals("解除绑定")));
        assertEquals("13800138000", text(screen, R.id.ali_account));
        // The bind form is hidden again once binding succeeds.
        assertEquals(View.GONE, screen.findViewById(R.id.bind_alipy_account).getVisibility());
    }

    @Test
    public void aWithdrawalBeingPaidOutBlocksChangesWithAPopup() {
        purse.alipay_account = "zhang@example.com";
        purse.alipay_name = "张建国";
        // A pending amount on the purse makes the unbind confirm show the tixian_view popup rather
        // than unbind.
        purse.pending.add(new BigDecimal("100.00"));
        DepositAccountActivity screen = open("解除绑定");
        screen.findViewById(R.id.is_bind).performClick();
        screen.findViewById(R.id.is_unbind_confirm).performClick();
        View popup = screen.findViewById(R.id.tixian_view);
        assertTrue(Backend.waitFor(() -> popup.getVisibility() == View.VISIBLE));
        screen.findViewById(R.id.ok).performClick();
        // Dismissing the popup with ok hides it, and the account stays bound on the server.
        assertEquals(View.GONE, popup.getVisibility());
        assertEquals("zhang@example.com", purse.alipay_account);
        // Emptied here so that later tests in the class do not meet this pending withdrawal.
        purse.pending.clear();
    }
}
