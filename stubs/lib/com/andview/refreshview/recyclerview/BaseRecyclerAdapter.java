// Stand-in for BaseRecyclerAdapter of the XRefreshView pull-to-refresh library (not served by any
// registry). Delegates RecyclerView.Adapter to the app's item methods and shows the custom
// load-more footer as the last row while the list has items.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private View customLoadMoreView;
    private RecyclerView attached;

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    private boolean hasFooter() {
        return customLoadMoreView != null && getAdapterItemCount() > 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        attached = recyclerView;
    }

    /** Each layout pass starts by asking the count, before a grid reads any span size. */
    @Override
    public int getItemCount() {
        if (attached != null) {
            spanFooter(attached);
        }
        return getAdapterItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getAdapterItemCount()) {
            return TYPE_FOOTER;
        }
        return getAdapterItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            customLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(customLoadMoreView) {
            };
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        onBindViewHolder((VH) holder, position, true);
    }

    /** In a grid the footer takes a whole row. */
    private void spanFooter(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        if (grid.getSpanSizeLookup() instanceof FooterSpans) {
            return;
        }
        grid.setSpanSizeLookup(new FooterSpans(this, grid));
    }

    private static class FooterSpans extends GridLayoutManager.SpanSizeLookup {
        private final BaseRecyclerAdapter<?> adapter;
        private final GridLayoutManager grid;

        FooterSpans(BaseRecyclerAdapter<?> adapter, GridLayoutManager grid) {
            this.adapter = adapter;
            this.grid = grid;
        }

        @Override
        public int getSpanSize(int position) {
            return adapter.getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : 1;
        }
    }

    public <T> void insert(List<T> list, T item, int position) {
        list.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(List<?> list, int position) {
        if (list.size() > 0) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clear(List<?> list) {
        list.clear();
        notifyDataSetChanged();
    }
}
