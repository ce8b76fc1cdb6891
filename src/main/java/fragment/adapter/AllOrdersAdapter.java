/*
 * Binds a list of order records to rows of the item_order layout inside a refreshable
 * RecyclerView. The caller supplies the list and a Context at construction and may swap the list
 * later through setData. Each view holder copies the item click listener when it is created.
 * onBindViewHolder reads one order per row and fills in status, action label, contact, category,
 * price, customer, address, service-type tags, goods name and image, dates and a flag icon.
 * Missing text fields fall back to empty text.
 */
package fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.order.OrderDataData;
import bean.order.OrderDataDataGoodsGoodsImages;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

/**
 *  全部订单 适配器
 */
public class AllOrdersAdapter   extends BaseRecyclerAdapter<AllOrdersAdapter.SimpleAdapterViewHolder> {

    /**
     * Logging tag; getClass().getName() gives the fully qualified class name, so log lines
     * identify this adapter.
     */
    private final String TAG = getClass().getName();
    /**
     * Backing rows, shared by reference with the caller. getAdapterItemCount, getItem and
     * onBindViewHolder use it without a null check, so it must be non-null whenever the view asks
     * for rows.
     */
    private List<OrderDataData> list;
    /**
     * Copied into each holder when that holder is built, so a listener set after some holders
     * exist only reaches holders created later.
     */
    private OnItemClickListener mClickListener;
    /**
     * Used as the Glide request context for goods images.
     */
    private Context  context;

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Caches the row's child views once per inflation and forwards taps on the whole row to the
     * listener it was given.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private OnItemClickListener mListener;
        public RelativeLayout order_item_layout;
        public TextView res_price_upload;//上传完工图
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
        public ImageView res_order_good;

        /**
         * layoutType and isGrid are passed to init, which does not read them; taps on the row root
         * go to onClick below.
         */
        public SimpleAdapterViewHolder(View view, int layoutType, boolean isGrid,OnItemClickListener listener) {
            super(view);
            init(view,layoutType,isGrid);
            mListener = listener;
            view.setOnClickListener(this);
        }

        /**
         * Resolves every child once, so binding reuses the references instead of searching the
         * view tree on each bind.
         */
        private void init(View view, int layoutType, boolean isGrid) {
            order_item_layout = view.findViewById(R.id.order_item_layout);
            res_price_upload =  view.findViewById(R.id.res_price_upload);
            orange_res =  view.findViewById(R.id.orange_res);
            yellow_res =  view.findViewById(R.id.yellow_res);
            blue_res =  view.findViewById(R.id.blue_res);
            res_img =  view.findViewById(R.id.res_img);
            company_name =  view.findViewById(R.id.company_name);
            company_res =  view.findViewById(R.id.company_res);
            order_item_release_time = view.findViewById(R.id.order_item_release_time);
            company_time =  view.findViewById(R.id.company_time);

            res_name =  view.findViewById(R.id.res_name);
            res_user_name =  view.findViewById(R.id.res_user_name);
            res_desc =  view.findViewById(R.id.res_desc);
            res_price_txt =  view.findViewById(R.id.res_price_txt);
            order_item_status =  view.findViewById(R.id.order_item_status);
            res_order_good =  view.findViewById(R.id.res_order_good);
        }

