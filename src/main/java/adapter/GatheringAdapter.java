/*
 * Shows a list of orders as rows of a pull-to-refresh RecyclerView, one row per order, inflated
 * from item_gathering_order. Each SimpleAdapterViewHolder finds its child views once, and
 * onBindViewHolder fills them from the order's fields, treating null fields as empty text or
 * leaving the view unchanged. The action button dials the order's contact mobile, and a tap on the
 * whole row is passed to the OnItemClickListener. Each holder copies that listener when it is
 * built, so setOnItemClickListener has to be called before the rows are created. setData, insert,
 * remove and clear all work on the one list field the rows are read from.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.order.OrderDataData;
import bean.order.OrderDataDataGoods;
import bean.order.OrderDataDataGoodsGoodsImages;
import bean.order.OrderDataDataServiceTypeGroup;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

public class GatheringAdapter extends BaseRecyclerAdapter<GatheringAdapter.SimpleAdapterViewHolder> {
    /**
     * Used as the log tag when the action button is tapped.
     */
    private final String TAG = getClass().getName();
    private List<OrderDataData> list;
    /**
     * Read only when a holder is constructed, so holders built before setOnItemClickListener keep
     * the older value.
     */
    private OnItemClickListener mClickListener;
    private Context context;

    public GatheringAdapter(List<OrderDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Returns the current list size as the view type, or 0 for a null or empty list. Every row
        // therefore gets the same value, which onCreateViewHolder passes on as holderId and init
        // does not use.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public int getAdapterItemCount() {
        // Assumes the list is non-null, since its size is the row count.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Wraps an existing view with holderId 0 and whatever listener is set at this moment.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void setData(List<OrderDataData> list) {
        // Keeps the caller's list itself rather than a copy. notifyDataSetChanged then rebinds
        // every visible row against it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gathering_order, parent, false);
        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        final OrderDataData orderDataData = list.get(position);
        if (orderDataData != null) {
            if (orderDataData.getOrders_status() != null) {
                if (orderDataData.getOrders_status().getAlias() != null) {
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());
                    // The status alias picks the action button label; for example, "订单进行中" gives
                    // "开始服务". Any other alias leaves the label as an earlier bind on this holder
                    // set it.
                    if (orderDataData.getOrders_status().getAlias().equals("开始服务")) {
                        holder.res_price_upload.setText("上传完工图");
                    } else if (orderDataData.getOrders_status().getAlias().equals("订单进行中")) {
                        holder.res_price_upload.setText("开始服务");
                    } else if (orderDataData.getOrders_status().getAlias().equals("等待商户确认")) {
                        holder.res_price_upload.setText("联系商户");
                    } else if (orderDataData.getOrders_status().getAlias().equals("交易成功")) {
                        holder.res_price_upload.setText("查看详情");
                    } else if (orderDataData.getOrders_status().getAlias().equals("交易关闭")) {
                        holder.res_price_upload.setText("");
                    }
                } else {
                    holder.order_item_status.setText("");
                }
            }
            // A null store leaves company_name untouched, unlike a null name, which clears it.
            if (orderDataData.getStore() != null) {
                if (orderDataData.getStore().getName() != null) {
                    holder.company_name.setText(orderDataData.getStore().getName());
                } else {
                    holder.company_name.setText("");
                }
            }
            if (orderDataData.getService_category() != null) {
                holder.company_res.setText(orderDataData.getService_category().getCategory_alias());
            } else {
                holder.company_res.setText("");
            }
            if (orderDataData.getTotal_price() != null) {
                // Prefixes the yuan sign, so a total of 128.00 shows as "¥128.00".
                holder.res_price_txt.setText("¥" + orderDataData.getTotal_price());
            } else {
                holder.res_price_txt.setText("");
            }
            String accept_name = orderDataData.getCustomer_name() == null ? "" : orderDataData.getCustomer_name();
            String accept_mobile = orderDataData.getCustomer_mobile() == null ? "" : orderDataData.getCustomer_mobile();
            // Name and mobile are joined by one space, so a row with only a mobile shows it after
            // a leading space.
            holder.res_user_name.setText(accept_name + " " + accept_mobile);
            String customer_province = "";
            String customer_city = "";
            String customer_county = "";
            String customer_address = "";
            if (orderDataData.getProvince() != null) {
                customer_province = orderDataData.getProvince().getName() == null ? "" : orderDataData.getProvince().getName();
            }
            if (orderDataData.getCity() != null) {
                customer_city = orderDataData.getCity().getName() == null ? "" : orderDataData.getCity().getName();
            }
            if (orderDataData.getCounty() != null) {
                customer_county = orderDataData.getCounty().getName() == null ? "" : orderDataData.getCounty().getName();
            }
            if (orderDataData.getAddress() != null) {
                customer_address = orderDataData.getAddress() == null ? "" : orderDataData.getAddress();
            }
            // Province, city and county are run together without separators, then a space and the
            // street address follow.
            holder.res_desc.setText(customer_province + customer_city + customer_county + " " + customer_address);
            // The tags are hidden first and then made visible for the service types of this row,
            // so a recycled holder does not keep a tag from an earlier row.
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            // Tags are matched by exact alias text, and several can be visible at once. An entry
            // with "送货" and another with "安装" shows both the orange and the blue tag.
            if (orderDataData.getService_type_group() != null) {
                for (int i = 0; i < orderDataData.getService_type_group().size(); i++) {
                    if (orderDataData.getService_type_group().get(i) != null && orderDataData.getService_type_group().get(i).getType_alias() != null) {
                        if (orderDataData.getService_type_group().get(i).getType_alias().equals("送货")) {
                            holder.orange_res.setVisibility(View.VISIBLE);
                        }
                        if (orderDataData.getService_type_group().get(i).getType_alias().equals("搬货")) {
                            holder.yellow_res.setVisibility(View.VISIBLE);
                        }
                        if (orderDataData.getService_type_group().get(i).getType_alias().equals("安装")) {
                            holder.blue_res.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Every goods entry overwrites res_name, so the last non-null entry's name is shown.
            // Each image load into res_img replaces the earlier Glide request, so the last
            // non-null image of the last entry that has images is the one that stays.
            if (orderDataData.getGoods() != null) {
                for (int i = 0; i < orderDataData.getGoods().size(); i++) {
                    if (orderDataData.getGoods().get(i) != null) {
                        if (orderDataData.getGoods().get(i).getGoods_name() != null) {
                            holder.res_name.setText(orderDataData.getGoods().get(i).getGoods_name());
                        } else {
                            holder.res_name.setText("");
                        }
                    }
                    if (orderDataData.getGoods().get(i) != null) {
                        List<OrderDataDataGoodsGoodsImages> goods_images = orderDataData.getGoods().get(i).getGoods_images();
                        if (goods_images != null) {
                            for (int j = 0; j < goods_images.size(); j++) {
                                if (goods_images.get(j) != null) {
                                    Glide.with(context)
                                            .load(goods_images.get(j).getMedium_url())
                                            .crossFade().into(holder.res_img);
                                }
                            }
                        }
                    }
                }
            }
            if (orderDataData.getCreate_time() == null) {
                holder.order_item_release_time.setText("");
            } else {
                // DateUtils.time formats the creation time behind the "发布时间:" label, and
                // timeslashData formats the deadline below.
                holder.order_item_release_time.setText("发布时间:" + DateUtils.time(orderDataData.getCreate_time()));
            }
            if (orderDataData.getDeadline() == null) {
                holder.company_time.setText("");
            } else {
                holder.company_time.setText("服务日期 " + DateUtils.timeslashData(orderDataData.getDeadline()));
            }
            if (orderDataData.getGood_orders() != null) {
                // The badge shows only for the exact string "1". Otherwise it is INVISIBLE, which
                // keeps its space in the layout. A null value leaves the badge as it was.
                if (orderDataData.getGood_orders().equals("1")) {
                    holder.res_order_good.setVisibility(View.VISIBLE);
                } else {
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }
            // A new listener is set on every bind and captures this row's order. It dials
            // contact_mobile whatever label the button shows, and it logs the position from bind
            // time.
            holder.res_price_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoggerOrder.d(TAG, "子控件 position=" + position);
                    if (orderDataData.getContact_mobile() != null) {
                        call(orderDataData.getContact_mobile());
                    }
                }
            });
            if (orderDataData.getIs_commission() != null) {
                // With is_commission "1" and a rate of 5, the text reads "5%佣金". Any other value
                // hides it with GONE, which frees its space.
                if (orderDataData.getIs_commission().equals("1")) {
                    holder.commission_text.setText(orderDataData.getCommission_rate() + "%佣金");
                    holder.commission_text.setVisibility(View.VISIBLE);
                } else {
                    holder.commission_text.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 添加item进来
     *
     * @param item
     * @param position
     */
    public void insert(OrderDataData item, int position) {
        // Passes this adapter's own list to the base class's insert helper, and remove and clear
        // below do the same.
        insert(list, item, position);
    }

    /**
     * 移除item
     *
     * @param position
     */
    public void remove(int position) {
        remove(list, position);
    }

    /**
     * 清空
     */
    public void clear() {
        clear(list);
    }

    /**根据postion获取OrderDataData
     * @param position
     * @return
     */
    public OrderDataData getItem(int position) {
        OrderDataData item = null;
        // Returns null for a position at or past the end. A negative position still reaches
        // list.get.
        if (position < list.size()) {
            item = list.get(position);
        }
        return item;
    }

    /**
     * Holds the row's child views, found once, so that binding does not search the layout again.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        public RelativeLayout order_item_layout;
        public TextView res_price_upload;
        public TextView orange_res;
        public TextView yellow_res;
        public TextView blue_res;
        public ImageView res_img;
        public TextView company_name;
        public TextView company_res;
        public TextView company_time;
        public TextView res_name;
        public TextView res_user_name;
        public TextView res_desc;
        public TextView res_price_txt;
        public TextView order_item_status;
        public TextView order_item_release_time;
        public TextView commission_text;
        public ImageView res_order_good;

        public SimpleAdapterViewHolder(View v, int holderId, boolean isItem, OnItemClickListener listener) {
            super(v);
            // Views are looked up before the listener is stored and the row click is wired.
            init(v, holderId, isItem);
            mListener = listener;
            // A tap anywhere on the row goes to onClick below.
            itemView.setOnClickListener(this);
        }

        /**
         * 初始化viewHolder，进行绑定id
         *
         * @param v
         * @param holderId
         * @param isItem
         */
        private void init(View v, int holderId, boolean isItem) {
            order_item_layout = (RelativeLayout) v.findViewById(R.id.order_item_layout);
            res_price_upload = (TextView) v.findViewById(R.id.res_price_upload);
            orange_res = (TextView) v.findViewById(R.id.orange_res);
            yellow_res = (TextView) v.findViewById(R.id.yellow_res);
            blue_res = (TextView) v.findViewById(R.id.blue_res);
            res_img = (ImageView) v.findViewById(R.id.res_img);
            company_name = (TextView) v.findViewById(R.id.company_name);
            company_res = (TextView) v.findViewById(R.id.company_res);
            order_item_release_time = (TextView) v.findViewById(R.id.order_item_release_time);
            company_time = (TextView) v.findViewById(R.id.company_time);
            res_name = (TextView) v.findViewById(R.id.res_name);
            res_user_name = (TextView) v.findViewById(R.id.res_user_name);
            res_desc = (TextView) v.findViewById(R.id.res_desc);
            res_price_txt = (TextView) v.findViewById(R.id.res_price_txt);
            order_item_status = (TextView) v.findViewById(R.id.order_item_status);
            commission_text = (TextView) v.findViewById(R.id.commission_text);
            res_order_good = (ImageView) v.findViewById(R.id.res_order_good);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's position at tap time, which can differ from the bind-time
            // position after inserts or removals. Expects a listener to have been set.
            mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only holders created after this call receive the new listener.
        this.mClickListener = listener;
    }

    /**
     * 拨打电话
     *
     * @param str
     */
    private void call(String str) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
