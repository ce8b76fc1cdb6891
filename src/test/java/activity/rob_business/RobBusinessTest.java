/*
 * Tests of the invite-merchant page against a backend shared by the class. page signs in and
 * returns the page once its loader is hidden. invite opens the form, fills name, mobile and intro,
 * then submits. The tests cover the form's checks one field at a time, and the red packet and
 * my-invites row a successful invite earns. They also cover the fail image for a merchant already
 * invited, and the intents the rule and share rows start.
 */
package activity.rob_business;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;
import com.example.gaoxin.goodorderreceiving.wxapi.WXEntryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import support.Backend;
import support.Rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting merchants: the form and its checks, the red packet it earns, my invites, the rule and sharing. */
@RunWith(RobolectricTestRunner.class)
public class RobBusinessTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The invite page as home's 抢商户 logo opens it, once its page and share replies are in. */
    private static RobBusinessActivity page() {
        Backend.signIn(server);
        RobBusinessActivity page = Robolectric.buildActivity(RobBusinessActivity.class).setup().get();
        Backend.waitFor(() -> page.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        return page;
    }

    private static void invite(RobBusinessActivity page, String name, String mobile, String intro) {
        // Each call taps the open button again and overwrites all three fields, so a reused page
        // starts every case from exactly the given values.
        page.findViewById(R.id.rob_business_red_package).performClick();
        ((EditText) page.findViewById(R.id.rob_user_name)).setText(name);
        ((EditText) page.findViewById(R.id.rob_mobile_name)).setText(mobile);
        ((EditText) page.findViewById(R.id.rob_desc_name)).setText(intro);
        page.findViewById(R.id.rob_business_red).performClick();
    }

    @Test
    public void theFormNamesTheFirstMissingField() {
        RobBusinessActivity page = page();
        // Each row is name, mobile, intro and the expected toast, and each case breaks one rule.
        // 1361234 has 7 digits, fewer than 11, so the length message shows instead of the
        // empty-field one.
        String[][] cases = {
                {"", "13612345678", "建材门店", "请填写商户姓名!"},
                {"鑫盛建材", "", "建材门店", "请填写手机号码!"},
                {"鑫盛建材", "1361234", "建材门店", "手机长度不能小于11位!"},
                {"鑫盛建材", "13612345678", "", "请填写商户介绍!"}};
        for (String[] each : cases) {
            invite(page, each[0], each[1], each[2]);
            assertEquals(each[3], ShadowToast.getTextOfLatestToast());
        }
        // Every case was refused, so the form window is still open after the last one.
        assertEquals(View.VISIBLE, page.findViewById(R.id.open_rob_window).getVisibility());
    }

    @Test
    public void anInvitedMerchantEarnsARedPacketAndJoinsMyInvites() {
        RobBusinessActivity page = page();
        invite(page, "鑫盛建材", "13612345678", "瓷砖地板零售");
        // Success replaces the form with red_package_view, which shows the earned 5.00元.
        Backend.waitFor(() -> page.findViewById(R.id.red_package_view).getVisibility() == View.VISIBLE);
        assertEquals("5.00元", ((TextView) page.findViewById(R.id.red_package_gold)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.open_rob_window).getVisibility());

        page.findViewById(R.id.rob_business_mine_rel).performClick();
        // My invites is built from the exact intent the mine row started, so any extras it carries
        // reach the list.
        Intent mine = shadowOf(page).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(RobBusinessListActivity.class, mine).setup().get()
                .findViewById(R.id.recycler_view_test_rv);
        // The list must hold three rows. The new invite is first, as one text that starts with 1,
        // names the merchant, shows 未注册 and ends with its 5.00 packet.
        Backend.waitFor(() -> Rows.of(list).size() == 3);
        assertEquals("1 鑫盛建材 未注册 5.00", Rows.of(list).get(0));
    }

    @Test
    public void aMerchantInvitedBeforeShowsTheFailImage() {
        RobBusinessActivity page = page();
        invite(page, "陈记家具", "13712345678", "实木家具");
        ImageView response = page.findViewById(R.id.rob_response_img);
        Backend.waitFor(() -> page.findViewById(R.id.rob_response_rel).getVisibility() == View.VISIBLE);
        // getCreatedFromResId gives the drawable resource the image was made from, so the check is
        // on the resource rather than on pixels.
        assertEquals(R.drawable.rob_submit_fail, shadowOf(response.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theRuleAndTheInviteShareOpenWithTheirContent() {
        RobBusinessActivity page = page();
        page.findViewById(R.id.rob_business_rule).performClick();
        Intent rule = shadowOf(page).getNextStartedActivity();
        assertEquals(RobBusinessRuleActivity.class.getName(), rule.getComponent().getClassName());
        // chirlUrl must point under the test server's /img/ path. Building the rule screen with
        // this intent checks that it starts with that extra.
        assertTrue(rule.getStringExtra("chirlUrl").startsWith(server.url() + "/img/"));
        Robolectric.buildActivity(RobBusinessRuleActivity.class, rule).setup();

        page.findViewById(R.id.rob_business_user_rel).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        // The share extras are compared exactly: url, title and the share_way string list in
        // order.
        assertEquals("invite_register/10001", share.getStringExtra("url"));
        assertEquals("邀请您入驻好单平台", share.getStringExtra("title"));
        assertEquals(Arrays.asList("0", "2", "3"), share.getStringArrayListExtra("share_way"));
    }
}
