/*
 * Tests the hotel map opened from the lakeside hotel's page: the marker and camera it sets from
 * the hotel's location, the message and empty map when the location is blank, and the navigation
 * dialog that starts one of two installed navigation apps with route URIs. Map state is read by
 * reflection from private fields of the map object. The after-hook clears the location fix so it
 * does not carry into later tests.
 */
package com.caltetec.zkthotel;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.MapActivity;
import com.caltetec.zkthotel.bean.HotelInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapTest extends AppTest {

    @After
    public void clearFix() {
        AMapLocationClient.setFix(null, null, null, null);
    }

    /** The lakeside hotel's page, and the map started from it. */
    static Intent mapIntent() {
        HotelHomeActivity home = HotelHomeTest.lakeside();
        home.findViewById(R.id.hotel_choose_map).performClick();
        // Returns the intent the hotel page started, so a test can change its extras before
        // launching the map.
        return started(home, MapActivity.class);
    }

    /** What the map stand-in holds (it draws nothing). */
    static Object field(Object of, String name) {
        try {
            Field field = of.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(of);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of surfacing a checked exception.
            throw new AssertionError(e);
        }
    }

    static AMap map(MapActivity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    static void assertAtTheHotel(Object latLng) {
        // The 1e-9 tolerance means the hotel's coordinates must come through unchanged.
        assertEquals(30.26, (Double) field(latLng, "latitude"), 1e-9);
        assertEquals(120.149, (Double) field(latLng, "longitude"), 1e-9);
    }

    @Test
    public void showsTheHotelsMarkerAndRecentresOnIt() {
        MapActivity map = launch(MapActivity.class, mapIntent());
        assertTrue(texts(map).containsAll(Arrays.asList("西湖湖畔酒店", "杭州市西湖区北山街78号")));
        List<?> markers = (List<?>) field(map(map), "mMarkers");
        assertEquals(1, markers.size());
        Object marker = field(markers.get(0), "mOptions");
        assertEquals("西湖湖畔酒店", field(marker, "title"));
        assertAtTheHotel(field(marker, "position"));
        assertAtTheHotel(field(map(map), "mCameraTarget"));
        // The camera starts on the hotel at zoom 16.
        assertEquals(16f, field(map(map), "mCameraZoom"));
        // Moving the camera elsewhere and tapping the hotel bar must bring the target back to the
        // hotel's coordinates.
        map(map).moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.2, 121.4)));
        map.findViewById(R.id.ll_hotel).performClick();
        assertAtTheHotel(field(map(map), "mCameraTarget"));
    }

    @Test
    public void withoutALocationThereIsNoMarker() {
        Intent intent = mapIntent();
        ((HotelInfo) intent.getSerializableExtra("HotelInfo")).setMap_location("");
        MapActivity map = launch(MapActivity.class, intent);
        waitForText(map, string(R.string.location_empty));
        assertTrue(((List<?>) field(map(map), "mMarkers")).isEmpty());
        assertNull(field(map(map), "mCameraTarget"));
    }

    @Test
    public void eachNavigationButtonOpensItsOwnApp() {
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers a view-intent activity for each app's package and URI scheme, so the package
        // manager can resolve both navigation intents.
        for (String[] app : new String[][]{{"com.baidu.BaiduMap", "baidumap"}, {"com.autonavi.minimap", "androidamap"}}) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(app[1]);
            ComponentName component = new ComponentName(app[0], app[0] + ".Navigation");
            apps.addActivityIfNotPresent(component);
            apps.addIntentFilterForActivity(component, filter);
        }
        // A fixed current location supplies the route origin; the test waits until the activity
        // has stored it.
        AMapLocationClient.setFix(30.2741, 120.1551, "杭州", "杭州市西湖区");
        MapActivity map = launch(MapActivity.class, mapIntent());
        waitUntil("a location fix", () -> map.currentLatitude != null);

        map.findViewById(R.id.ll_right_Navigation).performClick();
        dialog().findViewById(R.id.btn_Baidu).performClick();
        assertFalse(dialog().isShowing());
        Intent baidu = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // The origin appears URL-encoded: latlng:30.2741,120.1551 becomes
        // latlng%3A30.2741%2C120.1551.
        assertTrue(baidu.getDataString(), baidu.getDataString().startsWith("baidumap://map/direction?origin=latlng%3A30.2741%2C120.1551"));

        map.findViewById(R.id.ll_right_Navigation).performClick();
        dialog().findViewById(R.id.btn_GaoDe).performClick();
        Intent gaode = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        // This URI carries the hotel as destination, with dlat and dlon taken from its
        // coordinates.
        assertTrue(gaode.getDataString(), gaode.getDataString().contains("&dlat=30.26&dlon=120.149&dname="));

        map.findViewById(R.id.ll_right_Navigation).performClick();
        dialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog().isShowing());
        // Cancel closes the dialog and starts nothing.
        assertNull(shadowOf(map).getNextStartedActivity());
    }
}
