/*
 * Shows a home screen with a hotel list and a search header holding the city, check-in and
 * check-out dates, the night count and keywords. onCreateView binds views and resets the per-view
 * callback, list and adapter. It then builds the title, header and swipe menu, fills hotelList
 * from a cached JSON string or a server request, and requests any city list whose cache flag is
 * empty; all requests report to the one apiCallback. The header's dates, chosen city and
 * coordinates live in fields that GapCount, chooseCity and onLocationChanged update, and a
 * one-shot AMap location client supplies the city. onDestroyView cancels requests, drops the
 * lists, dialogs and location client, then unbinds the views.
 */
package com.caltetec.zkthotel.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.maning.logger.Logger;
import com.squareup.okhttp.ResponseBody;
import com.caltetec.library_base.swipelistview.SwipeMenuListView;
import com.caltetec.library_base.util.DateUtils;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.view.AlertMessageDialog;
import com.caltetec.library_base.view.ConfirmDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.HotelListAdapter;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.MapLocation;
import com.caltetec.zkthotel.database.CityRepository;
import com.caltetec.zkthotel.util.AppCache;
import com.caltetec.zkthotel.util.CalendarUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Call;

/**
 * Description：酒店直达首页
 */
public class HomeFragment extends Fragment implements AMapLocationListener {
    @Bind(R.id.swipeMenuListView)
    SwipeMenuListView swipeMenuListView;
    @Bind(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @Bind(R.id.iv_actionBar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;
    ConfirmDialog deleteDialog;
    HotelListAdapter adapter;
    Context context;
    Activity activity;
    private View headerView;
    /**
     * One listener receives the results of every ServerApi request here; cancelRequests nulls it
     * and onCreateView builds a fresh one for each new view.
     */
    ApiResultListener apiCallback = new HomeDataCallback(this);
    /**
     * Kept so that cancelRequests can cancel them when the view is destroyed.
     */
    private Call<ResponseBody> hotelInfoCall, availableCitiesCall, allCitiesCall;
    Call<ResponseBody> pendingCall;
    /**
     * The list the adapter wraps; loadHotelInfo only appends to it, so its callers start from an
     * empty list: a new one in onCreateView, a cleared one in changeUser.
     */
    ArrayList<HotelInfo> hotelList = new ArrayList<>();
    /**
     * When false, initHeaderView only removes an existing header and looks up none of the header
     * views below.
     */
    boolean showHeader = true;
    private List<Cities> cityList = new ArrayList<>();
    private AlertMessageDialog cityUnservedDialog;
    private View.OnClickListener clickListener = new HomeButtonClickListener(this);
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Coordinates as text; they become empty strings when a city is chosen without a location.
     */
    String latitude;
    String longitude;
    /* HeaderView views */
    TextView locationText;
    TextView startDateText;
    TextView endDateText;
    TextView keywordsText;
    private TextView nightsText;
    ImageView clearIcon;
    /**
     * Date strings from DateUtils.getyyyy_MM_ddTime; GapCount parses them back to count the
     * nights.
     */
    String startDate;
    String endDate;
    /**
     * Set in chooseCity, both for the saved last choice and for a location match.
     */
    Cities city;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /* 首页初始化 */

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        barTitle.setText("酒店直达");
        ivActionBarBack.setVisibility(View.GONE);
    }

    private void checkCityCache() {
        // Each city list is refreshed on its own: an empty date flag means that list's cache has
        // lapsed, so one request, both or neither may start.
        if (TextUtils.isEmpty(AppCache.getAllCityDateFlag())) {
            Logger.i("ACache所有城市标签到期");
            requestAllCities();
        }
        if (TextUtils.isEmpty(AppCache.getHotCityDateFlag())) {
            Logger.i("ACache热门城市标签到期");
            requestAvailableCities();
        }
    }

    /**
     * 获取所有城市
     */
    private void requestAllCities() {
        // Without a connection nothing is requested and the call field is left unchanged.
        if (NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
            allCitiesCall = ServerApi.getAllCities(33, apiCallback);
        }
    }

    /**
     * 获取热门城市
     */
    private void requestAvailableCities() {
        if (NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
            availableCitiesCall = ServerApi.getAvailableCities(32, apiCallback);
        }
    }

    private void initHeaderView() {
        // Removing the old header first keeps changeUser from stacking a second header on the
        // list.
        if (headerView != null) swipeMenuListView.removeHeaderView(headerView);
        if (showHeader) {
            headerView = View.inflate(this.getActivity(), R.layout.custom_home_header, null);
            swipeMenuListView.addHeaderView(headerView);
            Button searchBtn = (Button) headerView.findViewById(R.id.btn_search);
            LinearLayout gap = (LinearLayout) headerView.findViewById(R.id.ll_gapcount);
            RelativeLayout keywords = (RelativeLayout) headerView.findViewById(R.id.rl_keywords);
            RelativeLayout btnReCity = (RelativeLayout) headerView.findViewById(R.id.re_city);
            // These lookups must come before initDates and chooseCity, which write into the date,
            // nights and location views.
            locationText = (TextView) headerView.findViewById(R.id.et_location);
            startDateText = (TextView) headerView.findViewById(R.id.tv_start_day);
            keywordsText = (TextView) headerView.findViewById(R.id.tv_keywords);
            endDateText = (TextView) headerView.findViewById(R.id.tv_end_date);
            nightsText = (TextView) headerView.findViewById(R.id.tv_night);
            clearIcon = (ImageView) headerView.findViewById(R.id.iv_keywords_clear);
            // The clear icon starts hidden, and changeKeyWords shows it once keywords are set.
            clearIcon.setVisibility(View.GONE);
            clearIcon.setOnClickListener(clickListener);
            searchBtn.setOnClickListener(clickListener);
            gap.setOnClickListener(clickListener);
            keywords.setOnClickListener(clickListener);
            btnReCity.setOnClickListener(clickListener);
            locationText.setOnClickListener(clickListener);
            initDates();//初始化日期
            // Builds the location client but does not start it; startLocation does that.
            initLocation();//初始化定位
            // A saved last city, if any, is applied without coordinates, so locationText shows
            // that city's name.
            Cities last = AppCache.getLastCityChoose();
            if (last != null) {
                Logger.i("城市选择----last:" + last);
                chooseCity(last, null);
            }
        }
    }

    private void initDates() {
        // currentDate is formatted as the start date, while calendar, also set to now, is moved
        // one day to make the end date.
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        startDate = DateUtils.getyyyy_MM_ddTime(currentDate);
        String lastDayOfYear = CalendarUtils.getLastDayOfYear();
        // roll changes one field without carrying into larger ones. On the year's last day,
        // rolling DAY_OF_YEAR by 1 wraps to the first day of the same year, so YEAR is rolled as
        // well to reach the first day of the next year. On any other day, DAY_OF_YEAR alone moves
        // to tomorrow and the month changes where needed.
        if (startDate.equals(lastDayOfYear)) {
            calendar.roll(Calendar.DAY_OF_YEAR, 1);// 日期加1
            calendar.roll(Calendar.YEAR, 1);
        } else
            calendar.roll(Calendar.DAY_OF_YEAR, 1);// 日期加1
        Date nextDate = calendar.getTime();
        endDate = DateUtils.getyyyy_MM_ddTime(nextDate);
        // Also writes the two dates and the night count into the header views.
        GapCount(startDate, endDate);
    }

    /* 加载数据 */

    /**
     * 加载首页列表
     */
    private void loadHotelInfo() {
        // A non-empty cached JSON array is shown at once; the server is asked only when nothing is
        // cached or the list's date flag has lapsed.
        String cacheString = AppCache.getHotelInfoByUser();
        if (TextUtils.isEmpty(cacheString)) {
            // With no cache, refreshList is not called here, so this method sets no adapter on the
            // list view.
            hotelInfoCall = ServerApi.GetHotelInfo(1, apiCallback);
        } else {
            ArrayList<HotelInfo> hotels = null;
            // A parse failure is only logged: hotels stays null, nothing is added, and the empty
            // list is still shown.
            try {
                hotels = (ArrayList<HotelInfo>) JSONArray.parseArray(cacheString, HotelInfo.class);
            } catch (JSONException e) {
                Logger.e(e.getMessage());
            }
            if (hotels != null) {
                for (int i = 0; i < hotels.size(); i++) {
                    HotelInfo hotelInfo = hotels.get(i);
                    // Hotels whose minimum price is 999999 or more are left out; 998000 is kept,
                    // 999999 is not.
                    if (hotelInfo.getMin_price() < 999999)
                        hotelList.add(hotelInfo);
                }
            }
            // Called even when no hotel passed the filter, so the adapter exists and the progress
            // overlay is hidden.
            refreshList();
            if (TextUtils.isEmpty(AppCache.getHomeHotelListDateFlag())) {
                Logger.i("ACache首页列表标签到期");
                // The cached list stays on screen, and a fresh copy is requested only when there
                // is a connection.
                if (NetworkUtils.isNetworkConnected(context))
                    hotelInfoCall = ServerApi.GetHotelInfo(1, apiCallback);
            }
        }
    }

    /**
     * The adapter is created once per view and wraps hotelList. Later calls only push the current
     * list into it.
     */
    final void refreshList() {
        // Each push of the list also ends the loading state started by showProgressDialog.
        dismissProgressDialog();
        if (adapter != null) {
            adapter.updataDatas(hotelList);
        } else {
            adapter = new HotelListAdapter(this.activity, hotelList);
            swipeMenuListView.setAdapter(adapter);
        }
    }

    private void initSwipeMenu() {
        // 设置创建器
        HomeSwipeMenuCreator creator = new HomeSwipeMenuCreator(this);
        swipeMenuListView.setMenuCreator(creator);
        // 设置点击监听
        swipeMenuListView.setOnItemClickListener(new HotelItemClickListener(this));
        // 菜单监听
        swipeMenuListView.setOnMenuItemClickListener(new SwipeDeleteMenuListener(this));
    }

    /* 释放资源 */
    private void cancelRequests() {
        // The callback is dropped here, and onCreateView makes a new one for the next view.
        if (apiCallback != null) apiCallback = null;
        // Each call is cancelled and then nulled, so a second pass finds nothing to cancel.
        if (hotelInfoCall != null) {
            hotelInfoCall.cancel();
            hotelInfoCall = null;
        }
        if (availableCitiesCall != null) {
            availableCitiesCall.cancel();
            availableCitiesCall = null;
        }
        if (allCitiesCall != null) {
            allCitiesCall.cancel();
            allCitiesCall = null;
        }
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    /**
     * After this, both lists stay null; onCreateView makes the hotel list again for a new view.
     */
    private void releaseLists() {
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }
        if (hotelList != null) {
            hotelList.clear();
            hotelList = null;
        }
    }

    private void dismissDialogs() {
        // cityUnservedDialog is built lazily with the current activity; nulling it makes the next
        // unmatched location build a new one.
        if (cityUnservedDialog != null) {
            cityUnservedDialog.cancel();
            cityUnservedDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.cancel();
            deleteDialog = null;
        }
    }

    private void releaseLocation() {
        // The null check lets initLocation call this before any client exists. The client is
        // stopped before onDestroy, and both fields are cleared so the next initLocation starts
        // fresh.
        if (locationClient != null) {
            stopLocation();
            locationClient.onDestroy();  //销毁定位客户端。
            locationClient = null;
            locationOption = null;
        }
    }

    /* 定位 */

    private void initLocation() {
        // changeUser builds the header again; the client of the old header is stopped first.
        releaseLocation();
        //初始化client
        locationClient = new AMapLocationClient(BaseApplication.getIntstance());
        // The options are held here and only applied to the client in startLocation.
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location set, each startLocation yields a single onLocationChanged result.
        locationOption.setOnceLocation(true);//设置为单次定位
        locationOption.setNeedAddress(true);//设置是否返回地址信息
        //给定位结果回调
        locationClient.setLocationListener(this);
    }

    /**
     * Requires initLocation to have run, otherwise locationClient is null; the options are set
     * again on every start.
     */
    final void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Called only from releaseLocation, after its null check.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * Both strings must parse with parse_yyyy_MM_ddTimeToDate, and the header views must already
     * be bound, since they are written without checks. The count from DateUtils.getGapCount is
     * shown with the 晚 suffix, so 2 becomes "2晚".
     */
    public void GapCount(String start, String end) {
        startDate = start;
        endDate = end;
        startDateText.setText(start);
        endDateText.setText(end);
        int nights = DateUtils.getGapCount(DateUtils.parse_yyyy_MM_ddTimeToDate(start),
                DateUtils.parse_yyyy_MM_ddTimeToDate(end));
        nightsText.setText(nights + "晚");
    }

    protected void animateItem(View view, int index) {
        // The animation listener is given index, the position of the animated row.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right);
        animation.setAnimationListener(new DeleteAnimationListener(this, index));
        view.startAnimation(animation);
    }

    public void changeKeyWords(String keyWords) {
        keywordsText.setText(keyWords);
        clearIcon.setVisibility(View.VISIBLE);
    }

    public void changeUser() {
        // Expects adapter to exist already; clearing the list and notifying empties the view
        // before the data loads again.
        hotelList.clear();
        adapter.notifyDataSetChanged();
        showProgressDialog();
        // Rebuilding the header resets the dates, creates a new location client and reapplies the
        // saved last city before the list is loaded again from the cache or the server.
        initHeaderView();
        loadHotelInfo();
    }

    public void chooseCity(Cities cities, MapLocation location) {
        // A null city only shows a red snackbar and leaves city, coordinates and text unchanged.
        if (cities == null) {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, "城市错误");
        } else {
            city = cities;
            // With a location, its address and coordinates are used; without one, the coordinates
            // become empty strings and the city name is shown.
            if (location != null) {
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                locationText.setText(location.getAddress());
            } else {
                longitude = "";
                latitude = "";
                locationText.setText(city.getCity());
            }
        }
    }

