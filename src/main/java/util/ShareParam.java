/*
 * Stores a User as Gson JSON text, plus boolean flags, in one private SharedPreferences file. Each
 * call opens the file by name, so no instance needs to be kept.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import bean.User;

/**
 * 保存在 SharedPreferences 中的对象和标记
 */
public class ShareParam {
    private static final String FILE_NAME = "share_param";

    private static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 以 JSON 文本保存 User
     */
    public static void putObjectToShare(Context context, User user, String key) {
        // commit writes synchronously on the calling thread, so the value is saved by the time the
        // method returns.
        getShare(context).edit().putString(key, new Gson().toJson(user)).commit();
    }

    /**
     * 取出保存的 User，没有保存过时返回 null
     */
    public static User getObjectFromShare(Context context, String key) {
        String json = getShare(context).getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, User.class);
    }

    public static boolean getBooleanParam(Context context, String key) {
        // A key that was never written reads as false.
        return getShare(context).getBoolean(key, false);
    }

    /**
     * 引导页看完后写入 isFirstFlg
     */
    public static void putBooleanParam(Context context, String key, boolean value) {
        getShare(context).edit().putBoolean(key, value).commit();
    }
}
