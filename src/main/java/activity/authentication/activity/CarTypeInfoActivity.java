/*
 * Shows the car types fetched from the server and opens CarTypeDetailInfoActivity for the tapped
 * one. The request starts in dealLogicAfterInitView on a worker thread. Its 655 reply, handled on
 * the main thread, replaces carDataList and passes it, together with the incoming car_type_id, to
 * the adapter. Item clicks index carDataList by position, so it must hold the same items the
 * adapter was given. The screen registers itself in CarTypeDetailInfoActivity.destroyActivityList
 * so the detail screen's cancel also finishes it.
 */
package activity.authentication.activity;

import activity.authentication.adapter.CarTypeInfoAdapter;
import activity.feedback.util.ListViewForScrollView;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bean.realname_approve.car_type.Car;
import bean.realname_approve.car_type.CarData;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.LoggerOrder;

public class CarTypeInfoActivity extends BaseActivity {

    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;

    private ImageView back;
    private ListViewForScrollView car_listview;

    private CarTypeInfoAdapter carTypeInfoAdapter;
    /**
     * Replaced as a whole by the 655 reply and read by position in the item click listener.
     */
    private List<CarData> carDataList = new ArrayList<>();

    /**
     * Handed to the adapter along with the list; a tapped row sends its own id onward instead.
     */
    private String car_type_id;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_car_info);
        context = this;
        CarTypeDetailInfoActivity.destroyActivityList.add(this);
    }

    @Override
    public void dealLogicBeforeInitView() {

        car_type_id = getIntent().getStringExtra("car_type_id");

    }

    @Override
    public void initView() {

        status_bar = findViewById(R.id.status_bar);
        virtual_keyboard_view = findViewById(R.id.virtual_keyboard_view);
        back = findViewById(R.id.back);
        car_listview = findViewById(R.id.car_listview);

    }

    @Override
    public void dealLogicAfterInitView() {

        requestCarTypeInfo();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        carTypeInfoAdapter = new CarTypeInfoAdapter(context);
        car_listview.setAdapter(carTypeInfoAdapter);

        car_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LoggerOrder.d(TAG, "id=" + carDataList.get(position).getId());
                LoggerOrder.d(TAG, "type_name=" + carDataList.get(position).getType_name());
                LoggerOrder.d(TAG, "type_alias=" + carDataList.get(position).getType_alias());
                LoggerOrder.d(TAG, "image=" + carDataList.get(position).getImage());

                Intent intent = new Intent();
                intent.putExtra("car_type_id", carDataList.get(position).getId());
                intent.setClass(CarTypeInfoActivity.this, CarTypeDetailInfoActivity.class);
                // Started with request code 100. The detail screen finishes with 100 from its back
                // button and 500 from the hardware back key.
                startActivityForResult(intent, 100);

            }
        });

        back.setOnClickListener(this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Intent intent = new Intent();

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // The hardware back key and the on-screen back button both finish with result code
            // 100.
            setResult(100, intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.back:

                setResult(100, intent);
                finish();

                break;

        }

    }

    /**
     * 获取完整车辆类型
     */
    private void requestCarTypeInfo() {

        new Thread(new Runnable() {

            @Override
            public void run() {

                OkHttpUtil.getInstance().requestCarTypeInfo("https://www.service.example/api/artisan/car_type/version/1.0", handler, getUser_2().getLogin_token());

            }
        }).start();


    }

    /**
     * Bound to the main Looper, so the list update runs on the UI thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                //车辆类型
                case 655:
                    Car car = (Car) msg.obj;
                    if (car == null) {
                        return;
                    }

                    if (car != null && car.getData() != null) {

                        carDataList = car.getData();
                        // The adapter receives the incoming car_type_id together with the new
                        // list.
                        carTypeInfoAdapter.setData(carDataList, car_type_id);

                    }

                    break;

            }
        }
    };

}
