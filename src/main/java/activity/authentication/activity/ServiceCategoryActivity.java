/*
 * Lets the user pick which service types and which skill categories they offer, then submits the
 * choice to a server. The caller passes earlier picks through the intent, and these are shown as
 * already selected. A background request loads the install and maintenance skill lists and the
 * service guarantee values, and handler applies the reply on the thread that created it. Clicks on
 * the type rows and grid items keep the flag on each skill item in step with parallel string
 * lists. Confirm flattens those lists into arrays for the submit request. Every exit path sets
 * result code 100 and finishes.
 */
package activity.authentication.activity;

import activity.authentication.adapter.MaintenanceServiceCategoryAdapter;
import activity.authentication.adapter.ServiceCategoryInstallAdapter;
import activity.feedback.util.NoScrollGridView;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.realname_approve.ApproveInformationDataServiceCategoryArtisanSkill;
import bean.realname_approve.service_category.ServiceCategory;
import bean.realname_approve.service_category.ServiceCategoryDataServiceType;
import bean.realname_approve.service_category.ServiceCategoryDataSkill;
import bean.realname_approve.submit_service_category.SubmitServiceCategory;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

/**
 * Screen state is spread over the selection flags, the item flags inside install_list and
 * maintenance_list, and the id lists below; each click handler updates all of them together.
 */
public class ServiceCategoryActivity extends BaseActivity {

    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ImageView back;
    private TextView category_cancle;
    private TextView category_confirm;
    private RelativeLayout peisong_pitch_rel;
    private RelativeLayout banyun_pitch_rel;
    private RelativeLayout anzhuang_pitch_rel;
    private RelativeLayout weixiu_pitch_rel;
    private RelativeLayout anzhuang_rel;
    private RelativeLayout weixiu_rel;
    private ImageView peisong_img;
    private ImageView banyun_img;
    private ImageView anzhuang_img;
    private ImageView weixiu_img;
    private ImageView anzhuang_img_arrow;
    private ImageView weixiu_img_arrow;
    private NoScrollGridView anzhuang_grid;
    private NoScrollGridView weixiu_grid;
    /**
     * Filled only when the 653 reply arrives, so it stays null until then; the grid click handlers
     * and the type-row toggles index into these lists.
     */
    private List<ServiceCategoryDataSkill> install_list;
    private List<ServiceCategoryDataSkill> maintenance_list;
    /**
     * One flag per type row, flipped by that row's click so the same row alternates between the
     * deal_success_y and deal_success icons.
     */
    private boolean peisong_img_flg = false;
    private boolean banyun_img_flg = false;
    private boolean anzhuang_img_flg = false;
    private boolean weixiu_img_flg = false;
    /**
     * Earlier picks from the caller; an entry with service type id "3" or "4" whose skill id
     * matches a loaded skill makes that skill start out selected.
     */
    List<ApproveInformationDataServiceCategoryArtisanSkill> record_install_list = new ArrayList<>();
    /**
     * Type codes passed in by the caller, such as "1" to "4"; each one found turns on the matching
     * row in dealLogicAfterInitView.
     */
    ArrayList<String> array_group_list = new ArrayList<>();
    private ServiceCategoryInstallAdapter installAdapter;
    private MaintenanceServiceCategoryAdapter maintenanceServiceCategoryAdapter;
    /**
     * Selected type codes as strings; confirm copies them into artisan_service_type in insertion
     * order.
     */
    private List<String> artisan_service_type_list = new ArrayList<>();
    /**
     * Install-grid picks: a category id and a skill id are added or removed together for each
     * item, so both lists keep the same length and order.
     */
    private List<String> service_category_id_list = new ArrayList<>();
    private List<String> artisan_skill_list = new ArrayList<>();
    /**
     * Scratch list rebuilt on each confirm: install skills first, then maintenance skills.
     */
    private List<String> install_maintain_list = new ArrayList<>();
    /**
     * Maintenance-grid counterparts of the two install lists above, kept in step in the same way.
     */
    private List<String> weixiu_service_category_id_list = new ArrayList<>();
    private List<String> weixiu_artisan_skill_list = new ArrayList<>();
    private String[] service_category_id;//服务品类 id，可以多选
    private String[] artisan_service_type;//工匠服务类型[配送1、搬运2、安装3、维修4]
    private String[] artisan_skill;//工匠技能 全部
    /**
     * Filled from the service_guarantee values in the 653 reply and sent unchanged with the submit
     * request.
     */
    private String[] artisan_service_commitment;//服务承诺

