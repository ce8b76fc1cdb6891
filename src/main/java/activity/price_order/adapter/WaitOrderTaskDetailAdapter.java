/*
 * Renders each goods item of an order detail as a ListView row showing its image, image count,
 * name, size attribute, quantity, requirement value and description. setData supplies the goods
 * list together with a service type alias, and the alias picks the prefix of the description line.
 * Until setData is called, getCount returns 0, so getView is not asked for any rows.
 */
package activity.price_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bean.wait_price.wait_price_detail.WaitPriceDetailDataOrdersGoods;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

/**
 * 待报价订单详情（商品详情）
 */
public class WaitOrderTaskDetailAdapter extends BaseAdapter {
    private final String TAG = getClass().getName();
    private Context context;
    private List<WaitPriceDetailDataOrdersGoods> waitPriceDetailDataList;
    private LayoutInflater mInflater;

    /**
     * Set only through setData. It is compared against the repair alias to choose the description
     * prefix.
     */
    private String type_alias;


    public WaitOrderTaskDetailAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        if (waitPriceDetailDataList != null) {
            return waitPriceDetailDataList.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (waitPriceDetailDataList != null) {
            return waitPriceDetailDataList.get(position);
        }

        // With no list yet, this returns the position boxed as an Integer instead of a goods item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated every time; convertView is not reused
        WaitOrderTaskDetailAdapter.ViewHolder viewHolder = new WaitOrderTaskDetailAdapter.ViewHolder();
        convertView = mInflater.inflate(R.layout.item_commodity_information, null);
        viewHolder.commodity_img = (ImageView) convertView.findViewById(R.id.commodity_img);
        viewHolder.commodity_img_count = (TextView) convertView.findViewById(R.id.commodity_img_count);
        viewHolder.commodity_name = (TextView) convertView.findViewById(R.id.commodity_name);
        viewHolder.commodity_size = (TextView) convertView.findViewById(R.id.commodity_size);
        viewHolder.commodity_count = (TextView) convertView.findViewById(R.id.commodity_count);
        viewHolder.field_value = (TextView) convertView.findViewById(R.id.field_value);
        viewHolder.commodity_desc = (TextView) convertView.findViewById(R.id.commodity_desc);
        convertView.setTag(viewHolder);

        // The value shown comes from the first requirement entry, and a null value there hides the
        // field. A null or empty requirement list leaves the field as the layout defines it.
        if(waitPriceDetailDataList != null && waitPriceDetailDataList.get(position) !=null && waitPriceDetailDataList.get(position).getGoods_require() != null){
            for(int i = 0; i<waitPriceDetailDataList.get(position).getGoods_require().size();i++){
                if(waitPriceDetailDataList.get(position).getGoods_require().get(0) != null){
                    if(waitPriceDetailDataList.get(position).getGoods_require().get(0).getField_value() != null){
                        viewHolder.field_value.setText(waitPriceDetailDataList.get(position).getGoods_require().get(0).getField_value());
                        viewHolder.field_value.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.field_value.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Shows the image count only when the item and its images list are present.
        if(waitPriceDetailDataList.get(position) != null && waitPriceDetailDataList.get(position).getGoods_images() != null){
            // For example, three images show "3".
            viewHolder.commodity_img_count.setText(""+waitPriceDetailDataList.get(position).getGoods_images().size());
        }
        if(waitPriceDetailDataList.get(position) != null && waitPriceDetailDataList.get(position).getGoods_name() != null){
            viewHolder.commodity_name.setText(waitPriceDetailDataList.get(position).getGoods_name());
        }

        // A non-empty description is shown with the fault prefix when the alias is the repair
        // alias, and with the special-needs prefix otherwise. An empty description hides the line,
        // and a null one leaves the layout default.
        if(waitPriceDetailDataList.get(position) != null && waitPriceDetailDataList.get(position).getGoods_desc() !=null ){
            if(!waitPriceDetailDataList.get(position).getGoods_desc().equals("")){
                viewHolder.commodity_desc.setVisibility(View.VISIBLE);
                if(type_alias != null && type_alias.equals("维修")){
                    viewHolder.commodity_desc.setText("故障描述:"+waitPriceDetailDataList.get(position).getGoods_desc());
                }else {
                    viewHolder.commodity_desc.setText("特殊需求:"+waitPriceDetailDataList.get(position).getGoods_desc());
                }
            }else {
                viewHolder.commodity_desc.setVisibility(View.GONE);
            }
        }


        if(waitPriceDetailDataList.get(position) != null && waitPriceDetailDataList.get(position).getGoods_number() != null){
            viewHolder.commodity_count.setText("数量:"+waitPriceDetailDataList.get(position).getGoods_number());
        }

        // Every non-null URL is loaded into the same ImageView, and each Glide load replaces the
        // one before it, so the last non-null URL is the image that stays.
        if(waitPriceDetailDataList.get(position) != null && waitPriceDetailDataList.get(position).getGoods_images() != null){
            for(int i = 0; i<waitPriceDetailDataList.get(position).getGoods_images().size();i++){
                if(waitPriceDetailDataList.get(position).getGoods_images().get(i) != null && waitPriceDetailDataList.get(position).getGoods_images().get(i).getMedium_url() != null){
                    Glide.with(context).load(waitPriceDetailDataList.get(position).getGoods_images().get(i).getMedium_url()).crossFade().into(viewHolder.commodity_img);
                }
            }
        }

        // As with the images, each attribute that has a value overwrites the size text, so the
        // last one wins.
        if(waitPriceDetailDataList.get(position) != null && waitPriceDetailDataList.get(position).getGoods_attribute() !=null){
            for(int i =0; i<waitPriceDetailDataList.get(position).getGoods_attribute().size();i++){
                if(waitPriceDetailDataList.get(position).getGoods_attribute().get(i)!=null
                        && waitPriceDetailDataList.get(position).getGoods_attribute().get(i).getField_value() !=null){
                    viewHolder.commodity_size.setText("尺寸:"+waitPriceDetailDataList.get(position).getGoods_attribute().get(i).getField_value());
                }
            }
        }

        return convertView;
    }

    static class ViewHolder {
        public ImageView commodity_img;
        public TextView commodity_img_count,commodity_name,commodity_size,commodity_count,field_value,commodity_desc;
    }

    /**
     * Both fields are stored before notifyDataSetChanged, so the redraw pairs the new list with
     * its alias.
     */
    public void setData(List<WaitPriceDetailDataOrdersGoods> waitPriceDetailDataList,String type_alias) {
        this.type_alias = type_alias;
        this.waitPriceDetailDataList = waitPriceDetailDataList;
        notifyDataSetChanged();
    }
}
