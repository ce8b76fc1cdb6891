/*
 * Shows a list of deposit questions whose answers open and close when the question is tapped.
 * Which answers are open is held in a set of positions owned by the adapter, not by the rows.
 * getView reads that set to draw each row, and the click listener it attaches writes to the set
 * and updates the row at once. setData replaces the list and redraws, and rows are recycled
 * through a ViewHolder kept in the view tag.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.realname_approve.deposit.DepositDataReturnArticle;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BackDepositQuestionAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<DepositDataReturnArticle> dataList;
    /**
     * Positions whose answer is open. It starts empty, so every answer starts collapsed, and it
     * outlives row recycling because it is not stored in a view.
     */
    private final Set<Integer> expandedPositions = new HashSet<Integer>();

    public BackDepositQuestionAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // An absent list means no rows, so getView is not reached before setData.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // With no list the boxed position stands in for an item.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflation and the four findViewById lookups happen once per new row; recycled rows read
        // them back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_back_question_deposit, null);
            viewHolder.question_rel = (RelativeLayout) convertView.findViewById(R.id.question_rel);
            viewHolder.item_deposit_question_text = (TextView) convertView.findViewById(R.id.item_deposit_question_text);
            viewHolder.item_deposit_answer_text = (TextView) convertView.findViewById(R.id.item_deposit_answer_text);
            viewHolder.item_back_deposit_image = (ImageView) convertView.findViewById(R.id.item_back_deposit_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind; the answer's visibility decides whether it is seen.
        viewHolder.item_deposit_question_text.setText(dataList.get(position).getTitle());
        viewHolder.item_deposit_answer_text.setText(dataList.get(position).getContent());
        // Copied into a final local so the anonymous listener can capture it.
        final int itemPosition = position;
        // Example: if item 2 was opened and its row is later reused for item 7, item 7 is not in
        // the set, so the answer is hidden and the down arrow shown.
        if (expandedPositions.contains(itemPosition)) {
            viewHolder.item_deposit_answer_text.setVisibility(View.VISIBLE);
            viewHolder.item_back_deposit_image.setImageResource(R.drawable.feedback_up);
        } else {
            viewHolder.item_deposit_answer_text.setVisibility(View.GONE);
            viewHolder.item_back_deposit_image.setImageResource(R.drawable.feedback_down);
        }
        // 点击问题展开或收起答案
        viewHolder.question_rel.setOnClickListener(new View.OnClickListener() {
            // A new listener replaces the old one on every bind, so a tap on a reused row acts on
            // the item bound to it now.
            @Override
            public void onClick(View view) {
                // The expanded state is kept per position, so a recycled row shows the state
                // of the item currently bound to it.
                if (viewHolder.item_deposit_answer_text.getVisibility() == View.VISIBLE) {
                    // The set and the row change together, so the next bind of this position draws
                    // the state this tap left.
                    expandedPositions.remove(itemPosition);
                    viewHolder.item_deposit_answer_text.setVisibility(View.GONE);
                    viewHolder.item_back_deposit_image.setImageResource(R.drawable.feedback_down);
                } else {
                    expandedPositions.add(itemPosition);
                    viewHolder.item_deposit_answer_text.setVisibility(View.VISIBLE);
                    viewHolder.item_back_deposit_image.setImageResource(R.drawable.feedback_up);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        public RelativeLayout question_rel;
        public TextView item_deposit_question_text;
        public TextView item_deposit_answer_text;
        public ImageView item_back_deposit_image;
    }

    /**
     * 设置数据，并通知列表刷新
     */
    public void setData(List<DepositDataReturnArticle> data) {
        // The list is kept by reference and the redraw reads the open positions from the set.
        dataList = data;
        notifyDataSetChanged();
    }
}
