/*
 * Resets an account password through a phone verification code. Tapping the acquire label asks the
 * server to send a code for the entered phone number, and tapping the submit layout checks the
 * form and sends the phone number, code and new password. Both requests run on worker threads and
 * post their replies to one main-thread handler. That handler tells them apart by message code: it
 * starts a 90-second resend lockout after a code is sent, closes the screen after a successful
 * reset, and shows server error text.
 */
package activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.User;
import bean.error_msg.ErrorMsg;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;
import util.ShareParam;

public class ForgetPwdActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    private TextView phone_acquire;
    private LinearLayout login_layout;
    private LinearLayout status_bar;
    private EditText login_phone_edit;
    private EditText login_pwd_edit;
    private EditText verification_edit;
    private Context context;
    private TextView layout_txt_value;
    private EditText login_pwd_edit_agian;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_forget);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        layout_txt_value = (TextView) findViewById(R.id.layout_txt_value);
        login_phone_edit = (EditText) findViewById(R.id.login_phone_edit);
        verification_edit = (EditText) findViewById(R.id.verification_edit);
        login_pwd_edit = (EditText) findViewById(R.id.login_pwd_edit);
        login_pwd_edit_agian = (EditText) findViewById(R.id.login_pwd_edit_agian);
        login_layout = (LinearLayout) findViewById(R.id.login_layout);
        phone_acquire = (TextView) findViewById(R.id.phone_acquire);
    }

    @Override
    public void dealLogicAfterInitView() {
        phone_acquire.setOnClickListener(this);
        login_layout.setOnClickListener(this);
        //底部与顶部同步
        setStatusBar(status_bar);
        layout_txt_value.setText(R.string.find_back_pwd);

        // Both the phone and code fields are given this input type so the user can type their
        // digits.
        login_phone_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_NUMBER);
        verification_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_acquire:

                // The code request is sent with whatever is in the phone field; the phone checks
                // below apply only to the submit path.
                requestVerifyCode();
                break;
            case R.id.login_layout:
                // The checks run in order and stop at the first failure with one toast. For
                // example, an empty phone field gives the fill-in-phone toast, and "1381234" (7
                // digits) gives the correct-number toast.
                if (login_phone_edit != null && login_phone_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写手机号码!");
                    return;
                }
                if (login_phone_edit != null && login_phone_edit.getText().toString().length() < 11) {
                    CustomToast.showToast(context, "请填写正确的手机号码!");
                    return;
                }

                if (verification_edit != null && verification_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写验证码!");
                    return;
                }

                if (login_pwd_edit != null && login_pwd_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写密码!");
                    return;
                }

                // Passwords shorter than six characters are rejected; an empty field has already
                // been caught by the check above it.
                if (login_pwd_edit != null && login_pwd_edit.getText().toString().length() > 0
                        && login_pwd_edit.getText().toString().length() < 6) {
                    CustomToast.showToast(context, "请填写6位数的的密码!");
                    return;
                }
                if (login_pwd_edit_agian != null && login_pwd_edit_agian.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写密码!");
                    return;
                }

                if (login_pwd_edit_agian != null && login_pwd_edit_agian.getText().toString().length() > 0
                        && login_pwd_edit_agian.getText().toString().length() < 6) {
                    CustomToast.showToast(context, "请填写6位数的的密码!");
                    return;
                }

                // Both entries must match exactly; the repeat field is the one later sent as the
                // new password.
                if (!login_pwd_edit.getText().toString().equals(login_pwd_edit_agian.getText().toString())) {
                   CustomToast.showToast(context, "两次输入密码不一致!");
                    return;
                }
                // This final gate also needs the phone to be exactly 11 characters and the code
                // exactly 6. For example, a 5-digit code passes every earlier check but fails
                // here, so no request is sent and no toast appears.
                if (!login_phone_edit.getText().toString().equals("") && login_phone_edit.getText().toString().length() == 11
                        && !verification_edit.getText().toString().equals("") && verification_edit.getText().toString().length() == 6
                        && login_pwd_edit.getText().toString().equals(login_pwd_edit_agian.getText().toString())) {
                    registerUser();
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition animation when this screen leaves
        // the foreground.
        overridePendingTransition(0,0);
    }

    //创建一个Handler对象，注意handleMessage方法是运行在主线程里面的
    private Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 602 carries the reset reply as a User; the screen closes only when the
                // status is "succeed", and otherwise the server's error text is shown if there is
                // any.
                case 602: {
                    User res = (User) msg.obj;
                    if (res == null) {
                        return;
                    }

                    LoggerOrder.d(TAG, "userReset status=" + res.getStatus());
                    if (res.getStatus() != null && res.getStatus().equals("succeed")) {
                        CustomToast.showToast(context, "修改密码成功!");
                        finish();

                    } else if (res.getError_message() != null) {
                        CustomToast.showToast(context, res.getError_message());
                    }
                    break;
                }
                case 601: {

                    User user = (User) msg.obj;
                    if (user == null) {
                        return;
                    }

                    // The reply is stored under "user" before its status is checked, so a failed
                    // code request also replaces the stored object.
                    ShareParam.putObjectToShare(context, user, "user");
                    if (user.getStatus() != null) {
                        if (user.getStatus().equals("succeed")) {
                            if (phone_acquire != null) {
                                // The lockout lasts 90000 ms with a tick every 1000 ms. For
                                // example, with 45000 ms left the label reads "45秒后可重发". When the
                                // timer finishes, the label is enabled again and its text is
                                // restored.
                                new CountDownTimer(90000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        phone_acquire.setEnabled(false);
                                        phone_acquire.setText(millisUntilFinished / 1000 + "秒后可重发");
                                    }

                                    public void onFinish() {
                                        phone_acquire.setEnabled(true);
                                        phone_acquire.setText("获取验证码");
                                    }

                                }.start();
                            }
                        } else if (user.getError_message() != null) {
                            CustomToast.showToast(context, user.getError_message());
                        }
                    }
                    break;
                }
                // Message 299 carries an ErrorMsg wrapper whose nested error text, when present,
                // is shown as a toast.
                case 299:
                    ErrorMsg error = (ErrorMsg) msg.obj;
                    if (error == null) {
                        return;
                    }

                    if (error.getError() != null && error.getError()
                            .getError_message() != null) {
                        CustomToast.showToast(context, error.getError().getError_message());
                    }
                    break;
            }
        }

    };


    // 接口1:请求验证码
    private void requestVerifyCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The "reset" argument is sent with the phone number and no token, because the
                // user is not logged in on this screen.
                OkHttpUtil.getInstance().requestVerificationCodeWithoutToken("https://www.orders.example/api/artisan/mobile/version/1.0",
                        handler, login_phone_edit.getText().toString(), "reset");
            }
        }).start();
    }

    // 接口2:重置密码
    private void registerUser() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The login token comes from the user returned by getUser_2, and the new password
                // is taken from the repeat field, which equals the first field once validation has
                // passed.
                OkHttpUtil.getInstance().registerUser("https://www.orders.example/api/artisan/reset/version/2.0",
                        handler, getUser_2().getLogin_token(), login_phone_edit.getText().toString(), verification_edit.getText().toString(),
                        login_pwd_edit_agian.getText().toString());
            }
        }).start();
    }


}
