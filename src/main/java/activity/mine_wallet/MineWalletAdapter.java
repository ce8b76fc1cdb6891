/*
 * Renders wallet transaction records as rows of a pull-to-refresh RecyclerView, one
 * item_wallet_deal layout per WalletDealDataData entry. The adapter holds the caller's list by
 * reference: setData swaps it and redraws everything, and insert, remove, clear and getItem all
 * act on whichever list was last assigned. Each holder looks up its five TextViews once, and
 * onBindViewHolder fills them from the entry, mapping the deal type code to a label. A row tap
 * goes to the listener the holder was built with.
 */
package activity.mine_wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bean.mine_wallet.WalletDealDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;

public class MineWalletAdapter extends BaseRecyclerAdapter<MineWalletAdapter.SimpleAdapterViewHolder> {
    private final String TAG=getClass().getName();
    private Context context;

    private OnItemClickListener mClickListener;

    private List<WalletDealDataData> list;


    /**
     * The list must not be null, since getAdapterItemCount calls size on it directly.
     */
    public MineWalletAdapter(List<WalletDealDataData> list,Context context) {
        this.list = list;
        this.context=context;
    }

    /**
     * Replaces the reference rather than copying entries, then asks for a full redraw so every
     * visible row is rebound from the new list.
     */
    public void  setData(List<WalletDealDataData> list){
        this.list=list;

        notifyDataSetChanged();
    }

    public int getAdapterItemViewType(int position) {
        if (list!=null&&list.size()>0)
            return list.size();

        return 0;
    }


    /**
     * Every row uses the same layout whatever viewType is. The holder captures mClickListener now,
     * so a listener set after rows exist only reaches holders created later.
     */
    public SimpleAdapterViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType, boolean isItem) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_wallet_deal, parent, false);

        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    /**
     * Each view is written only when its source value is non-null, so a null value leaves the text
     * a recycled holder showed for an earlier row. Both date views come from the same create_time
     * string.
     */
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        WalletDealDataData temp_item = list.get(position);



        if (temp_item!=null){
            if (temp_item.getCreate_time()!=null){
                holder.deal_week.setText(DateUtils.changeweekOne(temp_item.getCreate_time()));
            }

            if (temp_item.getCreate_time()!=null){
                holder.deal_month_day.setText(DateUtils.timeslashData(temp_item.getCreate_time()));
            }

            // Types 6 and any unlisted code clear the label, so a recycled row does not keep the
            // text it held before.
            if (temp_item.getDeal_type()!=null){
                // Codes are compared as exact strings, so a type of "01" or " 1" matches no branch
                // and clears the label.
                if (temp_item.getDeal_type().equals("1")){
                    holder.deal_type.setText("充值");
                }
                else if (temp_item.getDeal_type().equals("2")){
                    holder.deal_type.setText("提现");
                }
                else if (temp_item.getDeal_type().equals("3")){
                    holder.deal_type.setText("收入");
                }
                else if (temp_item.getDeal_type().equals("4")){
                    holder.deal_type.setText("退款");
                }

                else if (temp_item.getDeal_type().equals("5")){
                    holder.deal_type.setText("红包");
                }

                else if (temp_item.getDeal_type().equals("7")){
                    holder.deal_type.setText("佣金");
                }

                else if (temp_item.getDeal_type().equals("8")){
                    holder.deal_type.setText("保证金");
                }
                else {
                    holder.deal_type.setText("");
                }

            }

            if (temp_item.getChange_money()!=null){

                holder.red_money.setText(temp_item.getChange_money());
            }

            if (temp_item.getRemark()!=null){
                holder.red_money_text.setText(temp_item.getRemark());
            }
        }

    }

    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Holds one row's TextViews and forwards clicks on the whole row view, with the row position,
     * to the listener passed at construction.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView deal_week,deal_month_day,deal_type,red_money,red_money_text;//这里设置当前条目的View
        private OnItemClickListener mListener;


        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem, OnItemClickListener listener) {
            super(view);
            init(view, viewType, isItem);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean isItem) {
            deal_week=(TextView)view.findViewById(R.id.deal_week); //初始化上面,获取控件
            deal_month_day=(TextView)view.findViewById(R.id.deal_month_day);
            deal_type=(TextView)view.findViewById(R.id.deal_type);
            red_money=(TextView)view.findViewById(R.id.red_money);
            red_money_text=(TextView)view.findViewById(R.id.red_money_text);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so one must be set before rows are
            // created.
            mListener.onItemClick(v, getPosition());
        }


    }


    /**
     * insert, remove and clear pass the list setData last assigned to the base class methods of
     * the same names.
     */
    public void insert(WalletDealDataData item, int position) {
        insert(list,item, position);
    }

    public void remove(int position) {
        remove(list,position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null at or past the end instead of throwing: with three entries, position 3 gives
     * null, while a negative position still reaches list.get.
     */
    public WalletDealDataData getItem(int position)
    {
        if (position<list.size()) {
            return list.get(position);
        }
        else {
            return null;
        }
    }

    public int getAdapterItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int pos);
    }


}
