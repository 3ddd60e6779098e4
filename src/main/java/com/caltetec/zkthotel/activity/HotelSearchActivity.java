/*
 * Runs the hotel search screen. It reads the city, dates, keyword and optional coordinates from
 * the launching Intent and sends a paged search request whose filters come from four dropdown
 * popups (position, price, star level, sort). Each filter change, date result, new Intent or
 * successful one-shot location fix goes through resetSearch, which empties the shared hotel list,
 * returns to page 1 and searches again. Responses from both the search and business-area requests
 * go to one shared searchCallback. At most one popup is open at a time, and the back paths close
 * an open popup before leaving the screen. onDestroy stops location, cancels stored calls and
 * drops the list, adapter and dialog.
 */
package com.caltetec.zkthotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.maning.libraryxlistview.XListView;
import com.squareup.okhttp.ResponseBody;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.DateUtils;
import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.library_base.view.AlertMessageDialog;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.HotelSearchAdapter;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.CitySection;
import com.caltetec.zkthotel.bean.HotelInfoWithSearch;
import com.caltetec.zkthotel.database.CityRepository;
import com.caltetec.zkthotel.popup.CityListPopup;
import com.caltetec.zkthotel.popup.HotelStarPopup;
import com.caltetec.zkthotel.popup.PricePopup;
import com.caltetec.zkthotel.popup.SortPopup;
import com.caltetec.zkthotel.util.CalendarUtils;
import com.caltetec.zkthotel.util.SnackBarUtils;
import com.caltetec.zkthotel.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Call;

public class HotelSearchActivity extends BaseActivity implements AMapLocationListener {

