// Stand-in for AVLoadingIndicatorView (loading-animation view library, not served by any
// registry). Draws three pulsing dots while shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class AVLoadingIndicatorView extends View {

    private static final long FRAME_MS = 100;
    private static final long CYCLE_MS = 900;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Ignores indicatorName and indicatorColor here, always drawing gray dots, unlike the library,
     * which reads both attributes.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    public void show() {
        clearAnimation();
        setVisibility(VISIBLE);
    }

    public void hide() {
        clearAnimation();
        setVisibility(GONE);
    }

    public void smoothToShow() {
        show();
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        startAnimation(fadeIn);
    }

    /**
     * Hides at once with no fade in this stub, unlike the library, which fades the view out.
     */
    public void smoothToHide() {
        hide();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (45 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = w / 3;
        float maxRadius = Math.min(cell, h) / 2 * 0.8f;
        float cy = getPaddingTop() + h / 2;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot grows and shrinks, a third of a cycle after the one before it.
            float phase = ((now + i * CYCLE_MS / 3) % CYCLE_MS) / (float) CYCLE_MS;
            float scale = 0.4f + 0.6f * Math.abs(1 - 2 * phase);
            float cx = getPaddingLeft() + cell * i + cell / 2;
            canvas.drawCircle(cx, cy, maxRadius * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
