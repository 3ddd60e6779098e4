/*
 * Builds a horizontal pay-method row in code: an optional 24dp icon from android:src, a title from
 * android:text that takes the spare width, and an 18dp round mark on the right. The checked flag
 * starts from android:checked and lives in checkState. setCheckState stores the flag and then
 * calls showCheckState, so the stored flag and the drawn mark change together. The title is read
 * through MySettingItemView.readText, which gives an empty string when there is no attribute set
 * or no text.
 */
package com.caltetec.zkthotel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付方式选择项：图标（android:src）、名称（android:text）和右侧选中标记（android:checked 为初值）
 */
public class MyPayCheckView extends LinearLayout {

    /**
     * Its background is replaced on each showCheckState call. It is created in init before the
     * first showCheckState, which would otherwise hit a null view.
     */
    private View checkMark;
    private boolean checkState;

    public MyPayCheckView(Context context) {
        this(context, null);
    }

    public MyPayCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(48));

        Drawable icon = null;
        if (attrs != null) {
            // Each attribute is read from its own TypedArray, which is recycled at once. With no
            // attrs, as with the one-argument constructor, there is no icon and the mark starts
            // unchecked.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            icon = a.getDrawable(0);
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
            checkState = a.getBoolean(0, false);
            a.recycle();
        }
        // Without a drawable no ImageView is added, so the title starts at the left padding.
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
            iconParams.rightMargin = dp(10);
            addView(iconView, iconParams);
        }

        TextView titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setText(MySettingItemView.readText(context, attrs, android.R.attr.text));
        // Width 0 with weight 1 lets the title fill the space between the icon and the mark, which
        // pushes the mark to the right edge.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        checkMark = new View(context);
        addView(checkMark, new LayoutParams(dp(18), dp(18)));
        showCheckState();
    }

    public boolean getCheckState() {
        return checkState;
    }

    public void setCheckState(boolean checked) {
        this.checkState = checked;
        showCheckState();
    }

    /**
     * Checked: a filled blue disc. Unchecked: a grey ring.
     */
    private void showCheckState() {
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        if (checkState) {
            mark.setColor(Color.parseColor("#1E88E5"));
        } else {
            mark.setColor(Color.TRANSPARENT);
            mark.setStroke(dp(1.5f), Color.parseColor("#BBBBBB"));
        }
        checkMark.setBackgroundDrawable(mark);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: at density 2, 1.5dp gives (int)(3 + 0.5) =
     * 3.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
