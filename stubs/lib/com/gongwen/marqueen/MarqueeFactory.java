// Stand-in for MarqueeFactory of the marquee-view library (not served by any registry). Turns
// each data item into a view for a SimpleMarqueeView and reports clicks on those views.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected final Context mContext;
    private final List<T> views = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;
    /** The marquee showing this factory's views, told when the data changes. */
    SimpleMarqueeView<E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        views.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T view = generateMarqueeItemView(datas.get(i));
                final ViewHolder<T, E> holder = new ViewHolder<>(view, datas.get(i), i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(holder);
                        }
                    }
                });
                views.add(view);
            }
        }
        if (marqueeView != null) {
            marqueeView.showViews();
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public final V mView;
        public final E data;
        public final int position;

        public ViewHolder(V mView, E data, int position) {
            this.mView = mView;
            this.data = data;
            this.position = position;
        }
    }
}
