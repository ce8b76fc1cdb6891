/*
 * Lets the user pick a service city, load that city's business circles and delivery areas,
 * multi-select from both, and submit the choice for a server check. BaseActivity's hooks run in
 * order: the intent may seed a city and preselected ids, the views are bound, then two background
 * requests fetch both lists for the city. Replies arrive on the shared handler by message code,
 * where each item's selection flag is reset and then re-set for the preselected ids before the
 * grid adapters are refreshed. Tapping an item toggles its flag. Submitting rebuilds the two
 * static id lists from those flags and, when a delivery area is chosen, sends a check whose
 * "succeed" status finishes the screen with result 100.
 */
package activity.authentication.activity;

import activity.authentication.adapter.AuthenticationDeliveryAreaAdapter;
import activity.authentication.adapter.AuthenticationServiceAreaAdapter;
import activity.feedback.util.NoScrollGridView;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.service_area.BusinessAreaVerification;
import bean.service_area.BusinessCircle;
import bean.service_area.BusinessCircleData;
import bean.service_area.DeliveryArea;
import bean.service_area.DeliveryAreaData;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

public class AuthenticationServiceAreaActivity extends BaseActivity {

    /**
     * Log tag for the LoggerOrder lines written while collecting selections on submit.
     */
    private final String TAG = this.getClass().getName();
    /**
     * Kept as a field so the handler and listeners can build adapters and show toasts.
     */
    private Context context;
    private TextView appraise_submit;
    private LinearLayout status_bar,virtual_keyboard_view;
    private ImageView back;
    private RelativeLayout user_city_rel,loading_view;
    private TextView user_city_value;
    private NoScrollGridView user_business_detail_gridview,user_business_delivery_detail_gridview;
    private AVLoadingIndicatorView loading;
    private String from;
    /**
     * Default city used when the intent brings no city_id; the first two requests are made for
     * this id.
     */
    private String city_id = "407684";// 城市id
    private String city_name = "武汉";
    private String recordCityId = "407684";
    // 记录商圈id
    public static List<String> record_business_circle_list = new ArrayList<String>();// 记录多选的商圈ID
    // 记录配送区域id
    public static List<String> record_delivery_list = new ArrayList<String>();// 记录多选的配送区域ID

    // 装载商圈列表
    private List<BusinessCircleData> businessCircleDataList;
    // 装载配送区域列表
    private List<DeliveryAreaData> deliveryAreaDataList;
    /**
     * Created once in dealLogicAfterInitView. After every change, the handler and the click
     * listeners hand the whole list back through setData.
     */
    private AuthenticationServiceAreaAdapter businessAdapter;
    private AuthenticationDeliveryAreaAdapter deliveryAdapter;


    /**
     * Ids to show as already selected when the lists arrive. They are replaced from the intent
     * only when it carries a non-empty city_id. Otherwise they stay empty and nothing is
     * preselected.
     */
    ArrayList<String> business_id_list = new ArrayList<String>();
    ArrayList<String> area_id_list = new ArrayList<String>();
    @Override
    public void setContentLayout() {
        setContentView(R.layout.appraise_service_area);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The two id lists and the city name are read only when a non-empty city_id extra exists,
        // so they are taken together or not at all.
        if (getIntent().getStringExtra("city_id") != null
                && !getIntent().getStringExtra("city_id").equals("")) {
            business_id_list = getIntent().getStringArrayListExtra("business_id_list");
            area_id_list = getIntent().getStringArrayListExtra("area_id_list");
            city_id = getIntent().getStringExtra("city_id");
            city_name = getIntent().getStringExtra("city_name");
        }

    }

