/*
 * Binds a list of feedback history records into expandable rows for a pull-to-refresh RecyclerView
 * adapter. Each row shows the feedback text as its title and body, an optional reply, and up to
 * three thumbnails that Glide loads from the record's attached files. The positions of open rows
 * are kept in a set that binding reads and the title-bar click handler updates, so a row's open
 * state survives rebinding. A whole-row click listener is handed to each view holder when the
 * holder is built. setData replaces the backing list, while insert, remove and clear hand that
 * list to the base adapter's own methods.
 */
package activity.feedback.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.feedback.FeedBackHistoryDataData;
import bean.feedback.FeedBackHistoryDataDataFileBelong;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.LoggerOrder;

public class FeedBackHistoryAdapter extends BaseRecyclerAdapter<FeedBackHistoryAdapter.SimpleAdapterViewHolder> {
    private final String TAG = this.getClass().getName();
    private OnItemClickListener mClickListener;
    /**
     * The list is stored exactly as passed and is used directly for counts and lookups, so it must
     * not be null when the adapter is asked for its size.
     */
    private List<FeedBackHistoryDataData> list;
    /**
     * Positions of rows whose body is expanded. Entries are keyed by index, not by record, so they
     * stay in place when the data changes.
     */
    private final Set<Integer> expandedPositions = new HashSet<Integer>();
    /**
     * Used only as the Glide request context for the thumbnail loads.
     */
    private Context context;

