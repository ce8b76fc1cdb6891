/*
 * Shows installation skills as rows, each with the skill's name on a background that marks whether
 * it is picked. setData stores the list and redraws. getCount and getView read that list, and
 * getView reads each item's pick flag on every bind. Rows are recycled through a ViewHolder kept
 * in the view tag.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.realname_approve.service_category.ServiceCategoryDataSkill;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

/**
 * desc   : 安装分类
 */
public class ServiceCategoryInstallAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<ServiceCategoryDataSkill> dataList;

    public ServiceCategoryInstallAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // No list counts as zero rows, so getView is not reached with a null list.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position in place of an item when no list is set.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only new rows are inflated and searched; recycled rows read their cached views from the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_authentication_service_area, null);
            viewHolder.item_authentication_text = (TextView) convertView.findViewById(R.id.item_authentication_text);
            viewHolder.item_authentication_rel = (RelativeLayout) convertView.findViewById(R.id.item_authentication_rel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the skill object is checked here; a null skill name reaches setText, which a
        // TextView shows as empty text.
        if (dataList.get(position).getSkill() != null)
            viewHolder.item_authentication_text.setText(dataList.get(position).getSkill().getSkill_name());

        // Either branch sets a background, so the pick look of a reused row always follows its
        // current item.
        if (dataList.get(position).getItem_pitch_flag()) {
            viewHolder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_check);
        } else {
            viewHolder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_un);
        }


        return convertView;
    }

    /**
     * Keeps the label and container found at inflation so each bind skips findViewById.
     */
    static class ViewHolder {
        public TextView item_authentication_text;
        public RelativeLayout item_authentication_rel;
    }

    /**
     * 设置数据，并通知列表刷新
     */
    public void setData(List<ServiceCategoryDataSkill> data) {
        // The caller's list is kept by reference; notifyDataSetChanged makes the view read it
        // again.
        dataList = data;
        notifyDataSetChanged();
    }
}