    public void dismissProgressDialog() {
        // This method and showProgressDialog only switch between VISIBLE and GONE; an INVISIBLE
        // overlay is left as it is by both.
        if (rlProgressbar.getVisibility() == View.VISIBLE)
            rlProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the dialogs and the adapter; onCreateView replaces it with getActivity().
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_main, container, false);
        ButterKnife.bind(this, view);
        Logger.i("HomeFragment----onCreateView");
        // The application context, used for network checks, animations and string lookups.
        context = BaseApplication.getIntstance();
        activity = getActivity();
        // onDestroyView releases the callback and the hotel list; a view made again on this
        // instance gets them anew, and its new list view a new adapter.
        apiCallback = new HomeDataCallback(this);
        hotelList = new ArrayList<>();
        adapter = null;
        // Shown before loading, so that refreshList or a location result hides it again.
        showProgressDialog();
        initTitleBar();
        // The header is added before loadHotelInfo may set the adapter, which ListView requires on
        // older Android versions.
        initHeaderView();
        initSwipeMenu();
        loadHotelInfo();
        // City lists are refreshed last, independently of the hotel list.
        checkCityCache();
        return view;
    }

    public void showProgressDialog() {
        if (rlProgressbar.getVisibility() == View.GONE)
            rlProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Steps that touch bound views run before ButterKnife.unbind, which nulls rlProgressbar
        // and the other bound fields.
        dismissProgressDialog();
        // Requests are cancelled and the callback dropped before the lists they would fill are
        // released.
        cancelRequests();
        releaseLists();
        dismissDialogs();
        releaseLocation();
        ButterKnife.unbind(this);
    }

    /* 定位结果回调 */

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Any result, success or failure, ends the loading state.
        dismissProgressDialog();
        if (amapLocation != null) {
            StringBuffer sb = new StringBuffer();
            //errCode等于0代表定位成功，其他的为定位失败
            if (amapLocation.getErrorCode() == 0) {
                sb.append("定位成功" + "\n");
                sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                // Speed, bearing and satellite count are logged only for GPS fixes; other
                // providers log address fields instead.
                if (amapLocation.getProvider().equalsIgnoreCase("gps")) {
                    // 以下信息只有提供者是GPS时才会有
                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + amapLocation.getExtras().getInt("satellites", 0) + "\n");
                } else {
                    // 提供者是GPS时是没有以下信息的
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");

                }
                //定位成功回调信息，设置相关消息
                String cityName = amapLocation.getCity();
                ToastUtils.showShortToast("定位成功,当前城市为：" + cityName);
                String name;
                // The text before the first 市 is used for the lookup, so "X市" becomes "X"; a name
                // without 市 is used whole.
                if (cityName.contains("市")) {
                    name = cityName.split("市")[0];
                } else
                    name = cityName;
                // Only a city found in CityRepository is selected; any other name shows the
                // unserved-city dialog.
                Cities cities = CityRepository.findCityByName(name);
                if (cities != null) {
                    // chooseCity already sets the coordinates and address text; the three lines
                    // after it set them again from the same location.
                    chooseCity(cities, new MapLocation(amapLocation.getAddress(),
                            amapLocation.getLongitude(), amapLocation.getLatitude(),
                            amapLocation.getProvince(), amapLocation.getCity()));
                    longitude = String.valueOf(amapLocation.getLongitude());
                    latitude = String.valueOf(amapLocation.getLatitude());
                    locationText.setText(amapLocation.getAddress());
                } else {
                    //提示暂无该城市提供服务
                    if (cityUnservedDialog == null) {
                        cityUnservedDialog = new AlertMessageDialog(activity, R.layout.simple_sure_dialog,
                                context.getString(R.string.msg_title),
                                context.getString(R.string.check_location_failed));
                    }
                    cityUnservedDialog.show();
                }
            } else {
                //定位失败
                SnackBarUtils.makeSnackBarRed(swipeMenuListView, "定位失败");
                // On failure, the error code, message and detail are logged along with the rest.
                sb.append("定位失败" + "\n");
                sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
            }
            // The text built above is only logged, never shown.
            Logger.i("地图定位：" + sb.toString());
        } else {
            SnackBarUtils.makeSnackBarRed(swipeMenuListView, "定位失败");
        }
    }

    @OnClick(R.id.rl_progressbar)
    void rl_progressbar() {

    }

}
