/*
 * Binds order notification messages to rows inflated from item_order_notify, showing each
 * message's creation time and a "title:content" line. The list field feeds both binding and
 * counting; setData replaces it and redraws all rows, while insert, remove and clear hand it to
 * the base adapter's helpers. Row clicks reach the OnItemClickListener that each holder copies
 * when it is built, so the listener must be set before holders are created.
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

import util.LoggerOrder;

public class OrderNotifyAdapter extends
        BaseRecyclerAdapter<OrderNotifyAdapter.SimpleAdapterViewHolder> {

    private final String TAG = getClass().getName();

    /**
     * Backing list used by every bind and count call, held by reference rather than copied.
     */
    private List<OrderMessageDataData> list;
    private Context context;
    private OnItemClickListener mClickListener;

    public OrderNotifyAdapter( List<OrderMessageDataData> list,
                               Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {

        // Takes the message at this position; a null message leaves the row as it was.
        OrderMessageDataData orderMessageDataData = list.get(position);

        if(orderMessageDataData!=null){
            if(orderMessageDataData.getCreate_time()!=null){
                holder.order_notify_time.setText(orderMessageDataData.getCreate_time());

                // The time is shown as the raw string. An empty string hides the view with GONE,
                // and any other value sets it visible again, which a recycled holder needs after
                // an earlier empty time.
                if(orderMessageDataData.getCreate_time().equals("")){
                    holder.order_notify_time.setVisibility(View.GONE);
                }else{
                    holder.order_notify_time.setVisibility(View.VISIBLE);
                }

            }

            LoggerOrder.d(TAG,"title="+orderMessageDataData.getTitle()+"   content="+orderMessageDataData.getContent());

            // Written only when both title and content are present, e.g. title A and content B
            // give "A:B".
            if(orderMessageDataData.getTitle()!=null&&orderMessageDataData.getContent()!=null){
                holder.order_notify_desc.setText(orderMessageDataData.getTitle()+":"+orderMessageDataData.getContent());
            }
        }
    }

    /**
     * Returns the list size as the view type, so every position in one list shares the same value.
     */
    @Override
    public int getAdapterItemViewType(int position) {

        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The count comes straight from the list, so the list given to the constructor or setData
        // must not be null.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<OrderMessageDataData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_notify, parent, false);
        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    public void insert(OrderMessageDataData item, int position) {
        insert(list, item, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or past the end of the list.
     */
    public OrderMessageDataData getItem(int position) {
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }

    /**
     * Only holders created after this call get the listener, since each holder copies it in its
     * constructor.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }


    /**
     * Holds the time and description views, looked up once in init, and the listener copied at
     * creation.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView  order_notify_time, order_notify_desc;

        private OnItemClickListener mListener;


        public SimpleAdapterViewHolder(View itemView, int viewType, boolean isItem,
                                       OnItemClickListener listener) {
            super(itemView);
            init(itemView, viewType, isItem);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        private void init(View itemView, int viewType, boolean isItem) {

            order_notify_time = (TextView) itemView.findViewById(R.id.order_notify_time);
            order_notify_desc = (TextView) itemView.findViewById(R.id.order_notify_desc);

        }

        @Override
        public void onClick(View v) {
            // Sends the clicked view and this holder's position to the listener copied at
            // construction.
            mListener.onItemClick(v, getPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }



}