    public FeedBackHistoryAdapter(List<FeedBackHistoryDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {

        LoggerOrder.d(TAG, "FeedBackHistoryAdapter position=" + position);
        FeedBackHistoryDataData history = list.get(position);
        if (history != null) {
            // Title and body both show getContent(); the body text is what appears when the row is
            // expanded.
            if (history.getContent() != null) {
                holder.item_history_title.setText(history.getContent());
            }
            if (history.getContent() != null) {
                holder.item_history_content_txt.setText(history.getContent());
            }
            if (history.getResponse() != null) {
                // An empty reply hides both the reply label and its text. A null reply hides
                // them too.
                if (history.getResponse().equals("")) {
                    holder.item_history_service_answer.setVisibility(View.GONE);
                    holder.item_history_service_answer_txt.setVisibility(View.GONE);
                } else {
                    holder.item_history_service_answer.setVisibility(View.VISIBLE);
                    holder.item_history_service_answer_txt.setVisibility(View.VISIBLE);
                    holder.item_history_service_answer_txt.setText(history.getResponse());
                }
            } else {
                holder.item_history_service_answer.setVisibility(View.GONE);
                holder.item_history_service_answer_txt.setVisibility(View.GONE);
            }
            holder.item_history_img0.setVisibility(View.GONE);
            holder.item_history_img1.setVisibility(View.GONE);
            holder.item_history_img2.setVisibility(View.GONE);
            if (history.getFile_belong() != null) {
                LoggerOrder.d(TAG, "history.getFile_belong().size()=" + history.getFile_belong().size());
                for (int i = 0; i < history.getFile_belong().size(); i++) {
                    // Image views are only switched on for lists of one to three entries. All
                    // three are set to GONE before the list is read, so a bound holder does not
                    // keep the visibility it already had.
                    if (history.getFile_belong().size() == 1) {
                        if (((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(0)).getFile() != null) {
                            holder.item_history_img0.setVisibility(View.VISIBLE);
                        }
                    } else if (history.getFile_belong().size() == 2) {
                        if (((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(0)).getFile() != null) {
                            holder.item_history_img0.setVisibility(View.VISIBLE);
                        }
                        if (((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(1)).getFile() != null) {
                            holder.item_history_img1.setVisibility(View.VISIBLE);
                        }
                    } else if (history.getFile_belong().size() == 3) {
                        if (((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(0)).getFile() != null) {
                            holder.item_history_img0.setVisibility(View.VISIBLE);
                        }
                        if (((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(1)).getFile() != null) {
                            holder.item_history_img1.setVisibility(View.VISIBLE);
                        }
                        if (((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(2)).getFile() != null) {
                            holder.item_history_img2.setVisibility(View.VISIBLE);
                        }
                    }
                    // A thumbnail is loaded only when the entry, its file and its medium URL are
                    // all non-null, and only for indices 0 to 2. For example, with two entries
                    // where the first file is null and the second has a URL, img0 stays GONE, img1
                    // is made visible, and only the i == 1 pass loads an image into img1. With
                    // four entries, none of the three views is made visible, but the first three
                    // passes still load their images.
                    if (history.getFile_belong().get(i) != null && ((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(i)).getFile() != null && ((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(i)).getFile().getMedium_url() != null) {
                        if (i == 0) {
                            Glide.with(context).load(((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(0)).getFile().getMedium_url()).crossFade().into(holder.item_history_img0);
                        }
                        if (i == 1) {
                            Glide.with(context).load(((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(1)).getFile().getMedium_url()).crossFade().into(holder.item_history_img1);
                        }
                        if (i == 2) {
                            Glide.with(context).load(((FeedBackHistoryDataDataFileBelong) history.getFile_belong().get(2)).getFile().getMedium_url()).crossFade().into(holder.item_history_img2);
                        }
                    }

                }
            }
        }


        // The expanded state is kept per position, so a recycled row shows the state of the item
        // now bound to it. The click is handled on the title bar only and toggles the body.
        final int itemPosition = position;
        // For example, if position 3 is in the set, rebinding row 3 opens its body and shows the
        // up arrow.
        if (expandedPositions.contains(itemPosition)) {
            holder.item_history_content.setVisibility(View.VISIBLE);
            holder.item_expend_img.setImageResource(R.drawable.feedback_up);
        } else {
            holder.item_history_content.setVisibility(View.GONE);
            holder.item_expend_img.setImageResource(R.drawable.feedback_down);
        }
        holder.item_history_title_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toggle follows the body's current visibility, not the set, and uses the
                // position captured when the row was bound. Opening adds that position to the set
                // and closing removes it.
                if (holder.item_history_content.getVisibility() == View.GONE) {
                    expandedPositions.add(itemPosition);
                    holder.item_history_content.setVisibility(View.VISIBLE);
                    holder.item_expend_img.setImageResource(R.drawable.feedback_up);

                } else if (holder.item_history_content.getVisibility() == View.VISIBLE) {
                    expandedPositions.remove(itemPosition);
                    holder.item_history_content.setVisibility(View.GONE);
                    holder.item_expend_img.setImageResource(R.drawable.feedback_down);

                }
            }
        });
    }

    @Override
    public int getAdapterItemViewType(int position) {

        // Every position reports the list size as its view type, or 0 when the list is null or
        // empty. With five items, every row has type 5, and onCreateViewHolder passes that value
        // on as viewType.
        if (list != null && list.size() > 0) {
            return list.size();
        } else
            return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // Unlike getAdapterItemViewType, this does not check for null.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder around a view the base adapter already has, using view type 0 and the
        // listener that is current at this moment.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    public void setData(List<FeedBackHistoryDataData> list) {
        this.list = list;
        // All rows are rebound, but expandedPositions is left as it is, so indices that were open
        // stay open for whichever records now sit there.
        this.notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates without attaching, because the RecyclerView adds the row itself. The listener
        // set at this moment is the one the holder keeps.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_back_history, parent, false);
        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    public void insert(FeedBackHistoryDataData data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public FeedBackHistoryDataData getItem(int position) {
        // An index at or past the end returns null instead of reaching list.get.
        if (position < list.size()) {
            return list.get(position);
        } else
            return null;
    }

    /**
     * Each holder copies the listener when it is constructed, so holders built before this call
     * keep the earlier value. Set it before rows are created.
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Looks up a row's views once and sends whole-row clicks to the listener it was given.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView item_history_title;
        public TextView item_history_content_txt;
        public TextView item_history_service_answer_txt;
        public TextView item_history_service_answer;
        public RelativeLayout item_history_title_rel;
        public RelativeLayout item_history_content;
        public ImageView item_history_img0, item_history_img1, item_history_img2;
        public ImageView item_expend_img;
        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem, OnItemClickListener mListener) {
            super(view);
            init(view, viewType, isItem);
            this.mListener = mListener;
            // The title bar gets its own click listener during binding, so taps there toggle the
            // body and are not delivered to this handler.
            view.setOnClickListener(this);

        }

        /**
         * viewType and isItem are passed in but are not read during the lookups.
         */
        private void init(View view, int viewType, boolean isItem) {

            item_history_title_rel = (RelativeLayout) view.findViewById(R.id.item_history_title_rel);
            item_history_content = (RelativeLayout) view.findViewById(R.id.item_history_content);
            item_history_title = (TextView) view.findViewById(R.id.item_history_title);
            item_history_content_txt = (TextView) view.findViewById(R.id.item_history_content_txt);
            item_history_service_answer_txt = (TextView) view.findViewById(R.id.item_history_service_answer_txt);
            item_history_service_answer = (TextView) view.findViewById(R.id.item_history_service_answer);
            item_expend_img = (ImageView) view.findViewById(R.id.item_expend_img);
            item_history_img0 = (ImageView) view.findViewById(R.id.item_history_img0);
            item_history_img1 = (ImageView) view.findViewById(R.id.item_history_img1);
            item_history_img2 = (ImageView) view.findViewById(R.id.item_history_img2);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's position at the moment of the click to the listener saved in
            // the constructor.
            mListener.onItemClick(view, getPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
