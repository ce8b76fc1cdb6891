/*
 * Tests the deposit-refund screen against one backend server for the class and its account for
 * Backend.PHONE, which all three tests reuse. given writes the deposit, the pay password and the
 * bound Alipay account straight into the server state. open then signs in, opens DepositActivity,
 * taps its refund button and builds BackDepositActivity from the started intent, waiting until
 * four reasons and the phone have loaded. A refund first passes amount and reason checks and then
 * the pay-password panel; with no pay password, the screen first asks to bind Alipay, verify the
 * phone by SMS and set a password. Each test calls given first, because earlier tests change the
 * deposit.
 */
package activity.authentication.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Account;
import backend.BackendServer;
import backend.DepositApi;
import backend.WalletApi;
import support.Backend;
import support.WalletScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 退还保证金: the checks, the refund with the pay password, and the set-password chain when there is none. */
@RunWith(RobolectricTestRunner.class)
public class BackDepositTest {
    private static BackendServer server;
    /**
     * Taken from the server state once. given and the assertions read and change this object
     * directly, so every change shows up on the server.
     */
    private static Account worker;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
        worker = server.state().findAccount(Backend.PHONE);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The deposit paid, the pay password and the bound Alipay account ("" for none). */
    private static void given(String assure, String payPassword, String alipay) {
        worker.assure = assure;
        // The wallet record for the account; its Alipay fields are set on it for the server to
        // report.
        WalletApi.Purse purse = server.area(WalletApi.class).purse(worker);
        worker.pay_password = payPassword;
        purse.alipay_account = alipay;
        // An empty account leaves the name empty as well, so the screen sees no bound Alipay
        // account.
        purse.alipay_name = alipay.isEmpty() ? "" : "张建国";
    }

    /** The refund screen as the deposit screen opens it, once its data is in. */
    private static BackDepositActivity open() {
        // Signs in again on every open, so the screens load under a current token.
        Backend.signIn(server);
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        TextView paid = deposit.findViewById(R.id.deposit_price_value);
        // Waits until the deposit screen shows the amount given set before tapping refund, so the
        // refund screen opens on loaded data.
        assertTrue(Backend.waitFor(() -> paid.getText().toString().startsWith("您已缴纳保证金" + worker.assure)));
        deposit.findViewById(R.id.cancel_deposit).performClick();
        Intent intent = shadowOf(deposit).getNextStartedActivity();
        BackDepositActivity screen = Robolectric.buildActivity(BackDepositActivity.class, intent).setup().get();
        ListView reasons = screen.findViewById(R.id.back_deposit_listview);
        TextView phone = screen.findViewById(R.id.verify_mobile_number);
        // Four reasons in the list and the phone number in its field show that both loads have
        // finished.
        assertTrue(Backend.waitFor(() -> reasons.getAdapter().getCount() == 4 && phone.getText().toString().equals(Backend.PHONE)));
        return screen;
    }

    private static String paidText(BackDepositActivity screen) {
        return ((TextView) screen.findViewById(R.id.already_pay_deposit_value)).getText().toString();
    }

    /**
     * Opens the reasons list first and then clicks the row at the given position; position 1 gives
     * 资金周转需要, the reason the first test finds on its refund.
     */
    private static void tickReason(BackDepositActivity screen, int position) {
        ListView reasons = screen.findViewById(R.id.back_deposit_listview);
        screen.findViewById(R.id.back_reason_rel).performClick();
        // performItemClick needs a row view, so the adapter's own view for that position is used.
        reasons.performItemClick(reasons.getAdapter().getView(position, null, reasons), position, position);
    }

