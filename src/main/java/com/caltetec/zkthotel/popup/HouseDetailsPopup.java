/*
 * Shows a full-screen, dimmed popup describing one room product. It has text for room type, area,
 * bed, bed width and window, plus a paged image gallery with a dot indicator. The constructor
 * inflates the layout and wires the close arrow and the backdrop to dismiss. It then fills the
 * text and images from the given product, and nothing changes after construction.
 */
package com.caltetec.zkthotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.HouseDetailsPicAdapter;
import com.caltetec.zkthotel.bean.HotelProduct;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HouseDetailsPopup extends PopupWindow {

	private Context context;
	public CircleIndicator indicator;
	public ViewPager pager;
	private TextView roomTypeText;
	private TextView bedWidthText;
	private TextView areaText;
	private TextView windowText;
	private TextView bedText;
	private HotelProduct product;
	private String title;

	public HouseDetailsPopup(Context context, HotelProduct product, String title) {
		super(context);
		this.context = context;
		this.title = title;
		this.product = product;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popup_fragment_house_details, null);
		ImageView arrowClose = (ImageView) popupView.findViewById(R.id.close);
		RelativeLayout parent = (RelativeLayout) popupView.findViewById(R.id.root);
		pager = (ViewPager) popupView.findViewById(R.id.pager);
		indicator = (CircleIndicator) popupView.findViewById(R.id.indicator);
		roomTypeText = (TextView) popupView.findViewById(R.id.roomType);
		areaText = (TextView) popupView.findViewById(R.id.area);
		bedText = (TextView) popupView.findViewById(R.id.bed);
		bedWidthText = (TextView) popupView.findViewById(R.id.bedWidth);
		windowText = (TextView) popupView.findViewById(R.id.window);
		this.setContentView(popupView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(false);
		this.setOutsideTouchable(false);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		arrowClose.setOnClickListener(new HouseDetailsCloseListener(this));
		parent.setOnClickListener(new PopupCloseListener(this));
		// These run last because they use the view fields found above; product must be non-null,
		// since fillDetails reads from it straight away.
		fillDetails();
		setupImages();
	}

	private void fillDetails() {
		roomTypeText.setText(product.getRoom_type_name());
		// Keeps only the integer part of the area. For example, "25.50" splits at the dot to "25",
		// then the square-meter string is appended. An area without a dot is shown whole.
		areaText.setText("面积：" + product.getArea().split("\\.")[0] + context.getString(R.string.square_meter));
		bedText.setText("床型：" + product.getBed());
		bedWidthText.setText("床宽：" + product.getBed_width());
		windowText.setText("窗户：" + product.getWindow());
	}

	private void setupImages() {
		List<HotelProduct.ImagesEntity> urls = product.getImages();
		// With a null or empty image list the pager gets no adapter, so the gallery stays blank.
		if (urls != null && urls.size() > 0) {
			HouseDetailsPicAdapter adapter = new HouseDetailsPicAdapter(context, urls, title, 800, 600);
			pager.setAdapter(adapter);
			// The indicator is bound only when there are two or more images, so with a single
			// image it stays unbound.
			if (urls.size() > 1) {
				indicator.setViewPager(pager);
			}
		}
	}

}
