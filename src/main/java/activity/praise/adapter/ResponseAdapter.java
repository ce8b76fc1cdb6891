/*
 * Binds a list of review records to rows of a recycler list, where each row shows the reviewer's
 * comment, any reply, the order number, a star score, the time, the reviewer's name, three
 * sub-scores, the service category and type, and an avatar. The adapter keeps the list and a click
 * listener, and onBindViewHolder reads one record and fills only the views whose source value is
 * non-null. Each holder takes the adapter's listener when it is built and reports taps with its
 * position, so setOnItemClickListener has to be called before holders are created. setData swaps
 * the whole list and redraws every row.
 */
package activity.praise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.praise.PraiseDataListData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import custom.StarBar;

import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

/**
 * 评价列表中的用户评论
 */
public class ResponseAdapter extends BaseRecyclerAdapter<ResponseAdapter.SimpleAdapterViewHolder> {
    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG=getClass().getName();
    private Context context;
    private List<PraiseDataListData> list;
    private OnItemClickListener mClickListener;

    /**
     * The list is stored as given, not copied, so insert, remove and clear later act on the
     * caller's own list.
     */
    public ResponseAdapter(List<PraiseDataListData> list, Context context) {
        this.list=list;
        this.context=context;
    }


    /**
     * Callback for row taps; position is the holder's position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        public TextView item_user_comment;
        public TextView item_user_name;
        public TextView item_user_type;
        public TextView item_user_response;
        public TextView item_user_time;
        public ImageView item_user_avater;
        public TextView item_user_zhiliang;
        public TextView item_user_sudu;
        public TextView item_user_taidu;
        public TextView item_response;
        public TextView service_order_value;
        public StarBar starBar;
        /**
         * The listener is stored here, so a later setOnItemClickListener call does not reach
         * holders that already exist.
         */
        public SimpleAdapterViewHolder(View view, int viewType, boolean clickable, OnItemClickListener listener) {
            super(view);
            init(view, viewType, clickable);
            mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean clickable) {
            item_user_avater = (ImageView) view.findViewById(R.id.item_user_avater);
            service_order_value = (TextView) view.findViewById(R.id.service_order_value);
            item_user_name = (TextView) view.findViewById(R.id.item_user_name);
            item_user_type = (TextView) view.findViewById(R.id.item_user_type);
            item_user_comment = (TextView) view.findViewById(R.id.item_user_comment);
            item_user_response = (TextView) view.findViewById(R.id.item_user_response);
            item_user_time = (TextView) view.findViewById(R.id.item_user_time);
            item_user_zhiliang = (TextView) view.findViewById(R.id.item_user_zhiliang);
            item_user_sudu = (TextView) view.findViewById(R.id.item_user_sudu);
            item_user_taidu = (TextView) view.findViewById(R.id.item_user_taidu);
            item_response = (TextView) view.findViewById(R.id.item_response);
            starBar = (StarBar) view.findViewById(R.id.starBar);
        }

        @Override
        public void onClick(View view) {
            // Called without a null check, so a listener must be set on the adapter before this
            // row's holder is built.
            mListener.onItemClick(view, getPosition());
        }
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        LoggerOrder.d(TAG, "ResponseAdapter position=" + position);
        // A position outside the list throws here; a null entry skips every set below, so the row
        // keeps what its views already showed.
        PraiseDataListData data = list.get(position);
        if (data != null) {

            // A reply fills the reply text with a "回复:" prefix and hides item_response; with no
            // reply neither view is touched.
            if (data.getReply() != null) {
                holder.item_user_response.setText("回复:" + data.getReply().getDescribe());
                holder.item_response.setVisibility(View.GONE);
            }

            if (data.getOrders_sn() != null) {
                holder.service_order_value.setText(data.getOrders_sn());
            }

            // The average arrives as text and is parsed to a float, so "4.5" gives 4.5 stars,
            // while non-numeric text throws NumberFormatException; the bar is then made read-only.
            if (data.getAverage() != null) {
                holder.starBar.setStarMark(Float.parseFloat(data.getAverage()));
                holder.starBar.setClickStar(false);//设置不能点击
            }
            if (data.getCreate_time() != null) {
                holder.item_user_time.setText(DateUtils.time(data.getCreate_time()));
            }

            if (data.getDescribe() != null) {
                holder.item_user_comment.setText(data.getDescribe());
            }

            // The shown name is the order's contact name; nothing is set when the order or that
            // name is missing.
            if (data.getOrders() != null) {
                if(data.getOrders().getContact_name()!=null){
                    holder.item_user_name.setText(data.getOrders().getContact_name());
                }
            }

            if (data.getQuality() != null) {
                holder.item_user_zhiliang.setText("质量:" + data.getQuality());
            }
            if (data.getSpeed() != null) {
                holder.item_user_sudu.setText("速度:" + data.getSpeed());
            }
            if (data.getAttitude() != null) {
                holder.item_user_taidu.setText("态度:" + data.getAttitude());
            }


            /**
             * 获取货源类型
             */

            if (data.getOrders() != null && data.getOrders().getService_category()!=null) {
                // The loop overwrites the text on each pass, so only the last type group remains:
                // category "A" with groups "x" and "y" ends as "A/y". With a null or empty group
                // list the text is the category alias alone.
                if (data.getOrders().getService_category().getCategory_alias() != null) {
                    if (data.getOrders().getService_type_group()!=null&&data.getOrders().getService_type_group().size()>0) {
                        for (int i = 0; i < data.getOrders().getService_type_group().size(); i++) {

                            holder.item_user_type.setText(data.getOrders().getService_category().getCategory_alias() + "/"+data.getOrders().getService_type_group().get(i).getType_alias());
                        }

                    }else{
                        holder.item_user_type.setText(data.getOrders().getService_category().getCategory_alias());
                    }


                }
            }


            //用户头像
            if (data.getFrom_user() != null && data.getFrom_user().getAvatar() != null) {
                // The avatar is loaded only when both the sender and its avatar value are present,
                // and it cross-fades in.
                Glide.with(context).load(data.getFrom_user().getAvatar()).crossFade().into(holder.item_user_avater);
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every position gets the same type, the current list size, or 0 when the list is null or
        // empty.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Reads the list without a null check, so the list must be non-null here.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder around an already inflated view with view type 0 and whatever listener
        // is set at this moment.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    public void setData(List<PraiseDataListData> list) {
        // Replaces the list reference rather than copying it and redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean clickable) {
        // Inflates the row against the parent without attaching it, so the layout's parameters are
        // resolved while the list decides when to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commercial_comment, parent, false);
        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    /**
     * insert, remove and clear hand the adapter's current list to the base class helpers of the
     * same name.
     */
    public void insert(PraiseDataListData data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PraiseDataListData getItem(int position) {
        // Positions at or past the end give null instead of throwing; a negative position still
        // throws.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

}