    private static void password(BackDepositActivity screen, String digits) {
        // Waits for the password panel before typing, because it opens only once the screen's
        // checks have passed.
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.input_alipay_pwd_rel).getVisibility() == View.VISIBLE));
        WalletScreens.type(screen.findViewById(R.id.input_pwd_edit), digits);
        screen.findViewById(R.id.input_pwd_confirm).performClick();
    }

    private static boolean toast(String text) {
        // Waits for the toast, for toasts that come after a server reply.
        return Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refundWithThePayPasswordLowersTheDeposit() {
        // 500.00 paid, pay password 135790 and an Alipay account bound, so the refund goes
        // straight to the password panel.
        given("500.00", "135790", "zhang@example.com");
        BackDepositActivity screen = open();
        assertEquals("您已缴纳保证金: 500.00元", paidText(screen));
        ((EditText) screen.findViewById(R.id.deposit_price5)).setText("100");
        // With an own amount of 100, the shown deposit must drop from 500.00 to 400.00 after the
        // refund.
        tickReason(screen, 1);
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        password(screen, "135790");
        assertTrue(toast("保证金将在1-7个工作日到账"));
        assertTrue(Backend.waitFor(() -> paidText(screen).equals("您已缴纳保证金: 400.00元")));
        // The newest refund record must carry the chosen reason and the bound Alipay account.
        List<DepositApi.Refund> refunds = server.area(DepositApi.class).refunds;
        DepositApi.Refund refund = refunds.get(refunds.size() - 1);
        assertEquals("资金周转需要", refund.reason);
        assertEquals("zhang@example.com", refund.alipay_account);
    }

    @Test
    public void theRefundsChecks() {
        given("500.00", "135790", "zhang@example.com");
        BackDepositActivity screen = open();
        // The checks come in order: amount, then reason, then the amount against the deposit. Each
        // toast is read at once, so these checks must toast during the click.
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        assertEquals("请选择退款金额", ShadowToast.getTextOfLatestToast());
        // An own amount typed and cleared again, or a chip and then the empty own field, chooses none.
        EditText own = screen.findViewById(R.id.deposit_price5);
        own.setText("100");
        own.setText("");
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        assertEquals("请选择退款金额", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.deposit_price2).performClick();
        own.performClick();
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        assertEquals("请选择退款金额", ShadowToast.getTextOfLatestToast());
        // The chip tapped on its own chooses an amount, so the reason check is the next to fire.
        screen.findViewById(R.id.deposit_price2).performClick();
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.reason_edit)).setText("换了工作");
        // With a reason typed, the chip's amount is now compared with the 500.00 paid and found
        // larger.
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        assertEquals("退还金额不得大于已缴纳金额！", ShadowToast.getTextOfLatestToast());

        // A typed reason and an amount within the deposit go on; a wrong password is refused.
        ((EditText) screen.findViewById(R.id.deposit_price5)).setText("50");
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        // 111111 is not the password that given set, so the server refuses it and the deposit
        // stays 500.00.
        password(screen, "111111");
        assertTrue(toast("支付密码错误"));
        assertEquals("500.00", worker.assure);
    }

    @Test
    public void withoutPayPasswordBindCheckPhoneSetOneAndRefund() {
        // With no pay password and no Alipay account, the chain starts with binding Alipay.
        given("300.00", "", "");
        BackDepositActivity screen = open();
        ((EditText) screen.findViewById(R.id.deposit_price5)).setText("300");
        // The whole 300 of the deposit, which must leave 0 after the refund.
        tickReason(screen, 0);
        screen.findViewById(R.id.apply_for_back_deposit).performClick();
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.bind_alipy_account).getVisibility() == View.VISIBLE));
        // The phone panel stays hidden while the bind panel shows, and the reverse holds after
        // binding.
        assertEquals(View.GONE, screen.findViewById(R.id.verify_mobile).getVisibility());
        ((EditText) screen.findViewById(R.id.bind_alipay_name_edit)).setText("张建国");
        ((EditText) screen.findViewById(R.id.bind_alipay_account_edit)).setText("zhang@example.com");
        screen.findViewById(R.id.bind_alipay_btn).performClick();
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.verify_mobile).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.findViewById(R.id.bind_alipy_account).getVisibility());

        // The code request is recorded under the type wallet_reset, and the test types that code
        // back in.
        screen.findViewById(R.id.request_verify_code).performClick();
        assertTrue(Backend.waitFor(() -> server.state().lastCode(Backend.PHONE, "wallet_reset") != null));
        ((EditText) screen.findViewById(R.id.verify_mobile_edit)).setText(server.state().lastCode(Backend.PHONE, "wallet_reset"));
        screen.findViewById(R.id.verify_next_step).performClick();
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.set_alipay_pwd_rel).getVisibility() == View.VISIBLE));
        // Both set-password fields get 864200, which the password panel then accepts for the
        // refund.
        WalletScreens.type(screen.findViewById(R.id.set_pwd_edit), "864200");
        WalletScreens.type(screen.findViewById(R.id.set_pwd_again_edit), "864200");
        screen.findViewById(R.id.set_pwd_confirm).performClick();

        password(screen, "864200");
        assertTrue(toast("保证金将在1-7个工作日到账"));
        // Refunding 300 of 300 shows as 0元, not as 0.00元.
        assertTrue(Backend.waitFor(() -> paidText(screen).equals("您已缴纳保证金: 0元")));
    }
}
