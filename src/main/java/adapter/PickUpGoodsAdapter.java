/*
 * Binds order records to rows of the item_order layout for a recycler view built on the refresh
 * library's base adapter. onBindViewHolder reads one OrderDataData per position and fills these
 * views: status, store, category, price, customer, address, service-type tags, markup, goods name
 * and image, dates, the good-order mark and commission. The action button's label, written during
 * binding, decides what a tap does. Every tap opens OrderCenterDetailActivity; for any label but
 * the pick-up one, it first posts a start-service request on a background thread through
 * beginService. Row taps go through each holder to the OnItemClickListener that the holder copied
 * when it was built.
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

import java.math.BigDecimal;
import java.util.List;

import net.OkHttpUtil;

import util.DateUtils;
import util.LoggerOrder;
import util.ShareParam;

public class PickUpGoodsAdapter extends
        BaseRecyclerAdapter<PickUpGoodsAdapter.SimpleAdapterViewHolder> {

    /**
     * Runtime class name, used as the log tag in onBindViewHolder.
     */
    private final String TAG = getClass().getName();

    /**
     * Backing rows, indexed by adapter position and kept by reference; setData replaces it and
     * insert, remove and clear edit it.
     */
    private List<OrderDataData> list;

    private Context context;
    /**
     * Handed to each holder when the holder is built, so it must be set before rows are created
     * for row taps to reach it.
     */
    private OnItemClickListener mClickListener;

    /**
     * Given to the start-service request in beginService. Built with the no-argument constructor,
     * it is bound to the looper of the thread that creates the adapter, and handleMessage adds
     * nothing to the default handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The context is used later to load images through Glide, to start the detail screen and to
     * read the stored user.
     */
    public PickUpGoodsAdapter(List<OrderDataData> list, Context mContext) {
        super();
        this.list = list;
        this.context = mContext;
    }

    /**
     * Holders are reused across positions, so null values are usually turned into empty text or
     * hidden views, which keeps another order's data from showing. The button listener is set
     * again on every bind so that it captures this row's data.
     */
    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position, boolean isItem) {

        LoggerOrder.d(TAG, "PickUpGoodsAdapter position=" + position);

        // A null entry skips all field binding but still gets the button listener below.
        final OrderDataData orderDataData = list.get(position);

        if (orderDataData != null) {

            // 设置状态
            if (orderDataData.getOrders_status() != null) {
                if (orderDataData.getOrders_status().getAlias() != null) {
                    holder.order_item_status.setText(orderDataData.getOrders_status().getAlias());
                    // The button label set here is what the click handler later checks, so this
                    // status text and the label must stay in step. Rows whose status is not this
                    // one get back the label from the layout.
                    if (orderDataData.getOrders_status().getAlias().equals("等待提货")) {
                        holder.res_price_upload.setText("上传提货图");
                    } else {
                        holder.res_price_upload.setText("查看详情");
                    }
                } else {
                    holder.order_item_status.setText("");
                }
            }

            // 设置商家名称
            if (orderDataData.getStore() != null) {
                if (orderDataData.getStore().getName() != null) {
                    holder.company_name.setText(orderDataData.getStore().getName());
                } else {
                    holder.company_name.setText("");
                }
            }
            // 企业的类别
            if (orderDataData.getService_category() != null) {
                holder.company_res.setText(orderDataData.getService_category().getCategory_alias());
            } else {
                holder.company_res.setText("");
            }


            // 设置价格
            if (orderDataData.getTotal_price() != null) {
                // The total is shown as given after the yuan sign, e.g. "120.5" becomes "¥120.5".
                holder.res_price_txt.setText("¥" + orderDataData.getTotal_price());
            } else {
                holder.res_price_txt.setText("");
            }


            // 用户的名称和电话
            String name = "";
            String mobile = "";
            if (orderDataData.getCustomer_name() != null) {
                name = orderDataData.getCustomer_name();
            }
            if (orderDataData.getCustomer_mobile() != null) {
                mobile = orderDataData.getCustomer_mobile();
            }

            // Name and mobile are joined by one space, so a row with neither shows a single space
            // and a missing name leaves a leading space.
            holder.res_user_name.setText(name + " " + mobile);

            // 设置资源地址
            // 省
            String province = "";
            // 市
            String city = "";
            // 区
            String county = "";
            // 地址
            String ress = "";
            if (orderDataData.getProvince() != null) {
                if (orderDataData.getProvince().getName() != null) {
                    province = orderDataData.getProvince().getName();
                }
            }
            if (orderDataData.getCity() != null) {
                if (orderDataData.getCity().getName() != null) {
                    city = orderDataData.getCity().getName();
                }
            }
            if (orderDataData.getCounty() != null) {
                if (orderDataData.getCounty().getName() != null) {
                    county = orderDataData.getCounty().getName();
                }
            }
            if (orderDataData.getAddress() != null) {
                ress = orderDataData.getAddress();
            } else {
                ress = "";
            }
            // Province, city and county are run together with no separator, then come a space and
            // the street address; parts P, C, D and A give "PCD A".
            holder.res_desc.setText(province + city + county + " " + ress);

            // 服务类型标签
            holder.orange_res.setVisibility(View.GONE);
            holder.yellow_res.setVisibility(View.GONE);
            holder.blue_res.setVisibility(View.GONE);
            if (orderDataData.getService_type_group() != null) {

                // The three tags are hidden first and then shown for the types this order has.
                for (int i = 0; i < orderDataData.getService_type_group().size(); i++) {
                    // Null entries and null aliases are skipped, and an alias other than the three
                    // listed leaves every tag hidden.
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

            // 加价
            holder.add_price.setVisibility(View.GONE);
            if (orderDataData.getOrders_markup() != null) {
                if (orderDataData.getOrders_markup().getPrice() != null) {
                    // The price is compared as a number, so any form of zero hides the markup
                    // tag. The tag is also hidden when the markup is missing.
                    if (!isZeroPrice(orderDataData.getOrders_markup().getPrice())) {
                        holder.add_price.setVisibility(View.VISIBLE);
                        // A markup of "5" shows as "+5"; text that BigDecimal cannot parse counts
                        // as non-zero and is shown as given.
                        holder.add_price.setText("+" + orderDataData.getOrders_markup().getPrice());
                    }
                }
            }

            // Each goods entry overwrites the name, and each image starts a new Glide load into
            // the same ImageView, so the name of the last non-null good and the last image
            // requested are what remain.
            if (orderDataData.getGoods() != null) {
                // 商品

                for (int i = 0; i < orderDataData.getGoods().size(); i++) {
                    // 设置名称
                    if (orderDataData.getGoods().get(i) != null) {
                        if (orderDataData.getGoods().get(i).getGoods_name() != null) {
                            holder.res_name.setText(orderDataData.getGoods().get(i).getGoods_name());
                        } else {
                            holder.res_name.setText("");
                        }
                    }
                    // 设置图片
                    if (orderDataData.getGoods().get(i) != null) {
                        List<OrderDataDataGoodsGoodsImages> goods_images = orderDataData.getGoods().get(i).getGoods_images();

                        if (goods_images != null) {
                            for (int j = 0; j < goods_images.size(); j++) {
                                if (goods_images.get(j) != null) {
                                    Glide.with(context)
                                            .load(goods_images.get(j).getMedium_url())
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
                holder.order_item_release_time.setText("发布时间:" +
                        DateUtils.time(orderDataData.getCreate_time()));
            }
            if (orderDataData.getDeadline() == null) {
                holder.company_time.setText("");
            } else {
                holder.company_time.setText("服务日期 " +
                        DateUtils.timeslashData(orderDataData.getDeadline()));
            }
            // 是否是好的供单
            if (orderDataData.getGood_orders() != null) {
                // Only the string "1" shows the mark. Any other value makes it INVISIBLE, which
                // keeps its space in the layout, unlike the GONE tags above. A null flag leaves it
                // as it was.
                if (orderDataData.getGood_orders().equals("1")) {
                    holder.res_order_good.setVisibility(View.VISIBLE);
                } else {
                    holder.res_order_good.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Registered on every bind, replacing the listener left from the holder's previous
        // position; it reads the button label when the tap happens, not at bind time.
        holder.res_price_upload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pick-up label opens the detail screen with from set to pick_up_cargo. Any
                // other label first fires beginService and then opens the same screen with an
                // empty from.
                Intent intent = new Intent();
                if (holder.res_price_upload.getText().toString().equals("上传提货图")) {
                    intent.putExtra("orders_sn", orderDataData.getOrders_sn());
                    intent.putExtra("from", "pick_up_cargo");

                    intent.setClass(context, OrderCenterDetailActivity.class);
                    context.startActivity(intent);
                } else {
                    // 点击开始服务
                    beginService(orderDataData.getOrders_sn());

                    intent.putExtra("orders_sn", orderDataData.getOrders_sn());
                    intent.putExtra("from", "");
                    intent.setClass(context, OrderCenterDetailActivity.class);
                    context.startActivity(intent);
                }

            }
        });
        // 设置佣金
        if (orderDataData != null && orderDataData.getIs_commission() != null) {
            // Only "1" shows the commission, as the rate followed by the percent label, e.g. rate
            // "5" gives "5%佣金"; a null flag or a null entry leaves the view as it was.
            if (orderDataData.getIs_commission().equals("1")) {
                holder.commission_text.setText(orderDataData.getCommission_rate() + "%佣金");
                holder.commission_text.setVisibility(View.VISIBLE);
            } else {
                holder.commission_text.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when the trimmed text parses to a number equal to zero at any scale, e.g. "0", "0.00"
     * or " 0 "; text that is not a number gives false. The caller's null check keeps null out.
     */
    private static boolean isZeroPrice(String price) {
        try {
            return new BigDecimal(price.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns the current list size for every position, so all rows share one type and one layout;
     * returns 0 when the list is null or empty.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        // The row count follows the current list, so changes made straight to that list need a
        // notify call before they show.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here get view type 0 and whatever listener is set at this moment.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    /**
     * Swaps in the new list by reference and rebinds every row; later changes to that list are
     * picked up on the next bind.
     */
    public void setData(List<OrderDataData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType, boolean isItem) {

        // Inflated without attaching to the parent, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_order, parent, false);
        return new SimpleAdapterViewHolder(view,
                viewType, true, mClickListener);
    }

    public void insert(OrderDataData item, int position) {
        // insert, remove and clear hand this adapter's list to the base adapter's helpers, which
        // edit it.
        insert(list, item, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public OrderDataData getItem(int position) {
        // A position at or past the end gives null instead of reaching list.get.
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }

    /**
     * 添加点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only holders created after this call see the new listener, since each holder copies it
        // in its constructor.
        this.mClickListener = listener;
    }

    /**
     * 点击事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the item_order child views once per inflated row and forwards taps on the whole row
     * to the listener it was given.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener mListener;

        public RelativeLayout order_item_layout;
        public TextView order_item_status;
        public TextView res_price_upload;

        public TextView orange_res;
        public TextView yellow_res;
        public TextView blue_res;
        public ImageView res_order_good;

        public ImageView res_img;
        public TextView res_name;
        public TextView res_desc;
        public TextView res_user_name;

        public TextView order_item_release_time;
        public TextView company_time;

        public TextView company_name;
        public TextView company_res;
        public TextView res_price_txt;

        public TextView commission_text;
        public TextView add_price;


        public SimpleAdapterViewHolder(View view, int viewType,
                                       boolean isItem, OnItemClickListener listener) {
            super(view);
            // The view fields must be found here before any bind reads them; init does not use
            // viewType or isItem.
            init(view, viewType, isItem);

            this.mListener = listener;
            // The whole row is clickable. Taps on the action button go to the button's own
            // listener, set in onBindViewHolder.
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

            add_price = (TextView) view.findViewById(R.id.add_price);

            res_order_good = (ImageView) view.findViewById(R.id.res_order_good);

        }

        @Override
        public void onClick(View v) {
            // getPosition reports where the holder sits at tap time, so the position still matches
            // after inserts and removals; a listener must be set by then.
            mListener.onItemClick(v, getPosition());
        }
    }

    /**
     * 点击开始服务
     */
    private void beginService(final String orders_sn) {

        // The stored user is read on the calling thread before the new thread starts, and its
        // login token is sent with the order number.
        final User user = ShareParam.getObjectFromShare(context, "user");

        // The request runs on a new thread so the click returns at once, and its result is
        // delivered to handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().beginService("https://www.api.example/api/artisan/orders/startService/version/1.0", handler,
                        user.getLogin_token(), orders_sn);
            }
        }).start();


    }
}
