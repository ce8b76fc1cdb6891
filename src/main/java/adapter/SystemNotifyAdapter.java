/*
 * Shows system notification messages as RecyclerView rows, each with a formatted time and a
 * "title:content" line taken from one OrderMessageDataData. onCreateViewHolder inflates
 * item_system_notify, the holder looks up its two text views once, and onBindViewHolder writes
 * into them. Row taps go to the listener set through setOnItemClickListener, which must be in
 * place before holders are created.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.msg.OrderMessageDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;

public class SystemNotifyAdapter extends BaseRecyclerAdapter<SystemNotifyAdapter.SimpleAdapterViewHolder> {
    private final String TAG = getClass().getName();
    private Context context;
    private List<OrderMessageDataData> list;

    public SystemNotifyAdapter(List<OrderMessageDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        // Each field is written only when present, so a null message, time, title or content
        // leaves the recycled row's earlier text. For example, title A and content B show "A:B".
        OrderMessageDataData orderMessageDataData = list.get(position);
        if(orderMessageDataData!=null){
            if(orderMessageDataData.getCreate_time()!=null){
                holder.system_notify_time.setText(
                        DateUtils.timeslashData(orderMessageDataData.getCreate_time()));
            }
            if(orderMessageDataData.getTitle()!=null && orderMessageDataData.getContent()!=null){
                holder.system_notify_desc.setText(
                        orderMessageDataData.getTitle()+":"+orderMessageDataData.getContent());
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {

        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Keeps the given list itself and rebinds every visible row.
     */
    public void setData(List<OrderMessageDataData> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    @Override//获取自定义加载holder
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_system_notify, parent, false);

        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    //在某个位置插入一个数据
    public void insert(OrderMessageDataData data, int position) {
        // Insert, remove and clear pass the currently stored list to the base class helpers.
        insert(list, data, position);
    }

    //删除一个数据
    public void remove(int position) {
        remove(list, position);
    }

    //清空数据
    public void clear() {
        clear(list);
    }

    //获取数据
    public OrderMessageDataData getItem(int position) {
        // A position at or past the end gives null.
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }


    /**
     * 设置单击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        public TextView system_notify_time;
        public TextView system_notify_desc;

        /**
         * The listener is captured here, so setOnItemClickListener must run before this holder is
         * built.
         */
        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem, OnItemClickListener listener) {
            super(view);
            init(view, viewType, isItem);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean isItem) {
            system_notify_time = (TextView) view.findViewById(R.id.system_notify_time);
            system_notify_desc = (TextView) view.findViewById(R.id.system_notify_desc);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped row's adapter position to the captured listener.
            mListener.onItemClick(v, getPosition());
        }
    }
}
