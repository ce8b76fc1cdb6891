/*
 * Shows which Alipay account is set for withdrawals and lets the user bind a new one or unbind the
 * current one. Each server call goes through OkHttpUtil with this activity's handler and the
 * user's login token, and its result comes back as a Message whose what code picks the branch in
 * handleMessage. The text of is_bind doubles as the bound or unbound state: the query result sets
 * it, and onClick reads it to choose between the unbind confirmation and the bind form. The name
 * and account from the query are cached for a later unbind request.
 */
package activity.mine_wallet.deposit_account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.alipay_result.alipay_refund.AlipayDefund;
import bean.error_msg.ErrorMsg;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

public class DepositAccountActivity extends BaseActivity {

    private  Context context;
    private LinearLayout status_bar;
    private ImageView back;
    private RelativeLayout bind_alipy_account;
    private EditText bind_alipay_name_edit,bind_alipay_account_edit;
    private ImageView bind_alipay_close;
    private TextView bind_alipay_btn,is_bind,ali_account;
    private RelativeLayout is_unbind_view;
    private TextView is_unbind_cancel,is_unbind_confirm;
    private String aliPayName,aliPayAccount;
    private RelativeLayout tixian_view;
    private TextView ok;//提现操作的提示框
    /*
    接受子线程数据
     */
    Handler handler=new Handler(){
        // The handler runs on the looper of the thread that created it, the one building the
        // activity, so results posted from the worker threads below arrive where the branches may
        // update views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 662://获取提现支付宝
                    AlipayDefund alipayDefund= (AlipayDefund) msg.obj;
                    if (alipayDefund==null)
                        return;
                    // Nothing changes when data or info is missing. Only a missing inner data
                    // object counts as unbound, which hides the account and offers binding.
                    if (alipayDefund!=null&&alipayDefund.getData()!=null&&alipayDefund.getData().getInfo()!=null){
                        if (alipayDefund.getData().getInfo().getData()!=null){
                            ali_account.setVisibility(View.VISIBLE);
                            is_bind.setText("解除绑定");
                            // The cached name and account are updated only when present, so a
                            // response lacking them keeps the values from an earlier query.
                            if (alipayDefund.getData().getInfo().getData().getBind_2()!=null){
                                if (alipayDefund.getData().getInfo().getData().getBind_2().getAccount()!=null){
                                    ali_account.setText(alipayDefund.getData().getInfo().getData().getBind_2().getAccount());
                                    aliPayAccount=alipayDefund.getData().getInfo().getData().getBind_2().getAccount();
                                }
                                if (alipayDefund.getData().getInfo().getData().getBind_2().getReal_name()!=null){
                                    aliPayName=alipayDefund.getData().getInfo().getData().getBind_2().getReal_name();
                                }
                            }
                        }else {
                            ali_account.setVisibility(View.GONE);
                            is_bind.setText("绑定支付宝");
                        }
                    }
                    break;
                case 663://绑定支付宝账号
                    String bindSucceed= (String) msg.obj;
                    // Success is reported as the exact string "succeed"; any other value leaves
                    // the bind form open. On success the query runs again, so the shown account
                    // and the is_bind label come from the server.
                    if (bindSucceed.equals("succeed")){
                        CustomToast.showToast(context,"绑定支付宝账号成功!");
                        bind_alipy_account.setVisibility(View.GONE);
                        requestWithDrawDeposit();
                    }
                    break;
                case 683://解绑定支付宝
                    String unbind= (String) msg.obj;
                    // Resetting the label makes the next is_bind tap open the bind form.
                    // aliPayName and aliPayAccount keep their earlier values.
                    if (unbind.equals("succeed")){
                        CustomToast.showToast(context,"解绑成功！");
                        ali_account.setText("");
                        is_bind.setText("绑定支付宝");
                    }
                    break;
                case  299://错误信息
                    ErrorMsg errorMsg= (ErrorMsg) msg.obj;
                    if (errorMsg==null)
                        return;
                    else {
                        if (errorMsg!=null&&errorMsg.getError()!=null&&errorMsg.getError().getError_message()!=null){
                            LoggerOrder.d(TAG,"errorMsg="+errorMsg.getError().getError_message());
                            // Only this one server message opens the withdrawal notice, which the
                            // ok button closes; other error messages are only logged.
                            if (errorMsg.getError().getError_message().equals("提现流程未完成,请稍后再试")){
                                tixian_view.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                    }
                    break;
            }
        }
    };


