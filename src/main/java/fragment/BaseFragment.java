/*
 * Base for the home tab fragments. It reads the saved user from ShareParam under "user" and hands
 * Uri-to-path resolution to the hosting activity.
 */
package fragment;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.example.gaoxin.goodorderreceiving.BaseActivity;

import bean.User;
import util.ShareParam;

/*
    首页各个Tab的基类
 */
public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getName();

    //登录后保存的用户
    public User getUser() {
        return ShareParam.getObjectFromShare(getActivity(), "user");
    }

    //由Uri得到文件路径（由所在的页面解析）
    public String getRealFilePath(Context context, Uri uri) {
        // The cast needs the fragment to be attached to a BaseActivity; otherwise it fails.
        return ((BaseActivity) getActivity()).getRealFilePath(context, uri);
    }
}
