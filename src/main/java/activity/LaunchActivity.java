package activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import bean.User;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import util.LoggerOrder;
import util.ShareParam;

/*
    起始页
 */
public class LaunchActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    private Context context;
    private LinearLayout virtual_keyboard_view;

    public LaunchActivity() {
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_launch);
        context = LaunchActivity.this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        //还没有保存User时，先保存一个空的User
        if(getUser_2()==null){
            User user = new User();
            ShareParam.putObjectToShare(context,user,"user");
        }
    }

    @Override
    public void initView() {
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
    }

    @Override
    public void dealLogicAfterInitView() {
        setBottomView(virtual_keyboard_view, context);
        //是否第一次运行app
        if (!ShareParam.getBooleanParam(context, "isFirstFlg")) {
            Intent intent = new Intent();
            intent.setClass(LaunchActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        LoggerOrder.d(TAG, "has login_token=" + (getUser_2().getLogin_token() != null));
        if (getUser_2() != null) {
            if (getUser_2().getLogin_token() == null) {
                //到登录页面
                handler.sendEmptyMessageDelayed(0, 2000);

            } else {
                //到首页
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


        }

    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            switch (msg.what) {
                case 0:
                    intent.setClass(LaunchActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                    break;
                case 1:
                    intent.setClass(LaunchActivity.this, HomePageActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                    break;
            }
        }
    };
}
