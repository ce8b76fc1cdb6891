/*
 * Writes a bitmap as a JPEG file into a feedback_photo folder under external storage.
 */
package activity.feedback.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存拍照得到的图片
 */
public class FileUtils {
    /**
     * Computed once when the class loads, and ends with a slash.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/feedback_photo/";

    /**
     * 以 JPEG 保存到 SDPATH/picName.JPEG
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        // Creates the folder and its parents when missing; a file with the same name is
        // overwritten at quality 90 of 100, and write errors are only printed.
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File f = new File(dir, picName + ".JPEG");
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
