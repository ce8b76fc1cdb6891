/*
 * Wraps both ViewPager touch entry points in a catch for IllegalArgumentException and reports the
 * event as not handled, so a bad multi-touch event is dropped instead of ending the app. All other
 * behaviour is ViewPager's.
 */
package custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图预览用的 ViewPager：缩放图片时多指触摸会让 ViewPager 抛出 IllegalArgumentException，这里忽略它
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
