/*
 * Shows one hotel on an AMap map and offers navigation to it from the device's position. onCreate
 * reads a HotelInfo from the launching intent and parses its comma-separated location into the
 * hotel coordinates. It then fills the name and address labels, makes this activity the map's
 * location source and adds a marker. The map calls activate and deactivate, which create or tear
 * down an AMapLocationClient. Each good fix is stored in the current-position fields, but is
 * forwarded to the map only after the second activation. showNavigationDialog builds a bottom
 * dialog whose button listeners receive this activity, and the two open...Navigation methods pass
 * the stored current and hotel coordinates to MapNavigator.
 */
package com.caltetec.zkthotel.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.maning.navigation.MapNavigator;
import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.util.SnackBarUtils;

/**
 * 大地图
 */
public class MapActivity extends BaseActivity implements AMapLocationListener, LocationSource {

    /**
     * Bound fields stay package-visible so the view binder can assign them directly and null them
     * in its unbind.
     */
    @Bind(R.id.tv_hotelName)
    TextView tvHotelName;
    @Bind(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @Bind(R.id.map)
    MapView mapView;

    private AMap aMap;
    private HotelInfo hotelInfo;
    private OnLocationChangedListener locationListener;
    /**
     * Stays true until activate has run a second time; while true, fixes update the
     * current-position fields but are not pushed to the map's location layer.
     */
    private boolean firstActivation = true;
    /**
     * Counts calls to activate and is never reset, so once firstActivation turns false it stays
     * false for the life of the activity.
     */
    private int activateCount = 0;
    /**
     * Both stay null unless parseHotelInfo finds at least two comma-separated parts;
     * showHotelMarker returns early while either is null.
     */
    public Double hotelLatitude;
    public Double hotelLongitude;
    /**
     * Latest successful fix; null until the first fix with error code 0 arrives, and passed as is
     * to the navigation methods.
     */
    public Double currentLatitude;
    public Double currentLongitude;
    /**
     * City of the last successful fix, read only by openBaiduNavigation.
     */
    private String currentCity;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Limits the red failure snackbar to the first failed fix; it is set to false after showing
     * and never set back.
     */
    private boolean errorShown = true;

    @OnClick(R.id.iv_back)
    void iv_back() {
        finish();
    }

    @OnClick(R.id.ll_hotel)
    void ll_hotel() {
        showHotelMarker();
    }

    @OnClick(R.id.ll_right_Navigation)
    void ll_right_Navigation() {
        showNavigationDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        // The MapView gets onCreate with the saved state before initMap calls getMap, and before
        // parseHotelInfo may anchor a snackbar on it.
        mapView.onCreate(savedInstanceState);
        // Order matters: parseHotelInfo sets hotelInfo, which showHotelInfo and showHotelMarker
        // dereference, and initMap must set aMap before showHotelMarker moves the camera.
        parseHotelInfo();
        showHotelInfo();
        initMap();
        showHotelMarker();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume, save and destroy are each forwarded to the MapView so the map follows the
        // activity lifecycle.
        mapView.onPause();
        MobclickAgent.onPageEnd("MapActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart("MapActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and also covers a location client still alive because
        // deactivate was never called.
        releaseResources();
        super.onDestroy();
    }

    /**
     * 显示酒店地址
     */
    private void showHotelMarker() {
        // Without parsed coordinates nothing happens: the camera does not move and no marker is
        // added.
        if (hotelLatitude == null || hotelLongitude == null) {
            return;
        }
        LatLng hotelLocation = new LatLng(hotelLatitude, hotelLongitude);
        // Title and snippet come from hotelInfo and show in the marker's info window, shifted by
        // (0, -70). Each call adds another marker at the same spot, so every tap on the hotel
        // button adds one more.
        MarkerOptions options = new MarkerOptions()
                .position(hotelLocation)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                .setInfoWindowOffset(0, -70)
                .draggable(false)
                .title(hotelInfo.getHotel_name())
                .snippet(hotelInfo.getAddress());
        //修改地图中心点位置
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(hotelLocation));
        //修改地图缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //添加Marker
        aMap.addMarker(options);
    }

    /**
     * 获取hotelInfo
     * 获得酒店经纬度
     */
    private void parseHotelInfo() {
        // The caller must put a Serializable HotelInfo under the key "HotelInfo"; without it
        // hotelInfo is null and the next line throws a NullPointerException.
        hotelInfo = (HotelInfo) getIntent().getSerializableExtra("HotelInfo");
        String location = hotelInfo.getMap_location();
        if (!TextUtils.isEmpty(location)) {
            // Longitude comes first: for "116.40,39.90" parts[0] gives hotelLongitude 116.40 and
            // parts[1] gives hotelLatitude 39.90. Parts after the second are ignored, and a
            // non-numeric part makes Double.valueOf throw NumberFormatException.
            String[] parts = location.split(",");
            if (parts.length > 1) {
                hotelLongitude = Double.valueOf(parts[0]);
                hotelLatitude = Double.valueOf(parts[1]);
            } else {
                // A value without a comma leaves both coordinates null and only shows the red
                // snackbar.
                SnackBarUtils.makeSnackBarRed(mapView, getString(R.string.location_empty));
            }
        } else {
            SnackBarUtils.makeSnackBarRed(mapView, getString(R.string.location_empty));
        }
    }

    /**
     * 显示酒店信息
     */
    private void showHotelInfo() {
        tvHotelName.setText(hotelInfo.getHotel_name());
        tvHotelAddress.setText(hotelInfo.getAddress());
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // getMap is fetched once; later calls reuse the same AMap instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
//        设置定位的资源
        aMap.setLocationSource(this);
        // With this activity set as the location source, the map calls activate and deactivate on
        // it to start and stop location updates for the location layer enabled here.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.setLocationListener(this);
        // Reached only from activate while locationClient is null, so at most one client is
        // running at a time.
        startLocation();
    }

    /**
     * Expects locationClient and locationOption to exist already. It asks for continuous
     * high-accuracy fixes with address data every 2000 ms and refuses mock locations.
     */
    private void startLocation() {
        //设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        locationOption.setOnceLocation(false);//设置是否只定位一次,默认为false
        locationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI，默认为强制刷新
        locationOption.setMockEnable(false);//设置是否允许模拟位置，默认为false,不允许模拟位置
        locationOption.setInterval(2000);//设置定位间隔，单位毫秒
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept so onLocationChanged can push fixes into the map's location layer; deactivate
        // clears it.
        locationListener = onLocationChangedListener;
        Log.e("map", "activate");
        //第二次激活起才把定位结果交给地图
        if (activateCount > 0) {
            firstActivation = false;
        }
        // Example: on the first call the count is 0, so firstActivation stays true and the count
        // becomes 1; on the second call 1 > 0 sets firstActivation to false.
        activateCount++;
        //初始化定位
        if (locationClient == null) {
            // A client survives repeated activate calls; only deactivate or releaseResources drops
            // it, after which the next activate builds a new one.
            initLocationClient();
        }
    }

    @Override
    public void deactivate() {
        // Stopping, destroying and nulling the client lets a later activate recreate it, and
        // leaves releaseResources nothing to destroy.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored without any message.
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; any other code goes to the failure branch.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                String city = aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getRoad();//获取街道信息
                aMapLocation.getCityCode();//城区编码
                aMapLocation.getAdCode(); //地区编码
                Log.e("map", aMapLocation.toString());
                // The position is stored even while firstActivation is true, so the navigation
                // methods have a start point although the map layer is not updated yet.
                currentLatitude = latitude;
                currentLongitude = longitude;
                currentCity = city;
                if (!firstActivation) {
                    if (locationListener != null) {
                        locationListener.onLocationChanged(aMapLocation);
                    }
                }
            } else {
                if (errorShown) {
                    SnackBarUtils.makeSnackBarRed(mapView, "定位失败");
                    errorShown = false;
                }
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        }
    }

