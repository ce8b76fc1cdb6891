// Stand-in for Transformer of the Banner 1.4 image-carousel library (not served by any registry).
// Page animations for Banner.setBannerAnimation; Default is the plain ViewPager slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
