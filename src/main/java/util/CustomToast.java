/*
 * Shows the given message as a short-duration Toast.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示
 */
public class CustomToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
