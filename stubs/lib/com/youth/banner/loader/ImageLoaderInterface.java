// Stand-in for ImageLoaderInterface of the Banner 1.4 image-carousel library (not served by any
// registry). Makes the view of one banner page and loads an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
