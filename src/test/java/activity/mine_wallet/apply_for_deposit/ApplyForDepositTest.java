/*
 * Drives the withdrawal screen against the server. given() sets the worker's pay password and
 * bound Alipay account directly on server state; open() builds the screen with the balance as the
 * wallet passes it and waits for both startup replies; amount() and password() then enter the two
 * steps of a withdrawal. The tests cover a successful withdrawal and how the wallet shows it, a
 * wrong password, the local input checks, and, with no password set, the chain of binding an
 * account, confirming the phone by SMS code and setting a password. Tests that withdraw call
 * payOut for the worker at their end.
 */
package activity.mine_wallet.apply_for_deposit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.List;

import activity.mine_wallet.MineWalletActivity;
import backend.Account;
import backend.BackendServer;
import backend.Wallet;
import backend.WalletApi;
import support.Backend;
import support.WalletScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 申请提现: the amount checks, the pay password, and the bind / SMS / set-password chain when there is none. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForDepositTest {
    private static BackendServer server;
    /**
     * Looked up once per class; given() changes this same object before each test.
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

    /** The worker's pay password ("" for none) and bound Alipay account ("" for none). */
    private static void given(String payPassword, String alipay) {
        WalletApi.Purse purse = server.area(WalletApi.class).purse(worker);
        worker.pay_password = payPassword;
        purse.alipay_account = alipay;
        // An empty account clears the holder name too, so no half-bound account is left.
        purse.alipay_name = alipay.isEmpty() ? "" : "张建国";
    }

    private static String balance() {
        // toPlainString avoids exponent notation, so the text compares with what the screens show.
        return server.area(Wallet.class).balance(worker).toPlainString();
    }

    /** The withdrawal screen as the wallet opens it, once its data is in. */
    private static ApplyForDepositActivity open() {
        Backend.signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForDepositActivity.class)
                .putExtra("residue_money_str", balance());
        ApplyForDepositActivity screen = Robolectric.buildActivity(ApplyForDepositActivity.class, intent).setup().get();
        TextView phone = screen.findViewById(R.id.verify_mobile_number);
        // Both replies in: the phone shown and whether a pay password is set.
        Backend.waitFor(() -> phone.getText().toString().equals(Backend.PHONE)
                && ReflectionHelpers.getField(screen, "isSetPwd") != null);
        return screen;
    }

    private static boolean shown(ApplyForDepositActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean toast(String text) {
        // Polls because the toast can come after an asynchronous server reply.
        return Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void amount(ApplyForDepositActivity screen, String money) {
        ((EditText) screen.findViewById(R.id.deposit_edit)).setText(money);
        screen.findViewById(R.id.next).performClick();
    }

    private static void password(ApplyForDepositActivity screen, String digits) {
        // The password panel opens only after the amount is accepted, so typing waits for it.
        Backend.waitFor(() -> shown(screen, R.id.input_alipay_pwd_rel));
        WalletScreens.type(screen.findViewById(R.id.input_pwd_edit), digits);
        screen.findViewById(R.id.input_pwd_confirm).performClick();
    }

    @Test
    public void withdrawalWithThePayPasswordLowersTheBalance() {
        given("135790", "zhang@example.com");
        String before = balance();
        ApplyForDepositActivity screen = open();
        amount(screen, "100");
        password(screen, "135790");
        assertTrue(toast("提现将在1-7个工作日到账"));
        // Expected balance is before minus 100, e.g. 288.00 becomes 188.00; the scale of the
        // larger operand is kept.
        String after = new BigDecimal(before).subtract(new BigDecimal("100")).toPlainString();
        TextView residue = screen.findViewById(R.id.residue_money);
        assertTrue(Backend.waitFor(() -> residue.getText().toString().equals("可用余额 " + after + " 元")));
        // A successful withdrawal closes the password panel.
        assertTrue(!shown(screen, R.id.input_alipay_pwd_rel));
        screen.findViewById(R.id.all_deposit).performClick();
        // The whole-balance button fills in the new balance, so the screen has updated its own
        // figure.
        assertEquals(after, ((EditText) screen.findViewById(R.id.deposit_edit)).getText().toString());

        // The wallet shows the new balance, the frozen money and the withdrawal on top of its flow.
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        TextView money = wallet.findViewById(R.id.have_money_text);
        RecyclerView flow = wallet.findViewById(R.id.recyclerView);
        assertTrue(Backend.waitFor(() -> money.getText().toString().equals(after) && flow.getChildCount() > 0));
        // The withdrawn 100 is held as frozen money.
        assertEquals("冻结金额：100.00", ((TextView) wallet.findViewById(R.id.freeze_money)).getText().toString());
        List<String> newest = WalletScreens.rows(flow).get(0);
        // The flow shows the withdrawal as a negative amount on its newest row.
        assertTrue(newest.toString(), newest.contains("提现") && newest.contains("-100.00"));
        server.area(WalletApi.class).payOut(worker);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndKeepsTheBalance() {
        given("135790", "zhang@example.com");
        String before = balance();
        ApplyForDepositActivity screen = open();
        amount(screen, "50");
        password(screen, "111111");
        assertTrue(toast("支付密码错误"));
        // A refused password leaves the server balance unchanged.
        assertEquals(before, balance());
    }

    @Test
    public void amountAndPasswordChecksStopOnTheScreen() {
        given("135790", "zhang@example.com");
        ApplyForDepositActivity screen = open();
        amount(screen, "");
        assertEquals("请填写提现金额", ShadowToast.getTextOfLatestToast());
        // A lone "." counts as no amount.
        amount(screen, ".");
        assertEquals("请填写提现金额", ShadowToast.getTextOfLatestToast());
        // Too large an amount is refused before the password panel opens.
        amount(screen, "99999");
        assertEquals("提现金额必须小于可用余额！", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(screen, R.id.input_alipay_pwd_rel));

        screen.findViewById(R.id.all_deposit).performClick();
        assertEquals(balance(), ((EditText) screen.findViewById(R.id.deposit_edit)).getText().toString());
        // The whole balance passes the amount check, since password() below finds its panel open.
        screen.findViewById(R.id.next).performClick();
        // Four digits are refused on the screen before anything is sent.
        password(screen, "1357");
        assertEquals("密码不得小于6位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPayPasswordBindCheckPhoneAndSetOne() {
        given("", "");
        ApplyForDepositActivity screen = open();
        // With no password and no bound account, the amount step leads to the bind panel instead.
        amount(screen, "20");
        assertTrue(Backend.waitFor(() -> shown(screen, R.id.bind_alipy_account)));
        ((EditText) screen.findViewById(R.id.bind_alipay_name_edit)).setText("张建国");
        ((EditText) screen.findViewById(R.id.bind_alipay_account_edit)).setText("zhang@example.com");
        screen.findViewById(R.id.bind_alipay_btn).performClick();
        // Binding hides the bind panel and moves on to phone verification.
        assertTrue(Backend.waitFor(() -> shown(screen, R.id.verify_mobile) && !shown(screen, R.id.bind_alipy_account)));

        screen.findViewById(R.id.request_verify_code).performClick();
        // The server records the code it sent to the phone under the "wallet_reset" purpose; that
        // code is typed back.
        assertTrue(Backend.waitFor(() -> server.state().lastCode(Backend.PHONE, "wallet_reset") != null));
        ((EditText) screen.findViewById(R.id.verify_mobile_edit)).setText(server.state().lastCode(Backend.PHONE, "wallet_reset"));
        screen.findViewById(R.id.verify_next_step).performClick();
        assertTrue(Backend.waitFor(() -> shown(screen, R.id.set_alipay_pwd_rel)));

        EditText first = screen.findViewById(R.id.set_pwd_edit);
        EditText again = screen.findViewById(R.id.set_pwd_again_edit);
        // Five digits are refused by the length check before the match check.
        WalletScreens.type(first, "24681");
        WalletScreens.type(again, "24681");
        screen.findViewById(R.id.set_pwd_confirm).performClick();
        assertEquals("密码不得小于6位", ShadowToast.getTextOfLatestToast());
        // Both fields are cleared so that the next typing does not append to the old digits.
        first.setText("");
        again.setText("");
        WalletScreens.type(first, "246810");
        WalletScreens.type(again, "246811");
        screen.findViewById(R.id.set_pwd_confirm).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        again.setText("");
        WalletScreens.type(again, "246810");
        screen.findViewById(R.id.set_pwd_confirm).performClick();

        // Once the password is set, the flow goes back to the normal password step for this
        // withdrawal.
        password(screen, "246810");
        assertTrue(toast("提现将在1-7个工作日到账"));
        server.area(WalletApi.class).payOut(worker);
    }
}
