/*
 * Keeps the picked images in one static list shared by every page, which lives as long as the
 * process.
 */
package activity.feedback.util;

import java.util.ArrayList;

/**
 * 已选择(拍照)的图片
 */
public class Bimp {
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
