/*
 * Shows a list of order-number strings in a plain list view, one row each with a "订单编号:" prefix.
 * The list starts as null, which gives zero rows, until setData supplies strings and asks for a
 * redraw. getView reuses recycled rows through a holder kept in each view's tag.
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
 * 订单编号列表
 */
public class AnimalAdapter extends BaseAdapter {
    private Context context;
    private List<String> stringList;
    private LayoutInflater mInflater;

    public AnimalAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (stringList != null) {
            return stringList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (stringList != null) {
            return stringList.get(i);
        } else {
            // With no list set, the index itself is returned, boxed as an Integer.
            return i;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Only a fresh row is inflated and searched; a recycled convertView gets its holder
            // back from the tag set here.
            view = mInflater.inflate(R.layout.item_animal_text, null);
            viewHolder.animal_orders_sn = (TextView) view.findViewById(R.id.animal_orders_sn);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The string "SN1" shows as "订单编号:SN1".
        viewHolder.animal_orders_sn.setText("订单编号:" + stringList.get(i));
        return view;
    }

    static class ViewHolder {
        public TextView animal_orders_sn;
    }

    public void setData(List<String> list) {
        this.stringList = list;
        notifyDataSetChanged();
    }
}
