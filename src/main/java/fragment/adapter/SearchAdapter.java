/*
 * Binds a list of order records to RecyclerView rows inflated from the item_order layout, on top
 * of the refresh library's BaseRecyclerAdapter. onCreateViewHolder and getViewHolder build
 * SimpleAdapterViewHolder instances that look up every row view once. onBindViewHolder then fills
 * those views from one OrderDataData, putting empty text wherever a field or nested object is
 * null. Binding, getItem and the insert, remove and clear helpers all work on one shared list, and
 * setData swaps that list and refreshes. A row tap goes from the holder to the OnItemClickListener
 * that was set when the holder was built.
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
 * Description: 订单
 * 这里需要设置的数据：
 * _上传完工图
 * _开始服务
 * _联系商户
 * _查看详情
 * _返回空（订单关闭）
 */
public class SearchAdapter extends BaseRecyclerAdapter<SearchAdapter.SimpleAdapterViewHolder> {
    private final String TAG = getClass().getName();
    /**
     * Backing rows, replaced by setData and handed to the base class's insert, remove and clear
     * helpers; the adapter keeps the caller's list rather than a copy.
     */
    private List<OrderDataData> list;

    /**
     * Used only for the Glide image loads in onBindViewHolder; inflation uses the parent's context
     * instead.
     */
    private Context context;

