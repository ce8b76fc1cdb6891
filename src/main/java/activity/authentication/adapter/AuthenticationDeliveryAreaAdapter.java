/*
 * Feeds a list view with delivery areas, one row per area showing its short name on a background
 * that marks whether the area is picked. The screen passes the list in through setData, which
 * keeps it and asks the list to redraw. getCount and getView then read that same list. Rows are
 * reused through a ViewHolder stored in each row's tag, and every bind reads the item's pick flag
 * again.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.service_area.DeliveryAreaData;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class AuthenticationDeliveryAreaAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<DeliveryAreaData> dataList;

    public AuthenticationDeliveryAreaAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // With no list set the count is 0, so a list view asks for no rows and the null list is
        // not indexed in getView.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Before setData the position itself comes back, boxed as an Integer, in place of an item.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only a fresh row is inflated and searched with findViewById; a reused row takes its
        // views from the tag set here.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_authentication_service_area, null);
            viewHolder.item_authentication_text = (TextView) convertView.findViewById(R.id.item_authentication_text);
            viewHolder.item_authentication_rel = (RelativeLayout) convertView.findViewById(R.id.item_authentication_rel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item_authentication_text.setText(dataList.get(position).getShort_name());
        // Both branches set a background, so a reused row that showed a picked area is reset when
        // it is bound to an unpicked one.
        if (dataList.get(position).getItem_pitch_flag()) {
            viewHolder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_check);
        } else {
            viewHolder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_un);
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView item_authentication_text;
        public RelativeLayout item_authentication_rel;
    }

    /**
     * 设置数据，并通知列表刷新
     */
    public void setData(List<DeliveryAreaData> data) {
        // The caller's list is kept by reference; flipping an item's flag shows once the list is
        // redrawn, as the call below does.
        dataList = data;
        notifyDataSetChanged();
    }
}
