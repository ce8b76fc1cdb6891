/*
 * Test helpers that read a RecyclerView the way a person sees it. of forces a tall layout, 1080 by
 * 20000 pixels with item animations off, so that as many rows as fit are bound at once. It then
 * builds one string per data row from the visible TextViews inside it. click reuses that layout to
 * find and tap the child bound to a position.
 */
package support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/** What a person reads in a list screen's rows, and a tap on one row. */
public final class Rows {

    private Rows() {
    }

    /** The visible texts of each data row (the load-more footer left out), joined by spaces. */
    public static List<String> of(RecyclerView list) {
        list.setItemAnimator(null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // This count leaves out the load-more footer, so each slot is a data row.
        int count = ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
        List<String> rows = new ArrayList<>();
        // Rows that were not laid out stay as empty strings, so the list has exactly count
        // entries.
        for (int i = 0; i < count; i++) {
            rows.add("");
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // Skips children with no adapter position (-1) or one at or past count, such as the
            // footer.
            if (position >= 0 && position < count) {
                StringBuilder text = new StringBuilder();
                texts(row, text);
                // For example, texts "Order 1" and "Paid" give "Order 1 Paid", with the trailing
                // space trimmed.
                rows.set(position, text.toString().trim());
            }
        }
        return rows;
    }

    /** Taps the row at this position. */
    public static void click(RecyclerView list, int position) {
        // Called only for its layout, so the row to tap is a laid-out child; a position that was
        // not bound ends in the AssertionError.
        of(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == position) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + position);
    }

    private static void texts(View view, StringBuilder text) {
        // A hidden or gone view drops its whole subtree, even children that are themselves
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView, such as EditText or Button, add their text too.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
