/*
 * Opens the system content picker for images with multiple selection allowed. Each returned image
 * is decoded at reduced size and appended to the shared Bimp.tempSelectBitmap list until it holds
 * PublicWay.num items. The picker is launched from dealLogicAfterInitView and answers in
 * onActivityResult, which ends the activity in every case, including cancel.
 */
package activity.feedback;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import activity.feedback.util.Bimp;
import activity.feedback.util.ImageItem;
import activity.feedback.util.PublicWay;
import util.CustomToast;
import util.LoggerOrder;

/*
 * 从相册选择图片：打开系统相册，选中的图片加入 Bimp.tempSelectBitmap（最多 PublicWay.num 张），
 * 然后回到发起选图的页面，由它在 onResume 中读取
 */
public class AlbumActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    /**
     * Request code that matches the startActivityForResult call with its answer in
     * onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    //解码后图片的最大边长，避免原图占用过多内存
    private static final int MAX_SIDE = 1280;
    private Context context;
    private LinearLayout status_bar;
    private ImageView album_back;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_album);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        album_back = (ImageView) findViewById(R.id.album_back);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        album_back.setOnClickListener(this);
        //打开系统相册，可多选
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel, another request code or null data add nothing and go straight to finish.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<Uri>();
            // Several picks arrive as ClipData, while a single pick may come only through getData,
            // so both are checked.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (int i = 0; i < uris.size(); i++) {
                // The limit counts the items already in the shared list; with 7 held and 4 picked,
                // only 2 are added before the toast and break.
                if (Bimp.tempSelectBitmap.size() >= PublicWay.num) {
                    CustomToast.showToast(context, "最多只能选择" + PublicWay.num + "张图片");
                    break;
                }
                Bitmap bitmap = decode(uris.get(i));
                LoggerOrder.d(TAG, "uri=" + uris.get(i) + " bitmap=" + bitmap);
                // An image that fails to decode gives null and is skipped without a message.
                if (bitmap != null) {
                    ImageItem item = new ImageItem();
                    item.setBitmap(bitmap);
                    Bimp.tempSelectBitmap.add(item);
                }
            }
        }
        //回到发起选图的页面
        finish();
    }

    /**
     * 读取图片，长边大于 MAX_SIDE 时按 2 的倍数缩小
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and uses up the stream, so the stream is
            // opened again for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample while the long side divided by it is above 1280; for 4000x3000
            // this gives 4000, then 2000, then 1000, so sample is 4 and the bitmap is about
            // 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
