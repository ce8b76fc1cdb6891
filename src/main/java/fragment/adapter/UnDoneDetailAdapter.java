/*
 * Fills a list of goods rows from item_commodity_information, one row per
 * OrdersCenterDetailDataGoods. setData supplies the goods together with a type alias and triggers
 * a redraw; the alias only changes the label before each goods description. getView reuses rows
 * through a tagged ViewHolder, and it clears the image and size text before filling them again.
 */
package fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bean.orders_center.OrdersCenterDetailDataGoods;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class UnDoneDetailAdapter extends BaseAdapter {
    private final String TAG = getClass().getName();

    /**
     * Null until setData runs, during which getCount reports 0 so no rows are requested.
     */
    private List<OrdersCenterDetailDataGoods> goodsList;
    private LayoutInflater mInflater;
    /**
     * When equal to 维修 the description is labelled 故障描述, otherwise 特殊需求.
     */
    private String type_alias;
    private Context context;


    public UnDoneDetailAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    /**
     * @return the count
     */
    @Override
    public int getCount() {
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list set, this returns the position itself as an Integer.
        return goodsList != null ? goodsList.get(position) : position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is offered; the holder is stored as the view's tag
        // so later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout params on the XML root are not applied.
            convertView = mInflater.inflate(R.layout.item_commodity_information, null);

            holder.commodity_img = (ImageView) convertView.findViewById(R.id.commodity_img);
            holder.commodity_img_count = (TextView) convertView.findViewById(R.id.commodity_img_count);
            holder.commodity_name = (TextView) convertView.findViewById(R.id.commodity_name);
            holder.commodity_size = (TextView) convertView.findViewById(R.id.commodity_size);
            holder.commodity_count = (TextView) convertView.findViewById(R.id.commodity_count);
            holder.commodity_desc = (TextView) convertView.findViewById(R.id.commodity_desc);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置值
        holder.commodity_img_count.setText("" + goodsList.get(position).getGoods_images().size());
        holder.commodity_name.setText(goodsList.get(position).getGoods_name());

        holder.commodity_count.setText("数量:" + goodsList.get(position).getGoods_number());
        // An empty or null description hides the field with GONE.
        if (goodsList.get(position).getGoods_desc() != null) {
            if (!goodsList.get(position).getGoods_desc().equals("")) {
                holder.commodity_desc.setVisibility(View.VISIBLE);
                if (type_alias != null && type_alias.equals("维修")) {
                    holder.commodity_desc.setText("故障描述:" + goodsList.get(position).getGoods_desc());
                } else {
                    holder.commodity_desc.setText("特殊需求:" + goodsList.get(position).getGoods_desc());
                }
            } else {
                holder.commodity_desc.setVisibility(View.GONE);
            }
        } else {
            holder.commodity_desc.setVisibility(View.GONE);
        }


        // Cancels any load still pending on a recycled image view and shows the placeholder, so a
        // goods entry without images never shows the previous row's picture.
        Glide.clear(holder.commodity_img);
        holder.commodity_img.setImageResource(R.drawable.icon_addpic_unfocused);
        // Each load replaces the previous one on the same view, leaving the last image.
        for (int j = 0; j < goodsList.get(position).getGoods_images().size(); j++) {
            Glide.with(context).load(goodsList.get(position).getGoods_images().get(j).getMedium_url())
                    .crossFade().into(holder.commodity_img);
        }
        // Cleared first, then each attribute overwrites the text, so only the last field value
        // appears after 尺寸 and an empty attribute list leaves it blank.
        holder.commodity_size.setText("");
        for (int k = 0; k < goodsList.get(position).getGoods_attribute().size(); k++) {

            holder.commodity_size.setText("尺寸:" + goodsList.get(position).getGoods_attribute().get(k).getField_value());
        }


        return convertView;
    }

    /**
     * Alias and list are both stored before the notify so the redraw sees the pair together.
     */
    public void setData(List<OrdersCenterDetailDataGoods> list, String type_alias) {
        this.type_alias = type_alias;
        this.goodsList = list;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        /**
         * 大图 图片
         */
        public ImageView commodity_img;
        public TextView commodity_img_count;
        public TextView commodity_name;
        public TextView commodity_size;
        public TextView commodity_count;
        public TextView commodity_desc;
    }
}
