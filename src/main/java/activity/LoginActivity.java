package activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.User;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;
import util.ReadWritePermission;
import util.ShareParam;

/*
    * 登录
 */
public class LoginActivity extends BaseActivity {

    private final String TAG = getClass().getName();
    private Context context;

    private LinearLayout status_bar;
    private ImageView top_back;
    private EditText login_phone_edit;
    private EditText login_pwd_edit;
    private LinearLayout login_layout;
    private TextView login_register;
    private TextView login_forget_pwd;


    public LoginActivity() {
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
        context = LoginActivity.this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        ReadWritePermission.verifyStoragePermissions(this);
        ReadWritePermission.applyForGPS(this);
    }


    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        login_phone_edit = (EditText) findViewById(R.id.login_phone_edit);
        login_pwd_edit = (EditText) findViewById(R.id.login_pwd_edit);
        login_layout = (LinearLayout) findViewById(R.id.login_layout);
        login_register = (TextView) findViewById(R.id.login_register);
        login_forget_pwd = (TextView) findViewById(R.id.login_forget_pwd);
        top_back = (ImageView) findViewById(R.id.top_back);

        login_register.setOnClickListener(this);
        login_forget_pwd.setOnClickListener(this);
        login_layout.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        top_back.setVisibility(View.INVISIBLE);

        //设置软键盘中的编辑输入类型为电话号码
        login_phone_edit.setInputType(InputType.TYPE_CLASS_PHONE);

    }


    @Override
    protected void onResume() {
        super.onResume();
        //手机号
        if (getUser_2() == null) {
            return;
        } else {
            if (getUser_2().getAccount() != null) {
                login_phone_edit.setText(getUser_2().getAccount());
                login_phone_edit.setSelection(getUser_2().getAccount().length());
            }
        }


    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.login_register:
                //去注册
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;

            case R.id.login_layout:
                //登录
                LoggerOrder.d(TAG, "user login***");
                if (login_phone_edit != null && login_phone_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "手机号不能为空");
                    return;
                }
                if (login_pwd_edit != null && login_pwd_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "密码不能为空");
                    return;
                }

                if (login_phone_edit != null && !login_phone_edit.getText().toString().equals("") && login_phone_edit.getText().toString().length() == 11) {
                    if (login_pwd_edit != null && !login_pwd_edit.getText().toString().equals("") && login_pwd_edit.getText().toString().length() >= 6) {
                        //保存用户的手机号
                        User user = getUser_2();
                        user.setAccount(login_phone_edit.getText().toString());
                        ShareParam.putObjectToShare(context, user, "user");
                        LoggerOrder.d(TAG, "$$$$$=" + getUser_2().getAccount());

                        //找服务器登录
                        loginGoodOrder();
                    }
                }
                break;

            case R.id.login_forget_pwd:
                //忘记密码
                intent.setClass(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 603:
                    User user = (User) msg.obj;

                    if (user == null) {
                        return;
                    } else {
                        if (user.getStatus() != null && user.getStatus().equals("fail")) {
                            CustomToast.showToast(context, "登录名或者密码错误");
                        } else {
                            //把要用到的数据保存起来（连同登录时保存的手机号）
                            user.setAccount(getUser_2().getAccount());
                            ShareParam.putObjectToShare(context, user, "user");
                            LoggerOrder.d(TAG, "***has login_token=" + (getUser_2().getLogin_token() != null));
                            LoggerOrder.d(TAG, "***login_session=" + getUser_2().getLogin_session_expire());
                            LoggerOrder.d(TAG, "***has login_remember=" + (getUser_2().getRemember_token() != null));
                            LoggerOrder.d(TAG, "***login_time=" + getUser_2().getToken_expiration_time());

                            //到首页
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, HomePageActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }


    /**
     * 到服务器找用户进行登录
     */
    private void loginGoodOrder() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                //登录名，密码，登录方式
                OkHttpUtil.getInstance().loginUser("https://www.orders.example/api/artisan/login/version/1.0", handler, login_phone_edit.getText().toString(), login_pwd_edit.getText().toString(), "1");

            }
        }).start();
    }

}
