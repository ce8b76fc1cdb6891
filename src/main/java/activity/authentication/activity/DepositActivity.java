/*
 * Shows how much deposit the user has paid and a description list, and offers buttons to pay more,
 * request a refund, go back to the home page or dial a fixed number. requestDepositData shows the
 * loading view and fetches on a background thread. Its reply reaches handler as message 660
 * carrying a Deposit. From it, handler sets the pay button label, the colored paid amount,
 * isset_password and the adapter's list, then hides the loading view. Data is reloaded when
 * DepositPaymentActivity returns. The activity adds itself to
 * RealNameApproveActivity.destroyActivityList so that quit can finish it along with the other
 * activities in that list.
 */
package activity.authentication.activity;

import activity.HomePageActivity;
import activity.authentication.adapter.DepositAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.realname_approve.deposit.Deposit;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import net.OkHttpUtil;

import util.CustomListView;
import util.LoggerOrder;

public class DepositActivity extends BaseActivity {
    private ImageView back;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    private TextView deposit_price_value,go_on_pay,no_pay,cancel_deposit,contact_mobile;
    private CustomListView deposit_desc_listview;
    private DepositAdapter depositAdapter;
    private String isset_password;
    private LinearLayout status_bar,virtual_keyboard_view;
    private Context context;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_deposit);
        context = this;
        // Registering here lets quit() finish this screen together with the others in the list.
        // The list is static and shared by those activities.
        RealNameApproveActivity.destroyActivityList.add(this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        Intent intent = getIntent();
        // This starts as whatever the caller passed. The response's isset_password overwrites it,
        // and it is then handed on to BackDepositActivity.
        isset_password = intent.getStringExtra("isset_password");
    }

    @Override
    public void initView() {
        status_bar = findViewById(R.id.status_bar);
        virtual_keyboard_view = findViewById(R.id.virtual_keyboard_view);
        back = findViewById(R.id.back);
        loading_view = findViewById(R.id.loading_view);
        loading = findViewById(R.id.loading);
        deposit_price_value = findViewById(R.id.deposit_price_value);
        go_on_pay = findViewById(R.id.go_on_pay);
        no_pay = findViewById(R.id.no_pay);
        cancel_deposit = findViewById(R.id.cancel_deposit);
        contact_mobile = findViewById(R.id.contact_mobile);
        deposit_desc_listview = findViewById(R.id.deposit_desc_listview);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The request runs on another thread, but its reply is handled through handler on the main
        // thread. This method is also on the main thread, so depositAdapter below is assigned
        // before the 660 branch can call setData on it.
        requestDepositData();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        depositAdapter = new DepositAdapter(context);
        deposit_desc_listview.setAdapter(depositAdapter);

        back.setOnClickListener(this);
        go_on_pay.setOnClickListener(this);
        no_pay.setOnClickListener(this);
        cancel_deposit.setOnClickListener(this);
        contact_mobile.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // Only a launch intent whose from extra is exactly DepositPaymentActivity reloads on every
        // resume. Other launches rely on the first request and on onActivityResult.
        if (from != null && from.equals("DepositPaymentActivity"))
        requestDepositData();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.go_on_pay:
                intent.setClass(DepositActivity.this,DepositPaymentActivity.class);
                // Request code 100 is what onActivityResult matches to reload the paid amount when
                // the payment screen returns.
                startActivityForResult(intent,100);
                break;
            case R.id.cancel_deposit:
                // Passes the latest value, which the server response may have replaced.
                intent.putExtra("isset_password",isset_password);
                intent.setClass(DepositActivity.this,BackDepositActivity.class);
                startActivity(intent);
                break;
            case R.id.no_pay:
                quit();
                break;
            case R.id.contact_mobile:
                call("400-5550100");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerOrder.d(TAG,"requestCode="+requestCode);
        switch (requestCode){
            // The result code is not checked, so leaving the payment screen by back reloads the
            // data, just as a successful payment does.
            case 100:
                requestDepositData();
                break;
        }
    }

    public void quit(){
        Intent intent = new Intent();
        // Starts the home page first. It then finishes every non-null activity in the shared list,
        // this one included, and clears the list so the next flow starts with an empty list.
        intent.setClass(DepositActivity.this,HomePageActivity.class);
        startActivity(intent);
        for (Activity activity:RealNameApproveActivity.destroyActivityList){
            if (activity!= null)
            activity.finish();
        }
        RealNameApproveActivity.destroyActivityList.clear();
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may update views directly.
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

                    if (deposit != null && deposit.getData() != null) {

                        if (deposit.getData().getArtisan_info() != null && deposit.getData().getArtisan_info().getIsset_password() != null){
                            // A missing value in the response leaves the earlier value unchanged.
                            isset_password = deposit.getData().getArtisan_info().getIsset_password();
                        }
                        if (deposit.getData().getAssure() != null && deposit.getData().getAssure().length()>0) {
                            String temp = null;
                            // An assure of exactly "0" gets the first label. Any other non-empty
                            // value gets the second.
                            if (deposit.getData().getAssure().equals("0")){
                                go_on_pay.setText("立即缴纳");
                            }else {
                                go_on_pay.setText("继续缴纳");
                            }
                            temp = deposit.getData().getAssure();
                            String text = "您已缴纳保证金"+temp+"元";
                            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                            // The fixed prefix is 7 characters, so the span from 7 to 7 +
                            // temp.length() colors only the amount. For assure "300" the text is
                            // 11 characters long, and indices 7 to 10 are drawn in #fc4e20.
                            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#fc4e20")), 7, 7 + temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            deposit_price_value.setText(ssb);
                        }

                        // A missing or empty list leaves whatever the adapter already shows.
                        if (deposit.getData().getApply_article() != null && deposit.getData().getApply_article().size() > 0)
                        depositAdapter.setData(deposit.getData().getApply_article());
                    }

                    closeload(loading_view,loading);
                    break;
            }
        }
    };

    private void requestDepositData(){
        // The loading view shown here is hidden again by the 660 branch of handler.
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the call off the main thread with the user's login token and passes handler
                // so the reply can be posted back.
                OkHttpUtil.getInstance().requestDepositData("https://www.repairapp.example/api/artisan/assure/user_assure/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();

    }
}
