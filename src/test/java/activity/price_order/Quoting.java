/*
 * Shared steps for the quoting tests. tasks signs in and opens the task list, row finds an order's
 * row, and open taps that row and builds the detail screen from the intent it started. quote, back
 * and pick then act on the screens. Rows are found only through their visible texts from Rows.of.
 * row, open and pick fail with an AssertionError when the expected row, screen or choice is
 * absent.
 */
package activity.price_order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.BackendServer;
import support.Backend;
import support.Rows;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A person's steps on the quoting screens, shared by their tests. */
final class Quoting {

    private Quoting() {
    }

    /** The screen as home's waiting-orders tile (wrv_water) or quote tile opens it. */
    static PriceOrderTaskActivity tasks(BackendServer server, boolean waiting) {
        Backend.signIn(server);
        Intent intent = new Intent();
        // With waiting true, the extra from_click_view=wrv_water is added. With false, the intent
        // carries no extras.
        if (waiting) {
            intent.putExtra("from_click_view", "wrv_water");
        }
        return Robolectric.buildActivity(PriceOrderTaskActivity.class, intent).setup().get();
    }

    /**
     * Waits until some row contains ordersSn, then returns the index of the first row that
     * contains it. If the wait ends with no match, the loop finds none and the AssertionError
     * lists the rows seen.
     */
    static int row(RecyclerView list, String ordersSn) {
        Backend.waitFor(() -> Rows.of(list).toString().contains(ordersSn));
        List<String> rows = Rows.of(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(ordersSn)) {
                return i;
            }
        }
        throw new AssertionError(ordersSn + " not in " + rows);
    }

    /** Taps the order's row and opens the detail screen the row asks for. */
    static <T extends Activity> T open(Activity tasks, int list, String ordersSn, Class<T> detail) {
        RecyclerView rows = tasks.findViewById(list);
        Rows.click(rows, row(rows, ordersSn));
        // The row starts its detail for a result, so the intent is taken from the
        // started-for-result queue. Its target class is checked before the detail is built from
        // that same intent, keeping any extras the row passed.
        ShadowActivity.IntentForResult started = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals(detail.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(detail, started.intent).setup().get();
        // order_number containing ordersSn shows that the detail reply has been applied before the
        // caller acts.
        Backend.waitFor(() -> text(screen, R.id.order_number).contains(ordersSn));
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The price text is set before the taps so that they read it. submit_price is tapped first,
     * then submit_price_agin.
     */
    static void quote(Activity screen, String price) {
        ((EditText) screen.findViewById(R.id.submit_price_edit)).setText(price);
        screen.findViewById(R.id.submit_price).performClick();
        screen.findViewById(R.id.submit_price_agin).performClick();
    }

    /** The detail screen closes with its result, and the list screen receives it. */
    static void back(Activity tasks, Activity detail) {
        // The back tap comes first, so the result code and intent the detail sets on closing are
        // there to read from its shadow.
        detail.findViewById(R.id.community_back).performClick();
        // receiveResult matches the intent against what the list started for a result. The
        // detail's own intent is therefore copied with its class set to the detail class.
        shadowOf(tasks).receiveResult(new Intent(detail.getIntent()).setClass(tasks, detail.getClass()),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    /**
     * Opens the choice list by tapping header, then clicks the first adapter item equal to item.
     * It passes a freshly built row view and the position as both position and id.
     */
    static void pick(Activity screen, int header, int list, String item) {
        screen.findViewById(header).performClick();
        ListView choices = screen.findViewById(list);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (choices.getAdapter().getItem(i).equals(item)) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }
}