    /**
     * Set layout of setContentLayout.
     */
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_service_category);
        // Kept for the adapters, setBottomView and CustomToast, which all take a Context.
        context = this;
    }

    /**
     * Deal logic before init View if need.
     */
    @Override
    public void dealLogicBeforeInitView() {
        // Both extras may be absent, and the null checks below and in handleMessage cover that.
        record_install_list = (List<ApproveInformationDataServiceCategoryArtisanSkill>) getIntent()
                .getSerializableExtra("record_install_list");
        array_group_list = getIntent().getStringArrayListExtra("array_group_list");
        // This loop only logs each record's service type id and changes no state.
        if (null != record_install_list && record_install_list.size() > 0) {
            for (int i = 0; i < record_install_list.size(); i++) {
                if (null != record_install_list.get(i) && null != record_install_list.get(
                        i).getSkill_type()) {

                    LoggerOrder.d(TAG, "***=" + record_install_list.get(i).getSkill_type().getService_type_id());
                }
            }
        }
    }

    /**
     * Init view.
     */
    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        category_cancle = (TextView) findViewById(R.id.category_cancle);
        category_confirm = (TextView) findViewById(R.id.category_confirm);
        peisong_pitch_rel = (RelativeLayout) findViewById(R.id.peisong_pitch_rel);
        banyun_pitch_rel = (RelativeLayout) findViewById(R.id.banyun_pitch_rel);
        anzhuang_pitch_rel = (RelativeLayout) findViewById(R.id.anzhuang_pitch_rel);
        weixiu_pitch_rel = (RelativeLayout) findViewById(R.id.weixiu_pitch_rel);
        anzhuang_rel = (RelativeLayout) findViewById(R.id.anzhuang_rel);
        weixiu_rel = (RelativeLayout) findViewById(R.id.weixiu_rel);
        anzhuang_grid = (NoScrollGridView) findViewById(R.id.anzhuang_grid);
        weixiu_grid = (NoScrollGridView) findViewById(R.id.weixiu_grid);
        peisong_img = (ImageView) findViewById(R.id.peisong_img);
        banyun_img = (ImageView) findViewById(R.id.banyun_img);
        anzhuang_img = (ImageView) findViewById(R.id.anzhuang_img);
        weixiu_img = (ImageView) findViewById(R.id.weixiu_img);
        anzhuang_img_arrow = (ImageView) findViewById(R.id.anzhuang_img_arrow);
        weixiu_img_arrow = (ImageView) findViewById(R.id.weixiu_img_arrow);
    }

    /**
     * Deal logic after init view if need.
     */
    @Override
    public void dealLogicAfterInitView() {
        // The request starts first; its reply arrives through handler, which calls installAdapter
        // and maintenanceServiceCategoryAdapter, so those adapters must exist before any reply is
        // handled.
        requestServiceCategory();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // Restores the type rows from the caller's codes; for example ["1","4"] marks the first
        // and fourth rows, sets their flags and adds "1" and "4" to artisan_service_type_list.
        // This only touches type rows: grid items come back selected in handleMessage.
        if (null != array_group_list && array_group_list.size() > 0) {
            for (int i = 0; i < array_group_list.size(); i++) {
                if (null != array_group_list.get(i)) {
                    if (array_group_list.get(i).equals("1")) {
                        peisong_img.setImageResource(R.drawable.deal_success_y);
                        peisong_img_flg = true;
                        artisan_service_type_list.add("1");
                    }
                    if (array_group_list.get(i).equals("2")) {
                        banyun_img.setImageResource(R.drawable.deal_success_y);
                        banyun_img_flg = true;
                        artisan_service_type_list.add("2");
                    }
                    if (array_group_list.get(i).equals("3")) {
                        anzhuang_img.setImageResource(R.drawable.deal_success_y);
                        anzhuang_img_flg = true;
                        artisan_service_type_list.add("3");
                    }
                    if (array_group_list.get(i).equals("4")) {
                        weixiu_img.setImageResource(R.drawable.deal_success_y);
                        weixiu_img_flg = true;
                        artisan_service_type_list.add("4");
                    }
                }
            }
        }

        // Adapters start empty and receive their lists through setData once the request reply
        // arrives.
        installAdapter = new ServiceCategoryInstallAdapter(context);
        anzhuang_grid.setAdapter(installAdapter);
        maintenanceServiceCategoryAdapter = new MaintenanceServiceCategoryAdapter(context);
        weixiu_grid.setAdapter(maintenanceServiceCategoryAdapter);

        // Toggles one install skill. position is used as an index into install_list, the list last
        // given to installAdapter.
        anzhuang_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting adds the item's category id and skill id, lights the install row icon,
                // and makes sure "3" is in the type list only once.
                if (!install_list.get(position).getItem_pitch_flag()) {
                    install_list.get(position).setItem_pitch_flag(true);
                    service_category_id_list.add(install_list.get(position).getService_category_id());
                    artisan_skill_list.add(install_list.get(position).getSkill_id());
                    anzhuang_img.setImageResource(R.drawable.deal_success_y);
                    if (!artisan_service_type_list.contains("3")) {
                        artisan_service_type_list.add("3");
                    }
                } else {
                    // Deselecting removes one matching entry from each list; the row icon is
                    // switched off and "3" is dropped only when no install skill is left. For
                    // example, with skills [A,B] selected, unpicking A leaves [B] and "3" stays.
                    install_list.get(position).setItem_pitch_flag(false);
                    service_category_id_list.remove(install_list.get(position).getService_category_id());
                    artisan_skill_list.remove(install_list.get(position).getSkill_id());
                    if (artisan_skill_list.isEmpty()) {
                        anzhuang_img.setImageResource(R.drawable.deal_success);
                        artisan_service_type_list.remove("3");
                    }
                }

                // Re-sends the changed list so the adapter can redraw the item flags.
                installAdapter.setData(install_list);
            }
        });

        // Same toggle logic as the install grid, applied to maintenance_list, the weixiu lists and
        // type code "4".
        weixiu_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!maintenance_list.get(position).getItem_pitch_flag()) {
                    maintenance_list.get(position).setItem_pitch_flag(true);
                    weixiu_service_category_id_list.add(maintenance_list.get(position).getService_category_id());
                    weixiu_artisan_skill_list.add(maintenance_list.get(position).getSkill_id());
                    weixiu_img.setImageResource(R.drawable.deal_success_y);
                    if (!artisan_service_type_list.contains("4")) {
                        artisan_service_type_list.add("4");
                    }
                } else {
                    maintenance_list.get(position).setItem_pitch_flag(false);
                    weixiu_service_category_id_list.remove(maintenance_list.get(position).getService_category_id());
                    weixiu_artisan_skill_list.remove(maintenance_list.get(position).getSkill_id());
                    // The row only loses its mark when the last maintenance skill is unpicked.
                    if (weixiu_artisan_skill_list.isEmpty()) {
                        weixiu_img.setImageResource(R.drawable.deal_success);
                        artisan_service_type_list.remove("4");
                    }
                }
                maintenanceServiceCategoryAdapter.setData(maintenance_list);
            }
        });
        // All these views share onClick, which dispatches on the view id.
        back.setOnClickListener(this);
        category_confirm.setOnClickListener(this);
        category_cancle.setOnClickListener(this);
        peisong_pitch_rel.setOnClickListener(this);
        banyun_pitch_rel.setOnClickListener(this);
        anzhuang_pitch_rel.setOnClickListener(this);
        weixiu_pitch_rel.setOnClickListener(this);
        anzhuang_rel.setOnClickListener(this);
        weixiu_rel.setOnClickListener(this);
    }

    /**
     * 点击系统返回键，安全处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key ends the screen the same way as the back and cancel views, with result code
        // 100 and an empty intent.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            setResult(100, intent);
            finish();
        }
        // super still runs after finish(), so the default back handling is not suppressed.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A callback when clicking a view.
     */
    @Override
    public void onClick(View view) {
        // One empty intent serves as the result for every case that closes the screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                setResult(100, intent);
                finish();
                break;
            case R.id.category_cancle:
                setResult(100, intent);
                finish();
                break;
            case R.id.category_confirm:
                // Install category ids only; the maintenance block below replaces this array when
                // it has ids of its own.
                if (null != service_category_id_list && service_category_id_list.size() > 0) {
                    service_category_id = new String[service_category_id_list.size()];
                    for (int i = 0; i < service_category_id_list.size(); i++) {
                        service_category_id[i] = service_category_id_list.get(i);
                    }
                }
                // Cleared first so that repeated confirms do not pile up skill ids from earlier
                // presses.
                install_maintain_list.clear();
                if (null != artisan_skill_list && artisan_skill_list.size() > 0) {
                    for (int i = 0; i < artisan_skill_list.size(); i++) {
                        install_maintain_list.add(artisan_skill_list.get(i));
                    }
                }

                if (null != weixiu_service_category_id_list && weixiu_service_category_id_list.size() > 0) {
                    // Merged array with install ids first and maintenance ids after them; for
                    // example install [a,b] and maintenance [c] give [a,b,c], with c at index 2 +
                    // 0.
                    service_category_id = new String[service_category_id_list.size() + weixiu_service_category_id_list.size()];
                    for (int i = 0; i < service_category_id_list.size(); i++) {
                        service_category_id[i] = service_category_id_list.get(i);
                    }
                    for (int i = 0; i < weixiu_service_category_id_list.size(); i++) {
                        service_category_id[service_category_id_list.size() + i] = weixiu_service_category_id_list.get(i);
                    }
                }
                if (null != weixiu_artisan_skill_list && weixiu_artisan_skill_list.size() > 0) {
                    for (int i = 0; i < weixiu_artisan_skill_list.size(); i++) {
                        install_maintain_list.add(weixiu_artisan_skill_list.get(i));
                    }
                }

                // artisan_skill follows the same order: for example install skills [s1] plus
                // maintenance skills [s2,s3] give [s1,s2,s3].
                if (null != install_maintain_list && install_maintain_list.size() > 0) {
                    artisan_skill = new String[install_maintain_list.size()];
                    for (int i = 0; i < install_maintain_list.size(); i++) {
                        artisan_skill[i] = install_maintain_list.get(i);
                    }
                }
                // Type codes go out in the order they were added, such as ["1","3"].
                if (null != artisan_service_type_list && artisan_service_type_list.size() > 0) {
                    artisan_service_type = new String[artisan_service_type_list.size()];
                    for (int i = 0; i < artisan_service_type_list.size(); i++) {
                        artisan_service_type[i] = artisan_service_type_list.get(i);
                    }
                }
                // Arrays that were never filled stay as they were (null on a first confirm) and
                // are passed on that way; the reply arrives as handler code 654 or 299.
                submitServiceCategory();
                break;
            case R.id.peisong_pitch_rel:
                // Rows "1" and "2" have no skill grid, so toggling them only changes their icon,
                // flag and type code.
                if (!peisong_img_flg) {
                    peisong_img.setImageResource(R.drawable.deal_success_y);
                    peisong_img_flg = true;
                    artisan_service_type_list.add("1");
                } else {
                    peisong_img.setImageResource(R.drawable.deal_success);
                    peisong_img_flg = false;
                    artisan_service_type_list.remove("1");
                }
                break;
            case R.id.banyun_pitch_rel:
                if (!banyun_img_flg) {
                    banyun_img.setImageResource(R.drawable.deal_success_y);
                    banyun_img_flg = true;
                    artisan_service_type_list.add("2");
                } else {
                    banyun_img.setImageResource(R.drawable.deal_success);
                    banyun_img_flg = false;
                    artisan_service_type_list.remove("2");
                }
                break;
            case R.id.anzhuang_pitch_rel:
                // Turning the install row on selects every install skill that is not yet selected,
                // so ids already in the lists are not added twice.
                if (!anzhuang_img_flg) {
                    anzhuang_img.setImageResource(R.drawable.deal_success_y);
                    anzhuang_img_flg = true;
                    // Before the request reply install_list is null and only the icon, flag and
                    // type code change.
                    if (null != install_list && install_list.size() > 0) {
                        for (int i = 0; i < install_list.size(); i++) {
                            if (!install_list.get(i).getItem_pitch_flag()) {
                                install_list.get(i).setItem_pitch_flag(true);
                                artisan_skill_list.add(install_list.get(i).getSkill_id());
                                service_category_id_list.add(install_list.get(i).getService_category_id());
                            }
                        }
                        installAdapter.setData(install_list);
                    }
                    // Guard against a duplicate "3", which item clicks may already have added.
                    if (!artisan_service_type_list.contains("3")) {
                        artisan_service_type_list.add("3");
                    }
                } else {
                    // Turning the row off clears every install item flag and empties both install
                    // id lists, whatever was picked in the grid.
                    anzhuang_img.setImageResource(R.drawable.deal_success);
                    anzhuang_img_flg = false;
                    if (null != install_list && install_list.size() > 0) {
                        for (int i = 0; i < install_list.size(); i++) {
                            install_list.get(i).setItem_pitch_flag(false);
                        }
                        installAdapter.setData(install_list);
                    }
                    // These lists are created with the object and are never null here; the checks
                    // do not change the result.
                    if (null != artisan_skill_list) {
                        artisan_skill_list.clear();
                    }
                    if (null != service_category_id_list) {
                        service_category_id_list.clear();
                    }
                    artisan_service_type_list.remove("3");
                }
                break;
            case R.id.weixiu_pitch_rel:
                // Mirror of the install row for the maintenance grid, using type code "4".
                if (!weixiu_img_flg) {
                    weixiu_img.setImageResource(R.drawable.deal_success_y);
                    weixiu_img_flg = true;
                    if (null != maintenance_list && maintenance_list.size() > 0) {
                        for (int i = 0; i < maintenance_list.size(); i++) {
                            if (!maintenance_list.get(i).getItem_pitch_flag()) {
                                maintenance_list.get(i).setItem_pitch_flag(true);
                                weixiu_artisan_skill_list.add(maintenance_list.get(i).getSkill_id());
                                weixiu_service_category_id_list.add(
                                        maintenance_list.get(i).getService_category_id());
                            }
                        }
                        maintenanceServiceCategoryAdapter.setData(maintenance_list);
                    }
                    if (!artisan_service_type_list.contains("4")) {
                        artisan_service_type_list.add("4");
                    }
                } else {
                    weixiu_img.setImageResource(R.drawable.deal_success);
                    weixiu_img_flg = false;
                    if (null != maintenance_list && maintenance_list.size() > 0) {
                        for (int i = 0; i < maintenance_list.size(); i++) {
                            maintenance_list.get(i).setItem_pitch_flag(false);
                        }
                        maintenanceServiceCategoryAdapter.setData(maintenance_list);
                    }
                    if (null != weixiu_artisan_skill_list) {
                        weixiu_artisan_skill_list.clear();
                    }
                    if (null != weixiu_service_category_id_list) {
                        weixiu_service_category_id_list.clear();
                    }
                    artisan_service_type_list.remove("4");
                }
                break;
            case R.id.anzhuang_rel:
                // Header rows only fold or unfold their grid and swap the arrow icon; the
                // selections are left as they are.
                if (anzhuang_grid.getVisibility() == View.VISIBLE) {
                    anzhuang_grid.setVisibility(View.GONE);
                    anzhuang_img_arrow.setImageResource(R.drawable.feedback_down);
                } else {
                    anzhuang_grid.setVisibility(View.VISIBLE);
                    anzhuang_img_arrow.setImageResource(R.drawable.feedback_up);
                }
                break;
            case R.id.weixiu_rel:
                if (weixiu_grid.getVisibility() == View.VISIBLE) {
                    weixiu_grid.setVisibility(View.GONE);
                    weixiu_img_arrow.setImageResource(R.drawable.feedback_down);
                } else {
                    weixiu_grid.setVisibility(View.VISIBLE);
                    weixiu_img_arrow.setImageResource(R.drawable.feedback_up);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the arrays built in the confirm case on a new thread, so the call does not block the
     * UI; handler is passed in so the result can come back through handleMessage.
     */
    private void submitServiceCategory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance()
                        .submitServiceCategory("https://www.service-host.example/api/artisan/settled/artisan_skill/version/1.0",
                                handler, getUser_2().getLogin_token(),
                                service_category_id, artisan_service_type, artisan_skill, artisan_service_commitment);
            }
        }).start();
    }


    /**
     * Loads the skill lists and guarantees on a new thread with the same login token that the
     * submit call uses.
     */
    private void requestServiceCategory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestServiceCategory("https://www.service-host.example/api/artisan/skill_v2/query/version/1.0",
                        handler, getUser_2().getLogin_token());
            }
        }).start();
    }


    /**
     * Created when the activity is built, so messages are handled on that thread and may touch
     * views and adapters.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cases are keyed on msg.what as set by OkHttpUtil: 653 carries the category data, 654
            // the submit result and 299 an error.
            switch (msg.what) {
                case 653:
                    // A null payload ends handling here, so the checks that follow run only on
                    // real data.
                    ServiceCategory serviceCategory = (ServiceCategory) msg.obj;
                    if (null == serviceCategory) {
                        return;
                    }
                    if (null != serviceCategory && null != serviceCategory.getData()) {
                        List<ServiceCategoryDataServiceType> serviceTypeList = serviceCategory.getData()
                                .getService_type();
                        // Each service type is matched by its type_name; only "install" and
                        // "maintenance" are used and any others are ignored.
                        if (null != serviceTypeList && serviceCategory.getData().getService_type().size() > 0) {
                            for (int i = 0; i < serviceCategory.getData().getService_type().size(); i++) {
                                if (null != serviceCategory.getData().getService_type().get(i)) {
                                    if (serviceCategory.getData().getService_type().get(
                                            i).getType_name().equals("install")) {//安装品类对象集合
                                        // The list from the reply becomes the screen's list, so
                                        // the item flags set below live inside the reply objects.
                                        install_list = serviceCategory.getData().getService_type().get(
                                                i).getSkill();
                                        // Every flag is reset before the caller's records are
                                        // applied.
                                        for (int j = 0; j < install_list.size(); j++) {
                                            install_list.get(j).setItem_pitch_flag(false);
                                        }

                                        // For each earlier record with service type id "3", the
                                        // install skill with the same skill id is marked and its
                                        // ids are added. For example a record with skill X matches
                                        // install item X, setting its flag and adding X's category
                                        // id and skill id to the two install lists.
                                        if (null != record_install_list) {
                                            for (int k = 0; k < record_install_list.size(); k++) {
                                                for (int z = 0; z < install_list.size(); z++) {

                                                    if ((record_install_list.get(k).getSkill_id()).equals(
                                                            install_list.get(z).getSkill_id())
                                                            && (record_install_list.get(k).getSkill_type()
                                                            .getService_type_id()).equals("3")) {

                                                        install_list.get(z).setItem_pitch_flag(true);

                                                        service_category_id_list.add(install_list.get(
                                                                z).getService_category_id());
                                                        artisan_skill_list.add(install_list.get(z).getSkill_id());
                                                    }
                                                }
                                            }
                                            // Pushes the flagged list to the adapter so the
                                            // restored picks show up.
                                            installAdapter.setData(install_list);
                                        }
                                    }

                                    // Same restoring steps for maintenance skills, matching
                                    // records whose service type id is "4".
                                    if (serviceCategory.getData().getService_type().get(
                                            i).getType_name().equals("maintenance")) {//维修品类对象集合
                                        maintenance_list = serviceCategory.getData().getService_type().get(
                                                i).getSkill();
                                        for (int k = 0; k < maintenance_list.size(); k++) {
                                            maintenance_list.get(k).setItem_pitch_flag(false);
                                        }
                                        if (null != record_install_list) {
                                            for (int k = 0; k < record_install_list.size(); k++) {
                                                for (int z = 0; z < maintenance_list.size(); z++) {
                                                    if ((record_install_list.get(k).getSkill_id()).equals(
                                                            maintenance_list.get(z).getSkill_id())
                                                            && (record_install_list.get(k).getSkill_type()
                                                            .getService_type_id()).equals("4")) {
                                                        maintenance_list.get(z).setItem_pitch_flag(true);
                                                        weixiu_service_category_id_list.add(
                                                                maintenance_list.get(z).getService_category_id());
                                                        weixiu_artisan_skill_list.add(
                                                                maintenance_list.get(z).getSkill_id());
                                                    }
                                                }
                                            }
                                        }
                                        // The maintenance list is handed to its adapter whether or
                                        // not any record matched.
                                        maintenanceServiceCategoryAdapter.setData(maintenance_list);
                                    }
                                }
                            }
                        }

                        // One array slot is made for each guarantee entry, and entries that are
                        // null or have a null value leave their slot null.
                        if (null != serviceCategory.getData().getService_guarantee() && serviceCategory.getData()
                                .getService_guarantee().size() > 0) {
                            artisan_service_commitment = new String[serviceCategory.getData()
                                    .getService_guarantee().size()];
                            for (int i = 0; i < serviceCategory.getData().getService_guarantee().size(); i++) {
                                if (null != serviceCategory.getData().getService_guarantee().get(i) && null
                                        != serviceCategory.getData().getService_guarantee().get(
                                        i).getValue()) {
                                    artisan_service_commitment[i] = serviceCategory.getData()
                                            .getService_guarantee().get(i).getValue();
                                }
                            }
                        }
                    }
                    break;
                // Only a status of "succeed" closes the screen with code 100; any other status
                // leaves the screen open and the selections kept.
                case 654:
                    SubmitServiceCategory submitServiceCategory = (SubmitServiceCategory) msg.obj;
                    if (null == submitServiceCategory) {
                        return;
                    }
                    if (null != submitServiceCategory && null != submitServiceCategory.getStatus()
                            && submitServiceCategory.getStatus().equals("succeed")) {
                        Intent intent = new Intent();
                        setResult(100, intent);
                        finish();
                    }
                    break;
                // Shows the server's error message as a toast, but only when the status is "fail"
                // and a message is present; otherwise nothing is shown.
                case 299:
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    if (null != errorMsg && null != errorMsg.getStatus() && errorMsg.getStatus()
                            .equals("fail")) {
                        if (null != errorMsg.getError() && null != errorMsg.getError()
                                .getError_message()) {
                            CustomToast.showToast(context, errorMsg.getError().getError_message());
                        }
                    }
                    break;
            }
        }
    };
}
