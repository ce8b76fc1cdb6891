/*
 * Application subclass that keeps a process-wide static list of activities, so quit can finish
 * them all at once, plus an instance accessor that stores this on its first call.
 */
package application;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    private final String TAG = getClass().getName();
    public BaseApplication baseApplication;
    public static List<Activity> unDestroyActivityList = new ArrayList<Activity>();


    /**
     * Returns the framework-created Application instance, which has received onCreate and a
     * base context.
     */
    public synchronized BaseApplication getInstance() {
        if (baseApplication == null) {
            baseApplication = this;
        }
        return baseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Finishes each non-null activity in the list, then empties the list so the finished
     * activities are no longer referenced.
     */
    public static void quit() {
        for (Activity activity : unDestroyActivityList) {
            if ( activity != null )
                activity.finish();
        }
        unDestroyActivityList.clear();
    }

}
