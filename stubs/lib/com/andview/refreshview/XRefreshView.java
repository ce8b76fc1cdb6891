// Stand-in for XRefreshView of the XRefreshView pull-to-refresh library (not served by any
// registry). A vertical LinearLayout around a list (usually a RecyclerView): pulling the list down
// from its top calls onRefresh, scrolling it to its last item calls onLoadMore.
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class XRefreshView extends LinearLayout {

    private final LinearLayout header;
    private final TextView headerText;
    private final int touchSlop;
    /** Pull distance (after damping) that starts a refresh when released. */
    private final int refreshDistance;
    /** Header height while refreshing. */
    private final int refreshingHeight;

    private XRefreshViewListener listener;
    private RecyclerView recyclerView;
    private int pinnedTime;
    private boolean pullLoadEnable;
    private boolean hideFooterWhenComplete;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pulling;
    private float downX;
    private float downY;

    private final Runnable collapseHeader = new Runnable() {
        @Override
        public void run() {
            setHeaderHeight(0);
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // dy == 0 is a jump (scrollToPosition, relayout); it counts only when the list is
            // longer than the screen, so a short first page does not load the next one by itself.
            if ((dy > 0 || (dy == 0 && rv.canScrollVertically(-1))) && atLastItem(rv)) {
                startLoadMore();
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * density);
        refreshingHeight = (int) (50 * density);

        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        headerText = new TextView(context);
        headerText.setTextColor(Color.GRAY);
        headerText.setGravity(Gravity.CENTER);
        int pad = (int) (15 * density);
        headerText.setPadding(0, pad, 0, pad);
        header.addView(headerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
        hookList();
    }

    /** How long the "refresh done" header stays after stopRefresh, in ms. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    /** Horizontal moves are always left to the children here; only vertical pulls are taken. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    public void setHideFooterWhenComplete(boolean hide) {
        hideFooterWhenComplete = hide;
        updateFooter();
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            loadingMore = false;
        }
        updateFooter();
    }

    public void stopRefresh() {
        refreshing = false;
        removeCallbacks(collapseHeader);
        if (header.getLayoutParams().height > 0) {
            headerText.setText("刷新完成");
            postDelayed(collapseHeader, pinnedTime);
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        updateFooter();
    }

    /** The flag (whether the load succeeded) does not change anything here. */
    public void stopLoadMore(boolean hideFooter) {
        stopLoadMore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hookList();
    }

    private void hookList() {
        if (recyclerView != null) {
            return;
        }
        recyclerView = findRecyclerView(this);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == header) {
                continue;
            }
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean atLastItem(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null) {
            return false;
        }
        int last = adapter instanceof BaseRecyclerAdapter
                ? ((BaseRecyclerAdapter) adapter).getAdapterItemCount() - 1
                : adapter.getItemCount() - 1;
        if (last < 0) {
            return false;
        }
        if (rv.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() >= last;
        }
        return !rv.canScrollVertically(1);
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing || listener == null) {
            return;
        }
        loadingMore = true;
        updateFooter();
        listener.onLoadMore(false);
    }

    private void startRefresh() {
        refreshing = true;
        loadComplete = false;
        loadingMore = false;
        updateFooter();
        setHeaderHeight(refreshingHeight);
        headerText.setText("正在刷新...");
        if (listener != null) {
            listener.onRefresh(true);
        }
    }

    private void updateFooter() {
        hookList();
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }
        View footer = ((BaseRecyclerAdapter) recyclerView.getAdapter()).getCustomLoadMoreView();
        if (!(footer instanceof XRefreshViewFooter)) {
            return;
        }
        String label;
        if (!pullLoadEnable) {
            label = null;
        } else if (loadComplete) {
            label = hideFooterWhenComplete ? null : "没有更多数据了";
        } else if (loadingMore) {
            label = "正在加载...";
        } else {
            label = "上拉加载更多";
        }
        ((XRefreshViewFooter) footer).setState(label);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private boolean contentCanScrollUp() {
        if (recyclerView != null) {
            return recyclerView.canScrollVertically(-1);
        }
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content != null && content.canScrollVertically(-1);
    }

    private boolean isPullStart(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        return !refreshing && dy > touchSlop && dy > Math.abs(dx) && !contentCanScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isPullStart(ev)) {
                    pulling = true;
                    removeCallbacks(collapseHeader);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    if (!isPullStart(ev)) {
                        break;
                    }
                    pulling = true;
                    removeCallbacks(collapseHeader);
                }
                setHeaderHeight((int) Math.max(0, distance));
                headerText.setText(distance >= refreshDistance ? "松开刷新" : "下拉刷新");
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    if (distance >= refreshDistance) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pulling && !refreshing) {
                    setHeaderHeight(0);
                }
                pulling = false;
                break;
        }
        return true;
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
