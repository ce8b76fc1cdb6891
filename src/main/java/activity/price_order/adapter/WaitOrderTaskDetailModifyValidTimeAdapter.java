/*
 * Shows a list of hour values in a ListView, one row per string with an hours unit appended. Rows
 * are reused through convertView, with a ViewHolder kept in the view's tag. setData replaces the
 * list and redraws. Before setData is called, getCount returns 0.
 */
package activity.price_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

/**
 * 待报价订单详情（修改有效时间）
 */
public class WaitOrderTaskDetailModifyValidTimeAdapter extends BaseAdapter {
    private final String TAG = getClass().getName();
    private Context context;
    private List<String> stringList;
    private LayoutInflater mInflater;


    public WaitOrderTaskDetailModifyValidTimeAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        if (stringList != null) {
            return stringList.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (stringList != null) {
            return stringList.get(position);
        }

        // With no list yet, this returns the position boxed as an Integer instead of a string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is inflated only when none is offered for reuse. A recycled view already carries
        // its holder in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_wait_order_modify_valid_time, null);
            viewHolder.artisan_price_text = (TextView) convertView.findViewById(R.id.artisan_price_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // For example, the value "24" is shown as "24小时".
        viewHolder.artisan_price_text.setText(stringList.get(position)+"小时");

        return convertView;
    }

    static class ViewHolder {
        public TextView artisan_price_text;
    }

    public void setData(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }
}
