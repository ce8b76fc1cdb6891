/*
 * Binds follow-up records to rows of the item_negotiate layout in a refreshable RecyclerView. Each
 * row shows the author's avatar, the name with an optional note, and the creation time. The list
 * and Context come in through the constructor, setData swaps the list and rebinds, and holders
 * copy the click listener when built. A private helper reads the saved user and starts an order's
 * service request on a background thread, handing the call a Handler created with the adapter.
 */
package fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.User;
import bean.negotiate.NegotiateDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import net.OkHttpUtil;

import util.DateUtils;
import util.ShareParam;

/**
 * 完能跟进适配器
 */
public class NegotiateAdapter extends BaseRecyclerAdapter<NegotiateAdapter.SimpleAdapterViewHolder> {

    private final String TAG = getClass().getName();
    /**
     * Used without null checks by getAdapterItemCount, onBindViewHolder and getItem, so it must be
     * non-null.
     */
    private List<NegotiateDataData> list;
    /**
     * Copied into each holder at construction.
     */
    private OnItemClickListener mClickListener;
    private Context  context;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private OnItemClickListener mListener;

        public ImageView item_negotiate_img;
        public TextView item_negotiate_name;
        public TextView item_negotiate_time;

        public SimpleAdapterViewHolder(View view, int layoutType, boolean isGrid,OnItemClickListener listener) {
            super(view);
            init(view,layoutType,isGrid);
            mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int layoutType, boolean isGrid) {
            item_negotiate_img =  view.findViewById(R.id.item_negotiate_img);
            item_negotiate_name =  view.findViewById(R.id.item_negotiate_name);
            item_negotiate_time =  view.findViewById(R.id.item_negotiate_time);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemClick(v, getPosition());
        }
    }

    public NegotiateAdapter(List<NegotiateDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row reports the list size as its type, or 0 for a null or empty list. The value
        // only reaches the holder as layoutType, which init ignores.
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


    public void setData(List<NegotiateDataData> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_negotiate,parent
                ,false);
        return new SimpleAdapterViewHolder(view,viewType,true,mClickListener);
    }


    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {

        // The holder is never handed to another position, so views left unset for missing fields
        // keep the inflated layout's defaults.
        holder.setIsRecyclable(false);

        NegotiateDataData orderDataData = list.get(position);

        if (orderDataData != null){

            if (orderDataData.getUser_id() != null){

                // The avatar view is made visible only when an avatar URL exists and hidden only
                // when the whole user object is missing. A user without an avatar leaves the view
                // as inflated.
                if (orderDataData.getUser_id().getAvatar() != null){
                    holder.item_negotiate_img.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(orderDataData.getUser_id().getAvatar())
                            .crossFade()
                            .into(holder.item_negotiate_img);
                }

                if (orderDataData.getUser_id().getName() != null){
                    holder.item_negotiate_name.setText(orderDataData.getUser_id().getName());
                }

                // When both name and note exist, the plain name set above is replaced by the name,
                // three spaces and the note; name N and note T give "N   T".
                if (orderDataData.getUser_id().getName() != null && orderDataData.getNote() != null){
                    holder.item_negotiate_name.setText(orderDataData.getUser_id().getName()+"   "+orderDataData.getNote());
                }

            } else {
                holder.item_negotiate_img.setVisibility(View.GONE);
            }

            if (orderDataData.getCreate_time() != null){
                // DateUtils.timedate formats the creation time.
                holder.item_negotiate_time.setText(DateUtils.timedate(orderDataData.getCreate_time()));
            }
        }
    }

    public void insert(NegotiateDataData entity, int position) {
        // Delegate to the base adapter's helpers with the current list.
        insert(list, entity, position);
    }
    public void remove(int position) {
        remove(list, position);
    }
    public void clear(){
        clear(list);
    }

    public NegotiateDataData getItem(int position){
        // Returns null at or past the end of the list.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    // 设置Item点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    /**
     * 上传订单号
     * @param orders_sn
     */
    private void beginService(final  String orders_sn){
        // Reads the saved user on the calling thread. The request then runs on a new thread and
        // sends the user's login token together with the order number.
        final User  user = ShareParam.getObjectFromShare(context,"user");
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().beginService("https://www.service-api.example/api/artisan/orders/startService/version/1.0"
                        ,handler,user.getLogin_token(),orders_sn);
            }
        }).start();
    }

    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that
     * constructs the adapter. Every message falls into the default case and is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                default:
                    break;
            }
        }
    };
}
