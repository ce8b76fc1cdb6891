/*
 * Opens the red packet screen for the signed-in worker and opens one valid packet. It checks that
 * the valid list shrinks, the server balance rises by that packet's amount, and the wallet
 * shortcut starts the wallet screen. It then switches to the used and expired list and checks its
 * three rows in order. Expiry text is cut from every row before comparing.
 */
package activity.red_package;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;

import activity.mine_wallet.MineWalletActivity;
import backend.Account;
import backend.BackendServer;
import backend.Wallet;
import support.Backend;
import support.Rows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My red packets: opening one credits the wallet and moves it to the used and expired list. */
@RunWith(RobolectricTestRunner.class)
public class MineRedPackageTest {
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
    public void openingARedPacketMovesItOutOfTheValidListAndRaisesTheWallet() {
        Backend.signIn(server);
        Account me = server.state().findAccount(Backend.PHONE);
        // Read from the server before any tap, so the credit can be checked as a difference.
        BigDecimal before = server.area(Wallet.class).balance(me);
        MineRedPackageActivity packets = Robolectric.buildActivity(MineRedPackageActivity.class).setup().get();
        RecyclerView valid = packets.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> Rows.of(valid).size() == 2);
        // The regex drops trailing whitespace plus a final token starting with 20, the value after
        // 有效期至. This leaves amount, name and label to compare.
        assertEquals("¥5.00 邀请商户奖励 有效期至", Rows.of(valid).get(0).replaceAll("\\s+20\\S+$", ""));

        // Row 1 is the second valid packet. It reappears as the 8.00 packet in the used list,
        // matching the 8.00 credit asserted below.
        Rows.click(valid, 1);
        Backend.waitFor(() -> Rows.of(valid).size() == 1);
        // Once the open reply is in, the list is down to one row and go_to_wallet_rel is shown.
        assertEquals(View.VISIBLE, packets.findViewById(R.id.go_to_wallet_rel).getVisibility());
        assertEquals(before.add(new BigDecimal("8.00")), server.area(Wallet.class).balance(me));
        packets.findViewById(R.id.go_to_price).performClick();
        assertEquals(MineWalletActivity.class.getName(), shadowOf(packets).getNextStartedActivity().getComponent().getClassName());

        // The popup is closed first. disabled_red then switches to the used list, which loads its
        // own rows into recyclerView_disabled.
        packets.findViewById(R.id.close_x).performClick();
        packets.findViewById(R.id.disabled_red).performClick();
        RecyclerView used = packets.findViewById(R.id.recyclerView_disabled);
        Backend.waitFor(() -> Rows.of(used).size() == 3);
        assertEquals("无效红包列表", ((android.widget.TextView) packets.findViewById(R.id.order_center_title)).getText().toString());
        // Rows are compared in the server's order, with the opened 8.00 packet last. toArray gives
        // Object[], and list equality still compares the strings element by element.
        assertEquals(Arrays.asList("¥6.00 节日红包 有效期至", "¥10.00 报价奖励 有效期至", "¥8.00 新人红包 有效期至"),
                Arrays.asList(Rows.of(used).stream().map(row -> row.replaceAll("\\s+20\\S+$", "")).toArray()));
    }
}
