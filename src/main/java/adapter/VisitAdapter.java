/*
 * Binds a list of order records to the rows of an order-list RecyclerView built on the refresh
 * library's BaseRecyclerAdapter. onCreateViewHolder inflates the row layout, and the view holder
 * looks up the row's child views once. onBindViewHolder then fills those views from the order at
 * that position, using empty text where a value is missing. The row's action label decides what a
 * tap on it does: both paths open the order detail activity with the order number, and the
 * non-upload path first starts a background request through beginService. setData, insert, remove
 * and clear all work on the one list field the adapter reads from.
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

public class VisitAdapter extends BaseRecyclerAdapter<VisitAdapter.SimpleAdapterViewHolder> {

    /**
     * The log tag is the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getName();
    /**
     * The adapter reads this list directly and does not copy it; setData replaces the reference,
     * and insert, remove and clear hand it to the base class helpers.
     */
    private List<OrderDataData> list;
    private Context context;

    /**
     * Each view holder captures this listener when it is created, so setOnItemClickListener must
     * be called before rows are created for the listener to reach them.
     */
    private OnItemClickListener mClickListener;
    public VisitAdapter(List<OrderDataData> list, Context context) {
        this.list = list;
        this.context=context;
    }


    /**
     * Fills one row from list.get(position); when that element is null the field block is skipped
     * and only the tap handler is attached.
     */
    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, int position, boolean isItem) {

        LoggerOrder.d(TAG, "VisitAdapter position=" + position);
        final OrderDataData orderDataData = list.get(position);

        if (orderDataData != null) {
            if (orderDataData.getOrders_status() != null) {
                if (orderDataData.getOrders_status().getAlias() != null) {
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());
                    // 等待上门 gets 上门签到; any other status gets back the layout's 查看详情, so a
                    // recycled row never keeps the label of the previous order bound to this holder.
                    if(orderDataData.getOrders_status().getAlias().equals("等待上门")){
                        holder.res_price_upload.setText("上门签到");
                    } else {
                        holder.res_price_upload.setText("查看详情");
                    }
                } else {
                    holder.order_item_status.setText("");
                }
            }

            if (orderDataData.getStore() != null) {
                if (orderDataData.getStore().getName() != null) {
                    holder.company_name.setText(orderDataData.getStore().getName() + "");
                } else {
                    holder.company_name.setText("");
                }
            }


            if (orderDataData.getService_category() != null) {
                holder.company_res.setText(orderDataData.getService_category().getCategory_alias());
            } else {
                holder.company_res.setText("");
            }

            // The price gets a yuan sign prefix, e.g. total_price "120.00" gives "¥120.00".
            if (orderDataData.getTotal_price() != null) {
                holder.res_price_txt.setText("¥" + orderDataData.getTotal_price());
            } else {
                holder.res_price_txt.setText("");
            }

            // Name and mobile are joined with one space and missing parts become empty strings, so
            // a null name with mobile "M" shows " M".
            String name = "";
            String phone = "";
            if (orderDataData.getCustomer_name() == null) {
                name = "";
            } else {
                name = orderDataData.getCustomer_name();
            }
            if (orderDataData.getCustomer_mobile() == null) {
                phone = "";
            } else {
                phone = orderDataData.getCustomer_mobile();
            }
            holder.res_user_name.setText(name + " " + phone);

            // Region names are joined with no separator and the street address follows one space,
            // e.g. province P, city C, county D and address A give "PCD A"; any missing piece is
            // just an empty string.
            String province = "";
            String city = "";
            String county = "";
            String address = "";
            if (orderDataData.getProvince() != null) {
                if (orderDataData.getProvince().getName() == null) {
                    province = "";
                } else {
                    province = orderDataData.getProvince().getName();
                }
            } else {
                province = "";
            }
            if (orderDataData.getCity() != null) {
                if (orderDataData.getCity().getName() == null) {
                    city = "";
                } else {
                    city = orderDataData.getCity().getName();
                }
            } else {
                city = "";
            }
            if (orderDataData.getCounty() != null) {
                if (orderDataData.getCounty().getName() == null) {
                    county = "";
                } else {
                    county = orderDataData.getCounty().getName();
                }
            } else {
                county = "";
            }
            if (orderDataData.getAddress() == null) {
                address = "";
            } else {
                address = orderDataData.getAddress();
            }


            holder.res_desc.setText(province + city + county + " " + address);
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            if (orderDataData.getService_type_group() != null) {
                // These badges are hidden above and made visible here only for the service
                // types this order has.
                for (int i = 0; i < orderDataData.getService_type_group().size(); i++) {
                    if (orderDataData.getService_type_group().get(i) != null) {
                        if (orderDataData.getService_type_group().get(i).getType_alias() != null) {
                            // 送货, 搬货 and 安装 each map to one badge, and an order with several of
                            // these types shows several badges.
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

            // Each good overwrites res_name, so the last non-null good's name is what stays. Every
            // image of every good is loaded into the same res_img, and because a new Glide load
            // into a view replaces the earlier one, the last non-null image is the one shown.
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
                        List<OrderDataDataGoodsGoodsImages> images = orderDataData.getGoods().get(i).getGoods_images();
                        if (images != null) {
                            for (int k = 0; k < images.size(); k++) {
                                if (images.get(k) != null) {
                                    Glide.with(context).load(images.get(k).getMedium_url()).crossFade().into(holder.res_img);
                                }
                            }
                        }
                    }

                }
            }

            if (orderDataData.getCreate_time() == null) {
                holder.order_item_release_time.setText("");
            } else {
                // The release time and the service date are formatted by two different DateUtils
                // helpers, each behind its own label prefix.
                holder.order_item_release_time.setText("发布时间:" + DateUtils.time(orderDataData.getCreate_time()));
            }

            if (orderDataData.getDeadline() == null) {
                holder.company_time.setText("");
            } else {
                holder.company_time.setText("服务日期 " + DateUtils.timeslashData(orderDataData.getDeadline()));
            }

            if (orderDataData.getGood_orders() != null) {
                // Only the string "1" shows the good-order mark. Other values use INVISIBLE, which
                // keeps the icon's space in the layout, and a null value leaves the view as it
                // was.
                if (orderDataData.getGood_orders().equals("1")) {
                    holder.res_order_good.setVisibility(View.VISIBLE);
                } else {
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A new listener is attached on every bind, so it refers to the order now bound to this
        // holder; the branch is chosen from the label text as it is when tapped.
        holder.res_price_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The label 上传完工图 opens the detail with from set to MultiItemAdapter. Any other
                // label first calls beginService for this order, then opens the same detail
                // activity with an empty from.
                if (holder.res_price_upload.getText().toString().equals("上传完工图")) {

                    intent.putExtra("orders_sn",orderDataData.getOrders_sn());
                    intent.putExtra("from","MultiItemAdapter");
                    intent.setClass(VisitAdapter.this.context,OrderCenterDetailActivity.class);
                    VisitAdapter.this.context.startActivity(intent);
                } else {
                    beginService(orderDataData.getOrders_sn());

                    intent.putExtra("orders_sn",orderDataData.getOrders_sn());
                    intent.putExtra("from","");
                    intent.setClass(VisitAdapter.this.context,OrderCenterDetailActivity.class);
                    VisitAdapter.this.context.startActivity(intent);

                }
            }
        });


        // Commission text is shown only when is_commission is "1", e.g. rate 5 gives "5%佣金". When
        // is_commission is null the view keeps its previous text and visibility.
        if(orderDataData != null && orderDataData.getIs_commission()!=null){
            if(orderDataData.getIs_commission().equals("1")){
                holder.commission_text.setText(orderDataData.getCommission_rate()+"%佣金");
                holder.commission_text.setVisibility(View.VISIBLE);
            }else{
                holder.commission_text.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the list size as the view type, or 0 for a null or empty list; onCreateViewHolder
     * passes it to the holder but inflates the same layout whatever its value.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        if (list != null && list.size() > 0)
            return list.size();
        return 0;
    }

    /**
     * The count is read from the current list on every call, so it follows setData and the list
     * helpers immediately.
     */
    @Override
    public int getAdapterItemCount() {
            return list.size();

    }

    /**
     * Builds a holder for a view the base class already has, with view type 0 and isItem true.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, 0 ,true ,mClickListener);
    }

    /**
     * Swaps the list reference and redraws every row; the caller's list is used as-is, so later
     * changes to it show up only after another notify.
     */
    public void setData(List<OrderDataData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean isItem) {
        View v = null;
        // Inflated against the parent but not attached to it, so RecyclerView can add the row
        // itself while the row still gets the parent's layout params.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);
        return new SimpleAdapterViewHolder(v, viewType ,true ,mClickListener );
    }

    public void insert(OrderDataData data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null for a position at or beyond the list size instead of reading the list.
     */
    public OrderDataData getItem(int position) {
        if (position < list.size())
            return list.get(position);
        return null;
    }



    /**
     * Holds the row's child views, looked up once in init so that binding does not repeat
     * findViewById. It forwards taps on the whole row to the listener it was given.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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
        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem ,OnItemClickListener listener) {
            super(view);

            init( view, viewType, isItem );

            this.mListener = listener;
            // The holder handles taps on the root view itself; the action label gets its own
            // listener in onBindViewHolder.
            view.setOnClickListener ( this );
        }

        private void init(View v, int viewType, boolean isItem) {

            order_item_layout=(RelativeLayout)v.findViewById(R.id.order_item_layout);
            res_price_upload = (TextView)v.findViewById(R.id.res_price_upload);

            orange_res=(TextView)v.findViewById(R.id.orange_res);
            yellow_res=(TextView)v.findViewById(R.id.yellow_res);
            blue_res=(TextView)v.findViewById(R.id.blue_res);
            res_img=(ImageView)v.findViewById(R.id.res_img);

            company_name=(TextView)v.findViewById(R.id.company_name);
            company_res=(TextView)v.findViewById(R.id.company_res);
            order_item_release_time=(TextView)v.findViewById(R.id.order_item_release_time);
            company_time=(TextView)v.findViewById(R.id.company_time);
            res_name=(TextView)v.findViewById(R.id.res_name);
            res_user_name=(TextView)v.findViewById(R.id.res_user_name);
            res_desc=(TextView)v.findViewById(R.id.res_desc);
            res_price_txt=(TextView)v.findViewById(R.id.res_price_txt);
            order_item_status=(TextView)v.findViewById(R.id.order_item_status);
            commission_text=(TextView)v.findViewById(R.id.commission_text);
            res_order_good=(ImageView)v.findViewById(R.id.res_order_good);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current position to the listener, which must have been set
            // before this holder was created.
            mListener.onItemClick(v,getPosition());
        }
    }




    public interface OnItemClickListener{
        /**
         * 当recycleView被点击时候会被调用
         * @param view 被点击的view
         * @param position 当前位置
         */
        void onItemClick(View view, int position);
    }
    /**
     * Reaches only holders created after this call, since each holder copies the listener in its
     * constructor.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener = listener;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the adapter; it is handed to the start-service request.
     */
    Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){

            }
        }
    };


    /**
     * Reads the logged-in User saved under "user" in shared preferences on the calling thread. It
     * then sends the start-service request on a new background thread, so the network call stays
     * off the UI thread, passing the login token, the order number and handler.
     */
    private void beginService(final String orders_sn) {


        final User user=ShareParam.getObjectFromShare(context,"user");
        new Thread(new Runnable() {
            @Override
            public void run() {


                OkHttpUtil.getInstance().beginService("https://www.repairservice.example/api/artisan/orders/startService/version/1.0",handler,user.getLogin_token(),orders_sn);
            }
        }).start();
    }
}
