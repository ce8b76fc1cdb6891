/*
 * Builds the rows of an order's status timeline for a list view. setData supplies the status
 * entries, and getView turns each entry into a row with a connector line, a title, a time and a
 * description. The entry's own note, creation time and deal status drive each row, while the
 * description texts and photo URLs come from the single TimeShaftDataInfo passed to the
 * constructor, which every row shares. Pick-up rows also refill pic_list, an adapter-wide list of
 * photo URLs that a tap on a row's image strip broadcasts, so that list holds whatever the most
 * recently built pick-up row put in it.
 */
package fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.orders_center.order_time_shaft.TimeShaftDataInfo;
import bean.orders_center.order_time_shaft.TimeShaftDataInfoPickImage;
import bean.orders_center.order_time_shaft.TimeShaftDataInfoWorkImage;
import bean.orders_center.order_time_shaft.TimeShaftDataStatus;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.ArrayList;
import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

public class OrderTimeShaftAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Order-level details shared by all rows. Counts, prices, reasons, times and photo URLs in the
	 * descriptions are read from here, not from the row's own status entry.
	 */
	private TimeShaftDataInfo info;
	/**
	 * Stays null until setData is called. While it is null, getCount reports no rows, so getView
	 * is not asked for any.
	 */
	private List <TimeShaftDataStatus> timeShaftDataStatusList;
	/**
	 * Holds the URLs collected by the most recently built pick-up row, in slot order. It is read
	 * only when an image strip is tapped. It is always the ArrayList created here, because the
	 * code only clears and adds to it and never reassigns it.
	 */
	private List <String> pic_list = new ArrayList <> ();
	public OrderTimeShaftAdapter(Context context, TimeShaftDataInfo info) {
		this.context = context;
		// Created once and reused for every row this adapter inflates.
		mInflater = LayoutInflater.from(this.context);
		this.info = info;
	}
	private LayoutInflater mInflater;
	@Override
	public int getCount() {
		if (timeShaftDataStatusList != null) {
			return timeShaftDataStatusList.size();
		}
		return 0;
	}
	@Override
	public Object getItem(int i) {
		// With no data set, this returns the position itself, boxed as an Integer, instead of a
		// status entry.
		if (timeShaftDataStatusList != null) {
			return timeShaftDataStatusList.get(i);
		}
		return i;
	}
	@Override
	public long getItemId(int i) {
		// The id is simply the position, so ids are not stable across calls to setData.
		return i;
	}
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// Each call inflates a fresh row and does not use the recycled view passed in. As a
		// result, no text, visibility or image set for an earlier row can carry over into this
		// one.
		final ViewHolder holder = new ViewHolder();
		view = mInflater.inflate(R.layout.item_order_time_shaft, null);
		holder.time_shaft_up_line = view.findViewById(R.id.time_shaft_up_line);
		holder.time_shaft_point = (TextView)view.findViewById(R.id.time_shaft_point);
		holder.time_shaft_down_line = view.findViewById(R.id.time_shaft_down_line);
		holder.order_time_shaft_title = (TextView)view.findViewById(R.id.order_time_shaft_title);
		holder.order_time_shaft_time = (TextView)view.findViewById(R.id.order_time_shaft_time);
		holder.order_time_shaft_desc = (TextView)view.findViewById(R.id.order_time_shaft_desc);
		holder.time_shaft_image0 = (ImageView)view.findViewById(R.id.time_shaft_image0);
		holder.time_shaft_image1 = (ImageView)view.findViewById(R.id.time_shaft_image1);
		holder.time_shaft_image2 = (ImageView)view.findViewById(R.id.time_shaft_image2);
		holder.time_shaft_image3 = (ImageView)view.findViewById(R.id.time_shaft_image3);
		holder.time_shaft_image4 = (ImageView)view.findViewById(R.id.time_shaft_image4);
		holder.time_shaft_image5 = (ImageView)view.findViewById(R.id.time_shaft_image5);
		holder.time_shaft_image_linear = (LinearLayout) view.findViewById(R.id.time_shaft_image_linear);
		holder.time_shaft_image_text = (TextView) view.findViewById(R.id.time_shaft_image_text);
		view.setTag(holder);
		// The connector depends on position. For three entries, row 0 hides its upper line and
		// gets the themed dot and line colour, row 1 is a middle row, and row 2 hides its lower
		// line. With a single entry only the first branch runs, so its lower line stays visible.
		if (i == 0) {
			holder.time_shaft_up_line.setVisibility(View.INVISIBLE);
			holder.time_shaft_point.setBackgroundResource(R.drawable.circle_theme_shape);
			holder.time_shaft_down_line.setBackgroundColor(context.getResources().getColor(R.color.status_bar_color));
		} else if (i > 0 && i < timeShaftDataStatusList.size() - 1) {
			holder.time_shaft_up_line.setVisibility(View.VISIBLE);
			holder.time_shaft_up_line.setVisibility(View.VISIBLE);
		} else if (i == (timeShaftDataStatusList.size() - 1 )) {
			holder.time_shaft_down_line.setVisibility(View.INVISIBLE);
		}
		// Title and time are set only when present. Otherwise the layout's default text remains.
		// The time string is produced by DateUtils.timedate from the raw create_time.
		if (timeShaftDataStatusList.get(i) != null && timeShaftDataStatusList.get(i).getNote() != null) {
			holder.order_time_shaft_title.setText(timeShaftDataStatusList.get(i).getNote());
		}
		if (timeShaftDataStatusList.get(i) != null && timeShaftDataStatusList.get(i).getCreate_time() != null) {
			holder.order_time_shaft_time.setText(DateUtils.timedate(timeShaftDataStatusList.get(i).getCreate_time()));
		}
		// The status is matched as a string, so "10" and "1" are distinct. A value that matches no
		// branch leaves the description at its layout default. Rows with a null status value also
		// get no click listeners.
		if (timeShaftDataStatusList.get(i) != null && timeShaftDataStatusList.get(i).getDeal_status() != null && timeShaftDataStatusList.get(i).getDeal_status().getValue() != null) {
			// Statuses "0" and "10" both show how many workers were notified, and only when that
			// count is present.
			if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("0")) {
				if (info.getNotice_number() != null) {
					holder.order_time_shaft_desc.setText("已通知" + info.getNotice_number() + "位师傅");
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("1")) {
				// Shows the quoted amount only when a price is present.
				if (info.getArtisan_price() != null) {
					holder.order_time_shaft_desc.setText("报价金额 ¥" + info.getArtisan_price());
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("2")) {
				holder.order_time_shaft_desc.setText("商户已雇佣您");
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("3")) {
				//完工图片
				if (i == 0) {
					holder.order_time_shaft_desc.setText("等待完工");
				} else {
					holder.order_time_shaft_desc.setText("");
				}
				// All six slots are made visible whatever the number of work images. Slots past
				// the end of the list are shown but left unloaded.
				holder.time_shaft_image0.setVisibility(View.VISIBLE);
				holder.time_shaft_image1.setVisibility(View.VISIBLE);
				holder.time_shaft_image2.setVisibility(View.VISIBLE);
				holder.time_shaft_image3.setVisibility(View.VISIBLE);
				holder.time_shaft_image4.setVisibility(View.VISIBLE);
				holder.time_shaft_image5.setVisibility(View.VISIBLE);
				// Logs the work image count, using 0 when the list is null.
				LoggerOrder.d("", "诺达希尔=" + (info.getWork_image() != null ? info.getWork_image().size() : 0));
				// Each of the six checks loads slot k only when the list has more than k entries
				// and entry k has a URL. With two work images, slots 0 and 1 are loaded and slots
				// 2 to 5 stay empty.
				if (info.getWork_image() != null && info.getWork_image().size() > 0 && info.getWork_image().get(0) != null && info.getWork_image().get(0).getMedium_url() != null) {
					Glide.with(context).load(info.getWork_image().get(0).getMedium_url()).crossFade().into(holder.time_shaft_image0);
				}
				if (info.getWork_image() != null && info.getWork_image().size() > 1 && info.getWork_image().get(1) != null && info.getWork_image().get(1).getMedium_url() != null) {
					Glide.with(context).load(info.getWork_image().get(1).getMedium_url()).crossFade().into(holder.time_shaft_image1);
				}
				if (info.getWork_image() != null && info.getWork_image().size() > 2 && info.getWork_image().get(2) != null && info.getWork_image().get(2).getMedium_url() != null) {
					Glide.with(context).load(info.getWork_image().get(2).getMedium_url()).crossFade().into(holder.time_shaft_image2);
				}
				if (info.getWork_image() != null && info.getWork_image().size() > 3 && info.getWork_image().get(3) != null && info.getWork_image().get(3).getMedium_url() != null) {
					Glide.with(context).load(info.getWork_image().get(3).getMedium_url()).crossFade().into(holder.time_shaft_image3);
				}
				if (info.getWork_image() != null && info.getWork_image().size() > 4 && info.getWork_image().get(4) != null && info.getWork_image().get(4).getMedium_url() != null) {
					Glide.with(context).load(info.getWork_image().get(4).getMedium_url()).crossFade().into(holder.time_shaft_image4);
				}
				if (info.getWork_image() != null && info.getWork_image().size() > 5 && info.getWork_image().get(5) != null && info.getWork_image().get(5).getMedium_url() != null) {
					Glide.with(context).load(info.getWork_image().get(5).getMedium_url()).crossFade().into(holder.time_shaft_image5);
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("4")) {
				// Row 0 asks for the acceptance check, while an older row says acceptance was
				// already confirmed.
				if (i == 0) {
					holder.order_time_shaft_desc.setText("服务已完成，请确认验收");
				} else {
					holder.order_time_shaft_desc.setText("您已确认验收，如有疑问请联系师傅或优家帮客服。");
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("5")) {
				holder.order_time_shaft_desc.setText("感谢使用优家帮服务，期待下一次相遇！");
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("-1")) {
				// Shows the order's close reason when one is present.
				if (info.getClose_reason() != null) {
					holder.order_time_shaft_desc.setText(info.getClose_reason());
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("6")) {
				holder.order_time_shaft_desc.setText("开始服务");
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("7")) {
				// Row 0 shows a waiting-for-appointment text. Older rows show the agreed time,
				// formatted by DateUtils.timedate, when it is present.
				if (i == 0) {
					holder.order_time_shaft_desc.setText("等待预约");
				} else {
					if (info.getAgreed_time() != null) {
						holder.order_time_shaft_desc.setText("预约时间: " + DateUtils.timedate(info.getAgreed_time()));
					}
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("8")) {
				//提货图片，点击时一并广播出去
				if (i == 0) {
					// Row 0 shows a waiting-for-pick-up text and does not change any image
					// visibility.
					holder.order_time_shaft_desc.setText("等待提货");
				} else {
					// When there are no pick-up photos, the text prompt is shown, and tapping it
					// broadcasts an upload request. Otherwise the six image slots are shown.
					if (info.getPick_image() == null || info.getPick_image().size() == 0) {
						holder.time_shaft_image_text.setVisibility(View.VISIBLE);
					} else {
						holder.order_time_shaft_desc.setText("查看提货图");
						holder.time_shaft_image0.setVisibility(View.VISIBLE);
						holder.time_shaft_image1.setVisibility(View.VISIBLE);
						holder.time_shaft_image2.setVisibility(View.VISIBLE);
						holder.time_shaft_image3.setVisibility(View.VISIBLE);
						holder.time_shaft_image4.setVisibility(View.VISIBLE);
						holder.time_shaft_image5.setVisibility(View.VISIBLE);
					}
				}
				// Loading and collecting below run for both row 0 and older rows, whatever branch
				// was taken above.
				LoggerOrder.d("", "依齐=" + (info.getPick_image() != null ? info.getPick_image().size() : 0));
				// Cleared first so the list holds only this row's URLs. Given three pick images
				// where the second has no URL, slots 0 and 2 load and pic_list ends up with two
				// entries.
				pic_list.clear();
				if (info.getPick_image() != null && info.getPick_image().size() > 0 && info.getPick_image().get(0) != null && info.getPick_image().get(0).getMedium_url() != null) {
					Glide.with(context).load(info.getPick_image().get(0).getMedium_url()).crossFade().into(holder.time_shaft_image0);
					pic_list.add(info.getPick_image().get(0).getMedium_url());
				}
				if (info.getPick_image() != null && info.getPick_image().size() > 1 && info.getPick_image().get(1) != null && info.getPick_image().get(1).getMedium_url() != null) {
					Glide.with(context).load(info.getPick_image().get(1).getMedium_url()).crossFade().into(holder.time_shaft_image1);
					pic_list.add(info.getPick_image().get(1).getMedium_url());
				}
				if (info.getPick_image() != null && info.getPick_image().size() > 2 && info.getPick_image().get(2) != null && info.getPick_image().get(2).getMedium_url() != null) {
					Glide.with(context).load(info.getPick_image().get(2).getMedium_url()).crossFade().into(holder.time_shaft_image2);
					pic_list.add(info.getPick_image().get(2).getMedium_url());
				}
				if (info.getPick_image() != null && info.getPick_image().size() > 3 && info.getPick_image().get(3) != null && info.getPick_image().get(3).getMedium_url() != null) {
					Glide.with(context).load(info.getPick_image().get(3).getMedium_url()).crossFade().into(holder.time_shaft_image3);
					pic_list.add(info.getPick_image().get(3).getMedium_url());
				}
				if (info.getPick_image() != null && info.getPick_image().size() > 4 && info.getPick_image().get(4) != null && info.getPick_image().get(4).getMedium_url() != null) {
					Glide.with(context).load(info.getPick_image().get(4).getMedium_url()).crossFade().into(holder.time_shaft_image4);
					pic_list.add(info.getPick_image().get(4).getMedium_url());
				}
				if (info.getPick_image() != null && info.getPick_image().size() > 5 && info.getPick_image().get(5) != null && info.getPick_image().get(5).getMedium_url() != null) {
					Glide.with(context).load(info.getPick_image().get(5).getMedium_url()).crossFade().into(holder.time_shaft_image5);
					pic_list.add(info.getPick_image().get(5).getMedium_url());
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("9")) {
				// Row 0 waits for the visit, and older rows say the worker has arrived.
				if (i == 0) {
					holder.order_time_shaft_desc.setText("等待上门");
				} else {
					holder.order_time_shaft_desc.setText("师傅已上门");
				}
			} else if (timeShaftDataStatusList.get(i).getDeal_status().getValue().equals("10")) {
				if (info.getNotice_number() != null) {
					holder.order_time_shaft_desc.setText("已通知" + info.getNotice_number() + "位师傅");
				}
			}
			// pic_list is read when the tap happens, not when the row is built. The broadcast
			// therefore carries the URLs of the most recently built pick-up row, or an empty list
			// if none has been built.
			holder.time_shaft_image_linear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//广播，传图片的集合
					Intent intent = new Intent("com.artisan.order.time.OrderTimerBroadCastReceiver");
					intent.putStringArrayListExtra("pic_list", (ArrayList<String>) pic_list);
					context.sendBroadcast(intent);
				}
			});
			// Sends a broadcast with a fixed extra to ask for pick-up photos to be uploaded. The
			// prompt it sits on is visible only in the no-photo pick-up case.
			holder.time_shaft_image_text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//广播，通知上传提货图
					Intent intent = new Intent("com.artisan.order.time.UpdatePic");
					intent.putExtra("test", "weqwewqe");
					context.sendBroadcast(intent);
				}
			});
		}
		return view;
	}
	/**
	 * Keeps the list by reference and asks the list view to rebuild every row. Passing null
	 * empties the timeline.
	 */
	public void setData(List <TimeShaftDataStatus> timeShaftDataStatusList) {
		this.timeShaftDataStatusList = timeShaftDataStatusList;
		this.notifyDataSetChanged();
	}

	/**
	 * Stored as the row's tag, but getView fills a new holder each time and never reads the tag
	 * back.
	 */
	static class ViewHolder {
		public View time_shaft_up_line;
		private TextView time_shaft_point;
		public View time_shaft_down_line;
		private TextView order_time_shaft_title;
		private TextView order_time_shaft_time;
		private TextView order_time_shaft_desc;
		private ImageView time_shaft_image0;
		private ImageView time_shaft_image1;
		private ImageView time_shaft_image2;
		private ImageView time_shaft_image3;
		private ImageView time_shaft_image4;
		private ImageView time_shaft_image5;
		private LinearLayout time_shaft_image_linear;
		private TextView time_shaft_image_text;
	}
}
