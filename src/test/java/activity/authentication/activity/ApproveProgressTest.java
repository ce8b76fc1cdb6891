/*
 * Tests ApproveProgressActivity's three status rows against certification state held on one
 * backend server for the class. The first test signs in a new account and submits the service-area
 * part through OkHttpUtil directly. It then changes review results with CertificationApi.review,
 * pausing and resuming the screen after each change so that it reloads, while shows waits for the
 * expected text. The second test signs in the certified worker and checks that each row opens its
 * screen.
 */
package activity.authentication.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Account;
import backend.BackendServer;
import backend.CertificationApi;
import net.OkHttpUtil;
import support.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The progress screen shows each part's review state as submits and the staff's review change it. */
@RunWith(RobolectricTestRunner.class)
public class ApproveProgressTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static boolean shows(Activity screen, int id, String text) {
        // Polls through waitFor until the view's text equals the expected text exactly, and
        // returns false if it never does.
        return Backend.waitFor(() -> ((TextView) screen.findViewById(id)).getText().toString().equals(text));
    }

    @Test
    public void eachStateShowsAfterSubmitAndReview() {
        Account account = CertificationTest.signInAs(server, CertificationTest.NEW_PHONE);
        // The controller is kept because each later check pauses and resumes the screen to make it
        // reload the states.
        ActivityController<ApproveProgressActivity> controller = Robolectric.buildActivity(ApproveProgressActivity.class, new Intent()).setup();
        ApproveProgressActivity screen = controller.get();
        assertTrue(shows(screen, R.id.grxx_status, "未完成"));
        assertTrue(shows(screen, R.id.fwxx_status, "未完成"));
        assertTrue(shows(screen, R.id.cxbzj_status, "未缴纳"));

        Backend.Replies replies = new Backend.Replies();
        // Submits the service area directly, not through its screen. Replies collects the handler
        // messages the call sends back.
        OkHttpUtil.getInstance().businessAreaCheck("https://www.service.example/api/artisan/settled/service_area/version/1.0",
                replies, CertificationTest.token(), "440300", null, new String[]{"440305"});
        assertEquals(650, replies.next().what);
        // Pausing and resuming the screen makes it fetch the states again after the submit.
        controller.pause().resume();
        assertTrue(shows(screen, R.id.fwxx_status, "审核中"));

        CertificationApi certification = server.area(CertificationApi.class);
        // A refusal shows in that row as 审核失败原因: followed by the reason.
        certification.review(account, CertificationApi.SERVICE_AREA, false, "送达区域有误");
        controller.pause().resume();
        assertTrue(shows(screen, R.id.fwxx_status, "审核失败原因:送达区域有误"));

        // After both REAL_INFO and BASE_INFO pass, the grxx row reads 已完成.
        certification.review(account, CertificationApi.REAL_INFO, true, "");
        certification.review(account, CertificationApi.BASE_INFO, true, "");
        controller.pause().resume();
        assertTrue(shows(screen, R.id.grxx_status, "已完成"));

        // A later refusal of REAL_INFO puts its reason into fail_reason_text.
        certification.review(account, CertificationApi.REAL_INFO, false, "身份证照片模糊");
        controller.pause().resume();
        assertTrue(shows(screen, R.id.fail_reason_text, "审核失败原因:身份证照片模糊"));
    }

    @Test
    public void aCertifiedWorkerSeesAllDoneAndTheRowsOpenTheirScreens() {
        CertificationTest.signInAs(server, Backend.PHONE);
        ApproveProgressActivity screen = Robolectric.buildActivity(ApproveProgressActivity.class, new Intent()).setup().get();
        assertTrue(shows(screen, R.id.cxbzj_status, "已缴纳"));
        assertTrue(shows(screen, R.id.grxx_status, "已完成"));
        assertTrue(shows(screen, R.id.fwxx_status, "已完成"));

        // The two arrays are parallel: the i-th row must start the i-th screen.
        int[] rows = {R.id.grxx_rel, R.id.fwxx_rel, R.id.cxbzj_rel};
        Class<?>[] opened = {RealNameApproveActivity.class, EnterShareMasterActivity.class, DepositActivity.class};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
