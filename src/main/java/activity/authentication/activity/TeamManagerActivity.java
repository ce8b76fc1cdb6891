/*
 * Shows the user's team members one page at a time, lets them delete a member, and adds a new
 * member through a phone-number invite and a six-digit code. Each server call runs on a new
 * background thread through OkHttpUtil and reports back through the shared handler, which branches
 * on message codes 709 to 712 and 299. mLoadCount holds the page last asked for, teamList holds
 * the latest page, and totalTeamList collects every loaded row for delete lookups. Adding a member
 * has two steps: the 711 reply stores employee_user_id, and the confirm click then sends it with
 * the code the user typed.
 */
package activity.authentication.activity;

import activity.authentication.adapter.TeamManagerAdapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.team.Team;
import bean.team.TeamDataData;
import bean.team.TeamInviteCode;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

/**
 * 团队管理
 */

public class TeamManagerActivity extends BaseActivity implements TeamManagerAdapter.TeamClickListener {
    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView back;
    private RecyclerView recyclerview;
    private XRefreshView xrefreshview;
    private TextView team_add_master;
    /**
     * Page number last requested. It starts at 1, is reset to 1 by refresh, delete and add, and
     * goes up by one on load-more. The 709 branch reads the current value to choose between
     * clearing and appending, not the page the reply came from.
     */
    private int mLoadCount = 1;
    private TeamManagerAdapter adapter;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    private LinearLayoutManager layoutManager;

    /**
     * Latest page returned by the server. It is replaced on every 709 reply, and the adapter is
     * first built from this list object.
     */
    private List<TeamDataData> teamList = new ArrayList<>();
    /**
     * Every row loaded since the last page-1 request, in arrival order. teamClickListener indexes
     * it by the clicked view's tag, so its order has to match the adapter positions.
     */
    private List<TeamDataData> totalTeamList = new ArrayList<>();
    private RelativeLayout add_master_rel;
    private EditText login_phone_edit;
    private EditText verification_edit;
    private TextView phone_acquire;
    private TextView add_master_confirm;
    private CountDownTimer timer;
    private ImageView add_master_x;
    /**
     * Set only by a successful 711 reply. Until then the confirm button sends nothing.
     */
    private String employee_user_id;//工匠编号
    private String auth_code;//验证码
    /**
     * Parsed from the reply's total field with Integer.parseInt, which throws on non-numeric text.
     * The 709 branch compares it with mLoadCount to decide whether load-more has reached the end.
     */
    private int total_page;//总页数

    @Override
    public void setContentLayout() {
        // context is stored here because the later setup methods and the handler's toasts use it.
        setContentView(R.layout.activity_team_manager);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        xrefreshview = (XRefreshView) findViewById(R.id.xrefreshview);
        team_add_master = (TextView) findViewById(R.id.team_add_master);
        /**
         * 加载动画
         */
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        /**
         *添加大师
         */
        add_master_rel = (RelativeLayout) findViewById(R.id.add_master_rel);
        login_phone_edit = (EditText) findViewById(R.id.login_phone_edit);
        verification_edit = (EditText) findViewById(R.id.verification_edit);
        phone_acquire = (TextView) findViewById(R.id.phone_acquire);
        add_master_confirm = (TextView) findViewById(R.id.add_master_confirm);
        add_master_x = (ImageView) findViewById(R.id.add_master_x);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // The page-1 request starts before initTeamData builds the adapter. The 709 branch calls
        // requestData and adapter.insert, so the adapter must be created in this same method.
        requestTeamList(mLoadCount);
        initTeamData();
        // The activity is the click listener for all of these views; onClick tells them apart by
        // view id.
        back.setOnClickListener(this);
        team_add_master.setOnClickListener(this);
        phone_acquire.setOnClickListener(this);
        add_master_confirm.setOnClickListener(this);
        add_master_x.setOnClickListener(this);
    }

