/*
 * Shows an artisan's saved settlement details as four summary rows (service area, service type,
 * vehicle, storehouse) and lets each row open its own editing screen. requestApproveInformation
 * fetches the details on a background thread, and the handler turns a reply with what 652 into row
 * text plus the id lists that are handed to the editors. Each row click empties the four text
 * buffers and starts an editor with request code 100. When an editor returns, onActivityResult
 * empties the id lists and fetches again, so the rows and lists are rebuilt from the server.
 * Submitting requires the area and type rows to show text before DepositActivity opens.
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

import bean.realname_approve.ApproveInformation;
import bean.realname_approve.ApproveInformationDataServiceCategoryArtisanSkill;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.LoggerOrder;

public class EnterShareMasterActivity extends BaseActivity {

    private RelativeLayout service_area_text_rel, service_type_text_rel, car_info_rel, warehouse_rel;
    private TextView service_area_text_value, service_type_text_value, car_info_text_value, warehouse_text_value;
    private TextView call_service, confirm_submit;
    private LinearLayout virtual_keyboard_view;
    private LinearLayout status_bar;
    private ImageView back;
    private Context context;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    /**
     * Buffers the handler appends row text into. The handler never clears them, so they must be
     * empty before a reply arrives; the field initializers and each row click in onClick ensure
     * that.
     */
    private StringBuffer service_area_sb = new StringBuffer();
    private StringBuffer service_type_sb = new StringBuffer();
    private StringBuffer service_car_type_sb = new StringBuffer();
    private StringBuffer service_store_house_sb = new StringBuffer();
    /**
     * Ids and selections from the last reply, passed to the editors as extras. The handler only
     * adds to them, so onActivityResult clears them before each refetch.
     */
    private ArrayList<String> business_id_list = new ArrayList<>();
    private ArrayList<String> area_id_list = new ArrayList<>();
    /**
     * These two are declared as List rather than ArrayList, so onClick casts them to Serializable
     * when passing them on; the cast works because each holds an ArrayList.
     */
    private List<ApproveInformationDataServiceCategoryArtisanSkill> record_install_list = new ArrayList<>();
    private ArrayList<String> array_group_list = new ArrayList<>();
    private List<String> record_store_manage_list = new ArrayList<>();
    private List<String> record_fire_equipment_list = new ArrayList<>();
    /**
     * Single values from the reply. Unlike the lists they are not cleared before a refetch, and
     * they are replaced only when the reply carries them.
     */
    private String car_type_id;
    private String city_id;
    private String city_name;

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_enter_share_master);
        context = EnterShareMasterActivity.this;
        // Adds this instance to the static destroyActivityList kept on RealNameApproveActivity.
        RealNameApproveActivity.destroyActivityList.add(EnterShareMasterActivity.this);

    }

    @Override
    public void initView() {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here.
        service_area_text_rel = (RelativeLayout) findViewById(R.id.service_area_text_rel);
        service_type_text_rel = (RelativeLayout) findViewById(R.id.service_type_text_rel);
        car_info_rel = (RelativeLayout) findViewById(R.id.car_info_rel);
        warehouse_rel = (RelativeLayout) findViewById(R.id.warehouse_rel);
        service_area_text_value = (TextView) findViewById(R.id.service_area_text_value);
        service_type_text_value = (TextView) findViewById(R.id.service_type_text_value);
        car_info_text_value = (TextView) findViewById(R.id.car_info_text_value);
        warehouse_text_value = (TextView) findViewById(R.id.warehouse_text_value);
        call_service = (TextView) findViewById(R.id.call_service);
        confirm_submit = (TextView) findViewById(R.id.confirm_submit);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        back = (ImageView) findViewById(R.id.back);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The fetch starts before the click listeners are set. A row clicked before the reply
        // arrives opens its editor with empty lists and null city and car ids.
        requestApproveInformation();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // The activity itself listens to all six controls, and onClick dispatches on the view id.
        back.setOnClickListener(this);
        service_area_text_rel.setOnClickListener(this);
        service_type_text_rel.setOnClickListener(this);
        car_info_rel.setOnClickListener(this);
        warehouse_rel.setOnClickListener(this);
        call_service.setOnClickListener(this);
        confirm_submit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerOrder.d(TAG, "requestCode=" + requestCode);
        // All four editors use request code 100 and the result code is not checked, so even a
        // cancelled editor leads to a refetch. The lists are cleared first because the handler
        // only appends to them; otherwise each refetch would duplicate every id. city_id,
        // city_name and car_type_id are not cleared here.
        if (requestCode == 100) {
            business_id_list.clear();
            area_id_list.clear();
            record_install_list.clear();
            array_group_list.clear();
            record_store_manage_list.clear();
            record_fire_equipment_list.clear();
            requestApproveInformation();
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is made per click and filled by whichever case matches. Back, call and a
        // failed submit leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                EnterShareMasterActivity.this.finish();
                break;
            case R.id.service_area_text_rel:
                // All four buffers are emptied before any editor opens because the handler appends
                // to them without clearing. The refetch after return then rebuilds each row from
                // empty text instead of adding to the old text.
                service_area_sb.delete(0, service_area_sb.length());
                service_type_sb.delete(0, service_type_sb.length());
                service_car_type_sb.delete(0, service_car_type_sb.length());
                service_store_house_sb.delete(0, service_store_house_sb.length());
                intent.setClass(EnterShareMasterActivity.this, AuthenticationServiceAreaActivity.class);
                intent.putExtra("from", "EnterShareMasterActivity");
                // Passes the selections from the last reply. Before any reply these are empty
                // lists and null city values.
                intent.putStringArrayListExtra("business_id_list", business_id_list);
                intent.putStringArrayListExtra("area_id_list", area_id_list);
                intent.putExtra("city_id", city_id);
                intent.putExtra("city_name", city_name);
                // onActivityResult checks only this shared code, so returning from any editor
                // refreshes the whole screen.
                startActivityForResult(intent, 100);
                break;
            case R.id.service_type_text_rel:
                service_area_sb.delete(0, service_area_sb.length());
                service_type_sb.delete(0, service_type_sb.length());
                service_car_type_sb.delete(0, service_car_type_sb.length());
                service_store_house_sb.delete(0, service_store_house_sb.length());
                intent.setClass(EnterShareMasterActivity.this, ServiceCategoryActivity.class);
                // The cast to Serializable works because the field holds an ArrayList. If the
                // field held a List type that is not Serializable, this line would throw
                // ClassCastException.
                intent.putExtra("record_install_list", (Serializable) record_install_list);
                intent.putStringArrayListExtra("array_group_list", array_group_list);
                startActivityForResult(intent, 100);
                break;
            case R.id.car_info_rel:
                service_area_sb.delete(0, service_area_sb.length());
                service_type_sb.delete(0, service_type_sb.length());
                service_car_type_sb.delete(0, service_car_type_sb.length());
                service_store_house_sb.delete(0, service_store_house_sb.length());
                // Only the id of the last non-null car type in the last reply is sent.
                intent.putExtra("car_type_id", car_type_id);
                intent.setClass(EnterShareMasterActivity.this, CarTypeInfoActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.warehouse_rel:
                service_area_sb.delete(0, service_area_sb.length());
                service_type_sb.delete(0, service_type_sb.length());
                service_car_type_sb.delete(0, service_car_type_sb.length());
                service_store_house_sb.delete(0, service_store_house_sb.length());
                intent.putExtra("record_store_manage_list", (Serializable) record_store_manage_list);
                intent.putExtra("record_fire_equipment_list", (Serializable) record_fire_equipment_list);
                intent.setClass(EnterShareMasterActivity.this, StorehouseActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.call_service:
                call("400-0000000");
                break;
            case R.id.confirm_submit:
                // Validation reads the displayed row text, which only the handler sets, so area
                // and type count as chosen only after a reply filled them. The vehicle and
                // storehouse rows are not required. Each failed check shows a toast and returns
                // without opening anything.
                if (service_area_text_value.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请选择服务区域!");
                    return;
                }
                if (service_type_text_value.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请选择服务类型!");
                    return;
                }
                // DepositActivity is started without extras and not for a result, so returning
                // from it causes no refetch.
                intent.setClass(EnterShareMasterActivity.this, DepositActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the loading indicator, then runs the network call on a new thread so the UI thread is
     * not blocked. The call is given handler, and the handler closes the indicator when it gets a
     * 652 reply.
     */
    private void requestApproveInformation() {
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends the current user's login token; if getUser_2() returned null, this worker
                // thread would throw a NullPointerException.
                OkHttpUtil.getInstance().requestApproveInformation("https://www.api-host.example/api/artisan/settled/auth_info/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }

    // Fills the summary rows and the selection lists from the approval info response
    Handler handler = new Handler() {
        // The handler is built with the no-argument constructor while the activity is constructed,
        // so it is bound to that thread's Looper. handleMessage runs there, where views may be
        // changed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored and leave the loading indicator
            // showing.
            if (msg.what == 652) {
                ApproveInformation approveInformation = (ApproveInformation) msg.obj;
                // An empty reply closes the loading view and returns.
                if (approveInformation == null) {
                    closeload(loading_view, loading);
                    return;
                }
                // A reply whose getData() is null skips all parsing, keeps the rows' previous text
                // and only closes the loading view.
                if (approveInformation != null && approveInformation.getData() != null) {
                    // Each reply fills the summary rows afresh, so a row whose choices were all
                    // removed shows empty instead of its earlier text.
                    service_area_text_value.setText("");
                    service_type_text_value.setText("");
                    car_info_text_value.setText("");
                    warehouse_text_value.setText("");

                    // The service type, vehicle and storehouse row text and record_install_list
                    // are filled only inside this check, so they need a service area in the reply.
                    // The type ids, car_type_id and storehouse selections further down are
                    // gathered regardless.
                    if (approveInformation.getData().getService_area() != null) {

                        if (approveInformation.getData().getService_area().getService_city() != null) {
                            // city_id and city_name are taken even when the name is null. A
                            // non-null name starts the area text, followed by a colon.
                            city_id = approveInformation.getData().getService_area().getService_city().getId();
                            city_name = approveInformation.getData().getService_area().getService_city().getName();
                            if (approveInformation.getData().getService_area().getService_city().getName() != null) {
                                service_area_sb.append(approveInformation.getData().getService_area().getService_city().getName() + ":");
                            }
                        }
                        // The area row text and both area id lists are built only inside this
                        // check. A reply with a city but a null area list shows no area text and
                        // adds no business ids.
                        if (approveInformation.getData().getService_area().getService_area() != null) {
                            if (approveInformation.getData().getService_area().getService_area().size() > 0) {
                                for (int i = 0; i < approveInformation.getData().getService_area().getService_area().size(); i++) {
                                    if (approveInformation.getData().getService_area().getService_area().get(i) != null && approveInformation.getData().getService_area().getService_area().get(i).getArea() != null) {
                                        // Each name is followed by the separator 、. getName()
                                        // itself is not null-checked, so a null name appends the
                                        // text null.
                                        service_area_sb.append(approveInformation.getData().getService_area().getService_area().get(i).getArea().getName() + "、");
                                    }
                                }
                            }
                            if (service_area_sb.toString().length() > 0) {
                                // Drops the last character, which is the trailing separator.
                                // Example: city C with areas A and B builds C:A、B、, shown as
                                // C:A、B. A city with no areas builds C:, shown as C.
                                service_area_text_value.setText(service_area_sb.toString().substring(0, service_area_sb.toString().length() - 1));
                            }
                            if (approveInformation.getData().getService_area().getBusiness_area() != null && approveInformation.getData().getService_area().getBusiness_area().size() > 0) {
                                for (int i = 0; i < approveInformation.getData().getService_area().getBusiness_area().size(); i++) {
                                    if (approveInformation.getData().getService_area().getBusiness_area().get(i) != null) {
                                        // Business area ids are added as returned, without a null
                                        // check on the id itself.
                                        business_id_list.add(approveInformation.getData().getService_area().getBusiness_area().get(i).getBusiness_area_id());
                                    }
                                }
                            }
                            // Walks the same area list a second time to collect ids instead of
                            // names. An entry whose getArea() is null still contributes its id,
                            // although it added no name above.
                            if (approveInformation.getData().getService_area().getService_area() != null && approveInformation.getData().getService_area().getService_area().size() > 0) {
                                for (int i = 0; i < approveInformation.getData().getService_area().getService_area().size(); i++) {
                                    if (approveInformation.getData().getService_area().getService_area().get(i) != null) {
                                        area_id_list.add(approveInformation.getData().getService_area().getService_area().get(i).getArea_id());
                                    }
                                }
                            }
                        }

                        if (approveInformation.getData().getService_category() != null) {
                            // Type names are joined with 、. Example: types T1 and T2 build T1、T2、,
                            // and the row shows T1、T2.
                            if (approveInformation.getData().getService_category().getArtisan_service_type() != null && approveInformation.getData().getService_category().getArtisan_service_type().getArray_group() != null && approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().size() > 0) {
                                for (int i = 0; i < approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().size(); i++) {
                                    if (approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().get(i) != null && approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().get(i).getService_type() != null && approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().get(i).getService_type().getType_name() != null) {
                                        service_type_sb.append(approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().get(i).getService_type().getType_name() + "、");
                                    }
                                }
                                // Nothing is shown when no group has a type name, so the row stays
                                // empty and confirm_submit treats it as "not chosen".
                                if (service_type_sb.toString().length() > 0) {
                                    service_type_text_value.setText(service_type_sb.toString().substring(0, service_type_sb.toString().length() - 1));
                                }
                            }
                            if (approveInformation.getData().getService_category().getArtisan_car_type() != null && approveInformation.getData().getService_category().getArtisan_car_type().size() > 0) {
                                for (int i = 0; i < approveInformation.getData().getService_category().getArtisan_car_type().size(); i++) {
                                    if (approveInformation.getData().getService_category().getArtisan_car_type().get(i) != null && approveInformation.getData().getService_category().getArtisan_car_type().get(i).getCar_type() != null && approveInformation.getData().getService_category().getArtisan_car_type().get(i).getCar_type().getType_name() != null) {
                                        // Car type names are joined the same way; one type V
                                        // builds V、 and the row shows V.
                                        service_car_type_sb.append(approveInformation.getData().getService_category().getArtisan_car_type().get(i).getCar_type().getType_name() + "、");
                                    }
                                }
                                if (service_car_type_sb.toString().length() > 0) {
                                    car_info_text_value.setText(service_car_type_sb.toString().substring(0, service_car_type_sb.toString().length() - 1));
                                }
                            }
                            if (approveInformation.getData().getService_category().getArtisan_storehouse() != null) {
                                if (approveInformation.getData().getService_category().getArtisan_storehouse().getCounty() != null && approveInformation.getData().getService_category().getArtisan_storehouse().getCounty().getName() != null) {
                                    // Storehouse text is the county name, then -, the area and ㎡.
                                    // County K with area 50 shows K-50㎡; with no county it shows
                                    // -50㎡. Unlike the other rows, no trailing character is
                                    // removed.
                                    service_store_house_sb.append(approveInformation.getData().getService_category().getArtisan_storehouse().getCounty().getName());
                                }
                                if (approveInformation.getData().getService_category().getArtisan_storehouse().getArea() != null) {
                                    service_store_house_sb.append("-" + approveInformation.getData().getService_category().getArtisan_storehouse().getArea() + "㎡");
                                }
                                if (service_store_house_sb.toString().length() > 0) {
                                    warehouse_text_value.setText(service_store_house_sb.toString());
                                }
                            }
                        }
                        // Whole skill entries, not ids, are kept and later passed to
                        // ServiceCategoryActivity.
                        if (approveInformation.getData().getService_category() != null && approveInformation.getData().getService_category().getArtisan_skill() != null && approveInformation.getData().getService_category().getArtisan_skill().size() > 0) {
                            for (int i = 0; i < approveInformation.getData().getService_category().getArtisan_skill().size(); i++) {
                                if (approveInformation.getData().getService_category().getArtisan_skill().get(i) != null) {
                                    record_install_list.add(approveInformation.getData().getService_category().getArtisan_skill().get(i));
                                }
                            }
                        }
                    }
                    // Gathered outside the service-area check, so these values are filled even
                    // when the reply has no service area.
                    if (approveInformation.getData().getService_category() != null) {
                        if (approveInformation.getData().getService_category().getArtisan_service_type() != null && approveInformation.getData().getService_category().getArtisan_service_type().getArray_group() != null && approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().size() > 0) {
                            for (int i = 0; i < approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().size(); i++) {
                                if (approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().get(i) != null && approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().get(i).getService_type_id() != null) {
                                    // Only non-null type ids are added, so array_group_list can be
                                    // shorter than the group list.
                                    array_group_list.add(approveInformation.getData().getService_category().getArtisan_service_type().getArray_group().get(i).getService_type_id());
                                }
                            }
                        }
                        if (approveInformation.getData().getService_category().getArtisan_car_type() != null && approveInformation.getData().getService_category().getArtisan_car_type().size() > 0) {
                            for (int i = 0; i < approveInformation.getData().getService_category().getArtisan_car_type().size(); i++) {
                                if (approveInformation.getData().getService_category().getArtisan_car_type().get(i) != null) {
                                    // Overwritten on each non-null entry, so the last entry's id
                                    // wins: car types with ids 3 then 7 leave car_type_id as 7.
                                    // That id may itself be null. If no entry is non-null, the
                                    // previous value stays.
                                    car_type_id = approveInformation.getData().getService_category().getArtisan_car_type().get(i).getCar_type_id();
                                    LoggerOrder.d(TAG, "car_type_id=" + car_type_id);
                                }
                            }
                        }
                    }
                    // Config entries are sorted by their value key. Selections under
                    // storage_manage go to record_store_manage_list and those under fire_equipment
                    // go to record_fire_equipment_list. Entries with other keys or empty selected
                    // lists add nothing.
                    if (approveInformation.getData().getService_category() != null && approveInformation.getData().getService_category().getArtisan_storehouse() != null && approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config() != null && approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().size() > 0) {
                        for (int i = 0; i < approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().size(); i++) {
                            if (approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i) != null && approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getValue() != null) {
                                if (approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getValue().equals("storage_manage") && approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected() != null && approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().size() > 0) {
                                    for (int j = 0; j < approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().size(); j++) {
                                        if (approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().get(j) != null) {
                                            record_store_manage_list.add(approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().get(j));
                                        }
                                    }
                                }
                                if (approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getValue().equals("fire_equipment") && approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected() != null && approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().size() > 0) {
                                    for (int j = 0; j < approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().size(); j++) {
                                        if (approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().get(j) != null) {
                                            record_fire_equipment_list.add(approveInformation.getData().getService_category().getArtisan_storehouse().getHouse_config().get(i).getSelected().get(j));
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // The loading view is closed at the end of a handled 652 reply that was not null;
                // a null reply closes it above.
                closeload(loading_view, loading);
            }
        }
    };
}
