/*
 * Drives the user's profile screen. It loads profile data from the server and fills in the star
 * rating, service-type badges, counts, intro, name, city, avatar and credit icon, and it routes
 * taps to other activities. Each network call runs on a fresh thread through OkHttpUtil and is
 * handed the shared handler, whose switch on the message code updates the views. A profile reload
 * starts on every resume and after a successful intro save. Changing the avatar runs through the
 * picker or camera, then onActivityResult and an image upload; a later 605 message then sends
 * avatar, intro and name together in one update.
 */
package fragment;

import activity.appraise.AppraiseActivity;
import activity.authentication.activity.ApproveProgressActivity;
import activity.authentication.activity.RealNameApproveActivity;
import activity.authentication.activity.TeamManagerActivity;
import activity.comlaint.ComplaintActivity;
import activity.feedback.FeedBackActivity;
import activity.manageanalyze.ManageAnalyzeActivity;
import activity.mine_wallet.MineWalletActivity;
import activity.praise.PraiseActivity;
import activity.red_package.MineRedPackageActivity;
import activity.refund_manage.RefundManageActivity;
import activity.system_settings.SystemSettingsActivity;
import activity.user_information.AccountSettingsActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.User;
import bean.user_page_info.UserInfo;
import bean.user_page_info.UserInfoData;
import bean.user_page_info.UserInfoDataUser;
import bean.user_page_info.UserInfoDataUserCity;
import bean.user_page_info.UserInfoDataUserWallet;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import custom.GlideCircleTransform;
import custom.StarBar;

import net.OkHttpUtil;

import util.CustomToast;
import util.ImageUtils;
import util.LoggerOrder;

/**
 * 我的页面
 */

