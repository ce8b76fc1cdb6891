/*
 * Binds OrderDataData orders to rows of the item_deal_success_order layout for the refreshable
 * RecyclerView base adapter. Rows are inflated in onCreateViewHolder, their child views are looked
 * up once in the holder, and onBindViewHolder fills them from the order at that position. Tags,
 * goods name and image of recycled rows are reset before new values go in. The action button is
 * relabelled as a details button whenever the order has a status alias, and this adapter attaches
 * no click handler to it. Row taps go to the OnItemClickListener set when the holder was created.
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

import bean.order.OrderDataData;
import bean.order.OrderDataDataGoodsGoodsImages;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;

public class DealSuccessAdapter extends BaseRecyclerAdapter<DealSuccessAdapter.SimpleAdapterViewHolder> {
    private final String TAG=this.getClass().getName();
    /**
     * Held by reference, not copied; counting, binding and lookup all read it, so it must be
     * non-null once the adapter is in use.
     */
    private List<OrderDataData> list;
    private Context context;
    public DealSuccessAdapter (List<OrderDataData> list,Context context) {
        this.list = list;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        // position must lie within list. A null order at that position skips every update below,
        // commission included.
        OrderDataData orderDataData=list.get(position);
        getAdapterItemViewType(position);
        if(orderDataData!=null){

            if(orderDataData.getOrders_status()!=null){
                if(orderDataData.getOrders_status().getAlias()!=null){
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());
                    // Only when a status alias is present is the action button relabelled to view
                    // details (查看详情); otherwise its text stays as the recycled row left it.
                    holder.res_price_upload.setText("查看详情");
                }else{
                    holder.order_item_status.setText("");
                }
            }
            if(orderDataData.getStore()!=null){
                if(orderDataData.getStore().getName()!=null){
                    holder.company_name.setText(orderDataData.getStore().getName());
                }else{
                    holder.company_name.setText("");
                }
            }

            if(orderDataData.getService_category()!=null){
                holder.company_res.setText(orderDataData.getService_category().getCategory_alias());
            }else{
                holder.company_res.setText("");
            }
            if(orderDataData.getTotal_price()!=null){
                // Prefixes the total with a yuan sign, e.g. 99.5 is shown as ¥99.5.
                holder.res_price_txt.setText("¥"+orderDataData.getTotal_price());

            }else{
                holder.res_price_txt.setText("");
            }
            String customer_name="";
            String customer_mobile="";
            if(orderDataData.getCustomer_name()!=null){
                customer_name=orderDataData.getCustomer_name();
            }
            if(orderDataData.getCustomer_mobile()!=null){
                customer_mobile=orderDataData.getCustomer_mobile();
            }
            // Absent name or mobile become empty strings, so the single space between them always
            // remains, e.g. a mobile alone shows with a leading space.
            holder.res_user_name.setText(customer_name+" "+customer_mobile);
            String provice_name="";
            String city_name="";
            String town_name="";
            String detail_name="";
            if(orderDataData.getProvince()!=null){
                if(orderDataData.getProvince().getName()!=null){
                    provice_name=orderDataData.getProvince().getName();
                }
            }
            if(orderDataData.getCity()!=null){
                if(orderDataData.getCity().getName()!=null){
                    city_name=orderDataData.getCity().getName();
                }
            }
            if(orderDataData.getCounty()!=null){
                if(orderDataData.getCounty().getName()!=null){
                    town_name=orderDataData.getCounty().getName();
                }
            }
            if(orderDataData.getAddress()!=null){
                detail_name=orderDataData.getAddress();
            }
            // Region names are joined without separators, then a space and the street address; an
            // order with no address data shows only that space.
            holder.res_desc.setText(provice_name+city_name+town_name+" "+detail_name);
            // Tags are hidden before the loop so a reused row starts clean. Each exact type_alias
            // match then turns one on: delivery (送货) orange, carrying (搬货) yellow, installation
            // (安装) blue. Several can show at once.
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            if(orderDataData.getService_type_group()!=null){
                for (int i=0;i<orderDataData.getService_type_group().size();i++){
                    if(orderDataData.getService_type_group().get(i)!=null){
                        if(orderDataData.getService_type_group().get(i).getType_alias()!=null){
                            if(orderDataData.getService_type_group().get(i).getType_alias().equals("送货")){
                                holder.orange_res.setVisibility(View.VISIBLE);
                            }
                            if(orderDataData.getService_type_group().get(i).getType_alias().equals("搬货")){
                                holder.yellow_res.setVisibility(View.VISIBLE);
                            }
                            if(orderDataData.getService_type_group().get(i).getType_alias().equals("安装")){
                                holder.blue_res.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }
            // Clearing the Glide request and setting the placeholder first keeps an image still
            // loading for a previous order from appearing here.
            holder.res_name.setText("");
            Glide.clear(holder.res_img);
            holder.res_img.setImageResource(R.drawable.master_img);
            if(orderDataData.getGoods()!=null){
                // The name comes from the last non-null goods entry. Each non-null image starts a
                // load into the same ImageView, and Glide drops the earlier request for that
                // target. So goods [g1: a, b; g2: c] ends with g2's name and image c.
                for (int j=0;j<orderDataData.getGoods().size();j++){
                    if(orderDataData.getGoods().get(j)!=null){
                        if(orderDataData.getGoods().get(j).getGoods_name()!=null){
                            holder.res_name.setText(orderDataData.getGoods().get(j).getGoods_name());
                        }else{
                            holder.res_name.setText("");
                        }
                    }
                    if(orderDataData.getGoods().get(j)!=null){
                        List<OrderDataDataGoodsGoodsImages> list=orderDataData.getGoods().get(j).getGoods_images();
                        if(list!=null){
                            for (int k=0;k<list.size();k++){
                                if(list.get(k)!=null){
                                    Glide.with(context).load(list.get(k).getMedium_url()).crossFade().into(holder.res_img);
                                }
                            }
                        }
                    }
                }

            }
            // A missing creation time or deadline blanks its field; otherwise the value is
            // formatted by DateUtils behind its label.
            if(orderDataData.getCreate_time()==null){
                holder.order_item_release_time.setText("");
            }else{
                holder.order_item_release_time.setText("发布时间:"+ DateUtils.time(orderDataData.getCreate_time()));
            }
            if(orderDataData.getDeadline()==null){
                holder.company_time.setText("");
            }else{
                holder.company_time.setText("服务日期 "+DateUtils.timeslashData(orderDataData.getDeadline()));
            }
            //未下单有好单图标
            if(orderDataData.getGood_orders()!=null){
                // "1" shows the good-order badge and any other value makes it INVISIBLE, keeping
                // its layout space; null leaves the recycled state.
                if(orderDataData.getGood_orders().equals("1")){
                    holder.res_order_good.setVisibility(View.VISIBLE);
                }else{
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }

            //是否有佣金
            if(orderDataData.getIs_commission()!=null){
                // "1" shows the commission rate with a percent-commission suffix, e.g. rate 8
                // gives 8%佣金; other values hide the label and null leaves it unchanged.
                if(orderDataData.getIs_commission().equals("1")){
                    holder.commission_text.setText(orderDataData.getCommission_rate()+"%佣金");
                    holder.commission_text.setVisibility(View.VISIBLE);
                }else{
                    holder.commission_text.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Returns the list size for every position, so all rows share a single view type; an empty
        // or null list yields 0.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // No null check, so list must be non-null when the count is requested.
        return list.size();
    }

    /**
     * Holder for a view the base adapter supplies, built with view type 0 and the listener current
     * at that moment.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Replaces the list reference and redraws every row; the adapter works on the caller's list
     * object itself.
     */
    public void setData(List<OrderDataData> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal_success_order, parent, false);
        return new SimpleAdapterViewHolder(v, viewType, true, mClickListener);
    }

    /**
     * insert, remove and clear pass the current list to the base adapter's helpers of the same
     * name.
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
     * Out-of-range positions at or past the end return null instead of throwing.
     */
    public OrderDataData getItem(int position) {
        if(position<list.size()){
            return list.get(position);
        }else{
            return null;
        }
    }

    /**
     * Captured by each holder at creation, so the listener must be set before rows are created for
     * them to use it.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mClickListener = mItemClickListener;
    }

    /**
     * Looks up the row's child views once per holder; the row view is registered as the click
     * target.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        //上传报价
        public TextView res_price_upload;
        //三种类型的图标（黄色，橙色，蓝色）
        public TextView orange_res;
        public TextView yellow_res;
        public TextView blue_res;
        //商品图片
        public ImageView res_img;
        //公司名称
        public TextView company_name;
        public TextView company_res;
        public TextView company_time;
        //商品名称
        public TextView res_name;
        //用户名称电话
        public TextView res_user_name;
        //地址描述
        public TextView res_desc;
        //价格描述
        public TextView res_price_txt;
        //状态描述
        public TextView order_item_status;
        //发布时间
        public TextView order_item_release_time;
        //佣金
        public TextView commission_text;
        //条目控件
        public RelativeLayout order_item_layout;
        //是否是好单
        public ImageView res_order_good;
        public SimpleAdapterViewHolder(View view, int viewType, boolean isItem, OnItemClickListener listener) {
            super(view);
            init(view, viewType, isItem);
            mListener = listener;
            // Taps anywhere on the row forward to onClick, which reports the holder's current
            // position.
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean isItem) {
            order_item_layout=(RelativeLayout) view.findViewById(R.id.order_item_layout);
            //上传报价
            res_price_upload=(TextView)view.findViewById(R.id.res_price_upload);
            //三种类型的图标（黄色，橙色，蓝色）
            orange_res=(TextView)view.findViewById(R.id.orange_res);
            yellow_res=(TextView)view.findViewById(R.id.yellow_res);
            blue_res=(TextView)view.findViewById(R.id.blue_res);
            //商品图片
            res_img=(ImageView)view.findViewById(R.id.res_img);
            //公司名称
            company_name=(TextView)view.findViewById(R.id.company_name);
            //公司品类
            company_res=(TextView)view.findViewById(R.id.company_res);
            //发布时间
            order_item_release_time=(TextView)view.findViewById(R.id.order_item_release_time);
            //服务日期
            company_time=(TextView)view.findViewById(R.id.company_time);
            //商品名称
            res_name=(TextView)view.findViewById(R.id.res_name);
            //用户名称电话
            res_user_name=(TextView)view.findViewById(R.id.res_user_name);
            //地址描述
            res_desc=(TextView)view.findViewById(R.id.res_desc);
            //价格
            res_price_txt=(TextView)view.findViewById(R.id.res_price_txt);
            //状态描述
            order_item_status=(TextView)view.findViewById(R.id.order_item_status);
            //佣金
            commission_text=(TextView)view.findViewById(R.id.commission_text);
            //是否是好单
            res_order_good=(ImageView)view.findViewById(R.id.res_order_good);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemClick(v, getPosition());
        }
    }
}
