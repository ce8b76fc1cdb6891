// Stand-in for OnBannerListener of the Banner 1.4 image-carousel library (not served by any
// registry). Told which image of the banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
