/*
 * Shows a dashboard of order categories with count badges, and opens an order list for whichever
 * category is tapped. onCreateView binds the views, starts a count request through ordersCount,
 * and installs a drag-down gesture that shows the loading overlay and requests the counts again.
 * ordersCount runs the request on a new thread and passes it the shared handler. The handler's
 * message 689 carries an OrderCount, which sets each badge and then hides the overlay. Clicks on
 * the category rows all go through onClick, which picks a "type" extra for each row and starts the
 * list screen.
 */
package fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.order.order_count.OrderCount;

import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import fragment.BaseFragment;
import fragment.OrderFragment;

import net.OkHttpUtil;

import util.LoggerOrder;

public class OrdersTypeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tappable rows, one per order category. Each is routed to onClick, which tells them apart by
     * view id.
     */
    private RelativeLayout dai_yu_yue_rel, dai_ti_huo_rel, dai_shang_men_rel, dai_wan_gong_rel, dai_que_ren_rel, dai_success_rel, dai_close_rel, dai_tui_kuan_rel;

    private ImageView my_task;

    /**
     * Badges for the five categories that receive counts. The success, close and refund rows have
     * no badge, so no count is ever shown for them.
     */
    private TextView dai_yu_yue_count, dai_ti_huo_count, dai_shang_men_count, dai_wan_gong_count, dai_que_ren_count;
    private RelativeLayout order_fragment_id;

    /**
     * Y of the last ACTION_DOWN and of the latest ACTION_MOVE. ACTION_UP compares the two to tell
     * a downward drag from an upward one.
     */
    private float mPosY;
    private float mCurPosY;

    /**
     * Spinner and its overlay, shown while a count request is running and hidden by the handler
     * once a reply is processed.
     */
    private AVLoadingIndicatorView loading;
    private RelativeLayout loading_view;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_order_type, null);
        dai_yu_yue_rel = (RelativeLayout) view.findViewById(R.id.dai_yu_yue_rel);
        dai_yu_yue_count = (TextView) view.findViewById(R.id.dai_yu_yue_count);
        dai_ti_huo_rel = (RelativeLayout) view.findViewById(R.id.dai_ti_huo_rel);
        dai_ti_huo_count = (TextView) view.findViewById(R.id.dai_ti_huo_count);
        dai_shang_men_rel = (RelativeLayout) view.findViewById(R.id.dai_shang_men_rel);
        dai_shang_men_count = (TextView) view.findViewById(R.id.dai_shang_men_count);
        dai_wan_gong_rel = (RelativeLayout) view.findViewById(R.id.dai_wan_gong_rel);
        dai_wan_gong_count = (TextView) view.findViewById(R.id.dai_wan_gong_count);
        dai_que_ren_rel = (RelativeLayout) view.findViewById(R.id.dai_que_ren_rel);
        dai_que_ren_count = (TextView) view.findViewById(R.id.dai_que_ren_count);
        dai_success_rel = (RelativeLayout) view.findViewById(R.id.dai_success_rel);
        dai_close_rel = (RelativeLayout) view.findViewById(R.id.dai_close_rel);
        dai_tui_kuan_rel = (RelativeLayout) view.findViewById(R.id.dai_tui_kuan_rel);
        my_task = (ImageView) view.findViewById(R.id.my_task);
        order_fragment_id = (RelativeLayout) view.findViewById(R.id.order_fragment_id);

        loading_view = (RelativeLayout) view.findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) view.findViewById(R.id.loading);

        // Loads the badge counts as soon as the views exist. The handler writes into the fields
        // bound above, so they must be assigned before this call.
        ordersCount();
        // Drag-to-refresh on the root layout: only a downward drag longer than 25 pixels triggers
        // a reload, and upward drags are only logged.
        order_fragment_id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //这里是避免在onTouch()中return false，否则其他事件无法获得touch
                        mPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: down at y=100 and last move at y=140 gives 40, which is
                        // positive and above 25, so the counts reload. A move to y=120 gives 20
                        // and is ignored.
                        if (mCurPosY - mPosY > 0
                                && Math.abs(mCurPosY - mPosY) > 25) {
                            //向下滑动
                            LoggerOrder.d(TAG, "向下滑動");

                            // The overlay is shown before the request so that the handler's hide
                            // step has something to close.
                            if (loading != null)
                                loading.smoothToShow();
                            loading_view.setVisibility(View.VISIBLE);
                            ordersCount();
                        } else if (mCurPosY - mPosY < 0
                                && Math.abs(mCurPosY - mPosY) > 25) {
                            //向上滑动
                            LoggerOrder.d(TAG, "向上滑动");
                        }

                        break;
                }
                // Returning true consumes every event, which keeps MOVE and UP arriving at this
                // listener after DOWN.
                return true;
            }
        });


        // All category rows and the task icon share this fragment as their click listener.
        dai_yu_yue_rel.setOnClickListener(this);
        dai_ti_huo_rel.setOnClickListener(this);
        dai_shang_men_rel.setOnClickListener(this);
        dai_wan_gong_rel.setOnClickListener(this);
        dai_que_ren_rel.setOnClickListener(this);
        dai_success_rel.setOnClickListener(this);
        dai_close_rel.setOnClickListener(this);
        dai_tui_kuan_rel.setOnClickListener(this);
        my_task.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // One fresh intent per click. Each category row sets a "type" extra, and an unmatched id
        // starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.dai_yu_yue_rel://待预约
                intent.putExtra("type", "7");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.dai_ti_huo_rel://待提货
                intent.putExtra("type", "8");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.dai_shang_men_rel://待上门
                intent.putExtra("type", "9");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.dai_wan_gong_rel://待完工
                // This row sends two status values joined by a comma, while its badge is fed only
                // by the status "6" entry in the count reply.
                intent.putExtra("type", "3,6");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.dai_que_ren_rel://待确认
                intent.putExtra("type", "4");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.dai_success_rel://完成订单
                intent.putExtra("type", "5");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.dai_close_rel://关闭订单
                intent.putExtra("type", "-1");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.dai_tui_kuan_rel://退款订单
                // A non-numeric type, unlike the status values sent by the other rows.
                intent.putExtra("type", "refund");
                intent.setClass(getActivity(), OrderFragment.class);
                startActivity(intent);
                break;
            case R.id.my_task://接单任务
                // The task icon opens a different screen and sends no type extra.
                intent.setClass(getActivity(), MyTaskActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Created with the fragment and passed to every count request. Message 689 is the only case
     * handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 689:
                    OrderCount orderCount = (OrderCount) msg.obj;
                    // A null payload ends handling here, before the overlay is hidden.
                    if (orderCount == null)
                        return;
                    else {

                        if (orderCount != null) {
                            if (orderCount.getData() != null) {
                                // Each entry pairs an order status with a count string. Entries
                                // with a null status or a null num are skipped, as are statuses
                                // not matched below. When a status repeats, the later entry wins.
                                for (int i = 0; i < orderCount.getData().size(); i++) {
                                    if (orderCount.getData().get(i) != null) {
                                        if (orderCount.getData().get(i).getOrders_status() != null) {
                                            if (orderCount.getData().get(i).getOrders_status().equals("7") && orderCount.getData().get(i).getNum() != null) {
                                                // The count is parsed as a decimal integer. Above
                                                // zero, the badge shows the raw string, so num "12"
                                                // shows "12". A value of "0" hides the badge but
                                                // keeps its space, because it is set INVISIBLE
                                                // rather than GONE.
                                                if (Integer.parseInt(orderCount.getData().get(i).getNum()) > 0) {
                                                    dai_yu_yue_count.setVisibility(View.VISIBLE);
                                                    dai_yu_yue_count.setText(orderCount.getData().get(i).getNum());
                                                } else
                                                    dai_yu_yue_count.setVisibility(View.INVISIBLE);
                                            }
                                            if (orderCount.getData().get(i).getOrders_status().equals("8") && orderCount.getData().get(i).getNum() != null) {
                                                if (Integer.parseInt(orderCount.getData().get(i).getNum()) > 0) {
                                                    dai_ti_huo_count.setVisibility(View.VISIBLE);
                                                    dai_ti_huo_count.setText(orderCount.getData().get(i).getNum());
                                                } else
                                                    dai_ti_huo_count.setVisibility(View.INVISIBLE);
                                            }
                                            if (orderCount.getData().get(i).getOrders_status().equals("9") && orderCount.getData().get(i).getNum() != null) {
                                                if (Integer.parseInt(orderCount.getData().get(i).getNum()) > 0) {
                                                    dai_shang_men_count.setVisibility(View.VISIBLE);
                                                    dai_shang_men_count.setText(orderCount.getData().get(i).getNum());
                                                } else
                                                    dai_shang_men_count.setVisibility(View.INVISIBLE);
                                            }
                                            if (orderCount.getData().get(i).getOrders_status().equals("6") && orderCount.getData().get(i).getNum() != null) {
                                                if (Integer.parseInt(orderCount.getData().get(i).getNum()) > 0) {
                                                    dai_wan_gong_count.setVisibility(View.VISIBLE);
                                                    dai_wan_gong_count.setText(orderCount.getData().get(i).getNum());
                                                } else
                                                    dai_wan_gong_count.setVisibility(View.INVISIBLE);
                                            }
                                            if (orderCount.getData().get(i).getOrders_status().equals("4") && orderCount.getData().get(i).getNum() != null) {
                                                if (Integer.parseInt(orderCount.getData().get(i).getNum()) > 0) {
                                                    dai_que_ren_count.setVisibility(View.VISIBLE);
                                                    dai_que_ren_count.setText(orderCount.getData().get(i).getNum());
                                                } else
                                                    dai_que_ren_count.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached for any non-null payload, even one without a data list, so
                            // the overlay closes after every processed reply.
                            if (loading != null)
                                loading.smoothToHide();
                            loading_view.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Runs the request off the main thread and passes the handler and the current user's login
     * token, so the result can come back as a message to handler.
     */
    private void ordersCount() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().ordersCount("https://www.api-host.example/api/artisan/orders/orders_count/version/1.0", handler, getUser().getLogin_token());
            }
        }).start();
    }
}
