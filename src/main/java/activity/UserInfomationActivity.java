/*
 * Lets the user pick a new avatar from the gallery or the camera, crops it square, shows it and
 * uploads it. A click on agreement_txt opens a chooser dialog, and each choice starts an activity
 * for a result. onActivityResult then routes each returned request code on to the crop step and,
 * after cropping, to setImageToView. The processed bitmap is saved to external storage and sent
 * from a background thread with the login token. The handler's 605 branch copies the returned
 * avatar into the stored user, and the static tempUri carries the image location from the camera
 * to the crop request.
 */
package activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import bean.User;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.io.File;

import net.OkHttpUtil;

import util.CustomToast;
import util.ImageUtils;
import util.LoggerOrder;
import util.ShareParam;

public class UserInfomationActivity extends BaseActivity{

    private final String TAG = this.getClass().getName();

    private Button agreement_txt;
    private Context context;

    /**
     * Código de seleccionar una imagen desde el álbum
     */
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * Código de tomar fotografías
     */
    protected static final int TAKE_PICTURE = 1;
    /**
     * Request code of the crop activity, whose result carries the cropped bitmap in its extras
     * rather than a uri.
     */
    private static final int CROP_SMALL_PICTURE = 2;

    /**
     * Static, so the camera output location set in takePicture is still known when the result
     * comes back; startPhotoZoom overwrites it with whatever uri it crops.
     */
    protected static Uri tempUri;

    private ImageView iv_personal_icon;
    /**
     * Created in a field initializer on the main thread, so handleMessage runs on the UI thread;
     * it is handed to the upload call in uploadUserAvatar. A message with what 605 must carry a
     * User in obj, and 606 only shows a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 605:
                    User user = (User) msg.obj;
                    if(user == null){
                        return;
                    }
                    // Only the avatar is copied onto the stored user, so every other saved field,
                    // including the login token used for uploads, stays as it was before being
                    // written back under "user".
                    User user_2 = getUser_2();
                    user_2.setUserAvatar(user.getUserAvatar());
                    ShareParam.putObjectToShare(context, user_2, "user");
                    break;
                case 606:
                    CustomToast.showToast(context,"头像上传失败,请稍后重试!");
                    break;
            }
        }
    };

    @Override
    public void dealLogicBeforeInitView(){

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_user_information);
        // Kept for the handler and the permission callback, which need a Context for toasts and
        // ShareParam.
        context = this;
    }

    @Override
    public void initView(){
        agreement_txt = (Button)findViewById(R.id.agreement_txt);
        iv_personal_icon = (ImageView)findViewById(R.id.iv_personal_icon);
    }

    @Override
    public void dealLogicAfterInitView(){
        // The activity itself is the listener, and onClick dispatches by view id.
        agreement_txt.setOnClickListener(this);
    }

    /**
     * 监听事件
     *
     * */
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.agreement_txt:
                showChoosePicDialog(v);
                break;
        }
    }

    /**
     * 显示修改头像的对话框
     */
    public void showChoosePicDialog(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置头像");
        String[] items = { "选择本地照片", "拍照" };
        builder.setNegativeButton("取消", null);
        // Index 0 opens a content picker for any image type; index 1 goes through takePicture,
        // which may first have to ask for storage permission.
        builder.setItems(items, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
                        intentFromGallery.setType("image/*"); // 设置文件类型
                        startActivityForResult(intentFromGallery,
                                CHOOSE_PICTURE);
                        break;
                    case 1:
                        takePicture();
                        break;
                }
            }
        });
        builder.create().show();
    }

    private void takePicture() {
        /***
         *这个方法是获取手机读写SD卡的权限
         *
         */
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request is asynchronous, so the camera is started from onRequestPermissionsResult
        // once the user grants the permission.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission != PackageManager.PERMISSION_GRANTED){
            // Request code 1 is the value onRequestPermissionsResult tests for, so the two must
            // change together.
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            this.requestPermissions(permissions,1);
            return;
        }

        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 拍照结果写入外部存储根目录下的 image.jpg
        File file = new File(Environment.getExternalStorageDirectory(),
                "image.jpg");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentFromCapture.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            tempUri = FileProvider.getUriForFile(UserInfomationActivity.this, "com.example.gaoxin.goodorderreceiving.activity.fileProvider",file);//通过FileProvider创建一个content类型的Uri
        } else {
            tempUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "image.jpg"));
        }
        // The camera writes the photo to tempUri, so onActivityResult reads tempUri instead of the
        // returned intent.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);

        startActivityForResult(intentFromCapture, TAKE_PICTURE);
    }

    /**
     * 处理调用照相机拍照返回的图片，进行图片缩放裁剪
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // Cancelled or failed results of all three requests are ignored.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case CHOOSE_PICTURE:
                        startPhotoZoom(data.getData());
                        break;
                    case TAKE_PICTURE://拍照
                        startPhotoZoom(tempUri);
                        break;
                    case CROP_SMALL_PICTURE:
                        if (data != null) {
                            setImageToView(data);
                        }
                        break;
                }
            }
    }

    /**
     * 图片缩放处理
     * @param uri
     *
     */
    protected void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        tempUri = uri;

        // Asks a crop activity for a 1:1 selection scaled to 150 by 150 pixels, and through
        // return-data for the bitmap in the result extras under "data", which setImageToView
        // reads.
        Intent intentZoom = new Intent("com.android.camera.action.CROP");
        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intentZoom.setDataAndType(uri, "image/*");
        // Gives the crop activity read access to content uris such as the FileProvider one from
        // takePicture.
        intentZoom.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentZoom.putExtra("crop", "true");
        intentZoom.putExtra("aspectX", 1);// 裁剪框比例
        intentZoom.putExtra("aspectY", 1);
        intentZoom.putExtra("outputX", 150);// 输出图片大小
        intentZoom.putExtra("outputY", 150);
        intentZoom.putExtra("return-data", true);
        startActivityForResult(intentZoom, CROP_SMALL_PICTURE);
    }

    /**
     * 将图片设置到ImageView
     * @param data
     */
    protected void setImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            Log.d(TAG, "setImageToView:" + bitmap);
            // The bitmap from toRoundBitmap, not the raw crop, is both displayed and uploaded.
            final Bitmap bmp = ImageUtils.toRoundBitmap(bitmap);
            iv_personal_icon.setImageBitmap(bmp);
            uploadPic(bmp);
        }
    }

    private void uploadPic(Bitmap mBitmap) {
        // 保存图片
        String filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        // The current time in milliseconds names the file, so saves made in different milliseconds
        // don't overwrite each other.
        String fileName = System.currentTimeMillis()+"";
        String imgPath = ImageUtils.savePhoto(mBitmap, filePath, fileName);//存放头像的路径
        LoggerOrder.d("imagePath", imgPath + "");
        // A null path from savePhoto skips the upload, leaving the new image only in the
        // ImageView.
        if (imgPath != null) {
            // 上传到服务器
            uploadUserAvatar(imgPath);
            LoggerOrder.d(TAG, "***imagePath:" + imgPath);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Another request code, an empty result or a refusal shows the storage toast; a grant
        // calls takePicture again, whose permission check now passes.
        if (requestCode != 1 || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
             CustomToast.showToast(context,"需要存储权限!");
        } else {
            takePicture();
        }
    }

    /**
     * Runs the network call off the main thread, passing the handler, the stored user's login
     * token and the saved file path.
     */
    private void uploadUserAvatar(final String imgFile) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadUserAvatar("https://www.repairhub.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), imgFile);
            }
        }).start();
    }


}
