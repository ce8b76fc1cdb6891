/*
 * A RecyclerView adapter that shows complaint records. For each one it shows the order number, the
 * reason, a status label, the order contact and category, coloured service-type tags, the total
 * price, the creation time and the first complaint image. Rows are bound from the list set in the
 * constructor or in setData. Row clicks go to an OnItemClickListener that each holder copies when
 * it is created. insert, remove and clear hand the same list to the BaseRecyclerAdapter helpers,
 * so their changes apply to the list being displayed.
 */
package activity.comlaint;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.complaint.ComplaintDataData;
import bean.complaint.ComplaintDataDataImages;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

/**
 * 投诉适配器
 */
public class ComplaintAdapter  extends BaseRecyclerAdapter<ComplaintAdapter.SimpleAdapterViewHolder> {
    private final String TAG = getClass().getName();
    private List<ComplaintDataData> list;
    private Context context;
    /**
     * Holders copy this reference in their constructor, so setOnItemClickListener must be called
     * before rows are created for their clicks to reach it.
     */
    private OnItemClickListener mClickListener;
    public ComplaintAdapter(List<ComplaintDataData> list,Context context){
        this.list = list;
        this.context = context;
    }
    /** 创建ViewHolder */
    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint, parent, false);
        // The holder constructor looks up all child views once and registers itself as the row's
        // click listener.
        return new SimpleAdapterViewHolder(view,mClickListener);
    }
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView company_time;
        public TextView res_price_upload;
        public TextView orange_res;
        public TextView yellow_res;
        public TextView blue_res;
        public TextView black_res;
        public RelativeLayout order_item_layout;
        public TextView order_item_release_time;//投诉发起时间
        public TextView order_item_status;//投诉状态
        public ImageView res_img;//投诉图片
        public TextView company_name;//订单联系人姓名
        public TextView company_res;//订单服务类型
        public TextView compaint_reason_value;//投诉理由
        public TextView service_order_sn_value;//订单编号
        public TextView res_price_txt;//订单价格
        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            init(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }
        private void init(View itemView) {
            order_item_layout = (RelativeLayout) itemView.findViewById(R.id.order_item_layout);
            res_price_upload = (TextView) itemView.findViewById(R.id.res_price_upload);
            orange_res = (TextView) itemView.findViewById(R.id.orange_res);
            yellow_res = (TextView) itemView.findViewById(R.id.yellow_res);
            blue_res = (TextView) itemView.findViewById(R.id.blue_res);
            black_res = (TextView) itemView.findViewById(R.id.black_res);
            res_img = (ImageView) itemView.findViewById(R.id.res_img);
            company_name = (TextView) itemView.findViewById(R.id.company_name);
            company_res = (TextView) itemView.findViewById(R.id.company_res);
            order_item_release_time = (TextView) itemView.findViewById(R.id.order_item_release_time);
            company_time = (TextView) itemView.findViewById(R.id.company_time);
            res_price_txt = (TextView) itemView.findViewById(R.id.res_price_txt);
            order_item_status = (TextView) itemView.findViewById(R.id.order_item_status);
            service_order_sn_value = (TextView) itemView.findViewById(R.id.service_order_sn_value);
            compaint_reason_value = (TextView) itemView.findViewById(R.id.compaint_reason_value);
        }

        @Override
        public void onClick(View view) {
            // getPosition reports the holder's position at click time, and that position is passed
            // to the listener with the clicked view.
            mListener.onItemClick(view, getPosition());
        }
    }
    /** 重新绑定List中索引为position的View，
     * 此时position是指的在list中的项目位置，需要考虑可能的头视图 */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position,  boolean footer) {
        // Many fields are written only when data is present, and the four tag labels are only ever
        // made visible, never hidden again. Keeping the holder out of reuse stops a row from
        // showing tags or text left over from another complaint.
        holder.setIsRecyclable(false);
        final ComplaintDataData bean= list.get(position);
        if (bean!=null){
            if (bean.getOrders_sn()!=null){
                holder.service_order_sn_value.setText(bean.getOrders_sn());//订单编号
            }
            if (bean.getReason()!=null){
                holder.compaint_reason_value.setText(bean.getReason());//投诉理由
            }
            // 绑定投诉状态
            if (bean.getComplaint_status()!=null){
                // A status of "0" shows the in-progress text and any other non-null value shows
                // the handled text. A null status leaves whatever the layout holds.
                if (bean.getComplaint_status().equals("0")){
                    holder.order_item_status.setText("投诉处理中");
                }else {
                    holder.order_item_status.setText("投诉已处理");
                }

            }
            if (bean.getOrders() != null){
                if (bean.getOrders().getContact_name()!=null){
                    holder.company_name.setText(bean.getOrders().getContact_name());

                }
                if (bean.getOrders().getService_category()!=null){
                    if (bean.getOrders().getService_category().getCategory_alias()!=null){
                        holder.company_res.setText(bean.getOrders().getService_category().getCategory_alias());
                    }
                }
                // Each service-type alias is compared with four fixed labels, and each match
                // reveals one coloured tag. For example, a group with "送货" and "安装" shows the
                // orange and blue tags, and aliases matching none of the labels show nothing.
                if (bean.getOrders() != null && bean.getOrders().getService_type_group() != null
                        && bean.getOrders().getService_type_group().size() > 0) {
                    for (int i = 0; i < bean.getOrders().getService_type_group().size(); i++) {
                                if (bean.getOrders().getService_type_group().get(i) != null
                                        && bean.getOrders().getService_type_group().get(i).getType_alias() != null) {
                                    if (bean.getOrders().getService_type_group().get(i).getType_alias().equals("送货")) {
                                        holder.orange_res.setVisibility(View.VISIBLE);
                                    }
                                    if (bean.getOrders().getService_type_group().get(i).getType_alias().equals("搬货")) {
                                        holder.yellow_res.setVisibility(View.VISIBLE);
                                    }
                                    if (bean.getOrders().getService_type_group().get(i).getType_alias().equals("安装")) {
                                        holder.blue_res.setVisibility(View.VISIBLE);
                                    }
                                    if (bean.getOrders().getService_type_group().get(i).getType_alias().equals("维修")) {
                                        holder.black_res.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                }
                //总价格
                if (bean.getOrders().getTotal_price()!=null){
                    // The price string is only prefixed with the yuan sign, so "120" shows as
                    // "¥120", with no number formatting.
                    holder.res_price_txt.setText("¥"+bean.getOrders().getTotal_price());
                }

            }
//            投诉发起时间
            if (bean.getCreate_time() == null) {
                holder.order_item_release_time.setText("");
            } else {
                holder.order_item_release_time.setText("投诉发起时间:"+ DateUtils.time(bean.getCreate_time()));
            }

            if (bean.getImages() != null) {

                List<ComplaintDataDataImages> images = bean.getImages();
                // Only the first image is used: it is shown when its medium URL exists and hidden
                // when it does not. With a null or empty image list the view keeps its layout
                // visibility.
                if (images != null && images.size() > 0 && images.get(0) != null) {
                    if (images.get(0).getMedium_url() != null) {

                        holder.res_img.setVisibility(View.VISIBLE);
                        // This logs the position and the image URL being loaded, so image binding
                        // can be traced per row.
                        LoggerOrder.d(TAG, "heheda=" + position + "   " + images.get(0).getMedium_url());
                        Glide.with(context).load(images.get(0).getMedium_url()).crossFade().
                                into(holder.res_img);
                    } else {
                        holder.res_img.setVisibility(View.GONE);
                    }


                }
            }

        }



    }
    @Override
    public int getAdapterItemViewType(int position) {
        // The view type is the list size, so every row shares one type, and a null or empty list
        // gives 0.
        if (list != null&&list.size()>0){
            return list.size();
        }else {
            return 0;
        }

    }

    @Override
    public int getAdapterItemCount() {
        // This has no null check, so the list must be set before the count is asked for.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, mClickListener);
    }
    /**
     * 设置新的数据并刷新列表
     * @param datas
     */
    public void setData(List<ComplaintDataData> datas){
        this.list = datas;
        this.notifyDataSetChanged();
    }
    /** 条目点击监听器 */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** 插入新的一项 */
    public void insert(ComplaintDataData item, int position) {
        // Insertion is delegated to the base class with the held list, so the new item goes into
        // the list currently shown.
        super.insert(list, item, position);
    }
    /** 移除index位置的项 */
    public void remove(int position) {
        super.remove(list, position);
    }

    /** 清空所有项目 */
    public void clear() {
        super.clear(list);
    }

    /** 获取position位置的项 */
    public ComplaintDataData getItem(int position) {
        // Positions at or past the end return null instead of throwing, while a negative position
        // still reaches list.get and throws.
        if (position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }
    }
    /** 为ViewHolder绑定监听器 */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Rows built before this call keep the earlier listener, because each holder copied it at
        // construction.
        mClickListener = listener;
    }
}
