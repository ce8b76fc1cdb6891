/*
 * Shows one order's service timeline and lets the user attach up to six pickup images to it. The
 * order number from the launching intent drives a background fetch whose reply arrives on
 * `handler` as code 693 and fills the list. Selected images live in the shared list
 * `Bimp.tempSelectBitmap`, added from the camera or the album through a popup. Each time the
 * screen resumes, every selected bitmap is saved and uploaded, and the handler stores the returned
 * ids in slots `id1`–`id6`, which the confirm button sends with the order number. Two broadcast
 * receivers, registered in `dealLogicAfterInitView` and unregistered in `onDestroy`, open an image
 * preview pager or reveal the upload panel.
 */
package fragment.activity;

import activity.feedback.AlbumActivity;
import activity.feedback.util.Bimp;
import activity.feedback.util.FileUtils;
import activity.feedback.util.ImageItem;
import activity.feedback.util.PublicWay;
import activity.feedback.util.Res;

import adapter.GuideViewPagerAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.orders_center.order_time_shaft.TimeShaft;
import bean.orders_center.order_time_shaft.TimeShaftDataStatus;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.ViewPagerFixed;

import fragment.adapter.OrderTimeShaftAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.OkHttpUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import util.CustomToast;
import util.ImageUtils;
import util.LoggerOrder;

/**
 * 订单服务时间轴界面
 */

public class OrderTimeShaftActivity extends BaseActivity {

    private ImageView back;
    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private ListView service_time_listview;//订单服务时间轴界面
    /**
     * Receives picture lists for the full-screen preview; registered in dealLogicAfterInitView and
     * unregistered in onDestroy.
     */
    private OrderTimerBroadCastReceiver orderTimerBroadCastReceiver;
    private RelativeLayout preview_rel;
    private ImageView preview_close;
    /**
     * Receives the signal that reveals the upload panel; its lifetime matches the other
     * receiver's.
     */
    private OrderTimerUpdatePicBroadCastReceiver orderTimerUpdatePicBroadCastReceiver;
    private RelativeLayout upload_done_image_rel;
    private TextView upload_done_txt;
    private ImageView upload_done_close;
    private TextView confirm_upload;
    private GridView noScrollgridview;
    private RelativeLayout orders_detail_map_rel;
    /**
     * Created in initGridView; the grid's add cell shows it at the bottom of
     * orders_detail_map_rel.
     */
    private PopupWindow pop = null;
    /**
     * First found in the activity layout, then reassigned in initGridView to the panel inside the
     * popup, so the slide-in animation runs on the popup's content.
     */
    private LinearLayout ll_popup;
    /**
     * Grid of selected pickup images; its loading() method notifies through this field, so the
     * field must be assigned before update() is called.
     */
    private GridAdapter doneAdapter;
    /**
     * Request code for the camera intent started by photo(); onActivityResult adds the returned
     * thumbnail to the shared selection.
     */
    private static final int TAKE_PICTURE = 0x000001;
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;
    public Bitmap bimap;
    /**
     * Order number read from the intent extra "orders_sn"; it is sent with both the timeline fetch
     * and the final pickup-image submission.
     */
    private String orders_sn;
    private OrderTimeShaftAdapter orderTimeShaftAdapter;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;

    @Override

    public void setContentLayout() {
        // PublicWay holds shared static values; here the cap is set to 6, matching the six id
        // slots and the six cells the grid can show.
        setContentView(R.layout.activity_order_time_shaft);
        context = this;
        PublicWay.num = 6;//设置最多显示的图片数
        PublicWay.activity = "OrderTimeShaftActivity";
    }

    @Override