    @Override
    public void initView() {
        // Every view used by dealLogicAfterInitView and onClick must be bound here first.
        back = (ImageView) findViewById(R.id.back);
        user_city_rel = (RelativeLayout) findViewById(R.id.user_city_rel);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        user_city_value = (TextView) findViewById(R.id.user_city_value);
        appraise_submit = (TextView) findViewById(R.id.appraise_submit);
        user_business_detail_gridview = (NoScrollGridView) findViewById(R.id.user_business_detail_gridview);
        user_business_delivery_detail_gridview = (NoScrollGridView) findViewById(R.id.user_business_delivery_detail_gridview);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
    }

    @Override
    public void dealLogicAfterInitView() {
        // handler was created on the main thread, and this method also runs there. So no reply is
        // handled until this method returns, by which time both adapters below are attached.
        requestBusinessCircle(city_id);
        requestDeliveryArea(city_id);

        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);

        businessAdapter = new AuthenticationServiceAreaAdapter(context);
        user_business_detail_gridview.setAdapter(businessAdapter);

        deliveryAdapter = new AuthenticationDeliveryAreaAdapter(context);
        user_business_delivery_detail_gridview.setAdapter(deliveryAdapter);

        user_business_detail_gridview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The selection lives only in the item's flag until submit. Toggling it
                        // and passing the list back to the adapter redraws the grid.
                        if (!businessCircleDataList.get(position).getItem_pitch_flag()) {
                            businessCircleDataList.get(position).setItem_pitch_flag(true);
                        } else {
                            businessCircleDataList.get(position).setItem_pitch_flag(false);
                        }
                        businessAdapter.setData(businessCircleDataList);
                    }

                });

        user_business_delivery_detail_gridview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Same toggle as for business circles, applied to the delivery area list.
                        if (!deliveryAreaDataList.get(position).getItem_pitch_flag()) {
                            deliveryAreaDataList.get(position).setItem_pitch_flag(true);
                        } else {
                            deliveryAreaDataList.get(position).setItem_pitch_flag(false);
                        }
                        deliveryAdapter.setData(deliveryAreaDataList);
                    }
                });

        user_city_value.setText(city_name);
        back.setOnClickListener(this);
        appraise_submit.setOnClickListener(this);
        user_city_rel.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set and the activity finished on the key-down event, the only action
        // delivered to this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Intent intent = new Intent();
                // The back key ends the screen with the same result code and empty intent as the
                // back button in onClick.
                setResult(100, intent);
                finish();
            }
        }
        // The event is still passed on after finishing, so the base handling runs too.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // One empty intent serves every branch; only the city row gives it a target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                setResult(100, intent);
                finish();
                break;
            case R.id.user_city_rel:
                intent.setClass(AuthenticationServiceAreaActivity.this,
                        SelectCityActivity.class);
                // 649 is the request code onActivityResult checks to recognise the city picker's
                // reply.
                startActivityForResult(intent, 649);
                break;
            case R.id.appraise_submit:
                // The static list is cleared first, so ids from an earlier submit never linger.
                record_business_circle_list.clear();
                // The selection is rebuilt from the item flags on every submit, so the static list
                // always matches what is shown; a list not yet loaded adds nothing.
                for (int j = 0; businessCircleDataList != null && j < businessCircleDataList.size(); j++) {
                    if (businessCircleDataList.get(j).getItem_pitch_flag()) {
                        record_business_circle_list.add(businessCircleDataList.get(j).getId());
                    }
                }

                //记录商圈区域
                String business_area[] = null;
                // With no circle chosen, business_area stays null and is still passed to the
                // check, so business circles are optional. Example: flags set on positions 0 and 2
                // of items "a","b","c" give the list ["a","c"] and an array of length 2.
                if (record_business_circle_list != null && record_business_circle_list.size() != 0) {
                    business_area = new String[record_business_circle_list.size()];
                    for (int m = 0; m < record_business_circle_list.size(); m++) {
                        business_area[m] = record_business_circle_list.get(m);
                        LoggerOrder.d(TAG, "记录选择的商圈" + business_area[m]);
                    }
                }

                //记录配送区域
                record_delivery_list.clear();
                for (int m = 0; deliveryAreaDataList != null && m < deliveryAreaDataList.size(); m++) {
                    if (deliveryAreaDataList.get(m).getItem_pitch_flag()) {
                        record_delivery_list.add(deliveryAreaDataList.get(m).getId());
                    }
                }

                String delivery_area[] = null;
                if (record_delivery_list != null && record_delivery_list.size() > 0) {
                    delivery_area = new String[record_delivery_list.size()];
                    for (int k = 0; k < record_delivery_list.size(); k++) {
                        delivery_area[k] = record_delivery_list.get(k);
                        LoggerOrder.d(TAG, "记录选择的区域" + delivery_area[k]);
                    }
                }
                // Rules are checked in order: empty city id, then empty shown city name, then no
                // delivery area. The first one that fails shows a toast and sends nothing. A null
                // city_id passes the first rule.
                if (city_id != null && city_id.equals("")) {
                    CustomToast.showToast(context, "请选择城市!");
                } else if (user_city_value.getText().toString() != null
                        && user_city_value.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请选择所在城市!");
                } else if (record_delivery_list != null
                        && record_delivery_list.size() == 0) {
                    CustomToast.showToast(context, "请选择送达区域!");
                } else {
                    // delivery_area is non-null whenever the list is non-empty, so this reaches
                    // the check whenever city_id is non-null.
                    if (city_id != null && (delivery_area!=null&&delivery_area.length>0)) {// 校验服务区域
                        verificationBusinessDeliVery(city_id, business_area, delivery_area);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker reply that carries data is handled; a reply without data keeps the current
        // city, lists and selections.
        if (requestCode == 649&&data!=null) {

            city_id = data.getStringExtra("city_id");
            recordCityId = city_id;

            // The static selections of the old city are dropped. business_id_list and area_id_list
            // are not cleared, so intent-given ids are preselected again if the new city's lists
            // contain them.
            if (record_business_circle_list != null) {
                record_business_circle_list.clear();
            }
            if (record_delivery_list != null) {
                record_delivery_list.clear();
            }

            String cityName = data.getStringExtra("city_name");
            user_city_value.setText(cityName);
            // 重新获取商圈列表和配送区域列表
            requestBusinessCircle(city_id);
            requestDeliveryArea(city_id);
        }
    }

    // 请求商圈信息
    private void requestBusinessCircle(final String area_id) {
        // The call runs off the main thread. It reads the login token from getUser_2() at send
        // time and hands over handler, whose case 647 consumes circle lists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestBusinessCircle("https://www.service.example/api/artisan/business_area/version/1.0?area_id=", handler, getUser_2().getLogin_token(), area_id);
            }

        }).start();
    }

    // 请求配送区域信息
    private void requestDeliveryArea(final String pid) {
        // Same pattern as the circle request, keyed by pid; delivery lists come back as case 648.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestDeliArea("https://www.service.example/api/artisan/area/version/1.0?pid=", handler, getUser_2().getLogin_token(), pid);
            }
        }).start();
    }

    /**
     * One handler serves all requests, branching on msg.what. The circle and delivery replies are
     * handled independently and in whatever order they arrive.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 商圈列表返回
                case 647:
                    BusinessCircle businessCircle = (BusinessCircle) msg.obj;
                    // A null payload returns early, leaving the list, grid and selections as they
                    // were.
                    if (businessCircle == null) {
                        return;
                    }
                    // For an empty list, the static circle selection is cleared and the grid
                    // hidden. The field then becomes that empty list below, so a later submit
                    // collects no circle.
                    if (businessCircle.getData().size() == 0) {
                        record_business_circle_list.clear();
                        user_business_detail_gridview.setVisibility(View.GONE);
                    }
                    if (businessCircle != null) {
                        businessCircleDataList = businessCircle.getData();
                        // Every flag is reset, then items whose id appears in business_id_list are
                        // flagged. Example: ids ["5"] and items "3","5" flag only the second item.
                        // A duplicate id just sets the same flag again.
                        for (int i = 0; i < businessCircleDataList.size(); i++) {
                            businessCircleDataList.get(i).setItem_pitch_flag(false);
                        }
                        for (int i = 0; i < business_id_list.size(); i++) {
                            for (int j = 0; j < businessCircleDataList.size(); j++) {
                                if (business_id_list.get(i).equals(businessCircleDataList.get(j).getId())) {
                                    businessCircleDataList.get(j).setItem_pitch_flag(true);
                                }
                            }
                        }

                        // The grid is shown and refreshed only for a non-empty list.
                        if (businessCircle.getData() != null&& businessCircle.getData().size() > 0) {
                            user_business_detail_gridview.setVisibility(View.VISIBLE);
                            businessAdapter.setData(businessCircleDataList);
                        }
                    }
                    break;
                // 配送区域列表返回
                case 648:
                    DeliveryArea deliveryArea = (DeliveryArea) msg.obj;
                    if (deliveryArea == null) {
                        return;
                    }
                    // Mirrors the circle case: an empty list clears the static delivery selection
                    // and hides its grid.
                    if (deliveryArea.getData().size() == 0) {
                        record_delivery_list.clear();
                        user_business_delivery_detail_gridview.setVisibility(View.GONE);
                    }
                    if (deliveryArea != null) {
                        deliveryAreaDataList = deliveryArea.getData();
                        // Flags are reset and then matched against area_id_list, as for circles.
                        for (int i = 0; i < deliveryAreaDataList.size(); i++) {
                            deliveryAreaDataList.get(i).setItem_pitch_flag(false);
                        }
                        for (int i = 0; i < area_id_list.size(); i++) {
                            for (int j = 0; j < deliveryAreaDataList.size(); j++) {
                                if (area_id_list.get(i).equals(deliveryAreaDataList.get(j).getId())) {
                                    deliveryAreaDataList.get(j).setItem_pitch_flag(true);
                                }
                            }
                        }

                        // Only a non-empty delivery list makes the grid visible and refreshes its
                        // adapter.
                        if (deliveryArea.getData() != null&& deliveryArea.getData().size() > 0) {
                            user_business_delivery_detail_gridview.setVisibility(View.VISIBLE);
                            deliveryAdapter.setData(deliveryAreaDataList);
                        }
                    }
                    break;
                // 错误信息
                case 299:
                    // Case 299 carries an error reply. A toast appears only when both the nested
                    // error and its message are non-null; otherwise it is silently ignored.
                    ErrorMsg error = (ErrorMsg) msg.obj;
                    if (error == null) {
                        return;
                    }
                    if (error != null) {
                        if (error.getError() != null) {
                            if (error.getError().getError_message() != null) {
                                CustomToast.showToast(context, error.getError().getError_message());
                            }
                        }
                    }

                    break;
                // 商圈和配送区域校验结果
                case 650:
                    BusinessAreaVerification businessAreaVerification = (BusinessAreaVerification) msg.obj;
                    if (businessAreaVerification == null) {
                        return;
                    }
                    if (businessAreaVerification != null) {
                        // Only the exact status "succeed" closes the screen with result 100. Any
                        // other status leaves it open with nothing shown here.
                        if (businessAreaVerification.getStatus() != null&& businessAreaVerification.getStatus().equals("succeed")) {
                            Intent intent = new Intent();
                            setResult(100, intent);
                            finish();
                        }
                    }
                    break;

            }
        }
    };

    // 判断所选商圈和配送范围是否都包含在服务城市
    private void verificationBusinessDeliVery(final String service_city, final String business_area[], final String service_area[]) {
        // Sends the city, the circle ids (possibly null) and the delivery ids off the main thread.
        // The verdict returns to handler as case 650.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().businessAreaCheck("https://www.service.example/api/artisan/settled/service_area/version/1.0", handler, getUser_2().getLogin_token(),
                        service_city, business_area, service_area);
            }
        }).start();
    }

}
