/*
 * Drives a wallet withdrawal screen that sends money to an Alipay account, gated by a six-digit
 * payment password. On start it fetches the user's profile and wallet detail on background
 * threads; the replies come back to one shared Handler, which fills the phone number, the balance
 * and whether a payment password exists. Tapping next checks the amount against the balance and
 * fetches withdrawal types; the reply then opens one of four overlay panels: bind account, verify
 * mobile, set password, or enter password. Each panel's success reply opens the next one, and the
 * final password entry submits the withdrawal and refreshes the balance. Hidden EditTexts feed
 * per-digit string slots that the confirm buttons join in order.
 */
package activity.mine_wallet.apply_for_deposit;

import android.content.Context;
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

import bean.User;
import bean.alipay_result.alipay_refund.AlipayDefund;
import bean.error_msg.ErrorMsg;
import bean.mine_wallet.WalletDetail;
import bean.user_page_info.UserInfo;
import bean.user_page_info.UserInfoData;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

/**
 * The four overridden hooks depend on each other: the layout must be set before initView looks up
 * views, and dealLogicAfterInitView attaches watchers and listeners to views that initView and
 * initSetPwdFunction found.
 */
public class ApplyForDepositActivity extends BaseActivity {


    private LinearLayout status_bar;
    private Context context;
    private ImageView back;
    private EditText deposit_edit;
    private TextView residue_money, all_deposit;
    private TextView next;
    /**
     * Starts as the intent extra and is replaced by the server balance when the wallet reply
     * arrives. It is used both in the amount check on next and by the all button; when it is null,
     * the check's parse throws and is caught as a prompt toast.
     */
    private String residue_money_str;

    //绑定支付宝，设置支付密码布局
    private RelativeLayout bind_alipy_account;
    private EditText bind_alipay_name_edit;
    private EditText bind_alipay_account_edit;
    private TextView bind_alipay_btn;
    private ImageView bind_alipay_close;

    //获取验证码
    private RelativeLayout verify_mobile;
    private EditText verify_mobile_edit;
    private TextView request_verify_code;
    private TextView verify_mobile_number;
    private TextView verify_next_step;
    private ImageView verify_close;


    //提示用户设置密码的布局
    private RelativeLayout set_alipay_pwd_rel;

    //设置密码
    private EditText set_pwd_edit;
    private EditText set_pwd_again_edit;
    private LinearLayout set_pwd_first_linear;
    private TextView set_pwd1, set_pwd2, set_pwd3, set_pwd4, set_pwd5, set_pwd6;
    private LinearLayout set_pwd_first_linear_again;
    private TextView set_pwd1_again, set_pwd2_again, set_pwd3_again, set_pwd4_again, set_pwd5_again, set_pwd6_again;
    private TextView set_pwd_confirm;
    private ImageView set_pwd_close;

    //输入密码布局
    private RelativeLayout input_alipay_pwd_rel;
    private EditText input_pwd_edit;
    private LinearLayout input_alipay_pwd_linear;
    private TextView input_pwd1, input_pwd2, input_pwd3, input_pwd4, input_pwd5, input_pwd6;
    private TextView input_pwd_confirm;
    private ImageView input_pwd_close;


    /**
     * Set only from the wallet reply and only when non-null. Only the exact string "true" counts
     * as set, so before that reply arrives the withdrawal-type reply takes the bind or verify
     * route.
     */
    private String isSetPwd;//是否设置过密码

    /**
     * Both are built only when the set-password confirm is tapped, by joining the six slot fields
     * of each box.
     */
    private String first_pwd_str, againPwdStr;//第一次输入的密码、第二次输入的密码
    /**
     * Each slot keeps the last character typed at that position. Slots are overwritten as the box
     * grows and cleared when it shrinks, so a later confirm joins the visible entry.
     */
    private String first_pwd_str1 = "";
    private String first_pwd_str2 = "";
    private String first_pwd_str3 = "";
    private String first_pwd_str4 = "";
    private String first_pwd_str5 = "";
    private String first_pwd_str6 = "";

    private String first_pwd_str1_again = "";
    private String first_pwd_str2_again = "";
    private String first_pwd_str3_again = "";
    private String first_pwd_str4_again = "";
    private String first_pwd_str5_again = "";
    private String first_pwd_str6_again = "";

