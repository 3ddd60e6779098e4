/*
 * Draws a fixed column of index labels in equal-height cells and maps the finger's height to a
 * cell. onTouchEvent turns y into an index, and report stores it and calls the listener only when
 * the cell changes. onDraw highlights that cell and darkens the background while a touch lasts.
 * Lifting or cancelling the touch clears both.
 */
package com.caltetec.zkthotel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条，触摸时报告手指下的字母
 */
public class MyLetterListView extends View {

    private static final String[] LETTERS = {"定位", "历史", "热门", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnLetterTouchListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted cell, or -1 when none is chosen.
     */
    private int choose = -1;
    private boolean touching = false;

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchingLetterChangedListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        int width = getWidth();
        float cellHeight = (float) getHeight() / LETTERS.length;
        // The text size is 60% of a cell, capped at 12 sp. For example, a 580 px view gives 20 px
        // cells and a 12 px text size.
        paint.setTextSize(Math.min(cellHeight * 0.6f, 12 * getResources().getDisplayMetrics().scaledDensity));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // ascent is negative, so this moves the baseline down by half the glyph height,
            // centring each label in its cell.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 580, y 300 gives 300/580 × 29 = 15.0, cell 15, "M". Indexes past either
        // end are dropped in report.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                report(index);
                break;
            case MotionEvent.ACTION_MOVE:
                report(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Resetting to -1 lets the next press report even the same label again.
                choose = -1;
                invalidate();
                break;
        }
        // Claiming every event keeps MOVE and UP coming after DOWN.
        return true;
    }

    /**
     * Reports a letter only when the touch has moved onto a different one.
     */
    private void report(int index) {
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
    }
}