    public void dealLogicBeforeInitView() {
        // Read before the views exist because dealLogicAfterInitView passes it straight to
        // ordersShaft.
        orders_sn = getIntent().getStringExtra("orders_sn");
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        service_time_listview = (ListView) findViewById(R.id.service_time_listview);
        back = (ImageView) findViewById(R.id.back);
        preview_rel = (RelativeLayout) findViewById(R.id.preview_rel);
        preview_close = (ImageView) findViewById(R.id.preview_close);
        upload_done_image_rel = (RelativeLayout) findViewById(R.id.upload_done_image_rel);
        upload_done_txt = (TextView) findViewById(R.id.upload_done_txt);
        confirm_upload = (TextView) findViewById(R.id.confirm_upload);
        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        upload_done_close = (ImageView) findViewById(R.id.upload_done_close);
        orders_detail_map_rel = (RelativeLayout) findViewById(R.id.orders_detail_map_rel);
        ll_popup = (LinearLayout) findViewById(R.id.ll_popup);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Uses views found in initView, so initView must already have run.
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // Starts the timeline fetch at once; the list fills when message 693 reaches the handler.
        ordersShaft(orders_sn);
        orderTimerBroadCastReceiver = new OrderTimerBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.artisan.order.time.OrderTimerBroadCastReceiver");
        // The action string must match the one senders use; the receiver stays registered until
        // onDestroy.
        registerReceiver(orderTimerBroadCastReceiver, intentFilter);

        orderTimerUpdatePicBroadCastReceiver = new OrderTimerUpdatePicBroadCastReceiver();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.artisan.order.time.UpdatePic");
        registerReceiver(orderTimerUpdatePicBroadCastReceiver, intentFilter1);

        // The upload panel is titled for pickup images; it stays hidden until the UpdatePic
        // broadcast arrives.
        upload_done_txt.setText("上传提货图");

        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        doneAdapter = new GridAdapter(this);
        doneAdapter.update();
        noScrollgridview.setAdapter(doneAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell opens the popup: with 2 images selected, cells 0 and
                // 1 show images and cell 2 (== size, and < 6) is the add cell.
                if (position == Bimp.tempSelectBitmap.size() && position < 6) {
                    Log.i("ddddddd", "----------");
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(OrderTimeShaftActivity.this, R.anim.activity_translate_in));
                    pop.showAtLocation(orders_detail_map_rel, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        // Builds the popup and then assigns a fresh GridAdapter and click listener to the same
        // grid, so those from the lines above are replaced.
        initGridView();

        back.setOnClickListener(this);
        preview_close.setOnClickListener(this);
        confirm_upload.setOnClickListener(this);
        upload_done_close.setOnClickListener(this);

    }

    /**
     * Builds the camera/album/cancel popup and wires the image grid; pop must exist before any
     * add-cell click, which this call ensures.
     */
    private void initGridView() {
        Res.init(this);
        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.icon_addpic_unfocused);
        // Adds this activity to the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with a background, let a tap outside the
        // popup close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(android.support.constraint.R.id.parent);
        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        // A tap on the popup's backdrop closes it the same way Cancel does.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Camera: photo() starts the capture, and the result is handled in onActivityResult under
        // TAKE_PICTURE.
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Album: AlbumActivity is told the caller via the "from" extra; this screen reads
        // Bimp.tempSelectBitmap again in onRestart and onResume when the user comes back.
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(OrderTimeShaftActivity.this, AlbumActivity.class);
                intent.putExtra("from", "OrderTimeShaftActivity");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        doneAdapter = new GridAdapter(this);
        doneAdapter.update();
        noScrollgridview.setAdapter(doneAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same add-cell rule as in dealLogicAfterInitView: only position == selection
                // size, and below 6, opens the popup.
                if (position == Bimp.tempSelectBitmap.size() && position < 6) {
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(OrderTimeShaftActivity.this, R.anim.activity_translate_in));
                    pop.showAtLocation(orders_detail_map_rel, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears all slots first so confirm can never send ids left from an earlier round; the
        // handler refills them as upload replies arrive.
        id1 = id2 = id3 = id4 = id5 = id6 = "";
        if (Bimp.tempSelectBitmap.size() > 0) {
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(0) != null) {
                // Example: with 3 images selected, this block and the next two run, uploading with
                // slot numbers 1, 2 and 3; blocks for indexes 3–5 are skipped by their size
                // checks.
                String image1 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(0).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                LoggerOrder.d(TAG, "image1=" + image1);
                uploadImage(image1, 1);
            }

        }
        if (Bimp.tempSelectBitmap.size() > 1) {
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(1) != null) {
                String image2 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(1).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                LoggerOrder.d(TAG, "image2=" + image2);
                uploadImage(image2, 2);
            }

        }
        if (Bimp.tempSelectBitmap.size() > 2) {
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(2) != null) {
                String image3 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(2).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                LoggerOrder.d(TAG, "image3=" + image3);
                uploadImage(image3, 3);
            }

        }
        if (Bimp.tempSelectBitmap.size() > 3) {
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(3) != null) {
                String image4 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(3).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                LoggerOrder.d(TAG, "image4=" + image4);
                uploadImage(image4, 4);
            }

        }
        if (Bimp.tempSelectBitmap.size() > 4) {
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(4) != null) {
                String image5 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(4).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                LoggerOrder.d(TAG, "image5=" + image5);
                uploadImage(image5, 5);
            }

        }
        if (Bimp.tempSelectBitmap.size() > 5) {
            if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.get(5) != null) {
                String image6 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(5).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                LoggerOrder.d(TAG, "image6=" + image6);
                uploadImage(image6, 6);
            }

        }
    }

    @Override
    protected void onRestart() {
        // Refreshes the grid after returning from another activity, so images the album added show
        // up.
        doneAdapter.update();
        super.onRestart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered and dropped here, matching the registrations in
        // dealLogicAfterInitView.
        unregisterReceiver(orderTimerBroadCastReceiver);
        orderTimerBroadCastReceiver = null;
        unregisterReceiver(orderTimerUpdatePicBroadCastReceiver);
        orderTimerUpdatePicBroadCastReceiver = null;
    }

    /**
     * Server ids of uploaded images, one per grid position (id1 is position 0); an empty string
     * means no id has arrived yet for that slot.
     */
    private String id1 = "";
    private String id2 = "";
    private String id3 = "";
    private String id4 = "";
    private String id5 = "";
    private String id6 = "";

    /**
     * Keeps the id slots aligned with the grid after an image is deleted by shifting later ids
     * left and blanking the last. Example: [a, b, c, "", "", ""] with position 1 becomes [a, c,
     * "", "", "", ""]. Valid positions are 0–5.
     */
    private void removeUploadedId(int position) {
        String[] ids = {id1, id2, id3, id4, id5, id6};
        for (int i = position; i < ids.length - 1; i++) {
            ids[i] = ids[i + 1];
        }
        ids[ids.length - 1] = "";
        id1 = ids[0];
        id2 = ids[1];
        id3 = ids[2];
        id4 = ids[3];
        id5 = ids[4];
        id6 = ids[5];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Clears the shared selection before leaving so the next screen that uses Bimp
                // starts empty.
                if (Bimp.tempSelectBitmap != null && Bimp.tempSelectBitmap.size() > 0) {
                    Bimp.tempSelectBitmap.clear();
                }
                finish();
                break;
            case R.id.preview_close:
                preview_rel.setVisibility(View.GONE);
                break;

            case R.id.upload_done_close:
                upload_done_image_rel.setVisibility(View.GONE);
                break;

            case R.id.confirm_upload:
                // An empty selection is rejected before any array is built.
                if (Bimp.tempSelectBitmap.size() == 0) {
                    CustomToast.showToast(context, "请先上传图片");
                    return;
                }
                // The array has one entry per selected image; a slot is copied only when its id is
                // non-empty and the array reaches that index, so any slot still awaiting its
                // upload reply stays null.
                String strArr[] = new String[Bimp.tempSelectBitmap.size()];
                if (!id1.equals("")) {
                    if (strArr.length > 0)
                        strArr[0] = id1;
                }
                if (!id2.equals("")) {
                    if (strArr.length > 1)
                        strArr[1] = id2;
                }
                if (!id3.equals("")) {
                    if (strArr.length > 2)
                        strArr[2] = id3;
                }
                if (!id4.equals("")) {
                    if (strArr.length > 3)
                        strArr[3] = id4;
                }
                if (!id5.equals("")) {
                    if (strArr.length > 4)
                        strArr[4] = id5;
                }
                if (!id6.equals("")) {
                    if (strArr.length > 5)
                        strArr[5] = id6;
                }
                if (strArr != null && strArr.length == 0) {
                    CustomToast.showToast(context, "请先上传图片!");
                    return;
                }
                // Example: 3 images selected, with id1 and id2 received but id3 still empty,
                // leaves strArr[2] null, so the user is told to upload first and nothing is sent.
                for (String uploadedId : strArr) {
                    if (uploadedId == null) {
                        CustomToast.showToast(context, "请先上传图片!");
                        return;
                    }
                }
                LoggerOrder.d(TAG, "strArr=" + strArr.length);
                // Only reached when every selected image has an id; the reply comes back to the
                // handler as code 715.
                repairPickUpPic(orders_sn, strArr);
                break;
        }
    }

    /*
     * 拍照的方法
     */
    public void photo() {
        // A capture intent without an output location returns only a small thumbnail in the "data"
        // extra, which onActivityResult reads.
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    /**
     * Shows the loading indicator and a toast on the UI thread, then runs the network call on a
     * new thread, handing it the handler so replies come back as messages.
     */
    private void uploadUserAvatar(final String imgFile) {

        startload(loading_view, loading);
        CustomToast.showToast(context, "正在上传提货图，请稍等...");
        new Thread(new Runnable() {
            public void run() {
                OkHttpUtil.getInstance().uploadUserAvatar("https://www.service.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), imgFile);
            }
        }).start();
    }

    /**
     * Saves the bitmap under the external storage root with a timestamp name and uploads it only
     * when saving returned a path.
     */
    private void uploadPic(Bitmap bitmap) {
        // 获取 SD 卡根目录
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // 生成文件名
        String filename = String.valueOf(System.currentTimeMillis());
        // 保存文件
        String imagePath = ImageUtils.savePhoto(bitmap, saveDir, filename);
        LoggerOrder.d("imagePath", imagePath + "");
        if (imagePath != null) {
            uploadUserAvatar(imagePath);
            LoggerOrder.d(TAG, "***imagePath:" + imagePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoggerOrder.d(TAG, "resultCode=" + resultCode);
        switch (requestCode) {
            case TAKE_PICTURE:
                // The thumbnail is saved through FileUtils and appended to the shared selection;
                // the onResume that follows uploads it together with the rest.
                if (Bimp.tempSelectBitmap.size() < 7 && resultCode == RESULT_OK) {
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);

                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
            // Request code 222: the returned content Uri is turned into a file path through
            // getRealFilePath and uploaded; any exception, such as a missing Uri, is caught and
            // printed.
            case 222:
                if (data != null) {
                    try {
                        Uri imageUri = data
                                .getData();
                        LoggerOrder.d("TAG", imageUri.toString());
                        LoggerOrder.d(TAG, "imageUri=" + imageUri);
                        if (imageUri != null) {
                            uploadUserAvatar(getRealFilePath(this, imageUri));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case TAKE_PHOTO_REQUEST_TWO:
                try {
                    // A missing data intent makes this throw, and the catch below swallows it, so
                    // nothing is uploaded.
                    Bitmap photo = data.getParcelableExtra("data");
                    LoggerOrder.d(TAG, "photo=" + photo);
                    uploadPic(photo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Grid of the shared selection: one cell per selected bitmap plus a trailing add cell, up to
     * six cells.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // Example: 3 images give 4 cells (3 images + add cell); 6 images give 6 cells, so no
            // add cell appears once the cap is reached.
            if (Bimp.tempSelectBitmap.size() == 6) {
                return 6;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public Object getItem(int arg0) {

            return null;
        }

        @Override
        public long getItemId(int arg0) {

            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Reuses recycled cells through the ViewHolder stored in the view's tag, avoiding
            // repeated findViewById lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                holder.item_grid_del = (ImageView) convertView.findViewById(R.id.item_grid_del);
                holder.item_grid = (LinearLayout) convertView.findViewById(R.id.item_grid);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LoggerOrder.d(TAG, "position=" + position + "   size=" + Bimp.tempSelectBitmap.size());
            // The cell at index == selection size is the add cell, which shows the placeholder
            // icon and hides its delete button; every other index shows the matching selected
            // bitmap.
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_addpic_unfocused));
                holder.item_grid_del.setVisibility(View.INVISIBLE);
                if (position == 6) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.item_grid_del.setVisibility(View.VISIBLE);
                LoggerOrder.d(TAG, "getbitmap=" + Bimp.tempSelectBitmap.get(position).getBitmap());
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            }

            notifyDataSetChanged();
            // Deleting removes the bitmap and shifts the id slots by the same position, so ids
            // stay paired with their images. Example: deleting cell 0 of [A, B] moves B and its id
            // to position 0.
            holder.item_grid_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bimp.tempSelectBitmap.remove(position);
                    removeUploadedId(position);
                    GridAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Notifies through the activity's doneAdapter field instead of this instance, so that
         * field must already be assigned when update() runs.
         */
        public void loading() {
            doneAdapter.notifyDataSetChanged();
        }

        /**
         * Holds a cell's image, delete button and container, stored with setTag so recycled cells
         * skip the lookups.
         */
        public class ViewHolder {
            public ImageView image;
            public ImageView item_grid_del;
            public LinearLayout item_grid;

        }
    }

    /**
     * Uploads one saved image on a new thread; null or empty paths, which savePhoto can return on
     * failure, are skipped. The slot number (1–6) goes with the request, and the handler stores
     * each returned id in its slot.
     */
    private void uploadImage(final String path, final int type) {
        LoggerOrder.d(TAG, "path=" + path + "   type=" + type);
        if (path == null || path.equals(""))
            return;
        new Thread(new Runnable() {
            public void run() {
                OkHttpUtil.getInstance().uploadPic("https://www.service.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), path, type);
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views; every network thread in this class reports back through it.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Codes 616–618 and 639–641 each write the reply string into one slot, id1 through
                // id6 in that order.
                case 616:
                    id1 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id1=" + id1);
                    break;

                case 617:
                    id2 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id2=" + id2);
                    break;

                case 618:
                    id3 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id3=" + id3);
                    break;

                case 639:
                    id4 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id4=" + id4);
                    break;

                case 640:
                    id5 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id5=" + id5);
                    break;

                case 641:
                    id6 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id6=" + id6);
                    break;

                // Example: statuses [A(1), B(0), C(1)] become [A, C] once value "0" entries are
                // removed, then [C, A] after the reverse.
                case 693:
                    TimeShaft timeShaft = (TimeShaft) msg.obj;
                    if (timeShaft == null) {
                        return;
                    }
                    if (timeShaft != null && timeShaft.getData() != null && timeShaft.getData().getStatus() != null && timeShaft.getData().getInfo() != null) {
                        LoggerOrder.d(TAG, "安达泰尔" + timeShaft.getData().getInfo().getPick_image().size());
                        // A new adapter is built from the order info on every reply, replacing any
                        // previous one, and is attached before its status data is set.
                        orderTimeShaftAdapter = new OrderTimeShaftAdapter(context, timeShaft.getData().getInfo());
                        service_time_listview.setAdapter(orderTimeShaftAdapter);
                        List<TimeShaftDataStatus> timeShaftDataStatusList = timeShaft.getData().getStatus();
                        for (int i = 0; i < timeShaftDataStatusList.size(); i++) {
                            TimeShaftDataStatus timeShaftDataStatus = timeShaftDataStatusList.get(i);
                            if (timeShaftDataStatus.getDeal_status().getValue().equals("0")) {
                                // Stepping i back after a removal re-checks the element that
                                // shifted into index i, so adjacent "0" entries are all removed.
                                timeShaftDataStatusList.remove(i);
                                i--;
                            }
                        }
                        Collections.reverse(timeShaftDataStatusList);
                        orderTimeShaftAdapter.setData(timeShaftDataStatusList);
                    }
                    break;

                case 299:
                    //处理错误的请求
                    ErrorMsg errorMsg = (ErrorMsg) msg.obj;
                    // Shows the server's error text when the error object and its message are
                    // present; otherwise nothing is shown.
                    if (errorMsg == null) {
                        return;
                    } else if (errorMsg != null && errorMsg.getError() != null && errorMsg.getError().getError_message() != null) {
                        CustomToast.showToast(context, errorMsg.getError().getError_message());
                    }
                    break;

                case 715:
                    String string = (String) msg.obj;
                    // Only the exact reply "succeed" counts as success; the upload panel is then
                    // hidden and the timeline fetched again so the new images appear.
                    if (string != null && string.equals("succeed")) {
                        CustomToast.showToast(context, "上传成功!");
                        upload_done_image_rel.setVisibility(View.GONE);
                        ordersShaft(orders_sn);
                    } else {
                        CustomToast.showToast(context, "上传失败!");
                    }
                    break;
            }
        }

    };

    /**
     * Sends the order number and the array of uploaded image ids on a new thread; the result
     * returns to the handler as code 715.
     */
    private void repairPickUpPic(final String orders_sn, final String strArr[]) {
        new Thread(new Runnable() {
            public void run() {
                OkHttpUtil.getInstance().repairPickUpPic("https://www.service.example/api/artisan/orders/supplementPickupImage/version/1.0",
                        handler, getUser_2().getLogin_token(), orders_sn, strArr);
            }
        }).start();
    }

    /**
     * Fetches the timeline on a new thread; the reply is handled under code 693, and errors under
     * 299.
     */
    private void ordersShaft(String orders_sn) {
        LoggerOrder.d(TAG, "orders_sn=" + orders_sn);
        new Thread(new Runnable() {
            public void run() {
                OkHttpUtil.getInstance().ordersShaft("https://www.service.example/api/artisan/orders/orders_process/version/1.0", handler, getUser_2().getLogin_token(), orders_sn);
            }
        }).start();
    }

    /**
     * 广播接收者：对应广播地址：com.artisan.order.time.OrderTimerBroadCastReceiver
     */
    public class OrderTimerBroadCastReceiver extends BroadcastReceiver {
        /**
         * Preview pages, rebuilt from scratch on each broadcast.
         */
        private List<View> views = new ArrayList<View>(); // 滑动view集合
        private int[] pics; // 统一大小资源文件图片集合
        private ViewPagerFixed vp;
        private GuideViewPagerAdapter imgAdapter;

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Each entry of the "pic_list" extra becomes one zoomable preview page; an absent or
            // empty list leaves the preview hidden.
            List<String> pic_List = intent.getStringArrayListExtra("pic_list");
            LoggerOrder.d(TAG, "pic_list.size()=" + (pic_List == null ? 0 : pic_List.size()));
            if (pic_List != null && pic_List.size() > 0) {
                preview_rel.setVisibility(View.VISIBLE);

                views.clear();
                int size = pic_List.size();
                pics = new int[size];
                for (int i = 0; i < size; i++) {
                    pics[i] = R.layout.item_preview;
                }

                List<String> list = new ArrayList<String>();
                for (int i = 0; i < pic_List.size(); i++) {
                    list.add(pic_List.get(i));
                }

                // Pages are built only during the pass where i is 0, and that pass creates one
                // page per list entry. Example: 3 entries give pics of length 3 and exactly 3
                // pages.
                for (int i = 0; i < pics.length; i++) {
                    if (i == 0) {
                        for (int j = 0; j < list.size(); j++) {
                            View view = LayoutInflater.from(context).inflate(pics[i], null);
                            PhotoView photoView = (PhotoView) view.findViewById(R.id.img);
                            PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(photoView);
                            // The image is set both as a Uri and through Glide, which loads the
                            // same string asynchronously with a cross-fade.
                            photoView.setImageURI(Uri.parse(list.get(j)));
                            photoViewAttacher.update();
                            Glide.with(context).load(list.get(j)).crossFade().into(photoView);
                            views.add(view);
                        }

                    }
                }
                // 绑定适配器
                vp = (ViewPagerFixed) findViewById(R.id.vp_guide);
                // A new pager adapter wraps the freshly built pages each time, replacing the
                // previous one.
                imgAdapter = new GuideViewPagerAdapter(views);
                vp.setAdapter(imgAdapter);
            }
        }
    }

    /**
     * 广播接收者：对应广播地址：com.artisan.order.time.UpdatePic
     */

    public class OrderTimerUpdatePicBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "test" extra is only logged; any broadcast with this action reveals the upload
            // panel.
            String test = intent.getStringExtra("test");
            LoggerOrder.d(TAG, "test=" + test);
            upload_done_image_rel.setVisibility(View.VISIBLE);
        }
    }

}
