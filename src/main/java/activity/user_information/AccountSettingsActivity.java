/*
 * Runs the account settings screen. It loads the user's profile and handles logout. It also drives
 * three overlay flows: SMS verification of the bound phone, then a reset of either the payment PIN
 * or the login password, plus a change of the notice phone number. Each network call runs on a new
 * background Thread through OkHttpUtil, which reports back through the shared handler, whose
 * handleMessage switches on msg.what to show or hide overlays, toast or finish. The field
 * modify_pwd_type is set when the user picks which password to change, and it later chooses both
 * the code type requested and the overlay opened after verification.
 */
package activity.user_information;

import activity.LoginActivity;
import activity.authentication.activity.ApproveProgressActivity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.BaseApplication;

import bean.User;
import bean.error_msg.ErrorMsg;
import bean.login_out.LoginOut;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;
import util.ShareParam;

public class AccountSettingsActivity extends BaseActivity{

    /**
     * Fully qualified class name, used only as the tag for LoggerOrder debug lines.
     */
    private final String TAG=getClass().getName();

    //退出登录
    private TextView login_out;

    // 定义返回键箭头
    private ImageView community_back;
    //状态栏
    private LinearLayout status_bar;
    /**
     * Set to this activity in setContentLayout; used for toasts, the input method service and
     * ShareParam.
     */
    private Context context;
    //显示虚拟键盘的View
    private LinearLayout virtual_keyboard_view;
    /**
     * The first PIN entry, one character per position, written by the set_pwd_edit watcher and
     * joined on confirm; the empty default means an unreached position adds nothing to the joined
     * string.
     */
    private String first_pwd_str1="";
    private String first_pwd_str2="";
    private String first_pwd_str3="";
    private String first_pwd_str4="";
    private String first_pwd_str5="";
    private String first_pwd_str6="";
    /**
     * The second PIN entry, one character per position, filled by the set_pwd_again_edit watcher
     * in the same way as the first-entry fields.
     */
    private String first_pwd_str1_again="";
    private String first_pwd_str2_again="";
    private String first_pwd_str3_again="";
    private String first_pwd_str4_again="";
    private String first_pwd_str5_again="";
    private String first_pwd_str6_again="";
    /**
     * The joined second PIN entry, built in the set_pwd_confirm case and sent to setDoublePayPwd
     * when it matches the first entry.
     */
    private String againPwdStr;

    //调换密码的时候，验证手机号
    private RelativeLayout verify_mobile;
    private EditText verify_mobile_edit;
    private TextView verify_mobile_number;
    private TextView request_verify_code;
    private TextView verify_next_step;
    private ImageView verify_close;
    /**
     * Filled from the profile reply (code 607) and written back into the stored user at logout, so
     * the account survives when the token is cleared.
     */
    private String account;

    //设置支付密码
    private RelativeLayout set_alipay_pwd_rel;
    private EditText set_pwd_edit;
    private EditText set_pwd_again_edit;
    private TextView  set_pwd1,set_pwd2,set_pwd3,set_pwd4,set_pwd5,set_pwd6;
    private TextView  set_pwd1_again,set_pwd2_again,set_pwd3_again,set_pwd4_again,set_pwd5_again,set_pwd6_again;
    private TextView set_pwd_confirm;
    private ImageView set_pwd_close;
    private LinearLayout set_pwd_first_linear,set_pwd_first_linear_again;
    //修改支付密码
    private RelativeLayout modify_pay_pwd_rel;
    //修改登陆密码
    private RelativeLayout modify_login_password_rel;
    private EditText input_new_password_edit,input_new_password_again_edit;
    private TextView input_new_password_confirm;
    private ImageView input_new_password_close;
    //修改登录密码入口
    private RelativeLayout modify_login_pwd_rel;