    final void openGaoDeNavigation() {
        // Start is the last stored fix and destination is the parsed hotel position; before a
        // successful fix or without a parsed location these Double fields are still null when
        // passed. The hotel name is trimmed, so it must not be null.
        MapNavigator.OpenGaoDeMap(this, currentLatitude, currentLongitude, "我的位置", hotelLatitude, hotelLongitude, hotelInfo.getHotel_name().trim());
    }

    final void openBaiduNavigation() {
        // Same inputs as openGaoDeNavigation, plus the city of the last fix and the hotel's city
        // from hotelInfo.
        MapNavigator.OpenBaiduMap(this, currentLatitude, currentLongitude, "我的位置", currentCity, hotelLatitude, hotelLongitude, hotelInfo.getHotel_name().trim(), hotelInfo.getCity());
    }

    //底部弹出Dialog选择地图，导航
    private void showNavigationDialog() {
        // Inflated without a parent; the layout params are supplied when it becomes the dialog's
        // content.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_map_navigation, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_Theme2);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        // The animation style and the window attributes set below make the dialog full width and
        // as tall as its content.
        window.setWindowAnimations(R.style.MapNavigationDialog);
        //设置dialog位于底部
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = getScreenWidth(this);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(layoutParams);
        // Touching outside the dialog also cancels it, besides the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button btn_Baidu = (Button) inflate.findViewById(R.id.btn_Baidu);
        // The Baidu button gets MapBaiduNavigationListener and the GaoDe button gets
        // MapGaoDeNavigationListener. Each of the three listeners holds this activity and the dialog.
        btn_Baidu.setOnClickListener(new MapBaiduNavigationListener(this, dialog));
        Button btn_GaoDe = (Button) inflate.findViewById(R.id.btn_GaoDe);
        btn_GaoDe.setOnClickListener(new MapGaoDeNavigationListener(this, dialog));
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new MapDialogDismissListener(this, dialog));
    }

    //释放地图和定位的所有资源
    private void releaseResources() {
        // The MapView is always destroyed. The client is destroyed only if deactivate has not
        // released it already, and the option is dropped with it because startLocation needs both.
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务
            locationClient = null;
            locationOption = null;
        }
    }

}
