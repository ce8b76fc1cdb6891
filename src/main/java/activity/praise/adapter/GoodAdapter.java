/*
 * Binds PraiseDataListData review records, here for the good-review list, into
 * item_commercial_comment rows through the refreshable BaseRecyclerAdapter. A
 * SimpleAdapterViewHolder caches the row's views when onCreateViewHolder inflates it, and
 * onBindViewHolder fills them from the record at each position: reply, order number, average
 * stars, time, comment, contact name, labelled scores, service type and avatar. A tap on a row
 * goes through the holder to OnItemClickListener with the position; a tap on the reply button
 * reaches MyClickListener via this adapter's onClick, with the position stored as the button's
 * tag. Holders copy the item listener when they are built, so it must be set before rows are
 * created.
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
import bean.praise.PraiseDataListDataOrdersServiceTypeGroup;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import custom.StarBar;

import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

/**
 * 描述：好評
 */
public class GoodAdapter extends BaseRecyclerAdapter<GoodAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    private final String TAG = getClass().getName();
    private Context context;
    private List<PraiseDataListData> list;
    /**
     * Copied into each new holder, so setting it after rows exist does not reach those rows.
     */
    private OnItemClickListener mClickListener;
    /**
     * Gets reply-button taps; the clicked view's tag is the row position set during binding.
     */
    private GoodAdapter.MyClickListener mListener;

    /**
     * The list is kept as given rather than copied, so edits by the caller show up on the next
     * bind.
     */
    public GoodAdapter(List<PraiseDataListData> list, Context context, GoodAdapter.MyClickListener myClickListener) {
        this.list = list;
        this.context = context;
        this.mListener = myClickListener;
    }


    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        LoggerOrder.d(TAG, "GoodAdapter position=" + position);
        // Indexes the list without a range check, so position must be valid; a null entry leaves
        // every view untouched.
        PraiseDataListData bean = list.get(position);
        if (bean != null) {
            // With a reply object present its text is always written; the button visibility
            // changes only inside this branch.
            if (bean.getReply() != null) {
                holder.item_user_response.setText("回复:" + bean.getReply().getDescribe());
                // A non-empty reply description hides the reply button; a null or empty one shows
                // it again, e.g. "" leaves it visible.
                if (bean.getReply().getDescribe() != null && !bean.getReply().getDescribe().equals("")) {
                    holder.item_response.setVisibility(View.GONE);
                } else {
                    holder.item_response.setVisibility(View.VISIBLE);
                }
            }
            if (bean.getOrders_sn() != null) {
                holder.service_order_value.setText(bean.getOrders_sn());
            }
            if (bean.getAverage() != null) {
                // The average is a numeric string such as "3.5", which gives a mark of 3.5;
                // anything parseFloat cannot read throws NumberFormatException.
                holder.starBar.setStarMark(Float.parseFloat(bean.getAverage()));
                holder.starBar.setClickStar(false);
            }
            if (bean.getCreate_time() != null) {
                holder.item_user_time.setText(DateUtils.time(bean.getCreate_time()));
            }
            if (bean.getDescribe() != null) {
                holder.item_user_comment.setText(bean.getDescribe());
            }

            if (bean.getOrders() != null && bean.getOrders().getContact_name() != null) {
                holder.item_user_name.setText(bean.getOrders().getContact_name());
            }
            // Each score is shown after a fixed label, and a null score leaves that view
            // unchanged.
            if (bean.getQuality() != null) {
                holder.item_user_zhiliang.setText("质量:" + bean.getQuality());
            }
            if (bean.getSpeed() != null) {
                holder.item_user_sudu.setText("速度:" + bean.getSpeed());
            }
            if (bean.getAttitude() != null) {
                holder.item_user_taidu.setText("态度:" + bean.getAttitude());
            }
            // The type line needs a category alias; the loop writes the text once per group, so
            // only the last group's alias survives, e.g. category C with groups A, B shows "C/B",
            // and with none just "C".
            if (bean.getOrders() != null && bean.getOrders().getService_category() != null && bean.getOrders().getService_category().getCategory_alias() != null) {
                if ((bean.getOrders() != null && bean.getOrders().getService_type_group() != null && bean.getOrders().getService_type_group().size() > 0)) {
                    for (int i = 0; i < bean.getOrders().getService_type_group().size(); i++) {
                        PraiseDataListDataOrdersServiceTypeGroup praiseDataListDataOrdersServiceTypeGroup = bean.getOrders().getService_type_group().get(i);
                        holder.item_user_type.setText(bean.getOrders().getService_category().getCategory_alias() + "/" + praiseDataListDataOrdersServiceTypeGroup.getType_alias());
                    }
                } else {
                    holder.item_user_type.setText(bean.getOrders().getService_category().getCategory_alias());
                }
            }
            // Reads from_user without a check, so each record needs one; only the avatar URL may
            // be null.
            if (bean.getFrom_user().getAvatar() != null) {
                Glide.with(context).load(bean.getFrom_user().getAvatar()).crossFade().into(holder.item_user_avater);
            }
            // Binding the adapter as listener and re-tagging on every bind keeps a recycled button
            // pointing at its current row.
            holder.item_response.setOnClickListener(this);
            holder.item_response.setTag(position);
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        if (list != null && list.size() > 0) {
            return this.list.size();
        }
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts the whole list, which must be non-null when this is called.
        return this.list.size();
    }

    @Override
    public GoodAdapter.SimpleAdapterViewHolder getViewHolder(View view) {
        // Wraps a given view in a holder with view type 0 and the item listener current at this
        // call.
        return new GoodAdapter.SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Swaps in a new list reference and triggers a full rebind of all rows.
     */
    public void setData(List<PraiseDataListData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public GoodAdapter.SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The parent is used for layout params only; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commercial_comment, parent, false);
        return new GoodAdapter.SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }
    @Override
    public void onClick(View view) {
        mListener.clickListener(view);
    }
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The adapter's item listener as it was at construction; a null here makes a row tap
         * throw.
         */
        private OnItemClickListener mListener;
        public ImageView item_user_avater;//用户头像
        public TextView service_order_value;                                   //订单编号
        public TextView item_user_name;                                   //姓名
        public TextView item_user_type;                                   //申请类型
        public TextView item_user_comment;                                   //评论
        public TextView item_user_response;                                   //回复
        public TextView item_user_time;                                   //时间
        public TextView item_user_zhiliang;                                   //质量
        public TextView item_user_sudu;                                   //速度
        public TextView item_user_taidu;                                   //态度
        public TextView item_response;                                   //回复
        public StarBar starBar;                                  //星级别

        /**
         * Views are looked up before the listener is stored, and the whole row is set to report
         * taps to this holder.
         */
        public SimpleAdapterViewHolder(View itemView, int viewType, boolean isItem, OnItemClickListener listener) {
            super(itemView);
            init(itemView, viewType, isItem);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        private void init(View itemView, int viewType, boolean isItem) {
            item_user_avater = (ImageView) itemView.findViewById(R.id.item_user_avater);
            service_order_value = (TextView) itemView.findViewById(R.id.service_order_value);
            item_user_name = (TextView) itemView.findViewById(R.id.item_user_name);
            item_user_type = (TextView) itemView.findViewById(R.id.item_user_type);
            item_user_comment = (TextView) itemView.findViewById(R.id.item_user_comment);
            item_user_response = (TextView) itemView.findViewById(R.id.item_user_response);
            item_user_time = (TextView) itemView.findViewById(R.id.item_user_time);
            item_user_zhiliang = (TextView) itemView.findViewById(R.id.item_user_zhiliang);
            item_user_sudu = (TextView) itemView.findViewById(R.id.item_user_sudu);
            item_user_taidu = (TextView) itemView.findViewById(R.id.item_user_taidu);
            item_response = (TextView) itemView.findViewById(R.id.item_response);
            starBar = (StarBar) itemView.findViewById(R.id.starBar);
        }

        @Override
        public void onClick(View v) {
            // Sends the tapped view and the holder's current position from getPosition.
            mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * insert, remove and clear pass this adapter's list to the base class helpers with the same
     * name.
     */
    public void insert(PraiseDataListData object, int position) {
        insert(list, object, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or beyond the end instead of throwing.
     */
    public PraiseDataListData getItem(int position) {
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface MyClickListener {
        void clickListener(View view);
    }
}