public class MeFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getName();

    private TextView client_hot_girl_phone;

    /**
     * Service-type badges. The 607 case makes each one visible when the group name contains its
     * matching character, and nothing in this class hides them again.
     */
    private TextView orange_res,yellow_res,blue_res,black_res;

    /**
     * Tapping this area opens the photo source dialog; the avatar image inside it shows the loaded
     * or newly chosen picture.
     */
    private RelativeLayout touxiang_view;
    private ImageView avatar;
    private TextView server_count;
    private TextView zan_count;
    private LinearLayout zhanghuView;
    private LinearLayout pingjiaView;


    private LinearLayout tuikuanView;
    private LinearLayout toushuView;
    private LinearLayout fankuiView;
    private LinearLayout shouceView;
    private LinearLayout systemSetView;
    private RelativeLayout red_package;
    private RelativeLayout gold_package;
    private LinearLayout koubeiView;
    private LinearLayout fenxiView;
    private StarBar starBar;
    private TextView approve_marster_txt;
    private RelativeLayout approve_marster_rel;
    private TextView company_res;
    private TextView address_txt;
    private TextView me_desc;
    private ImageView me_desc_pain;
    private RelativeLayout me_desc_pop;
    /**
     * Text typed here is sent unchanged by the save button, and the popup holding it stays open
     * until a 670 reply of succeed.
     */
    private EditText me_desc_edit;
    private TextView me_desc_save;
    private ImageView me_desc_close;
    /**
     * Shown only when the wallet's assure amount parses above zero; otherwise it is set invisible,
     * so it still takes its layout space.
     */
    private ImageView xinyongIcon;

    /**
     * Receives the results of the background requests, keyed by msg.what. Each case casts msg.obj
     * to the type its sender is expected to put there: a User for 607 and 605, and a String for
     * 670 and 685. Codes without a case are ignored.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String res_str=null;
            User user = null;

            switch (msg.what){
                //个人资料接口
                case 607:
                    // Profile reply. Each nested level (User, info, data, user, city, wallet) is
                    // null-checked before it is read, so a partial reply fills only the views
                    // whose data arrived.
                    user = (User) msg.obj;
                    if (user==null)return;
                    UserInfo userInfo = user.getUserInfo();
                    if (userInfo!=null){
                        UserInfoData userInfoData = userInfo.getUserInfoData();
                        // The total score arrives as a string and is parsed to a float star mark,
                        // so "4.5" shows four and a half stars.
                        if (userInfoData!=null){
                            //总评分
                            starBar.setStarMark(Float.parseFloat(userInfoData.getTotal_score()));
                            //设置评分不能变化
                            starBar.setClickStar(false);
                        }

                        if (userInfoData!=null){
                           // The badge checks are independent ifs rather than else-ifs, so a group
                           // name containing two of the four characters turns on two badges.
                           if ( userInfoData.getUserInfoDataServiceTypeGroup()!=null
                                   && userInfoData.getUserInfoDataServiceTypeGroup().getGroup_name()!=null){
                               String typeGroup = userInfoData.getUserInfoDataServiceTypeGroup().getGroup_name();
                               //橙色
                               if (typeGroup.contains("运"))
                                   orange_res.setVisibility(View.VISIBLE);
                               //黄色
                               if (typeGroup.contains("搬"))
                                   yellow_res.setVisibility(View.VISIBLE);
                               //蓝色
                               if (typeGroup.contains("装"))
                                   blue_res.setVisibility(View.VISIBLE);
                               //黑色
                               if (typeGroup.contains("修"))
                                   black_res.setVisibility(View.VISIBLE);
                           }
                            //服务次数和好评率
                            server_count.setText(userInfoData.getWaybill_number());
                            // The rate is shown as returned with a percent sign appended, so 98 is
                            // displayed as "98%".
                            zan_count.setText(userInfoData.getGood_appraise_rate()+"%");

                            me_desc.setText(userInfoData.getIntro());
                            UserInfoDataUser userInfoDataUser = userInfoData.getUserInfoDataUser();
                            if (userInfoDataUser!=null){
                                company_res.setText(userInfoDataUser.getName());

                                LoggerOrder.d(TAG,"avatar="+userInfoDataUser.getAvatar());
                                // The avatar loads only for a non-empty URL and while the fragment
                                // is attached, because getActivity() returns null after detach and
                                // Glide needs a context. The image is center-cropped, then rounded
                                // by GlideCircleTransform.
                                if (userInfoDataUser.getAvatar()!=null
                                        && !(userInfoDataUser.getAvatar().equals(""))
                                        && getActivity()!=null){

                                    Glide.with((getActivity()))
                                            .load(userInfoDataUser.getAvatar())
                                            .centerCrop()
                                            .transform(new GlideCircleTransform(getActivity()))
                                            .into(avatar);
                                }

                                UserInfoDataUserCity userInfoDataUserCity = userInfoDataUser.getUserInfoDataUserCity();
                                if (userInfoDataUserCity!=null){
                                    address_txt.setText(userInfoDataUserCity.getMerger_name());
                                }

                                UserInfoDataUserWallet userInfoDataUserWallet = userInfoDataUser.getUserInfoDataUserWallet();
                                if (userInfoDataUserWallet!=null){
                                    // The assure amount is a string parsed to a double: "0.00"
                                    // gives 0 and hides the icon, while "200" gives 200 and shows
                                    // it.
                                    double assure = Double.parseDouble(userInfoDataUserWallet.getAssure());
                                    if (assure>0){
                                        xinyongIcon.setVisibility(View.VISIBLE);
                                    }else {
                                        xinyongIcon.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                break;
                //修改头像
                case 605:
                    // Avatar reply. The update call carries all three fields, so the intro and the
                    // name are taken from what the screen is showing at this moment, alongside the
                    // returned avatar.
                    user = (User) msg.obj;
                    if (user==null)return;
                    if (user!=null){
                        if (user.getUserAvatar()!=null
                                && me_desc.getText().toString()!=null
                                && company_res.getText().toString()!=null){

                           //上传服务器
                            updateMasterInfo(user.getUserAvatar()
                                    ,me_desc.getText().toString()
                                    ,company_res.getText().toString());
                        }
                    }
                    break;
                //修改简介成功
                case 670:
                    // On succeed the edit popup closes and the profile is fetched again, so the
                    // intro view picks up the saved text. Any other reply leaves the popup open
                    // with its text.
                    res_str = (String) msg.obj;
                    if (res_str.equals("succeed")){
                        me_desc_pop.setVisibility(View.GONE);
                        requestUserInformation();
                    }
                    break;
                case 685:
                    // Last step of the avatar flow: a toast confirms the profile update, and any
                    // other reply shows nothing.
                    res_str = (String) msg.obj;
                    if (res_str!=null && res_str.equals("succeed")){
                        CustomToast.showToast(getActivity(),"更新个人资料成功!");
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must bind the views before logic runs, because logic calls setOnClickListener
        // on every field that initView fills.
        View view = inflater.inflate(R.layout.fragment_me,container,false);
        initView(view);
        logic();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here, not only at view creation, refreshes the data each time the user returns
        // from a sub-page such as account settings or the wallet.
        requestUserInformation();
    }

    /**
     * Binds every view field from the inflated layout. Later code assumes none of them is null, so
     * an id missing from the layout would fail in logic or in the handler.
     */
    private void initView(View view) {
        client_hot_girl_phone = (TextView) view.findViewById(R.id.client_hot_girl_phone);
        orange_res = (TextView) view.findViewById(R.id.orange_res);
        yellow_res = (TextView) view.findViewById(R.id.yellow_res);
        blue_res = (TextView) view.findViewById(R.id.blue_res);
        black_res = (TextView) view.findViewById(R.id.black_res);
        approve_marster_txt = (TextView) view.findViewById(R.id.approve_marster_txt);
        company_res = (TextView) view.findViewById(R.id.company_res);
        server_count = (TextView) view.findViewById(R.id.server_count);
        address_txt = (TextView) view.findViewById(R.id.address_txt);
        zan_count = (TextView) view.findViewById(R.id.zan_count);
        touxiang_view = (RelativeLayout) view.findViewById(R.id.touxiang_view);
        avatar = (ImageView) view.findViewById(R.id.avatar);
        xinyongIcon = (ImageView) view.findViewById(R.id.xinyongIcon);
        gold_package = (RelativeLayout) view.findViewById(R.id.gold_package);
        red_package = (RelativeLayout) view.findViewById(R.id.red_package);
        koubeiView = (LinearLayout) view.findViewById(R.id.koubeiView);
        fenxiView = (LinearLayout) view.findViewById(R.id.fenxiView);

        zhanghuView = (LinearLayout) view.findViewById(R.id.zhanghuView);
        pingjiaView = (LinearLayout) view.findViewById(R.id.pingjiaView);
        tuikuanView = (LinearLayout) view.findViewById(R.id.tuikuanView);
        //投诉
        toushuView = (LinearLayout) view.findViewById(R.id.toushuView);
        //反馈
        fankuiView = (LinearLayout) view.findViewById(R.id.fankuiView);
        //车队管理
        shouceView = (LinearLayout) view.findViewById(R.id.shouceView);
        //系统设置
        systemSetView = (LinearLayout) view.findViewById(R.id.systemSetView);

        starBar = (StarBar) view.findViewById(R.id.starBar);

        approve_marster_rel = (RelativeLayout) view.findViewById(R.id.approve_marster_rel);
        me_desc = (TextView) view.findViewById(R.id.me_desc);
        me_desc_pain = (ImageView) view.findViewById(R.id.me_desc_pain);
        me_desc_pop = (RelativeLayout) view.findViewById(R.id.me_desc_pop);
        me_desc_edit = (EditText) view.findViewById(R.id.me_desc_edit);
        me_desc_save = (TextView) view.findViewById(R.id.me_desc_save);
        me_desc_close = (ImageView) view.findViewById(R.id.me_desc_close);




    }

    /**
     * Sends taps on every clickable view to this fragment's onClick. A view given a new case there
     * also needs its listener set here.
     */
    private void logic(){
        touxiang_view.setOnClickListener(this);
        zhanghuView.setOnClickListener(this);
        approve_marster_rel.setOnClickListener(this);
        koubeiView.setOnClickListener(this);
        fenxiView.setOnClickListener(this);
        me_desc_pain.setOnClickListener(this);
        me_desc_close.setOnClickListener(this);
        me_desc_save.setOnClickListener(this);
        pingjiaView.setOnClickListener(this);
        tuikuanView.setOnClickListener(this);
        toushuView.setOnClickListener(this);
        fankuiView.setOnClickListener(this);
        shouceView.setOnClickListener(this);
        systemSetView.setOnClickListener(this);

        red_package.setOnClickListener(this);
        gold_package.setOnClickListener(this);
        approve_marster_txt.setOnClickListener(this);
        client_hot_girl_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is shared by the navigation cases, each of which sets its own target class;
        // the dial case builds a separate Intent.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.me_desc_close:
                me_desc_pop.setVisibility(View.GONE);
                break;
            //点击确认
            case R.id.me_desc_save:
                // The popup is not closed here; it closes only when the 670 reply reports success.
                uploadMeDesc(me_desc_edit.getText().toString());
                break;
            //点击客户热线
            case R.id.client_hot_girl_phone:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // confirms the call and no call permission is needed.
                Intent i2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-55501234"));
                i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i2);
                break;
            //点击头像
            case R.id.touxiang_view:
                //添加上传图片功能
                showChoosePicDialog(v);
                break;
            //点击修改简介按钮
            case R.id.me_desc_pain:
                me_desc_pop.setVisibility(View.VISIBLE);
                break;
            //点击账户设置
            case R.id.zhanghuView:
                intent.setClass(getActivity(), AccountSettingsActivity.class);
                startActivity(intent);
                break;
            //黄金钱包
            case R.id.gold_package:
                //我的钱包
                intent.setClass(getActivity(), MineWalletActivity.class);
                startActivity(intent);
                break;
            //红包
           case R.id.red_package:
               //我的红包
               intent.setClass(getActivity(), MineRedPackageActivity.class);
               startActivity(intent);
               break;
            //口碑评价
            case R.id.koubeiView:
                intent.setClass(getActivity(), PraiseActivity.class);
                startActivity(intent);
                break;
            //分析管理
            case R.id.fenxiView:
                //分析报告
                intent.setClass(getActivity(), ManageAnalyzeActivity.class);
                startActivity(intent);
                break;
            //点击评价管理
            case R.id.pingjiaView:
                intent.setClass(getActivity(), AppraiseActivity.class);
                startActivity(intent);
                break;
            //退款管理
            case R.id.tuikuanView:
                intent.setClass(getActivity(), RefundManageActivity.class);
                startActivity(intent);
                break;
            //投诉
            case R.id.toushuView:
               //投诉管理
                intent.setClass(getActivity(), ComplaintActivity.class);
                startActivity(intent);
                break;
            case R.id.approve_marster_rel:
                //实名认证
                intent.setClass(getActivity(), RealNameApproveActivity.class);
                startActivity(intent);
                break;
                //反馈
            case R.id.fankuiView:
                //反馈页面
                intent.putExtra("from","bilibili");
                // This is the only navigation that adds an extra; the from key is passed with its
                // value unchanged.
                intent.setClass(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            //实名认证状态
            case R.id.approve_marster_txt:
                //认证进度页面
                intent.setClass(getActivity(), ApproveProgressActivity.class);
                startActivity(intent);
                break;
            //车队管理
            case R.id.shouceView:
                intent.setClass(getActivity(), TeamManagerActivity.class);
                startActivity(intent);
                break;
            //系统设置
            case R.id.systemSetView:
                //设置页面
                intent.setClass(getActivity(), SystemSettingsActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * 选择图片
     * @param v
     */
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;
    /**
     * The item position picks the action: position 0 matches CHOOSE_PICTURE and position 1 matches
     * TAKE_PICTURE, so the order of the items array must stay in step with those two constants.
     * The cancel button only dismisses the dialog, and the View argument is not read.
     */
    public void showChoosePicDialog(View v){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("上传车辆照片");
        String[] items = { "选择本地照片", "拍照" };
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case CHOOSE_PICTURE:
                        pickImageFromAlbum();
                        break;
                    case TAKE_PICTURE:
                        // With no output Uri supplied, the camera app returns a small thumbnail
                        // Bitmap in the data extra, which onActivityResult reads under
                        // TAKE_PHOTO_REQUEST_TWO.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent,TAKE_PHOTO_REQUEST_TWO);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Used as case labels in the dialog listener, so they must equal the positions of their items.
     */
    protected final int CHOOSE_PICTURE = 0;
    protected final int TAKE_PICTURE = 1;
    /**
     * 从相册拿照片
     * 选取结果在 onActivityResult 中处理，请求码为 222
     */
    public void pickImageFromAlbum() {
        // The result comes back to onActivityResult under request code 222, which must match the
        // case there.
        Intent intent = new Intent();
        // 激活系统图库，选择一张图片
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 开启一个带有返回值的Activity
        startActivityForResult(intent, 222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; each case decides only from the data it receives.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
           case 222:
               // Null data, as a cancelled picker gives, skips the whole case.
               if (data!=null){
                   try {
                       // The picked image is shown at once, with a placeholder while Glide loads
                       // it, before any upload. The Uri is then turned into a file path by
                       // getRealFilePath and uploaded. Any exception is printed and ends this case
                       // early.
                       Uri imageUri = data.getData();
                       LoggerOrder.d("TAG",imageUri.toString());
                       LoggerOrder.d(TAG,"imageUri="+imageUri);
                       // 获取相册中的照片
                       Glide.with(getActivity())
                               .load(imageUri)
                               .placeholder(R.drawable.master_img)
                               .centerCrop()
                               .transform(new GlideCircleTransform(getActivity()))
                               .into(avatar);
                       //上传照片接口

                       if (imageUri!=null){
                           uploadUserAvatar(getRealFilePath(getActivity(),imageUri));
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }
               break;
            //拍照返回
            case TAKE_PHOTO_REQUEST_TWO:
                try {
                    // The thumbnail is read from the data extra; an exception anywhere in this
                    // block is printed and no upload is started.
                    Bitmap photo = data.getParcelableExtra("data");
                    LoggerOrder.d(TAG,"photo="+photo);
                    uploadPic(photo);
                }catch (Exception e){
                    e.printStackTrace();
                }
        }
    }

    /**
     * 上传图片
     * @param
     */
    private void uploadPic(Bitmap bitmap) {
        // The bitmap is written to the external storage root under a name taken from the current
        // time in milliseconds, so each photo goes to a new file.
        String imagePath = ImageUtils.savePhoto(bitmap, Environment
                .getExternalStorageDirectory().getAbsolutePath(), String
                .valueOf(System.currentTimeMillis()));
        LoggerOrder.d("imagePath", imagePath + "");
        Glide.with(getActivity())
                .load(imagePath)
                .centerCrop()
                .transform(new GlideCircleTransform(getActivity()))
                .into(avatar);
        // The upload starts only when savePhoto returned a path, while the Glide load above runs
        // either way.
        if (imagePath != null) {

            //调用接口上传
            uploadUserAvatar(imagePath);

            LoggerOrder.d(TAG,"***imagePath:"+imagePath);
        }
    }

    /**
     * 修改师傅简介
     */
    private void updateMasterInfo(final String avatar,final String intro,final String name) {

        // Runs the update off the calling thread and reads the login token inside the new thread
        // when it starts. It is handed the handler so the outcome can reach the switch above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().updateMasterInfo("https://www.repairapp.example/api/artisan/update_intro/version/1.0",
                        handler,
                        getUser().getLogin_token()
                        ,avatar
                        ,intro
                        ,name);
            }
        }).start();

    }

    /**
     * 修改头像
     */
    private void uploadUserAvatar(final String imgFile) {

        // Called from both image paths, with a file path from the gallery Uri or from the saved
        // camera photo. Each call starts its own thread, so two quick picks start two uploads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadUserAvatar("https://www.repairapp.example/api/artisan/img/version/1.0",
                        handler,
                        getUser().getLogin_token()
                        ,imgFile);
            }
        }).start();

    }

    /**
     * 获取个人页面资料
     */
    private void requestUserInformation() {

        // Each call starts a new thread. It runs on every resume and after a successful intro
        // save, and its reply is read by the 607 case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestUserInformation("https://www.repairapp.example/api/artisan/my_page/version/1.0",
                        handler,
                        getUser().getLogin_token());
            }
        }).start();

    }

    /**
     * 更新简介
     * @param intro
     */
    private void uploadMeDesc(final String intro) {
        // Sends the intro text on a new thread. Nothing checks the text first, so an empty string
        // is sent as it is.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadMeDesc("https://www.repairapp.example/api/artisan/settled/artisan_info/version/1.0",
                        handler,
                        getUser().getLogin_token()
                        ,intro);
            }
        }).start();
    }
}
