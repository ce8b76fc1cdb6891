/*
 * Presents ExperienceDataData entries as rows of the item_experience layout via the refresh
 * library's BaseRecyclerAdapter. Each row shows a description, a publish time and up to three
 * images taken from the first three entries of the record's image list. A static holder caches the
 * child views and sends whole-row taps to the OnItemClickListener registered with
 * setOnItemClickListener. The row's delete button is wired to the adapter, which forwards the tap
 * to the ExperienceClickListener given in the constructor, with the row position in the button's
 * tag.
 */
package activity.praise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.praise.experience.ExperienceDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;

public class ExperienceAdapter extends BaseRecyclerAdapter<ExperienceAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {

    private final String TAG = getClass().getName();
    /**
     * Referenced, not copied, and expected non-null because size() is read without a check.
     */
    private List<ExperienceDataData> list;
    private Context context;
    private ExperienceClickListener mListener;

    public ExperienceAdapter(List<ExperienceDataData> list, Context context, ExperienceClickListener listener) {
        this.list = list;
        this.context = context;
        this.mListener = listener;
    }


    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        // Marks the holder as not recyclable, so RecyclerView does not hand it through its pool to
        // another position and views skipped below are not left with another row's content.
        holder.setIsRecyclable(false);
        final ExperienceDataData response = list.get(position);

        if (response != null) {

            if (response.getDesc() != null) {
                holder.item_experience_desc.setText(response.getDesc());
            }

            if (response.getCreate_time() != null){
                // The formatted creation time gets "发布" appended to it.
                holder.item_experience_time.setText(DateUtils.timeslashData(response.getCreate_time())+"发布");
            }

            // Image slots map to list indexes 0, 1 and 2; each slot loads only when the list has
            // that many entries and the entry and its medium URL are non-null, so a two-image
            // record fills slots one and two and leaves slot three untouched.
            if (response.getImage() !=null &&response.getImage().size() >0 && response.getImage().get(0)!= null && response.getImage().get(0).getMedium_url()!= null){
                Glide.with(context).load(response.getImage().get(0).getMedium_url()).crossFade().into(holder.item_experience_image1);
            }

            if (response.getImage() !=null &&response.getImage().size() >1 && response.getImage().get(1)!= null && response.getImage().get(1).getMedium_url()!= null){
                Glide.with(context).load(response.getImage().get(1).getMedium_url()).crossFade().into(holder.item_experience_image2);
            }

            if (response.getImage() !=null &&response.getImage().size() >2 && response.getImage().get(2)!= null && response.getImage().get(2).getMedium_url()!= null){
                Glide.with(context).load(response.getImage().get(2).getMedium_url()).crossFade().into(holder.item_experience_image3);
            }

            holder.item_experience_del.setOnClickListener(this);
            // The tag carries the bound position so the ExperienceClickListener can tell which
            // row's delete button was tapped.
            holder.item_experience_del.setTag(position);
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
        // Copies mClickListener as it stands now; holders built before setOnItemClickListener keep
        // the earlier value.
        return new SimpleAdapterViewHolder(view,0,true,mClickListener);
    }


    public void setData(List<ExperienceDataData> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Declared static, so it holds no reference to the adapter; it receives the row listener
     * through its constructor instead.
     */
    public  static class SimpleAdapterViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        public TextView item_experience_desc;
        public ImageView item_experience_image1;
        public ImageView item_experience_image2;
        public ImageView item_experience_image3;
        public TextView item_experience_time;
        public TextView item_experience_del;


        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem,OnItemClickListener listener){
            super(view);
            init(view,viewType,isItem);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean isItem) {
            item_experience_desc = (TextView) view.findViewById(R.id.item_experience_desc);
            item_experience_del = (TextView) view.findViewById(R.id.item_experience_del);
            item_experience_image1 = (ImageView) view.findViewById(R.id.item_experience_image1);
            item_experience_image2 = (ImageView) view.findViewById(R.id.item_experience_image2);
            item_experience_image3 = (ImageView) view.findViewById(R.id.item_experience_image3);
            item_experience_time = (TextView) view.findViewById(R.id.item_experience_time);
        }

        @Override
        public void onClick(View v) {
            // Uses the holder's position at click time rather than the bound position.
            mListener.onItemClick(v, getPosition());
        }
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_experience, parent, false);
        // Every row uses item_experience; register the row listener before rows are created so the
        // holder copies it.
        return new SimpleAdapterViewHolder(view,viewType,true,mClickListener);
    }


    public interface ExperienceClickListener{
        void experienceClickListener(View v);
    }

    @Override
    public void onClick(View v) {
        // Forwards the delete-button view unchanged; the row position is in its tag.
        mListener.experienceClickListener(v);
    }

    //自定义插入
    public void insert(ExperienceDataData item, int position){
        // Uses the list held now, so after setData these helpers act on the new list.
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
    public ExperienceDataData getItem(int position){
        // Positions at or past the end return null; a negative position throws
        // IndexOutOfBoundsException from list.get.
        if (position < list.size()){
            return list.get(position);
        }else {
            return null;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

}
