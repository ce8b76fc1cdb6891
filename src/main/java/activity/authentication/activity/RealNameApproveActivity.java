/*
 * Runs a real-name verification form. A background thread reads a region JSON asset into three
 * parallel lists that feed a cascading province/city/county picker. At the same time, saved
 * verification data is requested, and the reply fills the fields and stored image paths. Each of
 * the three ID images is picked from the gallery or taken with the camera, shown, and uploaded.
 * Each upload reply goes to the image slot named by imgFlg. Submit checks the fields in a fixed
 * order and only then posts everything, and each network reply comes back through the main-thread
 * handler.
 */
package activity.authentication.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.User;
import bean.realname_approve.ApproveInformation;
import bean.realname_approve.JsonBean;
import bean.realname_approve.SubmitRealNameApprove;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.OkHttpUtil;

import org.json.JSONArray;

import util.CustomToast;
import util.GetJsonDataUtil;
import util.IdCardUtil;
import util.ImageUtils;
import util.LoggerOrder;
import util.ReadWritePermission;

public class RealNameApproveActivity extends BaseActivity {

    /**
     * Static list shared by every instance; each instance adds itself when its layout is set.
     */
    public static List<Activity> destroyActivityList = new ArrayList<Activity>();

    private Context context;
    private TextView szdq_text_value;
    private TextView cysj_text_value;
    private TextView confirm_submit;
    private TextView call_service;
    private ImageView back;
    private LinearLayout virtual_keyboard_view;
    private LinearLayout status_bar;
    private TimePickerView pvTime;
    private EditText zsxm_edit;
    private EditText sfz_edit;
    private EditText xxdz_edit;
    private ImageView sfz_zhengmian_img;
    private ImageView sfz_beimian_img;
    private ImageView sfz_in_hand_img;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    /**
     * Province beans in picker order; the position of a province here is the first index into
     * options2Items and options3Items.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * For province index p, holds the city names of that province, in the same order as its city
     * list in options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For province p and city c, holds the county names; a city with no counties gets a single
     * empty string, so the third picker column always has an index 0.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Ids sent on submit, set either by the region picker or by the saved-info reply; county is ""
     * when the chosen city has no counties.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Each image path stays "" until an upload reply or saved info fills it; submit refuses to
     * send while any of the three is "".
     */
    private String idcard_image="";      //正面照
    private String idcard_back_image="";   //反面照
    private String idcard_hand_image="";   //手持照
    /**
     * Request code for the camera capture; the gallery pick uses the literal 222 instead.
     */
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;
    /**
     * Values 0 and 1 match the item positions in the upload dialog, so the dialog's which index
     * selects the case directly.
     */
    protected final int CHOOSE_PICTURE = 0;         //选择本地照片
    protected final int TAKE_PICTURE = 1;          //拍照
    protected Uri tempUri;
    private final int CROP_SMALL_PICTURE = 2;
    /**
     * Set on the image tap, before the dialog opens, and read again both when the picked image is
     * shown and when the upload reply arrives. The reply is therefore stored in the slot of the
     * image tapped last.
     */
    private int imgFlg = 0;                   //0：身份证正面照  1：身份证反面照  2：身份证手持照

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_autonym_approve);
        context = this;
        // Adds this instance to the static list as soon as the layout exists.
        destroyActivityList.add(this);
    }

    @Override
    public void dealLogicBeforeInitView() {

        //数据获取
        new Thread(new Runnable() {
            @Override
            public void run() {
                //在后台开始读取省市区数据
                initJsonData();
            }
        }).start();
    }

    @Override
    public void initView() {
        sfz_in_hand_img = (ImageView) findViewById(R.id.sfz_in_hand_img);
        cysj_text_value = (TextView) findViewById(R.id.cysj_text_value);
        szdq_text_value = (TextView) findViewById(R.id.szdq_text_value);
        confirm_submit = (TextView) findViewById(R.id.confirm_submit);
        call_service = (TextView) findViewById(R.id.call_service);
        back = (ImageView) findViewById(R.id.back);
        sfz_zhengmian_img = (ImageView) findViewById(R.id.sfz_zhengmian_img);
        sfz_beimian_img = (ImageView) findViewById(R.id.sfz_beimian_img);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        zsxm_edit = (EditText) findViewById(R.id.zsxm_edit);
        sfz_edit = (EditText) findViewById(R.id.sfz_edit);
        xxdz_edit = (EditText) findViewById(R.id.xxdz_edit);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView)findViewById(R.id.loading);
    }

    @Override
    public void dealLogicAfterInitView() {
        //状态栏颜色变化
        setStatusBar(status_bar);//设置状态栏颜色
        //虚拟键盘
        setBottomView(virtual_keyboard_view, context);
        // Built once here and reused on every tap of the date field, so the picker keeps the last
        // chosen date between openings.
        initTimePicker();

        //获取用户认证信息
        requestApproveInformation();

        // Text input type allows letters as well as digits, so an ID ending in X can be typed.
        sfz_edit.setInputType(InputType.TYPE_CLASS_TEXT);
        //保存图片时,需要获取储存权限
        ReadWritePermission.verifyStoragePermissions(this);

        szdq_text_value.setOnClickListener(this);
        cysj_text_value.setOnClickListener(this);
        back.setOnClickListener(this);
        sfz_zhengmian_img.setOnClickListener(this);
        sfz_beimian_img.setOnClickListener(this);
        sfz_in_hand_img.setOnClickListener(this);
        confirm_submit.setOnClickListener(this);
        call_service.setOnClickListener(this);
        // onClick has no case for the overlay, so a tap on it does nothing; because it is
        // clickable, it takes touches while it is shown.
        loading_view.setOnClickListener(this);
    }

    /**
     * Builds a year-month-day picker that opens on today's date; the range starts on 23 January
     * 2013, because Calendar months count from 0.
     */
    private void initTimePicker() {
        //        时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The chosen date is formatted by getTime, so picking 5 March 2020 puts 2020-03-05
                // into cysj_text_value.
                LoggerOrder.d(TAG, "time=" + getTime(date));
                cysj_text_value.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats a date as a zero-padded year-month-day; a new formatter is made on every call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds a new three-column picker on each tap, from the lists filled by initJsonData.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(option3);

                szdq_text_value.setText(tx);

                LoggerOrder.d(TAG, "\u7701=" + options1Items.get(options1).getId());
                LoggerOrder.d(TAG, "\u5e02=" + options1Items.get(options1).getCityList().get(option2).getId());
                // Checks whether the chosen city has real counties. For a city without counties,
                // the third column shows only the empty placeholder, so no county id exists for
                // it.
                boolean hasCounty = options1Items.get(options1).getCityList().get(option2).getCounty() != null && options1Items.get(options1).getCityList().get(option2).getCounty().size() != 0;
                LoggerOrder.d(TAG, "\u533a=" + (hasCounty ? options1Items.get(options1).getCityList().get(option2).getCounty().get(option3).getId() : ""));

                province = options1Items.get(options1).getId();
                city = options1Items.get(options1).getCityList().get(option2).getId();
                // An empty county id matches the empty placeholder name added in initJsonData.
                county = hasCounty ? options1Items.get(options1).getCityList().get(option2).getCounty().get(option3).getId() : "";
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // The whole asset file is read into one string; parseData turns it into a list of province
        // beans.
        String JsonData = new GetJsonDataUtil().getJson(this, "adress.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体


        /**
         * 添加省份数据
         * */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city with a null or empty county list still gets one entry below, so that
                // options3Items.get(p).get(c) always has at least one element.
                if (jsonBean.get(i).getCityList().get(c).getCounty() != null && jsonBean.get(i).getCityList().get(c).getCounty().size() != 0) {//判断是否有县数据
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getCounty().size(); d++) {//遍历城市的所有地区
                        String AreaName = jsonBean.get(i).getCityList().get(c).getCounty().get(d).getName();
                        City_AreaList.add(AreaName);//添加地区
                    }
                } else {
                    City_AreaList.add("");//没有县数据时添加空项
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据

            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of a top-level JSON array to a JsonBean with Gson. On any exception,
     * it logs and returns the beans parsed before the failure. Input that is not a JSON array
     * gives an empty list and a picker with no rows.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object; the resulting
                // exception ends the loop through the catch.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * 提示上传证照弹框
     */
    public void showChoosePicDialog(View view) {
        // Offers a gallery pick or a camera capture; either result comes back through
        // onActivityResult under its request code.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("上传身份证照片");
        final String[] items = new String[]{"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case CHOOSE_PICTURE:        //选择图片
                        pickImageFromAlbum();
                        break;
                    case TAKE_PICTURE:           //系统照相
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // No output URI is passed, so the camera app returns only a small bitmap
                        // in the result extra named data, which is read under TAG-free code in
                        // onActivityResult.
                        startActivityForResult(intent, TAKE_PHOTO_REQUEST_TWO);
                        break;
                }
            }
        });
        builder.create().show();

    }


    /**
     * 选择证照
     */
    public void pickImageFromAlbum() {
        Intent intent = new Intent();
        // ACTION_PICK on the external images collection returns the content URI of the chosen
        // image in the result data.
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 222);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a cancelled pick usually returns null data, and both branches
        // do nothing then.
        switch (requestCode) {
            // 222 is the request code used by pickImageFromAlbum for the gallery pick.
            case 222:
                if (data != null) {
                    try {
                        // If the URI is null, the toString call on the next line throws, and the
                        // catch below skips both the display and the upload.
                        Uri imageUri = data.getData();  //图片地址
                        LoggerOrder.d("TAG", imageUri.toString());
                        LoggerOrder.d(TAG, "imageUri=" + imageUri);
                        if (imgFlg == 0) {
                            //根据图片地址对照图片
                            Glide.with(context).load(imageUri)
                                    .crossFade()
                                    .into(sfz_zhengmian_img);
                        } else if (imgFlg == 1) {
                            Glide.with(context).load(imageUri)
                                    .crossFade()
                                    .into(sfz_beimian_img);
                        } else if (imgFlg == 2) {
                            Glide.with(context).load(imageUri)
                                    .crossFade()
                                    .into(sfz_in_hand_img);
                        }
                        if (imageUri != null) {
                            // The content URI is resolved to a file path by getRealFilePath, and
                            // that path is what gets uploaded.
                            uploadUserAvatar(getRealFilePath(context, imageUri));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case TAKE_PHOTO_REQUEST_TWO:
                if (data != null) {
                    try {
                        // This is the thumbnail returned by the camera, because no output file was
                        // requested when the capture was started.
                        final Bitmap photo = data.getParcelableExtra("data");
                        LoggerOrder.d(TAG, "photo=" + photo);
                        if (imgFlg == 0) {
                            sfz_zhengmian_img.setImageBitmap(photo);
                        } else if (imgFlg == 1) {
                            sfz_beimian_img.setImageBitmap(photo);
                        } else if (imgFlg == 2) {
                            sfz_in_hand_img.setImageBitmap(photo);
                        }
                        // The bitmap is first written to a file by uploadPic, since the upload
                        // call takes a file path.
                        uploadPic(photo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }


    private void uploadPic(Bitmap bitmap) {
        // 保存到本地后上传至服务器
        String imagePath = ImageUtils.savePhoto(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
        LoggerOrder.d("imagePath", "" + imagePath);
        // A null path from savePhoto skips the upload, so the slot for that image stays as it was.
        if (imagePath != null) {
            uploadUserAvatar(imagePath);
            LoggerOrder.d(TAG, "***imagePath:" + imagePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shows the toast for any request code other than 1, and for request code 1 whenever the
        // first result is not a grant.
        if (requestCode != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            CustomToast.showToast(context, "需要存储权限!");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cysj_text_value:    //从业时间选择
                // Opens the date picker built in initTimePicker.
                pvTime.show(v);
                break;
            case R.id.sfz_zhengmian_img:   //身份证正面照
                // imgFlg must be set before the dialog opens, because the later activity result
                // and upload reply both read it to pick the image view and path slot.
                imgFlg = 0;
                //提示上传证照
                showChoosePicDialog(v);
                break;
            case R.id.sfz_beimian_img:        //身份证反面照
                imgFlg = 1;
                //提示上传证照
                showChoosePicDialog(v);
                break;
            case R.id.sfz_in_hand_img:           //身份证手持照
                imgFlg = 2;
                //提示上传证照
                showChoosePicDialog(v);
                break;
            case R.id.szdq_text_value:   //所在地区选择
                ShowPickerView();
                break;
            case R.id.confirm_submit:
                //验证输入框是否填写完整
                if (zsxm_edit.getText().toString().equals("")) {
                    CustomToast.showToast(context, "请填写真实姓名!");
                } else {
                    if (sfz_edit.getText().toString().equals("")) {
                        CustomToast.showToast(context, "请填写身份证号!");
                    } else if (!sfz_edit.getText().toString().equals("") && !isRealIDCard(sfz_edit.getText().toString())) {
                        CustomToast.showToast(context, "请填写有效身份证号!");
                    }else if(idcard_image.equals("") || idcard_back_image.equals("") ||idcard_hand_image.equals("")){
                        CustomToast.showToast(context, "请上传身份证证件(正反面和手持身份证照片)!");
                    }else{
                        if(cysj_text_value.getText().toString().equals("")){
                            CustomToast.showToast(context, "请选择从业时间!");
                        }else if(szdq_text_value.getText().toString().equals("")){
                            CustomToast.showToast(context, "请选择所在地区!");
                        }else if(xxdz_edit.getText().toString().equals("")){
                            CustomToast.showToast(context, "请填写详细地址!");
                        }else {
                            submitRealNameApprove();
                        }
                    }
                }

                break;
            case R.id.call_service:
                //拨打客服电话
                call("400-0000000");
                break;
        }
    }


    /**
     * 校验身份证号是否有效
     */
    public static boolean isRealIDCard(String idcard) {
        if (idcard == null) {
            return false;
        }
        IdCardUtil iDCardValidator = new IdCardUtil(idcard);
        return iDCardValidator.isCorrect() == 0;
    }

    /**
     * Created on the main thread, so its messages run there, and it may update views even though
     * every network call runs on a background thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 605:     //上传证照
                    // Reply to an upload, expected to carry a User whose avatar field holds the
                    // stored image path.
                    User user = (User) msg.obj;
                    if (user == null) {
                        return;
                    }
                    LoggerOrder.d(TAG, "user=" + user);
                    if (user != null) {
                        // A null avatar leaves the current slot unchanged, so a slot that was ""
                        // keeps submit blocked.
                        if (user.getUserAvatar() != null) {
                            if (imgFlg == 0) {
                                idcard_image = user.getUserAvatar();
                            } else if (imgFlg == 1) {
                                idcard_back_image = user.getUserAvatar();
                            } else if (imgFlg == 2) {
                                idcard_hand_image = user.getUserAvatar();
                            }
                        }

                        LoggerOrder.d(TAG,"idcard_image="+idcard_image);
                        LoggerOrder.d(TAG,"idcard_back_image="+idcard_back_image);
                        LoggerOrder.d(TAG,"idcard_hand_image="+idcard_hand_image);
                        closeload(loading_view,loading);
                    }

                    break;
                case 651:  //实名认证验证

                    // Reply to the submit, expected to carry the result object; only the status
                    // string succeed counts as success.
                    SubmitRealNameApprove submitRealNameApprove = (SubmitRealNameApprove) msg.obj;
                    if (submitRealNameApprove == null) {
                        return;
                    }

                    if (submitRealNameApprove != null) {

                        if (submitRealNameApprove.getStatus() != null && submitRealNameApprove.getStatus().equals("succeed")) {

                            CustomToast.showToast(context, "提交成功!");

                            //跳转到入驻界面
                            Intent intent = new Intent();
                            // Opens the next screen on success; this activity stays in the back
                            // stack.
                            intent.setClass(RealNameApproveActivity.this, EnterShareMasterActivity.class);
                            startActivity(intent);
                        } else {
                            CustomToast.showToast(context, "提交失败!");
                        }
                    }

                    break;
                case 652:      //获取身份认证信息

                    // Reply to the saved-info request; every field is copied only when it is
                    // present and non-empty, so missing values leave the form as it was.
                    ApproveInformation approveInformation = (ApproveInformation) msg.obj;
                    if (approveInformation == null) {
                        return;
                    }

                    if (approveInformation != null && approveInformation.getData() != null && approveInformation.getData().getReal_info() != null) {
                        if (approveInformation.getData().getReal_info().getName() != null && !approveInformation.getData().getReal_info().getName().equals("")) {
                            zsxm_edit.setText(approveInformation.getData().getReal_info().getName());
                            zsxm_edit.setSelection(approveInformation.getData().getReal_info().getName().length());
                        }
                        if (approveInformation.getData().getReal_info().getIdcard() != null && !approveInformation.getData().getReal_info().getIdcard().equals("")) {
                            sfz_edit.setText(approveInformation.getData().getReal_info().getIdcard());
                        }
                        if (approveInformation.getData().getReal_info().getIdcard_image() != null && !approveInformation.getData().getReal_info().getIdcard_image().equals("")) {
                            //根据图片地址加载图片
                            Glide.with(context)
                                    .load(approveInformation.getData().getReal_info().getIdcard_image())
                                    .crossFade()
                                    .into(sfz_zhengmian_img);
                            // Storing the saved path as well as showing the image means submit can
                            // pass the image check without a new upload.
                            idcard_image = approveInformation.getData().getReal_info().getIdcard_image();
                        }
                        if (approveInformation.getData().getReal_info().getIdcard_back_image() != null && !approveInformation.getData().getReal_info().getIdcard_back_image().equals("")) {
                            //根据图片地址加载图片
                            Glide.with(context)
                                    .load(approveInformation.getData().getReal_info().getIdcard_back_image())
                                    .crossFade()
                                    .into(sfz_beimian_img);
                            idcard_back_image = approveInformation.getData().getReal_info().getIdcard_back_image();
                        }

                        if (approveInformation.getData().getReal_info().getIdcard_hand_image() != null && !approveInformation.getData().getReal_info().getIdcard_hand_image().equals("")) {
                            //根据图片地址加载图片
                            Glide.with(context)
                                    .load(approveInformation.getData().getReal_info().getIdcard_hand_image())
                                    .crossFade()
                                    .into(sfz_in_hand_img);
                            idcard_hand_image = approveInformation.getData().getReal_info().getIdcard_hand_image();
                        }

                        if (approveInformation.getData().getReal_info().getEntry_time() != null && !approveInformation.getData().getReal_info().getEntry_time().equals("")) {
                            cysj_text_value.setText(approveInformation.getData().getReal_info().getEntry_time());
                        }

                        // Region names are joined in order province, city, county with no
                        // separator, the same form the region picker writes. The ids are kept so
                        // that submit can send them without the picker being used.
                        StringBuffer sb = new StringBuffer();
                        if (approveInformation.getData().getReal_info().getProvince() != null && !approveInformation.getData().getReal_info().getProvince().equals("")) {
                            if (approveInformation.getData().getReal_info().getProvince().getName() != null && !approveInformation.getData().getReal_info().getProvince().getName().equals("")) {
                                sb.append(approveInformation.getData().getReal_info().getProvince().getName());
                            }

                            if (approveInformation.getData().getReal_info().getProvince().getId() != null && !approveInformation.getData().getReal_info().getProvince().getId().equals("")) {
                                province = approveInformation.getData().getReal_info().getProvince().getId();
                            }
                        }

                        if (approveInformation.getData().getReal_info().getCity() != null && !approveInformation.getData().getReal_info().getCity().equals("")) {
                            if (approveInformation.getData().getReal_info().getCity().getName() != null && !approveInformation.getData().getReal_info().getCity().getName().equals("")) {
                                sb.append(approveInformation.getData().getReal_info().getCity().getName());
                            }

                            if (approveInformation.getData().getReal_info().getCity().getId() != null && !approveInformation.getData().getReal_info().getCity().getId().equals("")) {
                                city = approveInformation.getData().getReal_info().getCity().getId();
                            }
                        }

                        if (approveInformation.getData().getReal_info().getCounty() != null && !approveInformation.getData().getReal_info().getCounty().equals("")) {
                            if (approveInformation.getData().getReal_info().getCounty().getName() != null && !approveInformation.getData().getReal_info().getCounty().getName().equals("")) {
                                sb.append(approveInformation.getData().getReal_info().getCounty().getName());
                            }

                            if (approveInformation.getData().getReal_info().getCounty().getId() != null && !approveInformation.getData().getReal_info().getCounty().getId().equals("")) {
                                county = approveInformation.getData().getReal_info().getCounty().getId();
                            }
                        }

                        if(!sb.equals("")){
                            // Writes the joined region names into the region field, whether or not
                            // any name was appended.
                            szdq_text_value.setText(sb.toString());
                        }


                        if (approveInformation.getData().getReal_info().getAddress() != null && !approveInformation.getData().getReal_info().getAddress().equals("")) {
                            xxdz_edit.setText(approveInformation.getData().getReal_info().getAddress());
                        }
                    }
                    // Closes the overlay opened by requestApproveInformation whenever the reply is
                    // non-null.
                    closeload(loading_view,loading);
                    break;
            }
        }
    };


    /**
     * 上传证照图片
     */
    private void uploadUserAvatar(final String imgFile) {
        // Shows the loading overlay, which the 605 reply closes. The request runs on a new thread
        // because network calls are not allowed on the main thread.
        CustomToast.showToast(context, "正在上传身份证,请稍等...");
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Passes the handler so the reply returns to the main thread; the login token
                // comes from the user held by the base activity.
                OkHttpUtil.getInstance().uploadUserAvatar("https://api.service.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), imgFile);
            }
        }).start();
    }


    /**
     * 提交实名认证信息
     */

    private void submitRealNameApprove() {

        // Sends every form value, including the three stored image paths and the province, city
        // and county ids. The view text is read on this background thread when it starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().realNameApprove("https://api.service.example/api/artisan/settled/real_info/version/1.0", handler, getUser_2().getLogin_token(),
                        zsxm_edit.getText().toString(),
                        sfz_edit.getText().toString(),
                        idcard_image,
                        idcard_back_image,
                        idcard_hand_image,
                        cysj_text_value.getText().toString(),
                        province,
                        city,
                        county,
                        xxdz_edit.getText().toString()
                );
            }

        }).start();
    }


    /**
     * 获取用户认证信息
     */

    private void requestApproveInformation() {
        // Opens the overlay before the request; case 652 of the handler closes it once the saved
        // info arrives.
        startload(loading_view,loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestApproveInformation("https://api.service.example/api/artisan/settled/auth_info/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }
}