    private void initTeamData() {
        // The adapter starts with the teamList object and takes this activity as its delete-button
        // listener.
        adapter = new TeamManagerAdapter(teamList, context, this);
        recyclerview.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(layoutManager);
        xrefreshview.setPinnedTime(1000);
        // Turns on pull-up loading, which triggers onLoadMore below.
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setMoveForHorizontal(true);
        recyclerview.addItemDecoration(new SpacesItemDecoration(8));
        adapter.setOnItemClickListener(new TeamManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
            }
        });
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the refresh animation stops and page 1 is requested again. With
                // mLoadCount back at 1, the 709 reply clears totalTeamList before refilling it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.stopRefresh();
                        mLoadCount = 1;
                        requestTeamList(mLoadCount);
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 1 is shown, this asks for page 2, and the 709 reply
                        // adds its rows after the existing ones in the adapter.
                        mLoadCount = mLoadCount + 1;
                        requestTeamList(mLoadCount);
                    }
                }, 1000);

            }
        });
        // Hands the adapter the still-empty teamList until the first reply arrives.
        requestData();
    }

    /**
     * 请求更新适配器数据
     */
    public void requestData() {
        // Passes whatever list teamList holds at call time. In the 709 branch it runs after
        // teamList has been replaced, so the adapter then shows the new first page.
        adapter.setData(teamList);
    }

    /**
     * 删除条目Item按钮点击
     */
    @Override
    public void teamClickListener(View v) {
        // The clicked view's tag is its row position. Both the row id and the employee number come
        // from totalTeamList at that index, and get throws if the index is out of range.
        delTeamList(totalTeamList.get((Integer) v.getTag()).getId(), totalTeamList.get((Integer) v.getTag()).getEmployee_user_id());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_master_confirm:
                // Checks run in order: empty phone, phone not 11 characters long, empty code, code
                // not 6 characters long. Only lengths are checked.
                if (login_phone_edit.getText().toString().length() == 0) {
                    CustomToast.showToast(context, "请输入手机号!");
                    return;
                }
                if (login_phone_edit.getText().toString().length() != 11) {
                    CustomToast.showToast(context, "请输入正确的手机号!");
                    return;
                }
                if (verification_edit.getText().toString().length() == 0) {
                    CustomToast.showToast(context, "请输入验证码!");
                    return;
                }
                if (verification_edit.getText().toString().length() != 6) {
                    CustomToast.showToast(context, "请输入正确的验证码!");
                    return;
                }
                // Sends only after a successful invite request has set employee_user_id; otherwise
                // the click does nothing.
                if (employee_user_id != null && !employee_user_id.equals("") && !verification_edit.getText().toString().equals("")) {
                    addTeamList(employee_user_id, verification_edit.getText().toString());
                }
                break;
            // Closing the panel clears both fields and resets the resend button. It also cancels
            // any running countdown so the button text is not overwritten afterwards.
            case R.id.add_master_x:
                login_phone_edit.setText("");
                verification_edit.setText("");
                phone_acquire.setEnabled(true);
                phone_acquire.setText("获取验证码");
                if (timer != null) {
                    timer.cancel();
                }
                add_master_rel.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.phone_acquire:
                // Uses the same phone checks as confirm before asking the server for an invite
                // code.
                if (login_phone_edit.getText().toString().length() == 0) {
                    CustomToast.showToast(context, "请输入手机号!");
                    return;
                }
                if (login_phone_edit.getText().toString().length() != 11) {
                    CustomToast.showToast(context, "请输入正确的手机号!");
                    return;
                }
                if (login_phone_edit != null && !login_phone_edit.getText().toString().equals("")) {
                    requestInviteCode(login_phone_edit.getText().toString());
                }
                break;
            case R.id.team_add_master:
                add_master_rel.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * 查询团队列表
     *
     * @param page 页码
     */
    private void requestTeamList(final int page) {
        // Shows the loading view; the 709 or 299 branch of the handler hides it.
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestTeamList("https://www.api-host.example/api/artisan/team/list/version/1.0", handler, getUser_2().getLogin_token(), page);
            }
        }).start();
    }

    /**
     * 删除团队工匠
     *
     * @param id              条目ID
     * @param employee_user_id 工匠编号
     */
    private void delTeamList(final String id, final String employee_user_id) {
        // The loading view is not closed in the 710 branch; on success, the page-1 reload that
        // branch starts closes it in 709.
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().delTeamList("https://www.api-host.example/api/artisan/team/delete/version/1.0", handler, getUser_2().getLogin_token(), id, employee_user_id);
            }
        }).start();
    }

    /**
     * 请求验证码
     *
     * @param mobile 手机号码
     */
    private void requestInviteCode(final String mobile) {
        // No loading view is shown for the invite request; the 711 reply starts the countdown
        // instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestInviteCode("https://www.api-host.example/api/artisan/team/invite/version/1.0", handler, getUser_2().getLogin_token(), mobile);
            }
        }).start();
    }

    /**
     * 添加团队成员
     *
     * @param employee_user_id_ 工匠编号
     * @param auth_code          验证码
     */
    private void addTeamList(final String employee_user_id_, final String auth_code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().addTeamList("https://www.api-host.example/api/artisan/team/validate_code/version/1.0", handler, getUser_2().getLogin_token(), employee_user_id_, auth_code);
            }
        }).start();
    }

    /**
     * This Handler is created in a field initializer, so it is bound to the thread that builds the
     * activity. handleMessage therefore runs there and can update the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 请求团队列表回调
                 */
                case 709:
                    // A null reply ends the branch at once.
                    Team team = (Team) msg.obj;
                    if (team == null) {
                        return;
                    }
                    if (team.getData() != null) {
                        if (team.getData().getTotal() != null) {
                            // Keeps the earlier total_page when the reply has no total.
                            total_page = Integer.parseInt(team.getData().getTotal());
                        }
                        /**
                         * 服务器端返回的列表数据
                         */
                        teamList = team.getData().getData();
                        if (teamList == null) {
                            teamList = new ArrayList<>();
                        }
                        /**
                         * 每次请求第一页时清空列表
                         */
                        if (mLoadCount == 1) {
                            // On a page-1 reply the collected rows are dropped. requestData then
                            // gives the adapter the new page directly, so those rows are not
                            // inserted again below.
                            totalTeamList.clear();
                            requestData();
                        }
                        // Every page, including page 1, is appended to totalTeamList so delete
                        // lookups by position cover all loaded rows.
                        for (int i = 0; i < teamList.size(); i++) {
                            totalTeamList.add(teamList.get(i));
                        }
                        if (mLoadCount > 1) {
                            if (teamList != null) {
                                for (int i = 0; i < teamList.size(); i++) {
                                    // Later pages are inserted one by one at the adapter's current
                                    // end.
                                    adapter.insert(teamList.get(i), adapter.getAdapterItemCount());
                                }
                                // Example: with total_page 3, the page-3 reply marks loading as
                                // complete and any other page only stops the footer. A page-1
                                // reply leaves the footer state unchanged.
                                if (mLoadCount == total_page) {
                                    xrefreshview.setLoadComplete(true);
                                } else {
                                    xrefreshview.stopLoadMore();
                                }
                            }
                        }
                    }
                    closeload(loading_view, loading);
                    break;
                /**
                 * 删除团队工匠回调
                 */
                case 710:
                    String status = (String) msg.obj;
                    if (status == null) {
                        return;
                    }
                    // After a successful delete the list reloads from page 1, which rebuilds
                    // totalTeamList so positions match again.
                    if (status != null && status.equals("succeed")) {
                        mLoadCount = 1;
                        requestTeamList(mLoadCount);
                    }
                    break;
                /**
                 * 请求验证码回调
                 */
                case 711:
                    TeamInviteCode teamInviteCode = (TeamInviteCode) msg.obj;
                    if (teamInviteCode == null) {
                        return;
                    }
                    if (teamInviteCode != null && teamInviteCode.getStatus() != null && teamInviteCode.getStatus().equals("succeed")) {
                        if (phone_acquire != null) {
                            // Counts down 90 seconds, one tick per second. The button stays
                            // disabled and shows the whole seconds left (millisUntilFinished /
                            // 1000), then is re-enabled with its original text on finish.
                            timer = new CountDownTimer(90000, 1000) {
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
                            };
                            timer.start();
                        }
                        /**
                         * 来自后台的信息
                         */
                        /**
                         * 被邀请用户的工匠编号
                         */
                        employee_user_id = teamInviteCode.getData().getEmployee_user_id();
                        /**
                         * 验证码
                         */
                        auth_code = teamInviteCode.getData().getAuth_code();
                        // The stored employee number is what the confirm button sends later.
                        // auth_code is kept from the same reply data.
                        LoggerOrder.d(TAG, "employee_user_id:" + teamInviteCode.getData().getEmployee_user_id());
                    }
                    break;

                /**
                 * 添加团队成员回调
                 */
                case 712:
                    String add_status = (String) msg.obj;
                    if (add_status == null) {
                        return;
                    }
                    if (add_status.equals("succeed")) {
                        // Resets the panel the same way as the close button, then reloads page 1
                        // so the new member appears. timer was set by the 711 reply that came
                        // before this step.
                        login_phone_edit.setText("");
                        verification_edit.setText("");
                        phone_acquire.setEnabled(true);
                        phone_acquire.setText("获取验证码");
                        timer.cancel();
                        add_master_rel.setVisibility(View.GONE);
                        mLoadCount = 1;
                        requestTeamList(mLoadCount);
                    }
                    break;
                /**
                 * 错误提示
                 */
                case 299:
                    // Hides the loading view first so a failed request of any kind stops the
                    // spinner. The toast shows only when the server sent an error message.
                    closeload(loading_view, loading);
                    ErrorMsg error = (ErrorMsg) msg.obj;
                    if (error == null) {
                        return;
                    }
                    if (error.getError() != null && error.getError().getError_message() != null) {
                        CustomToast.showToast(context, error.getError().getError_message());
                    }
            }

        }
    };

}
