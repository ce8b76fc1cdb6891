/*
 * Registers a new account from a phone number, an SMS code and a twice-entered password, then
 * opens real-name approval when the server reports success. The code request and the registration
 * call each run on a new thread through OkHttpUtil and report back to the shared handler with
 * message codes 601 and 602. The order matters: registerUser needs the User object saved by the
 * 601 response, because that is where the login token sent with registration comes from. Input
 * checks run one at a time in onClick, and the first failing check shows a toast and stops.
 */
package activity;

import activity.authentication.activity.RealNameApproveActivity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import util.ShareParam;

public class RegisterActivity extends BaseActivity {

    private Context context;
    /**
     * Filled only by the verification code response (message 601); registerUser returns without
     * doing anything while it is null or has no login token.
     */
    private User user;

    private TextView agree_clause_txt;
    private LinearLayout login_layout;
    private TextView phone_acquire;
    private EditText login_phone_edit;
    private EditText verification_edit;
    private EditText login_pwd_edit;
    private EditText login_pwd_edit_agian;
    private ImageView agree_clause_check;
    private ImageView layout_back;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private final String TAG = getClass().getName();
    /**
     * Starts as true, so the terms are agreed unless the user taps the checkbox to clear it.
     */
    private boolean agreeFlg = true;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_register);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        agree_clause_txt = (TextView) findViewById(R.id.agree_clause_txt);
        login_layout = (LinearLayout) findViewById(R.id.login_layout);
        phone_acquire = (TextView) findViewById(R.id.phone_acquire);
        login_phone_edit = (EditText) findViewById(R.id.login_phone_edit);
        verification_edit = (EditText) findViewById(R.id.verification_edit);
        login_pwd_edit = (EditText) findViewById(R.id.login_pwd_edit);
        login_pwd_edit_agian = (EditText) findViewById(R.id.login_pwd_edit_agian);
        agree_clause_check = (ImageView) findViewById(R.id.agree_clause_check);
        layout_back = (ImageView) findViewById(R.id.layout_back);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // A phone keypad for both the phone and code fields.
        login_phone_edit.setInputType(InputType.TYPE_CLASS_PHONE);
        verification_edit.setInputType(InputType.TYPE_CLASS_PHONE);
        // Each of these listeners leads into the onClick switch below.
        phone_acquire.setOnClickListener(this);
        login_layout.setOnClickListener(this);
        agree_clause_check.setOnClickListener(this);
        agree_clause_txt.setOnClickListener(this);
        layout_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.agree_clause_txt:
                intent.setClass(this, AgreementActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.agree_clause_check:
                // Flips the flag and swaps the checkbox image so the two always stay in step.
                if (agreeFlg) {
                    agreeFlg = false;
                    agree_clause_check.setImageResource(R.drawable.un_agree_clause);
                } else {
                    agreeFlg = true;
                    agree_clause_check.setImageResource(R.drawable.agree_clause);
                }
                break;
            case R.id.phone_acquire:
                // An empty phone field just does nothing here; no format check is made before a
                // code is requested.
                if (login_phone_edit != null
                        && !login_phone_edit.getText().toString().equals("")) {
                    requestVerifyCode();
                }
                break;
            case R.id.login_layout:
                // Checks run in a fixed order and stop at the first failure: phone empty, phone
                // format, phone shorter than 11, code empty, each password empty or 1 to 5
                // characters, passwords different, terms not agreed.
                if (login_phone_edit != null
                        && login_phone_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写手机号码");
                    return;
                }
                if (!isMobile(login_phone_edit.getText().toString())) {
                    CustomToast.showToast(context, "请填写正确的手机号！");
                    return;
                }
                if (login_phone_edit != null
                        && login_phone_edit.getText().toString().length() < 11) {
                    CustomToast.showToast(context, "请填写正确的手机号");
                    return;
                }
                if (verification_edit != null
                        && verification_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写验证码");
                    return;
                }
                if (login_pwd_edit != null
                        && login_pwd_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写密码");
                    return;
                }
                if (login_pwd_edit != null
                        && login_pwd_edit.getText().toString().length() > 0
                        && login_pwd_edit.getText().toString().length() < 6) {
                    CustomToast.showToast(context, "请填写6位数的的密码");
                    return;
                }
                if (login_pwd_edit_agian != null
                        && login_pwd_edit_agian.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写密码");
                    return;
                }
                if (login_pwd_edit_agian != null
                        && login_pwd_edit_agian.getText().toString().length() > 0
                        && login_pwd_edit_agian.getText().toString().length() < 6) {
                    CustomToast.showToast(context, "请填写6位数的的密码");
                    return;
                }
                if (!login_pwd_edit.getText().toString().equals(login_pwd_edit_agian.getText().toString())) {
                    CustomToast.showToast(context, "两次输入密码不一致,请重新填写!");
                    return;
                }
                if (!agreeFlg) {
                    CustomToast.showToast(context, "请同意本平台师傅协议条款!");
                    return;
                }
                // This final gate also requires a code of exactly 6 characters and a phone of
                // exactly 11. A 5-character code passes every check above yet reaches neither
                // registerUser nor a toast.
                if (!login_phone_edit.getText().toString().equals("")
                        && login_phone_edit.getText().toString().length() == 11
                        && !verification_edit.getText().toString().equals("")
                        && verification_edit.getText().toString().length() == 6
                        && login_pwd_edit.getText().toString().equals(login_pwd_edit_agian.getText().toString()) && agreeFlg) {
                    registerUser();
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disables the exit transition, as the other activities do.
        overridePendingTransition(0, 0);
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The phone number is read from the EditText on the worker thread, at the moment
                // the request is built.
                OkHttpUtil.getInstance().requestVerificationCodeWithoutToken("https://www.shop.example/api/artisan/mobile/version/1.0?test=1", handler, login_phone_edit.getText().toString(), "register");
            }
        }).start();
    }

    /**
     * Created on the UI thread when the activity is built, so handleMessage runs there and may
     * update views and show toasts directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 获取验证码结果
                case 601:
                    // The response is kept in the user field even when its status is not
                    // "succeed"; registerUser later reads its login token.
                    user = (User) msg.obj;
                    if (user == null) return;
                    if (user.getStatus() != null) {
                        if (user.getStatus().equals("succeed")) {
                            if (phone_acquire != null) {
                                // Blocks the resend button for 90 seconds, updating every second.
                                // Integer division drops the fraction, so 89,500 ms left shows as
                                // 89 seconds.
                                new CountDownTimer(90000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        phone_acquire.setEnabled(false);
                                        phone_acquire.setText(millisUntilFinished / 1000 + "秒后可重发");
                                    }

                                    @Override
                                    public void onFinish() {
                                        phone_acquire.setEnabled(true);
                                        phone_acquire.setText("获取验证码");
                                    }
                                }.start();
                            }
                        } else {
                            if (user.getError_message() != null) {
                                CustomToast.showToast(context, user.getError_message());
                            }
                        }
                    }
                    break;
                // 注册结果
                case 602:
                    User user1 = (User) msg.obj;
                    if (user1 == null) return;
                    // The new token and session expiry are copied into the object getUser_2
                    // returns, and the response is saved under "user" before its status is
                    // checked, so a failed registration is stored as well.
                    User user2 = getUser_2();
                    user2.setLogin_token(user1.getLogin_token());
                    user2.setSession_expire(user1.getSession_expire());
                    ShareParam.putObjectToShare(context, user1, "user");
                    if (user1.getStatus() != null) {
                        // On success this activity stays open beneath the real-name screen; a
                        // "fail" status with a message only shows that message.
                        if (user1.getStatus().equals("succeed")) {
                            CustomToast.showToast(context, "注册成功!");
                            Intent intent = new Intent();
                            intent.setClass(RegisterActivity.this, RealNameApproveActivity.class);
                            startActivity(intent);
                        } else if (user1.getStatus().equals("fail")
                                && user1.getError_message() != null) {
                            CustomToast.showToast(context, user1.getError_message());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 注册
     */
    private void registerUser() {
        // Reached only after a code response has supplied a token; otherwise the tap does nothing
        // and shows no message.
        if (user == null || user.getLogin_token() == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request sends the confirmation password field, which the caller has already
                // checked against the first password.
                OkHttpUtil.getInstance().registerUser("https://www.shop.example/api/artisan/register/version/2.0", handler, user.getLogin_token(),
                        login_phone_edit.getText().toString(), verification_edit.getText().toString(), login_pwd_edit_agian.getText().toString());
            }
        }).start();
    }

}
