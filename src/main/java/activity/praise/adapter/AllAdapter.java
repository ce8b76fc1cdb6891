/*
 * Binds a list of PraiseDataListData records to RecyclerView rows inflated from
 * item_commercial_comment, on top of the refresh library's BaseRecyclerAdapter. onCreateViewHolder
 * and getViewHolder build a holder that finds the row's views once and sends whole-row clicks to
 * the OnItemClickListener given through setOnItemClickListener. onBindViewHolder then fills those
 * views from the record at each position. The reply button in every row is wired to the adapter
 * itself, which hands the click to the MyClickListener passed to the constructor. The list is held
 * by reference and can be replaced with setData or changed through insert, remove and clear.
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

/**
 * Serves as one shared click handler for the reply button of every row; the clicked view carries
 * its row position as its tag.
 */
public class AllAdapter extends BaseRecyclerAdapter<AllAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

    private final String TAG = getClass().getName();
    /**
     * Held by reference, not copied, and expected to be non-null: getAdapterItemCount and getItem
     * call size() on it with no check.
     */
    private List<PraiseDataListData> list;
    private Context context;
    /**
     * Receives reply-button clicks only; whole-row clicks go to mClickListener instead.
     */
    private MyClickListener mListener;

    public AllAdapter(List<PraiseDataListData> list, Context context,MyClickListener listener) {
        this.list = list;
        this.context = context;
        this.mListener = listener;
    }


    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        // A field that is null on the record is not written, so a reused holder keeps whatever
        // that view showed for an earlier row.
        final PraiseDataListData response = list.get(position);

        if (response != null) {

            // With a reply, the reply button is hidden when the reply text is non-empty and shown
            // when it is null or "". Without a reply, the reply text is cleared and the button is shown.
            if (response.getReply() != null){
                holder.item_user_response.setText("回复:"+response.getReply().getDescribe());
                if (response.getReply().getDescribe()!=null && !response.getReply().getDescribe().equals("")){
                    holder.item_response.setVisibility(View.GONE);
                }else {
                    holder.item_response.setVisibility(View.VISIBLE);
                }
            }else {
                holder.item_user_response.setText("");
                holder.item_response.setVisibility(View.VISIBLE);
            }

            if (response.getOrders_sn()!= null){
                holder.service_order_value.setText(response.getOrders_sn());
            }
            if (response.getAverage()!= null){
                // The average arrives as a string and is parsed, e.g. "4.5" gives a mark of 4.5; a
                // non-numeric string makes parseFloat throw NumberFormatException. Star clicks are
                // then turned off so the bar only displays the score.
                holder.starBar.setStarMark(Float.parseFloat(response.getAverage()));
                holder.starBar.setClickStar(false);
            }


            if (response.getCreate_time() != null){
                holder.item_user_time.setText(DateUtils.time(response.getCreate_time()));
            }
            if (response.getDescribe() != null){
                holder.item_user_comment.setText(response.getDescribe());
            }


            if (response.getOrders() != null && response.getOrders().getContact_name() != null){
                holder.item_user_name.setText(response.getOrders().getContact_name());
            }
            if (response.getQuality() != null){
                holder.item_user_zhiliang.setText("质量:"+response.getQuality());
            }
            if (response.getSpeed() != null){
                holder.item_user_sudu.setText("速度:"+response.getSpeed());
            }
            if (response.getAttitude() != null){
                holder.item_user_taidu.setText("态度:"+response.getAttitude());
            }
            // The type label is written only when the order has a category alias. With type
            // groups, each loop pass overwrites the text, so category "A" with types "x" and "y"
            // ends as "A/y"; with a null or empty group list it is just "A".
            if (response.getOrders() != null && response.getOrders().getService_category() != null && response.getOrders().getService_category().getCategory_alias()!=null){
                if (response.getOrders().getService_type_group() != null && response.getOrders().getService_type_group().size() >0) {
                    for (int i = 0; i < response.getOrders().getService_type_group().size(); i++) {
                        holder.item_user_type.setText(response.getOrders().getService_category().getCategory_alias()+"/"+response.getOrders().getService_type_group().get(i).getType_alias());
                    }
                }else {
                    holder.item_user_type.setText(response.getOrders().getService_category().getCategory_alias());
                }
            }
            if (response.getFrom_user().getAvatar() != null){
                // Glide loads the avatar asynchronously and fades it into the image view.
                Glide.with(context).load(response.getFrom_user().getAvatar()).crossFade().into(holder.item_user_avater);
            }

            // The tag stores the bound position so the MyClickListener can tell which row's reply
            // button was pressed from the view alone.
            holder.item_response.setOnClickListener(this);
            holder.item_response.setTag(position);
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        if (list !=null && list.size() >0){
            return list.size();
        }else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // The holder copies mClickListener as it is at this moment; a listener set later does not
        // reach holders already built.
        return new SimpleAdapterViewHolder(view,0,true,mClickListener);
    }


    public void setData(List<PraiseDataListData> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once when built, so binding needs no findViewById calls, and makes
     * the whole row clickable.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        public ImageView item_user_avater;
        public TextView service_order_value;
        public TextView item_user_name;
        public TextView item_user_type;
        public TextView item_user_comment;
        public TextView item_user_response;
        public TextView item_user_time;
        public TextView item_user_zhiliang;
        public TextView item_user_sudu;
        public TextView item_user_taidu;
        public TextView item_response;
        public StarBar starBar;

        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem,OnItemClickListener listener){
            super(view);
            init(view,viewType,isItem);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean isItem) {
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
        public void onClick(View v) {
            // Reports the position the holder gives at click time, not a value captured during
            // binding.
            mListener.onItemClick(v, getPosition());
        }
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commercial_comment, parent, false);
        // Every row uses the same layout whatever the viewType; setOnItemClickListener must be
        // called before rows are created for row clicks to reach it.
        return new SimpleAdapterViewHolder(view,viewType,true,mClickListener);
    }


    public interface MyClickListener{
        void clickListener(View v);
    }

    @Override
    public void onClick(View v) {
        // Forwards the reply-button click unchanged; the row position travels in the view's tag.
        mListener.clickListener(v);
    }

    //自定义插入
    public void insert(PraiseDataListData item, int position){
        // Passes the list currently held, so after setData the base adapter's helper works on the
        // new list; remove and clear below do the same.
        insert(list,item,position);
    }


    //自定义删除
    public void remove(int position){
        remove(list,position);
    }

    //清空所有列表
    public void clear(){
        clear(list);
    }


    //得到要数据
    public PraiseDataListData getItem(int position){
        // A position at or past the end gives null instead of throwing; a negative position still
        // reaches list.get and throws IndexOutOfBoundsException.
        if (position < list.size()){
            return list.get(position);
        }else {
            return null;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Null until setOnItemClickListener is called; each holder keeps its own copy of this
     * reference.
     */
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

}
