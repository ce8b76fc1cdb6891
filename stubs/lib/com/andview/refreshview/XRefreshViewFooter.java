// Stand-in for the load-more footer of the XRefreshView pull-to-refresh library (not served by
// any registry). A row shown under the list that tells whether more items can be loaded.
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshViewFooter extends LinearLayout {

    private final TextView text;

    public XRefreshViewFooter(Context context) {
        this(context, null);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.GRAY);
        text.setPadding(0, pad, 0, pad);
        text.setText("上拉加载更多");
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the given state text, or collapses the footer to no height when it is null.
     */
    void setState(String label) {
        if (label == null) {
            text.setVisibility(GONE);
        } else {
            text.setText(label);
            text.setVisibility(VISIBLE);
        }
    }
}
