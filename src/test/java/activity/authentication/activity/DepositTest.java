/*
 * Exercises the deposit screens as the certification progress screen reaches them, against a
 * backend started once for the class. Both tests use the same server state, and the payment test
 * raises the worker's deposit, so each test sets the deposit before it starts. The payment test
 * cannot finish a real payment. Instead it fires the server's paid notification for the order it
 * created, then checks that the overview shows the raised amount.
 */
package activity.authentication.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import activity.HomePageActivity;
import backend.Account;
import backend.BackendServer;
import backend.DepositApi;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 诚信保证金: the overview, paying with Alipay (which never completes here) and the ways on. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private static BackendServer server;
    /**
     * The account's fields are server state, and tests write its deposit field directly.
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

    /** The deposit screen as the certification progress screen opens it, once its data is in. */
    private static DepositActivity open(String amount) {
        Backend.signIn(server);
        ApproveProgressActivity progress = Robolectric.buildActivity(ApproveProgressActivity.class).setup().get();
        // Tapping the deposit row starts the deposit screen; its intent is reused so the screen
        // gets the same extras.
        progress.findViewById(R.id.cxbzj_rel).performClick();
        Intent intent = shadowOf(progress).getNextStartedActivity();
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
        TextView paid = deposit.findViewById(R.id.deposit_price_value);
        // The paid sentence comes from a server reply, so it is awaited; if it never matches, the
        // current text becomes the failure message.
        assertTrue(paid.getText().toString(), Backend.waitFor(() -> paid.getText().toString().equals("您已缴纳保证金" + amount + "元")));
        return deposit;
    }

    @Test
    public void overviewShowsTheAmountAndRulesAndLeadsOn() {
        worker.assure = "500.00";
        DepositActivity deposit = open("500.00");
        assertEquals("继续缴纳", ((TextView) deposit.findViewById(R.id.go_on_pay)).getText().toString());
        // The rules list holds four entries.
        assertEquals(4, ((ListView) deposit.findViewById(R.id.deposit_desc_listview)).getAdapter().getCount());

        deposit.findViewById(R.id.go_on_pay).performClick();
        assertEquals(DepositPaymentActivity.class.getName(), shadowOf(deposit).getNextStartedActivityForResult().intent.getComponent().getClassName());
        deposit.findViewById(R.id.cancel_deposit).performClick();
        Intent back = shadowOf(deposit).getNextStartedActivity();
        assertEquals(BackDepositActivity.class.getName(), back.getComponent().getClassName());
        // The back-deposit screen is told, as the string "false", whether a payment password is
        // set.
        assertEquals("false", back.getStringExtra("isset_password"));
        deposit.findViewById(R.id.contact_mobile).performClick();
        Intent dial = shadowOf(deposit).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-5550100"), dial.getData());
        deposit.findViewById(R.id.no_pay).performClick();
        assertEquals(HomePageActivity.class.getName(), shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
        // Declining goes to the home page and closes the overview.
        assertTrue(deposit.isFinishing());
    }

    @Test
    public void payingWithAlipayFailsHereAndTheNotificationRaisesTheDeposit() {
        worker.assure = "500.00";
        DepositApi api = server.area(DepositApi.class);
        DepositActivity deposit = open("500.00");
        deposit.findViewById(R.id.go_on_pay).performClick();
        Intent intent = shadowOf(deposit).getNextStartedActivityForResult().intent;
        DepositPaymentActivity payment = Robolectric.buildActivity(DepositPaymentActivity.class, intent).setup().get();
        TextView chip = payment.findViewById(R.id.deposit_price2);
        // The chip's amount arrives from the server, so it is awaited before use.
        assertTrue(Backend.waitFor(() -> chip.getText().toString().equals("1000")));
        payment.findViewById(R.id.apply_for_back_deposit).performClick();
        // No amount chosen: nothing is asked of the server. A lone point in the own field, or a
        // chip and then that field, is no amount either.
        assertEquals(View.GONE, payment.findViewById(R.id.loading_view).getVisibility());
        ((EditText) payment.findViewById(R.id.deposit_price5)).setText(".");
        // Selecting the chip and then tapping the own-amount field moves the choice to that field,
        // which holds only a point.
        chip.performClick();
        payment.findViewById(R.id.deposit_price5).performClick();
        payment.findViewById(R.id.apply_for_back_deposit).performClick();
        assertEquals(View.GONE, payment.findViewById(R.id.loading_view).getVisibility());

        chip.performClick();
        payment.findViewById(R.id.apply_for_back_deposit).performClick();
        assertTrue(Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        // One order was created for the chip's 1000 and stored as "1000.00", still unpaid. The
        // worker's deposit stays at 500.00 until the notification arrives.
        assertEquals(1, api.payOrders.size());
        assertEquals("1000.00", api.payOrders.get(0).money);
        assertEquals("unpaid", api.payOrders.get(0).status);
        assertEquals("500.00", worker.assure);
        assertTrue(!payment.isFinishing());

        // Alipay's notification for that order arrives; back on the overview the amount is the new one.
        api.paid(api.payOrders.get(0).out_trade_no);
        // With the payment screen closed, the overview gets RESULT_CANCELED and still reloads, now
        // showing 500.00 + 1000 = 1500.00.
        payment.finish();
        shadowOf(deposit).receiveResult(intent, Activity.RESULT_CANCELED, null);
        TextView paid = deposit.findViewById(R.id.deposit_price_value);
        assertTrue(Backend.waitFor(() -> paid.getText().toString().equals("您已缴纳保证金1500.00元")));
    }
}
