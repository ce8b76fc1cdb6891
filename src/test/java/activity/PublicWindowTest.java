/*
 * Tests the popups PublicWindowActivity shows for the "type" extra. With "share", the share_way
 * list decides which of the three share buttons are visible. With "red_packet", opening the packet
 * and tapping it starts the wallet and finishes the popup. WXEntryActivity is held in a
 * PublicWindowActivity variable and checked the same way.
 */
package activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.example.gaoxin.goodorderreceiving.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import activity.mine_wallet.MineWalletActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The popups a reply's notify opens: the share ways it names, and a red packet that leads to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PublicWindowTest {

    /**
     * Visibilities of the personal, friend and qq share buttons, in that order, so whole arrays
     * can be compared.
     */
    private static int[] shown(PublicWindowActivity popup) {
        return new int[]{popup.findViewById(R.id.share_personal).getVisibility(),
                popup.findViewById(R.id.share_friend).getVisibility(), popup.findViewById(R.id.share_qq).getVisibility()};
    }

    @Test
    public void theSharePopupShowsTheWaysShareWayNames() {
        Intent share = new Intent().putExtra("type", "share").putExtra("title", "邀请您入驻好单平台")
                .putExtra("url", "invite_register/10001");
        PublicWindowActivity sessionAndQq = Robolectric.buildActivity(PublicWindowActivity.class,
                new Intent(share).putStringArrayListExtra("share_way", new ArrayList<>(Arrays.asList("3", "0")))).setup().get();
        assertEquals(View.VISIBLE, sessionAndQq.findViewById(R.id.share_view).getVisibility());
        assertTrue(Arrays.equals(new int[]{View.VISIBLE, View.GONE, View.VISIBLE}, shown(sessionAndQq)));
        // Neither WeChat nor QQ is installed here: the shares are handed to their SDKs, which say so.
        sessionAndQq.findViewById(R.id.share_personal).performClick();
        sessionAndQq.findViewById(R.id.share_qq).performClick();

        // WXEntryActivity fits a PublicWindowActivity variable, so it is a subclass and shows the
        // same popup.
        PublicWindowActivity all = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(share).putStringArrayListExtra("share_way", new ArrayList<>(Arrays.asList("0", "2", "3")))).setup().get();
        assertTrue(Arrays.equals(new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE}, shown(all)));
        all.findViewById(R.id.share_friend).performClick();
    }

    @Test
    public void aRedPacketPopupOpensTheWallet() {
        PublicWindowActivity popup = Robolectric.buildActivity(PublicWindowActivity.class,
                new Intent().putExtra("type", "red_packet").putExtra("money", "3.00").putExtra("red_packet", "5")).setup().get();
        // The money extra gets the 元现金红包 suffix; e.g. "3.00" becomes "3.00元现金红包".
        assertEquals("3.00元现金红包", ((TextView) popup.findViewById(R.id.red_packet_congratulation)).getText().toString());
        // The packet is opened first, then the congratulation area is tapped, which starts
        // MineWalletActivity and finishes the popup.
        popup.findViewById(R.id.red_packet_open).performClick();
        popup.findViewById(R.id.red_packet_congratulation_rel).performClick();
        assertEquals(MineWalletActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }
}
