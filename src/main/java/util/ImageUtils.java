/*
 * Bitmap helpers. toRoundBitmap crops the centred square of an image and masks it to a circle.
 * savePhoto writes a bitmap as a PNG file into a directory and returns its path.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtils {

    /**
     * 把图片裁成圆形(取中间的正方形)
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = Math.min(width, height);
        // Offsets that centre the square; e.g. a 200×100 image gives size 100, left 50 and top 0.
        int left = (width - size) / 2;
        int top = (height - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clears the output to fully transparent, so pixels outside the circle stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps source pixels only where the circle was already drawn, so the circle must
        // be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Maps the centred square of the source onto the whole output.
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size),
                new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * 把图片以 PNG 保存到 dir/name.png，返回文件路径；保存失败返回 null
     */
    public static String savePhoto(Bitmap bitmap, String dir, String name) {
        // If the folder cannot be created, opening the stream throws FileNotFoundException, which
        // is an IOException, and the method returns null.
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A file with the same name is overwritten.
        File file = new File(folder, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
