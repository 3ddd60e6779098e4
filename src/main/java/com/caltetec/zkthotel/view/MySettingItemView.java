/*
 * Lays out a settings row in code: a title from android:text that fills the free width, a hidden
 * 8dp red dot, and a grey right-hand text whose first value comes from android:hint. Callers
 * change the right text and the dot's visibility afterwards through the setters. The static
 * readText helper is also used by MyPayCheckView to read one text attribute.
 */
package com.caltetec.zkthotel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项：左侧标题（android:text），右侧文字（android:hint 为初值）和小红点
 */
public class MySettingItemView extends LinearLayout {

    private TextView titleText;
    private View redDot;
    private TextView rightText;

    public MySettingItemView(Context context) {
        this(context, null);
    }

    public MySettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(48));

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setText(readText(context, attrs, android.R.attr.text));
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackgroundDrawable(dot);
        // GONE rather than INVISIBLE, so the hidden dot and its margin take no width from the
        // title; setRedDot switches it.
        redDot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8));
        dotParams.rightMargin = dp(8);
        addView(redDot, dotParams);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.parseColor("#999999"));
        rightText.setText(readText(context, attrs, android.R.attr.hint));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRedDot(boolean show) {
        redDot.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Rounds dp to the nearest pixel, e.g. 15dp at density 1.5 gives (int)(22.5 + 0.5) = 23.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads one framework attribute by id from the XML set. A null set and an absent attribute
     * both give an empty string, so setText always receives a non-null value.
     */
    static CharSequence readText(Context context, AttributeSet attrs, int attr) {
        if (attrs == null) {
            return "";
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text == null ? "" : text;
    }
}
