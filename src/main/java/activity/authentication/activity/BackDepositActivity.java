/*
 * Runs the deposit refund screen: it loads the paid deposit, preset refund amounts, refund reasons
 * and help articles, lets the user pick or type an amount and a reason, then leads through a chain
 * of dialogs before applying for the refund. Each network call starts a new thread that hands
 * OkHttpUtil the shared handler, and handleMessage switches on msg.what to fill views and reveal
 * the next dialog. The dialogs run account binding, phone verification with a resendable code, a
 * six-digit password set twice, and six-digit password entry, whose confirm sends type_id, the
 * password, back_reason and pay_money. Shared fields carry state between steps: pay_money and
 * back_reason from the main form, isset_password from the launching intent, type_id from a handler
 * reply, and per-digit strings built by the password watchers.
 */
package activity.authentication.activity;

import activity.authentication.adapter.BackDepositAdapter;
import activity.authentication.adapter.BackDepositQuestionAdapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.User;
import bean.alipay_result.alipay_refund.AlipayDefund;
import bean.error_msg.ErrorMsg;
import bean.realname_approve.deposit.Deposit;
import bean.realname_approve.deposit.DepositDataReturnReason;
import bean.user_page_info.UserInfo;
import bean.user_page_info.UserInfoData;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomListView;
import util.CustomToast;
import util.LoggerOrder;

/*
退押金
 */
