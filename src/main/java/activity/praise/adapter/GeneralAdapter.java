/*
 * Binds a list of PraiseDataListData review records into rows of the item_commercial_comment
 * layout, on top of the pull-to-refresh BaseRecyclerAdapter. onCreateViewHolder inflates a row and
 * SimpleAdapterViewHolder caches its child views; onBindViewHolder then copies each present field
 * of the record at that position into them, labelling the three scores and building the service
 * type from category and type aliases. Taps leave the adapter two ways: a row tap goes through the
 * holder to OnItemClickListener with its position, and a reply-button tap goes through this
 * adapter's onClick to MyClickListener. setOnItemClickListener must be called before rows are
 * created, because each holder copies the listener when it is built.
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

public class GeneralAdapter extends BaseRecyclerAdapter<GeneralAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    private final String TAG = getClass().getName();
    private Context context;
    private List<PraiseDataListData> list;
    /**
     * Read only when a holder is constructed, so a listener set later reaches only holders built
     * after that call.
     */
    private OnItemClickListener mClickListener;
    /**
     * Receives taps on each row's reply button; the view it gets carries the row position as its
     * tag.
     */
    private GeneralAdapter.MyClickListener mListener;

    /**
     * The caller's list is stored by reference, so adding to it changes what the next bind and
     * count see.
     */
    public GeneralAdapter(List<PraiseDataListData> list, Context context, GeneralAdapter.MyClickListener myClickListener) {
        this.list = list;
        this.context = context;
        this.mListener = myClickListener;
    }


    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        LoggerOrder.d(TAG, "GeneralAdapter position=" + position);
        // The list is indexed directly, so position must lie inside it; a null entry skips all
        // binding for the row.
        PraiseDataListData bean = list.get(position);
        if (bean != null) {
            // The reply text is set whenever a reply object exists; with no reply object the reply
            // button's visibility is left as it was.
            if (bean.getReply() != null) {
                holder.item_user_response.setText("回复:" + bean.getReply().getDescribe());
                // A non-empty reply hides the reply button, while a null or empty description
                // shows it, so describe "" keeps the button visible.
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
                // The average arrives as a string and must parse as a float, e.g. "4.5" gives a
                // mark of 4.5; a non-numeric string makes parseFloat throw NumberFormatException.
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
            // Quality, speed and attitude each get a fixed label before the value, and a null
            // score leaves its view unchanged.
            if (bean.getQuality() != null) {
                holder.item_user_zhiliang.setText("质量:" + bean.getQuality());
            }
            if (bean.getSpeed() != null) {
                holder.item_user_sudu.setText("速度:" + bean.getSpeed());
            }
            if (bean.getAttitude() != null) {
                holder.item_user_taidu.setText("态度:" + bean.getAttitude());
            }
            // A type line is written only when a category alias exists; each loop pass overwrites
            // the text, so category C with groups A then B shows "C/B", and with no groups just
            // "C".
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
            // from_user must be non-null here; only a null avatar URL skips the Glide load.
            if (bean.getFrom_user().getAvatar() != null) {
                Glide.with(context).load(bean.getFrom_user().getAvatar()).crossFade().into(holder.item_user_avater);
            }
            // The adapter itself handles the reply button, and the tag is reset on every bind so a
            // recycled button reports its current position.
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

    /**
     * Counts the whole list, so list must not be null when the RecyclerView asks.
     */
    @Override
    public int getAdapterItemCount() {
        return this.list.size();
    }

    /**
     * Builds a holder for a given view with view type 0, sharing whatever item listener is set at
     * this moment.
     */
    @Override
    public GeneralAdapter.SimpleAdapterViewHolder getViewHolder(View view) {
        return new GeneralAdapter.SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Replaces the list reference and asks the RecyclerView to rebind every row.
     */
    public void setData(List<PraiseDataListData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public GeneralAdapter.SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates with the parent but without attaching, so the parent's layout params apply and
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commercial_comment, parent, false);
        return new GeneralAdapter.SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    @Override
    public void onClick(View view) {
        mListener.clickListener(view);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * A copy of the adapter's item listener; if it was null when the holder was built, a row
         * tap throws.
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
         * Child views are looked up first, then the listener is stored and the whole row is made
         * clickable.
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
            // getPosition gives this holder's current position, passed on together with the tapped
            // row view.
            mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * insert, remove and clear hand this adapter's own list to the base class helpers of the same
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
     * A position at or past the end returns null instead of throwing.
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
