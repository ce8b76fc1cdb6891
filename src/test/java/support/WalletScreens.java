package support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the wallet and deposit tests do on screen: type key by key, read the texts shown. */
public final class WalletScreens {

    private WalletScreens() {
    }

    /** Types the text one key at a time, as the six-digit password boxes need it. */
    public static void type(EditText edit, String text) {
        // Each key is a separate change to the field. A single setText would deliver the whole
        // text as one change.
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    /** The texts of the shown TextViews in the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts of each row the list shows now. */
    public static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = texts(list.getChildAt(i));
            // Children with no visible text are left out, so a row's index here need not equal its
            // adapter position.
            if (!row.isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden and gone views and their children give no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
