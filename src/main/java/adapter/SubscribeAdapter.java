/*
 * Binds a list of order records into RecyclerView rows for a pull-to-refresh base adapter. Each
 * row shows the order's status, store, price, customer, address, service-type tags, goods name and
 * image, dates, markup and commission, all read from one OrderDataData. onCreateViewHolder
 * inflates item_order, and the holder looks up every child view once. onBindViewHolder then writes
 * into those references on each bind, so any view it skips keeps the value from the order the
 * recycled row showed before. The row's action button opens OrderCenterDetailActivity with the
 * order number, choosing its extras by the button's current text, and a tap on the row itself goes
 * to the listener given through setOnItemClickListener.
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

public class SubscribeAdapter extends BaseRecyclerAdapter<SubscribeAdapter.SimpleAdapterViewHolder> {
    private final String TAG = getClass().getName();
    private Context context;
    /**
     * Held by reference. setData swaps it, and insert, remove and clear hand it to the base class,
     * so every bind reads whichever list was stored last.
     */
    private List<OrderDataData> list;

    public SubscribeAdapter(List<OrderDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Writes one order into the holder's views. It replaces the action button's click listener on
     * every bind, so a recycled holder never keeps the listener of an order it showed earlier.
     */
    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        LoggerOrder.d(TAG, "SubscribeAdapter position=" + position);
        // A null entry at this position leaves the recycled holder showing the previous order's
        // text. Only the click listener below still runs for it.
        final OrderDataData orderDataData = list.get(position);
        if (orderDataData != null) {
            // The status alias feeds both the status label and the action button's text; when the
            // status or its alias is missing, neither view is touched.
            if (orderDataData.getOrders_status() != null) {
                if (orderDataData.getOrders_status().getAlias() != null) {
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());
                    holder.res_price_upload.setText("预约客户");
                }
            }
            // With no store at all, the name view is left as it was; only a store whose name is
            // null clears it.
            if (orderDataData.getStore() != null) {
                if (orderDataData.getStore().getName() != null) {
                    holder.company_name.setText(orderDataData.getStore().getName());
                } else {
                    holder.company_name.setText("");
                }
            }
            // Only a null category clears the label; a category with a null alias is passed to
            // setText as is.
            if (orderDataData.getService_category() != null) {
                holder.company_res.setText(orderDataData.getService_category().getCategory_alias());
            } else {
                holder.company_res.setText("");
            }
            // The price gets a yuan sign in front, e.g. a total of "120" shows as "¥120".
            if (orderDataData.getTotal_price() != null) {
                holder.res_price_txt.setText("¥"+ orderDataData.getTotal_price());
            } else {
                holder.res_price_txt.setText("");
            }

            // A missing name or phone becomes an empty string, so a null name with phone X still
            // shows " X", with the leading space.
            String customer_name = "";
            if (orderDataData.getCustomer_name() != null) {
                customer_name = orderDataData.getCustomer_name();
            }
            String customer_mobile = "";
            if (orderDataData.getCustomer_mobile() != null) {
                customer_mobile = orderDataData.getCustomer_mobile();
            }
            holder.res_user_name.setText(customer_name+" "+customer_mobile);

            // The three region names are joined with no separator, and one space goes before the
            // street address. For example, province P, city C, district D and address "No. 5" give
            // "PCD No. 5".
            String res_prov = "";
            if (orderDataData.getProvince() != null) {
                if (orderDataData.getProvince().getName() != null) {
                    res_prov = orderDataData.getProvince().getName();
                }

            }
            String res_city = "";
            if (orderDataData.getCity() != null) {
                if (orderDataData.getCity().getName() != null) {
                    res_city = orderDataData.getCity().getName();
                }
            }
            String res_district = "";
            if (orderDataData.getCounty() != null) {
                if (orderDataData.getCounty().getName() != null) {
                    res_district = orderDataData.getCounty().getName();
                }
            }
            String res_address = "";
            if (orderDataData.getAddress() != null) {
                res_address = orderDataData.getAddress();
            }
            holder.res_desc.setText(res_prov + res_city + res_district + " "+res_address);

            // The three tag views are hidden first, then shown for each matching service type.
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            if (orderDataData.getService_type_group() != null) {
                // A tag shows if any entry carries its alias. For example, aliases 送货 and 安装 show
                // orange and blue and leave yellow hidden. Null entries and null aliases are
                // skipped.
                for (int i = 0; i < orderDataData.getService_type_group().size(); i++) {
                    if (orderDataData.getService_type_group().get(i) != null) {
                        if (orderDataData.getService_type_group().get(i).getType_alias() != null) {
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

            // Every goods entry overwrites res_name, so the row ends with the last entry's name.
            // Each non-null image starts a Glide load into the same res_img, so later loads
            // replace earlier ones. A null goods list leaves both views as they were.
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
                        List<OrderDataDataGoodsGoodsImages> list = orderDataData.getGoods().get(i).getGoods_images();
                        if(list!=null) {
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j) != null) {
                                    Glide.with(context).load(list.get(j).getMedium_url()).crossFade().into(holder.res_img);
                                }
                            }
                        }
                    }
                }
            }

            // A null create time clears the label; otherwise DateUtils.time formats it after the
            // 发布时间: prefix.
            if(orderDataData.getCreate_time()==null){
                holder.order_item_release_time.setText("");
            }else {
                holder.order_item_release_time.setText(
                    "发布时间:" + util.DateUtils.time(orderDataData.getCreate_time()));
            }

            // The deadline follows the same rule but is formatted by DateUtils.timeslashData after
            // the 服务日期 prefix.
            if(orderDataData.getDeadline()==null){
                holder.company_time.setText("");
            }else {
                holder.company_time.setText(
                    "服务日期 " + util.DateUtils.timeslashData(orderDataData.getDeadline()));
            }

            // Only the exact string "1" shows the good-order badge. Any other value hides it but
            // keeps its space (INVISIBLE), and a null value leaves the badge as it was.
            if(orderDataData.getGood_orders()!=null){
                if(orderDataData.getGood_orders().equals("1")){
                    holder.res_order_good.setVisibility(View.VISIBLE);
                }else{
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }

            holder.add_price.setVisibility(View.GONE);
            if(orderDataData.getOrders_markup() != null){
                // Only a non-zero markup shows. The comparison is a plain string match, so "0" or
                // "0.0" would still display. add_price is hidden before this block, so it shows
                // only for the order bound now.
                if(orderDataData.getOrders_markup().getPrice()!=null
                        && !orderDataData.getOrders_markup().getPrice().equals("0.00")) {
                    holder.add_price.setText("+"+orderDataData.getOrders_markup().getPrice());
                    holder.add_price.setVisibility(View.VISIBLE);
                }
            }

        }
        // The listener reads the button's text at click time, not the order's status, so what it
        // launches depends on the label last written into this row.
        holder.res_price_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // This branch sends the order number and the source tag "MultiItemAdapter", with
                // no status extra.
                if (holder.res_price_upload.getText().toString().equals(
                                                            "上传完工图")) {
                    intent.putExtra("orders_sn", orderDataData.getOrders_sn());
                    intent.putExtra("from", "MultiItemAdapter");
                    intent.setClass(context, OrderCenterDetailActivity.class);
                    context.startActivity(intent);
                } else if(holder.res_price_upload.getText().toString().
                            equals("预约客户")){
                    // This branch also passes the status alias as orders_type and needs it
                    // non-null; without it the click does nothing.
                    if(orderDataData.getOrders_status()!=null
                            && orderDataData.getOrders_status().getAlias()!=null) {
                        intent.putExtra("orders_sn", orderDataData.getOrders_sn());
                        intent.putExtra("orders_type", orderDataData.getOrders_status().getAlias());
                        intent.putExtra("from", "sub_user_from_adapter");
                        intent.setClass(context, OrderCenterDetailActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // A null entry or a null flag leaves commission_text's previous visibility in place.
        if(orderDataData != null && orderDataData.getIs_commission()!=null){
            // Only "1" shows the commission, as the rate followed by %佣金, so a rate of 5 gives
            // "5%佣金". Any other non-null flag hides the view.
            if(orderDataData.getIs_commission().equals("1")){
                holder.commission_text.setText(orderDataData.getCommission_rate()+"%佣金");
                holder.commission_text.setVisibility(View.VISIBLE);
            }else{
                holder.commission_text.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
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

        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged, so every visible row rebinds
     * from the new list.
     */
    public void setData(List<OrderDataData> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    @Override//获取自定义加载holder
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);

        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    //在某个位置插入一个数据
    public void insert(OrderDataData data, int position) {
        // Passes the currently stored list to the base class helper of the same name.
        insert(list, data, position);
    }

    //删除一个数据
    public void remove(int position) {
        // Like insert, acts on whatever list setData last stored.
        remove(list, position);
    }

    //清空数据
    public void clear() {
        clear(list);
    }

    //获取数据
    public OrderDataData getItem(int position) {
        // A position at or past the end gives null instead of an exception.
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


            }

        }
    };

    /**
     * 设置单击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Read only when a holder is built; each holder then keeps its own reference in mListener.
     */
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    private void beginService(final String orders_sn){
        final User user = ShareParam.getObjectFromShare(context, "user");
        new Thread(new Runnable() {
            @Override
            public void run() {
                    OkHttpUtil.getInstance().beginService("https://www.service.example/api/artisan/orders/startService/version/1.0",handler,user.getLogin_token(),orders_sn);

            }
        }).start();
    }

    /**
     * Looks up every child of item_order once in init, so binds reuse the references. A tap
     * anywhere on the row reports its adapter position to the listener captured at construction.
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
        public TextView order_item_release_time;
        public TextView company_time;
        public TextView res_name;
        public TextView res_user_name;
        public TextView res_desc;
        public TextView res_price_txt;
        public TextView order_item_status;
        public TextView commission_text;
        public ImageView res_order_good;
        public TextView add_price;

        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem, OnItemClickListener listener) {
            super(view);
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
            commission_text = (TextView) view.findViewById(R.id.commission_text);
            res_order_good = (ImageView) view.findViewById(R.id.res_order_good);
            add_price = (TextView) view.findViewById(R.id.add_price);
        }

        @Override
        public void onClick(View v) {
            // mListener is fixed in the constructor, so a listener set later on the adapter does
            // not reach this holder.
            mListener.onItemClick(v, getPosition());
        }
    }
}
