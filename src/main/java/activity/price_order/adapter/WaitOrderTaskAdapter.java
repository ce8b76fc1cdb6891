/*
 * Binds waiting-for-price order records to RecyclerView rows. Each row shows the category and
 * service types, the order number, a storehouse-to-destination county route, a masked store name,
 * a live validity countdown, a badge and a price. Each view holder owns a Timer whose task posts a
 * message every second to a Handler that onBindViewHolder assigns, and that Handler decrements and
 * redraws the countdown. Row clicks go from the holder to the OnItemClickListener given to
 * setOnItemClickListener. setData, insert, remove and clear all work on the list the adapter
 * currently holds.
 */
package activity.price_order.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.wait_price.WaitPriceDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.DateUtils;

public class WaitOrderTaskAdapter extends BaseRecyclerAdapter<WaitOrderTaskAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    private final String TAG = getClass().getName();
    private Context context;
    private List<WaitPriceDataData> list;
    /**
     * Copied into each holder when it is constructed, so a listener must be set before rows are
     * created for those rows to report clicks.
     */
    private OnItemClickListener mClickListener;

    public WaitOrderTaskAdapter(List<WaitPriceDataData> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int pos, boolean isItem) {
        // Stops RecyclerView from handing this holder, with its running timer and countdown state,
        // to another position.
        holder.setIsRecyclable(false);
        WaitPriceDataData data = list.get(pos);
        if (data != null) {
            if (data.getOrders() != null) {

                if (data.getOrders().getOrders_type() != null) {
                    // Types "4" and "6" switch the button to the accept label and show the total
                    // price; any other non-null type uses the quote label and hides the price. A
                    // null type leaves both as the layout set them.
                    if (data.getOrders().getOrders_type().equals("4") ||
                            data.getOrders().getOrders_type().equals("6")) {
                        holder.go_to_price.setText("去接单");
                        holder.total_price_text.setVisibility(View.VISIBLE);
                    } else {
                        holder.go_to_price.setText("去报价");
                        holder.total_price_text.setVisibility(View.GONE);
                    }
                }

                StringBuffer stringBuffer = new StringBuffer();

                String categoryAlias = "";
                // Collects "/alias" for every service type. For example, category alias "A" with
                // types "x" and "y" gives "A/x/y". An empty or null group leaves the type label
                // untouched.
                if (data.getOrders().getService_type_group() != null && data.getOrders().getService_type_group().size() > 0) {
                    for (int i = 0; i < data.getOrders().getService_type_group().size(); i++) {
                        stringBuffer.append("/" + data.getOrders().getService_type_group().get(i).getType_alias());
                    }
                    if (stringBuffer.length() > 0 && data.getOrders().getService_category() != null && data.getOrders().getService_category().getCategory_alias() != null) {
                        categoryAlias = data.getOrders().getService_category().getCategory_alias() + stringBuffer.toString();
                        holder.wait_order_type.setText(categoryAlias);
                    } else if (data.getOrders().getService_category() != null) {
                        // Reached only when the category or its alias is null; a null category
                        // leaves the type label unset.
                        holder.wait_order_type.setText(data.getOrders().getService_category().getCategory_alias());
                    }
                }

                    // String concatenation turns a null order number into the text "null".
                    holder.price_order_number.setText("订单编号:" + data.getOrders().getOrders_sn());

                    if (data.getOrders().getGoods() != null && data.getOrders().getGoods().size() > 0) {
                        for (int i = 0; i < data.getOrders().getGoods().size(); i++) {
                            if (data.getOrders().getGoods().get(i) != null && data.getOrders().getGoods().get(i).getGoods_images() != null
                                    && data.getOrders().getGoods().get(i).getGoods_images().size() > 0) {
                                for (int j = 0; j < data.getOrders().getGoods().get(i).getGoods_images().size(); j++) {
                                    String url = data.getOrders().getGoods().get(i).getGoods_images().get(j).getMedium_url();
                                    if (!data.getOrders().getGoods().get(i).getGoods_images().get(0).getMedium_url().equals("")) {
                                        Glide.with(context).load(data.getOrders().getGoods().get(i).getGoods_images().get(0).getMedium_url()).crossFade().into(holder.res_img);
                                    }
                                }
                            }

                        }
                    }

                    String storehouseCountyName = "";
                    if (data.getOrders().getStorehouse() != null && data.getOrders().getStorehouse().getCounty()!=null
                            && data.getOrders().getStorehouse().getCounty().getName() != null) {
                        storehouseCountyName = data.getOrders().getStorehouse().getCounty().getName();
                    }

                    String countyName = "";
                    if(data.getOrders() != null && data.getOrders().getCounty() != null && data.getOrders().getCounty().getName() != null){
                        countyName = data.getOrders().getCounty().getName();
                    }
                    // A missing county becomes an empty string, so a missing destination shows as
                    // "X--->".
                    holder.price_address.setText(storehouseCountyName + "--->" + countyName);

                    // Only the first character of the store name is shown
                    if (data.getOrders().getStore() != null && data.getOrders().getStore().getName() != null) {
                        String nameStr = data.getOrders().getStore().getName();
                        if (nameStr.length() > 0) {
                            // For example, store "ABC" is shown as "A**". An empty name leaves the
                            // label unset.
                            String name = nameStr.substring(0, 1);
                            holder.price_user_name.setText(name + "**");
                        }
                    }

                // Holds the remaining time in seconds, since each one-second tick subtracts 1. A
                // null or non-numeric expiry_time throws NumberFormatException here.
                holder.endTime = Long.parseLong(data.getExpiry_time());
                // The first tick fires one second after binding, which is after handlerTime is
                // assigned below. A TimerTask can only be scheduled once, so a holder bound a
                // second time keeps its running schedule.
                if (!holder.timerStarted) {
                    holder.timer.schedule(holder.task, 1000, 1000);
                    holder.timerStarted = true;
                }

                // The no-argument Handler is tied to the looper of the thread running the bind,
                // which is the main thread, so the view updates happen there. The task reads
                // handlerTime on every tick, so after a rebind the ticks go to the newest Handler.
                holder.handlerTime = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1) {
                            // A row that has left the window (scrolled off, refreshed away or its
                            // screen closed) is never shown again, so its timer thread stops.
                            if (!holder.itemView.isAttachedToWindow()) {
                                holder.timer.cancel();
                            }
                            holder.endTime = holder.endTime - 1;
                            // When the count reaches zero, the label keeps the last text it was
                            // given, which is the one-second value, while the ticks keep arriving.
                            if (holder.endTime > 0) {
                                holder.price_time.setText("有效期" + DateUtils.dayHourSecond(holder.endTime));
                            }
                        }
                        super.handleMessage(msg);
                    }
                };

                // The badge is shown only when good_orders is exactly "1". A null value leaves its
                // visibility unchanged.
                if (data.getOrders() != null && data.getOrders().getGood_orders() != null){
                    if(data.getOrders().getGood_orders().equals("1")){
                        holder.price_order_good.setVisibility(View.VISIBLE);
                    }else {
                        holder.price_order_good.setVisibility(View.GONE);
                    }
                }

                if(data.getOrders().getArtisan_price() != null){
                    holder.total_price_text.setText("¥" + data.getOrders().getArtisan_price());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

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
        // Assumes the list is non-null, because a null list throws here.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder for an already inflated view, using view type 0 and the current click
        // listener.
        return new SimpleAdapterViewHolder(view, 0, true,mClickListener);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView wait_order_type, price_order_number, price_address, price_time, total_price_text, price_user_name,go_to_price;
        public ImageView price_order_good,res_img;
        /**
         * Seconds left in the countdown. It is set from expiry_time on each bind and decremented
         * by the Handler.
         */
        long endTime;
        Handler handlerTime;
        Timer timer = new Timer();
        boolean timerStarted;
        // Ticks once per second to drive the countdown handler
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread. Posting to the Handler moves the
                // update to the main thread, where views may be changed.
                Message message = new Message();
                message.what = 1;
                handlerTime.sendMessage(message);
            }
        };
        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View itemView, int type, boolean isItem, OnItemClickListener listener) {
            super(itemView);
            init(itemView, type, isItem);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        private void init(View itemView, int type, boolean isItem) {
            wait_order_type = (TextView) itemView.findViewById(R.id.wait_order_type);
            price_order_number = (TextView) itemView.findViewById(R.id.price_order_number);
            price_address = (TextView) itemView.findViewById(R.id.price_address);
            price_time = (TextView) itemView.findViewById(R.id.price_time);
            price_user_name = (TextView) itemView.findViewById(R.id.price_user_name);
            go_to_price = (TextView) itemView.findViewById(R.id.go_to_price);
            total_price_text = (TextView) itemView.findViewById(R.id.total_price_text);
            price_order_good = (ImageView) itemView.findViewById(R.id.price_order_good);
            res_img = (ImageView) itemView.findViewById(R.id.res_img);
        }

        @Override
        public void onClick(View v) {
            // getPosition gives the row's position when the click happens, not the position it had
            // when it was bound.
            mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<WaitPriceDataData> list) {
        // Keeps the caller's list itself, so later changes the caller makes to it are seen on the
        // next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait, parent, false);
        return new SimpleAdapterViewHolder(view, viewType, true,mClickListener);
    }


    /**
     * These delegate to the base adapter's list helpers, operating on the list last passed in.
     */
    public void insert(WaitPriceDataData data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public WaitPriceDataData getItem(int position) {
        // A position at or past the end returns null. A negative position throws from list.get.
        if (position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
