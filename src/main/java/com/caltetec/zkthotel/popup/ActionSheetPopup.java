/*
 * Builds a full-screen sheet that slides in with the bottom animation, from a layout with up to
 * four option labels, a close icon and a backdrop root. The caller gives one click listener, which
 * the close icon and the root share. The caller fills and wires the public option views and
 * container itself after construction.
 */
package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetec.zkthotel.R;

/**
 * 自定义最多四选项的ActionSheet
 * 
 */
public class ActionSheetPopup extends PopupWindow {

	/**
	 * Public so the caller can set text, visibility and click handling on each option; the sheet
	 * attaches no listeners to them.
	 */
	public TextView firstOption, secondOption, thirdOption, fourthOption;
	public RelativeLayout root;
	public LinearLayout optionContainer;
	
	public ActionSheetPopup(Context context, View.OnClickListener closeClickListener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_action_sheet, null);
		ImageView closeBtn = (ImageView) popupView.findViewById(R.id.close);
		root = (RelativeLayout) popupView.findViewById(R.id.sheetRoot);
		firstOption = (TextView) popupView.findViewById(R.id.first);
		secondOption = (TextView) popupView.findViewById(R.id.second);
		thirdOption = (TextView) popupView.findViewById(R.id.third);
		fourthOption = (TextView) popupView.findViewById(R.id.fourth);
		optionContainer = (LinearLayout) popupView.findViewById(R.id.optionContainer);
		closeBtn.setOnClickListener(closeClickListener);
		// The root backdrop runs the same listener as the close icon, so a tap outside the options
		// closes the sheet the same way.
		root.setOnClickListener(closeClickListener);
		this.setContentView(popupView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(false);
		this.setOutsideTouchable(false);
		this.setAnimationStyle(R.style.PopupAnimationBottom);
		// Alpha 0, so the window draws nothing behind the layout's own views.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
	}
	
}
