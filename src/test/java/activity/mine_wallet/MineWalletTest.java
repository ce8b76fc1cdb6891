/*
 * Covers the wallet screen: the balance, the cash-flow list and the loading of its second page on
 * scroll. It also covers the 我的 tab entries leading to the wallet and to ManageAnalyzeActivity,
 * and the buttons leading to the month bill, withdrawal and account screens. Expected balances are
 * read from the server's Wallet area, not fixed, and each test signs in against one server started
 * for the class.
 */
package activity.mine_wallet;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.JsonObject;
import com.hjm.bottomtabbar.BottomTabBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import activity.HomePageActivity;
import activity.manageanalyze.ManageAnalyzeActivity;
import activity.mine_wallet.apply_for_deposit.ApplyForDepositActivity;
import activity.mine_wallet.deposit_account.DepositAccountActivity;
import activity.mine_wallet.month_bill.MonthBillActivity;
import backend.Account;
import backend.BackendServer;
import backend.Orders;
import backend.Wallet;
import support.Backend;
import support.WalletScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的钱包: the balance, the cash flow page by page, and the ways on to bills, withdrawal and account. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsBalanceAndFlowAndLoadsTheNextPage() {
        Backend.signIn(server);
        // The signed-in account, whose id the new order is given.
        Account worker = server.state().findAccount(Backend.PHONE);
        // An order of the worker's is confirmed done: its price comes into the wallet.
        JsonObject order = new JsonObject();
        order.addProperty("orders_sn", "E-WALLET-1");
        order.addProperty("artisan_id", worker.id);
        order.addProperty("artisan_price", "188.00");
        order.add("orders_status", Orders.statusObject("4"));
        server.area(Orders.class).all.add(order);
        // The order starts at status "4" and is moved to "5" with the customer's confirmation
        // note, which credits its artisan_price to the wallet.
        server.area(Orders.class).move(order, "5", "客户确认完工");
        // Read after the move, so the expected balance already includes the 188.00.
        String balance = server.area(Wallet.class).balance(worker).toPlainString();

        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        TextView shown = wallet.findViewById(R.id.have_money_text);
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        // The wait's result is not asserted; the assertion after it reports the shown text if the
        // wait timed out.
        Backend.waitFor(() -> shown.getText().toString().equals(balance) && list.getChildCount() > 0);
        assertEquals(balance, shown.getText().toString());
        // The first row is the newest entry, here the credit just made.
        List<String> newest = WalletScreens.rows(list).get(0);
        assertTrue(newest.toString(), newest.contains("收入") && newest.contains("188.00") && newest.contains("订单收入：E-WALLET-1"));

        MineWalletAdapter adapter = (MineWalletAdapter) list.getAdapter();
        // The first page holds 10 entries.
        assertEquals(10, adapter.getAdapterItemCount());
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last item and then past it lets the list reach its end and ask for the
        // next page.
        list.scrollBy(0, 10000);
        // Runs the main looper's posts due within two seconds, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitFor(() -> adapter.getAdapterItemCount() == 20);
        assertEquals(20, adapter.getAdapterItemCount());
    }

    @Test
    public void theMeTabOpensTheWalletAndTheAnalysis() {
        Backend.signIn(server);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        BottomTabBar bar = home.findViewById(R.id.bottom_tab_bar);
        ((ViewGroup) bar.getChildAt(2)).getChildAt(3).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.gold_package) != null);
        home.findViewById(R.id.gold_package).performClick();
        // Each click starts one activity, read off in turn, so the two intents do not mix.
        assertEquals(MineWalletActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.fenxiView).performClick();
        assertEquals(ManageAnalyzeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenMonthBillWithdrawalAndAccount() {
        Backend.signIn(server);
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        TextView shown = wallet.findViewById(R.id.have_money_text);
        // The wait relies on the loaded balance differing from "0.00".
        Backend.waitFor(() -> !shown.getText().toString().equals("0.00"));

        wallet.findViewById(R.id.check_month_bill).performClick();
        assertEquals(MonthBillActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.apply_for_deposit).performClick();
        Intent withdraw = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ApplyForDepositActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawal screen receives the balance exactly as shown, under the residue_money_str
        // key.
        assertEquals(shown.getText().toString(), withdraw.getStringExtra("residue_money_str"));
        wallet.findViewById(R.id.apply_for_account).performClick();
        assertEquals(DepositAccountActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
