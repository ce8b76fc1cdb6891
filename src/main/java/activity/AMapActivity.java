/*
 * Shows the device's live position on an AMap 2D map and, when opened for a sign-in, lets the user
 * post a sign-in for an order. The launching Intent supplies the mode flag, order number and
 * coordinates, which are read before the views are bound. The map uses this activity as its
 * location source, so the map calls activate and deactivate, and fixes arrive in onLocationChanged
 * and are passed on to the map's listener. The sign-in request runs on a worker thread and reports
 * back through the handler, which sets result code 500 and closes the screen on success.
 */
package activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.publish_window.PublishWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

public class AMapActivity extends BaseActivity implements LocationSource,
        AMapLocationListener {

    private final String TAG = getClass().getName();
    private MapView mapView;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and set back to null in deactivate, so a null value means no
     * location updates are running and the next activate builds a fresh client.
     */
    public AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private ImageView back;
    private ImageView finish_map;
    private TextView sign_in_text;
    /**
     * Intent extras read in dealLogicBeforeInitView; the three sign-in values are sent unchanged
     * to the server and never filled in from the live map fix.
     */
    private String from;
    private String orders_sn;
    private String sign_in_longitude;
    private String sign_in_latitude;
    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView is looked up after super.onCreate, so the layout from setContentLayout must
        // already be in place by this point.
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView must get its own onCreate with the saved state before getMap is called in
        // init.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        init();
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_amap);
        // Kept for toasts and for setBottomView, including toasts raised from the handler
        // callback.
        context=this;
    }
    @Override
    public void dealLogicBeforeInitView() {
        from = getIntent().getStringExtra("from");
        orders_sn = getIntent().getStringExtra("orders_sn");
        sign_in_longitude = getIntent().getStringExtra("sign_in_longitude");
        sign_in_latitude = getIntent().getStringExtra("sign_in_latitude");
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        finish_map = (ImageView) findViewById(R.id.finish_map);
        sign_in_text = (TextView) findViewById(R.id.sign_in_text);
    }

    @Override
    public void dealLogicAfterInitView() {
        //底部与顶部同步
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        // The sign-in button stays hidden unless the caller passed "sign_in", so its click case
        // below can only fire in that mode.
        if (from != null && from.equals("sign_in")) {
            sign_in_text.setVisibility(View.VISIBLE);
        }
        back.setOnClickListener(this);
        finish_map.setOnClickListener(this);
        sign_in_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.finish_map:
                finish();
                break;
            case R.id.sign_in_text:
                // Sign-in is posted only when the order number and both coordinates are non-empty;
                // otherwise the tap does nothing and shows no message.
                if (!orders_sn.equals("") && !sign_in_longitude.equals("")
                        && !sign_in_latitude.equals("")) {
                    visitSignIn(orders_sn, sign_in_longitude, sign_in_latitude);
                }
                break;
        }
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check lets init run more than once without rebuilding the map or applying the
        // style twice.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.BLACK);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1.0f);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as the source makes the map call activate with its listener
        // once the location layer is enabled on the next line.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // This must follow setLocationSource so that the location layer has a source to start.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        //缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(24));
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each MapView lifecycle call mirrors the activity callback of the same name, as the map
        // SDK requires.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping location on pause destroys the client and drops the map listener, so no fixes
        // are delivered while the screen is in the background.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LoggerOrder.d(TAG,"aMapLocation.getErrorCode()="+aMapLocation.getErrorCode() + "");
        if (aMapLocation != null) {
            // An error code of 0 means a valid fix; only those reach mListener, which moves the
            // location dot, and any other code is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(aMapLocation);
                LoggerOrder.d(TAG, "获取当前定位结果来源，如网络定位结果，详见定位类型表" + aMapLocation.getLocationType() + " \n"
                        + "获取纬度" + aMapLocation.getLatitude() + " \n"
                        + "获取经度" + aMapLocation.getLongitude() + " \n"
                        + "获取精度信息" + aMapLocation.getAccuracy() + " \n"
                        + "地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息" + aMapLocation.getAddress() + " \n"
                        + "国家信息" + aMapLocation.getCountry() + " \n"
                        + "省信息" + aMapLocation.getProvince() + " \n"
                        + "城市信息" + aMapLocation.getCity() + " \n"
                        + "城区信息" + aMapLocation.getDistrict() + " \n"
                        + "街道信息" + aMapLocation.getStreet() + " \n"
                        + "街道门牌号信息" + aMapLocation.getStreetNum() + " \n"
                        + "城市编码" + aMapLocation.getCityCode() + " \n"
                        + "地区编码" + aMapLocation.getAdCode() + " \n"
                        + "获取当前定位点的AOI信息" + aMapLocation.getAoiName() + " \n"
                        + "获取当前室内定位的建筑物Id" + aMapLocation.getBuildingId() + " \n"
                        + "获取当前室内定位的楼层" + aMapLocation.getFloor() + " \n"
                        + "获取GPS的当前状态" + aMapLocation.getGpsAccuracyStatus());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LoggerOrder.d("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is saved on every call, but the client is set up only when none exists, so
        // repeated activate calls do not start a second client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);

            //设置定位模式：可选的模式有高精度、仅设备、仅网络。默认为高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //定位间隔，单位是毫秒
            mLocationOption.setInterval(2000);
            //返回地址信息：
            mLocationOption.setNeedAddress(true);
            //连接超时
            mLocationOption.setHttpTimeOut(20000);
            //缓存机制默认开启，可以通过以下接口进行关闭。
            mLocationOption.setLocationCacheEnable(false);

            //给定位客户机对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位功能，之后会在定位结果（即定位回调）中回应结果
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            // The client is stopped before it is destroyed, and the field is cleared afterwards so
            // that activate creates a new one.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    // 接口1:Http请求签到
    private void visitSignIn(final String orders_sn, final String sign_in_longitude, final String sign_in_latitude) {
        LoggerOrder.d(TAG, "orders_sn=" + orders_sn + "   sign_in_longitude=" + sign_in_longitude +
                "   sign_in_latitude=" + sign_in_latitude);
        // The network call runs off the main thread; OkHttpUtil reports its result back through
        // handler rather than through a return value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().visitSignIn("https://www.orders.example/api/artisan/orders/signIn/version/1.0",
                        handler, getUser_2().getLogin_token(), orders_sn, sign_in_longitude, sign_in_latitude);
            }
        }).start();
    }

    //创建一个Handler对象，注意handleMessage方法是运行在主线程里面的
    Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 697 carries the parsed sign-in reply as a PublishWindow; a null body is
                // ignored without any message to the user.
                case 697:
                    PublishWindow signInResult = (PublishWindow) msg.obj;
                    if (signInResult == null) {
                        return;
                    }

                    if (signInResult.getStatus().equals("succeed")) {
                        CustomToast.showToast(context, "签到成功!");

                        Intent intent = new Intent();
                        // Result code 500 tells the calling activity that the sign-in succeeded; a
                        // non-succeed status leaves the screen open with no feedback.
                        setResult(500, intent);
                        finish();
                    }
                    break;
            }
        }

    };

}
