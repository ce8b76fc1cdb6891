/*
 * Lets the user pick a storage region from a local province/city/county file, enter an area and
 * tick storage-management and fire-equipment options, then submits them and closes with RESULT_OK
 * on success. Aliases chosen earlier arrive as Intent extras, the option lists are fetched on a
 * background thread, and one Handler receives both the fetch and the submit results on the main
 * thread. There markPitch ticks the options whose alias was chosen before. Each item's pitch flag
 * holds the selection: the grid click listeners toggle it and pitchAlias reads it back on confirm.
 */
package activity.authentication.activity;

import activity.authentication.adapter.StoreFireAdapter;
import activity.authentication.adapter.StoreManageAdapter;
import activity.feedback.util.NoScrollGridView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.realname_approve.JsonBean;
import bean.realname_approve.JsonBeanCityList;
import bean.realname_approve.JsonBeanCityListCounty;
import bean.realname_approve.store_manage.StoreConfig;
import bean.realname_approve.store_manage.StoreConfigDataItem;
import bean.realname_approve.submit_service_category.SubmitServiceCategory;
import bean.request_data_by_json.UploadArtisanStorehouseInfo;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.GetJsonDataUtil;

/**
 * 仓储配置：仓库所在地区、面积，仓库管理和消防设备的多选
 */
public class StorehouseActivity extends BaseActivity {

