/*
 * Fills a ListView of masters to invite, one row per master with a selection icon and the master's
 * name and mobile. setData supplies both the master list and a position-to-selected map, then
 * triggers a redraw. getView reads the map to choose the checked or the unchecked square for each
 * row.
 */
package fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bean.orders_center.invite_master.InviteMasterDataData;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.HashMap;
import java.util.List;

public class InviteMasterAdapter extends BaseAdapter {

    private final String TAG = getClass().getName();

    private List<InviteMasterDataData> masters ;

    private Context context;

    /**
     * Selection state keyed by row position, held by reference from setData. getView unboxes the
     * value, so every shown position needs a non-null entry.
     */
    private HashMap<Integer, Boolean> flg;

    private LayoutInflater mInflater;

    public InviteMasterAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Reports no rows until setData provides a list, so getView never runs before flg is set.
        if (masters != null){
            return masters.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (masters != null){
            return masters.get(position);
        } else {
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ViewHolder holder = new ViewHolder();
        // A new row is inflated on every call, and the convertView passed in is not reused.
        convertView = mInflater.inflate(R.layout.item_invite_master, null);
        //选择图片
        holder.item_invite_image = (ImageView) convertView.findViewById(R.id.item_invite_image);
        //文字
        holder.item_invite_text = (TextView) convertView.findViewById(R.id.item_invite_text);
        convertView.setTag(holder);

        // 按选中状态切换图标
        if (flg.get(position)) {
            holder.item_invite_image.setImageResource(R.drawable.selcted_square);
        } else {
            holder.item_invite_image.setImageResource(R.drawable.select_square);
        }

        // Name and mobile are separated by four spaces.
        holder.item_invite_text.setText(masters.get(position).getName()+"    "+ masters.get(position).getMobile());

        return convertView;
    }

    public void setData(List<InviteMasterDataData> masterList,HashMap<Integer, Boolean> flg) {
            this.flg = flg;
            masters = masterList;
            notifyDataSetChanged();
    }

    // ViewHolder静态类
    static class ViewHolder {
        //选择图片
        public ImageView item_invite_image;
        //文字
        public TextView item_invite_text;
    }

}
