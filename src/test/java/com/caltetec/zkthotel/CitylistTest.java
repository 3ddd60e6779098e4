/*
 * Tests for the city picker: the located city (set through AMapLocationClient.setFix), the hot and
 * all-city lists loaded from the server, the history of picks, search by Chinese name or pinyin,
 * the letter bar, a failed or unserved location, and removal of the letter overlay window. open
 * launches the picker and waits for its list, and assertPicked checks that the picker finished
 * with result code 2 and the expected city. A pick made in one launch shows up under the history
 * header in a later launch of the same test.
 */
package com.caltetec.zkthotel;

import android.app.Instrumentation;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.caltetec.zkthotel.activity.CitylistActivity;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.MapLocation;
import com.caltetec.zkthotel.util.PinyinUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen gives the list room to show the run of rows the tests read.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class CitylistTest extends AppTest {

    @Test
    public void showsLocatedHotAndAllCitiesLoadedFromTheServer() {
        AMapLocationClient.setFix(30.26, 120.149, "杭州市", "杭州市西湖区北山街78号");
        CitylistActivity cities = open();
        waitForText(cities, "杭州市西湖区北山街78号");
        waitForText(cities, "热门城市");
        String shown = String.join(",", texts(cities));
        // The hot-cities header and its eight cities come first, then letter headers A and B with
        // their cities, so 北京 appears both as a hot city and under B.
        assertTrue(shown, shown.contains("热门城市,北京,成都,广州,杭州,南京,上海,深圳,武汉,A,安庆,鞍山,B,保定,北京"));
        // Nothing has been picked yet, so the history header must be absent.
        assertTrue(shown, !shown.contains("历史选择"));
    }

    @Test
    public void picksACityFromEachRow() {
        AMapLocationClient.setFix(30.26, 120.149, "杭州市", "杭州市西湖区北山街78号");
        CitylistActivity cities = open();
        waitForText(cities, "杭州市西湖区北山街78号");
        cities.findViewById(R.id.located_city_linear).performClick();
        // The fix gave 杭州市, yet the picked city is 杭州.
        assertPicked(cities, "杭州");
        // The located address is returned in its own extra beside the city.
        assertEquals("杭州市西湖区北山街78号", ((MapLocation) shadowOf(cities).getResultIntent()
                .getSerializableExtra("CityListActivityForResultLocation")).getAddress());
        cities = open();
        tapRow(cities.getWindow().getDecorView(), "安庆");
        assertPicked(cities, "安庆");
        cities = open();
        waitForText(cities, "热门城市");
        tapRow(cities.getWindow().getDecorView(), "深圳");
        assertPicked(cities, "深圳");
        cities = open();
        // After the earlier picks in this test, the fourth launch shows the history header, and 杭州
        // is tapped there.
        waitForText(cities, "历史选择");
        tapRow(cities.getWindow().getDecorView(), "杭州");
        assertPicked(cities, "杭州");
    }

    @Test
    public void searchesByNameOrPinyin() {
        CitylistActivity cities = open();
        TextView search = cities.findViewById(R.id.editTextSearch);
        search.setText("州");
        // A Chinese character matches every city whose name contains it, in the order listed.
        assertEquals(Arrays.asList("福州", "广州", "杭州", "兰州", "苏州", "扬州", "郑州"), shownRows(cities.findViewById(R.id.search_result)));
        // Pinyin input matches by the city's pinyin, so "shang" finds only 上海.
        search.setText("shang");
        assertEquals(Arrays.asList("上海"), shownRows(cities.findViewById(R.id.search_result)));
        // A query with no match shows the no-result view and hides the result list.
        search.setText("拉萨");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_noresult).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.search_result).getVisibility());
        // Clearing the query brings the full list back.
        search.setText("");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.listView).getVisibility());
        search.setText("xiamen");
        tapRow(cities.findViewById(R.id.search_result), "厦门");
        assertPicked(cities, "厦门");
    }

    @Test
    public void letterBarJumpsToTheCitiesOfThatLetter() {
        CitylistActivity cities = open();
        View bar = cities.findViewById(R.id.myLetterListView);
        long t = SystemClock.uptimeMillis();
        // The bar is split into 29 equal slots, and y is the middle of slot index 5; a height of
        // 1160 px gives 40 px slots, so y = 220.
        float y = bar.getHeight() * (5 + 0.5f) / 29;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // The up event follows the down event 10 ms later, at the same point.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        ListView list = cities.findViewById(R.id.listView);
        // Idling lets the list scroll to the chosen letter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("长沙", ((Cities) list.getItemAtPosition(list.getFirstVisiblePosition())).getCity());
        // The first laid-out row starts with the C header.
        assertEquals("C", texts(list.getChildAt(0)).get(0));
    }

    @Test
    public void locatingFailsOrFindsNoServedCity() {
        // A fix with all nulls makes locating fail.
        AMapLocationClient.setFix(null, null, null, null);
        CitylistActivity cities = open();
        waitForText(cities, string(R.string.reslove_not_good));
        assertTrue(texts(cities).contains("定位失败"));
        cities.findViewById(R.id.located_city_linear).performClick();
        // Tapping the failed location row must not close the picker.
        assertTrue(!cities.isFinishing());
        // 拉萨 is located but has no served hotels.
        AMapLocationClient.setFix(29.65, 91.13, "拉萨市", "拉萨市城关区北京中路");
        cities = open();
        waitForText(cities, "抱歉,当前城市没有合作酒店");
    }

    @Test
    public void theLetterOverlayLeavesWithTheScreen() {
        CitylistActivity cities = open();
        // The letter overlay is a TextView added as its own window root, and it must be gone once
        // the activity is destroyed.
        assertTrue(windowRoots().stream().anyMatch(view -> view instanceof TextView));
        new Instrumentation().callActivityOnDestroy(cities);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(windowRoots().stream().anyMatch(view -> view instanceof TextView));
    }

    @Test
    public void pinyinKeepsWhatHasNoneAndTakesAnEmptyName() {
        // Only the Chinese characters become initials; é and · are kept as they are.
        assertEquals("XAé·", PinyinUtils.converterToFirstSpell("西安é·"));
        assertEquals("", PinyinUtils.getPingYin(""));
    }

    /**
     * Collects the root view of every window known to WindowManagerGlobal.
     */
    private static List<View> windowRoots() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : windows.getViewRootNames()) {
            roots.add(windows.getRootView(name));
        }
        return roots;
    }

    /** Opens the picker and waits for its city list. */
    private static CitylistActivity open() {
        CitylistActivity cities = launch(CitylistActivity.class);
        ListView list = cities.findViewById(R.id.listView);
        // The wait holds until the list has an adapter and more than three rows.
        waitUntil("the city list", () -> list.getAdapter() != null && list.getCount() > 3);
        return cities;
    }

    private static void assertPicked(CitylistActivity cities, String city) {
        assertTrue(cities.isFinishing());
        assertEquals(2, shadowOf(cities).getResultCode());
        assertEquals(city, ((Cities) shadowOf(cities).getResultIntent().getSerializableExtra("CityListActivityForResult")).getCity());
    }

    private static List<String> shownRows(ListView list) {
        // Idling lets the filtered results reach the list before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list);
    }
}
