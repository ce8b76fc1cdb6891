/*
 * Shows store settings as rows, each with the item's alias on a background that marks whether it
 * is picked. setData stores the list and redraws. getCount and getView read it, and the pick flag
 * of each item is read on every bind. Rows are recycled through a ViewHolder kept in the view tag.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.realname_approve.store_manage.StoreConfigDataItem;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class StoreFireAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<StoreConfigDataItem> dataList;

    public StoreFireAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is not called before setData.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // When there is no list the boxed position is handed back.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated and its views stored in the tag; recycled rows reuse them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_authentication_service_area, null);
            viewHolder.item_authentication_text = (TextView) convertView.findViewById(R.id.item_authentication_text);
            viewHolder.item_authentication_rel = (RelativeLayout) convertView.findViewById(R.id.item_authentication_rel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The alias is written only when it is not null.
        if (dataList.get(position).getAlias() != null)
            viewHolder.item_authentication_text.setText(dataList.get(position).getAlias());

        // Both branches set a background, so a recycled row shows the pick state of the item now
        // bound to it.
        if (dataList.get(position).getItem_pitch_flag()) {
            viewHolder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_check);
        } else {
            viewHolder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_un);
        }

        return convertView;
    }

    /**
     * Holds the row's label and container between binds.
     */
    static class ViewHolder {
        public TextView item_authentication_text;
        public RelativeLayout item_authentication_rel;
    }

    /**
     * 设置数据，并通知列表刷新
     */
    public void setData(List<StoreConfigDataItem> data) {
        // Stores the list by reference and redraws; flag changes made to its items show on the
        // next redraw.
        dataList = data;
        notifyDataSetChanged();
    }
}