    @Bind(R.id.iv_action_bar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.ll_search_position)
    LinearLayout llSearchPosition;
    @Bind(R.id.ll_search_price)
    LinearLayout llSearchPrice;
    @Bind(R.id.ll_search_level)
    LinearLayout llSearchLevel;
    @Bind(R.id.ll_search_sort)
    LinearLayout llSearchSort;
    @Bind(R.id.iv_search_arrow_01)
    ImageView ivSearchArrow01;
    @Bind(R.id.iv_search_arrow_02)
    ImageView ivSearchArrow02;
    @Bind(R.id.iv_search_arrow_03)
    ImageView ivSearchArrow03;
    @Bind(R.id.iv_search_arrow_04)
    ImageView ivSearchArrow04;
    @Bind(R.id.tv_search_popwindow_01)
    TextView tvSearchPopwindow01;
    @Bind(R.id.tv_search_popwindow_02)
    TextView tvSearchPopwindow02;
    @Bind(R.id.tv_search_popwindow_03)
    TextView tvSearchPopwindow03;
    @Bind(R.id.tv_search_popwindow_04)
    TextView tvSearchPopwindow04;
    @Bind(R.id.listView_search)
    XListView listViewSearch;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.tv_searching_keyword)
    TextView tvSearchingKeyword;
    @Bind(R.id.iv_clean_search)
    ImageView ivCleanSearch;
    @Bind(R.id.tv_date_in)
    TextView tvDateIn;
    @Bind(R.id.tv_date_out)
    TextView tvDateOut;
    @Bind(R.id.tv_room_nights)
    TextView tvRoomNights;
    @Bind(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    Context activityContext;
    /**
     * Supplies the city id for every search and business-area request, so it must be non-null
     * before searchHotels or searchSection runs.
     */
    private Cities cityInfo;//城市信息
    private String dateIn, dateOut;//入住时间与离店时间
    /**
     * Kept as strings. Both must be non-empty for the adapter to be told a position exists, and an
     * empty string means no coordinates.
     */
    private String longitude, latitude;// 当前搜索的坐标
    private AMapLocationClient locationClient = null;//声明定位客户端
    private AMapLocationClientOption locationOption = null; //声明定位参数
    /**
     * True only until the first searchHotels call after an Intent is read. That call forces the
     * keyword out of the request and then clears the flag.
     */
    private boolean searchClickSection;//标示是否是点击商圈进入 false:否 true:是(默认不是)
    /**
     * Read from preferences in onCreate. When true, searchHotels keeps the coordinates even on the
     * branch that sends a typed keyword.
     */
    private boolean flagWebSearchBug;//搜索bug
    private AlertMessageDialog cityNotFoundDialog;//城市不存在时的对话框
    List<CitySection> citySections;//搜索商圈
    List<HotelInfoWithSearch> hotelList;//酒店列表数据
    private HotelSearchAdapter hotelAdapter = null;//酒店适配器
    CityListPopup positionPopup;//位置
    HotelStarPopup levelPopup;//等级
    SortPopup sortPopup;//排序
    PricePopup pricePopup;//价格
    /**
     * Stored so cancelRequests can cancel in-flight calls on destroy. Each new request overwrites
     * the previous reference without cancelling it.
     */
    private Call<ResponseBody> searchCall, sectionCall;
    Call<ResponseBody> pendingCall;
    /**
     * One listener instance is shared by the search and business-area requests. cancelRequests
     * sets it to null.
     */
    ApiResultListener searchCallback = new HotelSearchCallback(this);
    private String searchKeyword = "";//搜索的关键字
    /**
     * pageIndex starts at 1 and goes back to 1 in resetSearch. Together with pageSize it is passed
     * to every search request.
     */
    int pageSize = 20;//请求的每页数据成都
    int pageIndex = 1;//请求的当前页
    /**
     * Starts empty. searchHotels treats a keyword contained in this string as coming from history
     * and sends no keyword for it.
     */
    String searchHistory = "";//搜索历史纪录

    /**
     * Must run before any searchHotels call or popup click, because those read and toggle these
     * four popups without null checks.
     */
    private void initPopupWindows() {
        positionPopup = new CityListPopup(this);
        levelPopup = new HotelStarPopup(this);
        sortPopup = new SortPopup(this);
        pricePopup = new PricePopup(this);
    }

    /**
     * The result comes back through onActivityResult under the same requestCode. ll_choose_date
     * uses 1, which is the only case handled there.
     */
    private void startChooseDateActivity(int requestCode, String dataIn, String dataOut) {
        Intent intent = new Intent(activityContext.getApplicationContext(), HotelChooseDateActivity.class);
        intent.putExtra("DataIn", dataIn);
        intent.putExtra("DataOut", dataOut);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Coordinates are replaced only when both extras are non-empty. Otherwise, in onNewIntent, the
     * previous values stay. The position tab shows the keyword only when the caller flagged a
     * business-area selection, and resets to "位置" otherwise.
     */
    private void readIntentExtras(Intent data) {
        cityInfo = (Cities) data.getSerializableExtra("CityInfo");
        searchKeyword = data.getStringExtra("SearchKeyWords");
        dateIn = data.getStringExtra("DataIn");
        dateOut = data.getStringExtra("DataOut");
        String lon = data.getStringExtra("SearchLongitude");
        String lat = data.getStringExtra("SearchLatitude");
        if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
            longitude = lon;
            latitude = lat;
        }
        searchClickSection = data.getBooleanExtra("SearchClickSection", false);
        if (searchClickSection && !TextUtils.isEmpty(searchKeyword)) {
            tvSearchPopwindow01.setText(searchKeyword);
        } else {
            tvSearchPopwindow01.setText("位置");
        }
        // cityInfo.toString() is called here, so the CityInfo extra must be present.
        com.maning.logger.Logger.i("Intent信息----" +
                "cities:" + cityInfo.toString() +
                ",searchkeyWords:" + searchKeyword +
                ",dateIn:" + dateIn +
                ",dateOut:" + dateOut +
                ",longitude:" + lon +
                ",latitude:" + lat +
                ",clickSection:" + searchClickSection);
    }

    /**
     * Always follow a text change with updateCleanButton so the clear icon matches the new text.
     */
    private void showSearchKeyword(String result) {
        tvSearchingKeyword.setText(result);
        updateCleanButton();
    }

    /**
     * 搜索接口
     */
    void searchHotels(boolean showDialog) {
        // The filter values are read from the popups at request time, so a search always uses
        // whatever each popup currently holds.
        if (showDialog) showProgressDialog();
        String level = levelPopup.getHotelStars();
        String price = pricePopup.getPriceRange();
        String sort = sortPopup.getRankType();
        com.maning.logger.Logger.i("搜索---" +
                "stars:" + level
                + ",price_range:" + price
                + ",rank_type:" + sort
                + ",latitude:" + latitude
                + ",longitude:" + longitude
                + ",searchkeyWords:" + searchKeyword);
        String keyword;
        // Worked case: with searchHistory "" and searchKeyword "abc", "".contains("abc") is false,
        // so "abc" is sent, and the coordinates are cleared unless flagWebSearchBug is true. With
        // an empty keyword, "".contains("") is true, so no keyword is sent and the coordinates
        // from a location fix or business area are kept.
        if (!searchHistory.contains(searchKeyword) && !searchClickSection) {
            //搜索不是从历史来的 并且 searClickSECTION=false(也不是从商圈来的)的时候 才传值 ---此处是Web服务Bug处理代码---
            keyword = searchKeyword;
            if (!flagWebSearchBug) {
                latitude = "";
                longitude = "";
            }
        } else {
            //剩下--->历史记录
            keyword = "";
        }
        // The request runs asynchronously. Results arrive through searchCallback, and hotelList
        // and the list view are updated outside this method.
        searchCall = ServerApi.getSearchResult(cityInfo.getCity_id(), dateIn, dateOut, latitude, longitude,
                sort, level, price, keyword, pageIndex, pageSize, 1, searchCallback);
        searchClickSection = false;//处理完InitOnActivity传来的 clickSection;
    }

    /**
     * Skipped silently, apart from a log entry, when there is no network. On that path the
     * business-area list is not refreshed for the current city.
     */
    private void searchSection() {
        if (NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
            sectionCall = ServerApi.getSearchSection(cityInfo.getCity_id(), 2, searchCallback);
        } else {
            com.maning.logger.Logger.i("商圈更新失败");
        }
    }

    private void initViewState() {
        barTitle.setText(R.string.hotel_search);
        // Missing dates fall back to today and tomorrow. Otherwise GapCount re-stores the given
        // dates and computes the night count.
        if (TextUtils.isEmpty(dateIn) || TextUtils.isEmpty(dateOut)) {
            initDefaultDates();
        } else {
            GapCount(dateIn, dateOut);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            tvSearchingKeyword.setText(searchKeyword);
        }
        updateCleanButton();
        clearSelection();
    }

    /**
     * The roll on DAY_OF_YEAR does not carry into YEAR. On the last day of the year it wraps to
     * day 1 of the same year, so YEAR is rolled as well. This happens only when today's formatted
     * date equals CalendarUtils.getLastDayOfYear().
     */
    private void initDefaultDates() {
        Calendar c = Calendar.getInstance();
        dateIn = DateUtils.getyyyy_MM_ddTime(new java.util.Date());
        String dateYearOut = CalendarUtils.getLastDayOfYear();
        if (dateIn.equals(dateYearOut)) {//如果当前时间==年末时间（12-31） 就把时间调到明年
            c.roll(Calendar.DAY_OF_YEAR, 1);
            c.roll(Calendar.YEAR, 1);
        } else {
            c.roll(Calendar.DAY_OF_YEAR, 1);
        }
        dateOut = DateUtils.getyyyy_MM_ddTime(c.getTime());
        GapCount(dateIn, dateOut);
    }

    /**
     * Uses the displayed text rather than searchKeyword. The default hint set through
     * showSearchKeyword therefore also shows the clear icon.
     */
    private void updateCleanButton() {
        if (TextUtils.isEmpty(tvSearchingKeyword.getText().toString())) {
            ivCleanSearch.setVisibility(View.GONE);
        } else {
            ivCleanSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pull-to-refresh is off, so only pull-up load-more triggers the XListView listener.
     * resetSearch disables load-more again before each fresh search.
     */
    private void initListView() {
        listViewSearch.setPullLoadEnable(true);
        listViewSearch.setPullRefreshEnable(false);
        listViewSearch.setXListViewListener(new SearchListViewListener(this));
        listViewSearch.setOnItemClickListener(new SearchItemClickListener(this));
    }

    /**
     * hotelList must be non-null here because size() is called on it. It is created in
     * resetSearch. The adapter is built once and then refreshed in place with updataDatas.
     */
    final void updateListView() {
        boolean hasPos;//标志位
        String myPos;//我的位置

        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            hasPos = true;
        } else {
            hasPos = false;
        }

        // Example: after a business area is picked, the position tab shows its name and that name
        // is passed. When the tab shows the placeholder "位置", the adapter gets "我的位置" instead.
        if (!tvSearchPopwindow01.getText().toString().equals("位置")) {
            myPos = tvSearchPopwindow01.getText().toString();
        } else {
            myPos = "我的位置";
        }

        // The empty view is shown only when the list has no entries. The list view itself is
        // always made visible.
        if (hotelList.size() > 0) {
            if (llEmptyView.getVisibility() == View.VISIBLE) {
                llEmptyView.setVisibility(View.GONE);
            }
        } else {
            if (llEmptyView.getVisibility() == View.GONE) {
                llEmptyView.setVisibility(View.VISIBLE);
            }
        }

        if (listViewSearch.getVisibility() == View.GONE) {
            listViewSearch.setVisibility(View.VISIBLE);
        }

        if (hotelAdapter == null) {
            hotelAdapter = new HotelSearchAdapter(this, hotelList, hasPos, myPos);
            listViewSearch.setAdapter(hotelAdapter);
        } else {
            hotelAdapter.updataDatas(hotelList, hasPos, myPos);
        }
    }

    /**
     * Ends both refresh and load-more indicators and stamps the refresh time with the current
     * moment.
     */
    final void finishListLoading() {
        listViewSearch.stopRefresh();
        listViewSearch.stopLoadMore();
        listViewSearch.setRefreshTime(DateUtils.getCurrentDateTimeyyyy_MM_dd_HHmmss());
    }


    /**
     * 重置搜索条件重新搜索
     */
    private void resetSearch() {
        // Clearing the shared list and pushing it to an existing adapter empties the screen before
        // the new page-1 results arrive. The hasPos/myPos values are computed the same way as in
        // updateListView.
        if (hotelList == null) {
            hotelList = new ArrayList<>();
        }
        hotelList.clear();
        pageIndex = 1;
        if (hotelAdapter != null) {
            boolean hasPos;
            String myPos;

            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                hasPos = true;
            } else {
                hasPos = false;
            }

            if (!tvSearchPopwindow01.getText().toString().equals("位置")) {
                myPos = tvSearchPopwindow01.getText().toString();//我的位置
            } else {
                myPos = "我的位置";
            }

            hotelAdapter.updataDatas(hotelList, hasPos, myPos);
        }
        // Load-more is turned off during the fresh search so page 2 cannot be requested before
        // page 1 returns.
        listViewSearch.setPullLoadEnable(false);
        searchHotels(true);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Configured for a single high-accuracy fix with address data, so getCity() is filled on
        // success. The fix is delivered to onLocationChanged.
        locationClient = new AMapLocationClient(BaseApplication.getIntstance());//初始化定位
        locationOption = new AMapLocationClientOption();//初始化定位参数
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精确度模式
        locationOption.setOnceLocation(true);//只定位一次
        locationOption.setNeedAddress(true);//返回地址信息
        locationClient.setLocationListener(this);//设置定位回调监听
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // The option is applied again on every start, so each tap on my location runs a fresh
        // one-shot fix.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * Both dismiss and cancel are called, and cancel runs even if the dialog was not showing.
     */
    private void dismissDialog() {
        if (cityNotFoundDialog != null) {
            if (cityNotFoundDialog.isShowing()) {
                cityNotFoundDialog.dismiss();
            }
            cityNotFoundDialog.cancel();
        }
    }

    /**
     * 清空适配器
     */
    private void clearAdapter() {
        // Detaching the adapter from the list view goes together with dropping the field, so a
        // later updateListView would create a new adapter.
        if (hotelAdapter != null) {
            hotelAdapter = null;
            listViewSearch.setAdapter(null);
        }
    }

    /**
     * 取消网络请求并释放抢空间
     */
    private void cancelRequests() {
        //移除Handler中所有待处理的消息
        BaseApplication.getHandler().removeCallbacksAndMessages(null);
        //移除请求回调接口
        if (searchCallback != null) {
            // Only the field is dropped here. Requests still in flight keep their own reference to
            // the listener until they are cancelled below.
            searchCallback = null;
        }
        if (searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }
        if (sectionCall != null) {
            sectionCall.cancel();
            sectionCall = null;
        }
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    /**
     * 清空酒店数据
     */
    private void clearHotelList() {
        if (hotelList != null) {
            hotelList.clear();
            hotelList = null;
        }
    }

    /**
     * 释放地图资源
     */
    private void releaseLocation() {
        // stopLocation dereferences locationClient without a null check, so this runs only while
        // the client created in onCreate still exists.
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 计算期间天数
     */
    public void GapCount(String startDate, String endDate) {
        // Writes the fields as well as the views, so callers that pass local dates (as
        // onActivityResult does) update the activity's state. The night count is whatever
        // DateUtils.getGapCount returns for the two parsed dates.
        dateIn = startDate;
        dateOut = endDate;
        tvDateIn.setText(startDate);
        tvDateOut.setText(endDate);
        int Nights = DateUtils.getGapCount(DateUtils.parse_yyyy_MM_ddTimeToDate(startDate), DateUtils.parse_yyyy_MM_ddTimeToDate(endDate));
        tvRoomNights.setText(Nights + "晚");
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        //整体状态默认为深灰色
        tvSearchPopwindow01.setTextColor(0xFF1E1E1E);
        // Resets every tab to the unselected grey text and down arrow. Each popup handler calls
        // this first and then highlights only its own tab.
        tvSearchPopwindow02.setTextColor(0xFF1E1E1E);
        tvSearchPopwindow03.setTextColor(0xFF1E1E1E);
        tvSearchPopwindow04.setTextColor(0xFF1E1E1E);
        //整体箭头默认是向下已闭合状态
        ivSearchArrow01.setImageResource(R.drawable.icon_down_arrow_grey);
        ivSearchArrow02.setImageResource(R.drawable.icon_down_arrow_grey);
        ivSearchArrow03.setImageResource(R.drawable.icon_down_arrow_grey);
        ivSearchArrow04.setImageResource(R.drawable.icon_down_arrow_grey);
    }

    /**
     * 点击退出按钮
     */
    @OnClick(R.id.iv_action_bar_back)
    void finisi() {
        // Closes only the first open popup in the order level, position, sort, price. The screen
        // finishes only when none is open.
        clearSelection();
        if (levelPopup.isShowing()) {
            levelPopup.dismiss();
        } else if (positionPopup.isShowing()) {
            positionPopup.dismiss();
        } else if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else if (pricePopup.isShowing()) {
            pricePopup.dismiss();
        } else {
            finish();
        }
    }

    /**
     * 清除搜索内容，重置搜索条件
     */
    @OnClick(R.id.iv_clean_search)
    void iv_clean_search() {
        // The text, keyword, coordinates and position label are all cleared before resetSearch, so
        // the new request carries no keyword or coordinates, and the adapter is told there is no
        // position.
        tvSearchingKeyword.setText("");
        searchKeyword = "";
        ivCleanSearch.setVisibility(View.GONE);
        latitude = "";
        longitude = "";
        //按钮布局状态重置(是按钮不是PopwindowView)
        clearSelection();
        tvSearchPopwindow01.setText("位置");
        // Distance sort is removed because the coordinates it relies on were just cleared.
        sortPopup.dissmissDistanceSort();
        //重置搜索
        resetSearch();
    }

    /**
     * 选择日期
     */
    @OnClick(R.id.ll_choose_date)
    void ll_choose_date() {
        startChooseDateActivity(1, dateIn, dateOut);
    }

    /**
     * 进入搜索界面
     */
    @OnClick(R.id.tv_searching_keyword)
    void tv_searching_keyword() {
        startSearchingActivity(cityInfo, dateIn, dateOut);
    }

    /**
     * 点击我的位置
     */
    @OnClick(R.id.ll_my_location)
    void ll_my_location() {
        showProgressDialog();
        // The keyword is cleared before the fix so that searchHotels, which finds "" contained in
        // searchHistory, keeps the new coordinates instead of clearing them.
        searchKeyword = "";
        startLocation();
    }

    /**
     * 点击星级
     */
    @OnClick(R.id.ll_search_level)
    void ll_search_level() {
        // Toggles the star popup. If it is closed, the others are closed, its tab is highlighted
        // orange, and it drops below the tab. The same pattern repeats for position, sort and
        // price.
        clearSelection();
        if (levelPopup.isShowing()) {
            levelPopup.dismiss();
        } else {
            if (positionPopup.isShowing()) {
                positionPopup.dismiss();
            }
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
            }
            if (pricePopup.isShowing()) {
                pricePopup.dismiss();
            }
            //选中按钮高亮显示
            ivSearchArrow03.setImageResource(R.drawable.icon_up_arrow_orange);
            tvSearchPopwindow03.setTextColor(0xFFFF5D5E);
            levelPopup.showAsDropDown(llSearchLevel, 0, 0);
        }
    }

    /**
     * 点击位置
     */
    @OnClick(R.id.ll_search_position)
    void ll_search_position() {
        // Unlike the star handler, this closes the star popup even when the position popup is the
        // one being toggled off.
        clearSelection();
        if (levelPopup.isShowing()) {
            levelPopup.dismiss();
        }
        if (positionPopup.isShowing()) {
            positionPopup.dismiss();
        } else {
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
            }
            if (pricePopup.isShowing()) {
                pricePopup.dismiss();
            }
            ivSearchArrow01.setImageResource(R.drawable.icon_up_arrow_orange);
            tvSearchPopwindow01.setTextColor(0xFFFF5D5E);
            positionPopup.showAsDropDown(llSearchPosition, 0, 0);
        }
    }

    /**
     * 点击排序
     */
    @OnClick(R.id.ll_search_sort)
    void ll_search_sort() {
        clearSelection();
        if (levelPopup.isShowing()) {
            levelPopup.dismiss();
        }
        if (positionPopup.isShowing()) {
            positionPopup.dismiss();
        }
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            if (pricePopup.isShowing()) {
                pricePopup.dismiss();
            }
            ivSearchArrow04.setImageResource(R.drawable.icon_up_arrow_orange);
            tvSearchPopwindow04.setTextColor(0xFFFF5D5E);
            sortPopup.showAsDropDown(llSearchSort, 0, 0);
        }
    }

    /**
     * 点击价格
     */
    @OnClick(R.id.ll_search_price)
    void ll_search_price() {
        clearSelection();
        if (levelPopup.isShowing()) {
            levelPopup.dismiss();
        }
        if (positionPopup.isShowing()) {
            positionPopup.dismiss();
        }
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        if (pricePopup.isShowing()) {
            pricePopup.dismiss();
        } else {
            ivSearchArrow02.setImageResource(R.drawable.icon_up_arrow_orange);
            tvSearchPopwindow02.setTextColor(0xFFFF5D5E);
            pricePopup.showAsDropDown(llSearchPrice, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the date chooser, is handled. The locals shadow the fields, and
        // GapCount is what writes the new dates back. resetSearch runs even if the dates came back
        // empty, which repeats the search with the old dates.
        switch (requestCode) {
            case 1:
                String dateIn = data.getStringExtra("DataIn");
                String dateOut = data.getStringExtra("DataOut");
                if (!TextUtils.isEmpty(dateIn) && !TextUtils.isEmpty(dateOut)) {
                    GapCount(dateIn, dateOut);
                }
                resetSearch();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Matches finisi: each back press closes at most one open popup before the activity is
        // allowed to close.
        clearSelection();
        if (levelPopup.isShowing()) {
            levelPopup.dismiss();
        } else if (positionPopup.isShowing()) {
            positionPopup.dismiss();
        } else if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else if (pricePopup.isShowing()) {
            pricePopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        // Views must be bound before readIntentExtras, which writes to tvSearchPopwindow01, and
        // before initViewState.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        // Read before the first searchHotels call, because that call may clear the coordinates
        // depending on this flag.
        flagWebSearchBug = PrefUtils.getBooleanData(BaseApplication.getIntstance(), "FlagWebSearchBug", false);
        activityContext = this;
        readIntentExtras(getIntent());
        initViewState();
        initLocation();
        // Popups are created after the view state and before the first search. searchHotels reads
        // filter values from them, and the distance-sort call below needs sortPopup.
        initPopupWindows();
        initListView();
        searchSection();
        // Distance sort is offered only when the Intent supplied both coordinates. The keyword
        // view shows the Intent keyword or the default hint text.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            if (!TextUtils.isEmpty(searchKeyword)) {
                showSearchKeyword(searchKeyword);
            } else {
                showSearchKeyword(getString(R.string.search_keyword_def));
            }
            sortPopup.showDistanceSort();
        }
        // This first search runs without resetSearch, so hotelList is not created here.
        searchHotels(true);
    }

    @Override
    public void onDestroy() {
        // releaseLocation runs first so no location callback reaches the views after the list and
        // adapter are dropped. super.onDestroy runs last.
        releaseLocation();
        clearHotelList();
        cancelRequests();
        clearAdapter();
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        dismissProgressDialog();
        if (aMapLocation != null) {
            StringBuffer sb = new StringBuffer();
            // An error code of 0 is the success path. The StringBuffer is built only for the log
            // line at the end.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                sb.append("定位成功" + "\n");
                sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                if (aMapLocation.getProvider().equalsIgnoreCase(android.location.LocationManager.GPS_PROVIDER)) {
                    //以下信息只有GPS提供者时存在
                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    sb.append("星    数    : " + aMapLocation.getExtras().getInt("satellites", 0) + "\n");
                } else {
                    //以下信息只有网络提供者时存在
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省            : " + aMapLocation.getProvince() + "\n");
                    sb.append("市            : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区            : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                }
                String currentCity = aMapLocation.getCity();//获取当前城市名称
                ToastUtils.showShortToast("定位成功,当前城市为：" + currentCity);
                String latestCity;
                // The city name is cut at the first "市" so it can be looked up by its short name,
                // for example "成都市" becomes "成都". Names without that character are used as given.
                if (currentCity.contains("市")) {
                    latestCity = currentCity.split("市")[0];
                } else {
                    latestCity = currentCity;
                }
                Cities checked = CityRepository.findCityByName(latestCity);
                if (checked != null) {
                    // A match switches the search to the located city and coordinates and resets
                    // the position tab. It also reloads that city's business areas and turns on
                    // distance sort before searching again.
                    cityInfo = checked;
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    showSearchKeyword(getString(R.string.search_keyword_def));
                    tvSearchPopwindow01.setTextColor(0xFF1E1E1E);
                    tvSearchPopwindow01.setText("位置");
                    ivSearchArrow01.setImageResource(R.drawable.icon_down_arrow_grey);
                    searchSection();
                    sortPopup.showDistanceSort();
                    resetSearch();
                } else {
                    // The dialog is created once and reused on later failed lookups. dismissDialog
                    // releases it in onDestroy.
                    if (cityNotFoundDialog == null) {
                        cityNotFoundDialog = new AlertMessageDialog(this, 2130968643,
                                getString(R.string.not_found_city), "确定");
                    }
                    cityNotFoundDialog.show();
                }
            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.cannot_locate));
                sb.append("定位失败" + "\n");
                sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
            }
            com.maning.logger.Logger.i("地图定位：" + sb.toString());
        } else {
            SnackBarUtils.makeSnackBarRed(ivActionBarBack, getString(R.string.cannot_locate));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        com.maning.logger.Logger.i("onNewIntent-----");
        // Coordinates that the new Intent does not supply stay from before. resetSearch creates
        // hotelList if the first search left it null.
        readIntentExtras(intent);
        initViewState();
        resetSearch();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HotelSearchActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HotelSearchActivity");
        MobclickAgent.onResume(this);
    }

    public void searchLevelOK(List<String> checkedList) {
        clearSelection();
        // checkedList must have at least one entry. Only the first checked label is shown on the
        // star tab.
        tvSearchPopwindow03.setText(checkedList.get(0));
        resetSearch();
    }

    public void searchPositionOK(CitySection section) {
        clearSelection();
        tvSearchPopwindow01.setText(section.getPoi_name());
        showSearchKeyword(section.getPoi_name());
        // The business area's coordinates replace the current ones and distance sort is enabled.
        // The new search keeps them as long as the keyword passes the history check in
        // searchHotels.
        latitude = section.getLat();
        longitude = section.getLon();
        sortPopup.showDistanceSort();
        resetSearch();
    }

    public void searchPriceOK(String minPrice, String maxPrice) {
        clearSelection();
        // The tab label is built as minimum and maximum joined by a dash, for example "100" and
        // "300" give "100-300". The price filter itself is read from pricePopup at search time.
        tvSearchPopwindow02.setText(minPrice + "-" + maxPrice);
        resetSearch();
    }

    public void searchSortOK(String sortType) {
        clearSelection();
        // Only the label is set here. The sort value sent is read from sortPopup in searchHotels.
        tvSearchPopwindow04.setText(sortType);
        resetSearch();
    }

    /**
     * Launched with startActivity, not for a result, so this activity does not wait for an answer
     * from the keyword screen.
     */
    public void startSearchingActivity(Cities cityInfo, String dateIn, String dateOut) {
        Intent intent = new Intent(this, SearchingActivity.class);
        intent.putExtra("CityInfo", cityInfo);
        intent.putExtra("DataIn", dateIn);
        intent.putExtra("DataOut", dateOut);
        startActivity(intent);
    }
}
