/*
 * Shows a full-screen, dimmed popup with a grid of city sections. The grid stays empty until
 * initGridView supplies a list. That list is kept in cities so CityItemClickListener can look up
 * the tapped position. Taps on the backdrop go to CityPopupOutsideClickListener.
 */
package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.CitySectionAdapter;
import com.caltetec.zkthotel.bean.CitySection;

import java.util.List;

public class CityListPopup extends PopupWindow {

	Context context;
	View contentView;
	// city popup views
	private GridView cityGrid;
	/**
	 * Null until initGridView runs; the item listener indexes it by grid position.
	 */
	List<CitySection> cities;

	public CityListPopup(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_city, null);
		cityGrid = (GridView) contentView.findViewById(R.id.cityGrid);
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(false);
		// Black at alpha 0xb0, which is 176 of 255, or about 69% opaque.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		contentView.setOnClickListener(new CityPopupOutsideClickListener(this));
		cityGrid.setOnItemClickListener(new CityItemClickListener(this));
	}

	public void initGridView(List<CitySection> cityList) {
		this.cities = cityList;
		CitySectionAdapter adapter = new CitySectionAdapter(context, cities);
		cityGrid.setAdapter(adapter);
	}

}
