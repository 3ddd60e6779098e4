/*
 * Small label drawn as an outlined rounded box that shows one of two fixed payment labels. The
 * constructor starts it in the post-pay form, and the two setters switch it through show, which
 * sets the text, its colour and a 1dp border of the same colour.
 */
package com.caltetec.zkthotel.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 支付类型标签：预付（在线支付）或现付（到店支付）
 */
public class MyPayTypeButtonView extends TextView {

    public MyPayTypeButtonView(Context context) {
        this(context, null);
    }

    public MyPayTypeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int h = dp(5);
        int v = dp(1);
        setPadding(h, v, h, v);
        setPayType_postPay();
    }

    public void setPayType_prePay() {
        show("预付", Color.parseColor("#FF8F00"));
    }

    public void setPayType_postPay() {
        show("现付", Color.parseColor("#1E88E5"));
    }

    /**
     * A new border drawable is built on each call, so the text colour and the outline colour
     * always match.
     */
    private void show(String text, int color) {
        setText(text);
        setTextColor(color);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setCornerRadius(dp(3));
        border.setStroke(dp(1), color);
        setBackgroundDrawable(border);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
