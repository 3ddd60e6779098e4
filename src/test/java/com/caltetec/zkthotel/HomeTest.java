/*
 * Exercises the home screen reached through login. It covers the member's hotel list (loaded from
 * the server, then from the cache when offline, and again when the fragment's view is made anew),
 * row reuse in its adapter, and swipe-to-delete behind a confirm dialog. It also covers choosing a
 * city and searching by keyword, where results come back through activity results and new intents,
 * and the extras the search button sends. The helpers stand in for platform actions: offline drops
 * the active network, returnResult delivers a finished activity's result to its caller, and
 * swipeAndTapDelete fakes a finger drag. The tall-screen qualifier keeps the list rows laid out.
 */
package com.caltetec.zkthotel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.caltetec.zkthotel.activity.CitylistActivity;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.HotelSearchActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.SearchingActivity;
import com.caltetec.zkthotel.adapter.HotelListAdapter;
import com.caltetec.zkthotel.bean.Cities;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.util.AppCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1200dp")
public class HomeTest extends AppTest {

    /** Offline, the second start can only show the list from the cache the first one wrote. */
    @Test
    public void myHotelsLoadFromServerThenFromCache() {
        MainActivity main = login();
        waitForText(main, "西湖湖畔酒店");
        waitForText(main, "外滩景观酒店");
        // The first start has already shown both hotels, so the cache has been written before the
        // network goes away.
        offline();
        MainActivity again = launch(MainActivity.class);
        assertTrue(texts(again).contains("西湖湖畔酒店"));
        assertTrue(texts(again).contains("外滩景观酒店"));
    }

    /** Detached and attached again, the fragment makes a new view on the same instance, which asks the server again. */
    @Test
    public void aViewMadeAgainLoadsTheHotelsAgain() {
        MainActivity main = login();
        waitForText(main, "西湖湖畔酒店");
        Fragment home = main.getFragmentManager().findFragmentById(R.id.lay_content);
        main.getFragmentManager().beginTransaction().detach(home).commitNow();
        // Emptying the per-user cache means the hotels seen after re-attaching can only come from
        // a new server request.
        AppCache.putHotelInfosByUser("");
        main.getFragmentManager().beginTransaction().attach(home).commitNow();
        waitForText(main, "西湖湖畔酒店");
    }

    @Test
    public void aReusedRowShowsNoStarForAHotelWithout() {
        // The second hotel has an empty star, so when it is drawn into the first hotel's row, the
        // star text must be cleared.
        ArrayList<HotelInfo> hotels = new ArrayList<>(JSON.parseArray("[{\"star\":\"五星级\"},{\"star\":\"\"}]", HotelInfo.class));
        HotelListAdapter adapter = new HotelListAdapter(RuntimeEnvironment.getApplication(), hotels);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        assertTrue(texts(row).contains("五星级"));
        // Passing the first row as the convertView makes the adapter reuse it, so any leftover
        // star text would show up here.
        assertFalse(texts(adapter.getView(1, row, parent)).contains("五星级"));
    }

    @Test
    public void tappingAHotelOpensItsPage() {
        MainActivity main = login();
        HotelHomeActivity home = hotelHome(main, "外滩景观酒店");
        waitForText(home, "中山东一路20号");
    }

    @Test
    public void swipingARowDeletesItsHotelAfterConfirming() {
        MainActivity main = login();
        waitForText(main, "西湖湖畔酒店");
        ListView list = main.findViewById(R.id.swipeMenuListView);
        swipeAndTapDelete(list);
        // The confirm dialog names the hotel of the row that was swiped.
        assertEquals("您确认要删除西湖湖畔酒店吗？", text(dialog(), R.id.dialogContent));
        dialog().findViewById(R.id.confirm).performClick();
        // Advances the main looper by one second so delayed work posted after the confirm runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForText(main, "已移除西湖湖畔酒店");
        assertFalse(texts(main).contains("西湖湖畔酒店"));
        // The deletion reaches the per-user cache as well as the list on screen.
        assertFalse(AppCache.getHotelInfoByUser().contains("西湖湖畔酒店"));
    }

