/*
 * Binds DoneImageDataData records into item_image rows, each showing a thumbnail from the first
 * work image and a caption built from the service category, the type aliases and the image count.
 * onCreateViewHolder inflates a row, SimpleAdapterViewHolder caches its image and text views, and
 * onBindViewHolder fills them for the record at each position. Row taps reach OnItemClickListener
 * through the holder, which copies the listener when built, so setOnItemClickListener must be
 * called before rows are created; MyClickListener is called from this adapter's onClick.
 */
package activity.praise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.image.DoneImageDataData;
import bean.image.DoneImageDataDataServiceTypeGroup;
import bean.image.DoneImageDataDataWorkImage;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter<ImageAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    private final String TAG = getClass().getName();
    private Context context;
    private List<DoneImageDataData> list;
    /**
     * Read only when a holder is built, so later changes miss existing rows.
     */
    private OnItemClickListener mClickListener;
    private ImageAdapter.MyClickListener mListener;
    private String value0 = "";
    private String value1 = "";
    private String value2 = "";
    private String value3 = "";

    /**
     * The caller's list is kept by reference, so changes to it appear on the next bind or count.
     */
    public ImageAdapter(List<DoneImageDataData> list, Context context, ImageAdapter.MyClickListener myClickListener) {
        this.list = list;
        this.context = context;
        this.mListener = myClickListener;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        // The list is indexed directly, so position must be valid; a null entry skips binding.
        DoneImageDataData bean = list.get(position);
        if (bean != null) {
            // The thumbnail loads only when the image list is non-empty and its first entry has a
            // medium URL; later images are not shown.
            if (bean.getWork_image() != null && bean.getWork_image().size() > 0 && bean.getWork_image().get(0) != null && bean.getWork_image().get(0).getMedium_url() != null) {
                Glide.with(context).load(bean.getWork_image().get(0).getMedium_url()).crossFade().into(holder.item_image_img);
            }

            // Each type alias is appended with a trailing slash and null entries or null aliases
            // are skipped, so types A, null, B give "A/B/".
            StringBuffer sb = new StringBuffer();
            if (bean.getService_type_group() != null && bean.getService_type_group().size() > 0) {
                for (int j = 0; j < bean.getService_type_group().size(); j++) {
                    if (bean.getService_type_group() != null && bean.getService_type_group().get(j) != null && bean.getService_type_group().get(j).getType_alias() != null) {
                        sb.append(bean.getService_type_group().get(j).getType_alias() + "/");
                    }
                }
            }
            // The category is read without a check, so each record needs a service category.
            String text = bean.getService_category().getCategory_alias() + "/" + sb.toString();
            // Cuts the final slash, then appends the image count. For category C with types A and
            // B and 3 images, "C/A/B/" becomes "C/A/B(3图)". With no types, "C/" becomes "C(3图)".
            // A null getWork_image() is counted as zero images, as the image load above allows.
            holder.item_image_txt.setText(text.substring(0, text.length() - 1) + "(" + (bean.getWork_image() == null ? 0 : bean.getWork_image().size()) + "图)");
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
        // Counts the whole list, which must be non-null.
        return this.list.size();
    }

    @Override
    public ImageAdapter.SimpleAdapterViewHolder getViewHolder(View view) {
        // Wraps a given view in a holder with view type 0 and the current item listener.
        return new ImageAdapter.SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<DoneImageDataData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ImageAdapter.SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates with the parent for layout params only; the RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageAdapter.SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    @Override
    public void onClick(View view) {
        mListener.clickListener(view);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The item listener at construction time; if it was null, a row tap throws.
         */
        private OnItemClickListener mListener;
        public ImageView item_image_img;
        public TextView item_image_txt;//文本

        public SimpleAdapterViewHolder(View itemView, int viewType, boolean isItem, OnItemClickListener listener) {
            super(itemView);
            init(itemView, viewType, isItem);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        private void init(View itemView, int viewType, boolean isItem) {
            item_image_img = (ImageView) itemView.findViewById(R.id.item_image_img);
            item_image_txt = (TextView) itemView.findViewById(R.id.item_image_txt);
        }

        @Override
        public void onClick(View v) {
            // Passes the tapped row view and the holder's current position from getPosition.
            mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * insert, remove and clear pass this adapter's list to the base class helpers of the same
     * name.
     */
    public void insert(DoneImageDataData object, int position) {
        insert(list, object, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or past the end instead of throwing.
     */
    public DoneImageDataData getItem(int position) {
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
