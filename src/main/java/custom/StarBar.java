/*
 * Draws five star paths side by side and fills them from starMark, clipping one star when the mark
 * is fractional. onMeasure asks for 16dp stars with 4dp gaps, but drawing uses starSize, which
 * fits the actual size. Touch handling uses the same star-plus-gap step, so a tapped star lines up
 * with the drawn one. setStarMark is the one place that clamps and redraws.
 */
package custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条：画 5 颗星，按分数(0~5，可为小数)填色；可点击时按触点设置整星分数
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private float starMark = 0f;
    private boolean clickStar = true;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        super(context);
        init();
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        emptyPaint.setColor(COLOR_EMPTY);
        emptyPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(COLOR_FILLED);
        filledPaint.setStyle(Paint.Style.FILL);
    }

    public void setStarMark(float mark) {
        // Clamping also bounds touch results: a tap past the last star gives a ceil above 5 and
        // lands on 5, and one left of the padding gives a negative value and lands on 0.
        if (mark < 0) {
            mark = 0;
        } else if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        starMark = mark;
        invalidate();
    }

    public void setClickStar(boolean clickStar) {
        this.clickStar = clickStar;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = density();
        int starSize = (int) (16 * density);
        int spacing = (int) (4 * density);
        // Desired width is five stars plus four gaps plus horizontal padding; at density 2 that is
        // 5×32+4×8=192 px before padding. resolveSize lets an exact or smaller size from the
        // parent win.
        int wantWidth = starSize * STAR_COUNT + spacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int wantHeight = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    /**
     * 每颗星的边长：受高度和宽度共同限制
     */
    private float starSize() {
        float spacing = 4 * density();
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - spacing * (STAR_COUNT - 1)) / STAR_COUNT;
        // Floored at 0 because padding and gaps can exceed the view's size, which onDraw treats as
        // nothing to draw.
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float spacing = 4 * density();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // The fill for star i is the mark minus i. With a mark of 2.5, stars 0 and 1 get 2.5
            // and 1.5 and are drawn full, star 2 gets 0.5 and is clipped to its left half, and
            // stars 3 and 4 stay empty.
            float fill = starMark - i;
            if (fill >= 1) {
                canvas.drawPath(starPath, filledPaint);
            } else if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
        }
    }

    /**
     * 在边长为 size 的正方形里生成一个五角星路径
     */
    private void buildStar(float left, float top, float size) {
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting at
        // -90 degrees so the first tip points straight up.
        float inner = outer * 0.382f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            float radius = (k % 2 == 0) ? outer : inner;
            double angle = Math.toRadians(-90 + k * 36);
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickStar) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float size = starSize();
            if (size > 0) {
                float step = size + 4 * density();
                float x = event.getX() - getPaddingLeft();
                // The step is one star plus one gap, and ceil turns the x offset into a whole-star
                // count: with size 32 and gap 8, an x of 50 gives 50/40=1.25, and ceil gives 2.
                setStarMark((float) Math.ceil(x / step));
            }
        }
        return true;
    }
}
