/*
 * Collects a driver's licence image, a vehicle licence image, a 45-degree car photo and a short
 * description for one car type, then submits them as JSON. On start it fetches the existing
 * authentication info and pre-fills the images, their ids and the description. Each image tap
 * records its slot in click_car_flag; the picked or captured image is shown and uploaded, and the
 * upload reply stores the returned id in that slot. Confirm splices the ids, the car type id and
 * the login token into a JSON string and posts it. All three network calls report back through one
 * Handler by message code: 652 for info, 657 for image upload and 656 for submit.
 */
package activity.authentication.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.realname_approve.ApproveInformation;
import bean.realname_approve.submit_service_category.SubmitServiceCategory;
import bean.upload_img.UploadImage;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import org.json.JSONObject;

import util.CustomToast;
import util.ImageUtils;
import util.LoggerOrder;

public class CarTypeDetailInfoActivity extends BaseActivity {

    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;

    private ImageView back;
    /**
     * Shared by this screen and CarTypeInfoActivity, each of which adds itself in
     * setContentLayout; entries are removed only when quit() clears the whole list.
     */
    public static List<Activity> destroyActivityList = new ArrayList<>();
    private ImageView jia_shi_zheng_img, xing_shi_zheng_img, car_45_img;
    private EditText edit_car_desc;

    private TextView text_count;
    private TextView confirm, cancel;

    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;

    //指定启动系统相机的请求码
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;
    /**
     * These match the item positions in the picker dialog: position 0 is the local album and
     * position 1 is the camera.
     */
    protected final int CHOOSE_PICTURE = 0;
    protected final int TAKE_PICTURE = 1;

