package activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bean.msg.unread.UnRead;
import bean.order.WaitOfferOrder;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.hjm.bottomtabbar.BottomTabBar;

import fragment.HomepageFragment;
import fragment.MeFragment;
import fragment.MsgFragment;
import fragment.activity.OrdersTypeFragment;

import net.OkHttpUtil;

import util.DensityUtil;
import util.LoggerOrder;

/*
    app的首页
 */
public class HomePageActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    private Context context;
    private BottomTabBar bottomTabBar;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private TextView unread_msg_point ;


    public HomePageActivity() {
    }


    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_homepage);
        context = HomePageActivity.this;
    }

    @Override
    public void initView() {
        bottomTabBar = (BottomTabBar) findViewById(R.id.bottom_tab_bar);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        unread_msg_point = (TextView)findViewById(R.id.unread_msg_point);

    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);


        //初始化，传入fragment管理者
        bottomTabBar.init(getSupportFragmentManager())
                //设置图片大小
                .setImgSize(90f, DensityUtil.getScreenHeight(context) / 40)
                //设置字体大小
                .setFontSize(12f)
                //设置间距
                .setTabPadding(10f, 5f, 10f)
                //设置选中和未选中的颜色
                .setChangeColor(getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.login_txt_color))
                //添加tab
                .addTabItem("首页", R.drawable.hp_homepage, R.drawable.hp_un_homepage, HomepageFragment.class)
                .addTabItem("订单",R.drawable.hp_order, R.drawable.hp_un_order, OrdersTypeFragment.class)
                .addTabItem("消息", R.drawable.hp_msg, R.drawable.hp_un_msg, MsgFragment.class)
                .addTabItem("我的", R.drawable.hp_me, R.drawable.hp_un_me, MeFragment.class)
                //不显示顶部的线
                .isShowDivider(false)
                //设置监听
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String text) {
                        LoggerOrder.i("TGA", "位置：" + position + "      选项卡的文字内容：" + text);
                        //返回当前点击的位置、文字内容，进行操作
                        if(position==0){
                            //抢单厅
                            requestWaitOfferCount();
                        }
                        if(position==2){
                            //消息fragment，消除未读消息红点
                            unread_msg_point.setVisibility(View.GONE);
                        }

                    }

                });
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int width = bottomTabBar.getChildAt(0).getWidth() / 4;
            int height = bottomTabBar.getChildAt(0).getHeight();
            LoggerOrder.d(TAG, "child width=" + width);
            LoggerOrder.d(TAG, "child height=" + height);

            unread_msg_point.setX(width*3 - width/2);
            unread_msg_point.setY(height - 50);
        }
    }
        private long firstTime = 0;
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            long secondTime = System.currentTimeMillis();
            if (keyCode == KeyEvent.KEYCODE_BACK) { // 如果是返回键
                if (secondTime - firstTime < 2000) { // 两次按键时间间隔小于2秒,则退出程序
                    System.exit(0);
                } else {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = System.currentTimeMillis(); // 更新firstTime
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }


    private Handler handler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 608:
                    WaitOfferOrder wait = (WaitOfferOrder)msg.obj;
                    if(wait==null){return;}else {
                        TextView hp_quote_txt = (TextView)findViewById(R.id.hp_quote_txt);
                        hp_quote_txt.setText(wait.getData());
                    }
                    break;
                case 700:
                    UnRead unRead = (UnRead)msg.obj;
                    if(unRead==null){return ;}else{
                        int orderCount = 0,systemCount = 0;
                        if(unRead.getData()!=null){
                            if(unRead.getData().getMessage_count()!=null){
                                if(unRead.getData().getMessage_count().getOrders_count()!=null){
                                    orderCount = unRead.getData().getMessage_count().getOrders_count();
                                }
                                if(unRead.getData().getMessage_count().getSystem_count()!=null){
                                    systemCount = unRead.getData().getMessage_count().getSystem_count();
                                }
                            }
                        }
                        //只要有消息条目，就要显示红点
                        if(orderCount + systemCount > 0){
                            unread_msg_point.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 请求抢单厅数量
     */
    private void requestWaitOfferCount(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urlPath ="https://www.orders.example/api/artisan/dispatch/waitOfferCount/version/1.0";
                OkHttpUtil.getInstance().requestWaitOfferCount(urlPath,handler,getUser_2().getLogin_token());

            }
        }).start();
    }

    private void requestUnReadMsgCount(){
        String urlPath ="https://www.orders.example/api/artisan/message/unreadCount/version/1.0";
        OkHttpUtil.getInstance().requestUnReadMsgCount(urlPath,handler,getUser_2().getLogin_token());
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestUnReadMsgCount();
    }
}
