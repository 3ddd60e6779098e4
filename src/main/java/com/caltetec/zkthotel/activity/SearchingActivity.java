/*
 * A keyword search screen for one city. onCreate reads the city, the DataIn and DataOut strings
 * and a source flag from the Intent. It then sets up the search box with a search IME action and a
 * delayed keyboard, and requests the city's sections through the shared callback. showSectionGrid
 * and showSuggestions render whatever citySections and suggestions hold when they run. Picking a
 * section or submitting a keyword opens the next screen and finishes this one. onDestroy cancels
 * pending calls and handler posts, then releases the lists, adapters and dialog.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.ResponseBody;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.AlertMessageDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.CitySectionAdapter;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.CitySection;
import com.caltetec.zkthotel.bean.SuggestionResult;
import com.caltetec.zkthotel.util.ActivityNavigator;
import com.caltetec.zkthotel.util.InputUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.view.ClearEditText;

import java.io.UnsupportedEncodingException;
import java.util.List;

import retrofit.Call;

//关键字
public class SearchingActivity extends BaseActivity {

	@Bind(R.id.search_grid_view) GridView gridViewSection;
	@Bind(R.id.search_key_words) ListView listViewSearch;
	@Bind(R.id.action_bar_back) ImageView ivActionBarBack;
	@Bind(R.id.action_bar_title) TextView barTitle;
	@Bind(R.id.search_hotel_et) ClearEditText etSearching;

	Context context;
	List<SuggestionResult> suggestions;
	List<CitySection> citySections;
	SuggestionAdapter suggestionAdapter;
	private com.caltetec.zkthotel.adapter.CitySectionAdapter sectionAdapter;
	Cities city;
	AlertMessageDialog warningDialog;
	Call<ResponseBody> suggestCall;
	private Call<ResponseBody> sectionCall;
	Call<ResponseBody> searchCall;
	/**
	 * One listener object is passed to the section request. cancelRequests drops this reference on
	 * destroy.
	 */
	ApiResultListener searchCallback=new SearchingCallback(this);
	private String dataIn;
	private String dataOut;
	private int searchFrom;

	private void readIntent() {
		Intent intent = getIntent();

		city = (Cities) intent.getSerializableExtra("CityInfo");
		dataIn = intent.getStringExtra("DataIn");
		dataOut = intent.getStringExtra("DataOut");
		// When the extra is absent, searchFrom defaults to 1, which sends submitSearch down the
		// hotel-search path; only 0 goes back to MainActivity.
		searchFrom=intent.getIntExtra("SearchingWhereFrom", 1);
	}

	void searchBySection(CitySection section) {
		InputUtils.hiddenInput(etSearching);

		// Passes the section's longitude, latitude and POI name with the flag true, whereas a
		// keyword search passes empty coordinates and false.
		ActivityNavigator.startHotelSearchActivity(this, this.city, dataIn, dataOut, section.getLon(),
				section.getLat(), section.getPoi_name(), true);

		finish();
	}

	private void loadSections() {
		// city must already be set by readIntent, since its id is read here. With no network only
		// a red snackbar appears, the grid stays empty and nothing retries.
		if(NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())){
			showProgressDialog();
			sectionCall = ServerApi.getSearchSection(city.getCity_id(), 1, searchCallback);
		}else{
			SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_error_retry_later));
		}

	}

	final void showSectionGrid() {
		dismissProgressDialog();

		// A new adapter is built on each call, replacing any earlier one on the grid.
		sectionAdapter = new CitySectionAdapter(context, citySections);
		gridViewSection.setAdapter(sectionAdapter);

		gridViewSection.setOnItemClickListener(new SearchingCitySectionClickListener(this));
	}

	// Cuts the text so that its width (3-byte UTF-8 characters count 2, others 1) stays within 30.
	String truncateToWidth(String text) {
		// For example, 15 characters that are 3 bytes in UTF-8 each add 2, reaching exactly 30,
		// and are all kept; a 16th makes 32, so the text is cut to its first 15. ASCII characters
		// count 1, so up to 30 of them survive.
		int bytes = 0;
		String character;
		byte[] charBytes;

		for (int i = 0, length = text.length(); i < length; i++) {
			character = text.substring(i, i + 1);

			try {
				charBytes = character.getBytes("utf-8");
				if (charBytes.length == 3) {
					bytes += 2;
				} else {
					bytes++;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// The cut is made before the character that pushed the total past 30, so that
			// character is dropped.
			if (bytes > 30) {
				text = text.substring(0, i);
				break;
			}
		}
		return text;
	}

	final void showSuggestions() {
		// The first call closes the progress dialog and creates the adapter and item listener.
		// Later calls only hand the new list to the existing adapter and leave the dialog alone.
		if (suggestionAdapter == null) {
			dismissProgressDialog();
			suggestionAdapter = new SuggestionAdapter(this, suggestions);
			listViewSearch.setAdapter(suggestionAdapter);
			listViewSearch.setOnItemClickListener(new SearchingSuggestionClickListener(this));
		} else {
			suggestionAdapter.updateDatas(suggestions);
		}
	}

	private void setupSearchInput() {
		etSearching.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		etSearching.setOnEditorActionListener(new SearchingEditorActionListener(this));

		// The keyboard is shown 200 ms later via the application handler. cancelRequests clears
		// that handler, so the post does not run after destroy.
		BaseApplication.getHandler().postDelayed(new SearchingShowKeyboardRunnable(this), 200);

		etSearching.addTextChangedListener(new SearchingTextWatcher(this));
	}

	private void initTitle() {
		barTitle.setText(R.string.activity_title_search);
	}

	@OnClick(R.id.tv_search)
	void tv_search() {
		submitSearch();
	}

	private void submitSearch() {
		InputUtils.hiddenInput(etSearching);

		// A searchFrom of 0 hands the typed words to MainActivity under SearchKeyWords. Any other
		// value opens the hotel search with the words as its keyword and empty coordinates.
		if (searchFrom == 0) {
			Intent intent=new Intent(SearchingActivity.this,MainActivity.class);
			intent.putExtra("SearchKeyWords", etSearching.getText().toString());
			startActivity(intent);
		}else{
			ActivityNavigator.startHotelSearchActivity(this, this.city, dataIn, dataOut, "", "", etSearching.getText().toString(), false);
		}
		finish();
	}

	@OnClick(R.id.action_bar_back)
	void backFinish() {
		// Routes the toolbar back icon through onBackPressed, so the icon and the hardware back
		// key both just finish.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_searching);

		ButterKnife.bind(this);

		StatusBarUtils.setStatusBarColor(this);

		context = this;

		readIntent();

		initTitle();

		setupSearchInput();
		loadSections();
	}

	private void dismissWarningDialog() {
		if (warningDialog != null) {
			if (warningDialog.isShowing()) {
				warningDialog.dismiss();
			}
			warningDialog.cancel();
			warningDialog = null;
		}
	}
	private void clearAdapters() {
		if (suggestionAdapter != null) {
			suggestionAdapter = null;
			listViewSearch.setAdapter(null);
		}
		if(sectionAdapter!=null){
			sectionAdapter = null;
			gridViewSection.setAdapter(null);
		}
	}
	private void clearLists() {
		if (suggestions != null) {
			suggestions.clear();
			suggestions = null;
		}
		if (citySections != null) {
			citySections.clear();
			citySections = null;
		}
	}
	private void cancelRequests() {
		// Removes every pending callback and message on the shared application handler, not only
		// this screen's keyboard runnable.
		BaseApplication.getHandler().removeCallbacksAndMessages(null);
		if (searchCallback != null) {
			searchCallback = null;
		}
		if (searchCall != null) {
			searchCall.cancel();
			searchCall = null;
		}
		if(sectionCall!=null){
			sectionCall.cancel();
			sectionCall=null;
		}
		if (suggestCall != null) {
			suggestCall.cancel();
			suggestCall = null;
		}
	}

	@Override protected void onDestroy() {
		dismissProgressDialog();
		cancelRequests();
		clearLists();
		clearAdapters();
		dismissWarningDialog();
		super.onDestroy();
	}


	@Override public void onPause() {
		super.onPause();

		// Page end and pause pair with the page start and resume calls in onResume, under the same
		// page name.
		MobclickAgent.onPageEnd("SearchingActivity");
		MobclickAgent.onPause(this);
	}

	@Override public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("SearchingActivity");
		MobclickAgent.onResume(this);
	}
}
