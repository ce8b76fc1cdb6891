/*
 * Static fields shared by the image-picking pages.
 */
package activity.feedback.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图流程中共用的状态：打开的页面、最多可选张数、发起选图的页面名
 */
public class PublicWay {
    public static List<Activity> activityList = new ArrayList<Activity>();
    /**
     * Upper limit on pictures in Bimp.tempSelectBitmap; AlbumActivity checks it before each add.
     */
    public static int num = 9;
    public static String activity;
}
