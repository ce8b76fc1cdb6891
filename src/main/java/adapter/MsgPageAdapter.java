/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each page is added to the container
 * when created and removed when destroyed, and the view itself is returned as the page key, which
 * isViewFromObject matches by identity.
 */
package adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MsgPageAdapter extends PagerAdapter {
    private final String TAG = getClass().getName();
    private List<View> views;

    public MsgPageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
