/*
 * Shows car types as rows with a picture and a type name, and paints the row of the chosen type in
 * a highlight colour. setData takes both the list and the chosen id, stores them and redraws.
 * getView then loads each picture through Glide and compares each item's id with the chosen one.
 * Rows are recycled through a ViewHolder kept in the view tag.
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

import bean.realname_approve.car_type.CarData;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class CarTypeInfoAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getName();
    private Context context;
    private LayoutInflater mInflater;
    private List<CarData> dataList;
    /**
     * Id of the car type to highlight, set with the list in setData; null means no row is
     * compared.
     */
    private String car_type_id;

    public CarTypeInfoAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // 0 rows until setData supplies a list.
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Without a list the boxed position is returned.
        return (dataList != null ? dataList.get(position) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only new rows are inflated and looked up; recycled rows use the ViewHolder in their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_car_info, null);
            viewHolder.car_type_name = (TextView) convertView.findViewById(R.id.car_type_name);
            viewHolder.car_type_img = (ImageView) convertView.findViewById(R.id.car_type_img);
            viewHolder.car_info_rel = (RelativeLayout) convertView.findViewById(R.id.car_info_rel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Glide needs the context to tie the load to its lifecycle; the image is fetched from
        // getImage() and faded into this row's image view.
        Glide.with(context).load(dataList.get(position).getImage()).crossFade().into(viewHolder.car_type_img);
        viewHolder.car_type_name.setText(dataList.get(position).getType_alias());

        // 高亮当前选中的车型
        if (car_type_id != null) {
            // equals is called on the chosen id, so a row is highlighted only when its item id is
            // equal to it; with id "3" that row gets the highlight colour and all other rows turn
            // white.
            if (car_type_id.equals(dataList.get(position).getId())) {
                viewHolder.car_info_rel.setBackgroundColor(context.getResources().getColor(R.color.xiudada_3_version_bg_color));
            } else {
                viewHolder.car_info_rel.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView car_type_name;
        public ImageView car_type_img;
        public RelativeLayout car_info_rel;
    }

    /**
     * 设置数据和选中的车型，并通知列表刷新
     */
    public void setData(List<CarData> data, String car_id) {
        // The id is stored before notifyDataSetChanged so the redrawn rows already compare against
        // it.
        car_type_id = car_id;
        dataList = data;
        notifyDataSetChanged();
    }
}