    @Test
    public void deletingIsCancelledOrNeedsTheNetwork() {
        MainActivity main = login();
        waitForText(main, "西湖湖畔酒店");
        ListView list = main.findViewById(R.id.swipeMenuListView);
        swipeAndTapDelete(list);
        // Cancelling first shows that dismissing the dialog changes nothing. The second attempt is
        // then made offline.
        dialog().findViewById(R.id.cancel).performClick();
        offline();
        swipeAndTapDelete(list);
        dialog().findViewById(R.id.confirm).performClick();
        // With no network, the confirm only produces the network-unavailable message.
        waitForText(main, string(R.string.network_unavailable));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(main).contains("西湖湖畔酒店"));
        // The hotel stays both on screen and in the cache.
        assertTrue(AppCache.getHotelInfoByUser().contains("西湖湖畔酒店"));
    }

    @Test
    public void chosenCityComesBackToThePanel() {
        MainActivity main = login();
        main.findViewById(R.id.et_location).performClick();
        Intent request = started(main, CitylistActivity.class);
        CitylistActivity cities = launch(CitylistActivity.class, request);
        tapRow(cities.getWindow().getDecorView(), "上海");
        // The city list finishes itself with a result, and only handing that result back updates
        // the panel and the stored last city.
        returnResult(main, request, cities);
        assertEquals("上海", text(main, R.id.et_location));
        assertEquals("上海", AppCache.getLastCityChoose().getCity());
    }

    @Test
    public void keywordSearchOpensAndTheKeywordClears() {
        MainActivity main = locatedHome(30.26, 120.149, "杭州市", "杭州市西湖区北山街78号");
        main.findViewById(R.id.rl_keywords).performClick();
        Intent intent = started(main, SearchingActivity.class);
        // The extra is 0 when the search is started from home, and -1 here would mean the extra is
        // missing.
        assertEquals(0, intent.getIntExtra("SearchingWhereFrom", -1));
        // The located city comes in as 杭州市, and the intent carries it without the trailing 市.
        assertEquals("杭州", ((Cities) intent.getSerializableExtra("CityInfo")).getCity());
        SearchingActivity searching = launch(SearchingActivity.class, intent);
        ((TextView) searching.findViewById(R.id.search_hotel_et)).setText("西湖");
        searching.findViewById(R.id.tv_search).performClick();
        // The search screen returns by starting the main activity, and delivering that intent as a
        // new intent fills in the keyword.
        newIntent(main, started(searching, MainActivity.class));
        assertEquals("西湖", text(main, R.id.tv_keywords));
        // Clearing the keyword empties the field and hides its own clear button.
        main.findViewById(R.id.iv_keywords_clear).performClick();
        assertEquals("", text(main, R.id.tv_keywords));
        assertEquals(View.GONE, main.findViewById(R.id.iv_keywords_clear).getVisibility());
    }

    @Test
    public void searchOpensHotelSearchWithCityDatesPositionAndKeyword() {
        MainActivity main = locatedHome(30.26, 120.149, "杭州市", "杭州市西湖区北山街78号");
        // A keyword is fed in the same way the search screen sends one back.
        Intent back = new Intent(main, MainActivity.class).putExtra("SearchKeyWords", "湖畔");
        newIntent(main, back);
        main.findViewById(R.id.btn_search).performClick();
        Intent intent = started(main, HotelSearchActivity.class);
        assertEquals("杭州", ((Cities) intent.getSerializableExtra("CityInfo")).getCity());
        // The dates sent are exactly what the panel shows for check-in and check-out.
        assertEquals(text(main, R.id.tv_start_day), intent.getStringExtra("DataIn"));
        assertEquals(text(main, R.id.tv_end_date), intent.getStringExtra("DataOut"));
        // The coordinates travel as strings, longitude and latitude in separate extras, taken from
        // the 30.26, 120.149 fix passed above.
        assertEquals("120.149", intent.getStringExtra("SearchLongitude"));
        assertEquals("30.26", intent.getStringExtra("SearchLatitude"));
        assertEquals("湖畔", intent.getStringExtra("SearchKeyWords"));
        HotelSearchActivity search = launch(HotelSearchActivity.class, intent);
        waitForText(search, "西湖湖畔酒店");
    }

    @Test
    public void panelNeedsACityAndLocatingNeedsAServedCity() {
        MainActivity main = login();
        // No city has been chosen yet, so the search is refused with a message and the keyword
        // screen doesn't open.
        main.findViewById(R.id.btn_search).performClick();
        waitForText(main, string(R.string.city_empty));
        main.findViewById(R.id.rl_keywords).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // With an all-null fix, locating reports failure.
        AMapLocationClient.setFix(null, null, null, null);
        main.findViewById(R.id.re_city).performClick();
        waitForText(main, "定位失败");
        // Waits for the city tables, so the next fix is compared against data that has loaded.
        waitUntil("the city tables", () -> AppCache.getAllCityDateFlag() != null && !AppCache.getAllCityDateFlag().isEmpty());
        AMapLocationClient.setFix(29.65, 91.13, "拉萨市", "拉萨市城关区北京中路");
        main.findViewById(R.id.re_city).performClick();
        waitUntil("the 'not served' dialog", () -> texts(dialog().getWindow().getDecorView()).contains(string(R.string.msg_title)));
        // Lhasa is outside the served cities: the dialog shows and the location field stays empty.
        assertEquals("", text(main, R.id.et_location));
    }

    private static String text(Object window, int id) {
        // Accepts either an activity or a dialog. Any other object fails the cast.
        View view = window instanceof Activity ? ((Activity) window).findViewById(id) : ((android.app.Dialog) window).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports being offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Hands the finished activity's result to the activity that started it for that request. */
    private static void returnResult(Activity caller, Intent request, Activity finished) {
        // Fails unless the started activity has already called finish.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Drags the first hotel's row leftwards, as a finger would, and taps the delete item it uncovers. */
    private static void swipeAndTapDelete(ListView list) {
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle of the row, starting 10 pixels in from the
        // list's right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each one twelfth of the list width further left. On a list
            // 360 wide that is 30 per step, 300 in all.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 12f, y, 0));
        }
        // Lifting at the last move's position ends the drag 120 ms after it began.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 10 * list.getWidth() / 12f, y, 0));
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
    }
}