public class BackDepositActivity extends BaseActivity{
   /**
    * Loading overlay and indicator passed to startload and closeload; requestDepositData and
    * requestWithDrawDeposit show them, and handler cases 660, 662 and 299 hide them.
    */
   private RelativeLayout loading_view;
   private AVLoadingIndicatorView loading;
    /**
     * Set in setContentLayout to the activity itself; used for toasts and for building both
     * adapters.
     */
    private Context context;//上下文
    private CustomListView back_deposit_listview;//退押金原因
    private CustomListView back_deposit_question_listview;//退款原因有疑问请参考以下文章
    private TextView deposit_price1;//押金金额1
    private TextView deposit_price2;//押金金额2
    private TextView deposit_price3;//押金金额3
    private TextView deposit_price4;//押金金额4
    private TextView already_pay_deposit_value;//您已缴纳保证金：￥3000
    /**
     * Free-entry amount; its watcher keeps pay_money in step with the typed text, while the four
     * preset boxes above set pay_money when clicked.
     */
    private EditText deposit_price5;//押金金额5
    /**
     * Free-text reason, read only when no reason in the list is ticked.
     */
    private EditText reason_edit;//请选择退款原因输入框
    /**
     * Receives the keystrokes for the six set_pwd boxes, which only ever show stars.
     */
    private EditText set_pwd_edit;//设置支付宝密码输入框
    private EditText set_pwd_again_edit;//再次输入支付宝密码输入框
    /**
     * Receives the keystrokes for the six input_pwd boxes of the payment password dialog.
     */
    private EditText input_pwd_edit;//输入支付宝密码输入框
    private EditText bind_alipay_name_edit;//输入用户真实姓名
    private EditText bind_alipay_account_edit;//输入支付宝账号
    private EditText verify_mobile_edit;//验证手机信息输入框
    private TextView apply_for_back_deposit;//申请退款
    private TextView set_pwd_confirm;//第一次设置密码确认
    private TextView set_pwd1;//密码位1
    private TextView set_pwd2;//密码位2
    private TextView set_pwd3;//密码位3
    private TextView set_pwd4;//密码位4
    private TextView set_pwd5;//密码位5
    private TextView set_pwd6;//密码位6
    private TextView input_pwd1;//输入密码1
    private TextView input_pwd2;//输入密码2
    private TextView input_pwd3;//输入密码3
    private TextView input_pwd4;//输入密码4
    private TextView input_pwd5;//输入密码5
    private TextView input_pwd6;//输入密码6
    private TextView input_pwd_confirm;//输入密码确认
    private TextView refund_price;//退款金额
    private TextView set_pwd1_again;//再次输入密码按位输入状态显示1
    private TextView set_pwd2_again;//再次输入密码按位输入状态显示2
    private TextView set_pwd3_again;//再次输入密码按位输入状态显示3
    private TextView set_pwd4_again;//再次输入密码按位输入状态显示4
    private TextView set_pwd5_again;//再次输入密码按位输入状态显示5
    private TextView set_pwd6_again;//再次输入密码按位输入状态显示6
    private TextView bind_alipay_btn;//绑定支付宝下一步
    /**
     * Shows the account's mobile number from case 607; its text is also what requestVerifyCode and
     * the verify step send.
     */
    private TextView verify_mobile_number;//验证手机号
    /**
     * Disabled and relabelled with a countdown for 90 seconds after a successful code request,
     * then restored.
     */
    private TextView request_verify_code;//点击获取验证码
    private TextView verify_next_step;//验证下一步
    private BackDepositAdapter backDepositAdapter;//退押金原因
    private BackDepositQuestionAdapter questionAdapter;//有疑问参考以下文章
    /**
     * Starts empty and is replaced by the server's list in case 660; the item click listener
     * indexes into it by list position, so it must be the same list last given to
     * backDepositAdapter.
     */
    private List<DepositDataReturnReason> returnReasonList = new ArrayList<>();
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private LinearLayout set_pwd_first_linear;//第一次设置密码
    private LinearLayout set_pwd_first_linear_again;//再次输入密码
    private LinearLayout input_alipay_pwd_linear;//输入密码
    private ImageView back;//返回
    private ImageView back_reason_image;//退款原因箭头
    private ImageView set_pwd_close;//支付宝密码设置弹窗关闭
    private ImageView input_pwd_close;//输入密码弹窗关闭
    private ImageView bind_alipay_close;//绑定支付宝账号弹窗
    private ImageView verify_close;//验证用户信息弹窗
    private RelativeLayout back_reason_rel;//退款原因
    /**
     * Collapsible panel holding the reason list, toggled by taps on back_reason_rel.
     */
    private RelativeLayout back_deposit_rel;//退押金弹窗
    /**
     * The four flow dialogs below are shown and hidden only by handler cases and their close
     * buttons.
     */
    private RelativeLayout set_alipay_pwd_rel;//设置密码
    private RelativeLayout input_alipay_pwd_rel;//输入支付宝密码
    private RelativeLayout bind_alipy_account;//绑定支付宝账号
    private RelativeLayout verify_mobile;//验证手机号
    /**
     * Refund amount from a preset click or typed into deposit_price5; 0.0f means none chosen,
     * which the apply button rejects. It is sent as pay_money + "", so 500 becomes "500.0".
     */
    private float pay_money = 0.0f;//支付的 钱
    /**
     * Aliases of the reasons currently ticked; a list tap adds or removes its alias. When it is
     * empty the apply button demands a typed reason in reason_edit instead.
     */
    private List<String> refund_because_list = new ArrayList<>();//退款原因的列表
    /**
     * Paid deposit text from case 660; parsed as a float at apply time to cap the refund, and null
     * until loaded, which makes apply refuse.
     */
    private String assure;//您已缴纳保证金：￥3000
    /**
     * Reason sent with the refund: the alias of the most recently ticked item, or reason_edit's
     * text when nothing is ticked. Unticking an item does not reset it.
     */
    private String back_reason;//退款原因
    /**
     * Taken from the intent extra; in case 662 the exact string "false" leads to phone
     * verification and password setup, any other non-null value straight to password entry, and
     * null to neither.
     */
    private String isset_password;//是否需要设置支付宝密码
    /**
     * Withdrawal type id set in case 662 and passed as pay_type by the password confirm; null
     * until that reply arrives.
     */
    private String type_id;//退押金类型ID
    /**
     * Used to hide the keyboard when a preset amount is tapped; toggleInput fetches its own
     * instance instead.
     */
    private InputMethodManager imm;
    /**
     * Digits of the first password entry, one per field, written by set_pwd_edit's watcher as each
     * length is reached and joined at set_pwd_confirm; deleting text does not blank them.
     */
    private String first_pwd_str1 = "";
    private String first_pwd_str2 = "";
    private String first_pwd_str3 = "";
    private String first_pwd_str4 = "";
    private String first_pwd_str5 = "";
    private String first_pwd_str6 = "";
    /**
     * Same per-digit store for the repeat entry, written by set_pwd_again_edit's watcher and
     * joined into againPwdStr.
     */
    private String first_pwd_str1_again = "";
    private String first_pwd_str2_again = "";
    private String first_pwd_str3_again = "";
    private String first_pwd_str4_again = "";
    private String first_pwd_str5_again = "";
    private String first_pwd_str6_again = "";
    /**
     * Per-digit store for the payment password; unlike the setup stores, its watcher blanks the
     * digit past the current length on deletion, and clearPwd empties all six.
     */
    private String input_pwd_str1 = "";
    private String input_pwd_str2 = "";
    private String input_pwd_str3 = "";
    private String input_pwd_str4 = "";
    private String input_pwd_str5 = "";
    private String input_pwd_str6 = "";
    /**
     * Joined repeat entry built at set_pwd_confirm and sent by setDoublePayPwd once it equals the
     * first entry.
     */
    private String againPwdStr;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the activity and handleMessage runs there; every request method passes it to
     * OkHttpUtil.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case casts msg.obj to the type its code carries, so an object of another type
            // under that code would throw ClassCastException.
            switch (msg.what){
                case 660://押金数据
                    // Fills the header, the four presets, the reasons and the articles from one
                    // reply; any absent part leaves its views as they were.
                    Deposit deposit = (Deposit) msg.obj;
                    if (deposit == null){
                        return;
                    }
                    if (deposit != null){
                        if (deposit.getData() != null){
                            if (deposit.getData().getAssure() != null){
                                if (deposit.getData().getAssure() != null && deposit.getData().getAssure().length() > 0){
                                    assure = deposit.getData().getAssure();
                                    String assureText =  "您已缴纳保证金: " + assure + "元";
                                    SpannableStringBuilder assureSpan = new SpannableStringBuilder(assureText);
                                    // Colors only the deposit figure: the fixed prefix is nine
                                    // characters (seven Chinese characters, a colon and a space),
                                    // so for assure "3000" the span covers indices 9 to 13 and
                                    // leaves the trailing 元 uncolored.
                                    assureSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7d2f")), 9, 9 + assure.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    already_pay_deposit_value.setText(assureSpan);
                                }
                            }
                            // The four preset boxes take money_list entries 0 to 3 in order when
                            // present; with two entries only deposit_price1 and deposit_price2
                            // change, and the other two keep their layout text, which isAmount
                            // then screens on click.
                            if (deposit.getData().getMoney_list() != null && deposit.getData().getMoney_list().size() > 0){
                                if (deposit.getData().getMoney_list().get(0) != null){
                                    if (deposit.getData().getMoney_list().get(0).getValue() != null){
                                        deposit_price1.setText(deposit.getData().getMoney_list().get(0).getValue());
                                    }
                                }
                            }
                            if (deposit.getData().getMoney_list() != null && deposit.getData().getMoney_list().size() > 1){
                                if (deposit.getData().getMoney_list().get(1) != null){
                                    if (deposit.getData().getMoney_list().get(1).getValue() != null){
                                        deposit_price2.setText(deposit.getData().getMoney_list().get(1).getValue());
                                    }
                                }
                            }
                            if (deposit.getData().getMoney_list() != null && deposit.getData().getMoney_list().size() > 2){
                                if (deposit.getData().getMoney_list().get(2) != null){
                                    if (deposit.getData().getMoney_list().get(2).getValue() != null){
                                        deposit_price3.setText(deposit.getData().getMoney_list().get(2).getValue());
                                    }
                                }
                            }
                            if (deposit.getData().getMoney_list() != null && deposit.getData().getMoney_list().size() > 3){
                                if (deposit.getData().getMoney_list().get(3) != null){
                                    if (deposit.getData().getMoney_list().get(3).getValue() != null){
                                        deposit_price4.setText(deposit.getData().getMoney_list().get(3).getValue());
                                    }
                                }
                            }
                            // Every reason is marked unticked before the list goes to the adapter,
                            // so it appears with nothing selected; the field now refers to the
                            // server's list, which the item listener indexes.
                            if (deposit.getData().getReturn_reason() != null && deposit.getData().getReturn_reason().size() > 0){
                                returnReasonList = deposit.getData().getReturn_reason();
                                for (int i = 0;i < returnReasonList.size();i++){
                                    returnReasonList.get(i).setItemClick(false);
                                }
                                backDepositAdapter.setData(returnReasonList);
                            }
                            // Help articles go straight to questionAdapter; an empty or absent
                            // list leaves whatever it already held.
                            if (deposit.getData().getReturn_article() != null && deposit.getData().getReturn_article().size() > 0){
                                questionAdapter.setData(deposit.getData().getReturn_article());
                            }
                        }
                    }
                    closeload(loading_view,loading);
                    break;
                // Shows the next step of the flow. A null inner info data opens the
                // account-binding dialog; otherwise, depending on isset_password, it opens phone
                // verification or password entry.
                case 662://退押金方式
                    AlipayDefund alipayDefund = (AlipayDefund) msg.obj;
                    if (alipayDefund == null){
                        return;
                    }
                    if (alipayDefund != null){
                        if (alipayDefund.getData() != null){
                            if (alipayDefund.getData().getInfo() != null){
                                // A reply whose inner info data is null means no account is bound
                                // yet, so binding comes before any password step.
                                if (alipayDefund.getData().getInfo().getData() == null){
                                    bind_alipy_account.setVisibility(View.VISIBLE);
                                }
                                else if (isset_password != null){
                                    if (isset_password.equals("false")){
                                        verify_mobile.setVisibility(View.VISIBLE);
                                    }else{
                                        input_alipay_pwd_rel.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // type_id ends up as the id of the list's first entry whenever that
                            // entry is non-null; later entries are never read.
                            if (alipayDefund.getData().getType() != null && alipayDefund.getData().getType().size() > 0){
                                for (int i = 0;i < alipayDefund.getData().getType().size();i++){
                                    if (alipayDefund.getData().getType().get(0) != null){
                                        type_id = alipayDefund.getData().getType().get(0).getId();
                                    }
                                }
                            }
                        }
                    }
                    // Hides the loading overlay whichever branch above was taken.
                    closeload(loading_view,loading);
                    break;
                case 663://绑定支付宝账号
                    String bindAccount = (String) msg.obj;
                    // On "succeed" the binding dialog closes and phone verification opens, the
                    // step before setting a payment password.
                    if (bindAccount.equals("succeed")){
                        bind_alipy_account.setVisibility(View.GONE);
                        verify_mobile.setVisibility(View.VISIBLE);
                    }
                    break;
                case 601://获取验证码
                    User user3 = (User) msg.obj;
                    if (user3 != null){
                        if (user3.getStatus().equals("succeed")){
                            if (request_verify_code != null){
                                // Ninety-second resend lock ticking each second: with 89500 ms
                                // left the label reads 89 followed by the resend suffix and the
                                // button stays disabled; onFinish re-enables it and restores the
                                // original label.
                                new CountDownTimer(90000, 1000) {// 总时长,间隔时间(毫秒)
                                    public void onTick(long millisUntilFinished) {
                                        request_verify_code.setEnabled(false);
                                        request_verify_code.setText(millisUntilFinished / 1000 +"秒后可重发");
                                    }
                                    public void onFinish() {
                                        request_verify_code.setEnabled(true);
                                        request_verify_code.setText("获取验证码");
                                    }
                                }.start();
                            }
                        }else{
                            // A failed status shows the server's message when one is present, and
                            // the button stays enabled.
                            if (user3.getError_message() != null){
                                CustomToast.showToast(context,user3.getError_message());
                            }
                        }
                    }
                    break;
                case 664://验证手机验证码
                    String sucStr = (String) msg.obj;
                    // A verified code moves the flow from the phone dialog to the password setup
                    // dialog.
                    if (sucStr != null && sucStr.equals("succeed")){
                        verify_mobile.setVisibility(View.GONE);
                        set_alipay_pwd_rel.setVisibility(View.VISIBLE);
                    }
                    break;
                case 665://设置支付密码
                    String success = (String) msg.obj;
                    // Password set: the setup dialog closes and the password entry dialog opens
                    // for the refund itself.
                    if (success != null && success.equals("succeed")){
                        set_alipay_pwd_rel.setVisibility(View.GONE);
                        input_alipay_pwd_rel.setVisibility(View.VISIBLE);
                    }
                    break;
                case 666://输入密码提现
                    String success2 = (String) msg.obj;
                    // Shows a toast that the refund arrives within one to seven working days and
                    // closes only the entry dialog; the stored digits are not cleared in this
                    // case.
                    if (success2 != null && success2.equals("succeed")){
                        CustomToast.showToast(context,"退款将在1-7个工作日到账");
                        input_alipay_pwd_rel.setVisibility(View.GONE);
                    }
                    break;
                case 607://用户信息
                    User user2 = (User) msg.obj;
                    if (user2 == null){
                        return;
                    }
                    // Only the mobile number is used, shown in the verification dialog and later
                    // sent by the code request and the verify step.
                    UserInfo userInfo = user2.getUserInfo();
                    if (userInfo != null){
                        UserInfoData userInfoData = userInfo.getUserInfoData();
                        if (userInfoData.getUserInfoDataUser() != null){
                            if (userInfoData.getUserInfoDataUser().getMobile() != null){
                                verify_mobile_number.setText(userInfoData.getUserInfoDataUser().getMobile());
                            }
                        }
                    }
                    break;
                case 713://退押金申请
                    String success4 = (String) msg.obj;
                    if (success4 == null){
                        return;
                    }
                    // After a successful apply the typed password is wiped, the entry dialog
                    // closes, and both the deposit data and the user info are fetched again so the
                    // screen is reloaded from the server.
                    if (success4.equals("succeed")){
                        clearPwd();
                        CustomToast.showToast(context,"保证金将在1-7个工作日到账");
                        input_alipay_pwd_rel.setVisibility(View.GONE);
                        requestDepositData();
                        requestUserInformation();
                    }
                    break;
                case 299://请求出错
                    // Generic failure code: shows the nested error message when every level is
                    // present and hides the loading overlay so the user can try again.
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    if (errorMsg == null){
                        return;
                    }
                    if (errorMsg != null && errorMsg.getError() != null && errorMsg.getError().getError_message() != null){
                        CustomToast.showToast(context,errorMsg.getError().getError_message());
                    }
                    closeload(loading_view,loading);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    public void setContentLayout() {
        // Assigns context right after inflating the layout; toasts and adapters rely on it.
        setContentView(R.layout.activity_back_deposit);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // May be null when the extra is absent; case 662 checks for null before comparing.
        isset_password = getIntent().getStringExtra("isset_password");
    }

    @Override
    public void initView() {
        // Binds every view the class keeps; these lookups must have run before
        // dealLogicAfterInitView attaches listeners and adapters to the same fields.
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        deposit_price1 = (TextView) findViewById(R.id.deposit_price1);
        deposit_price2 = (TextView) findViewById(R.id.deposit_price2);
        deposit_price3 = (TextView) findViewById(R.id.deposit_price3);
        deposit_price4 = (TextView) findViewById(R.id.deposit_price4);
        already_pay_deposit_value = (TextView) findViewById(R.id.already_pay_deposit_value);
        apply_for_back_deposit = (TextView) findViewById(R.id.apply_for_back_deposit);
        refund_price = (TextView) findViewById(R.id.refund_price);
        set_pwd1 = (TextView) findViewById(R.id.set_pwd1);
        set_pwd2 = (TextView) findViewById(R.id.set_pwd2);
        set_pwd3 = (TextView) findViewById(R.id.set_pwd3);
        set_pwd4 = (TextView) findViewById(R.id.set_pwd4);
        set_pwd5 = (TextView) findViewById(R.id.set_pwd5);
        set_pwd6 = (TextView) findViewById(R.id.set_pwd6);
        set_pwd_confirm = (TextView) findViewById(R.id.set_pwd_confirm);
        set_pwd1_again = (TextView) findViewById(R.id.set_pwd1_again);
        set_pwd2_again = (TextView) findViewById(R.id.set_pwd2_again);
        set_pwd3_again = (TextView) findViewById(R.id.set_pwd3_again);
        set_pwd4_again = (TextView) findViewById(R.id.set_pwd4_again);
        set_pwd5_again = (TextView) findViewById(R.id.set_pwd5_again);
        set_pwd6_again = (TextView)findViewById(R.id.set_pwd6_again);
        input_pwd1 = (TextView) findViewById(R.id.input_pwd1);
        input_pwd2 = (TextView) findViewById(R.id.input_pwd2);
        input_pwd3 = (TextView) findViewById(R.id.input_pwd3);
        input_pwd4 = (TextView) findViewById(R.id.input_pwd4);
        input_pwd5 = (TextView) findViewById(R.id.input_pwd5);
        input_pwd6 = (TextView) findViewById(R.id.input_pwd6);
        input_pwd_confirm = (TextView) findViewById(R.id.input_pwd_confirm);
        bind_alipay_btn = (TextView)findViewById(R.id.bind_alipay_btn);
        verify_mobile_number = (TextView)findViewById(R.id.verify_mobile_number);
        request_verify_code = (TextView)findViewById(R.id.request_verify_code);
        verify_next_step = (TextView)findViewById(R.id.verify_next_step);
        deposit_price5 = (EditText) findViewById(R.id.deposit_price5);
        reason_edit = (EditText) findViewById(R.id.reason_edit);
        set_pwd_edit = (EditText) findViewById(R.id.set_pwd_edit);
        set_pwd_again_edit = (EditText)findViewById(R.id.set_pwd_again_edit);
        input_pwd_edit = (EditText) findViewById(R.id.input_pwd_edit);
        bind_alipay_name_edit = (EditText)findViewById(R.id.bind_alipay_name_edit);
        bind_alipay_account_edit = (EditText)findViewById(R.id.bind_alipay_account_edit);
        verify_mobile_edit = (EditText)findViewById(R.id.verify_mobile_edit);
        back_deposit_listview = (CustomListView) findViewById(R.id.back_deposit_listview);
        back_deposit_question_listview = (CustomListView) findViewById(R.id.back_deposit_question_listview);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        set_pwd_first_linear = (LinearLayout)findViewById(R.id.set_pwd_first_linear);//第一次设置密码
        set_pwd_first_linear_again = (LinearLayout)findViewById(R.id.set_pwd_first_linear_again);
        input_alipay_pwd_linear = (LinearLayout)findViewById(R.id.input_alipay_pwd_linear);
        back = (ImageView) findViewById(R.id.back);
        back_reason_image = (ImageView) findViewById(R.id.back_reason_image);
        set_pwd_close = (ImageView)findViewById(R.id.set_pwd_close);
        input_pwd_close = (ImageView)findViewById(R.id.input_pwd_close);
        bind_alipay_close = (ImageView)findViewById(R.id.bind_alipay_close);
        verify_close = (ImageView)findViewById(R.id.verify_close);
        back_reason_rel = (RelativeLayout) findViewById(R.id.back_reason_rel);
        back_deposit_rel = (RelativeLayout) findViewById(R.id.back_deposit_rel);
        set_alipay_pwd_rel = (RelativeLayout)findViewById(R.id.set_alipay_pwd_rel);
        input_alipay_pwd_rel = (RelativeLayout)findViewById(R.id.input_alipay_pwd_rel);
        bind_alipy_account = (RelativeLayout)findViewById(R.id.bind_alipy_account);
        verify_mobile = (RelativeLayout)findViewById(R.id.verify_mobile);

    }

    @Override
    public void dealLogicAfterInitView() {
        // Both loads start first; the deposit reply later fills backDepositAdapter and
        // questionAdapter, which are created a few lines below.
        requestDepositData();
        requestUserInformation();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        // The phone input type brings up a digit keypad for the amount, yet the text can still
        // fail to parse, which the watcher handles.
        deposit_price5.setInputType(InputType.TYPE_CLASS_PHONE);//数字键盘
        backDepositAdapter = new BackDepositAdapter(context);
        back_deposit_listview.setAdapter(backDepositAdapter);
        questionAdapter = new BackDepositQuestionAdapter(context);
        back_deposit_question_listview.setAdapter(questionAdapter);
        // Taps toggle a reason: the first tap on index 2 ticks it, adds its alias and makes it
        // back_reason; a second tap unticks it and removes the alias. setData then redraws the
        // ticks.
        back_deposit_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (returnReasonList.get(i).getIsItemClick() == false){
                    returnReasonList.get(i).setItemClick(true);
                    refund_because_list.add(returnReasonList.get(i).getAlias());
                    back_reason = returnReasonList.get(i).getAlias();
                }else{
                    returnReasonList.get(i).setItemClick(false);
                    refund_because_list.remove(returnReasonList.get(i).getAlias());
                }
                backDepositAdapter.setData(returnReasonList);
            }
        });
        //控制软键盘的显示与隐藏(开启/关闭键盘)
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Keeps pay_money equal to the typed amount after every change.
        deposit_price5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "0" is wiped at once, so zero cannot be entered as an amount. An empty
                // field or text that fails to parse resets pay_money to 0.0f.
                if (!editable.toString().equals("")){
                    if (editable.toString().equals("0")){
                        // Clearing the text fires this watcher again with an empty field, which
                        // takes the else branch and sets pay_money to 0.0f; typing 0 then 5 never
                        // yields 05, because the 0 is gone before the 5 arrives.
                        deposit_price5.setText("");
                    }else{
                        try{
                            // Example: "12.5" gives 12.5f, and "12." also parses, to 12.0f.
                            pay_money = Float.parseFloat(editable.toString());
                        }catch (Exception ee){
                            ee.printStackTrace();
                            pay_money = 0.0f;
                        }
                    }
                }else{
                    pay_money = 0.0f;
                }
            }
        });
        set_pwd_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LoggerOrder.d(TAG,"set_pwd_edit length=" + charSequence.toString().length());
                if (charSequence.toString().length() == 5){
                    set_pwd6.setText("");
                }
                if (charSequence.toString().length() == 4){
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if (charSequence.toString().length() == 3){
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if (charSequence.toString().length() == 2){
                    set_pwd3.setText("");
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if (charSequence.toString().length() == 1){
                    set_pwd2.setText("");
                    set_pwd3.setText("");
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                if (charSequence.toString().length() == 0){
                    set_pwd1.setText("");
                    set_pwd2.setText("");
                    set_pwd3.setText("");
                    set_pwd4.setText("");
                    set_pwd5.setText("");
                    set_pwd6.setText("");
                }
                // At length 1 the whole text is the single character, so it is stored without
                // slicing.
                if (charSequence.toString().length() == 1){
                    set_pwd1.setText("*");
                    first_pwd_str1 = charSequence.toString();
                }
                if (charSequence.toString().length() == 2){
                    set_pwd2.setText("*");
                    // substring(length - 1, length) is the newest character: for "1234" at length
                    // 4 it stores "4" in first_pwd_str4.
                    first_pwd_str2 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 3){
                    set_pwd3.setText("*");
                    first_pwd_str3 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 4){
                    set_pwd4.setText("*");
                    first_pwd_str4 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 5){
                    set_pwd5.setText("*");
                    first_pwd_str5 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 6){
                    set_pwd6.setText("*");
                    first_pwd_str6 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        set_pwd_again_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LoggerOrder.d(TAG,"set_pwd_edit length=" + charSequence.toString().length());
                if (charSequence.toString().length() == 5){
                    set_pwd6_again.setText("");
                }
                if (charSequence.toString().length() == 4){
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if (charSequence.toString().length() == 3){
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if (charSequence.toString().length() == 2){
                    set_pwd3_again.setText("");
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if (charSequence.toString().length() == 1){
                    set_pwd2_again.setText("");
                    set_pwd3_again.setText("");
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if (charSequence.toString().length() == 0){
                    set_pwd1_again.setText("");
                    set_pwd2_again.setText("");
                    set_pwd3_again.setText("");
                    set_pwd4_again.setText("");
                    set_pwd5_again.setText("");
                    set_pwd6_again.setText("");
                }
                if (charSequence.toString().length() == 1){
                    set_pwd1_again.setText("*");
                    first_pwd_str1_again = charSequence.toString();
                }
                if (charSequence.toString().length() == 2){
                    set_pwd2_again.setText("*");
                    first_pwd_str2_again = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 3){
                    set_pwd3_again.setText("*");
                    first_pwd_str3_again = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 4){
                    set_pwd4_again.setText("*");
                    first_pwd_str4_again = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 5){
                    set_pwd5_again.setText("*");
                    first_pwd_str5_again = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 6){
                    set_pwd6_again.setText("*");
                    first_pwd_str6_again = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        input_pwd_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LoggerOrder.d(TAG,"input_pwd_edit length=" + charSequence.toString().length());
                if (charSequence.toString().length() == 5){
                    input_pwd6.setText("");
                    // Length 5 is reached by typing a fifth digit or deleting a sixth; blanking
                    // store 6 covers deletion and is harmless after typing.
                    input_pwd_str6 = "";
                }
                if (charSequence.toString().length() == 4){
                    input_pwd5.setText("");
                    input_pwd6.setText("");
                    input_pwd_str5 = "";
                }
                if (charSequence.toString().length() == 3){
                    input_pwd4.setText("");
                    input_pwd5.setText("");
                    input_pwd6.setText("");
                    input_pwd_str4 = "";
                }
                if (charSequence.toString().length() == 2){
                    input_pwd3.setText("");
                    input_pwd4.setText("");
                    input_pwd5.setText("");
                    input_pwd6.setText("");
                    input_pwd_str3 = "";
                }
                if (charSequence.toString().length() == 1){
                    input_pwd2.setText("");
                    input_pwd3.setText("");
                    input_pwd4.setText("");
                    input_pwd5.setText("");
                    input_pwd6.setText("");
                    input_pwd_str2 = "";
                }
                if (charSequence.toString().length() == 0){
                    input_pwd1.setText("");
                    input_pwd2.setText("");
                    input_pwd3.setText("");
                    input_pwd4.setText("");
                    input_pwd5.setText("");
                    input_pwd6.setText("");
                    input_pwd_str1 = "";
                }
                if (charSequence.toString().length() == 1){
                    input_pwd1.setText("*");
                    input_pwd_str1 = charSequence.toString();
                }
                if (charSequence.toString().length() == 2){
                    input_pwd2.setText("*");
                    input_pwd_str2 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 3){
                    input_pwd3.setText("*");
                    input_pwd_str3 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 4){
                    input_pwd4.setText("*");
                    input_pwd_str4 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 5){
                    input_pwd5.setText("*");
                    input_pwd_str5 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
                if (charSequence.toString().length() == 6){
                    input_pwd6.setText("*");
                    input_pwd_str6 = charSequence.toString().substring(charSequence.toString().length() - 1,charSequence.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Every view listed routes its clicks to onClick below, which switches on the view id.
        back.setOnClickListener(this);
        back_reason_rel.setOnClickListener(this);
        apply_for_back_deposit.setOnClickListener(this);
        deposit_price1.setOnClickListener(this);
        deposit_price2.setOnClickListener(this);
        deposit_price3.setOnClickListener(this);
        deposit_price4.setOnClickListener(this);
        deposit_price5.setOnClickListener(this);
        set_pwd_first_linear.setOnClickListener(this);
        set_pwd_first_linear_again.setOnClickListener(this);
        input_alipay_pwd_linear.setOnClickListener(this);
        set_pwd_close.setOnClickListener(this);
        set_pwd_confirm.setOnClickListener(this);
        input_pwd_close.setOnClickListener(this);
        input_pwd_confirm.setOnClickListener(this);
        bind_alipay_close.setOnClickListener(this);
        bind_alipay_btn.setOnClickListener(this);
        request_verify_code.setOnClickListener(this);
        verify_next_step.setOnClickListener(this);
        verify_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.apply_for_back_deposit://申请退款
                // Zero means no preset was clicked and nothing parseable is typed in
                // deposit_price5.
                if (pay_money == 0.0f){
                    CustomToast.showToast(context,"请选择退款金额");
                }else{
                    // With no ticked reason a typed reason is required and becomes back_reason;
                    // with ticked reasons back_reason already holds the last ticked alias. Both
                    // paths then cap the amount.
                    if (refund_because_list != null && refund_because_list.size() == 0){
                        if (reason_edit.getText().toString().equals("")){
                            CustomToast.showToast(context,"请选择退款原因");
                        }else{
                            back_reason = reason_edit.getText().toString();
                            // The refund must not exceed the paid deposit: with assure "3000",
                            // 3500 is refused and 2000 goes on to requestWithDrawDeposit. An
                            // assure not yet loaded refuses as well.
                            if (assure == null || pay_money > Float.parseFloat(assure)){
                                CustomToast.showToast(context,"退还金额不得大于已缴纳金额！");
                            }else{
                                // Starts the dialog chain with the loading overlay; no password or
                                // reason is sent at this point.
                                requestWithDrawDeposit();
                            }
                        }
                    }else{
                        if (assure == null || pay_money > Float.parseFloat(assure)){
                            CustomToast.showToast(context,"退还金额不得大于已缴纳金额！");
                        }else{
                            requestWithDrawDeposit();
                        }
                    }
                }
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.back_reason_rel:
                // Expands or collapses the reason list and flips the arrow image to match.
                if (back_deposit_rel.getVisibility() == View.VISIBLE){
                    back_deposit_rel.setVisibility(View.GONE);
                    back_reason_image.setImageResource(R.drawable.feedback_down);
                }else{
                    back_deposit_rel.setVisibility(View.VISIBLE);
                    back_reason_image.setImageResource(R.drawable.feedback_up);
                }
                break;
            case R.id.deposit_price1://押金金额1
                // pay_money changes only when the preset text parses; empty or non-numeric text
                // keeps the previous amount.
                if (isAmount(deposit_price1.getText().toString())) pay_money = Float.parseFloat(deposit_price1.getText().toString());
                //控制键盘的弹出或隐藏
                if (imm != null) {
                    // Hides the keyboard using deposit_price5's window token; isActive reports
                    // whether the input method is active at all, not which field it serves.
                    boolean isOpen = imm.isActive();
                    if (isOpen){
                        imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
                // For a label such as "500" the amount becomes 500.0f and only this box gets the
                // selected shape while the other four are reset; a non-numeric label changes no
                // highlight.
                if (deposit_price1.getText().toString() != null && !deposit_price1.getText().toString().equals("") && isAmount(deposit_price1.getText().toString())){
                    pay_money = Float.parseFloat(deposit_price1.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.response_shape);
                    deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
            case R.id.deposit_price2:
                // Same selection as the first preset, applied to the second box.
                if (isAmount(deposit_price2.getText().toString())) pay_money = Float.parseFloat(deposit_price2.getText().toString());
                //控制键盘的弹出或隐藏
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen){
                        imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
                if (deposit_price2.getText().toString() != null && !deposit_price2.getText().toString().equals("") && isAmount(deposit_price2.getText().toString())){
                    pay_money = Float.parseFloat(deposit_price2.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price2.setBackgroundResource(R.drawable.response_shape);
                    deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
            case R.id.deposit_price3:
                // Same selection as the first preset, applied to the third box.
                if (isAmount(deposit_price3.getText().toString())) pay_money = Float.parseFloat(deposit_price3.getText().toString());
                //控制键盘的弹出或隐藏
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen){
                        imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
                if (deposit_price3.getText().toString() != null && !deposit_price3.getText().toString().equals("") && isAmount(deposit_price3.getText().toString())){
                    pay_money = Float.parseFloat(deposit_price3.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price3.setBackgroundResource(R.drawable.response_shape);
                    deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
            case R.id.deposit_price4:
                // Same selection as the first preset, applied to the fourth box.
                if (isAmount(deposit_price4.getText().toString())) pay_money = Float.parseFloat(deposit_price4.getText().toString());
                //控制键盘的弹出或隐藏
                if (imm != null) {
                    boolean isOpen = imm.isActive();
                    if (isOpen){
                        imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
                if (deposit_price4.getText().toString() != null && !deposit_price4.getText().toString().equals("") && isAmount(deposit_price4.getText().toString())){
                    pay_money = Float.parseFloat(deposit_price4.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price4.setBackgroundResource(R.drawable.response_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
            case R.id.deposit_price5://押金金额5
                // The highlight moves here and pay_money takes the field's amount, 0 when it has
                // none; it then updates as the user types, through the watcher.
                pay_money = isAmount(deposit_price5.getText().toString()) ? Float.parseFloat(deposit_price5.getText().toString()) : 0.0f;
                deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price5.setBackgroundResource(R.drawable.response_shape);
                break;
            case R.id.set_pwd_first_linear:
                // The row is not typed into itself; focus moves to set_pwd_edit so the keypad's
                // digits land there and its watcher fills the boxes, then toggleInput raises the
                // keyboard.
                set_pwd_edit.setFocusable(true);
                set_pwd_edit.setFocusableInTouchMode(true);
                set_pwd_edit.requestFocus();
                toggleInput(this);
                break;
            case R.id.set_pwd_first_linear_again:
                // Same focus hand-off for the repeat entry row.
                set_pwd_again_edit.setFocusable(true);
                set_pwd_again_edit.setFocusableInTouchMode(true);
                set_pwd_again_edit.requestFocus();
                toggleInput(this);
                break;
            case R.id.input_alipay_pwd_linear:
                // Same focus hand-off for the payment password row.
                input_pwd_edit.setFocusable(true);
                input_pwd_edit.setFocusableInTouchMode(true);
                input_pwd_edit.requestFocus();
                toggleInput(this);
                break;
            case R.id.set_pwd_confirm://第一次输入确认
                // The password is rebuilt from the per-digit stores, not read from the field.
                String first_pwd_str = first_pwd_str1 + first_pwd_str2 + first_pwd_str3 + first_pwd_str4 + first_pwd_str5 + first_pwd_str6;
                againPwdStr = first_pwd_str1_again + first_pwd_str2_again + first_pwd_str3_again + first_pwd_str4_again + first_pwd_str5_again + first_pwd_str6_again;
                LoggerOrder.d(TAG,"first_pwd_str length=" + first_pwd_str.length());
                LoggerOrder.d(TAG,"againPwdStr length=" + againPwdStr.length());
                // Because the setup stores are not blanked on deletion, the joined string can be
                // six long while a field holds fewer digits, so both field lengths are checked
                // too. Example: type 123456 and delete one; first_pwd_str is still 123456 but the
                // field holds 5, so the short-password toast shows.
                if (first_pwd_str.length() < 6 || set_pwd_edit.getText().length() < 6 || set_pwd_again_edit.getText().length() < 6){
                    CustomToast.showToast(context,"密码不得小于6位");
                }else{
                    //再次确认密码不对应
                    if (!first_pwd_str.equals(againPwdStr)){
                        CustomToast.showToast(context,"两次密码输入不一致");
                    }else{
                        LoggerOrder.d(TAG,"wahahahahahaaa");
                        // Sends the repeat entry, which equals the first entry at this point.
                        setDoublePayPwd(againPwdStr);
                    }
                }
                break;
            case R.id.set_pwd_close://密码设置弹窗关闭
                // Closing the setup dialog keeps its typed digits and stores.
                set_alipay_pwd_rel.setVisibility(View.GONE);
                break;
            case R.id.input_pwd_close://密码输入弹窗关闭
                // Wipes the payment password before hiding its dialog, so reopening it starts
                // empty.
                clearPwd();
                input_alipay_pwd_rel.setVisibility(View.GONE);
                break;
            case R.id.input_pwd_confirm:
                // Rebuilt from the six stores, whose deletion handling keeps them matched to the
                // field.
                String input_pwd_str = input_pwd_str1 + input_pwd_str2 + input_pwd_str3 + input_pwd_str4 + input_pwd_str5 + input_pwd_str6;
                if (input_pwd_str.length() < 6){
                    CustomToast.showToast(context,"密码不得小于6位");
                }else{
                    LoggerOrder.d(TAG,"input_pwd_str length=" + input_pwd_str.length());
                    // Sends type_id as the pay type, the joined password, back_reason and the
                    // amount as text: 500.0f becomes "500.0".
                    backDepositMoney(type_id,input_pwd_str,back_reason,pay_money + "");
                }
                break;
            case R.id.bind_alipay_close://绑定支付宝用户账号弹窗关闭
                bind_alipy_account.setVisibility(View.GONE);
                break;
            case R.id.verify_close:////验证手机号弹窗关闭
                verify_mobile.setVisibility(View.GONE);
                break;
            case R.id.bind_alipay_btn://绑定支付宝
                // Both name and account must be non-empty; otherwise the tap does nothing and
                // shows no message.
                if (bind_alipay_name_edit != null && !bind_alipay_name_edit.getText().toString().equals("")){
                    if (bind_alipay_account_edit != null && !bind_alipay_account_edit.getText().toString().equals("")){
                        bindAlipayAccount(bind_alipay_name_edit.getText().toString(),bind_alipay_account_edit.getText().toString());
                    }
                }
                break;
            case R.id.request_verify_code://点击获取验证码
                // Nothing here disables the button; only the countdown in case 601 does, so taps
                // before it starts each send a request.
                requestVerifyCode();
                break;
            case R.id.verify_next_step://绑定手机下一步
                if (verify_mobile_number.getText() != null){
                    if (verify_mobile_edit.getText() != null){
                        // Sends the number shown in the dialog, filled by case 607, with the typed
                        // code; an empty code is sent as it is.
                        virifyAlipayCode(verify_mobile_number.getText().toString(),verify_mobile_edit.getText().toString());
                    }
                }
                break;
        }
    }


    //点击调用软键盘
    private void toggleInput(Context context){
        // Toggles rather than shows: a tap while the keyboard is up hides it, and HIDE_NOT_ALWAYS
        // keeps a hide from closing a keyboard the user opened explicitly.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //金额文本能否解析为数字
    private boolean isAmount(String text){
        // Example: "3000" and "12.5" return true; "" and "abc" throw NumberFormatException and
        // return false.
        try{
            Float.parseFloat(text);
            return true;
        }catch (NumberFormatException e){
            return false;
        }
    }

    /**
     * Resets the payment password stores, its six boxes and the field; clearing the field also
     * fires its watcher at length 0, which blanks the same boxes again.
     */
    private void clearPwd(){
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
     * Each request method runs its OkHttpUtil call on a fresh thread so the UI thread is not held,
     * sending the login token from getUser_2() together with handler.
     */
    private void requestUserInformation(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestUserInformation("https://www.service-app.example/api/artisan/my_page/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();
    }

    private void requestDepositData(){
        // Shows the overlay on the calling thread before the worker starts; handler cases 660, 662
        // and 299 hide it.
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestDepositData("https://www.service-app.example/api/artisan/assure/user_assure/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();
    }

    private void requestWithDrawDeposit(){
        // Shows the overlay before the worker starts; it stays up until one of the handler cases
        // that call closeload runs.
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWithDrawDeposit("https://www.service-app.example/api/artisan/artisan/withdraw_type/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();
    }

    /**
     * name and account are final so the Runnable can capture them for the worker thread.
     */
    private void bindAlipayAccount(final String name,final String account){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().bindAlipayAccount("https://www.service-app.example/api/artisan/wallet/bindAli/version/1.0",handler,getUser_2().getLogin_token(),name,account);
            }
        }).start();
    }

    private void requestVerifyCode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the number shown in verify_mobile_number together with a fixed purpose
                // label.
                OkHttpUtil.getInstance().requestVerificationCode("https://www.service-app.example/api/artisan/mobile/version/1.0?test=1",handler,getUser_2().getLogin_token(),verify_mobile_number.getText().toString(),"wallet_reset");
            }
        }).start();
    }

    private void virifyAlipayCode(final String phone,final String auth_code){
        // Logs only the code's length, not its digits.
        LoggerOrder.d(TAG,"phone=" + phone + "   auth_code length=" + auth_code.length());
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().virifyAlipayCode("https://www.service-app.example/api/artisan/wallet_reset/version/1.0",handler,getUser_2().getLogin_token(),phone,auth_code);
            }
        }).start();
    }

    /**
     * password is the confirmed six-digit string joined at set_pwd_confirm.
     */
    private void setDoublePayPwd(final String password){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().setDoublePayPwd("https://www.service-app.example/api/artisan/wallet_reset2/version/1.0",handler,getUser_2().getLogin_token(),password);
            }
        }).start();
    }

    /**
     * Passes an amount, a type and a password, with the login token, to OkHttpUtil on a worker
     * thread.
     */
    private void inputPwdGetMoney(final String money,final String type,final String password){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().inputPwdGetMoney("https://www.service-app.example/api/artisan/wallet/withdrawApply/version/1.0",handler,getUser_2().getLogin_token(),money,type,password);
            }
        }).start();
    }

    /**
     * Called from the password confirm with type_id, the joined password, back_reason and
     * pay_money as text; all four are final so the Runnable can capture them.
     */
    private void backDepositMoney(final String pay_type,final String password,final String reason,final String money){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().backDepositMoney("https://www.service-app.example/api/artisan/assure/assureApply/version/1.0",handler,getUser_2().getLogin_token(),pay_type,password,reason,money);
            }
        }).start();
    }
}
