/*
 * Custom view drawing a grey track with a dot per tick, a blue span between two thumbs, and the
 * thumbs as white discs with blue rings. Ticks are spread evenly between barLeft and barRight,
 * inset by padding and thumb radius so end thumbs are not clipped. A touch down picks a thumb into
 * pressedThumb, down and move snap it to the nearest tick without passing the other thumb, and up
 * or cancel releases it. Call setTickCount before setThumbIndices, since it resets both thumbs and
 * clamping uses the current count.
 */
package com.caltetec.zkthotel.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 区间选择条：tickCount 个刻度上的两个滑块，拖动时报告两滑块所在的刻度下标
 */
public class RangeBar extends View {

    private int tickCount = 2;
    private int leftIndex = 0;
    private int rightIndex = 1;
    private RangeBarIndexChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 none, 1 the left thumb, 2 the right thumb. */
    private int pressedThumb;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRangeBarChangeListener(RangeBarIndexChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the number of ticks (at least 2) and puts the thumbs on the first and last.
     */
    public void setTickCount(int tickCount) {
        // The floor of 2 keeps tickCount - 1, which tickX and nearestIndex divide by, above zero.
        this.tickCount = Math.max(2, tickCount);
        leftIndex = 0;
        rightIndex = this.tickCount - 1;
        invalidate();
    }

    /**
     * Moves both thumbs; the listener is not told.
     */
    public void setThumbIndices(int leftIndex, int rightIndex) {
        // Each index is clamped into 0..tickCount-1 on its own, against the current tickCount; the
        // order of the two is kept as given.
        this.leftIndex = clampIndex(leftIndex);
        this.rightIndex = clampIndex(rightIndex);
        invalidate();
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    private float thumbRadius() {
        // 10 dp in pixels, e.g. 20 px at density 2.
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius() + 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius() - 2;
    }

    private float tickX(int index) {
        // e.g. barLeft 30, barRight 630 and 7 ticks put tick 2 at 30 + 600 * 2 / 6 = 230.
        return barLeft() + (barRight() - barLeft()) * index / (tickCount - 1);
    }

    private int nearestIndex(float x) {
        // e.g. step 100 and barLeft 30: x = 175 gives round(1.45) = 1; touches past either end are
        // clamped to the end ticks.
        float step = (barRight() - barLeft()) / (tickCount - 1);
        return clampIndex(Math.round((x - barLeft()) / step));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One thumb diameter plus 4 px and vertical padding; resolveSize uses an exact spec as
        // given and an at-most spec only when it is smaller.
        int height = (int) (thumbRadius() * 2 + 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int blue = Color.parseColor("#1E88E5");

        // Grey track and tick dots first, then the blue span, then the thumbs, so later layers
        // cover earlier ones.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(barLeft(), cy, barRight(), cy, paint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawCircle(tickX(i), cy, 3 * density, paint);
        }
        paint.setColor(blue);
        canvas.drawLine(tickX(leftIndex), cy, tickX(rightIndex), cy, paint);

        drawThumb(canvas, tickX(leftIndex), cy, blue, density);
        drawThumb(canvas, tickX(rightIndex), cy, blue, density);
    }

    /**
     * White disc, then a ring inset by one dp whose 2 dp stroke reaches the disc edge; the style
     * is set back to FILL afterwards.
     */
    private void drawThumb(Canvas canvas, float x, float cy, int color, float density) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, thumbRadius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(color);
        canvas.drawCircle(x, cy, thumbRadius() - density, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie, the one that can move toward the touch.
                float toLeft = Math.abs(x - tickX(leftIndex));
                float toRight = Math.abs(x - tickX(rightIndex));
                // e.g. both thumbs on one tick: a touch left of it takes the left thumb, a touch
                // on or right of it the right thumb.
                if (toLeft < toRight || (toLeft == toRight && x < tickX(leftIndex))) {
                    pressedThumb = 1;
                } else {
                    pressedThumb = 2;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                break;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * A thumb stops at the other one; the listener hears of every change of tick.
     */
    private void moveThumb(float x) {
        int index = nearestIndex(x);
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (pressedThumb == 1) {
            // e.g. left 1 and right 3: dragging the left thumb to tick 5 leaves it at 3; the
            // thumbs may share a tick.
            newLeft = Math.min(index, rightIndex);
        } else if (pressedThumb == 2) {
            newRight = Math.max(index, leftIndex);
        }
        if (newLeft != leftIndex || newRight != rightIndex) {
            leftIndex = newLeft;
            rightIndex = newRight;
            invalidate();
            if (listener != null) {
                listener.onIndexChangeListener(this, leftIndex, rightIndex);
            }
        }
    }
}
