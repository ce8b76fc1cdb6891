/*
 * Binds red-packet records to rows of a RecyclerView through the refresh library's
 * BaseRecyclerAdapter, showing the amount, the remark, the formatted expiry and an opened or
 * unopened icon. It reads from a list reference supplied by the caller. setData swaps that
 * reference, while insert, remove and clear change the list in place through the base-class
 * helpers. Each view holder copies the click listener when it is created and reports taps with its
 * position, so the listener has to be set before rows are built.
 */
package activity.red_package;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.red_package.RedPackageDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;

public class MineRedPackageAdapter extends BaseRecyclerAdapter<MineRedPackageAdapter.SimpleAdapterViewHolder> {
    private final String TAG=getClass().getName();
    private Context context;
    private List<RedPackageDataData> list;
    /**
     * The list is kept by reference, not copied, so later changes the caller makes to that object
     * show up after a notify.
     */
    public MineRedPackageAdapter(List<RedPackageDataData> list,Context context) {
        this.list = list;
        this.context=context;
    }
    private OnItemClickListener mClickListener;
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    /*
    数据绑定
    */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int realPosition,
                                 boolean fromLoadMore) {
        // realPosition indexes the current list directly. Null fields, and open values other than
        // "0" or "1", leave the recycled row's earlier text or icon in place.
        RedPackageDataData redPackageDataData=list.get(realPosition);
        if(redPackageDataData!=null) {
            //红包面值
            if (redPackageDataData.getMoney() != null) {
                holder.red_bag_price.setText("¥"+redPackageDataData.getMoney());
            }
            //红包备注
            if (redPackageDataData.getRemark() != null) {
                holder.red_bag_remark.setText(redPackageDataData.getRemark());
            }
            //有效期
            if (redPackageDataData.getExpiry_time() != null) {
                holder.red_bag_validity.setText(DateUtils.timeslashData(redPackageDataData.getExpiry_time()));
            }
            //是否拆开
            if ("0".equals(redPackageDataData.getOpen())) {
                holder.red_pull_down.setImageResource(R.drawable.red_chai);
            }else if("1".equals(redPackageDataData.getOpen())){
                holder.red_pull_down.setImageResource(R.drawable.red_yi_chai);
            }

        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Returns the list size as the view type, or 0 for an empty or null list.
        // onCreateViewHolder passes this value to the holder, and init ignores it.
        return list != null && list.size() > 0 ? (list.size()) : 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view,0,true,mClickListener);
    }
    /**
     * 更新数据集合
     * @param list
     */
    public void setData(List<RedPackageDataData> list){
        // Replaces the reference and redraws every row; later insert calls then grow this new
        // list.
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType,
                                                      boolean fromLoadMore) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_redpackage, parent, false);
        return new SimpleAdapterViewHolder(view,viewType,true,mClickListener);
    }
    public void insert(RedPackageDataData data, int position) {
        insert(list, data, position);
    }
    public void remove(int position) {
        remove(list, position);
    }
    public void clear() {
        clear(list);
    }
    public RedPackageDataData getItem(int position) {
        // Returns null instead of throwing when position is past the end of the list.
        if(position < list.size()){
            return list.get(position);
        }else{
            return null;
        }
    }
    /*
        主体
         */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        //红包面值
        public TextView red_bag_price;
        //红包备注
        public TextView red_bag_remark;
        //有效期
        public TextView red_bag_validity;
        //拆
        public ImageView red_pull_down;
        private OnItemClickListener mListener;
        /**
         * mListener is captured here, so a listener set after this holder exists never reaches it.
         */
        public SimpleAdapterViewHolder(View view, int viewType, boolean fromLoadMore,OnItemClickListener mListener) {
            super(view);
            init(view, viewType, fromLoadMore);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean fromLoadMore) {
            red_bag_price=(TextView)view.findViewById(R.id.red_bag_price);
            red_bag_remark=(TextView)view.findViewById(R.id.red_bag_remark);
            red_bag_validity=(TextView)view.findViewById(R.id.red_bag_validity);
            red_pull_down=(ImageView)view.findViewById(R.id.red_pull_down);
        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's position at tap time, which the activity uses as an
            // index into its total list.
            mListener.onItemClick(v,getPosition());
        }
    }
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