    /**
     * Starts at 0 and becomes 1 for the driver's licence, 2 for the vehicle licence or 3 for the
     * car photo. It is read both when the image returns and when the 657 upload reply arrives, so
     * an id goes to the slot tapped last before that reply.
     */
    private int click_car_flag = 0;//记录点击的哪个车辆照片
    /**
     * Written into the JSON inside quotes without escaping.
     */
    private String car_type_id = "";
    /**
     * The literal "\"\"" is spliced raw into the confirm JSON, so an unset id is sent as an empty
     * JSON string; the all-empty check in confirm looks for this initial value.
     */
    private String driver_license_id = "\"\"";//驾驶证id
    /**
     * Same raw-literal convention as driver_license_id. A server or upload id replaces it and is
     * spliced in as-is, so whatever text the reply held becomes the raw JSON value.
     */
    private String vehicle_license_id = "\"\"";//行驶证id
    private String car_image_id = "\"\"";//车辆照片id

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_car_detail_info);
        context = this;
        // Registers this screen so that quit() can finish it along with the car type list.
        destroyActivityList.add(this);
    }

    @Override
    public void dealLogicBeforeInitView() {

        // If the extra is absent this becomes null, and the concatenation in confirm then writes
        // the text null between the quotes.
        car_type_id = getIntent().getStringExtra("car_type_id");

    }

    @Override
    public void initView() {

        status_bar = findViewById(R.id.status_bar);
        virtual_keyboard_view = findViewById(R.id.virtual_keyboard_view);
        back = findViewById(R.id.back);
        jia_shi_zheng_img = findViewById(R.id.jia_shi_zheng_img);
        xing_shi_zheng_img = findViewById(R.id.xing_shi_zheng_img);
        car_45_img = findViewById(R.id.car_45_img);
        edit_car_desc = findViewById(R.id.edit_car_desc);
        text_count = findViewById(R.id.text_count);
        confirm = findViewById(R.id.confirm);
        cancel = findViewById(R.id.cancel);
        loading_view = findViewById(R.id.loading_view);
        loading = findViewById(R.id.loading);

    }

    @Override
    public void dealLogicAfterInitView() {

        // The request runs on a worker thread, and its 652 reply is handled on the main thread
        // after initView has already bound every view the handler fills.
        requestApproveInformation();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        // The counter shows the cursor's end offset, which equals the text length while typing at
        // the end. For example, typing the 5th character at the end shows 5/200.
        edit_car_desc.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                temp = s;

            }


            @Override
            public void afterTextChanged(Editable s) {

                selectionStart = edit_car_desc.getSelectionStart();
                selectionEnd = edit_car_desc.getSelectionEnd();

                text_count.setText(selectionEnd + "/200");

                // At exactly 200 characters, the character just before the cursor is removed. With
                // the cursor at 200, range 199..200 is deleted, leaving 199 characters while the
                // counter is forced to 200/200.
                if (temp.length() == 200) {

                    CustomToast.showToast(context, "只能输入200个字!");
                    s.delete(selectionStart - 1, selectionEnd);

                    int tempSelection = selectionStart - 1;
                    // Resetting the text re-enters this watcher; the cursor then goes back where
                    // the removed character was.
                    edit_car_desc.setText(s);
                    edit_car_desc.setSelection(tempSelection);

                    text_count.setText(200 + "/200");
                }
            }
        });


        // Every click goes to this class's onClick. Registering loading_view makes the overlay
        // clickable, so taps on it while an upload runs do not reach the views beneath, and no
        // case in onClick handles them.
        back.setOnClickListener(this);
        jia_shi_zheng_img.setOnClickListener(this);
        xing_shi_zheng_img.setOnClickListener(this);
        car_45_img.setOnClickListener(this);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        loading_view.setOnClickListener(this);

    }

    /**
     * The hardware back key finishes with result code 500, while the on-screen back button uses
     * 100.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Intent intent = new Intent();

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            setResult(500, intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.back:

                setResult(100, intent);
                finish();

                break;

            case R.id.jia_shi_zheng_img:

                click_car_flag = 1;
                showChoosePicDialog(v);

                break;

            case R.id.xing_shi_zheng_img:

                click_car_flag = 2;
                showChoosePicDialog(v);

                break;

            case R.id.car_45_img:

                click_car_flag = 3;
                showChoosePicDialog(v);

                break;

            // quit() finishes every registered screen, this one and CarTypeInfoActivity included,
            // without setting a result.
            case R.id.cancel:

                quit();

                break;

            case R.id.confirm:

                // All three must be unset to block submission; a single uploaded or loaded image is
                // enough to pass.
                if (driver_license_id.equals("\"\"") &&
                        vehicle_license_id.equals("\"\"") &&
                        car_image_id.equals("\"\"")) {

                    CustomToast.showToast(context, "请上传车辆信息的图片!");
                    return;
                }

                // The body is built by hand. The token and car_type_id go inside quotes, the three
                // ids go in raw, and only the description is escaped. With token t, type 3, ids
                // 10, "" and "", and an empty description, it becomes
                // {"token":"t","artisan_car_type":["3"],"artisan_car_info":{"driver_license":10,"vehicle_license":"","car_image":"","intro":""}}.
                String car_type_json = "{\"token\":\"";
                car_type_json += getUser_2().getLogin_token() + "\",";
                car_type_json += "\"artisan_car_type\":[\"" + car_type_id + "\"],";

                car_type_json += "\"artisan_car_info\":{";
                car_type_json += "\"driver_license\":" + driver_license_id + ",";
                car_type_json += "\"vehicle_license\":" + vehicle_license_id + ",";
                car_type_json += "\"car_image\":" + car_image_id + ",";

                if (edit_car_desc.getText().toString().equals("")) {

                    car_type_json += "\"intro\":\"\"}}";

                } else {

                    // JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes
                    // and control characters, so any typed text stays a valid JSON string.
                    car_type_json += "\"intro\":" + JSONObject.quote(edit_car_desc.getText().toString()) + "}}";

                }

                //日志中不输出token
                LoggerOrder.d(TAG, "car json=" + car_type_json.substring(car_type_json.indexOf("\"artisan_car_type\"")));
                // The reply comes back to handler as message 656.
                uploadCarInfo(car_type_json);

                break;

        }

    }

    /**
     * 选择或者拍照
     *
     * @param v
     */
    public void showChoosePicDialog(View v) {

        // The negative button only dismisses the dialog; click_car_flag was already set by the
        // caller, so a cancelled dialog leaves it pointing at the tapped slot.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("上传车辆照片");
        String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case CHOOSE_PICTURE: //选择本地照片

                        pickImageFromAlbum();
                        break;

                    // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail
                    // Bitmap in the "data" extra, which onActivityResult reads.
                    case TAKE_PICTURE://拍照

                        //设置Action为拍照
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //开启拍照
                        startActivityForResult(intent, TAKE_PHOTO_REQUEST_TWO);

                        break;
                }
            }
        });
        //显示对话框
        builder.create().show();

    }

    /**
     * 从相册选择照片
     */
    @SuppressWarnings("deprecation")
    public void pickImageFromAlbum() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // onActivityResult matches request code 222 literally.
        startActivityForResult(intent, 222);

    }

    /**
     * resultCode is not checked. On a cancelled pick or capture, data can be null; the exception
     * it raises inside the try block is only printed, so nothing is shown or uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 222) {

            try {
                //从相册或者图库选择照片设置给车辆图片
                Uri imageUri = data.getData();
                Log.e("TAG", imageUri.toString());
                if (click_car_flag == 1) {//选择了驾驶证
                    Glide.with(context)
                            .load(imageUri)//设置需要加载的图片
                            .crossFade()
                            .into(jia_shi_zheng_img);
                }
                if (click_car_flag == 2) {//选择了行驶证

                    Glide.with(context)
                            .load(imageUri)//设置需要加载的图片
                            .crossFade()
                            .into(xing_shi_zheng_img);
                }
                if (click_car_flag == 3) {//选择了45度角照片

                    Glide.with(context)
                            .load(imageUri)//设置需要加载的图片
                            .crossFade()
                            .into(car_45_img);
                }

                LoggerOrder.d(TAG, "imageUri=" + imageUri);

                if (imageUri != null) {
                    // The path returned by getRealFilePath is what gets uploaded. The 657 reply
                    // later assigns the returned id using click_car_flag as it stands at that
                    // moment.
                    uploadUserAvatar(getRealFilePath(context, imageUri));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == TAKE_PHOTO_REQUEST_TWO) {

            try {
                //从相机拍照设置给车辆图片
                Bitmap photo = data.getParcelableExtra("data");

                if (click_car_flag == 1) {//选择了驾驶证
                    jia_shi_zheng_img.setImageBitmap(photo);
                }
                if (click_car_flag == 2) {//选择了行驶证
                    xing_shi_zheng_img.setImageBitmap(photo);
                }
                if (click_car_flag == 3) {//选择了45度角照片
                    car_45_img.setImageBitmap(photo);
                }

                LoggerOrder.d(TAG, "photo=" + photo);

                if (photo != null) {
                    // savePhoto receives the external storage root and the current time in
                    // milliseconds as a name, and the path it returns is uploaded.
                    String path = ImageUtils.savePhoto(photo, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    uploadUserAvatar(path);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 车辆信息上传
     *
     * @param json
     */
    private void uploadCarInfo(final String json) {

        // A null or empty body is dropped silently. The request runs off the main thread, and its
        // reply is handled as 656.
        if (json == null || json.equals("")) {
            return;
        }

        new Thread(new Runnable() {

            @Override
            public void run() {

                OkHttpUtil.getInstance().uploadCarInfo("https://www.service.example/api/artisan/settled/artisan_car/version/1.0", handler, json);

            }
        }).start();


    }

    //退出activity
    public static void quit() {

        // Because it is static, it finishes every registered screen whichever instance calls it.
        // Null entries are skipped, and clearing the list keeps finished screens from being
        // finished again.
        for (Activity activity : destroyActivityList) {

            if (activity != null) {
                activity.finish();
            }

        }

        destroyActivityList.clear();

    }

    /**
     * 上传车辆照片
     */
    private void uploadUserAvatar(final String imgFile) {

        // The overlay is closed when a 657 reply arrives, with or without data.
        startload(loading_view, loading);
        CustomToast.showToast(context, "正在上传图片,请稍后...");

        new Thread(new Runnable() {

            @Override
            public void run() {

                // The login token is read on the worker thread when the upload starts.
                OkHttpUtil.getInstance().uploadImage("https://www.service.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), imgFile);

            }
        }).start();

    }

    /**
     * 请求认证信息
     */
    private void requestApproveInformation() {

        new Thread(new Runnable() {

            @Override
            public void run() {

                OkHttpUtil.getInstance().requestApproveInformation("https://www.service.example/api/artisan/settled/auth_info/version/1.0", handler, getUser_2().getLogin_token());

            }
        }).start();


    }

    /**
     * Built on the main thread with the no-argument constructor, it binds to the main Looper, so
     * every case runs on the UI thread where views may be updated.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                //查看认证信息
                case 652:
                    ApproveInformation approveInformation = (ApproveInformation) msg.obj;
                    if (approveInformation == null) {
                        return;
                    }

                    // Each image is pre-filled only when the server returned it. Its id then
                    // replaces the "" literal, so even one returned image lets confirm pass its
                    // check.
                    if (approveInformation != null && approveInformation.getData() != null &&
                            approveInformation.getData().getService_category() != null &&
                            approveInformation.getData().getService_category().getArtisan_car_info() != null) {

                        //设置显示驾驶证、行驶证和车辆照片

                        if (approveInformation.getData().getService_category().getArtisan_car_info().getDriver_license() != null) {
                            Glide.with(context)
                                    .load(approveInformation.getData().getService_category().getArtisan_car_info().getDriver_license().getOriginal_url())//设置需要加载的图片
                                    .crossFade()
                                    .into(jia_shi_zheng_img);
                            driver_license_id = approveInformation.getData().getService_category().getArtisan_car_info().getDriver_license().getId();
                        }

                        if (approveInformation.getData().getService_category().getArtisan_car_info().getVehicle_license() != null) {

                            Glide.with(context)
                                    .load(approveInformation.getData().getService_category().getArtisan_car_info().getVehicle_license().getOriginal_url())//设置需要加载的图片
                                    .crossFade()
                                    .into(xing_shi_zheng_img);
                            vehicle_license_id = approveInformation.getData().getService_category().getArtisan_car_info().getVehicle_license().getId();

                        }

                        if (approveInformation.getData().getService_category().getArtisan_car_info().getCar_image() != null) {

                            Glide.with(context)
                                    .load(approveInformation.getData().getService_category().getArtisan_car_info().getCar_image().getOriginal_url())//设置需要加载的图片
                                    .crossFade()
                                    .into(car_45_img);
                            car_image_id = approveInformation.getData().getService_category().getArtisan_car_info().getCar_image().getId();

                        }

                        // setText fires the description watcher, which rewrites the counter from
                        // the cursor. For a non-empty intro, the cursor is therefore moved to the
                        // end and the counter set from the length; a 12-character intro shows
                        // 12/200.
                        if (approveInformation.getData().getService_category().getArtisan_car_info().getIntro() != null) {

                            edit_car_desc.setText(approveInformation.getData().getService_category().getArtisan_car_info().getIntro());

                            if (approveInformation.getData().getService_category().getArtisan_car_info().getIntro().length() > 0) {
                                edit_car_desc.setSelection(approveInformation.getData().getService_category().getArtisan_car_info().getIntro().length());
                                text_count.setText(approveInformation.getData().getService_category().getArtisan_car_info().getIntro().length() + "/200");
                            }

                        }

                    }

                    break;

                //上传图片
                case 657:
                    UploadImage uploadImage = (UploadImage) msg.obj;
                    closeload(loading_view, loading);
                    if (uploadImage == null) {
                        return;
                    }

                    // The returned id goes to the slot chosen by click_car_flag when this reply
                    // arrives. A reply without data leaves all three ids unchanged.
                    if (uploadImage != null && uploadImage.getData() != null) {

                        if (click_car_flag == 1) {
                            driver_license_id = uploadImage.getData().getId();
                        }
                        if (click_car_flag == 2) {
                            vehicle_license_id = uploadImage.getData().getId();
                        }
                        if (click_car_flag == 3) {
                            car_image_id = uploadImage.getData().getId();
                        }

                        closeload(loading_view, loading);

                    }

                    break;

                //车辆信息认证提交
                case 656:
                    SubmitServiceCategory submitServiceCategory = (SubmitServiceCategory) msg.obj;
                    if (submitServiceCategory == null) {
                        return;
                    }

                    // Only a status of exactly "succeed" moves on: EnterShareMasterActivity is
                    // started with a "from" extra naming this screen, and this screen finishes.
                    // Any other status leaves the form as it is, with no message.
                    if (submitServiceCategory != null && submitServiceCategory.getStatus() != null &&
                            submitServiceCategory.getStatus().equals("succeed")) {

                        Intent intent = new Intent();
                        intent.putExtra("from", "CarTypeDetailInfoActivity");
                        intent.setClass(CarTypeDetailInfoActivity.this, EnterShareMasterActivity.class);
                        startActivity(intent);
                        finish();

                    }

                    break;

            }
        }
    };

}
