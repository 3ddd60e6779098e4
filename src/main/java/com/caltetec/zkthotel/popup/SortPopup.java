/*
 * Shows a full-screen, dimmed popup listing sort orders, each row with a check box whose selected
 * state marks the active order. Each row listener in this package clears all boxes, selects its
 * own, notifies the search screen and dismisses. getRankType maps the selected box to a numeric
 * code string. The host can hide the distance row and show it again.
 */
package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.caltetec.zkthotel.R;

public class SortPopup extends PopupWindow {

	Context context;
	View contentView;

	private RelativeLayout distanceLayout;

	/**
	 * Package-private so the row listeners can mark them; state is set with setSelected and read
	 * back with isSelected.
	 */
	CheckBox defaultCheck;
	CheckBox distanceCheck;
	CheckBox salesCheck;
	CheckBox priceAscCheck;
	CheckBox priceDescCheck;

	public SortPopup(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_sort, null);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(false);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		contentView.setOnClickListener(new SortPopupOutsideClickListener(this));

		// initialise the checkboxes
		distanceLayout = (RelativeLayout) contentView.findViewById(R.id.distance);
		RelativeLayout sales = (RelativeLayout) contentView.findViewById(R.id.sales);
		RelativeLayout priceAsc = (RelativeLayout) contentView.findViewById(R.id.priceAsc);
		RelativeLayout priceDesc = (RelativeLayout) contentView.findViewById(R.id.priceDesc);
		RelativeLayout defaultSort = (RelativeLayout) contentView.findViewById(R.id.defaultSort);
		distanceCheck = (CheckBox) contentView.findViewById(R.id.distance_check);
		salesCheck = (CheckBox) contentView.findViewById(R.id.sales_check);
		priceAscCheck = (CheckBox) contentView.findViewById(R.id.priceAsc_check);
		priceDescCheck = (CheckBox) contentView.findViewById(R.id.priceDesc_check);
		defaultCheck = (CheckBox) contentView.findViewById(R.id.default_check);
		// set actions
		defaultSort.setOnClickListener(new DefaultSortClickListener(this));
		distanceLayout.setOnClickListener(new DistanceSortClickListener(this));
		sales.setOnClickListener(new SalesSortClickListener(this));
		priceAsc.setOnClickListener(new PriceAscSortClickListener(this));
		priceDesc.setOnClickListener(new PriceDescSortClickListener(this));
		// default selection
		selectDefault();
	}

	/**
	 * Clears all five boxes. Every selection path calls it before marking one, so at most one box
	 * is selected.
	 */
	final void resetChecks() {
		distanceCheck.setSelected(false);
		salesCheck.setSelected(false);
		priceAscCheck.setSelected(false);
		priceDescCheck.setSelected(false);
		defaultCheck.setSelected(false);
	}

	private void selectDefault() {
		resetChecks();
		defaultCheck.setSelected(true);
	}

	/**
	 * If distance was the active order, this falls back to default before hiding the row, so
	 * getRankType cannot report "4" for a row the user can no longer see.
	 */
	public void dissmissDistanceSort() {
		if (distanceCheck.isSelected()) {
			resetChecks();
			defaultCheck.setSelected(true);
		}
		distanceLayout.setVisibility(View.GONE);
	}

	/**
	 *
	 * @return type 0:default, 1:sales, 2:price asc, 3:price desc, 4:distance
	 */
	public String getRankType() {
		// Checked in this order, so distance would win if several boxes were selected; with none
		// selected the result is "0", the same as default.
		if (distanceCheck.isSelected()) {
			return "4";
		} else if (salesCheck.isSelected()) {
			return "1";
		} else if (priceAscCheck.isSelected()) {
			return "2";
		} else if (priceDescCheck.isSelected()) {
			return "3";
		} else {
			return "0";
		}
	}

	/**
	 * Only makes the row visible again and does not bring distance back as the selected order.
	 */
	public void showDistanceSort() {
		distanceLayout.setVisibility(View.VISIBLE);
	}

}
