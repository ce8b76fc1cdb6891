/*
 * Base for the app's activities. onCreate registers the activity in
 * BaseApplication.unDestroyActivityList and then runs the four abstract setup hooks, and onDestroy
 * removes it again. Subclasses also get helpers to call once their views exist: sizing status and
 * navigation bar placeholders, toggling a loading overlay, dialing, checking a mobile number,
 * reading the saved user, and resolving a content Uri to a file path.
 */
package com.example.gaoxin.goodorderreceiving;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wang.avi.AVLoadingIndicatorView;

import application.BaseApplication;
import bean.User;
import util.ShareParam;

/*
    所有页面的基类：依次调用 setContentLayout、dealLogicBeforeInitView、initView、dealLogicAfterInitView
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected final String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before the setup hooks run, so the list already holds this activity while they
        // execute; the remove in onDestroy keeps the list to activities not yet destroyed.
        BaseApplication.unDestroyActivityList.add(this);
        setContentLayout();
        dealLogicBeforeInitView();
        initView();
        dealLogicAfterInitView();
    }

    @Override
    protected void onDestroy() {
        BaseApplication.unDestroyActivityList.remove(this);
        super.onDestroy();
    }

    public abstract void setContentLayout();

    public abstract void dealLogicBeforeInitView();

    public abstract void initView();

    public abstract void dealLogicAfterInitView();

    //登录后保存的用户
    public User getUser_2() {
        return ShareParam.getObjectFromShare(this, "user");
    }

    //沉浸式状态栏：占位高度为状态栏高度
    public void setStatusBar(LinearLayout status_bar) {
        // With the translucent status flag, content draws under the status bar, so the placeholder
        // view is sized to that bar's height to push content below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setHeight(status_bar, systemBarHeight("status_bar_height"));
    }

    //底部占位：导航栏透明时为导航栏高度
    public void setBottomView(LinearLayout virtual_keyboard_view, Context context) {
        // Reads the window flags rather than setting them. If the navigation bar is translucent,
        // content reaches under it and the placeholder takes the bar's height; otherwise the
        // placeholder collapses to 0.
        boolean translucent = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        setHeight(virtual_keyboard_view, translucent ? systemBarHeight("navigation_bar_height") : 0);
    }

    private int systemBarHeight(String name) {
        // Looks up the system dimension by name in the android package; an id of 0 means there is
        // no such resource, and the height falls back to 0.
        int id = getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public void startload(RelativeLayout loading_view, AVLoadingIndicatorView loading) {
        loading_view.setVisibility(View.VISIBLE);
        loading.smoothToShow();
    }

    public void closeload(RelativeLayout loading_view, AVLoadingIndicatorView loading) {
        loading.smoothToHide();
        loading_view.setVisibility(View.GONE);
    }

    //拨打电话
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public boolean isMobile(String mobile) {
        // Matches exactly 11 digits that start with 1 and have 3 to 9 as the second digit; null
        // gives false, and so do a 10-digit string and one whose second digit is 2.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    //由Uri得到文件路径
    public String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // For any other scheme, the content resolver is asked for the media DATA column; a null or
        // empty cursor, or one without that column, leaves the result null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }
}