    /**
     * Like the set-password slots, these are cleared on deletion in the
     * input_pwd_edit watcher and all at once in clearPwd. The joined string therefore matches the
     * visible box.
     */
    private String input_pwd_str1 = "";
    private String input_pwd_str2 = "";
    private String input_pwd_str3 = "";
    private String input_pwd_str4 = "";
    private String input_pwd_str5 = "";
    private String input_pwd_str6 = "";
    /**
     * Sent with the withdrawal request. Stays "2" unless the withdrawal-type reply carries a
     * non-empty type list, in which case the first entry's id replaces it.
     */
    private String type_id = "2";

    /**
     * Holds the amount parsed at password confirm; it is re-read from the amount field on each
     * confirm rather than carried over from the next check.
     */
    private float pay_money = 0;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_apply_for_deposit);
        // Kept for the toasts raised from click handling and from the Handler.
        context = ApplyForDepositActivity.this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getStringExtra yields null when the caller passed no such extra; the balance text then
        // shows "null" until the wallet reply overwrites it.
        residue_money_str = getIntent().getStringExtra("residue_money_str");
    }

    @Override
    public void initView() {
        // Runs before the main views are looked up so that every overlay view exists by the time
        // dealLogicAfterInitView attaches watchers and click listeners.
        initSetPwdFunction();
        status_bar = findViewById(R.id.status_bar);
        back = findViewById(R.id.back);
        deposit_edit = findViewById(R.id.deposit_edit);
        residue_money = findViewById(R.id.residue_money);
        all_deposit = findViewById(R.id.all_deposit);
        next = findViewById(R.id.next);

    }

    @Override
    public void dealLogicAfterInitView() {
        // Both requests start their own threads, so the profile and wallet replies can reach the
        // Handler in either order.
        setStatusBar(status_bar);
        requestUserInformation();
        requestWalletDetail();
        // Shows the passed-in balance at once. The 679 reply overwrites it, and the check's
        // residue_money_str, with the server's balance.
        residue_money.setText("可用余额 " + residue_money_str + " 元");


            // Mirrors the hidden first password field into six boxes. onTextChanged sees the text
            // after the edit, and the first block of ifs clears every slot past the new length.
            // The second block then writes "*" and the last character into the slot at that
            // length. Typing "12" gives length 2: slots 3 to 6 are cleared, box 2 shows "*" and
            // first_pwd_str2 becomes "2". Deleting back to "1" clears slots 2 to 6 and rewrites
            // slot 1. A length above 6 matches no branch, so the slots keep their values.
            set_pwd_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    LoggerOrder.d(TAG, "set_pwd_edit length=" + charSequence.toString().length());
                    // The clearing ifs must come before the filling ifs: for length 1, clearing
                    // wipes slots 2 to 6 and only then is slot 1 written, so the current slot is
                    // never blanked after being filled.
                    if (charSequence.toString().length() == 5) {
                        first_pwd_str6 = "";
                        set_pwd6.setText("");

                    }
                    if (charSequence.toString().length() == 4) {
                        first_pwd_str5 = first_pwd_str6 = "";
                        set_pwd5.setText("");
                        set_pwd6.setText("");
                    }
                    if (charSequence.toString().length() == 3) {
                        first_pwd_str4 = first_pwd_str5 = first_pwd_str6 = "";
                        set_pwd4.setText("");
                        set_pwd5.setText("");
                        set_pwd6.setText("");
                    }
                    if (charSequence.toString().length() == 2) {
                        first_pwd_str3 = first_pwd_str4 = first_pwd_str5 = first_pwd_str6 = "";
                        set_pwd3.setText("");
                        set_pwd4.setText("");
                        set_pwd5.setText("");
                        set_pwd6.setText("");
                    }
                    if (charSequence.toString().length() == 1) {
                        first_pwd_str2 = first_pwd_str3 = first_pwd_str4 = first_pwd_str5 = first_pwd_str6 = "";
                        set_pwd2.setText("");
                        set_pwd3.setText("");
                        set_pwd4.setText("");
                        set_pwd5.setText("");
                        set_pwd6.setText("");
                    }
                    if (charSequence.toString().length() == 0) {
                        first_pwd_str1 = first_pwd_str2 = first_pwd_str3 = first_pwd_str4 = first_pwd_str5 = first_pwd_str6 = "";
                        set_pwd1.setText("");
                        set_pwd2.setText("");
                        set_pwd3.setText("");
                        set_pwd4.setText("");
                        set_pwd5.setText("");
                        set_pwd6.setText("");
                    }
                    if (charSequence.toString().length() == 1) {
                        set_pwd1.setText("*");
                        // At length 1 the whole text is the single character, so no substring is
                        // needed.
                        first_pwd_str1 = charSequence.toString();
                    }

                    if (charSequence.toString().length() == 2) {
                        set_pwd2.setText("*");
                        // substring(length - 1, length) takes the final character of the whole
                        // text. The slot therefore matches the key just typed only when input is
                        // appended at the end. For "123" this gives "3".
                        first_pwd_str2 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 3) {
                        set_pwd3.setText("*");
                        first_pwd_str3 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 4) {
                        set_pwd4.setText("*");
                        first_pwd_str4 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 5) {
                        set_pwd5.setText("*");
                        first_pwd_str5 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 6) {
                        set_pwd6.setText("*");
                        first_pwd_str6 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });

            // Same scheme as the first watcher, writing the _again slots and boxes.
            // set_pwd_confirm later compares the joined result with the first entry.
            set_pwd_again_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    LoggerOrder.d(TAG, "set_pwd_edit length=" + charSequence.toString().length());
                    if (charSequence.toString().length() == 5) {
                        first_pwd_str6_again = "";
                        set_pwd6_again.setText("");

                    }
                    if (charSequence.toString().length() == 4) {
                        first_pwd_str5_again = first_pwd_str6_again = "";
                        set_pwd5_again.setText("");
                        set_pwd6_again.setText("");
                    }
                    if (charSequence.toString().length() == 3) {
                        first_pwd_str4_again = first_pwd_str5_again = first_pwd_str6_again = "";
                        set_pwd4_again.setText("");
                        set_pwd5_again.setText("");
                        set_pwd6_again.setText("");
                    }
                    if (charSequence.toString().length() == 2) {
                        first_pwd_str3_again = first_pwd_str4_again = first_pwd_str5_again = first_pwd_str6_again = "";
                        set_pwd3_again.setText("");
                        set_pwd4_again.setText("");
                        set_pwd5_again.setText("");
                        set_pwd6_again.setText("");
                    }
                    if (charSequence.toString().length() == 1) {
                        first_pwd_str2_again = first_pwd_str3_again = first_pwd_str4_again = first_pwd_str5_again = first_pwd_str6_again = "";
                        set_pwd2_again.setText("");
                        set_pwd3_again.setText("");
                        set_pwd4_again.setText("");
                        set_pwd5_again.setText("");
                        set_pwd6_again.setText("");
                    }
                    if (charSequence.toString().length() == 0) {
                        first_pwd_str1_again = first_pwd_str2_again = first_pwd_str3_again = first_pwd_str4_again = first_pwd_str5_again = first_pwd_str6_again = "";
                        set_pwd1_again.setText("");
                        set_pwd2_again.setText("");
                        set_pwd3_again.setText("");
                        set_pwd4_again.setText("");
                        set_pwd5_again.setText("");
                        set_pwd6_again.setText("");
                    }
                    if (charSequence.toString().length() == 1) {
                        set_pwd1_again.setText("*");
                        first_pwd_str1_again = charSequence.toString();
                    }

                    if (charSequence.toString().length() == 2) {
                        set_pwd2_again.setText("*");
                        first_pwd_str2_again = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 3) {
                        set_pwd3_again.setText("*");
                        first_pwd_str3_again = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 4) {
                        set_pwd4_again.setText("*");
                        first_pwd_str4_again = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 5) {
                        set_pwd5_again.setText("*");
                        first_pwd_str5_again = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 6) {
                        set_pwd6_again.setText("*");
                        first_pwd_str6_again = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });

            // Feeds the withdrawal password box. On each length it blanks every box past that
            // length but resets only the one string slot just past it, so deleting one character
            // at a time keeps the joined string equal to the visible box. clearPwd resets all six
            // slots at once when the panel closes or a withdrawal succeeds.
            input_pwd_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    LoggerOrder.d(TAG, "input_pwd_edit length=" + charSequence.toString().length());
                    if (charSequence.toString().length() == 5) {
                        input_pwd6.setText("");
                        input_pwd_str6 = "";
                    }
                    if (charSequence.toString().length() == 4) {
                        input_pwd5.setText("");
                        input_pwd6.setText("");
                        input_pwd_str5 = "";
                    }
                    if (charSequence.toString().length() == 3) {
                        input_pwd4.setText("");
                        input_pwd5.setText("");
                        input_pwd6.setText("");
                        input_pwd_str4 = "";
                    }
                    if (charSequence.toString().length() == 2) {
                        input_pwd3.setText("");
                        input_pwd4.setText("");
                        input_pwd5.setText("");
                        input_pwd6.setText("");
                        input_pwd_str3 = "";
                    }
                    if (charSequence.toString().length() == 1) {
                        input_pwd2.setText("");
                        input_pwd3.setText("");
                        input_pwd4.setText("");
                        input_pwd5.setText("");
                        input_pwd6.setText("");
                        input_pwd_str2 = "";
                    }
                    if (charSequence.toString().length() == 0) {
                        input_pwd1.setText("");
                        input_pwd2.setText("");
                        input_pwd3.setText("");
                        input_pwd4.setText("");
                        input_pwd5.setText("");
                        input_pwd6.setText("");
                        input_pwd_str1 = "";
                    }
                    if (charSequence.toString().length() == 1) {
                        input_pwd1.setText("*");
                        // A single character is the whole text, so slot 1 takes it directly.
                        input_pwd_str1 = charSequence.toString();
                    }

                    if (charSequence.toString().length() == 2) {
                        input_pwd2.setText("*");
                        input_pwd_str2 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 3) {
                        input_pwd3.setText("*");
                        input_pwd_str3 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 4) {
                        input_pwd4.setText("*");
                        input_pwd_str4 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 5) {
                        input_pwd5.setText("*");
                        input_pwd_str5 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }
                    if (charSequence.toString().length() == 6) {
                        input_pwd6.setText("*");
                        input_pwd_str6 = charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length());
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }


            });


        // Every button and box row in the main view and the four overlays shares onClick, which
        // dispatches on the view id.
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        all_deposit.setOnClickListener(this);
        bind_alipay_btn.setOnClickListener(this);
        bind_alipay_close.setOnClickListener(this);
        verify_close.setOnClickListener(this);
        request_verify_code.setOnClickListener(this);
        verify_next_step.setOnClickListener(this);
        set_pwd_close.setOnClickListener(this);
        set_pwd_confirm.setOnClickListener(this);
        set_pwd_first_linear.setOnClickListener(this);
        set_pwd_first_linear_again.setOnClickListener(this);
        input_alipay_pwd_linear.setOnClickListener(this);
        input_pwd_confirm.setOnClickListener(this);
        input_pwd_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each case is one user action. The network cases only start a request; the visible
        // result, such as opening the next panel, happens later in the Handler.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // An empty field is rejected here. Non-numeric text, or a null or malformed balance
                // string, makes Float.parseFloat throw; that is caught below and shown as the toast.
                if (deposit_edit != null && !deposit_edit.getText().toString().equals("")) {
                    try {
                        // The comparison is <=, so an amount equal to the balance passes. With
                        // balance "100.50", an entry of "100.5" requests withdrawal types, while
                        // "101" shows the too-large toast.
                        if (Float.parseFloat(deposit_edit.getText().toString()) <= Float.parseFloat(residue_money_str)) {
                            // This only fetches the withdrawal types. The Handler's reply case
                            // then decides which panel opens, and the money is requested only
                            // after the password is confirmed.
                            requestWithDrawDeposit();
                        } else {
                            CustomToast.showToast(context, "提现金额必须小于可用余额！");
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        CustomToast.showToast(context, "请填写提现金额");
                    }
                } else {
                    CustomToast.showToast(context, "请填写提现金额");
                }
                break;
            case R.id.all_deposit:
                // Copies the balance string into the amount field as is, so the next check
                // compares the balance with itself and passes.
                deposit_edit.setText(residue_money_str);
                break;
            case R.id.bind_alipay_btn:
                // Both the name and the account must be non-empty. Otherwise the tap does nothing
                // and shows no toast.
                if (bind_alipay_name_edit != null && !bind_alipay_name_edit.getText().toString().equals("")) {
                    if (bind_alipay_account_edit != null && !bind_alipay_account_edit.getText().toString().equals("")) {
                        bindAlipayAccount(bind_alipay_name_edit.getText().toString(),bind_alipay_account_edit.getText().toString());
                    }
                }
                break;
            case R.id.bind_alipay_close:
                bind_alipy_account.setVisibility(View.GONE);
                break;
            case R.id.verify_close:
                verify_mobile.setVisibility(View.GONE);
                break;
            case R.id.verify_next_step:
                if (verify_mobile_number.getText()!=null) {
                    if (verify_mobile_edit.getText()!=null) {
                        // Sends the phone number shown in the panel, filled from the profile
                        // reply, together with the code the user typed.
                        virifyAlipayCode(verify_mobile_number.getText().toString(),verify_mobile_edit.getText().toString());
                    }
                }
                break;

            case R.id.request_verify_code:
                // The code request goes out before the countdown starts. CountDownTimer calls
                // onTick right after start, so the button is disabled at once and re-enabled in
                // onFinish after 90000 ms. Integer division of the remaining milliseconds by 1000
                // shows whole seconds counting down from about 90.
                requestVerifyCode();
                if (request_verify_code != null) {
                    CountDownTimer countDownTimer = new CountDownTimer(90000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            request_verify_code.setEnabled(false);
                            request_verify_code.setText(millisUntilFinished / 1000 + "秒后可重发");

                        }

                        @Override
                        public void onFinish() {

                            request_verify_code.setEnabled(true);
                            request_verify_code.setText("获取验证码");
                        }
                    };
                    countDownTimer.start();
                }

                break;

            case R.id.set_pwd_confirm:
                //需要按顺序组装到一起
                first_pwd_str = first_pwd_str1 + first_pwd_str2 + first_pwd_str3 + first_pwd_str4 + first_pwd_str5 + first_pwd_str6;
                againPwdStr = first_pwd_str1_again + first_pwd_str2_again + first_pwd_str3_again + first_pwd_str4_again + first_pwd_str5_again + first_pwd_str6_again;
                LoggerOrder.d(TAG, "first_pwd_str length=" + first_pwd_str.length());
                LoggerOrder.d(TAG, "againPwdStr length=" + againPwdStr.length());
                if (first_pwd_str.length() < 6) {
                    CustomToast.showToast(context, "密码不得小于6位");
                } else if (!first_pwd_str.equals(againPwdStr)) {
                    CustomToast.showToast(context, "两次密码输入不一致");
                } else {//设置支付密码
                    // Reaching this branch means both strings are equal, so sending the second one
                    // sends the same password.
                    setDoublePayPwd(againPwdStr);
                }
                break;
            case R.id.set_pwd_close:
                set_alipay_pwd_rel.setVisibility(View.GONE);
                break;
            case R.id.input_pwd_close:
                // Clearing before hiding means a reopened panel starts with empty boxes and slots.
                clearPwd();
                input_alipay_pwd_rel.setVisibility(View.GONE);
                break;
            case R.id.input_pwd_confirm:
                // An empty join shows the enter-password prompt, 1 to 5 characters show the length
                // toast, and 6 submits the withdrawal.
                String input_pwd_str = input_pwd_str1 + input_pwd_str2 + input_pwd_str3 + input_pwd_str4 + input_pwd_str5 + input_pwd_str6;
                if (input_pwd_str.length() < 1) {
                    CustomToast.showToast(context, "请输入支付密码");
                } else {
                    if (input_pwd_str.length() < 6) {
                        CustomToast.showToast(context, "密码不得小于6位");
                    } else {
                        //请求输入密码提现
                        pay_money = Float.parseFloat(deposit_edit.getText().toString());
                        inputPwdGetMoney(pay_money + "", type_id, input_pwd_str);
                    }


                }
                break;
            case R.id.set_pwd_first_linear:
                // The digit boxes are plain TextViews, so tapping the row focuses the hidden
                // EditText behind them and brings up the keyboard for it.
                set_pwd_edit.setFocusable(true);
                set_pwd_edit.setFocusableInTouchMode(true);
                set_pwd_edit.requestFocus();
                toggleInput(ApplyForDepositActivity.this);
                break;

            case R.id.set_pwd_first_linear_again:
                set_pwd_again_edit.setFocusable(true);
                set_pwd_again_edit.setFocusableInTouchMode(true);
                set_pwd_again_edit.requestFocus();
                toggleInput(ApplyForDepositActivity.this);
                break;

            case R.id.input_alipay_pwd_linear:
                input_pwd_edit.setFocusable(true);
                input_pwd_edit.setFocusableInTouchMode(true);
                input_pwd_edit.requestFocus();
                toggleInput(ApplyForDepositActivity.this);
                break;


        }
    }

    /**
     * Looks up the views of the four overlay panels: bind account, verify mobile, set password and
     * enter password. It must run before any watcher or click listener is attached to them.
     */
    private void initSetPwdFunction() {
        bind_alipy_account = findViewById(R.id.bind_alipy_account);
        bind_alipay_name_edit = findViewById(R.id.bind_alipay_name_edit);
        bind_alipay_account_edit = findViewById(R.id.bind_alipay_account_edit);
        bind_alipay_close = findViewById(R.id.bind_alipay_close);
        bind_alipay_btn = findViewById(R.id.bind_alipay_btn);

        set_alipay_pwd_rel = findViewById(R.id.set_alipay_pwd_rel);
        verify_mobile = findViewById(R.id.verify_mobile);
        verify_mobile_edit = findViewById(R.id.verify_mobile_edit);
        request_verify_code = findViewById(R.id.request_verify_code);
        verify_mobile_number = findViewById(R.id.verify_mobile_number);
        verify_next_step = findViewById(R.id.verify_next_step);
        verify_close = findViewById(R.id.verify_close);

        set_pwd_edit = findViewById(R.id.set_pwd_edit);
        set_pwd_again_edit = findViewById(R.id.set_pwd_again_edit);
        set_pwd_first_linear = findViewById(R.id.set_pwd_first_linear);
        set_pwd1 = findViewById(R.id.set_pwd1);
        set_pwd2 = findViewById(R.id.set_pwd2);
        set_pwd3 = findViewById(R.id.set_pwd3);
        set_pwd4 = findViewById(R.id.set_pwd4);
        set_pwd5 = findViewById(R.id.set_pwd5);
        set_pwd6 = findViewById(R.id.set_pwd6);
        set_pwd_first_linear_again = findViewById(R.id.set_pwd_first_linear_again);
        set_pwd1_again = findViewById(R.id.set_pwd1_again);
        set_pwd2_again = findViewById(R.id.set_pwd2_again);
        set_pwd3_again = findViewById(R.id.set_pwd3_again);
        set_pwd4_again = findViewById(R.id.set_pwd4_again);
        set_pwd5_again = findViewById(R.id.set_pwd5_again);
        set_pwd6_again = findViewById(R.id.set_pwd6_again);
        set_pwd_confirm = findViewById(R.id.set_pwd_confirm);
        set_pwd_close = findViewById(R.id.set_pwd_close);

        input_alipay_pwd_rel = findViewById(R.id.input_alipay_pwd_rel);
        input_pwd_edit = findViewById(R.id.input_pwd_edit);
        input_alipay_pwd_linear = findViewById(R.id.input_alipay_pwd_linear);
        input_pwd1 = findViewById(R.id.input_pwd1);
        input_pwd2 = findViewById(R.id.input_pwd2);
        input_pwd3 = findViewById(R.id.input_pwd3);
        input_pwd4 = findViewById(R.id.input_pwd4);
        input_pwd5 = findViewById(R.id.input_pwd5);
        input_pwd6 = findViewById(R.id.input_pwd6);
        input_pwd_confirm = findViewById(R.id.input_pwd_confirm);
        input_pwd_close = findViewById(R.id.input_pwd_close);

    }

    /**
     * 手动弹出软键盘
     */
    private void toggleInput(Context context) {
        // toggleSoftInput flips the keyboard's current state, so tapping a box row while the
        // keyboard is up hides it again.
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //清空密码文本
    private void clearPwd() {
        // The slot strings are reset before the EditText is emptied. The setText("") at the end
        // fires the watcher with length 0, which blanks the boxes and slot 1 again, leaving
        // everything empty.
        input_pwd_str1 = "";
        input_pwd_str2 = "";
        input_pwd_str3 = "";
        input_pwd_str4 = "";
        input_pwd_str5 = "";
        input_pwd_str6 = "";

        input_pwd1.setText("");
        input_pwd2.setText("");
        input_pwd3.setText("");
        input_pwd4.setText("");
        input_pwd5.setText("");
        input_pwd6.setText("");
        input_pwd_edit.setText("");
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the activity, which
     * is the main thread. handleMessage therefore runs there, and its view updates happen on the
     * UI thread. Each case casts msg.obj to the type that reply code carries and returns early on
     * null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 299:
                    // Shows the server's error text only when the nested error and its message are
                    // both present; otherwise the reply is dropped silently.
                    ErrorMsg errorMsg2 = (ErrorMsg) msg.obj;
                    if (errorMsg2 == null) {
                        return;
                    }
                    if (errorMsg2 != null) {
                        if (errorMsg2.getError() != null) {
                            if (errorMsg2.getError().getError_message() != null) {
                                CustomToast.showToast(context, errorMsg2.getError().getError_message());
                            }
                        }
                    }
                    break;

                case 679://钱包详情

                    // Wallet detail reply. It sets the password flag and replaces both the shown
                    // balance and the string used by the amount check.
                    WalletDetail walletDetail = (WalletDetail) msg.obj;
                    if (walletDetail == null) {
                        return;
                    }
                    if (walletDetail != null) {
                        if (walletDetail.getData() != null) {
                            if (walletDetail.getData().getIsset_password() != null) {
                                LoggerOrder.d(TAG, "isSetPwd=" + walletDetail.getData().getIsset_password());
                                // A missing flag leaves the previous value in place rather than
                                // clearing it.
                                isSetPwd = walletDetail.getData().getIsset_password();
                            }
                            if (walletDetail.getData().getBalance() != null) {
                                residue_money_str = walletDetail.getData().getBalance();
                                residue_money.setText("可用余额 " + walletDetail.getData().getBalance() + " 元");
                            }


                        }
                    }

                    break;
                case 601:
                    // Only a status other than "succeed" produces feedback, a toast of the server
                    // message when there is one.
                    User user3 = (User) msg.obj;
                    if (user3 == null) {
                        return;
                    }
                    if (user3 != null) {
                        if (!user3.getStatus().equals("succeed")) {
                            if (user3.getError_message() != null) {
                                CustomToast.showToast(context, user3.getError_message());
                            }
                        }
                    }
                    break;

                case 607://个人信息
                    // Profile reply. Its mobile number is written into the verify panel, and that
                    // text is what requestVerifyCode and the verify next step later send.
                    User user = (User) msg.obj;
                    if (user == null) {
                        return;
                    }
                    UserInfo userInfo = user.getUserInfo();
                    if (userInfo != null) {
                        UserInfoData userInfoData = userInfo.getUserInfoData();
                        if (userInfoData.getUserInfoDataUser() != null) {

                            if (userInfoData.getUserInfoDataUser().getMobile() != null) {
                                verify_mobile_number.setText(userInfoData.getUserInfoDataUser().getMobile());
                            }
                        }
                    }


                    break;

                case 662:
                    // Withdrawal-type reply to the next button. It picks the type id, then opens
                    // the panel for the user's state.
                    AlipayDefund alipayDefund = (AlipayDefund) msg.obj;
                    if (alipayDefund == null) {
                        return;
                    }
                    if (alipayDefund != null) {
                        if (alipayDefund.getData() != null) {
                            if (alipayDefund.getData().getInfo() != null) {
                                if (alipayDefund.getData().getType() != null && alipayDefund.getData().getType().size() > 0) {
                                    for (int i = 0; i < alipayDefund.getData().getType().size(); i++) {
                                        // Every pass reads index 0, so type_id ends as the first
                                        // entry's id however long the list is. A null or empty
                                        // list leaves the previous value, initially "2".
                                        if (alipayDefund.getData().getType().get(0) != null) {

                                            type_id = alipayDefund.getData().getType().get(0).getId();
                                        }
                                    }
                                }
                                // A set password goes straight to password entry. Otherwise a null
                                // account record in the reply opens the bind panel, and a present
                                // one opens the verify-mobile panel, which leads to setting the
                                // password.
                                if ("true".equals(isSetPwd)) {
                                    //弹出输入密码的框
                                    input_alipay_pwd_rel.setVisibility(View.VISIBLE);
                                } else {//提示用户绑定支付宝，并且设置支付密码


                                    if (alipayDefund.getData().getInfo().getData() == null) {
                                        //表示没有绑定支付宝
                                        bind_alipy_account.setVisibility(View.VISIBLE);
                                    }
                                    if (alipayDefund.getData().getInfo().getData() != null) {
                                        //表示绑定支付宝
                                        verify_mobile.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    break;
                case 663://绑定支付宝
                    // Bind reply. Only "succeed" moves on from the bind panel to mobile
                    // verification; any other result leaves the bind panel open.
                    String bind_alipay = (String) msg.obj;
                    if (bind_alipay.equals("succeed")) {
                        bind_alipy_account.setVisibility(View.GONE);
                        verify_mobile.setVisibility(View.VISIBLE);

                    }
                    break;
                case 664:
                    //验证通过询问是否设置支付密码
                    String virfiy_mobile_result = (String) msg.obj;
                    if (virfiy_mobile_result != null){
                        if (virfiy_mobile_result.equals("succeed")){
                            verify_mobile.setVisibility(View.GONE);
                            set_alipay_pwd_rel.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case 665:
                    // Set-password reply. Success swaps the set panel for the password entry
                    // panel, so the user enters the new password to finish the withdrawal.
                    String set_Pwd_result = (String) msg.obj;
                    if (set_Pwd_result != null){
                        if (set_Pwd_result.equals("succeed")){
                            set_alipay_pwd_rel.setVisibility(View.GONE);
                            input_alipay_pwd_rel.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                case 666://提现

                    // Withdrawal reply. Success clears the entered password, hides the panel and
                    // re-requests the profile and wallet detail, so the wallet reply refreshes the
                    // shown balance and the check's balance.
                    String getMoney_result = (String) msg.obj;
                    if (getMoney_result != null){
                        if (getMoney_result.equals("succeed")){
                            clearPwd();
                            CustomToast.showToast(context,"提现将在1-7个工作日到账");
                            input_alipay_pwd_rel.setVisibility(View.GONE);
                            requestUserInformation();
                            requestWalletDetail();
                        }
                    }

                    break;

            }
        }
    };

    //获取钱包明细
    private void requestWalletDetail() {
        // Network calls block, so each request runs on a new thread. The handler passed in is the
        // same object whose handleMessage switches on the reply codes above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The login token comes from getUser_2() each time a request is made, not from a
                // stored copy.
                OkHttpUtil.getInstance().requestWalletDetail("https://www.orderapp.example/api/artisan/wallet/info/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }

    private void requestUserInformation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The profile request supplies the mobile number used by the verification panel.
                OkHttpUtil.getInstance().requestUserInformation("https://www.orderapp.example/api/artisan/my_page/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }

    //提现页面
    private void requestWithDrawDeposit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetches the withdrawal types and the bound-account info that decide which panel
                // opens.
                OkHttpUtil.getInstance().requestWithDrawDeposit("https://www.orderapp.example/api/artisan/artisan/withdraw_type/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }

    //绑定支付宝
    private void bindAlipayAccount(String bind_alipay_name,String bind_alipay_account){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name and account are read on the UI thread before this starts and are
                // captured by the Runnable.
                OkHttpUtil.getInstance().bindAlipayAccount("https://www.orderapp.example/api/artisan/wallet/bindAli/version/1.0",handler,getUser_2().getLogin_token(),bind_alipay_name,bind_alipay_account);
            }
        }).start();
    }

    //获取验证码
    private void requestVerifyCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The phone number is read from the verify panel's TextView inside the background
                // thread, at the moment the request is built.
                OkHttpUtil.getInstance().requestVerificationCode("https://www.orderapp.example/api/artisan/mobile/version/1.0?test=1", handler, getUser_2().getLogin_token(), verify_mobile_number.getText().toString(), "wallet_reset");
            }
        }).start();
    }

    //验证支付宝绑定的手机号是否正确
    private void virifyAlipayCode(String phone,String auth_code){
        LoggerOrder.d(TAG,"phone="+phone);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The phone and auth_code parameters are captured by the Runnable as they were
                // when the tap happened.
                OkHttpUtil.getInstance().virifyAlipayCode("https://www.orderapp.example/api/artisan/wallet_reset/version/1.0",handler,getUser_2().getLogin_token(),phone,auth_code);
            }
        }).start();
    }

    //设置支付密码
    private void setDoublePayPwd(String password){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Receives the password already checked for length 6 and for equality with the
                // first entry.
                OkHttpUtil.getInstance().setDoublePayPwd("https://www.orderapp.example/api/artisan/wallet_reset2/version/1.0",handler,getUser_2().getLogin_token(),password);
            }
        }).start();
    }

    //输入支付密码请求提现
    private void inputPwdGetMoney(String withdraw_amount,String type_id,String withdraw_code){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the amount text, the chosen type_id and the six-character password joined
                // from the input slots.
                OkHttpUtil.getInstance().inputPwdGetMoney("https://www.orderapp.example/api/artisan/wallet/withdrawApply/version/1.0",handler,getUser_2().getLogin_token(),withdraw_amount,type_id,withdraw_code);
            }
        }).start();
    }

}