    @Override
    public void dealLogicBeforeInitView() {

    }


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_deposit_account);
        context=this;
    }

    @Override
    public void initView() {

        tixian_view=(RelativeLayout)findViewById(R.id.tixian_view);
        ok=(TextView)findViewById(R.id.ok);

        is_unbind_view=(RelativeLayout)findViewById(R.id.is_unbind_view);
        is_unbind_cancel=(TextView)findViewById(R.id.is_unbind_cancel);
        is_unbind_confirm=(TextView)findViewById(R.id.is_unbind_confirm);
        status_bar=(LinearLayout)findViewById(R.id.status_bar);
        back=(ImageView)findViewById(R.id.back);
        ali_account=(TextView)findViewById(R.id.ali_account);
        is_bind=(TextView)findViewById(R.id.is_bind);
        bind_alipy_account=(RelativeLayout)findViewById(R.id.bind_alipy_account);
        bind_alipay_name_edit=(EditText)findViewById(R.id.bind_alipay_name_edit);
        bind_alipay_account_edit=(EditText)findViewById(R.id.bind_alipay_account_edit);
        bind_alipay_close=(ImageView)findViewById(R.id.bind_alipay_close);
        bind_alipay_btn=(TextView)findViewById(R.id.bind_alipay_btn);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The query starts after initView because its handler branch writes to ali_account and
        // is_bind, which must already have been found.
        requestWithDrawDeposit();
        setStatusBar(status_bar);
        back.setOnClickListener(this);
        is_bind.setOnClickListener(this);
        bind_alipay_close.setOnClickListener(this);
        bind_alipay_btn.setOnClickListener(this);
        is_unbind_cancel.setOnClickListener(this);
        is_unbind_confirm.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    /*
    设置点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.is_bind://绑定或者解绑定
                // Compares against the exact label the 662 branch sets for a bound account, so
                // changing either string breaks the switch between the unbind and bind views.
                if (is_bind.getText().toString().equals("解除绑定")){
                    is_unbind_view.setVisibility(View.VISIBLE);
                }else {
                    bind_alipy_account.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bind_alipay_close://关闭绑定支付宝视图
                bind_alipy_account.setVisibility(View.GONE);
                break;
            case R.id.bind_alipay_btn://绑定支付宝的按钮
                // Both fields must be non-empty; if either is empty the tap does nothing and shows
                // no message. Whitespace-only input passes this check.
                if (bind_alipay_name_edit!=null&&!bind_alipay_name_edit.getText().toString().equals("")&&bind_alipay_account_edit!=null&&!bind_alipay_account_edit.getText().toString().equals("")){
                    bindAlipayAccount(bind_alipay_name_edit.getText().toString(),bind_alipay_account_edit.getText().toString());
                }
                break;
            case R.id.is_unbind_cancel://取消解绑定
                is_unbind_view.setVisibility(View.GONE);
                break;
            case R.id.is_unbind_confirm://确定解绑定
                is_unbind_view.setVisibility(View.GONE);
                // Sends the values cached from the last query; if no bound account was ever
                // reported, both are still null.
                unbindAlipay(aliPayName,aliPayAccount);
                break;
            case R.id.ok:
                tixian_view.setVisibility(View.GONE);
                break;
        }
    }

    /*
    绑定支付宝账号操作
     */
    private  void bindAlipayAccount(final String name, final String account){
        // Runs the request on a new thread so the network call stays off the main thread; the
        // activity sees the outcome only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().bindAlipayAccount("https://www.service-host.example/api/artisan/wallet/bindAli/version/1.0",handler,getUser_2().getLogin_token(),name,account);
            }
        }).start();

    }

    /*
    解除绑定支付宝
     */
    private void unbindAlipay(String name, String account) {
        // Unlike the bind and query requests, this call is made on the calling thread without
        // starting a new one.
        OkHttpUtil.getInstance().unbindAlipay("https://www.service-host.example/api/artisan/wallet/unbindAli/version/1.0",handler,getUser_2().getLogin_token(),name,account);
    }



    /*
    展示提现的支付宝账号
     */
    private void requestWithDrawDeposit(){
        // Also called from the 663 branch after a successful bind, so it can run more than once
        // per screen; each call starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestWithDrawDeposit("https://www.service-host.example/api/artisan/artisan/withdraw_type/version/1.0",handler,getUser_2().getLogin_token());
            }
        }).start();
    }

}
