/*
 * Holds the Resources and package name of a context in static fields, filled by init.
 */
package activity.feedback.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 选图页面使用的资源入口
 */
public class Res {
    private static Resources resources;
    private static String packageName;

    /**
     * Must be called before either field is read; it keeps a reference to the context's Resources.
     */
    public static void init(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }
}
