/*
 * Lets the user pick a deposit amount and pays it through the Alipay SDK. The amount is either one
 * of up to four preset buttons filled from the server's money_list or a typed value. pay_money is
 * the shared state: preset clicks, clicks on the text field and the TextWatcher all write it, and
 * the submit button reads it. Submitting posts the amount to the server. The 661 reply carries an
 * order string that PayTask.payV2 handles on a worker thread. Its result comes back as
 * SDK_PAY_FLAG, and on success FINISH_ACTIVITY closes the screen with result 100 one second later.
 * One Handler receives every network and payment message, switching on msg.what.
 */
package activity.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.alipay_result.AliPaySuccess;
import bean.error_msg.ErrorMsg;
import bean.realname_approve.deposit.Deposit;

import com.alipay.sdk.app.PayTask;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;
import util.PayResult;

public class DepositPaymentActivity extends BaseActivity {

    /**
     * These message codes are posted by this activity itself. They are kept apart from the codes
     * the handler receives for server replies.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int FINISH_ACTIVITY = 2;

    private ImageView back;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    private InputMethodManager imm;
    private Context context;
    /**
     * The amount sent on submit. 0 means nothing is chosen, and submit then does nothing.
     */
    private float pay_money = 0;
    private EditText deposit_price5;
    private LinearLayout status_bar,virtual_keyboard_view;
    private TextView deposit_price1,deposit_price2,deposit_price3,deposit_price4;
    private TextView apply_for_back_deposit;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_deposit_payment);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        status_bar = findViewById(R.id.status_bar);
        virtual_keyboard_view = findViewById(R.id.virtual_keyboard_view);
        deposit_price1 = findViewById(R.id.deposit_price1);
        deposit_price2 = findViewById(R.id.deposit_price2);
        deposit_price3 = findViewById(R.id.deposit_price3);
        deposit_price4 = findViewById(R.id.deposit_price4);
        apply_for_back_deposit = findViewById(R.id.apply_for_back_deposit);
        deposit_price5 = findViewById(R.id.deposit_price5);
        back = findViewById(R.id.back);
        loading_view = findViewById(R.id.loading_view);
        loading = findViewById(R.id.loading);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    }

    @Override
    public void dealLogicAfterInitView() {
        // No loading view is shown for this request, and the 660 branch does not close one.
        requestDepositData();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);

        deposit_price5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing updates pay_money without changing which view is highlighted, so a typed
                // value replaces an earlier preset choice.
                if (!s.toString().equals("")){
                // Only the exact text "0" is matched, and clears the field. Clearing the field resets pay_money to 0. Input that
                // cannot be parsed as a float also sets pay_money to 0.
                if (s.toString().equals("0")){
                    // Setting empty text from inside the watcher calls afterTextChanged again with
                    // "". That call takes the else branch and sets pay_money to 0.
                    deposit_price5.setText("");
                }else {
                    pay_money = parseAmount(s.toString());
                }
                }else {
                    pay_money = 0;
                }
            }
        });

        apply_for_back_deposit.setOnClickListener(this);
        back.setOnClickListener(this);
        deposit_price1.setOnClickListener(this);
        deposit_price2.setOnClickListener(this);
        deposit_price3.setOnClickListener(this);
        deposit_price4.setOnClickListener(this);
        deposit_price5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.apply_for_back_deposit:
                // The amount is sent in Float's string form, so a preset of 500 goes out as
                // "500.0" and 12.5 as "12.5". The pay type is the fixed string "1".
                if (pay_money != 0)
               requestPayDeposit("1",pay_money+"");
                break;
            case R.id.deposit_price5:
                // Takes whatever has been typed so far (0 if the text is empty or does not parse).
                // The field gets response_shape and all four presets get acquire_shape.
                pay_money = parseAmount(deposit_price5.getText().toString());
                deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                deposit_price5.setBackgroundResource(R.drawable.response_shape);
                break;
            case R.id.deposit_price1:
                // Hides the soft keyboard that the custom field may have opened.
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(),0);
                }
                // A preset with empty text leaves pay_money and all highlights unchanged.
                if (deposit_price1.getText().toString() != null && !deposit_price1.getText().toString().equals("")){
                    pay_money = Float.parseFloat(deposit_price1.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.response_shape);
                    deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
            // The second to fourth presets repeat the first one's steps. Each highlights itself
            // and resets the other four views.
            case R.id.deposit_price2:
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(),0);
                }
                if (deposit_price2.getText().toString() != null && !deposit_price2.getText().toString().equals("")) {
                    pay_money = Float.parseFloat(deposit_price2.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price2.setBackgroundResource(R.drawable.response_shape);
                    deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
            case R.id.deposit_price3:
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(),0);
                }
                if (deposit_price3.getText().toString() != null && !deposit_price3.getText().toString().equals("")){
                    pay_money = Float.parseFloat(deposit_price3.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price3.setBackgroundResource(R.drawable.response_shape);
                    deposit_price4.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
            case R.id.deposit_price4:
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(deposit_price5.getWindowToken(),0);
                }
                if (deposit_price4.getText().toString() != null && !deposit_price4.getText().toString().equals("")){
                    pay_money = Float.parseFloat(deposit_price4.getText().toString());
                    deposit_price1.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price2.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price3.setBackgroundResource(R.drawable.acquire_shape);
                    deposit_price4.setBackgroundResource(R.drawable.response_shape);
                    deposit_price5.setBackgroundResource(R.drawable.acquire_shape);
                }
                break;
        }
    }

    /**
     * Returns 0 for any text Float.parseFloat rejects, including the empty string, so callers
     * treat bad input like no amount.
     */
    private float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Built on the main thread during construction, so every branch, including the pay result,
     * runs on the main thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 660:
                    Deposit deposit = (Deposit) msg.obj;
                    if (deposit == null){
                        return;
                    }

                    if (deposit != null && deposit.getData() != null){
                        // Each of the first four entries fills and shows its own preset only when
                        // the entry and its value are non-null. Entries past the fourth are
                        // ignored, and a missing one leaves that button as it was.
                        if (deposit.getData().getMoney_list()!= null && deposit.getData().getMoney_list().size()> 0) {
                            if (deposit.getData().getMoney_list().size() > 0 && deposit.getData().getMoney_list().get(0)!= null
                                    && deposit.getData().getMoney_list().get(0).getValue() != null) {
                                deposit_price1.setText(deposit.getData().getMoney_list().get(0).getValue());
                                deposit_price1.setVisibility(View.VISIBLE);
                            }
                            if (deposit.getData().getMoney_list().size() > 1 && deposit.getData().getMoney_list().get(1)!= null
                                    && deposit.getData().getMoney_list().get(1).getValue() != null){
                                deposit_price2.setText(deposit.getData().getMoney_list().get(1).getValue());
                                deposit_price2.setVisibility(View.VISIBLE);
                            }
                            if (deposit.getData().getMoney_list().size() > 2 && deposit.getData().getMoney_list().get(2)!= null
                                    && deposit.getData().getMoney_list().get(2).getValue() != null){
                                deposit_price3.setText(deposit.getData().getMoney_list().get(2).getValue());
                                deposit_price3.setVisibility(View.VISIBLE);
                            }
                            if (deposit.getData().getMoney_list().size() > 3 && deposit.getData().getMoney_list().get(3)!= null
                                    && deposit.getData().getMoney_list().get(3).getValue() != null){
                                deposit_price4.setText(deposit.getData().getMoney_list().get(3).getValue());
                                deposit_price4.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    break;
                case 299:
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    if (errorMsg == null)
                        return;

                    // Shows the server's message when there is one, then hides the loading view.
                    if (errorMsg != null && errorMsg.getError() != null && errorMsg.getError().getError_message()!= null){
                        CustomToast.showToast(context,errorMsg.getError().getError_message());
                    }

                    closeload(loading_view,loading);
                    break;
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by payV2, posted by the pay thread started in
                    // the 661 branch.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CustomToast.showToast(context,"支付成功");
                        // The screen stays open with the toast for 1000 ms before FINISH_ACTIVITY
                        // closes it.
                        handler.sendEmptyMessageDelayed(FINISH_ACTIVITY,1000);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        CustomToast.showToast(context,"支付失败");
                    }
                    break;
                case 661:
                    AliPaySuccess pay = (AliPaySuccess) msg.obj;
                    if (pay == null)
                        return;
                    // Declared final so the pay Runnable can capture it. The server's order string
                    // is handed to payV2 unchanged.
                    final String orderInfo = pay.getData();

                    LoggerOrder.d(TAG,"data="+pay.getData());

                    // Only a status of exactly "succeed" starts payment. Any other status just
                    // closes the loading view.
                    if (pay != null && pay.getStatus() != null && pay.getStatus().equals("succeed")){
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(DepositPaymentActivity.this);
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // this worker thread rather than the main thread.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                LoggerOrder.d(TAG,"result="+result);

                                // Posting the result as SDK_PAY_FLAG moves the toast and the
                                // finish logic back onto the handler's thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                    closeload(loading_view,loading);
                    break;

                case FINISH_ACTIVITY:
                    Intent intent = new Intent();
                    // Sets result code 100, although DepositActivity reloads on request code 100
                    // whatever result comes back.
                    setResult(100,intent);
                    finish();
                    break;
            }
        }
    };

    private void requestDepositData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestDepositData("https://www.repairapp.example/api/artisan/assure/user_assure/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();

    }

    /**
     * Shows the loading view, then sends the pay type and amount with the login token on a
     * background thread. The 661 branch expects an AliPaySuccess reply.
     */
    private void requestPayDeposit(final String pay_type, final String money){
        LoggerOrder.d(TAG,"money="+money);
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestPayDeposit("https://www.repairapp.example/api/artisan/assure/assure/version/1.0",
                        handler,getUser_2().getLogin_token(),pay_type,money);
            }
        }).start();

    }
}
