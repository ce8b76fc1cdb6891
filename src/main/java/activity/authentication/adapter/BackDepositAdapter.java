/*
 * Lists the reasons a deposit can be returned, each row pairing the reason's alias with a square
 * image that shows whether the reason is ticked. The tick state lives in each item's click flag
 * and is read on every bind. Click handling sits outside this adapter. setData swaps in the list
 * and redraws, and rows are recycled through a ViewHolder in the view tag.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bean.realname_approve.deposit.DepositDataReturnReason;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class BackDepositAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<DepositDataReturnReason> dataList;

    public BackDepositAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // 0 when no list has been given, so no row is requested yet.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position when there is no list.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated and its views cached in the tag; a recycled row reuses them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_back_deposit, null);
            viewHolder.item_deposit_text = (TextView) convertView.findViewById(R.id.item_deposit_text);
            viewHolder.item_back_deposit = (ImageView) convertView.findViewById(R.id.item_back_deposit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_deposit_text.setText(dataList.get(position).getAlias());
        // A false flag shows the select_square image and a true flag shows selcted_square; both
        // cases set an image, so a reused row is redrawn for its new item.
        if (!dataList.get(position).getIsItemClick()) {
            viewHolder.item_back_deposit.setImageResource(R.drawable.select_square);
        } else {
            viewHolder.item_back_deposit.setImageResource(R.drawable.selcted_square);
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView item_deposit_text;
        public ImageView item_back_deposit;
    }

    /**
     * 设置数据，并通知列表刷新
     */
    public void setData(List<DepositDataReturnReason> data) {
        // Keeps the caller's list; changing an item's click flag and calling this again, or
        // refreshing the list, updates the squares.
        dataList = data;
        notifyDataSetChanged();
    }
}
