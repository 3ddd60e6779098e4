/*
 * Draws a vertical list of strings, centring the row at offset between two lines, and handles
 * touch itself. A drag moves offset directly. On release the Scroller flings, and computeScroll
 * copies its position into offset each frame. When the motion ends, snapToItem runs a short scroll
 * onto a whole row and then reports that row's index. In loop mode offset is practically unbounded
 * and rows wrap modulo the item count; otherwise offset stays between the first and last rows.
 */
package com.caltetec.zkthotel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * 滚轮选择器：上下拖动或滑动，停下时对齐到最近的一项，并把该项的下标报告给监听器。
 * Loops round the list unless setNotLoop() was called.
 */
public class WheelView extends View {

    private ArrayList<String> items = new ArrayList<>();
    private boolean loop = true;
    private HouseNumberSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float textSize;
    /** Scroll position in pixels; item i sits at i * itemHeight. */
    private float offset;
    private float lastY;
    /**
     * Stays -1 until setInitPosition or a settle sets it, so the first settle onto any row
     * notifies the listener.
     */
    private int selectedIndex = -1;
    /**
     * True while snapToItem's own scroll is running, so the call made when that scroll ends
     * reports the row instead of scrolling again.
     */
    private boolean snapping;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        setTextSize(16);
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(HouseNumberSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
        invalidate();
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setInitPosition(int position) {
        scroller.forceFinished(true);
        selectedIndex = position;
        offset = position * itemHeight();
        invalidate();
    }

    /**
     * @param size 字号（sp）
     */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        offset = Math.max(selectedIndex, 0) * itemHeight();
        invalidate();
    }

    private float itemHeight() {
        // Each row is 2.2 times the text size: 16sp at scaled density 2 gives 32px text and 70.4px
        // rows.
        return textSize * 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = items == null ? 0 : items.size();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // Lines above and below the selected row.
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setStrokeWidth(1);
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, paint);
        if (count == 0) {
            return;
        }

        paint.setTextAlign(Paint.Align.CENTER);
        // Only rows that can reach the view are drawn, plus one spare row on each side. With
        // centerY 200, rows of 70 and offset 140, the range is floor(-60/70) - 1 = -2 to
        // ceil(340/70) + 1 = 6.
        int first = (int) Math.floor((offset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + centerY) / itemHeight) + 1;
        for (int i = first; i <= last; i++) {
            if (!loop && (i < 0 || i >= count)) {
                continue;
            }
            // The double modulo maps negative rows into range for looping: row -1 with 5 items
            // gives ((-1 % 5) + 5) % 5 = 4.
            String text = items.get(((i % count) + count) % count);
            float y = centerY + i * itemHeight - offset;
            // Fraction of the half-height away from the centre, capped at 1. Alpha therefore drops
            // from 255 at the centre to 76 at the edges (255 * 0.3 = 76.5, truncated).
            float distance = Math.min(1f, Math.abs(y - centerY) / (centerY == 0 ? 1 : centerY));
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            paint.setTextSize(center ? textSize : textSize * 0.85f);
            paint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises offset and brings later rows to the centre. clamp
                // keeps a non-looping wheel between its first and last rows.
                offset = clamp(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                snapping = false;
                scroller.fling(0, (int) offset, 0, velocity, 0, 0, minOffset(), maxOffset());
                invalidate();
                // If the fling has already finished here, snapToItem runs at once instead of
                // waiting for computeScroll.
                if (scroller.isFinished()) {
                    snapToItem();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                snapToItem();
            }
        }
    }

    /**
     * Slides to the nearest item; once there, reports it if it is a new choice.
     */
    private void snapToItem() {
        float itemHeight = itemHeight();
        // Picks the nearest row by rounding: offset 100 with 70px rows gives position 1 and target
        // 70.
        int position = Math.round(offset / itemHeight);
        int target = (int) (position * itemHeight);
        // The first call starts a 200 ms scroll to the row. When that scroll ends, computeScroll
        // calls back with snapping set, and this second pass settles and reports. A gap under 1 px
        // is settled at once.
        if (!snapping && Math.abs(target - offset) >= 1) {
            snapping = true;
            scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
            invalidate();
            return;
        }
        snapping = false;
        offset = position * itemHeight;
        invalidate();
        int count = items == null ? 0 : items.size();
        if (count == 0) {
            return;
        }
        // Looping positions can be negative or past the end, so the index wraps the same way as in
        // onDraw.
        int index = ((position % count) + count) % count;
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    private float clamp(float value) {
        return Math.max(minOffset(), Math.min(maxOffset(), value));
    }

    private int minOffset() {
        // Half the int range serves as no practical limit when looping, while keeping the fling
        // bounds away from int overflow.
        return loop ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        int count = items == null ? 0 : items.size();
        return loop ? Integer.MAX_VALUE / 2 : (int) (Math.max(count - 1, 0) * itemHeight());
    }
}
