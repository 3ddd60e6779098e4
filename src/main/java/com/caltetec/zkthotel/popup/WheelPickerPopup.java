/*
 * Shows a full-width popup, 220 dp tall, that slides in with the bottom animation and holds a
 * WheelView built in code from the given strings. The wheel reports picks to the caller's
 * HouseNumberSelectListener. The OK and reset buttons both run the caller's close listener, so the
 * caller decides what each button does.
 */
package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetec.library_base.util.DensityUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.widget.HouseNumberSelectListener;
import com.caltetec.zkthotel.widget.WheelView;

import java.util.ArrayList;

public class WheelPickerPopup extends PopupWindow {

    public WheelView wheel;

    public WheelPickerPopup(final Context context, View.OnClickListener closeClickListener, HouseNumberSelectListener listener, ArrayList<String> items) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_wheel_picker, null);
        TextView resetBtn = (TextView) popupView.findViewById(R.id.resetBtn);
        TextView okBtn = (TextView) popupView.findViewById(R.id.okBtn);
        RelativeLayout container = (RelativeLayout) popupView.findViewById(R.id.container);
        this.setContentView(popupView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The fixed height is converted from 220 dp to pixels for the device density.
        this.setHeight(DensityUtils.dip2px(context, 220.0F));
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.PopupAnimationBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // create the wheel
        RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wheelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Margins of 20 dp at top and bottom leave about 180 dp of the 220 dp height for the
        // wheel.
        wheelParams.setMargins(0, DensityUtils.dip2px(context, 20.0F), 0, DensityUtils.dip2px(context, 20.0F));
        wheel = new WheelView(context);
        wheel.setNotLoop();
        wheel.setListener(listener);
        wheel.setItems(items);
        wheel.setViewPadding(DensityUtils.dip2px(context, 60.0F), 0, DensityUtils.dip2px(context, 60.0F), 0);
        wheel.setInitPosition(0);
        wheel.setTextSize(18.0F);
        // The wheel is the only view this code adds to the container; it fills the container
        // inside the centred margins set above.
        container.addView(wheel, wheelParams);
        okBtn.setOnClickListener(closeClickListener);
        resetBtn.setOnClickListener(closeClickListener);
    }
}