    //弹出预留手机号
    private TextView change_notice_mobile;
    private RelativeLayout change_notice_mobile_rel;
    private EditText change_notice_edit;
    private EditText change_notice_auth_code;
    private TextView change_notice_virycode;
    private TextView change_notice_confirm;
    private ImageView change_notice_close;
    /**
     * The 90-second resend countdown shared by both "get code" buttons; each code request replaces
     * it with a new instance.
     */
    private CountDownTimer timer;
    private TextView user_mobile_phone;
    /**
     * Holds one of two Chinese labels (change payment password / change login password) set by the
     * two entry rows; it stays null until one of them is tapped.
     */
    private String modify_pwd_type;
    private RelativeLayout edit_information_rel;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_account_setting);
        // Assigned after setContentView so that context is ready before any later callback uses
        // it.
        context=this;
    }

    @Override
    public void initView() {
        // Binds every view field by id; listeners and text watchers are attached later in
        // dealLogicAfterInitView, once these fields are non-null.
        login_out=(TextView)findViewById(R.id.login_out);
        community_back = (ImageView) findViewById(R.id.community_back);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view=(LinearLayout)findViewById(R.id.virtual_keyboard_view);

        user_mobile_phone=(TextView)findViewById(R.id.user_mobile_phone);
        verify_mobile=(RelativeLayout)findViewById(R.id.verify_mobile);
        verify_mobile_edit=(EditText)findViewById(R.id.verify_mobile_edit);
        verify_mobile_number=(TextView)findViewById(R.id.verify_mobile_number);
        request_verify_code=(TextView)findViewById(R.id.request_verify_code);
        verify_next_step=(TextView)findViewById(R.id.verify_next_step);
        verify_close=(ImageView)findViewById(R.id.verify_close);


        set_alipay_pwd_rel=(RelativeLayout)findViewById(R.id.set_alipay_pwd_rel);
        set_pwd_edit=(EditText)findViewById(R.id.set_pwd_edit);
        set_pwd_again_edit=(EditText)findViewById(R.id.set_pwd_again_edit);
        set_pwd_first_linear=(LinearLayout)findViewById(R.id.set_pwd_first_linear);
        set_pwd1=(TextView)findViewById(R.id.set_pwd1);
        set_pwd2=(TextView)findViewById(R.id.set_pwd2);
        set_pwd3=(TextView)findViewById(R.id.set_pwd3);
        set_pwd4=(TextView)findViewById(R.id.set_pwd4);
        set_pwd5=(TextView)findViewById(R.id.set_pwd5);
        set_pwd6=(TextView)findViewById(R.id.set_pwd6);
        set_pwd_confirm=(TextView)findViewById(R.id.set_pwd_confirm);
        set_pwd_close=(ImageView)findViewById(R.id.set_pwd_close);

        set_pwd_first_linear_again=(LinearLayout)findViewById(R.id.set_pwd_first_linear_again);
        set_pwd1_again=(TextView)findViewById(R.id.set_pwd1_again);
        set_pwd2_again=(TextView)findViewById(R.id.set_pwd2_again);
        set_pwd3_again=(TextView)findViewById(R.id.set_pwd3_again);
        set_pwd4_again=(TextView)findViewById(R.id.set_pwd4_again);
        set_pwd5_again=(TextView)findViewById(R.id.set_pwd5_again);
        set_pwd6_again=(TextView)findViewById(R.id.set_pwd6_again);

        modify_pay_pwd_rel=(RelativeLayout)findViewById(R.id.modify_pay_pwd_rel);
        modify_login_password_rel=(RelativeLayout)findViewById(R.id.modify_login_password_rel);
        input_new_password_edit=(EditText)findViewById(R.id.input_new_password_edit);
        input_new_password_again_edit=(EditText)findViewById(R.id.input_new_password_again_edit);
        input_new_password_confirm=(TextView)findViewById(R.id.input_new_password_confirm);
        input_new_password_close=(ImageView)findViewById(R.id.input_new_password_close);
        modify_login_pwd_rel=(RelativeLayout)findViewById(R.id.modify_login_pwd_rel);

        change_notice_mobile=(TextView)findViewById(R.id.change_notice_mobile);
        change_notice_mobile_rel=(RelativeLayout)findViewById(R.id.change_notice_mobile_rel);
        change_notice_edit=(EditText)findViewById(R.id.change_notice_edit);
        change_notice_auth_code=(EditText)findViewById(R.id.change_notice_auth_code);
        change_notice_virycode=(TextView)findViewById(R.id.change_notice_virycode);
        change_notice_confirm=(TextView)findViewById(R.id.change_notice_confirm);
        change_notice_close=(ImageView)findViewById(R.id.change_notice_close);
        edit_information_rel=(RelativeLayout)findViewById(R.id.edit_information_rel);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        // Starts the profile fetch; the reply arrives as code 607 and fills the phone labels that
        // the verification step later reads.
        requestUserInformation();

        // Mirrors the hidden set_pwd_edit into six masked boxes and records the digit typed at
        // each position.
        set_pwd_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Boxes past the new length are blanked first, and the box at the new length then
                // gets "*". Example: "123" gives length 3, so boxes 4 to 6 are cleared, set_pwd3
                // shows "*" and first_pwd_str3 becomes "3". A backspace to "12" clears boxes 3 to
                // 6 and re-stores "2" in first_pwd_str2. A length above 6 matches no branch, so
                // nothing changes.
                LoggerOrder.d(TAG,"set_pwd_edit length="+charSequence.toString().length());
                if(charSequence.toString().length()==5){
                    set_pwd6.setText("");
                }
                if(charSequence.toString().length()==4){
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if(charSequence.toString().length()==3){
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if(charSequence.toString().length()==2){
                    set_pwd3.setText("");
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if(charSequence.toString().length()==1){
                    set_pwd2.setText("");
                    set_pwd3.setText("");
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if(charSequence.toString().length()==0){
                    set_pwd1.setText("");
                    set_pwd2.setText("");
                    set_pwd3.setText("");
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if(charSequence.toString().length()==1){
                    // At length 1 the whole text is the single typed character, so it is stored
                    // without a substring.
                    set_pwd1.setText("*");
                    first_pwd_str1=charSequence.toString();
                }
                if(charSequence.toString().length()==2){
                    set_pwd2.setText("*");
                    // substring(length-1, length) takes only the newest character; a shrinking
                    // text never clears the higher-numbered string fields, which is why confirm
                    // also checks the EditText lengths.
                    first_pwd_str2=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==3){
                    set_pwd3.setText("*");
                    first_pwd_str3=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==4){
                    set_pwd4.setText("*");
                    first_pwd_str4=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==5){
                    set_pwd5.setText("*");
                    first_pwd_str5=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==6){
                    set_pwd6.setText("*");
                    first_pwd_str6=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The same masking and per-position capture for the confirmation entry, writing to the
        // *_again boxes and string fields.
        set_pwd_again_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LoggerOrder.d(TAG,"set_pwd_edit length="+charSequence.toString().length());
                if(charSequence.toString().length()==5){
                    set_pwd6_again.setText("");
                }
                if(charSequence.toString().length()==4){
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if(charSequence.toString().length()==3){
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if(charSequence.toString().length()==2){
                    set_pwd3_again.setText("");
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if(charSequence.toString().length()==1){
                    set_pwd2_again.setText("");
                    set_pwd3_again.setText("");
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }

                if(charSequence.toString().length()==0){
                    set_pwd1_again.setText("");
                    set_pwd2_again.setText("");
                    set_pwd3_again.setText("");
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if(charSequence.toString().length()==1){
                    set_pwd1_again.setText("*");
                    first_pwd_str1_again=charSequence.toString();
                }
                if(charSequence.toString().length()==2){
                    set_pwd2_again.setText("*");
                    first_pwd_str2_again=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==3){
                    set_pwd3_again.setText("*");
                    first_pwd_str3_again=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==4){
                    set_pwd4_again.setText("*");
                    first_pwd_str4_again=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==5){
                    set_pwd5_again.setText("*");
                    first_pwd_str5_again=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
                if(charSequence.toString().length()==6){
                    set_pwd6_again.setText("*");
                    first_pwd_str6_again=charSequence.toString().substring(charSequence.toString().length()-1,charSequence.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each view registered here routes to onClick below, which picks its action by view id.
        login_out.setOnClickListener(this);
        community_back.setOnClickListener(this);
        verify_close.setOnClickListener(this);
        verify_next_step.setOnClickListener(this);
        request_verify_code.setOnClickListener(this);
        set_pwd_confirm.setOnClickListener(this);
        set_pwd_first_linear.setOnClickListener(this);
        set_pwd_first_linear_again.setOnClickListener(this);
        set_pwd_close.setOnClickListener(this);
        modify_pay_pwd_rel.setOnClickListener(this);
        input_new_password_close.setOnClickListener(this);
        input_new_password_confirm.setOnClickListener(this);
        modify_login_pwd_rel.setOnClickListener(this);
        change_notice_mobile.setOnClickListener(this);
        change_notice_virycode.setOnClickListener(this);
        change_notice_confirm.setOnClickListener(this);
        change_notice_close.setOnClickListener(this);
        edit_information_rel.setOnClickListener(this);
        // The verification overlay itself is registered, but onClick has no case for its id, so a
        // tap on it does nothing there.
        verify_mobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the edit_information_rel case uses this intent.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.login_out:
                loginOut();
                break;
            case R.id.community_back:
                finish();
                break;
            case R.id.change_notice_confirm:
                // Getters here return non-null, so the request is sent even when the phone or code
                // field is empty; the reply arrives as code 669.
                if(change_notice_edit.getText()!=null&&change_notice_edit.getText().toString()!=null
                        &&change_notice_auth_code.getText()!=null&&change_notice_auth_code.getText().toString()!=null){
                    changeNoticeMobile();
                }
                break;
            case R.id.change_notice_close:
                change_notice_mobile_rel.setVisibility(View.GONE);
                // Cancelling stops further ticks. Calling onFinish directly then runs the same
                // reset a natural end would, and both buttons are re-enabled with their "get code"
                // label.
                if(timer!=null){
                    timer.cancel();
                    timer.onFinish();
                    request_verify_code.setEnabled(true);
                    request_verify_code.setText("获取验证码");
                    change_notice_virycode.setEnabled(true);
                    change_notice_virycode.setText("获取验证码");
                }
                break;
            case R.id.modify_pay_pwd_rel:
                // The type is recorded before the phone verification overlay opens;
                // request_verify_code uses it to pick the code type, and code 664 uses it to pick
                // the next overlay.
                modify_pwd_type="修改支付密码";
                verify_mobile.setVisibility(View.VISIBLE);
                break;
            case R.id.modify_login_pwd_rel:
                modify_pwd_type="修改登录密码";
                verify_mobile.setVisibility(View.VISIBLE);
                break;
            case R.id.set_pwd_first_linear:
                // The hidden EditText must be focusable and focused before the keyboard toggles,
                // so that typed digits land in it and feed the watcher.
                set_pwd_edit.setFocusable(true);
                set_pwd_edit.setFocusableInTouchMode(true);
                set_pwd_edit.requestFocus();
                toggleInput(context);
                break;
            case R.id.set_pwd_first_linear_again:
                set_pwd_again_edit.setFocusable(true);
                set_pwd_again_edit.setFocusableInTouchMode(true);
                set_pwd_again_edit.requestFocus();
                toggleInput(context);
                break;
            case R.id.set_pwd_close:
                set_alipay_pwd_rel.setVisibility(View.GONE);
                break;
            case R.id.set_pwd_confirm:
                // Joins the stored digits of both entries. Example: the user types "123456" and
                // then deletes back to "12345"; s still has 6 characters from the old field, but
                // the edit length of 5 fails the check.
                String s=first_pwd_str1+first_pwd_str2+first_pwd_str3+first_pwd_str4+first_pwd_str5+first_pwd_str6;
                againPwdStr=first_pwd_str1_again+first_pwd_str2_again+first_pwd_str3_again+first_pwd_str4_again+first_pwd_str5_again+first_pwd_str6_again;
                LoggerOrder.d(TAG,"first_pwd_str length="+s.length());
                LoggerOrder.d(TAG,"againPwdStr length="+againPwdStr.length());
                // Any joined or typed entry shorter than 6 gets the "password must not be shorter
                // than 6 digits" toast, and nothing is sent.
                if(s.length()<6||set_pwd_edit.getText().length()<6||set_pwd_again_edit.getText().length()<6){
                    CustomToast.showToast(context,"密码不得小于6位");
                    return;
                }
                // Unequal entries get the "the two entries differ" toast; on a match the second
                // entry is sent, and success arrives as code 665.
                if(!s.equals(againPwdStr)){
                    CustomToast.showToast(context,"两次密码输入不一致");
                    return;
                }
                setDoublePayPwd(againPwdStr);
                break;
            case R.id.input_new_password_close:
                modify_login_password_rel.setVisibility(View.GONE);
                break;
            case R.id.input_new_password_confirm:
                // The new login password is sent only when both fields are equal, and a mismatch
                // gives no message; the reply arrives as code 668.
                if(input_new_password_edit.getText()!=null&&input_new_password_edit.getText().toString()!=null
                        &&input_new_password_again_edit.getText()!=null&&input_new_password_again_edit.getText().toString()!=null){
                    if(input_new_password_edit.getText().toString().equals(input_new_password_again_edit.getText().toString())){
                        modifyLoginPwd(input_new_password_again_edit.getText().toString());
                    }
                }
                break;
            case R.id.request_verify_code:
                LoggerOrder.d(TAG,"modify_pwd_type="+modify_pwd_type);
                // The payment reset asks for code type "wallet_reset" and the login reset asks for
                // "reset". Both send the phone shown in verify_mobile_number, which the profile
                // reply filled.
                if(modify_pwd_type.equals("修改支付密码")){
                    requestVerifyCode(verify_mobile_number.getText().toString(),"wallet_reset");
                }else if(modify_pwd_type.equals("修改登录密码")){
                    requestVerifyCode(verify_mobile_number.getText().toString(),"reset");
                }
                if(request_verify_code!=null){
                    // The timer runs for 90000 ms with 1000 ms ticks, and the label shows whole
                    // seconds left. Example: 89500 ms divided by 1000 gives "89", so the label
                    // reads "89秒后可重发". The notice-overlay button is updated only while that
                    // overlay is visible.
                    timer=new CountDownTimer(90000,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                            request_verify_code.setEnabled(false);
                            request_verify_code.setText(millisUntilFinished/1000+"秒后可重发");
                            if(change_notice_mobile_rel.getVisibility()==View.VISIBLE){
                                change_notice_virycode.setEnabled(false);
                                change_notice_virycode.setText(millisUntilFinished/1000+"秒后可重发");
                            }
                        }

                        @Override
                        public void onFinish() {
                            request_verify_code.setEnabled(true);
                            request_verify_code.setText("获取验证码");
                            if(change_notice_mobile_rel.getVisibility()==View.VISIBLE){
                                change_notice_virycode.setEnabled(true);
                                change_notice_virycode.setText("获取验证码");
                            }
                        }
                    };
                    timer.start();
                }
                break;
            case R.id.change_notice_mobile:
                change_notice_mobile_rel.setVisibility(View.VISIBLE);
                break;
            case R.id.change_notice_virycode:
                // The notice flow needs a typed phone number; the one-argument overload reads it
                // from change_notice_edit on its background thread.
                if(change_notice_edit.getText().toString().equals("")){
                    CustomToast.showToast(context,"请填写手机号码!");
                    return;
                }
                requestVerifyCode("phone_reset");
                if(request_verify_code!=null){
                    // The same 90-second countdown as the verification overlay, assigned to the
                    // shared timer so either close button can cancel it.
                    timer=new CountDownTimer(90000,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                            request_verify_code.setEnabled(false);
                            request_verify_code.setText(millisUntilFinished/1000+"秒后可重发");
                            if(change_notice_mobile_rel.getVisibility()==View.VISIBLE){
                                change_notice_virycode.setEnabled(false);
                                change_notice_virycode.setText(millisUntilFinished/1000+"秒后可重发");
                            }
                        }

                        @Override
                        public void onFinish() {
                            request_verify_code.setEnabled(true);
                            request_verify_code.setText("获取验证码");
                            if(change_notice_mobile_rel.getVisibility()==View.VISIBLE){
                                change_notice_virycode.setEnabled(true);
                                change_notice_virycode.setText("获取验证码");
                            }
                        }
                    };
                    timer.start();
                }
                break;
            case R.id.verify_next_step:
                // Sends the shown phone number with the typed code; a "succeed" reply arrives as
                // code 664 and moves on to the password overlay.
                if(verify_mobile_number.getText()!=null&&verify_mobile_edit.getText()!=null){
                    virifyAlipayCode(verify_mobile_number.getText().toString(),verify_mobile_edit.getText().toString());
                }
                break;
            case R.id.verify_close:
                verify_mobile.setVisibility(View.GONE);
                if(timer!=null){
                    timer.cancel();
                    timer.onFinish();
                    request_verify_code.setEnabled(true);
                    request_verify_code.setText("获取验证码");
                    change_notice_virycode.setEnabled(true);
                    change_notice_virycode.setText("获取验证码");
                }
                break;
            case R.id.edit_information_rel:
                // Opens ApproveProgressActivity without extras.
                intent.setClass(this,ApproveProgressActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * The logout request runs off the main thread; its result is handled as code 636, which clears
     * the stored token on success.
     */
    private void loginOut(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().loginOut("https://www.service.example/api/artisan/logout/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();
    }

    /**
     * toggleSoftInput with SHOW_FORCED shows the keyboard when it is hidden and hides it when it
     * is shown, so a second tap on the PIN row closes it.
     */
    private void toggleInput(Context context){
        InputMethodManager inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    private void requestUserInformation(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestUserInformation("https://www.service.example/api/artisan/my_page/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();
    }
    //获取验证码
    private void requestVerifyCode(final String type){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestVerificationCode("https://www.service.example/api/artisan/mobile/version/1.0?test=1",
                        handler,getUser_2().getLogin_token(),change_notice_edit.getText().toString(),type);
            }
        }).start();
    }
    //获取验证码
    private void requestVerifyCode(final String phone_mobile,final String type){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestVerificationCode("https://www.service.example/api/artisan/mobile/version/1.0?test=1",
                        handler,getUser_2().getLogin_token(),phone_mobile,type);
            }
        }).start();
    }
    //校验手机验证码
    private void virifyAlipayCode(final String phone,final String auth_code){
        LoggerOrder.d(TAG,"phone="+phone);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().virifyAlipayCode("https://www.service.example/api/artisan/wallet_reset/version/1.0",handler,getUser_2().getLogin_token(),phone,auth_code);

            }
        }).start();
    }
    //设置支付密码
    private void setDoublePayPwd(final String password){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().setDoublePayPwd("https://www.service.example/api/artisan/wallet_reset2/version/1.0",handler,getUser_2().getLogin_token(),password);
            }
        }).start();
    }

    //修改登录密码
    private void modifyLoginPwd(final String password){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().modifyLoginPwd("https://www.service.example/api/artisan/reset2/version/1.0",handler,getUser_2().getLogin_token(),password);
            }
        }).start();
    }

    //修改预留手机号
    private void changeNoticeMobile(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().changeNoticeMobile("https://www.service.example/api/artisan/phone_reset/version/1.0",
                        handler,getUser_2().getLogin_token(),change_notice_edit.getText().toString(),change_notice_auth_code.getText().toString());
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views; the background request threads deliver their results through it.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                //手机验证通过
                case 664:
                    // Verification passes only when the reply object is the string "succeed"; the
                    // verify overlay then closes, and the overlay matching modify_pwd_type opens.
                    String result=(String)msg.obj;
                    if(result!=null&&result.equals("succeed")){
                        verify_mobile.setVisibility(View.GONE);
                        if(modify_pwd_type.equals("修改支付密码")){
                            set_alipay_pwd_rel.setVisibility(View.VISIBLE);
                        }else if(modify_pwd_type.equals("修改登录密码")){
                            modify_login_password_rel.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 665:
                    // The payment PIN was set: the overlay closes, a "set successfully" toast
                    // shows and the screen finishes.
                    String pwd_result=(String)msg.obj;
                    if(pwd_result!=null&&pwd_result.equals("succeed")){
                        set_alipay_pwd_rel.setVisibility(View.GONE);
                        CustomToast.showToast(context,"设置成功");
                        finish();
                    }
                    break;
                case 668:
                    // The login password was changed: a success toast shows and the screen
                    // finishes.
                    String resultStr=(String)msg.obj;
                    if(resultStr!=null&&resultStr.equals("succeed")){
                        CustomToast.showToast(context,"设置成功");
                        finish();
                    }
                    break;
                case 669:
                    // The notice phone was changed: a success toast shows and the screen finishes.
                    String change_notice_result=(String)msg.obj;
                    if(change_notice_result!=null&&change_notice_result.equals("succeed")){
                        CustomToast.showToast(context,"设置成功");
                        finish();
                    }
                    break;
                //用户信息
                case 607:
                    // Profile reply: each nested getter is checked before use, and the mobile
                    // number fills both the display label and the verification label that
                    // request_verify_code reads.
                    User user=(User)msg.obj;
                    if(user==null){
                        return;
                    }
                    if(user!=null&&user.getUserInfo()!=null&&user.getUserInfo().getUserInfoData()!=null
                            &&user.getUserInfo().getUserInfoData().getUserInfoDataUser()!=null
                            &&user.getUserInfo().getUserInfoData().getUserInfoDataUser().getMobile()!=null){
                        user_mobile_phone.setText(user.getUserInfo().getUserInfoData().getUserInfoDataUser().getMobile());
                        verify_mobile_number.setText(user.getUserInfo().getUserInfoData().getUserInfoDataUser().getMobile());
                    }
                    if(user!=null&&user.getUserInfo()!=null&&user.getUserInfo().getUserInfoData()!=null
                            &&user.getUserInfo().getUserInfoData().getUserInfoDataUser()!=null
                            &&user.getUserInfo().getUserInfoData().getUserInfoDataUser().getAccount()!=null){
                        account=user.getUserInfo().getUserInfoData().getUserInfoDataUser().getAccount();
                    }
                    break;
                //错误信息
                case 299:
                    // Shows the server's error text as a toast when the reply carries one; a null
                    // reply is ignored.
                    ErrorMsg errorMsg=(ErrorMsg)msg.obj;
                    if(errorMsg==null){
                        return;
                    }
                    if(errorMsg.getError()!=null&&errorMsg.getError().getError_message()!=null){
                        CustomToast.showToast(context,errorMsg.getError().getError_message());
                    }
                    break;
                //退出登录
                case 636:
                    // A successful logout clears the token but keeps the account in the stored
                    // "user" object. It then opens LoginActivity, finishes this screen and calls
                    // BaseApplication.quit. Any other status shows the failure string.
                    LoginOut loginOut=(LoginOut)msg.obj;
                    if(loginOut==null){
                        return;
                    }
                    if(loginOut!=null&&loginOut.getStatus()!=null&&loginOut.getStatus().equals("succeed")){
                        CustomToast.showToast(context,getResources().getString(R.string.login_out_success));
                        User user_tmp=getUser_2();
                        user_tmp.setLogin_token(null);
                        user_tmp.setAccount(account);
                        ShareParam.putObjectToShare(context,user_tmp,"user");
                        Intent intent=new Intent();
                        intent.setClass(AccountSettingsActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                        BaseApplication.quit();
                    }else {
                        CustomToast.showToast(context,getResources().getString(R.string.login_out_fail));
                    }
                    break;
                case 601:
                    // Shows the server's error message when the status is not "succeed" and a
                    // message is present.
                    User user2=(User)msg.obj;
                    if(user2!=null&&!user2.getStatus().equals("succeed")&&user2.getError_message()!=null){
                        CustomToast.showToast(context,user2.getError_message());
                    }
                    break;
            }
        }
    };
}
