/*
 * Lets the user pick a city and returns it to the caller. The main list has three header rows
 * (located, history, hot) followed by every city from CityRepository sorted by pinyin. A letter
 * side bar, a floating letter overlay shown while the list is dragged, a keyword search list and a
 * one-shot AMap location all work on this screen. When the local city table is empty, ServerApi is
 * asked through apiCallback instead. A location result reaches cityAdapter.setPositionSuccess, and
 * a chosen city leaves through finishWithCity with result code 2. onDestroy removes the overlay,
 * cancels requests, clears the lists and destroys the location client.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.CityListAdapter;
import com.caltetec.zkthotel.adapter.SearchCityAdapter;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.CitiesWithHis;
import com.caltetec.zkthotel.bean.CitiesWithHot;
import com.caltetec.zkthotel.bean.MapLocation;
import com.caltetec.zkthotel.database.CityRepository;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.util.PinyinUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.view.MyLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Call;

public class CitylistActivity extends BaseActivity implements AbsListView.OnScrollListener, AMapLocationListener {

    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    /**
     * Row order is fixed: indexes 0, 1 and 2 are the header rows added by addHeaderCities, and the
     * sorted cities start at index 3. onScroll relies on this layout.
     */
    List<Cities> cityList;
    List<Cities> hotCities;
    List<Cities> searchCities;
    boolean listScrolling = false;
    /**
     * The full list and the search results share this comparator, so both are ordered the same
     * way.
     */
    Comparator<Cities> pinyinComparator = new CityPinyinComparator(this);
    @Bind(R.id.editTextSearch)
    EditText editTextSearch;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.search_result)
    ListView searchResult;
    @Bind(R.id.tv_noresult)
    TextView tvNoresult;
    @Bind(R.id.myLetterListView)
    MyLetterListView myLetterListView;
    TextView letterOverlay;
    /**
     * Posted on the application handler one second after the latest drag update. onScroll removes
     * and re-posts it, so only one post is pending at a time.
     */
    HideLetterTask overlayHider;
    CityListAdapter cityAdapter;
    SearchCityAdapter searchAdapter;
    private List<Cities> allCities;
    private List<Cities> historyCities;
    /**
     * After addHeaderCities this is the same list object as allCities, because querySortedCities
     * sorts allCities in place and returns it.
     */
    private List<Cities> sortedAllCities;
    /**
     * Kept so that cancelRequests can cancel the request if the screen closes before the server
     * answers.
     */
    private Call<ResponseBody> allCitiesCall;
    private Call<ResponseBody> hotCitiesCall;
    /**
     * Set once in initOverlay. onScroll does not touch the overlay until this is true.
     */
    private boolean overlayShown;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private ApiResultListener apiCallback = new CityListResultCallback(this);

    final void initData() {
        // cityList gets its header rows and sorted cities here, before initListView builds the
        // adapter from it.
        addHeaderCities();
        initLetterListView();
        initListView();
        // Locating starts once the list that shows its result exists.
        startLocation();
    }

    final void searchCities(String keyword) {
        // Replaces the searchCities reference with the LIKE query result, then sorts it in place
        // with the same comparator as the full list.
        searchCities = CityRepository.queryCitiesWithLike(keyword);
        Collections.sort(searchCities, pinyinComparator);
    }

    /**
     * @Title loadAllCities
     * @Description 加载城市列表
     * @return void
     */
    private void loadAllCities() {
        allCities = CityRepository.queryAllCities();
        // A null or empty result counts as no local cities. initData runs only when the table
        // already has rows. Otherwise the list is requested from the server with argument 2 behind
        // a progress dialog, or a red snackbar appears when offline.
        if (allCities != null && allCities.size() > 0) {
            initData();
        } else {
            if (NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
                showProgressDialog();
                allCitiesCall = ServerApi.getAllCities(2, apiCallback);
            } else {
                SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.bad_network));
            }
        }
    }

    private void bindSearchWatcher() {
        editTextSearch.addTextChangedListener(new CitySearchTextWatcher(this));
    }

    /**
     * @Title loadHistoryCities
     * @Description 加载历史城市列表
     * @return void
     */
    private void loadHistoryCities() {
        List<CitiesWithHis> allHisCities = CityRepository.queryAllHisCities();
        if (allHisCities != null && allHisCities.size() > 0) {
            // Each history row becomes a Cities with the same id, name and pinyin, appended in
            // query order. A null or empty result leaves historyCities empty.
            for (int i = 0; i < allHisCities.size(); i++) {//添加历史记录城市
                CitiesWithHis citiesWithHis = allHisCities.get(i);
                Cities cities = new Cities(citiesWithHis.getCity_id(), citiesWithHis.getCity(), citiesWithHis.getCityPinYin());
                historyCities.add(cities);
            }
        }

    }

    /**
     * @Title initOverlay
     * @Description 设置字母覆盖在listview上面的窗口
     * @return void
     */
    private void initOverlay() {
        overlayShown = true;
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.item_listview_letter_overlay, null);
        // The overlay starts hidden; onScroll makes it visible while the list is dragged.
        letterOverlay.setVisibility(View.INVISIBLE);
        // Not touchable and not focusable, so the overlay floats above the list without taking its
        // touches or key input. WRAP_CONTENT sizes it to its text.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    /**
     * @Title initListView
     * @Description 初始化listview
     * @return void
     */
    private void initListView() {
        cityAdapter = new CityListAdapter(this, cityList, hotCities, historyCities);
        listView.setAdapter(cityAdapter);
        // The activity itself is the scroll listener, which drives the letter overlay from
        // onScroll and onScrollStateChanged.
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new CitylistItemClickListener(this));
    }

    private void initSearchResult() {
        searchAdapter = new SearchCityAdapter(this, searchCities);
        searchResult.setAdapter(searchAdapter);
        searchResult.setOnItemClickListener(new CitySearchItemClickListener(this));
    }

    /**
     * @Title initLetterListView
     * @Description 初始化字母列表
     * @return void
     */
    private void initLetterListView() {
        myLetterListView.setOnTouchingLetterChangedListener(new CityLetterTouchListener(this));
        overlayHider = new HideLetterTask(this);
    }

    /**
     * @return void
     * @Title addHeaderCities
     * @Description 添加头部数据
     */
    private void addHeaderCities() {
        // Three placeholder rows go ahead of the sorted cities: ids 0, 1 and 2 with pinyin "0",
        // "1" and "2", holding indexes 0 to 2.
        Cities cities = new Cities(0, "定位", "0");
        cityList.add(cities);
        cities = new Cities(1, "历史", "1");
        cityList.add(cities);
        cities = new Cities(2, "热门", "2");
        cityList.add(cities);
        sortedAllCities = querySortedCities();
        cityList.addAll(sortedAllCities);
    }

    private List<Cities> querySortedCities() {
        // Reads the table again rather than reusing the list loaded in loadAllCities, then sorts
        // that fresh list in place with pinyinComparator.
        allCities = CityRepository.queryAllCities();
        Collections.sort(allCities, pinyinComparator);
        return allCities;
    }

    private void initLists() {
        cityList = new ArrayList<>();
        hotCities = new ArrayList<>();
        searchCities = new ArrayList<>();
        historyCities = new ArrayList<>();
    }

    private void setBarTitleText() {
        //设置标题
        barTitle.setText(R.string.title_hotel_citylist);
    }

    private void releaseOverlayHider() {
        if (overlayHider != null) {
            overlayHider = null;
        }
    }

    private void clearLists() {
        // Each list is emptied and dropped. Because sortedAllCities and allCities point at one
        // object, the later clear finds it already empty.
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }
        if (sortedAllCities != null) {
            sortedAllCities.clear();
            sortedAllCities = null;
        }
        if (hotCities != null) {
            hotCities.clear();
            hotCities = null;
        }
        if (historyCities != null) {
            historyCities.clear();
            historyCities = null;
        }
        if (searchCities != null) {
            searchCities.clear();
            searchCities = null;
        }
        if (allCities != null) {
            allCities.clear();
            allCities = null;
        }

    }

    private void cancelRequests() {
        // removeCallbacksAndMessages(null) drops every pending callback and message on the shared
        // application handler, including a pending overlayHider.
        BaseApplication.getHandler().removeCallbacksAndMessages(null);
        if (apiCallback != null) {
            apiCallback = null;
        }
        if (hotCitiesCall != null) {
            // Each call is cancelled and its reference dropped, so a second run of this method
            // does nothing more.
            hotCitiesCall.cancel();
            hotCitiesCall = null;
        }
        if (allCitiesCall != null) {
            allCitiesCall.cancel();
            allCitiesCall = null;
        }
    }

    /**
     * @Title initLocation
     * @Description 初始化地图所需要的所有数据
     * @return void
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(BaseApplication.getIntstance());
        //设置定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //设置定位监听
        locationClient.setLocationListener(this);

    }

    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    private void destroyLocation() {
        if (null != locationClient) {
            // The client is stopped before onDestroy. The null check makes a second call do
            // nothing.
            stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @OnClick(R.id.iv_actionBar_back)
    void backFinish() {
        finish();
    }

    /**
     * Saves the chosen city to history, then returns it and the location as extras under these two
     * keys with result code 2. The caller must read the same keys.
     */
    public void finishWithCity(Cities indexCity, MapLocation location) {
        CityRepository.addHisCities(indexCity);
        Intent i = new Intent();
        i.putExtra("CityListActivityForResult", indexCity);
        i.putExtra("CityListActivityForResultLocation", location);
        setResult(2, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidingmenu_citylistactivity);
        ButterKnife.bind(this);

        //设置沉浸式状态栏颜色
        StatusBarUtils.setStatusBarColor(this);

        //设置标题
        setBarTitleText();

        //初始化数据
        initLists();

        //初始化控件
        bindSearchWatcher();
        // Order matters here. initLists runs before the loaders that append to the lists. Hot and
        // history cities load before loadAllCities may build the adapter from them. initLocation
        // must precede startLocation (run by initData), which uses the client and option.
        initOverlay();
        initSearchResult();
        hotCityInit();
        loadHistoryCities();
        //初始化定位
        initLocation();
        loadAllCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The letter overlay leaves the window with the screen.
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(letterOverlay);
        cancelRequests();
        clearLists();
        releaseOverlayHider();
        destroyLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // The adapter gets one of three states. State 1 comes with the matched city and a
        // MapLocation when the located city is in the city table. State 2 means the city is not in
        // the table. State 3 means locating failed or no location arrived.
        if (amapLocation != null) {
            StringBuffer city = new StringBuffer();
            // 如果定位成功
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                city.append("定位成功" + "\n");
                city.append("定位类型: " + amapLocation.getLocationType() + "\n");
                city.append("经    度    : " + amapLocation.getLongitude() + "\n");
                city.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                city.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                city.append("提供者    : " + amapLocation.getProvider() + "\n");

                // Comparing the provider with GPS_PROVIDER only decides which extra fields go into
                // the text in city. That text is logged and never shown.
                if (amapLocation.getProvider().equalsIgnoreCase(
                        android.location.LocationManager.GPS_PROVIDER)) {
                    // 提供者是GPS
                    city.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    city.append("角    度    : " + amapLocation.getBearing() + "\n");

                    // 获取当前提供定位服务的卫星个数
                    city.append("星    数    : "
                            + amapLocation.getExtras().getInt("satellites", 0) + "\n");
                } else {
                    // 提供者不是GPS
                    city.append("国    家    : " + amapLocation.getCountry() + "\n");
                    city.append("省            : " + amapLocation.getProvince() + "\n");
                    city.append("市            : " + amapLocation.getCity() + "\n");
                    city.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    city.append("区            : " + amapLocation.getDistrict() + "\n");
                    city.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    city.append("地    址    : " + amapLocation.getAddress() + "\n");
                    city.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                }

                String cityWithShi = amapLocation.getCity();
                // Everything from the first "市" on is dropped before the lookup, so "杭州市" becomes
                // "杭州". Names without "市" are used unchanged.
                String cityName = cityWithShi.contains("市") ? cityWithShi.split("市")[0] : cityWithShi;
                //在城市表中查找对应的城市
                Cities extist = CityRepository.findCityByName(cityName);

                if (extist != null) {
                    // MapLocation carries the address, longitude, latitude, province and the city
                    // name as reported, still with its "市" suffix.
                    MapLocation location = new MapLocation(amapLocation.getAddress(), amapLocation.getLongitude(), amapLocation.getLatitude(), amapLocation.getProvince(), amapLocation.getCity());
                    cityAdapter.setPositionSuccess(1, extist, location);
                } else {//如果不支持该定位城市
                    cityAdapter.setPositionSuccess(2, null, null);
                }
            } else {
                cityAdapter.setPositionSuccess(3, null, null);
                SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.reslove_not_good));
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                city.append("定位失败" + "\n");
                city.append("错误码:" + amapLocation.getErrorCode() + "\n");
                city.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                city.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
            }
            Logger.i("地图定位：" + city.toString());
        } else {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.reslove_not_good));
            cityAdapter.setPositionSuccess(3, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CitylistActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CitylistActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listScrolling && overlayShown) {
            String city = cityList.get(firstVisibleItem).getCity();
            String cityPinyin = cityList.get(firstVisibleItem).getCityPinYin();

            // Rows 0 to 2 show their own names (定位, 历史, 热门). From row 3 on, the overlay shows the
            // first character of PinyinUtils.converterToFirstSpell applied to the pinyin,
            // upper-cased.
            String header = (firstVisibleItem < 3) ? (city) : (PinyinUtils.converterToFirstSpell(cityPinyin).substring(0, 1).toUpperCase());
            letterOverlay.setText(header);
            letterOverlay.setVisibility(View.VISIBLE);
            // Removing before re-posting keeps a single pending hide, so the overlay stays until
            // 1000 ms after the last drag update.
            BaseApplication.getHandler().removeCallbacks(overlayHider);
            BaseApplication.getHandler().postDelayed(overlayHider, 1000);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only SCROLL_STATE_TOUCH_SCROLL enables overlay updates. Fling and idle both clear the
        // flag, so a fling leaves the overlay text unchanged.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            listScrolling = true;
        } else {
            listScrolling = false;
        }
    }

    /**
     * Public and run from onCreate before loadAllCities. It copies hot cities from the database
     * into hotCities in query order. With none stored, it asks the server with argument 1 and no
     * progress dialog, or shows a red snackbar when offline.
     */
    public void hotCityInit() {
        List<CitiesWithHot> hot_cities = CityRepository.queryAllHotCities();
        if (hot_cities != null && hot_cities.size() > 0) {
            for (int i = 0; i < hot_cities.size(); i++) {//添加热门城市
                CitiesWithHot citiesWithHot = hot_cities.get(i);
                Cities cities = new Cities(citiesWithHot.getCity_id(), citiesWithHot.getCity(), citiesWithHot.getCityPinYin());
                hotCities.add(cities);
            }
        } else {
            if (NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
                hotCitiesCall = ServerApi.getAvailableCities(1, apiCallback);
            } else {
                SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.network_fail));
            }
        }
    }
}
