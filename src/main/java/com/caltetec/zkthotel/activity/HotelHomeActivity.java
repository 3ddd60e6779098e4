/*
 * Shows one hotel's home screen: a photo pager, facility icons, the stay dates with their night
 * count and a list of room types, all built from the HotelInfo the launching intent carries.
 * onCreate binds views and reads that HotelInfo. bindHotelInfo then fills the header, sets today
 * and the next day as default dates, and starts the image and product requests, which share one
 * ApiResultListener. Date choice goes through HotelChooseDateActivity under request code 1 and
 * reloads products. onDestroy cancels the three calls, then drops adapters, data and the popup.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.DateUtils;
import com.caltetec.library_base.util.DensityUtils;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.ProgressWheel;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.HotelHomePicAdapter;
import com.caltetec.zkthotel.adapter.HouseTypeParentAdapter;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.HotelProduct;
import com.caltetec.zkthotel.popup.HouseDetailsPopup;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.AppCache;
import com.caltetec.zkthotel.util.CalendarUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.view.MyListView;
import com.caltetec.zkthotel.view.RecyclerImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Call;

public class HotelHomeActivity extends BaseActivity {

	/**
	 * Same object as this. It is set in onCreate before bindHotelInfo because showFacilities
	 * converts dp values with it.
	 */
	Context context;
	@Bind(R.id.viewPager)
	ViewPager viewPager;
	@Bind(R.id.tv_show_num)
	TextView tvShowNum;
	@Bind(R.id.iv_actionbar_back)
	ImageView ivActionBarBack;
	@Bind(R.id.bar_title)
	TextView barTitle;

	@Bind(R.id.tv_data_in)
	TextView tvDataIn;
	@Bind(R.id.tv_data_out)
	TextView tvDataOut;
	@Bind(R.id.tv_night_num)
	TextView tvNightNum;

	@Bind(R.id.tv_show_location)
	TextView tvShowLocation;
	@Bind(R.id.listView_house)
	MyListView listViewHouse;

	@Bind(R.id.ll_hotel_facility)
	LinearLayout llHotelFacility;

	private HotelHomePicAdapter hotelPicAdapter;
	private HouseTypeParentAdapter houseTypeAdapter;

	/**
	 * Room-type data handed to the adapter that refreshHouseList creates; clearData empties it.
	 */
	List<HotelProduct> productList;
	@Bind(R.id.progressWheel)
	ProgressWheel progressWheel;
	@Bind(R.id.tv_no_house_show)
	TextView tv_no_house_show;
	private HouseDetailsPopup productPopWindow;

	/**
	 * Image strings passed, with the hotel name, to the HotelHomePicAdapter that initImagePager
	 * builds; clearData empties them.
	 */
	ArrayList<String> hotelImages;

	private Call<ResponseBody> productCall;

	private Call<ResponseBody> imagesCall;

	private Call<ResponseBody> orderCall;

	HotelInfo hotelInfo;

	/**
	 * One listener serves the image, product and order requests; cancelRequests sets it to null.
	 */
	private ApiResultListener requestCallback = new HotelHomeCallback(this);
	/**
	 * Product picked in goToOrderWrite, kept while its order request runs.
	 */
	HotelProduct.ProductsEntity selectedProduct;

	/**
	 * Check-in and check-out in the form DateUtils.getyyyy_MM_ddTime writes, which showDates
	 * parses back to count nights. Both are sent with the product and order requests.
	 */
	public String checkInDate;

	public String checkOutDate;

	/**
	 * The adapter is built once, around productList; later calls only notify it and never pass it
	 * a new list.
	 */
	final void refreshHouseList() {
		if (houseTypeAdapter == null) {
			houseTypeAdapter = new HouseTypeParentAdapter(this, productList);
			listViewHouse.setAdapter(houseTypeAdapter);
		} else {
			houseTypeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The dates travel under DataIn and DataOut, the same keys onActivityResult reads back.
	 * Request code 1 is the only case that method handles.
	 */
	private void startChooseDate(int requestCode, String dateIn, String dateOut) {
		Intent intent = new Intent(context.getApplicationContext(),
				HotelChooseDateActivity.class);
		intent.putExtra("DataIn", dateIn);
		intent.putExtra("DataOut", dateOut);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Each call starts a fresh thread running HotelProductLoader with the raw JSON.
	 */
	void parseProductsAsync(String jsonString) {
		new Thread(new HotelProductLoader(this, jsonString)).start();
	}

	private void showDates(String checkInDate, String checkOutDate) {
		tvDataIn.setText(checkInDate);
		tvDataOut.setText(checkOutDate);
		// Nights are the day gap between the two parsed dates: a check-in one day before check-out
		// gives 1, and the label wraps that number in fixed text.
		int gapCount = DateUtils.getGapCount(DateUtils
				.parse_yyyy_MM_ddTimeToDate(checkInDate), DateUtils
				.parse_yyyy_MM_ddTimeToDate(checkOutDate));
		tvNightNum.setText("共" + gapCount + "晚");
	}

	/**
	 * With false, hiding is posted as a HotelHideProgressTask on the application handler to run
	 * later. With true, the wheel is hidden at once, so the caller must already be on the UI
	 * thread. cancelRequests removes any posts still pending.
	 */
	void dismissLoading(boolean runOnUi) {
		if (!runOnUi) {
			BaseApplication.getHandler().post(new HotelHideProgressTask(this));
		} else {
			progressWheel.setVisibility(View.GONE);
		}
	}

	private void loadHotelInfo() {
		// The launching intent must carry a HotelInfo under this key. The toString call here and
		// the later methods all dereference hotelInfo.
		hotelInfo = (HotelInfo) getIntent().getSerializableExtra("HotelInfo");
		Logger.i(hotelInfo.toString());
	}

	final void parseImagesAsync(String jsonString) {
		new Thread(new HotelImageParseTask(this, jsonString)).start();
	}

	/**
	 * Each call replaces any earlier adapter with a new one.
	 */
	final void initImagePager() {
		hotelPicAdapter = new HotelHomePicAdapter(this, hotelImages,
				hotelInfo.getHotel_name());
		viewPager.setAdapter(hotelPicAdapter);
	}

	/**
	 * Order matters: initDates must fill checkInDate and checkOutDate before loadProducts sends
	 * them.
	 */
	private void bindHotelInfo() {
		barTitle.setText(hotelInfo.getHotel_name());
		tvShowLocation.setText(hotelInfo.getAddress());
		showFacilities();
		initDates();
		loadImages();
		loadProducts();
	}

	private void checkNetwork() {
		// Runs from onResume. When offline it shows a red snackbar anchored on the back icon and
		// hides the wheel directly.
		if (!NetworkUtils.isNetworkConnected(HotelHomeActivity.this)) {
			SnackBarUtils.makeSnackBarRed(ivActionBarBack,
					getString(R.string.network_unavilable));
			dismissLoading(true);
		}
	}

	private void loadProducts() {
		// When offline, no product request is made and the list keeps what it had; unlike images,
		// there is no cached fallback.
		if (NetworkUtils.isNetworkConnected(HotelHomeActivity.this)) {
			productCall = ServerApi.GetHotelProduct(hotelInfo.getHotel_id(),
					checkInDate, checkOutDate, 2,
					requestCallback);
		}
	}

	private void loadImages() {

		// When offline, images come from the cache keyed by hotel id and are parsed only if the
		// cached JSON is non-empty. When online, a fresh request goes out.
		if (!NetworkUtils.isNetworkConnected(HotelHomeActivity.this)) {

			String imagesJson = AppCache.getHotelImagesByHotelId(hotelInfo
					.getHotel_id());
			if (!TextUtils.isEmpty(imagesJson)) {
				parseImagesAsync(imagesJson);
			}

		} else {

			this.imagesCall = ServerApi.GetHotelImages(hotelInfo.getHotel_id(),
					1, requestCallback);
		}
	}

	private void initDates() {
		// Both the calendar and todayStr come from the current time, so check-out starts as the
		// day after check-in.
		Calendar calendar = Calendar.getInstance();

		String todayStr = DateUtils.getyyyy_MM_ddTime(new Date());

		String lastDayOfYYear = CalendarUtils.getLastDayOfYear();

		checkInDate = todayStr;

		// rolling the day of year wraps within the same year, so move the year on as well
		if (todayStr.equals(lastDayOfYYear)) {
			calendar.roll(Calendar.DAY_OF_YEAR, 1);
			calendar.roll(Calendar.YEAR, 1);
		} else {
			calendar.roll(Calendar.DAY_OF_YEAR, 1);
		}

		checkOutDate = DateUtils.getyyyy_MM_ddTime(calendar.getTime());

		showDates(checkInDate, checkOutDate);
	}

	private void showFacilities() {
		List<HotelInfo.FacilityEntity> facility = hotelInfo.getFacility();
		// Old icons are removed first, so calling this again does not duplicate them.
		llHotelFacility.removeAllViews();

		if (facility != null && facility.size() > 0) {
			// Each facility gets a 14dp square view with a 4dp right margin, so three facilities
			// take 3 × 14 + 3 × 4 = 54dp. A blank icon name still adds the empty view and keeps
			// its slot. Otherwise Picasso loads the image, resized to 20dp and centred inside the
			// view.
			for (int i = 0; i < facility.size(); i++) {
				String facilityIco = facility.get(i).getIco();
				RecyclerImageView imageView = new RecyclerImageView(
						HotelHomeActivity.this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						DensityUtils.dip2px(BaseApplication.getIntstance(),
								14), DensityUtils.dip2px(BaseApplication
								.getIntstance(), 14));
				layoutParams.setMargins(0, 0,
						DensityUtils.dip2px(context, 4), 0);
				imageView.setLayoutParams(layoutParams);
				if (!TextUtils.isEmpty(facilityIco)) {
					Picasso
							.with(BaseApplication.getIntstance())
							.load(ApiConstants.getImageUrl(facilityIco))
							.centerInside()
							.resize(DensityUtils.dip2px(context, 20),
									DensityUtils.dip2px(context, 20)).into(
									imageView);
				}
				llHotelFacility.addView(imageView);
			}

		}
	}

	@OnClick(R.id.iv_actionbar_back)
	void finisi() {
		finish();
	}

	public void goToOrderWrite(HotelProduct.ProductsEntity product) {
		// The dialog goes up before the request. The chosen product is stored, and the current
		// dates are sent with its id.
		showProgressDialog();
		this.selectedProduct = product;
		this.orderCall = ServerApi.getProductByProductId(hotelInfo
				.getHotel_id(), checkInDate, checkOutDate, product
				.getProduct_id(), 4, requestCallback);
	}

	@OnClick(R.id.hotel_choose_map)
	void hotel_choose_map() {
		ActivityNavigator.startMapActivity(this, hotelInfo);
	}

	@OnClick(R.id.hotel_choose_night_num)
	void hotel_choose_night_num() {
		startChooseDate(1, checkInDate, checkOutDate);
	}

	@OnClick(R.id.hotel_details)
	void hotel_details() {
		ActivityNavigator.startHotelDetailsActivity(this, hotelInfo);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1, set by hotel_choose_night_num, is handled. The dates are taken only
		// when both are non-empty; then the night count and the product list are refreshed.
		switch (requestCode) {
		case 1:
			String dataIn = data.getStringExtra("DataIn");
			String dataOut = data.getStringExtra("DataOut");
			if (!TextUtils.isEmpty(dataIn) && !TextUtils.isEmpty(dataOut)) {

				checkInDate = dataIn;
				checkOutDate = dataOut;
				showDates(dataIn, dataOut);
				loadProducts();
			}
			break;
		default:
			break;
		}
	}

	public void initPopWindow(HotelProduct product) {
		// Each call creates a new popup and replaces the reference. It is shown at the window's
		// origin using the back icon's window.
		productPopWindow = new HouseDetailsPopup(this, product,
				hotelInfo.getHotel_name());
		productPopWindow.showAtLocation(ivActionBarBack, Gravity.NO_GRAVITY, 0,
				0);
	}

	@Override
	public void onBackPressed() {

		// A back press first closes an open popup instead of leaving the screen.
		if (productPopWindow != null && productPopWindow.isShowing()) {
			productPopWindow.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_home);
		// Views must be bound before loadHotelInfo and bindHotelInfo fill them.
		ButterKnife.bind(this);
		StatusBarUtils.setStatusBarColor(this);
		this.context = this;
		loadHotelInfo();
		bindHotelInfo();
	}

	@Override
	protected void onDestroy() {
		// Requests are cancelled and pending handler posts dropped before adapters and data are
		// released.
		super.onDestroy();
		cancelRequests();
		releaseAdapters();
		clearData();
		releaseWindow();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics page tracking: onPageEnd and onPageStart take the same page name and pair with
		// the session pause and resume.
		MobclickAgent.onPageEnd("HotelHomeActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The network is checked on every return to the screen, not only at creation.
		checkNetwork();
		MobclickAgent.onPageStart("HotelHomeActivity");
		MobclickAgent.onResume(this);
	}

	private void releaseWindow() {
		if (productPopWindow != null) {
			productPopWindow = null;
		}

		if (llHotelFacility != null) {
			llHotelFacility.removeAllViews();
		}
	}

	private void releaseAdapters() {
		if (houseTypeAdapter != null) {
			houseTypeAdapter = null;
		}

		if (listViewHouse != null) {
			listViewHouse.setAdapter(null);
		}

		if (hotelPicAdapter != null) {
			hotelPicAdapter = null;
		}

		viewPager.setAdapter(null);
	}

	private void cancelRequests() {
		if (imagesCall != null) {
			imagesCall.cancel();
		}

		if (productCall != null) {
			productCall.cancel();
		}

		if (orderCall != null) {
			orderCall.cancel();
		}

		// A null token removes every pending callback and message on the shared application
		// handler, not only those this activity posted.
		BaseApplication.getHandler().removeCallbacksAndMessages(null);

		if (requestCallback != null) {
			requestCallback = null;
		}
	}

	private void clearData() {
		// hotelInfo is dropped when either list exists.
		if (hotelImages != null) {
			hotelImages.clear();
			hotelInfo = null;
		}

		if (productList != null) {
			productList.clear();
			hotelInfo = null;
		}
	}
}