        @Override
        public void onClick(View v) {
            // Calls the listener captured at construction without a check, so a listener must have
            // been set before this holder was built.
            mListener.onItemClick(v, getPosition());
        }
    }

    public AllOrdersAdapter(List<OrderDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Returns the list size as the type for every position, or 0 when the list is null or
        // empty. With 5 orders every row reports type 5, and onCreateViewHolder passes that value
        // to the holder as layoutType.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Requires a non-null list; unlike getAdapterItemViewType it has no null guard.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder around an already inflated view with a fixed layoutType of 0 and the
        // current listener.
        return new SimpleAdapterViewHolder(view, 0, true,mClickListener);
    }

    /**
     * 重新设置数据
     *
     * @param list
     */
    public void setData(List<OrderDataData> list) {
        // Replaces the list reference and requests a full rebind of every visible row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order,parent,false);
        return new SimpleAdapterViewHolder(view,viewType,true,mClickListener);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {

        LoggerOrder.d(TAG,"AllOrdersAdapter position="+position);

        // Throws IndexOutOfBoundsException if the list shrank without a notify call. A null entry
        // skips all field binding but still gets the action-label listener below.
        OrderDataData  orderDataData = list.get(position);

        if (orderDataData != null){


            // When orders_status is null, neither the status text nor the action label is touched.
            if (orderDataData.getOrders_status() != null){
                if (orderDataData.getOrders_status().getAlias() != null){
                    // The alias drives both the status text and the action label. An alias outside
                    // the five matched statuses keeps the label visible with whatever text it
                    // already had.
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());
                    holder.res_price_upload.setVisibility(View.VISIBLE);
                    //进行中
                    if (orderDataData.getOrders_status().getAlias().equals("开始服务")){
                        // Each label names the next step: a started service offers uploading the
                        // completion picture, an order in progress offers starting service, one
                        // awaiting merchant confirmation offers contacting the merchant, and a
                        // successful one offers viewing details.
                        holder.res_price_upload.setText("上传完工图");
                    } else if (orderDataData.getOrders_status().getAlias().equals("订单进行中")){
                        holder.res_price_upload.setText("开始服务");
                        //待确认
                    } else if (orderDataData.getOrders_status().getAlias().equals("等待商户确认")){
                    holder.res_price_upload.setText("联系商户");
                        //成功
                    } else if (orderDataData.getOrders_status().getAlias().equals("交易成功")){
                    holder.res_price_upload.setText("查看详情");
                        //关闭
                    } else if (orderDataData.getOrders_status().getAlias().equals("交易关闭")){
                        // Only this branch hides the label; it is made visible again above for
                        // every other status.
                        holder.res_price_upload.setVisibility(View.GONE);
                    }
                } else {
                    // A status object with no alias blanks the status text but leaves the action
                    // label unchanged.
                    holder.order_item_status.setText("");
                }

            }

            if (orderDataData.getContact_name() != null){
                holder.company_name.setText(orderDataData.getContact_name());
            } else {
                holder.company_name.setText("");
            }

            if ( orderDataData.getService_category() != null){
                // getCategory_alias may itself return null; TextView.setText(null) shows empty
                // text.
                holder.company_res.setText(orderDataData.getService_category().getCategory_alias());
            } else {
                holder.company_res.setText("");
            }

            if ( orderDataData.getTotal_price() != null){
                // Prefixes the yuan sign, so a total of 120 shows as ¥120.
                holder.res_price_txt.setText("¥"+orderDataData.getTotal_price());
            } else {
                holder.res_price_txt.setText("");
            }

            String customer_name = "";
            if ( orderDataData.getCustomer_name() != null){
                customer_name = orderDataData.getCustomer_name();
            }
            String customer_mobile = "";
            if ( orderDataData.getCustomer_mobile() != null){
                customer_mobile = orderDataData.getCustomer_mobile();
            }

            // A missing name or mobile becomes empty, so a row with only a mobile shows a leading
            // space, and one with neither shows a single space.
            holder.res_user_name.setText(customer_name+" "+customer_mobile);

            // Each address part defaults to empty when the region object or its name is null.
            String province =  "";
            if ( orderDataData.getProvince() != null){
                if ( orderDataData.getProvince().getName() != null){
                    province = orderDataData.getProvince().getName();
                }

            }
            String city =  "";
            if ( orderDataData.getCity() != null){
                if (orderDataData.getCity().getName() != null){
                    city = orderDataData.getCity().getName();
                }
            }
            String county =  "";
            if ( orderDataData.getCounty() != null){
                if ( orderDataData.getCounty().getName() != null){
                    county = orderDataData.getCounty().getName();
                }
            }
            String address =  "";
            if (orderDataData.getAddress() != null){
                address = orderDataData.getAddress();
            }

            // Province, city and county are joined without separators, and the street address
            // follows after one space; parts A, B, C and D give "ABC D".
            holder.res_desc.setText(province+city+county+" "+address);

            // The three tag views are hidden first and then set VISIBLE for each matching type.
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            // Each entry whose alias matches turns its tag on, and tags are never turned back off
            // inside the loop. An order with delivery and installation entries therefore shows
            // both the orange and the blue tag.
            if ( orderDataData.getService_type_group()  != null){
                for (int i=0;i<orderDataData.getService_type_group().size();i++){
                    if (orderDataData.getService_type_group().get(i) != null){
                        if (orderDataData.getService_type_group().get(i).getType_alias() != null){
                            if (orderDataData.getService_type_group().get(i).getType_alias().equals("送货")){
                                holder.orange_res.setVisibility(View.VISIBLE);
                            }

                            if (orderDataData.getService_type_group().get(i).getType_alias().equals("搬货")){
                                holder.yellow_res.setVisibility(View.VISIBLE);
                            }

                            if (orderDataData.getService_type_group().get(i).getType_alias().equals("安装")){
                                holder.blue_res.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
            }

            // Each goods entry overwrites res_name. The name shown comes from the last non-null
            // entry, and if that entry's name is null the text is blanked.
            if ( orderDataData.getGoods() != null){
                for (int i=0;i<orderDataData.getGoods().size();i++){
                    if (orderDataData.getGoods().get(i) != null){
                        if ( orderDataData.getGoods().get(i).getGoods_name() != null){
                            holder.res_name.setText(orderDataData.getGoods().get(i).getGoods_name());
                        } else {
                            holder.res_name.setText("");
                        }

                    }
                    if (orderDataData.getGoods().get(i) != null) {
                        List<OrderDataDataGoodsGoodsImages> image = orderDataData.getGoods().get(i).getGoods_images();
                        if (image != null){
                            for (int m = 0;m< image.size();m++){
                                if (image.get(m) != null){
                                    // Every image of every entry loads into the same res_img.
                                    // Glide cancels an earlier request on a view when a new one
                                    // targets it, so the last non-null image in list order is the
                                    // one that stays.
                                    Glide.with(context)
                                            .load(image.get(m).getMedium_url())
                                            .crossFade()
                                            .into(holder.res_img);
                                }

                            }
                        }
                    }
                }
            }

            if (  orderDataData.getCreate_time() == null){
                holder.order_item_release_time.setText("");
            }else {
                // DateUtils.time formats the stored create time, which is shown after the
                // published-time label.
                holder.order_item_release_time.setText("发布时间:"+ DateUtils.time
                        (orderDataData.getCreate_time()));
            }

            if (  orderDataData.getDeadline() == null){
                holder.company_time.setText("");
            }else {
                // DateUtils.timeslashData formats the deadline, which is shown after the
                // service-date label.
                holder.company_time.setText("服务日期 "+DateUtils.timeslashData
                        (orderDataData.getDeadline()));
            }

            if (  orderDataData.getGood_orders() != null){
                // Only the string "1" shows the flag icon. Any other value makes it INVISIBLE,
                // which keeps its layout space unlike GONE. A null value leaves the icon as it
                // was.
                if ( orderDataData.getGood_orders().equals("1")){
                    holder.res_order_good.setVisibility(View.VISIBLE);
                } else {
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }

        }

        // A new listener is attached on each bind. It only logs the bound position and does not
        // call mClickListener, so taps on the action label end here instead of reaching the row
        // click.
        holder.res_price_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggerOrder.d(TAG,"子控件 position="+position);
            }
        });

    }

    public void insert(OrderDataData entity, int position) {
        // Delegate to the base adapter's list helpers, passing this adapter's current list.
        insert(list, entity, position);
    }
    public void remove(int position) {
        remove(list, position);
    }
    public void clear(){
        clear(list);
    }

    public OrderDataData getItem(int position){
        // Positions at or past the end return null; a negative position still throws from
        // List.get.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    // 设置Item点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Set this before rows are created, because each holder copies the listener when it is
        // built.
        this.mClickListener = listener;
    }

}
