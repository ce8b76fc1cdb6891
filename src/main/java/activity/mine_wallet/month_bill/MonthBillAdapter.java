/*
 * Binds month-bill rows to item_wallet_deal views for the XRefreshView recycler adapter. Each row
 * shows a weekday and a date derived from create_time, a label for the deal type code, the changed
 * amount and the remark. The adapter keeps the list by reference: setData swaps it, and insert,
 * remove and clear act on that same list through the base class helpers. A tap on a row is passed
 * to the listener set with setOnItemClickListener.
 */
package activity.mine_wallet.month_bill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.mine_wallet.BillDataByMonthDataListData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;

public class MonthBillAdapter extends BaseRecyclerAdapter<MonthBillAdapter.SimpleAdapterViewHolder> {
    private final String TAG = this.getClass().getName();
    /**
     * Backing list, held as given and never copied. The activity appends later pages to it through
     * insert.
     */
    private List<BillDataByMonthDataListData> list;
    private Context context;
    /**
     * Each holder captures this when it is created, so it must be set before rows are built. A
     * holder created earlier keeps the old value.
     */
    private OnItemClickListener mClickListener;

    public MonthBillAdapter(List<BillDataByMonthDataListData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_deal, parent, false);
        return new SimpleAdapterViewHolder(v, viewType, true, mClickListener);
    }

    @Override
    public int getAdapterItemCount() {
        // The list must be non-null, because the count is read directly from it.
        return list.size();
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final BillDataByMonthDataListData data = list.get(position);
        if (data != null) {
            if (data.getCreate_time() != null) {
                // Both date views come from create_time through DateUtils. A null time leaves them
                // untouched.
                holder.deal_week.setText(DateUtils.changeweekOne(data.getCreate_time()));
            }
            if (data.getCreate_time() != null) {
                holder.deal_month_day.setText(DateUtils.timeslashData(data.getCreate_time()));
            }
            if (data.getDeal_type() != null) {
                // Deal type codes map to labels, and code 6 or any unknown code clears the label.
                if (data.getDeal_type().equals("1")) {
                    holder.deal_type.setText("充值");
                } else if (data.getDeal_type().equals("2")) {
                    holder.deal_type.setText("提现");
                } else if (data.getDeal_type().equals("3")) {
                    holder.deal_type.setText("收入");
                } else if (data.getDeal_type().equals("4")) {
                    holder.deal_type.setText("退款");
                } else if (data.getDeal_type().equals("5")) {
                    holder.deal_type.setText("红包");
                } else if (data.getDeal_type().equals("7")) {
                    holder.deal_type.setText("佣金");
                } else if (data.getDeal_type().equals("8")) {
                    holder.deal_type.setText("保证金");
                } else {
                    holder.deal_type.setText("");
                }
            }
            // The amount and the remark are shown as received, with no formatting.
            if (data.getChange_money() != null) {
                holder.red_money.setText(data.getChange_money());
            }
            if (data.getRemark() != null) {
                holder.red_money_text.setText(data.getRemark());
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
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Swaps in the given list and redraws every row. Later inserts go into this new list.
     */
    public void setData(List<BillDataByMonthDataListData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Delegates to the base helper. The activity passes getAdapterItemCount() as the position so
     * that rows are appended at the end.
     */
    public void insert(BillDataByMonthDataListData data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public BillDataByMonthDataListData getItem(int position) {
        // A position at or beyond the size returns null. A negative position reaches List.get,
        // which throws IndexOutOfBoundsException.
        if (position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        public TextView deal_week;//星期
        public TextView deal_month_day;//日期
        public TextView deal_type;//类型
        public TextView red_money;//价格
        public TextView red_money_text;//备注


        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem, OnItemClickListener listener) {
            super(view);
            init(view, viewType, isItem);
            mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean isItem) {
            deal_week = (TextView) view.findViewById(R.id.deal_week);
            deal_month_day = (TextView) view.findViewById(R.id.deal_month_day);
            deal_type = (TextView) view.findViewById(R.id.deal_type);
            red_money = (TextView) view.findViewById(R.id.red_money);
            red_money_text = (TextView) view.findViewById(R.id.red_money_text);
        }

        @Override
        public void onClick(View v) {
            // Reports this holder's position to the listener captured when the holder was created.
            mListener.onItemClick(v, getPosition());
        }


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
