/*
 * Shows city names in a list, one row per city. setData stores the list, fills a map keyed by row
 * index and redraws. getCount and getView read that list, and each row's views are kept in a
 * ViewHolder in the tag so recycled rows skip findViewById.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.realname_approve.city.SelectCityBean;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.HashMap;
import java.util.List;

public class SelectCityAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<SelectCityBean> dataList;
    private HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public SelectCityAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // 0 when no list is set, so no row is asked for before setData.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // The boxed position is returned when there is no list.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflation and lookups run only for a new row; a reused row takes its holder from the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_city, null);
            viewHolder.item_authentication_text = (TextView) convertView.findViewById(R.id.item_authentication_text);
            viewHolder.item_authentication_rel = (RelativeLayout) convertView.findViewById(R.id.item_authentication_rel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the text is bound, so a reused row simply takes the new city's name.
        viewHolder.item_authentication_text.setText(dataList.get(position).getCityName());

        return convertView;
    }

    /**
     * Caches the row's views; the holder lives in the row tag between binds.
     */
    static class ViewHolder {
        public TextView item_authentication_text;
        public RelativeLayout item_authentication_rel;
    }

    /**
     * 设置数据，重置选中状态，并通知列表刷新
     */
    public void setData(List<SelectCityBean> data) {
        // Passing null is allowed: getCount then reports 0 and the list empties on the redraw.
        dataList = data;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                hashMap.put(i, false);
            }
        }
        // The redraw comes last, after the list is stored, so the rebuilt rows see the new data.
        notifyDataSetChanged();
    }
}
