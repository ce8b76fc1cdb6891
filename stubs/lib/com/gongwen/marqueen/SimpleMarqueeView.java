// Stand-in for SimpleMarqueeView of the marquee-view library (not served by any registry). A
// ViewFlipper that cycles through its factory's text views, sliding each one up.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class SimpleMarqueeView<E> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    private MarqueeFactory<TextView, E> factory;
    private boolean flipping;

    // ViewFlipper's own timer runs only while its window reports itself visible; this one runs
    // from startFlipping to stopFlipping, so the texts cycle wherever the view is hosted.
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            postDelayed(this, FLIP_INTERVAL);
        }
    };

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<TextView, E> factory) {
        if (this.factory != null) {
            this.factory.marqueeView = null;
        }
        this.factory = factory;
        factory.marqueeView = this;
        showViews();
    }

    @Override
    public void startFlipping() {
        if (!flipping) {
            flipping = true;
            postDelayed(flip, FLIP_INTERVAL);
        }
    }

    @Override
    public void stopFlipping() {
        flipping = false;
        removeCallbacks(flip);
    }

    @Override
    public boolean isFlipping() {
        return flipping;
    }

    void showViews() {
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
