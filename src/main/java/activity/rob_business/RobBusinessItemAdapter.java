/*
 * Binds a list of RobBusinessDataMyInviteData rows into a RecyclerView through the andview
 * BaseRecyclerAdapter, showing a one-based row number, name, registration label and income for
 * each row. The caller owns the list: the constructor and setData keep the given reference, and
 * insert, remove and clear hand that same list to the base adapter's helpers. Each holder looks up
 * its four TextViews once and forwards taps on its whole row to the OnItemClickListener it was
 * built with.
 */
package activity.rob_business;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.rob_business.RobBusinessDataMyInviteData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.LoggerOrder;

public class RobBusinessItemAdapter extends BaseRecyclerAdapter<RobBusinessItemAdapter.SimpleAdapterViewHolder> {
    private final String TAG = this.getClass().getName();
    private List<RobBusinessDataMyInviteData> list;
    private OnItemClickListener mClickListener;
    private android.content.Context context;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };


    public RobBusinessItemAdapter(List<RobBusinessDataMyInviteData> list, android.content.Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Wraps a view supplied by the base adapter in a holder with view type 0, sharing the
        // current click listener.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates without attaching to the parent, because RecyclerView attaches holder views
        // itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_robbusiness_d, parent, false);
        return new SimpleAdapterViewHolder(item, viewType, true, mClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        LoggerOrder.d(TAG, "RobBusinessItemAdapter position=" + position);
        RobBusinessDataMyInviteData data = list.get(position);
        if (data != null) {
            // Row numbers are one-based, so position 0 shows "1" and position 4 shows "5".
            holder.business_number.setText((position + 1) + "");
            // Null fields show as empty text, so a recycled holder does not carry over text
            // from another row.
            if(data.getName()!=null){
                holder.business_name.setText(data.getName());
            }else{
                holder.business_name.setText("");
            }
            // Only an is_register of exactly "0" shows the first label. A null or any other value
            // shows the second label.
            if(data.getIs_register()!=null&&data.getIs_register().equals("0")){
                holder.business_register_status.setText("未注册");
            }else{
                holder.business_register_status.setText("已注册");
            }

            if(data.getIncome()!=null){
                holder.business_price.setText(data.getIncome());
            }else{
                holder.business_price.setText("");
            }

        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    public void setData(List<RobBusinessDataMyInviteData> data) {
        // Keeps the reference rather than a copy, so later insert, remove and clear calls edit the
        // caller's list.
        this.list = data;
        notifyDataSetChanged();
    }

    public void insert(RobBusinessDataMyInviteData data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public RobBusinessDataMyInviteData getItem(int position) {
        // Positions at or past the end return null instead of throwing, so for a 3-item list
        // getItem(3) is null.
        if (position < list.size())
            return list.get(position);
        return null;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView business_number;//序号
        public TextView business_name;//名称
        public TextView business_register_status;//注册状态
        public TextView business_price;//费用


        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem, OnItemClickListener listener) {
            super(view);
            init(view, viewType, isItem);
            mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean isItem) {
            business_number = (TextView) view.findViewById(R.id.business_number);
            business_name = (TextView) view.findViewById(R.id.business_name);
            business_register_status = (TextView) view.findViewById(R.id.business_register_status);
            business_price = (TextView) view.findViewById(R.id.business_price);

        }


        @Override
        public void onClick(View v) {
            // Reports the tapped view with the holder's current position in the adapter.
            mListener.onItemClick(v, getPosition());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Each holder copies the listener when it is created, so a listener set here reaches only
        // holders created afterwards.
        mClickListener = listener;
    }


}