    public SearchAdapter(List<OrderDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every position gets the current list size as its view type, or 0 when the list is null
        // or empty.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();

    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder with view type 0 for a view the base class supplies, using whatever item
        // listener is set at that moment.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }


    /**
     * Stores the reference itself, then redraws all rows, so later changes to the caller's list
     * appear on the next refresh.
     */
    public void setData(List<OrderDataData> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against the parent without attaching, so the row's layout params come from the
        // RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        // The listener is captured here, so setOnItemClickListener must be called before holders
        // are created for them to report taps to it.
        return new SimpleAdapterViewHolder(inflate, viewType, true, mClickListener);
    }

    public void insert(OrderDataData data, int position) {
        // Delegates to the base class helper with the shared list.
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }
    public OrderDataData getItem(int position) {
        // A position at or past the end gives null instead of an index exception.
        if (position < list.size())
            return list.get(position);
        else
            return null;


    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position,boolean isItem) {
        LoggerOrder.d(TAG, "SearchAdapter position=" + position);
        OrderDataData orderDataData = list.get(position);
        if (orderDataData != null) {
            if (orderDataData.getOrders_status() != null) {
                if (orderDataData.getOrders_status().getAlias() != null) {
                    // The alias is shown as the status text, and the same alias then chooses the
                    // action button label by exact string match; an alias matching none of the
                    // five branches leaves the label unchanged.
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());
                    // 订单状态有多种（1.开始服务）/（2.订单进行中）/（3.等待商户确认）/（4.交易成功）/（5关闭交易）
                    if(orderDataData.getOrders_status().getAlias().equals("开始服务")){
                        // 上传完工图
                        holder.res_price_upload.setText("上传完工图");
                    }else if(orderDataData.getOrders_status().getAlias().equals("订单进行中")){
                        // 开始服务
                        holder.res_price_upload.setText("开始服务");
                    }else if(orderDataData.getOrders_status().getAlias().equals("等待商户确认")){
                        // 联系商户
                        holder.res_price_upload.setText("联系商户");
                    }else if(orderDataData.getOrders_status().getAlias().equals("交易成功")){
                        // 查看详情
                        holder.res_price_upload.setText("查看详情");
                    }else if(orderDataData.getOrders_status().getAlias().equals("交易关闭")){
                        // 返回空
                        holder.res_price_upload.setText("");

                    }

                } else {
                    // A status with a null alias blanks only the status text, while a null status
                    // object leaves both the status and the label untouched.
                    holder.order_item_status.setText("");
                }
            }

            if (orderDataData.getContact_name() != null) {
                holder.company_name.setText(orderDataData.getContact_name());
            } else {
                holder.company_name.setText("");
            }
            if (orderDataData.getService_category() != null) {
                holder.company_res.setText(orderDataData.getService_category().getCategory_alias());
            } else {
                holder.company_res.setText("");
            }
            if (orderDataData.getTotal_price() != null) {
                // Prefixes a yen sign, so a total of 120 shows as ¥120.
                holder.res_price_txt.setText("¥" + orderDataData.getTotal_price());
            } else {
                holder.res_price_txt.setText("");
            }
            String customer_name;
            if (orderDataData.getCustomer_name() == null) {
                customer_name = "";
            } else {
                customer_name = orderDataData.getCustomer_name();
            }
            String customer_mobile;
            if (orderDataData.getCustomer_mobile() == null) {
                customer_mobile = "";
            } else {
                customer_mobile = orderDataData.getCustomer_mobile();
            }

            // Name and mobile each default to empty and are joined with one space, so a missing
            // mobile still leaves a trailing space.
            holder.res_user_name.setText(customer_name + " " + customer_mobile);

            // Province, city and county names each fall back to empty when the region object or
            // its name is null, then join with no separator; for example A, B, C and address D
            // render as "ABC D".
            String provinceName;
            if (orderDataData.getProvince() == null) {
                provinceName = "";
            } else {
                if (orderDataData.getProvince().getName() == null) {
                    provinceName = "";
                } else {
                    provinceName = orderDataData.getProvince().getName();
                }
            }
            String cityName;
            if (orderDataData.getCity() == null) {
                cityName = "";
            } else {
                if (orderDataData.getCity().getName() == null) {
                    cityName = "";
                } else {
                    cityName = orderDataData.getCity().getName();
                }
            }
            String countyName;
            if (orderDataData.getCounty() == null) {
                countyName = "";
            } else {
                if (orderDataData.getCounty().getName() == null) {
                    countyName = "";
                } else {
                    countyName = orderDataData.getCounty().getName();
                }
            }
            String Address;
            if (orderDataData.getAddress() == null) {
                Address = "";
            } else {
                Address = orderDataData.getAddress();
            }
            holder.res_desc.setText(provinceName + cityName + countyName + " " + Address);
            // All three badges are hidden first, so a recycled row never keeps badges from an
            // earlier order; the loop below re-shows only those whose alias matches 送货, 搬货 or 安装.
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            if (orderDataData.getService_type_group() != null) {
                // Several matching entries just set VISIBLE again, while entries with a null or
                // other alias show nothing.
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

            if (orderDataData.getGoods() != null) {
                // Each goods entry overwrites the name, so the row ends up with the last non-null
                // entry's name.
                for (int j = 0; j < orderDataData.getGoods().size(); j++) {
                    if (orderDataData.getGoods().get(j) != null) {
                        if (orderDataData.getGoods().get(j).getGoods_name() != null) {
                            holder.res_name.setText(orderDataData.getGoods().get(j).getGoods_name());
                        } else {
                            holder.res_name.setText("");
                        }
                    }
                    if (orderDataData.getGoods().get(j) != null) {
                        List<OrderDataDataGoodsGoodsImages> goods_images = orderDataData.getGoods().get(j).getGoods_images();
                        if (goods_images != null) {

                            for (int k = 0; k < goods_images.size(); k++) {
                                if (goods_images.get(k) != null) {
                                    // Every image is loaded into the same ImageView, and Glide
                                    // replaces an earlier request on the same target, so the last
                                    // image of the last goods entry is the one that stays.
                                    Glide.with(context).load(goods_images.get(k).getMedium_url()).crossFade().into(holder.res_img);
                                }

                            }


                        }

                    }


                }
            }

            // The create time goes through DateUtils.time and the deadline through
            // DateUtils.timeslashData; each line is blank when its timestamp is null.
            if (orderDataData.getCreate_time() == null) {
                holder.order_item_release_time.setText("");
            } else {
                holder.order_item_release_time.setText("发布时间:"+DateUtils.time(orderDataData.getCreate_time()));
            }

            if (orderDataData.getDeadline() == null) {
                holder.company_time.setText("");
            } else {
                holder.company_time.setText("服务日期 " + DateUtils.timeslashData(orderDataData.getDeadline()));
            }


            if (orderDataData.getGood_orders() != null) {
                // Only the exact string "1" shows the good-order mark; other values make it
                // INVISIBLE so it keeps its layout space, and a null flag leaves it as it was.
                if (orderDataData.getGood_orders().equals("1")) {
                    holder.res_order_good.setVisibility(View.VISIBLE);
                } else {
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }

        }

        // A new listener is attached on every bind; it only logs the bound position and does not
        // reach the item click listener.
        holder.res_price_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoggerOrder.d(TAG, "子控件 position=" + position);
            }
        });
    }

    /**
     * Read once, when each holder is constructed, not at click time.
     */
    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Caches every row view from item_order once per inflation and forwards taps on the whole row
     * to the stored listener.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        public ImageView res_order_good;
        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View itemView, int viewType, boolean isItem, OnItemClickListener listener) {
            super(itemView);
            init(itemView, viewType, isItem);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        private void init(View itemView, int viewType, boolean isItem) {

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
            res_order_good = (ImageView) itemView.findViewById(R.id.res_order_good);


        }


        @Override
        public void onClick(View v) {
            // Reports the tapped view together with the holder's current position from
            // getPosition.
            mListener.onItemClick(v, getPosition());
        }
    }

}
