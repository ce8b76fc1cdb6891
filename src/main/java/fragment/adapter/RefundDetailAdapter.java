/*
 * Shows the goods of a refund as list rows, each with one image, an image count, a name, a
 * quantity and a size line. setData supplies the goods list and triggers a redraw. getView reuses
 * recycled rows through a ViewHolder kept as the view tag, and it resets the image and the size
 * text before filling them in, so a recycled row does not keep the previous item's picture or
 * size.
 */
package fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bean.refund_detail.RefundDetailDataGoods;
import bean.refund_detail.RefundDetailDataGoodsGoodsAttribute;
import bean.refund_detail.RefundDetailDataGoodsGoodsImages;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class RefundDetailAdapter extends BaseAdapter {
	private final String TAG = this.getClass().getName();
	private Context context;
	/**
	 * Stays null until setData is called. Until then getCount reports zero rows.
	 */
	private List <RefundDetailDataGoods> goodsList;
	public RefundDetailAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
	}
	private LayoutInflater mInflater;
	@Override
	public int getCount() {
		if (goodsList != null) {
			return goodsList.size();
		}
		return 0;
	}
	@Override
	public Object getItem(int i) {
		if (goodsList != null) {
			return goodsList.get(i);
		}
		// With no data set, this returns the position itself rather than a goods entry.
		return i;
	}
	@Override
	public long getItemId(int i) {
		return i;
	}
	@Override
	public View getView(final int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A row is inflated and its views are looked up only when no recycled view is available.
		// Otherwise the holder comes back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_commodity_information, null);
			holder.commodity_img = (ImageView) convertView.findViewById(R.id.commodity_img);
			holder.commodity_img_count = (TextView) convertView.findViewById(R.id.commodity_img_count);
			holder.commodity_name = (TextView) convertView.findViewById(R.id.commodity_name);
			holder.commodity_size = (TextView) convertView.findViewById(R.id.commodity_size);
			holder.commodity_count = (TextView) convertView.findViewById(R.id.commodity_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The count text is the number of entries in the item's image list.
		holder.commodity_img_count.setText(goodsList.get(i).getGoods_images().size()+"");
		// Cancels any load still pending on this recycled image view and shows the placeholder. An
		// item with no images therefore keeps the placeholder.
		Glide.clear(holder.commodity_img);
		holder.commodity_img.setImageResource(R.drawable.icon_addpic_unfocused);
		holder.commodity_size.setText("");
		// The body reads only position i, so every pass writes the same name, count, image and
		// size.
		for(int j = 0 ;j < goodsList.size(); j++){
			holder.commodity_name.setText(goodsList.get(i).getGoods_name());
			holder.commodity_count.setText("数量:" + goodsList.get(i).getGoods_number());
			// Each load targets the same view, and Glide cancels an earlier request on that view.
			// The last image URL in the list is the one that ends up shown.
			for (int k = 0; k < goodsList.get(i).getGoods_images().size(); k++) {
				Glide.with(context).load(goodsList.get(i).getGoods_images().get(k).getMedium_url()).crossFade().into(holder.commodity_img);
			}
			// Only the last attribute's value remains as the size text. With no attributes, it
			// stays empty.
			for (int k = 0; k < goodsList.get(i).getGoods_attribute().size(); k++) {
				holder.commodity_size.setText("尺寸:" + goodsList.get(i).getGoods_attribute().get(k).getField_value());
			}
		}
		return convertView;
	}
	/**
	 * Keeps the list by reference and redraws all rows. Passing null leaves the list empty.
	 */
	public void setData(List <RefundDetailDataGoods> goodsList) {
		this.goodsList = goodsList;
		this.notifyDataSetChanged();
	}

	static class ViewHolder {
		public ImageView commodity_img;
		public TextView commodity_img_count;
		public TextView commodity_name;
		public TextView commodity_size;
		public TextView commodity_count;
	}
}