    private final String TAG = this.getClass().getName();
    private Context context;
    private LinearLayout status_bar, virtual_keyboard_view;
    private ImageView back;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    private NoScrollGridView store_manage_gridview, fire_equipment_gridview;
    private TextView storehouse_region_text, storehouse_confirm;
    private EditText storehouse_area_edit;
    // 仓库所在地区的省市区id
    private String province, city, county;
    private StoreManageAdapter storeManageAdapter;
    private StoreFireAdapter storeFireAdapter;
    // 已选的仓库管理和消防设备
    private List<String> record_store_manage_list = new ArrayList<>();
    private List<String> record_fire_equipment_list = new ArrayList<>();
    // 仓库管理和消防设备的选项
    private List<StoreConfigDataItem> storeManageList = new ArrayList<>();
    /**
     * Both start empty and are replaced in the handler by the lists from the config request, when
     * those are present.
     */
    private List<StoreConfigDataItem> fireEquipmentList = new ArrayList<>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_storehouse);
        context = this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dealLogicBeforeInitView() {
        // getSerializableExtra gives null when the extra is absent, and then the empty default
        // list is kept; the cast is unchecked, so the caller must put a List of String.
        if (getIntent().getSerializableExtra("record_store_manage_list") != null) {
            record_store_manage_list = (List<String>) getIntent().getSerializableExtra("record_store_manage_list");
        }
        if (getIntent().getSerializableExtra("record_fire_equipment_list") != null) {
            record_fire_equipment_list = (List<String>) getIntent().getSerializableExtra("record_fire_equipment_list");
        }
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        store_manage_gridview = (NoScrollGridView) findViewById(R.id.store_manage_gridview);
        fire_equipment_gridview = (NoScrollGridView) findViewById(R.id.fire_equipment_gridview);
        storehouse_region_text = (TextView) findViewById(R.id.storehouse_region_text);
        storehouse_area_edit = (EditText) findViewById(R.id.storehouse_area_edit);
        storehouse_confirm = (TextView) findViewById(R.id.storehouse_confirm);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        storeManageAdapter = new StoreManageAdapter(context);
        store_manage_gridview.setAdapter(storeManageAdapter);
        storeFireAdapter = new StoreFireAdapter(context);
        fire_equipment_gridview.setAdapter(storeFireAdapter);

        // 点击切换选中状态
        store_manage_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped item's flag and hands the whole list back to the adapter so
                // the change shows; position indexes the same list the adapter was last given.
                storeManageList.get(position).setItem_pitch_flag(!storeManageList.get(position).getItem_pitch_flag());
                storeManageAdapter.setData(storeManageList);
            }
        });
        fire_equipment_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fireEquipmentList.get(position).setItem_pitch_flag(!fireEquipmentList.get(position).getItem_pitch_flag());
                storeFireAdapter.setData(fireEquipmentList);
            }
        });

        back.setOnClickListener(this);
        storehouse_region_text.setOnClickListener(this);
        storehouse_confirm.setOnClickListener(this);
        // Requested only after both adapters exist, because the handler calls setData on them.
        requestStoreConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.storehouse_region_text:
                showRegionPicker();
                break;
            case R.id.storehouse_confirm:
                // Sends the selected aliases rather than positions; the area is sent as trimmed
                // text with no check here.
                UploadArtisanStorehouseInfo info = new UploadArtisanStorehouseInfo();
                info.setToken(getUser_2().getLogin_token());
                info.setProvince(province);
                info.setCity(city);
                info.setCounty(county);
                info.setArea(storehouse_area_edit.getText().toString().trim());
                info.setStorage_manage(pitchAlias(storeManageList));
                info.setFire_equipment(pitchAlias(fireEquipmentList));
                uploadStoreInfo(info);
                break;
        }
    }

    // 与实名认证的所在地区相同，从assets/adress.json选择省市区
    private void showRegionPicker() {
        // Parses the whole asset file each time the picker opens. The loops below turn it into
        // three parallel levels of name lists whose indexes match provinces, getCityList and
        // getCounty.
        final List<JsonBean> provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "adress.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> counties = new ArrayList<>();
        for (JsonBean p : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> countyNames = new ArrayList<>();
            for (JsonBeanCityList c : p.getCityList()) {
                cityNames.add(c.getName());
                List<String> names = new ArrayList<>();
                for (JsonBeanCityListCounty d : c.getCounty()) {
                    names.add(d.getName());
                }
                countyNames.add(names);
            }
            cities.add(cityNames);
            counties.add(countyNames);
        }
        // The picker returns indexes, which are mapped back through the same parsed provinces so
        // that names and ids come from one entry; for example, indexes 0, 1, 2 pick the first
        // province, its second city and that city's third county.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                JsonBeanCityList c = provinces.get(options1).getCityList().get(option2);
                JsonBeanCityListCounty d = c.getCounty().get(option3);
                storehouse_region_text.setText(provinces.get(options1).getName() + c.getName() + d.getName());
                province = provinces.get(options1).getId();
                city = c.getId();
                county = d.getId();
            }
        }).setTitleText("城市选择").build();
        pvOptions.setPicker(provinces, cities, counties);
        pvOptions.show();
    }

    // 选中项的名称
    private List<String> pitchAlias(List<StoreConfigDataItem> items) {
        // Keeps list order and returns an empty list when nothing is ticked.
        List<String> aliasList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItem_pitch_flag()) {
                aliasList.add(items.get(i).getAlias());
            }
        }
        return aliasList;
    }

    // 按已选列表标记选项
    private void markPitch(List<StoreConfigDataItem> items, List<String> selected) {
        // Overwrites every flag, so any item whose alias is not in selected is unticked; the match
        // is by exact alias string.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setItem_pitch_flag(selected.contains(items.get(i).getAlias()));
        }
    }

    // 请求仓储配置选项
    private void requestStoreConfig() {
        // The loading view stays up until one of the handler's result cases closes it.
        startload(loading_view, loading);
        // The network call runs off the main thread and is given handler so that its result can be
        // reported back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestStoreConfig("https://www.service.example/api/artisan/storage_config/query/version/1.0",
                        handler, getUser_2().getLogin_token());
            }
        }).start();
    }

    // 提交仓储配置
    private void uploadStoreInfo(final UploadArtisanStorehouseInfo info) {
        // info is final so the anonymous Runnable can capture it.
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadStoreInfo("https://www.service.example/api/artisan/settled/artisan_storehouse/version/1.0",
                        handler, info);
            }
        }).start();
    }

    /**
     * Created as a field, so it is bound to the main thread's looper; handleMessage therefore runs
     * there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 仓储配置选项
                case 658:
                    closeload(loading_view, loading);
                    StoreConfig storeConfig = (StoreConfig) msg.obj;
                    // If the response or its data is null, the handler returns early and leaves
                    // the lists unchanged; a null sub-list keeps the previous list.
                    if (storeConfig == null || storeConfig.getData() == null) {
                        return;
                    }
                    if (storeConfig.getData().getStorage_manage() != null) {
                        storeManageList = storeConfig.getData().getStorage_manage();
                    }
                    if (storeConfig.getData().getFire_equipment() != null) {
                        fireEquipmentList = storeConfig.getData().getFire_equipment();
                    }
                    // Ticks come from the aliases received in the Intent, so reopening the page
                    // shows the earlier choices.
                    markPitch(storeManageList, record_store_manage_list);
                    markPitch(fireEquipmentList, record_fire_equipment_list);
                    storeManageAdapter.setData(storeManageList);
                    storeFireAdapter.setData(fireEquipmentList);
                    break;
                // 仓储配置提交结果
                case 659:
                    closeload(loading_view, loading);
                    SubmitServiceCategory submitServiceCategory = (SubmitServiceCategory) msg.obj;
                    // Only status "succeed" closes the page with RESULT_OK; any other result just
                    // hides the loading view and the page stays open.
                    if (submitServiceCategory != null && submitServiceCategory.getStatus() != null
                            && submitServiceCategory.getStatus().equals("succeed")) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case 299:
                    closeload(loading_view, loading);
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    if (errorMsg == null) {
                        return;
                    }
                    // Shows the server's message only when one is present; otherwise nothing is
                    // shown.
                    if (errorMsg.getError() != null && errorMsg.getError().getError_message() != null) {
                        CustomToast.showToast(context, errorMsg.getError().getError_message());
                    }
                    break;
            }
        }
    };
}
