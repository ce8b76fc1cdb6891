/*
 * Binds each order in a list to a RecyclerView row inflated from item_order. Each row shows
 * status, store, category, price, customer, address, service-type badges, goods name and image,
 * dates, a good-order flag, commission and markup. The status alias fills the status text and also
 * picks the action button's label. The click handler reads that label back to decide how to open
 * OrderCenterDetailActivity, and for an order in progress it first sends a start-service request
 * on a background thread. Row clicks go to the OnItemClickListener that each view holder copies
 * when it is built, so setOnItemClickListener must be called before holders are created.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.User;
import bean.order.OrderDataData;
import bean.order.OrderDataDataGoodsGoodsImages;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import fragment.activity.OrderCenterDetailActivity;

import java.util.List;

import net.OkHttpUtil;

import util.DateUtils;
import util.LoggerOrder;
import util.ShareParam;

public class MultiItemAdapter extends
        BaseRecyclerAdapter<MultiItemAdapter.SimpleAdapterViewHolder> {

    /**
     * Uses the runtime class name, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getName();

    /**
     * Backing list read by every bind and count call; setData replaces the reference, and insert,
     * remove and clear pass it to the base adapter.
     */
    private List<OrderDataData> list;
    private Context context;
    /**
     * Passed to each view holder as it is created; holders keep their own reference, so later
     * changes here do not reach existing holders.
     */
    private OnItemClickListener mClickListener;

    /**
     * Keeps the caller's list reference itself, so changes the caller makes to that list show at
     * the next bind.
     */
    public MultiItemAdapter( List<OrderDataData> list,
                             Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Reads the order at position and writes each row field from it, and most fields fall back to
     * an empty string when their source value is null.
     */
    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {
        LoggerOrder.d(TAG, "MultiltemAdapter position=" + position);
        final OrderDataData orderDataData = list.get(position);

        if (orderDataData != null) {
            if (orderDataData.getOrders_status() != null) {
                if (orderDataData.getOrders_status().getAlias() != null) {
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());

                    // The alias chooses the action label: 开始服务 gives 上传完工图, 订单进行中 gives 开始服务,
                    // 等待商户确认 gives 联系商户, 交易成功 gives 查看详情, and 交易关闭 clears it. Any other alias
                    // leaves the label untouched. The click handler compares against the 上传完工图
                    // text, so changing these strings changes which way the detail screen opens.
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
                // The yuan sign is prepended to the price with no formatting, so the price shows
                // exactly as its value prints, e.g. 120.5 shows as ¥120.5.
                holder.res_price_txt.setText("¥" + orderDataData.getTotal_price());
            } else {
                holder.res_price_txt.setText("");
            }

            String customer_name = "";
            String customer_mobile = "";

            if (orderDataData.getCustomer_name() == null) {
                customer_name = "";
            } else {
                customer_name = orderDataData.getCustomer_name();
            }

            if (orderDataData.getCustomer_mobile() == null) {
                customer_mobile = "";
            } else {
                customer_mobile = orderDataData.getCustomer_mobile();
            }

            // Name and mobile are joined with one space, so a null name leaves a leading space,
            // and when both are null the row shows a single space.
            holder.res_user_name.setText(customer_name + " " + customer_mobile);

            String province = "";
            String city = "";
            String county = "";
            String address = "";

            if (orderDataData.getProvince() != null) {
                if (orderDataData.getProvince().getName() != null) {
                    province = orderDataData.getProvince().getName();
                } else {
                    province = "";
                }
            }
            if (orderDataData.getCity() != null) {
                if (orderDataData.getCity().getName() != null) {
                    city = orderDataData.getCity().getName();
                } else {
                    city = "";
                }
            }
            if (orderDataData.getCounty() != null) {
                if (orderDataData.getCounty().getName() != null) {
                    county = orderDataData.getCounty().getName();
                } else {
                    county = "";
                }
            }

            if (orderDataData.getAddress() == null) {
                address = "";
            } else {
                address = orderDataData.getAddress();
            }

            // Province, city and county are joined with no separator and then a space before the
            // street address, e.g. parts A, B, C and address D give "ABC D". A missing part
            // contributes an empty string.
            holder.res_desc.setText(province + city + county + " " + address);

            // All badges are hidden first, then this loop sets the matching ones to VISIBLE.
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            if (orderDataData.getService_type_group() != null) {
                for (int i = 0; i < orderDataData.getService_type_group().size(); i++) {
                    if (orderDataData.getService_type_group().get(i) != null) {
                        if (orderDataData.getService_type_group().get(i).getType_alias() != null) {

                            // Alias 送货 shows the orange badge, 搬货 the yellow one and 安装 the blue
                            // one; several group entries can show several badges, and an alias
                            // matching none shows nothing.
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
            }

            // Each goods entry overwrites res_name, and each non-null image starts a Glide load
            // into the same res_img. A later Glide load into one ImageView replaces the earlier
            // one, so the row ends up with the last goods name and the last image.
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
                        List<OrderDataDataGoodsGoodsImages> orderDataDataGoodsGoodsImages = orderDataData.getGoods().get(i).getGoods_images();

                        if (orderDataDataGoodsGoodsImages != null) {
                            for (int j = 0; j < orderDataDataGoodsGoodsImages.size(); j++) {
                                if (orderDataDataGoodsGoodsImages.get(j) != null) {
                                    Glide.with(context)
                                            .load(orderDataDataGoodsGoodsImages.get(j).getMedium_url())
                                            .crossFade()
                                            .into(holder.res_img);
                                }
                            }
                        }
                    }
                }
            }

            if (orderDataData.getCreate_time() == null) {
                holder.order_item_release_time.setText("");
            } else {
                // The creation time goes through DateUtils.time, while the deadline below uses
                // DateUtils.timeslashData, so the two dates can be shown in different formats.
                holder.order_item_release_time.setText("发布时间:" + DateUtils.time(orderDataData.getCreate_time()));
            }

            if (orderDataData.getDeadline() == null) {
                holder.company_time.setText("");
            } else {
                holder.company_time.setText("服务日期 " + DateUtils.timeslashData(orderDataData.getDeadline()));
            }

            //是否是好单
            if (orderDataData.getGood_orders() != null) {
                // Only "1" shows the good-order badge; any other non-null value hides it with
                // INVISIBLE, which keeps its space in the layout, unlike GONE.
                if (orderDataData.getGood_orders().equals("1")) {
                    holder.res_order_good.setVisibility(View.VISIBLE);
                } else {
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }
        }

        //操作按钮：打开订单详情，必要时先开始服务
        holder.res_price_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // Only the "上传完工图" label opens the detail screen with from set to
                // "MultiItemAdapter". Every other label opens the screen with an empty from, and
                // the service start is requested first only for an order in progress.
                if (holder.res_price_upload.getText().toString().equals("上传完工图")) {
                    intent.putExtra("orders_sn", orderDataData.getOrders_sn());
                    intent.putExtra("from", "MultiItemAdapter");
                    intent.setClass(context, OrderCenterDetailActivity.class);
                    context.startActivity(intent);
                } else {//开始服务
                    // The start request runs on its own thread and is not awaited, so the detail
                    // screen opens at once and can load before the server has handled the start.
                    if (orderDataData.getOrders_status() != null
                            && "订单进行中".equals(orderDataData.getOrders_status().getAlias())) {
                        beginService(orderDataData.getOrders_sn());
                    }
                    intent.putExtra("orders_sn", orderDataData.getOrders_sn());
                    intent.putExtra("from", "");
                    intent.setClass(context, OrderCenterDetailActivity.class);
                    context.startActivity(intent);

                }

            }
        });

        // This runs outside the null check above, so a null item at this position is skipped here.
        if (orderDataData != null && orderDataData.getIs_commission() != null) {
            // Shows the rate followed by %佣金, e.g. a commission_rate of 5 gives "5%佣金"; any other
            // is_commission value hides the view.
            if (orderDataData.getIs_commission().equals("1")){
                holder.commission_text.setText(orderDataData.getCommission_rate()+"%佣金");
                holder.commission_text.setVisibility(View.VISIBLE);
            }else{
                holder.commission_text.setVisibility(View.GONE);
            }
        }

        //加价
        holder.add_price.setVisibility(View.GONE);
        if (orderDataData != null && orderDataData.getOrders_markup() != null && orderDataData.getOrders_markup().getPrice() != null) {
            // The price is compared as a string, so a value such as "0" or "0.0" still shows the
            // markup label. When the price is "0.00" or null, add_price stays hidden.
            if (!orderDataData.getOrders_markup().getPrice().equals("0.00")) {
                holder.add_price.setVisibility(View.VISIBLE);
                holder.add_price.setText("+" + orderDataData.getOrders_markup().getPrice());
            }
        }
    }

    /**
     * Returns the list size as the view type, so all positions share one value. That value reaches
     * onCreateViewHolder as viewType and is passed on to init, which does not read it.
     */
    @Override
    public int getAdapterItemViewType(int position) {

        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The count comes straight from the list, so the list given to the constructor or setData
        // must not be null.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder around a view that is already inflated, with view type 0 and the current
        // click listener.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Swaps in the new list reference and redraws all rows; later insert, remove and clear act on
     * this new list.
     */
    public void setData(List<OrderDataData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    /**
     * Passes the current list to the base adapter's helper of the same name; remove and clear
     * below do the same.
     */
    public void insert(OrderDataData item, int position) {
        insert(list, item, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or past the end; a negative position still goes to list.get,
     * which throws IndexOutOfBoundsException.
     */
    public OrderDataData getItem(int position) {
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }


    /**
     * Holds the row's views, each looked up once in init, plus the click listener copied at
     * construction.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView add_price;
        public RelativeLayout order_item_layout;
        public TextView res_price_upload, orange_res, yellow_res, blue_res, company_name,
                company_res, order_item_release_time, company_time, res_name, res_user_name,
                res_desc, res_price_txt, order_item_status, commission_text;
        public ImageView res_img, res_order_good;

        private OnItemClickListener mListener;


        public SimpleAdapterViewHolder(View itemView, int viewType, boolean isItem,
                                       OnItemClickListener listener) {
            super(itemView);
            // Views are looked up before the listener is stored; viewType and isItem are passed
            // along but init never reads them.
            init(itemView, viewType, isItem);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        private void init(View itemView, int viewType, boolean isItem) {
            add_price = (TextView) itemView.findViewById(R.id.add_price);
            order_item_layout = (RelativeLayout) itemView.findViewById(R.id.order_item_layout);
            res_price_upload = (TextView) itemView.findViewById(R.id.res_price_upload);
            orange_res = (TextView) itemView.findViewById(R.id.orange_res);
            yellow_res = (TextView) itemView.findViewById(R.id.yellow_res);
            blue_res = (TextView) itemView.findViewById(R.id.blue_res);

            res_img = (ImageView) itemView.findViewById(R.id.res_img);
            company_name = (TextView) itemView.findViewById(R.id.company_name);
            company_res = (TextView) itemView.findViewById(R.id.company_res);
            order_item_release_time = (TextView) itemView.findViewById(R.id.order_item_release_time);
            company_time = (TextView) itemView.findViewById(R.id.company_time);
            res_name = (TextView) itemView.findViewById(R.id.res_name);
            res_user_name = (TextView) itemView.findViewById(R.id.res_user_name);
            res_desc = (TextView) itemView.findViewById(R.id.res_desc);
            res_price_txt = (TextView) itemView.findViewById(R.id.res_price_txt);
            order_item_status = (TextView) itemView.findViewById(R.id.order_item_status);
            commission_text = (TextView) itemView.findViewById(R.id.commission_text);

            res_order_good = (ImageView) itemView.findViewById(R.id.res_order_good);
        }

        @Override
        public void onClick(View v) {
            // Sends the clicked row view and this holder's position to the listener copied when
            // the holder was built.
            mListener.onItemClick(v, getPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the adapter. It is handed to OkHttpUtil.beginService with each start request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    /**
     * Reads the stored user under the "user" key on the calling thread. Then it sends the
     * start-service request with that user's login token and the order number from a new thread,
     * so the click does not block the UI thread.
     */
    private void beginService(final String orders_sn) {

        final User user = ShareParam.getObjectFromShare(context, "user");

        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().beginService("https://api.orders.example/api/artisan/orders/startService/version/1.0", handler, user.getLogin_token(), orders_sn);
            }
        }).start();

    }

}
