/*
 * Binds task groups to rows of the item_my_task layout inside a refreshable RecyclerView. Each
 * MyTaskData carries a time label and a list of order entries. onBindViewHolder writes the time,
 * then walks the entries and writes hour, county, status and order number into a single set of
 * views. Holders copy the click listener when created, setData swaps the list and rebinds, and the
 * list helpers delegate to the base adapter.
 */
package fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.task.MyTaskData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

/**
 * 我的任务 适配器
 */
public class MyTaskAdapter   extends BaseRecyclerAdapter<MyTaskAdapter.SimpleAdapterViewHolder> {


    private final String TAG = getClass().getName();
    /**
     * Must be non-null when rows are counted or bound; only getAdapterItemViewType checks for
     * null.
     */
    private List<MyTaskData> list;
    /**
     * Copied into each holder at construction, so set it before holders are built.
     */
    private OnItemClickListener mClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Holds the row's child views and sends taps on the whole row to the listener given in the
     * constructor. That listener must be non-null by the time a row is tapped.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private OnItemClickListener mListener;

        public  TextView item_task_time;
        public LinearLayout item_task_child;
        public TextView item_task_hour;
        public TextView item_task_county;
        public TextView item_task_pick;
        public TextView item_task_order_number;

        public SimpleAdapterViewHolder(View view, int layoutType, boolean isGrid,OnItemClickListener listener) {
            super(view);
            init(view,layoutType,isGrid);
            mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int layoutType, boolean isGrid) {
            item_task_time =  view.findViewById(R.id.item_task_time);
            item_task_child =  view.findViewById(R.id.item_task_child);
            item_task_hour =  view.findViewById(R.id.item_task_hour);
            item_task_county =  view.findViewById(R.id.item_task_county);
            item_task_pick =  view.findViewById(R.id.item_task_pick);
            item_task_order_number =  view.findViewById(R.id.item_task_order_number);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemClick(v, getPosition());
        }
    }

    public MyTaskAdapter(List<MyTaskData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every position gets the list size as its type; 3 tasks give type 3 for each row.
        // onCreateViewHolder passes this value on as layoutType, which init ignores.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, 0, true,mClickListener);
    }

    public void setData(List<MyTaskData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_task,parent,false);
        return new SimpleAdapterViewHolder(view,viewType,true,mClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {

        // Stops RecyclerView from reusing this holder for another position. Fields skipped below
        // because their values are null keep the freshly inflated layout's defaults instead of
        // another task's data.
        holder.setIsRecyclable(false);

        LoggerOrder.d(TAG,"MyTaskAdapter position="+position);

        MyTaskData  orderDataData = list.get(position);

        if (orderDataData != null){

            if (orderDataData.getTime() != null){
                holder.item_task_time.setText(orderDataData.getTime());
            }

            if (orderDataData.getData() != null){
                // Every entry overwrites the same four views, so each field shows the value from
                // the last entry where it is non-null. With two entries whose counties are X and
                // null, X is shown.
                for (int i=0;i<orderDataData.getData().size();i++){
                    if (orderDataData.getData().get(i) != null){

                        if (orderDataData.getData().get(i).getAgreed_time() != null){
                            // DateUtils.returnHour derives the hour text from the agreed time.
                            holder.item_task_hour.setText(DateUtils.returnHour
                                    (orderDataData.getData().get(i).getAgreed_time()));
                        }

                        if (orderDataData.getData().get(i).getCounty() != null) {

                            if (orderDataData.getData().get(i).getCounty().getName() != null) {
                                holder.item_task_county.setText
                                        (orderDataData.getData().get(i).getCounty().getName());
                            }
                        }

                        if (orderDataData.getData().get(i).getOrders_status() != null) {

                            if (orderDataData.getData().get(i).getOrders_status().getAlias() != null){
                                holder.item_task_pick.setText(orderDataData.getData().get(i).getOrders_status().getAlias());
                            }
                        }

                        if (orderDataData.getData().get(i).getOrders_sn() != null){
                            LoggerOrder.d(TAG,"orders_sn="+orderDataData.getData().get(i).getOrders_sn());
                            // Order number 1001 shows as 订单编号:1001 followed by three spaces and >.
                            holder.item_task_order_number.setText("订单编号:"+orderDataData.getData().get(i).getOrders_sn()+"   >");
                        }
                    }
                }
            }
        }


        //点击监听
        holder.item_task_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs the position. Taps on this child end here and do not reach
                // mClickListener.
                LoggerOrder.d(TAG,"子控件 position="+position);

            }
        });

    }

    public void insert(MyTaskData entity, int position) {
        // Delegate to the base adapter's helpers with the current list.
        insert(list, entity, position);
    }
    public void remove(int position) {
        remove(list, position);
    }
    public void clear(){
        clear(list);
    }

    public MyTaskData getItem(int position){
        // Returns null at or past the end; a negative index throws from List.get.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    // 设置Item点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

}
