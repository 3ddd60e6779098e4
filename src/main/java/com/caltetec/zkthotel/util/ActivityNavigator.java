/*
 * Static helpers that open the app's screens: each builds an explicit Intent for one activity
 * class and puts the caller's values under fixed string keys, which must match what the target
 * screen reads, since a mistyped key still compiles but delivers nothing. Methods taking a Context
 * go through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity; methods
 * taking an Activity call startActivity on it directly. Only the search screen sets launch flags
 * of its own.
 */
package com.caltetec.zkthotel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caltetec.zkthotel.activity.AboutActivity;
import com.caltetec.zkthotel.activity.FeedbackActivity;
import com.caltetec.zkthotel.activity.HistoryOrdersActivity;
import com.caltetec.zkthotel.activity.HotelDetailsActivity;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.HotelSearchActivity;
import com.caltetec.zkthotel.activity.ImageShowActivity;
import com.caltetec.zkthotel.activity.LoginActivity;
import com.caltetec.zkthotel.activity.MapActivity;
import com.caltetec.zkthotel.activity.ModifyInfoActivity;
import com.caltetec.zkthotel.activity.MyRedPacketActivity;
import com.caltetec.zkthotel.activity.OrderDetailsActivity;
import com.caltetec.zkthotel.activity.OrderWriteActivity;
import com.caltetec.zkthotel.activity.SettingActivity;
import com.caltetec.zkthotel.activity.WaitOrderActivity;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.HistoryOrder;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.HotelProduct;
import com.caltetec.zkthotel.bean.HotelProductByProID;
import com.caltetec.zkthotel.bean.OrderSuccess;

import java.util.ArrayList;

/**
 * 页面跳转，每个方法写入目标页面读取的Intent参数
 */
public class ActivityNavigator {

    /**
     * 地图页面
     */
    public static void startMapActivity(Activity activity, HotelInfo hotelInfo) {
        Intent intent = new Intent(activity, MapActivity.class);
        // HotelInfo must be Serializable or Parcelable for a putExtra overload to accept it.
        intent.putExtra("HotelInfo", hotelInfo);
        activity.startActivity(intent);
    }

    /**
     * 酒店详情页面
     */
    public static void startHotelDetailsActivity(Activity activity, HotelInfo hotelInfo) {
        Intent intent = new Intent(activity, HotelDetailsActivity.class);
        // Launched directly on the Activity, so no new-task flag can be added on this path.
        intent.putExtra("HotelInfo", hotelInfo);
        activity.startActivity(intent);
    }

    /**
     * 酒店主页
     */
    public static void startHotelHomeActivity(Context context, HotelInfo hotelInfo) {
        Intent intent = new Intent(context, HotelHomeActivity.class);
        intent.putExtra("HotelInfo", hotelInfo);
        // Through start, so the application context also works, with FLAG_ACTIVITY_NEW_TASK added
        // for it.
        start(context, intent);
    }

    /**
     * 订单填写页面
     */
    public static void startOrderWriteActivity(Context context, String dataIn, String dataOut,
                                               HotelProduct.ProductsEntity productsEntity, HotelInfo hotelInfo,
                                               HotelProductByProID productByProID) {
        Intent intent = new Intent(context, OrderWriteActivity.class);
        // DataIn and DataOut are passed on as given; nothing here checks their format or order.
        intent.putExtra("DataIn", dataIn);
        intent.putExtra("DataOut", dataOut);
        // Only this entity type of HotelProduct can be put here, being the Serializable one.
        intent.putExtra("HotelProductEntity", productsEntity);
        intent.putExtra("HotelInfo", hotelInfo);
        intent.putExtra("HotelProductByProID", productByProID);
        start(context, intent);
    }

    /**
     * 订单详情页面
     */
    public static void startOrderDetailsActivity(Activity activity, OrderSuccess orderSuccess, HistoryOrder historyOrder) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        // Both order objects are written under separate keys; neither is checked for null here.
        intent.putExtra("OrderDetailsOrderSuccess", orderSuccess);
        intent.putExtra("OrderDetailsHistoryOrder", historyOrder);
        activity.startActivity(intent);
    }

    /**
     * 图片浏览页面
     */
    public static void startImageShowActivity(Context context, ArrayList<String> images, int index, String hotelName) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        // putStringArrayListExtra takes an ArrayList, which is why the parameter is not a plain
        // List.
        intent.putStringArrayListExtra("ArrayForImageShow", images);
        // index is not checked against the size of images here.
        intent.putExtra("IndexForImageShow", index);
        intent.putExtra("HotelNameImageShow", hotelName);
        start(context, intent);
    }

    /**
     * 登录页面
     */
    public static void startLoginActivity(Context context) {
        // Login may be opened from any Context; start adds the new-task flag when needed.
        start(context, new Intent(context, LoginActivity.class));
    }

    /**
     * 用户反馈页面
     */
    public static void startFeedBackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    /**
     * 酒店搜索结果页面。An open search screen below is brought back and gets the new extras in
     * onNewIntent.
     */
    public static void startHotelSearchActivity(Activity activity, Cities city, String dataIn, String dataOut,
                                                String longitude, String latitude, String keyword,
                                                boolean clickSection) {
        Intent intent = new Intent(activity, HotelSearchActivity.class);
        // CLEAR_TOP finishes every screen above an existing search screen, and SINGLE_TOP makes
        // that instance take the Intent instead of being finished and recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("CityInfo", city);
        intent.putExtra("DataIn", dataIn);
        intent.putExtra("DataOut", dataOut);
        // Coordinates travel as strings here, not as doubles.
        intent.putExtra("SearchLongitude", longitude);
        intent.putExtra("SearchLatitude", latitude);
        intent.putExtra("SearchKeyWords", keyword);
        intent.putExtra("SearchClickSection", clickSection);
        activity.startActivity(intent);
    }

    /**
     * 历史订单
     */
    public static void startHistoryOrdersActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryOrdersActivity.class));
    }

    /**
     * 待支付订单
     */
    public static void startWaitOrdersActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WaitOrderActivity.class));
    }

    /**
     * 我的红包
     */
    public static void startMyRedPacketActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyRedPacketActivity.class));
    }

    /**
     * 设置
     */
    public static void startSettingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * 修改个人信息
     */
    public static void startModifyInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyInfoActivity.class));
    }

    /**
     * 关于我们
     */
    public static void startAboutActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    /**
     * A context that is not an Activity (the application) needs a new task to start one.
     */
    private static void start(Context context, Intent intent) {
        // e.g. the application context gets NEW_TASK added, while an Activity starts the screen in
        // its own task; the flag is added to the caller's Intent object itself.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
