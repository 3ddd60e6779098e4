/*
 * Shows a full-screen, dimmed popup for choosing hotel star levels: an "all" option, low, three,
 * four and five star toggles, and a confirm button. Click listeners in this package write the
 * selection flags and restyle the labels directly. getHotelStars turns the flags into a
 * comma-separated code string. The popup starts with "all" highlighted, which matches the flag
 * defaults.
 */
package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class HotelStarPopup extends PopupWindow {

	Context context;
	View contentView;
	TextView allStarText, lowStarText, threeStarText, fourStarText, fiveStarText, confirmText;
	/**
	 * While true, getHotelStars ignores the level flags and returns "".
	 */
	boolean allStarsSelected = true;
	/**
	 * One flag per toggle; in getHotelStars, low stands for the codes 0, 1 and 2.
	 */
	boolean lowStarSelected = false, threeStarSelected = false, fourStarSelected = false, fiveStarSelected = false;
	List<String> selectedStars = new ArrayList<>();

	public HotelStarPopup(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_hotel_star, null);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(false);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		contentView.setOnClickListener(new StarPopupOutsideClickListener(this));
		allStarText = (TextView) contentView.findViewById(R.id.star_all);
		lowStarText = (TextView) contentView.findViewById(R.id.star_low);
		threeStarText = (TextView) contentView.findViewById(R.id.star_three);
		fourStarText = (TextView) contentView.findViewById(R.id.star_four);
		fiveStarText = (TextView) contentView.findViewById(R.id.star_five);
		confirmText = (TextView) contentView.findViewById(R.id.okBtn);
		LinearLayout starContainer = (LinearLayout) contentView.findViewById(R.id.starContainer);

		// set actions
		allStarText.setBackgroundResource(R.drawable.pink_btn_bg_selected);
		allStarText.setOnClickListener(new StarAllClickListener(this));
		lowStarText.setOnClickListener(new StarLowClickListener(this));
		threeStarText.setOnClickListener(new StarThreeClickListener(this));
		fourStarText.setOnClickListener(new StarFourClickListener(this));
		fiveStarText.setOnClickListener(new StarFiveClickListener(this));
		confirmText.setOnClickListener(new StarConfirmClickListener(this));
		// Making the panel clickable stops taps inside it from reaching the backdrop listener on
		// contentView, which would close the popup.
		starContainer.setOnClickListener(new StarContainerClickListener(this));

	}

	/**
	 * Only un-highlights the "all" label and leaves allStarsSelected as it is, so callers clear
	 * that flag themselves, as StarLowClickListener does when it turns a level on.
	 */
	final void resetStarViews() {
		allStarText.setBackgroundResource(R.drawable.pink_btn_bg_unselected);
		allStarText.setTextColor(BaseApplication.getIntstance().getResources().getColor(R.color.color_333333));
	}

	/**
	 * Adds codes in a fixed order: low, three, four, five. A comma goes in only when something is
	 * already there. For example, low and five give "0,1,2,5", four alone gives "4", and "all" or
	 * no level gives "".
	 */
	public String getHotelStars() {
		StringBuilder overall = new StringBuilder();
		if (allStarsSelected) {
			overall.append("");
		} else {
			if (lowStarSelected) {
				overall.append("0,1,2");
			}
			if (threeStarSelected) {
				if (TextUtils.isEmpty(overall)) {
					overall.append("3");
				} else {
					overall.append(",3");
				}
			}
			if (fourStarSelected) {
				if (TextUtils.isEmpty(overall)) {
					overall.append("4");
				} else {
					overall.append(",4");
				}
			}
			if (fiveStarSelected) {
				if (TextUtils.isEmpty(overall)) {
					overall.append("5");
				} else {
					overall.append(",5");
				}
			}
		}
		if (TextUtils.isEmpty(overall.toString())) {
			return "";
		} else {
			return overall.toString();
		}
	}

}
