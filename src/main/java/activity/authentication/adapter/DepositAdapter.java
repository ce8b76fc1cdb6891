/*
 * Shows the deposit terms as a numbered list, one text row per term. setData stores the list and
 * redraws, getCount sizes the list from it, and getView writes each item's content after its
 * 1-based number. Rows are recycled through a ViewHolder kept in the view tag.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bean.realname_approve.deposit.DepositDataApplyArticle;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

/**
 * desc   : 保证金
 */
public class DepositAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<DepositDataApplyArticle> dataList;

    public DepositAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // No list means no rows, so getView is not called before setData.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // The boxed position comes back when no list is set.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated and its text view cached; recycled rows read it from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_deposit, null);
            viewHolder.item_deposit_text = (TextView) convertView.findViewById(R.id.item_deposit_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Evaluated left to right, so position + 1 is added as ints before the string joins:
        // position 0 with content "Pay first" shows "1.Pay first".
        viewHolder.item_deposit_text.setText(position + 1 + "." + dataList.get(position).getContent());


        return convertView;
    }

    static class ViewHolder {
        public TextView item_deposit_text;
    }

    /**
     * 设置数据，并通知列表刷新
     */
    public void setData(List<DepositDataApplyArticle> data) {
        // The caller's list is kept as is and drawn on the redraw this call triggers.
        dataList = data;
        notifyDataSetChanged();
    }
}
