/*
 * Draws a faint full circle with a 270-degree arc over it, turning the arc once per second by the
 * uptime clock. onSizeChanged fits a square wheel into the padded area. onDraw computes the angle
 * and requests the next frame while the view is visible.
 */
package com.caltetec.library_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning progress indicator: an arc that turns once a second while the view is shown.
 */
public class ProgressWheel extends View {

    private static final int BAR_COLOR = 0xFF5588FF;
    private static final int RIM_COLOR = 0x225588FF;
    private static final float BAR_LENGTH = 270f;
    private static final long TURN_MILLIS = 1000;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 3dp, converted to pixels by the display density.
        float barWidth = 3 * context.getResources().getDisplayMetrics().density;
        barPaint.setColor(BAR_COLOR);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(RIM_COLOR);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A square wheel centred in the view, inset by half the stroke so the arc is not clipped.
        float half = barPaint.getStrokeWidth() / 2;
        // With w=100, h=60, no padding and a 6px stroke, size is 60, left is 20, top is 0, and the
        // bounds become (23, 3, 77, 57).
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        wheelBounds.set(left + half, top + half, left + size - half, top + size - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The angle comes from the clock rather than a frame counter, so skipped frames do not
        // slow the turn: an uptime of 12250 ms is 250 ms into the turn, which is 90 degrees.
        float angle = (SystemClock.uptimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
        canvas.drawArc(wheelBounds, 0, 360, false, rimPaint);
        // Subtracting 90 starts the arc at 12 o'clock when the angle is 0, because drawArc
        // measures 0 degrees from 3 o'clock.
        canvas.drawArc(wheelBounds, angle - 90, BAR_LENGTH, false, barPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
