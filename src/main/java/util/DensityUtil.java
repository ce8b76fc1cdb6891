/*
 * Reads the screen height in pixels from the display metrics, either through an instance that
 * holds a context or through the static form.
 */
package util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DensityUtil {
    private Context context;

    public DensityUtil(Context context) {
        this.context = context;
    }

    /**
     * 屏幕高度(像素)
     */
    public int getScreenHeight() {
        return getScreenHeight(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
