// Stand-in for BottomTabBar (bottom tab-bar library, not served by any registry). A vertical
// LinearLayout: a content area showing the fragment of the chosen tab, an optional divider line,
// and a row of tabs (icon above text). The first tab is shown as soon as it is added.
package com.hjm.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomTabBar extends LinearLayout {

    private final FrameLayout content;
    private final View divider;
    private final LinearLayout tabRow;
    private final List<Tab> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabChangeListener onTabChangeListener;
    private int current = -1;

    // Sizes in px, font size in sp.
    private float imgWidth;
    private float imgHeight;
    private float fontSize = 12;
    private float paddingTop;
    private float paddingMiddle;
    private float paddingBottom;
    private int selectColor = Color.RED;
    private int unSelectColor = Color.GRAY;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        imgWidth = imgHeight = 24 * density;
        paddingTop = paddingMiddle = paddingBottom = 4 * density;

        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomTabBar init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public BottomTabBar setImgSize(float imgWidth, float imgHeight) {
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        return this;
    }

    public BottomTabBar setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /** Space above the icon, between icon and text, and below the text. */
    public BottomTabBar setTabPadding(float top, float middle, float bottom) {
        paddingTop = top;
        paddingMiddle = middle;
        paddingBottom = bottom;
        return this;
    }

    public BottomTabBar setChangeColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public BottomTabBar addTabItem(String name, int selectedIcon, int normalIcon,
                                   Class<? extends Fragment> fragmentClass) {
        final Tab tab = new Tab(name, selectedIcon, normalIcon, fragmentClass);
        final int position = tabs.size();
        tabs.add(tab);

        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);
        tab.icon = new ImageView(context);
        item.addView(tab.icon, new LayoutParams((int) imgWidth, (int) imgHeight));
        tab.text = new TextView(context);
        tab.text.setText(name);
        tab.text.setGravity(Gravity.CENTER);
        tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) paddingMiddle;
        item.addView(tab.text, textParams);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
                if (onTabChangeListener != null) {
                    onTabChangeListener.onTabChange(position, tab.name);
                }
            }
        });
        tabRow.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (current < 0) {
            select(position);
        } else {
            paint(tab, false);
        }
        return this;
    }

    public BottomTabBar isShowDivider(boolean showDivider) {
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
        return this;
    }

    private void select(int position) {
        current = position;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            paint(tab, i == position);
            if (i == position) {
                if (tab.fragment == null) {
                    tab.fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
                    transaction.add(content.getId(), tab.fragment, tab.name);
                } else {
                    transaction.show(tab.fragment);
                }
            } else if (tab.fragment != null) {
                transaction.hide(tab.fragment);
            }
        }
        transaction.commit();
    }

    private void paint(Tab tab, boolean selected) {
        tab.icon.setImageResource(selected ? tab.selectedIcon : tab.normalIcon);
        tab.text.setTextColor(selected ? selectColor : unSelectColor);
    }

    private static class Tab {
        final String name;
        final int selectedIcon;
        final int normalIcon;
        final Class<? extends Fragment> fragmentClass;
        ImageView icon;
        TextView text;
        Fragment fragment;

        Tab(String name, int selectedIcon, int normalIcon, Class<? extends Fragment> fragmentClass) {
            this.name = name;
            this.selectedIcon = selectedIcon;
            this.normalIcon = normalIcon;
            this.fragmentClass = fragmentClass;
        }
    }

    public interface OnTabChangeListener {
        void onTabChange(int position, String name);
    }
}
