/*
 * Shows the verification progress of three sections, grxx, fwxx and cxbzj, and opens each
 * section's screen when its row is clicked. Each onResume starts a background request for the
 * user's data with the stored login token. The handler's 607 branch maps the returned status
 * strings onto the grxx_status, fwxx_status and cxbzj_status labels and writes failure reasons in
 * red. Because the request repeats on every resume, coming back from a section screen redraws the
 * labels with fresh data.
 */
package activity.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.User;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

public class ApproveProgressActivity extends BaseActivity{
    /**
     * Bars handed to BaseActivity's layout helpers in dealLogicAfterInitView.
     */
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView back;
    private TextView grxx_status;
    private TextView fwxx_status;
    /**
     * Row containers, each opening its section's screen through onClick.
     */
    private RelativeLayout grxx_rel;
    private RelativeLayout fwxx_rel;
    private RelativeLayout cxbzj_rel;
    private TextView cxbzj_status;
    private TextView fail_reason_text;

    private Context context;
    /**
     * Created on the main thread, so the label updates in handleMessage run on the UI thread. Only
     * what 607 is handled; its obj must be a User, and a null User or missing nested info leaves
     * every label as it was.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 607:
                    User user = (User)msg.obj;
                    if(user == null){
                        return ;
                    }
                    if(user != null && user.getUserInfo() != null && user.getUserInfo().getUserInfoData() != null){
                        // Both personal status strings must be present. Branches are tested in
                        // order: both "0", both "1", either "-1", then either "2". So a mix of
                        // "-1" and "2" counts as failure, and a mix like "1" with "0" matches no
                        // branch and leaves grxx_status unchanged.
                        if(user.getUserInfo().getUserInfoData().getAuth_real_info() != null && user.getUserInfo().getUserInfoData().getAuth_base_info() != null){
                            if(user.getUserInfo().getUserInfoData().getAuth_real_info().equals("0") && user.getUserInfo().getUserInfoData().getAuth_base_info().equals("0")){//未完成
                                grxx_status.setText("未完成");
                                grxx_status.setTextColor(getResources().getColor(R.color.black_color));
                            } else if(user.getUserInfo().getUserInfoData().getAuth_real_info().equals("1") && user.getUserInfo().getUserInfoData().getAuth_base_info().equals("1")){//已完成
                                grxx_status.setText("已完成");
                                grxx_status.setTextColor(getResources().getColor(R.color.black_color));
                            }else if(user.getUserInfo().getUserInfoData().getAuth_real_info().equals("-1") || user.getUserInfo().getUserInfoData().getAuth_base_info().equals("-1")){//审核失败
                                // Reasons are joined with no separator, real-info reason first,
                                // and a null reason is skipped; the text goes to fail_reason_text
                                // while grxx_status keeps its previous text.
                                StringBuffer sb = new StringBuffer();
                                if(user.getUserInfo().getUserInfoData().getAuth_real_info_reason() != null){//个人数据用户信息未认证的原因
                                    sb.append(user.getUserInfo().getUserInfoData().getAuth_real_info_reason());
                                }
                                if(user.getUserInfo().getUserInfoData().getAuth_base_info_reason() != null){
                                    sb.append(user.getUserInfo().getUserInfoData().getAuth_base_info_reason());
                                }
                                fail_reason_text.setText("审核失败原因:"+sb.toString());
                                fail_reason_text.setTextColor(getResources().getColor(R.color.red));
                            } else if(user.getUserInfo().getUserInfoData().getAuth_real_info().equals("2") || user.getUserInfo().getUserInfoData().getAuth_base_info().equals("2")){//审核中
                                grxx_status.setText("审核中");
                                grxx_status.setTextColor(getResources().getColor(R.color.black_color));
                            }
                        }
                        // The service section applies the same order of tests to the category and
                        // area strings, with the same no-match case for mixes like "1" and "0".
                        if(user.getUserInfo().getUserInfoData().getAuth_service_category() != null && user.getUserInfo().getUserInfoData().getAuth_service_area() != null){
                            if(user.getUserInfo().getUserInfoData().getAuth_service_category().equals("0") && user.getUserInfo().getUserInfoData().getAuth_service_area().equals("0")){//未完成
                                fwxx_status.setText("未完成");
                                fwxx_status.setTextColor(getResources().getColor(R.color.black_color));
                            } else if(user.getUserInfo().getUserInfoData().getAuth_service_category().equals("1") && user.getUserInfo().getUserInfoData().getAuth_service_area().equals("1")){//已完成
                                fwxx_status.setText("已完成");
                                fwxx_status.setTextColor(getResources().getColor(R.color.black_color));
                            }else if(user.getUserInfo().getUserInfoData().getAuth_service_category().equals("-1") || user.getUserInfo().getUserInfoData().getAuth_service_area().equals("-1")){//审核失败
                                // Here the joined reasons replace fwxx_status itself, in red,
                                // instead of going to a separate view.
                                StringBuffer sb = new StringBuffer();
                                if(user.getUserInfo().getUserInfoData().getAuth_service_category_reason() != null){//服务信息未认证的原因
                                    sb.append(user.getUserInfo().getUserInfoData().getAuth_service_category_reason());
                                }
                                if(user.getUserInfo().getUserInfoData().getAuth_service_area_reason() != null){
                                    sb.append(user.getUserInfo().getUserInfoData().getAuth_service_area_reason());
                                }
                                fwxx_status.setTextColor(getResources().getColor(R.color.red));
                                fwxx_status.setText("审核失败原因:"+sb.toString());
                            } else if(user.getUserInfo().getUserInfoData().getAuth_service_category().equals("2") || user.getUserInfo().getUserInfoData().getAuth_service_area().equals("2")){//审核中
                                fwxx_status.setTextColor(getResources().getColor(R.color.black_color));
                                fwxx_status.setText("审核中");
                            }
                        }
                        // The cxbzj label changes only when the whole user, wallet and assure
                        // chain is present. The value is parsed as a float and compared with zero,
                        // so "0.00" takes the else branch and "200" takes the first.
                        if(user.getUserInfo().getUserInfoData().getUserInfoDataUser() != null && user.getUserInfo().getUserInfoData().getUserInfoDataUser().getUserInfoDataUserWallet() != null && user.getUserInfo().getUserInfoData().getUserInfoDataUser().getUserInfoDataUserWallet().getAssure() != null){
                            if(Float.parseFloat(user.getUserInfo().getUserInfoData().getUserInfoDataUser().getUserInfoDataUserWallet().getAssure()) > 0){
                                cxbzj_status.setText("已缴纳");
                            } else {
                                cxbzj_status.setText("未缴纳");
                            }
                        }
                    }
                    break;
            }
        }
    };


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_approve_progress);
        context = this;
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout)findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout)findViewById(R.id.virtual_keyboard_view);
        back = (ImageView)findViewById(R.id.back);
        grxx_status = (TextView)findViewById(R.id.grxx_status);
        fwxx_status = (TextView)findViewById(R.id.fwxx_status);
        cxbzj_status = (TextView)findViewById(R.id.cxbzj_status);
        grxx_rel = (RelativeLayout)findViewById(R.id.grxx_rel);
        fwxx_rel = (RelativeLayout)findViewById(R.id.fwxx_rel);
        cxbzj_rel = (RelativeLayout)findViewById(R.id.cxbzj_rel);
        fail_reason_text = (TextView)findViewById(R.id.fail_reason_text);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The status bar and bottom views go to BaseActivity helpers, and the four click targets
        // all route to onClick below.
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        back.setOnClickListener(this);
        grxx_rel.setOnClickListener(this);
        fwxx_rel.setOnClickListener(this);
        cxbzj_rel.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume rather than once at creation, so a status changed on a section
        // screen shows after returning here.
        requestUserInformation();
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void onClick(View v) {
        // One intent is built and the clicked id decides its target class; back only finishes this
        // screen.
        Intent intent = new Intent();
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.grxx_rel:
                intent.setClass(this, RealNameApproveActivity.class);
                startActivity(intent);
                break;
            case R.id.fwxx_rel:
                intent.setClass(this, EnterShareMasterActivity.class);
                startActivity(intent);
                break;
            case R.id.cxbzj_rel:
                intent.setClass(this, DepositActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on a new thread with the stored user's login token; the handler is passed to the
     * request, and its 607 branch expects a User in obj.
     */
    private void requestUserInformation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestUserInformation("https://www.repairhub.example/api/artisan/my_page/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }
}
