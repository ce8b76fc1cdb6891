/*
 * Binds the user's quote records to rows of a recycler list: the quoted price, quote time, order
 * number, a goods picture, the category and up to three service types, the route between counties,
 * a masked store name, a long-order badge, the dispatch status and, when the price was revised,
 * the earlier quote. onBindViewHolder reads one record, sets each view only when its source values
 * are present, and marks every holder as not recyclable. Holders take the click listener when
 * built and report taps with their position. Three type fields are shared across all binds, and a
 * helper measures text width at a given sp size.
 */
package activity.price_order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.price_record.PriceRecordDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

import util.DateUtils;
import util.LoggerOrder;

/**
 * 报价记录列表
 */
public class PriceAdapter extends BaseRecyclerAdapter<PriceAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getName();
    private Context context;
    private List<PriceRecordDataData> list;
    private OnItemClickListener mClickListener;
    /**
     * Overwritten by each bind that has service types and read only by the log line, so a row with
     * fewer types logs values left by an earlier row.
     */
    private String type0 = "";
    private String type1 = "";
    private String type2 = "";

    /**
     * The list is stored as given, not copied, so insert, remove and clear act on the caller's own
     * list.
     */
    public PriceAdapter(List<PriceRecordDataData> list, Context context) {
        this.list = list;
        this.context = context;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;

        public TextView price_time, price_order_number, price_wupin, price_type, price_from_address, price_user_name;
        public TextView res_price_txt, res_price_status;
        public ImageView res_img, price_shang, price_order_good;
        public RelativeLayout old_rel;
        public TextView old_price_value;
        public View old_line;

        /**
         * The listener is stored now; a later setOnItemClickListener call does not reach holders
         * that already exist.
         */
        public SimpleAdapterViewHolder(View view, int viewType, boolean clickable, OnItemClickListener listener) {
            super(view);
            init(view, viewType, clickable);
            mListener = listener;
            view.setOnClickListener(this);
        }

        private void init(View view, int viewType, boolean clickable) {
            price_time = (TextView) view.findViewById(R.id.price_time);
            price_order_number = (TextView) view.findViewById(R.id.price_order_number);
            res_img = (ImageView) view.findViewById(R.id.res_img);
            price_wupin = (TextView) view.findViewById(R.id.price_wupin);
            price_type = (TextView) view.findViewById(R.id.price_type);
            price_from_address = (TextView) view.findViewById(R.id.price_from_address);
            price_user_name = (TextView) view.findViewById(R.id.price_user_name);
            res_price_txt = (TextView) view.findViewById(R.id.res_price_txt);
            res_price_status = (TextView) view.findViewById(R.id.res_price_status);
            price_shang = (ImageView) view.findViewById(R.id.price_shang);
            price_order_good = (ImageView) view.findViewById(R.id.price_order_good);
            old_price_value = (TextView) view.findViewById(R.id.old_price_value);
            old_line = view.findViewById(R.id.old_line);
            old_rel = (RelativeLayout) view.findViewById(R.id.old_rel);
        }

        @Override
        public void onClick(View view) {
            // Called without a null check, so a listener must be set on the adapter before the
            // holder is built.
            mListener.onItemClick(view, getPosition());
        }
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        // Stops this holder from being reused for another position; since every set below is
        // skipped on a missing value, a reused holder could otherwise still show another record's
        // text.
        holder.setIsRecyclable(false);
        PriceRecordDataData data = list.get(position);
        if (data != null) {
            if (data.getOffer() != null) {
                // An offer of "120" shows as "我的报价:120元".
                holder.res_price_txt.setText("我的报价:" + data.getOffer() + "元");
            }

            if (data.getCreate_time() != null) {
                holder.price_time.setText("报价时间:" + DateUtils.time(data.getFirst_offer_time()));
            }
            if (data.getOrders_sn() != null) {
                holder.price_order_number.setText("订单编号:" + data.getOrders_sn());
            }
            if (data.getOrders() != null) {
                if (data.getOrders().getGoods() != null && data.getOrders().getGoods().size() > 0) {
                    // Each non-null image k loads image 0 of goods j, so the last load wins and
                    // the picture shown is the first image of the last goods entry that has
                    // images; goods_label appears while it loads.
                    for (int j = 0; j < data.getOrders().getGoods().size(); j++) {
                        if (data.getOrders().getGoods().get(j) != null) {
                            if (data.getOrders().getGoods().get(j).getGoods_images() != null && data.getOrders().getGoods().get(j).getGoods_images().size() > 0) {
                                for (int k = 0; k < data.getOrders().getGoods().get(j).getGoods_images().size(); k++) {
                                    if (data.getOrders().getGoods().get(j).getGoods_images().get(k) != null) {
                                        Glide.with(context).load(data.getOrders().getGoods().get(j).getGoods_images().get(0).getMedium_url()).placeholder(R.drawable.goods_label).crossFade().into(holder.res_img);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only the first three service types are appended, each with a leading slash: types
            // "a", "b", "c", "d" give "/a/b/c", and no types give an empty text.
            StringBuffer stringBuffer = new StringBuffer();
            if (data.getOrders() != null) {
                if (data.getOrders().getService_type_group() != null && data.getOrders().getService_type_group().size() > 0) {
                    for (int k = 0; k < data.getOrders().getService_type_group().size(); k++) {
                        if (k == 0) {
                            type0 = data.getOrders().getService_type_group().get(0).getType_alias();
                            stringBuffer.append("/" + type0);
                        }
                        if (k == 1) {
                            type1 = data.getOrders().getService_type_group().get(1).getType_alias();
                            stringBuffer.append("/" + type1);
                        }
                        if (k == 2) {
                            type2 = data.getOrders().getService_type_group().get(2).getType_alias();
                            stringBuffer.append("/" + type2);
                        }
                    }

                }

            }


            LoggerOrder.d(TAG, "type0=" + type0 + "   type1=" + type1 + "   type2=" + type2);
            // The text is set on every bind, so a record without types clears the field rather
            // than keeping an old value.
            holder.price_type.setText(stringBuffer);

            //货源宝类型
            if (data.getOrders() != null && data.getOrders().getService_category() != null) {
                if (data.getOrders().getService_category().getCategory_alias() != null) {
                    // The category alias goes to price_wupin, apart from the type path built
                    // above.
                    holder.price_wupin.setText(data.getOrders().getService_category().getCategory_alias());
                }
            }
            //地址
            if (data.getOrders() != null && data.getOrders().getStorehouse() == null && data.getOrders().getCounty() != null && data.getOrders().getCounty().getName() != null) {
                holder.price_from_address.setText("--->" + data.getOrders().getCounty().getName() + "");
            }
            if (data.getOrders() != null && data.getOrders().getStorehouse() != null && data.getOrders().getStorehouse().getCounty() != null && data.getOrders().getStorehouse().getCounty().getName() != null && data.getOrders().getCounty() != null && data.getOrders().getCounty().getName() != null) {
                holder.price_from_address.setText(data.getOrders().getStorehouse().getCounty().getName() + "--->" + data.getOrders().getCounty().getName());
            }

            //用户的姓名
            if (data.getOrders() != null && data.getOrders().getStore() != null && data.getOrders().getStore().getName() != null && data.getOrders().getStore().getName().length() > 0) {
                // Only the first character is kept and the rest masked: "ABC" shows as "A**". The
                // length check keeps substring from failing on an empty name.
                String subStringName = data.getOrders().getStore().getName().substring(0, 1);
                holder.price_user_name.setText(subStringName + "**");
            }
            //长单
            if (data.getOrders() != null && data.getOrders().getGood_orders() != null) {
                // "1" shows the long-order badge and any other non-null value hides it; a null
                // value leaves the badge as the layout set it.
                if (data.getOrders().getGood_orders().equals("1")) {
                    holder.price_order_good.setVisibility(View.VISIBLE);
                } else {
                    holder.price_order_good.setVisibility(View.GONE);
                }
            }
            //订单状态
            if (data.getDispatch_status() != null && data.getDispatch_status().getAlias() != null) {
                holder.res_price_status.setText(data.getDispatch_status().getAlias());
            }
            // The earlier-quote row appears only with two or more offer records and shows record
            // 0's offer: records 80 then 95 give "/80元". With a null list or fewer than two
            // records it is hidden.
            if (data.getOffer_record() != null && data.getOffer_record().size() > 1) {
                holder.old_rel.setVisibility(View.VISIBLE);
                if (data.getOffer_record().get(0) != null) {
                    if (data.getOffer_record().get(0).getOffer() != null) {
                        holder.old_price_value.setText("/" + data.getOffer_record().get(0).getOffer() + "元");
                    }
                }
            } else {
                holder.old_rel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every position gets the same type, the current list size, or 0 when the list is null or
        // empty.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Reads the list without a null check, so the list must be non-null here.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Builds a holder around an already inflated view with view type 0 and the listener set at
        // this moment.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }

    public void setData(List<PriceRecordDataData> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean clickable) {
        // Inflates the row against the parent without attaching it, so the layout's parameters are
        // resolved while the list decides when to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);
        return new SimpleAdapterViewHolder(view, viewType, true, mClickListener);
    }

    /**
     * insert, remove and clear hand the adapter's current list to the base class helpers of the
     * same name.
     */
    public void insert(PriceRecordDataData data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PriceRecordDataData getItem(int position) {
        // Positions at or past the end give null instead of throwing; a negative position still
        // throws.
        return position < list.size() ? list.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Converts sp to pixels with the display's scaledDensity and measures with a fresh paint that
     * has no typeface set: 14 sp at a scaledDensity of 2.0 gives a 28 px font, and the result is
     * the text's width in pixels.
     */
    public float getTextWidth(Context context, String text, int textSize) {
        TextPaint paint = new TextPaint();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        final float fontSize = textSize * scaledDensity;
        paint.setTextSize(fontSize);
        return paint.measureText(text);
    }

    /**
     * Does nothing; taps are handled by each holder's own onClick.
     */
    @Override
    public void onClick(View view) {
    }
}
