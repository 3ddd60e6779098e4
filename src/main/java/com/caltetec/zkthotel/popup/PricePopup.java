package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.activity.HotelSearchActivity;
import com.caltetec.zkthotel.rangebar.RangeBar;

/**
 * Price filter: a range bar over fixed price steps, the last being "no limit". The thumbs write
 * leftIndex/rightIndex through FilterRangeListener; confirming hands the range to the
 * HotelSearchActivity.
 */
public class PricePopup extends PopupWindow implements View.OnClickListener {

	/**
	 * One entry per tick of the bar; the last one has no upper bound.
	 */
	private static final String[] PRICES = {"0", "100", "200", "300", "400", "500", "不限"};

	Context context;
	View contentView;
	int leftIndex = 0;
	int rightIndex = PRICES.length - 1;

	public PricePopup(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_price, null);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(false);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		RangeBar rangeBar = (RangeBar) contentView.findViewById(R.id.rangebar);
		rangeBar.setTickCount(PRICES.length);
		rangeBar.setThumbIndices(leftIndex, rightIndex);
		rangeBar.setOnRangeBarChangeListener(new FilterRangeListener(this));
		contentView.findViewById(R.id.container).setOnClickListener(new EmptyClickListener(this));
		contentView.findViewById(R.id.okBtn).setOnClickListener(this);
	}

	/**
	 * The price_range sent to the search: "" for the whole bar, else "min-max", e.g. "100-300".
	 * With the top at "no limit" the max is left out, e.g. "300-".
	 */
	public String getPriceRange() {
		if (leftIndex == 0 && rightIndex == PRICES.length - 1) {
			return "";
		}
		String max = (rightIndex == PRICES.length - 1) ? "" : PRICES[rightIndex];
		return PRICES[leftIndex] + "-" + max;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		HotelSearchActivity searchActivity = (HotelSearchActivity) context;
		searchActivity.searchPriceOK(PRICES[leftIndex], PRICES[rightIndex]);
	}
}
