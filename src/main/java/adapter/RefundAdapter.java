/*
 * Binds refund records to rows of the item_refund_order layout, reading most fields from the order
 * nested in each OrderRefundDataData. onBindViewHolder turns the refund status code into a label
 * and fills these views: service-type tags, contact, category, price, customer, address, first
 * goods name and image, and dates. Every step that reaches the nested order is guarded against
 * null. It keeps the list and holder pattern of PickUpGoodsAdapter but has no button handler,
 * markup or commission. Row taps go through each holder to the OnItemClickListener it copied when
 * it was built.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.order.refund.OrderRefundDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;

public class RefundAdapter extends
        BaseRecyclerAdapter<RefundAdapter.SimpleAdapterViewHolder> {

	private final String TAG = getClass().getName();

	/**
	 * Backing rows, kept by reference; setData replaces it and insert, remove and clear edit it.
	 */
	private List<OrderRefundDataData> list;
	private Context context;
	/**
	 * Copied into each holder when the holder is built, so it must be set before rows are created.
	 */
	private OnItemClickListener mClickListener;

	public RefundAdapter(List<OrderRefundDataData> list, Context mContext) {
		super();
		this.list = list;
		this.context = mContext;

	}

	/**
	 * A null entry leaves the reused holder exactly as it was last bound.
	 */
	@Override
	public void onBindViewHolder(SimpleAdapterViewHolder holder,
			final int position, boolean isItem) {

		OrderRefundDataData orderDataData = list.get(position);
		if (orderDataData != null) {
			// 服务类型标签
			holder.orange_res.setVisibility(View.GONE);
			holder.yellow_res.setVisibility(View.GONE);
			holder.blue_res.setVisibility(View.GONE);
			if (orderDataData.getOrders() != null&&
				orderDataData.getOrders().getService_type_group() != null) {
				// The service-type tags are hidden first, then shown for each matching type.
				for (int i = 0; i < orderDataData.getOrders()
						.getService_type_group().size(); i++) {
					if (orderDataData.getOrders().getService_type_group()
							.get(i) != null) {
						if (orderDataData.getOrders().getService_type_group()
								.get(i).getType_alias() != null) {
							if (orderDataData.getOrders()
									.getService_type_group().get(i)
									.getType_alias().equals("送货")) {
								holder.orange_res.setVisibility(View.VISIBLE);
							}
							if (orderDataData.getOrders()
									.getService_type_group().get(i)
									.getType_alias().equals("搬货")) {
								holder.yellow_res.setVisibility(View.VISIBLE);
							}
							if (orderDataData.getOrders()
									.getService_type_group().get(i)
									.getType_alias().equals("安装")) {
								holder.blue_res.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
			
			// 设置状态
			if (orderDataData.getRefund_status() != null) {
				// "1" shows success and "0" shows in progress; any other non-null code shows the
				// failure label, and a null code leaves the status text unchanged.
				if (orderDataData.getRefund_status().equals("1")){
					holder.order_item_status.setText("退款成功");
				}else if (orderDataData.getRefund_status().equals("0")){
					holder.order_item_status.setText("退款处理中");
				}else {
					holder.order_item_status.setText("退款失败");
				}
			}

			// 设置联系人名称
			if (orderDataData.getOrders() != null &&
					orderDataData.getOrders().getContact_name() != null) {
				// The order's contact name goes into company_name; when the name or the order is
				// missing, the text is not touched.
				holder.company_name.setText(orderDataData.getOrders().getContact_name());

			}
			// 企业的类别
			if (orderDataData.getOrders() != null &&
				orderDataData.getOrders().getService_category() != null &&
					orderDataData.getOrders().getService_category()
						.getCategory_alias() != null) {
				holder.company_res.setText(orderDataData.getOrders()
						.getService_category().getCategory_alias());
			}

			// 设置价格
			if (orderDataData.getRefund_money() != null) {
				// refund_money only decides whether this line is filled; the figure shown is the
				// order's total price, e.g. a total of "80" gives "¥80". If the refund amount is
				// set but the order or its total is null, the text stays unchanged.
				if (orderDataData.getOrders() != null&&
					orderDataData.getOrders()
					.getTotal_price() != null) {
					holder.res_price_txt.setText("¥"
						+ orderDataData.getOrders().getTotal_price());
				}
			} else {
				holder.res_price_txt.setText("");
			}

			// 用户的名称和电话
			String name = "";
			String mobile = "";
			// getOrders() is null-checked before each use below, as in the checks above.
			if (orderDataData.getOrders() != null && orderDataData.getOrders().getCustomer_name() != null) {
				name = orderDataData.getOrders().getCustomer_name();
			}

			if (orderDataData.getOrders() != null && orderDataData.getOrders().getCustomer_mobile() != null) {
				mobile = orderDataData.getOrders().getCustomer_mobile();
			}
			// Joined by one space, so with neither value the text is a single space.
			holder.res_user_name.setText(name+" "+mobile);

			// 设置资源地址
			// 省
			String province = "";
			// 市
			String city = "";
			// 区
			String county = "";
			// 地址
			String ress = "";

			if (orderDataData.getOrders() != null && orderDataData.getOrders().getProvince() != null) {
				if (orderDataData.getOrders().getProvince().getName() != null) {
					province = orderDataData.getOrders().getProvince().getName();
				}
			}
			if (orderDataData.getOrders() != null && orderDataData.getOrders().getCity() != null) {
				if (orderDataData.getOrders().getCity().getName() != null) {
					city = orderDataData.getOrders().getCity().getName();
				}
			}
			if (orderDataData.getOrders() != null && orderDataData.getOrders().getCounty() != null) {
				if (orderDataData.getOrders().getCounty().getName() != null) {
					county = orderDataData.getOrders().getCounty().getName();
				}
			}
			if (orderDataData.getOrders() != null && orderDataData.getOrders().getAddress() != null) {
				ress = orderDataData.getOrders().getAddress();
			}
			// The parts run together without separators, then come a space and the street address:
			// P, C, D and A give "PCD A".
			holder.res_desc.setText(province + city + county +" "+ ress);


			if (orderDataData.getOrders() != null && orderDataData.getOrders().getGoods() != null) {
				// 商品

				for (int i = 0; i < orderDataData.getOrders()
						.getGoods().size(); i++) {
					// Only the first goods entry sets the name and later entries are passed over;
					// a null first entry or a null name leaves the text unchanged.
					if (i == 0) {
						// 设置名称
						if (orderDataData.getOrders()
								.getGoods().get(i) != null) {

							if (orderDataData.getOrders()
									.getGoods().get(i).getGoods_name() != null) {

								holder.res_name.setText(orderDataData
										.getOrders().getGoods()
										.get(i).getGoods_name());
							}
						}
					}
				}
			}

			if (orderDataData.getCreate_time() == null) {
				holder.order_item_release_time.setText("");
			} else {
				// Creation time of the refund, formatted by DateUtils.time.
				holder.order_item_release_time.setText("退款发起时间:" +
						DateUtils.time(orderDataData.getCreate_time()));
			}
			// update_time only decides whether a date is shown; the date itself is the order's
			// deadline, formatted by DateUtils.timeslashData.
			if (orderDataData.getUpdate_time() == null || orderDataData.getOrders() == null) {
				holder.company_time.setText("");
			} else {
				holder.company_time.setText("服务日期 "  + DateUtils.timeslashData(orderDataData.getOrders().getDeadline()));
			}

			// Loads the first image of the first goods entry, checking every level for null or
			// emptiness; if any level is missing, Glide is not called and the ImageView keeps its
			// earlier image.
			if (orderDataData.getOrders() != null){
				if (orderDataData.getOrders().getGoods() != null){
					if (orderDataData.getOrders().getGoods().size() > 0){
						if (orderDataData.getOrders().getGoods().get(0) != null){
							if (orderDataData.getOrders().getGoods().get(0).getGoods_images() != null
									&& orderDataData.getOrders().getGoods().get(0).getGoods_images().size() > 0){
								if (orderDataData.getOrders().getGoods().get(0).getGoods_images().get(0) != null){
									if (orderDataData.getOrders().getGoods().get(0).getGoods_images().get(0).getMedium_url()!= null){
										Glide.with(context)
												.load(orderDataData.getOrders().getGoods().get(0).getGoods_images().get(0).getMedium_url())
												.crossFade()
												.into(holder.res_img);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public int getAdapterItemViewType(int position) {
		// Returns the list size for every position, so all rows share the one refund layout;
		// returns 0 when the list is null or empty.
		if (list != null && list.size() > 0) {
			return list.size();
		}
		return 0;
	}

	@Override
	public int getAdapterItemCount() {
		return list.size();
	}

	@Override
	public SimpleAdapterViewHolder getViewHolder(View view) {
		// View type 0 and whatever listener is set at this moment.
		return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
	}

	public void setData(List<OrderRefundDataData> list) {
		// Swaps in the new list by reference and rebinds every row.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType, boolean isItem) {

		// Inflated without attaching to the parent, since RecyclerView attaches the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_refund_order, parent, false);
		return new SimpleAdapterViewHolder(view,
				viewType, true, mClickListener);
	}

	public void insert(OrderRefundDataData item, int position) {
		// insert, remove and clear hand this adapter's list to the base adapter's helpers.
		insert(list, item, position);
	}

	public void remove(int position) {
		remove(list, position);
	}

	public void clear() {
		clear(list);
	}

	public OrderRefundDataData getItem(int position) {
		// A position at or past the end gives null.
		if (position < list.size())
			return list.get(position);
		else
			return null;
	}

	/**
	 * 添加点击事件监听
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		// Holders created before this call keep the listener they copied.
		this.mClickListener = listener;
	}

	/**
	 * 点击事件监听
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}



	/**
	 * Caches item_refund_order child views once per row; unlike the pick-up holder, it has no
	 * commission, markup or good-order views.
	 */
	public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private OnItemClickListener mListener;

		public RelativeLayout order_item_layout;
		public TextView order_item_status;
		public TextView res_price_upload;

		public TextView orange_res;
		public TextView yellow_res;
		public TextView blue_res;

		public ImageView res_img;
		public TextView res_name;
		public TextView res_desc;
		public TextView res_user_name;


		public TextView order_item_release_time;
		public TextView company_time;

		public TextView company_name;
		public TextView company_res;
		public TextView res_price_txt;


		public SimpleAdapterViewHolder(View view, int viewType,
				boolean isItem, OnItemClickListener listener) {
			super(view);
			// init fills the view fields before the listener is stored, and it does not use
			// viewType or isItem.
			init(view, viewType, isItem);

			this.mListener = listener;
			view.setOnClickListener(this);
		}

		private void init(View view, int viewType, boolean isItem) {
			order_item_layout = (RelativeLayout) view.findViewById(R.id.order_item_layout);
			res_price_upload = (TextView) view.findViewById(R.id.res_price_upload);

			orange_res = (TextView) view.findViewById(R.id.orange_res);
			yellow_res = (TextView) view.findViewById(R.id.yellow_res);
			blue_res = (TextView) view.findViewById(R.id.blue_res);

			res_img = (ImageView) view.findViewById(R.id.res_img);

			company_name = (TextView) view.findViewById(R.id.company_name);
			company_res = (TextView) view.findViewById(R.id.company_res);
			order_item_release_time = (TextView) view.findViewById(R.id.order_item_release_time);
			company_time = (TextView) view.findViewById(R.id.company_time);
			res_name = (TextView) view.findViewById(R.id.res_name);
			res_user_name = (TextView) view.findViewById(R.id.res_user_name);
			res_desc = (TextView) view.findViewById(R.id.res_desc);
			res_price_txt = (TextView) view.findViewById(R.id.res_price_txt);
			order_item_status = (TextView) view.findViewById(R.id.order_item_status);
		}

		@Override
		public void onClick(View v) {
			// Reports the holder's position at tap time; a listener must be set by then.
			mListener.onItemClick(v, getPosition());
		}
	}

}
