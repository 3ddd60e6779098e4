/*
 * Stand-in for the maning MapNavigator (com.maning.navigation.MapNavigator), an outside library that
 * no registry serves here. Written from its caller: hands a route from the current position (left
 * out when unknown) to the hotel to the GaoDe (AMap) or Baidu Maps app by an Intent, and shows a
 * short message when the app is not installed or the destination is unknown.
 */
package com.maning.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class MapNavigator {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private MapNavigator() {
    }

    public static void OpenGaoDeMap(Activity activity, Double fromLat, Double fromLng, String fromName,
                                    Double toLat, Double toLng, String toName) {
        if (toLat == null || toLng == null) {
            Toast.makeText(activity, "目的地位置未知", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder uri = new StringBuilder("androidamap://route?sourceApplication=")
                .append(Uri.encode(activity.getPackageName()));
        if (fromLat != null && fromLng != null) {
            uri.append("&slat=").append(fromLat).append("&slon=").append(fromLng)
                    .append("&sname=").append(Uri.encode(fromName));
        }
        uri.append("&dlat=").append(toLat).append("&dlon=").append(toLng)
                .append("&dname=").append(Uri.encode(toName)).append("&dev=0&t=0");
        start(activity, uri.toString(), GAODE_PACKAGE, "未安装高德地图");
    }

    public static void OpenBaiduMap(Activity activity, Double fromLat, Double fromLng, String fromName, String fromCity,
                                    Double toLat, Double toLng, String toName, String toCity) {
        if (toLat == null || toLng == null) {
            Toast.makeText(activity, "目的地位置未知", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (fromLat != null && fromLng != null) {
            uri.append("origin=").append(Uri.encode("latlng:" + fromLat + "," + fromLng + "|name:" + fromName))
                    .append("&origin_region=").append(Uri.encode(fromCity)).append('&');
        }
        uri.append("destination=").append(Uri.encode("latlng:" + toLat + "," + toLng + "|name:" + toName))
                .append("&destination_region=").append(Uri.encode(toCity))
                .append("&coord_type=gcj02&mode=driving");
        start(activity, uri.toString(), BAIDU_PACKAGE, "未安装百度地图");
    }

    private static void start(Activity activity, String uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, notInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
