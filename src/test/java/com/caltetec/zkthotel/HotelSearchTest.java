/*
 * Tests the hotel search list. It covers what home passes in, paging from the footer, filtering by
 * business circle, star level and price, sorting, changing dates, searching near a new fix, and
 * editing the keyword. fromHome and nearCircle reach the list from the home panel, popup opens a
 * filter tab and returns its content, and waitForHotels polls until the list holds exactly the
 * named hotels in that order. hotelCount leaves out header and footer views, and the tall-screen
 * qualifier keeps every row laid out, so rows() sees every hotel.
 */
package com.caltetec.zkthotel;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.caltetec.zkthotel.activity.HotelChooseDateActivity;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.HotelSearchActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.SearchingActivity;
import com.caltetec.zkthotel.adapter.HotelSearchAdapter;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.HotelInfoWithSearch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1200dp")
public class HotelSearchTest extends AppTest {

    /**
     * The two hotels the Hangzhou data returns. Tests compare their order after each filter or
     * sort.
     */
    private static final String WEST_LAKE = "西湖湖畔酒店", QIANJIANG = "钱江商务酒店";

    private static HotelSearchActivity fromHome(double lat, double lng, String city) {
        // The home address is the city name followed by 中心.
        MainActivity main = locatedHome(lat, lng, city, city + "中心");
        main.findViewById(R.id.btn_search).performClick();
        return launch(HotelSearchActivity.class, started(main, HotelSearchActivity.class));
    }

    /** The list for Hangzhou from its home panel, once loaded. */
    private static HotelSearchActivity inHangzhou() {
        HotelSearchActivity search = fromHome(30.2590, 120.1480, "杭州市");
        waitForHotels(search, WEST_LAKE, QIANJIANG);
        return search;
    }

    /** The list for Home → keyword search → the business circle 武林广场, once it and the circles are loaded. */
    private static HotelSearchActivity nearCircle() {
        MainActivity main = locatedHome(30.2590, 120.1480, "杭州市", "杭州市中心");
        main.findViewById(R.id.rl_keywords).performClick();
        SearchingActivity searching = launch(SearchingActivity.class, started(main, SearchingActivity.class));
        GridView grid = (GridView) searching.findViewById(R.id.search_grid_view);
        waitUntil("the circles", () -> grid.getChildCount() == 3);
        // Taps the second of the three circles, 武林广场.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        HotelSearchActivity search = launch(HotelSearchActivity.class, started(searching, HotelSearchActivity.class));
        waitForHotels(search, WEST_LAKE, QIANJIANG);
        // Until the circles arrive, a filter change sends the circle's name as a keyword.
        GridView circles = (GridView) popup(search, R.id.ll_search_position).findViewById(R.id.cityGrid);
        // Waits until the position popup's grid has laid out all three circles.
        waitUntil("the circles", () -> circles.getChildCount() == 3);
        return search;
    }

    private static ListView list(HotelSearchActivity search) {
        return (ListView) search.findViewById(R.id.listView_search);
    }

    private static List<String> rows(HotelSearchActivity search, int id) {
        List<String> out = new ArrayList<>();
        ListView list = list(search);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without this view, such as the footer, are skipped.
            TextView text = (TextView) list.getChildAt(i).findViewById(id);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    private static void waitForHotels(HotelSearchActivity search, String... names) {
        ListView list = list(search);
        // Checking both the count and the names means a list still holding old rows, or holding
        // rows in another order, doesn't pass.
        waitUntil("hotels " + Arrays.toString(names), () -> hotelCount(list) == names.length && rows(search, R.id.tv_hotel_name).equals(Arrays.asList(names)));
    }

    private static String text(HotelSearchActivity search, int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    /** Taps a view, and lets its debouncing listener take the next tap. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the tab's popup and returns its content. */
    private static View popup(HotelSearchActivity search, int tab) {
        tap(search.findViewById(tab));
        // The latest popup window is the one the tab has just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static int hotelCount(ListView list) {
        // For example, 20 hotels plus one footer give getCount 21 and a hotel count of 20.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void listsTheHotelsOfTheCityAroundTheHomePosition() {
        HotelSearchActivity search = inHangzhou();
        assertEquals(string(R.string.search_keyword_def), text(search, R.id.tv_searching_keyword));
        // With no keyword, distances are measured from the home fix.
        assertTrue(rows(search, R.id.tv_totel_area_or_distance).get(0).startsWith("距离我的位置:"));
        assertEquals("1晚", text(search, R.id.tv_room_nights));
        assertEquals(View.GONE, search.findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void theNextPageLoadsFromTheFooter() {
        // Beijing returns more hotels than fit on one 20-hotel page, so a footer is offered.
        HotelSearchActivity search = fromHome(39.9250, 116.4170, "北京市");
        ListView list = list(search);
        waitUntil("a full page", () -> hotelCount(list) == 20);
        // Takes the footer at the adapter's last position and holds its first child, the more
        // label, to watch how it changes.
        TextView more = (TextView) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        waitUntil("the second page", () -> hotelCount(list) == 21);
        // The 21st hotel completes the list, so the label hides.
        assertEquals(View.GONE, more.getVisibility());
    }

    /** A reply with no hotels still ends the loading that asked for them. */
    @Test
    public void anEmptyReplyEndsTheLoading() throws Exception {
        HotelSearchActivity search = fromHome(39.9250, 116.4170, "北京市");
        ListView list = list(search);
        waitUntil("a full page", () -> hotelCount(list) == 20);
        TextView more = (TextView) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
        more.performClick();
        // While the request is out, the label shows the loading text.
        assertEquals("正在加载...", more.getText().toString());
        // Reaches the private callback by reflection so that an empty reply can be delivered to it
        // directly.
        Field callback = HotelSearchActivity.class.getDeclaredField("searchCallback");
        callback.setAccessible(true);
        ((ApiResultListener) callback.get(search)).onSuccess(1, "");
        // The label goes back to the see-more text, so an empty page does not leave the list
        // loading.
        assertEquals("查看更多", more.getText().toString());
    }

    @Test
    public void aReusedRowShowsNoStarForAHotelWithout() {
        List<HotelInfoWithSearch> hotels = JSON.parseArray("[{\"star\":\"五星级\"},{\"star\":\"\"}]", HotelInfoWithSearch.class);
        // The second hotel has an empty star, so the first row reused for it must clear the star
        // text.
        HotelSearchAdapter adapter = new HotelSearchAdapter(RuntimeEnvironment.getApplication(), hotels, false, "");
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        assertTrue(texts(row).contains("五星级"));
        assertFalse(texts(adapter.getView(1, row, parent)).contains("五星级"));
    }

    @Test
    public void aHotelOpensItsPage() {
        HotelSearchActivity search = inHangzhou();
        ListView list = list(search);
        // Child 2 holds the second hotel of this list.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent hotel = started(search, HotelHomeActivity.class);
        assertEquals(QIANJIANG, ((HotelInfo) hotel.getSerializableExtra("HotelInfo")).getHotel_name());
    }

    @Test
    public void aBusinessCircleFiltersByDistanceFromIt() {
        HotelSearchActivity search = inHangzhou();
        GridView grid = (GridView) popup(search, R.id.ll_search_position).findViewById(R.id.cityGrid);
        waitUntil("the circles", () -> grid.getChildCount() == 3);
        // Opening the popup by itself leaves the keyword unchanged.
        assertEquals(string(R.string.search_keyword_def), text(search, R.id.tv_searching_keyword));
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // With distances now measured from 钱江新城, the order flips to put QIANJIANG first.
        waitForHotels(search, QIANJIANG, WEST_LAKE);
        assertEquals("钱江新城", text(search, R.id.tv_search_popwindow_01));
        assertEquals("钱江新城", text(search, R.id.tv_searching_keyword));
        assertTrue(rows(search, R.id.tv_totel_area_or_distance).get(0).startsWith("距离钱江新城:"));
    }

    @Test
    public void starLevelsFilterTheList() {
        HotelSearchActivity search = inHangzhou();
        View stars = popup(search, R.id.ll_search_level);
        stars.findViewById(R.id.star_three).performClick();
        // Three-star alone leaves only the business hotel.
        stars.findViewById(R.id.okBtn).performClick();
        waitForHotels(search, QIANJIANG);
        assertEquals("三星", text(search, R.id.tv_search_popwindow_03));
        stars = popup(search, R.id.ll_search_level);
        // The popup keeps three-star selected, so adding five-star brings both hotels back.
        stars.findViewById(R.id.star_five).performClick();
        stars.findViewById(R.id.okBtn).performClick();
        waitForHotels(search, WEST_LAKE, QIANJIANG);
        stars = popup(search, R.id.ll_search_level);
        stars.findViewById(R.id.star_all).performClick();
        // All clears the earlier picks, and the low level alone matches no hotel here.
        stars.findViewById(R.id.star_low).performClick();
        stars.findViewById(R.id.okBtn).performClick();
        waitUntil("the empty view", () -> search.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, hotelCount(list(search)));
    }

    private static void drag(View bar, int fromTick, int toTick) {
        // The ticks start 10 dp plus 2 pixels in from each end, and the rest of the width splits
        // into six steps. At 700 wide and density 1, left is 12 and each step is (700 − 24) / 6 ≈
        // 112.7.
        float left = 10 * bar.getResources().getDisplayMetrics().density + 2, step = (bar.getWidth() - 2 * left) / 6;
        // Down, one move and up, all at the same y, with event times left at zero.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left + fromTick * step, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, left + toTick * step, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left + toTick * step, 10, 0));
    }

    @Test
    public void thePriceRangeFiltersTheList() {
        HotelSearchActivity search = inHangzhou();
        View price = popup(search, R.id.ll_search_price);
        View bar = price.findViewById(R.id.rangebar);
        // Sizing the bar by hand gives drag the known width of 700.
        bar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 700, 100);
        // The right thumb moves from tick 6 to 3, then the left one from 0 to 1, which gives the
        // range 100-300.
        drag(bar, 6, 3);
        drag(bar, 0, 1);
        price.findViewById(R.id.okBtn).performClick();
        waitForHotels(search, QIANJIANG);
        assertEquals("100-300", text(search, R.id.tv_search_popwindow_02));
        price = popup(search, R.id.ll_search_price);
        // The right thumb goes back to 6 before the left one moves to 3. With tick 6, the label
        // shows no upper limit.
        drag(bar, 3, 6);
        drag(bar, 1, 3);
        price.findViewById(R.id.okBtn).performClick();
        waitForHotels(search, WEST_LAKE);
        assertEquals("300-不限", text(search, R.id.tv_search_popwindow_02));
    }

    @Test
    public void sortsByPriceAndDistance() {
        HotelSearchActivity search = nearCircle();
        // Ascending price puts the business hotel first.
        popup(search, R.id.ll_search_sort).findViewById(R.id.priceAsc).performClick();
        waitForHotels(search, QIANJIANG, WEST_LAKE);
        assertEquals("价格 低->高", text(search, R.id.tv_search_popwindow_04));
        popup(search, R.id.ll_search_sort).findViewById(R.id.priceDesc).performClick();
        // Each new sort empties the list before its reply fills it again.
        assertEquals(0, hotelCount(list(search)));
        waitForHotels(search, WEST_LAKE, QIANJIANG);
        popup(search, R.id.ll_search_sort).findViewById(R.id.distance).performClick();
        assertEquals(0, hotelCount(list(search)));
        waitForHotels(search, WEST_LAKE, QIANJIANG);
        // The distance sort keeps 武林广场's order, with the lakeside hotel first.
        assertEquals("距离 近->远", text(search, R.id.tv_search_popwindow_04));
    }

    @Test
    public void changingTheDatesSearchesAgain() {
        HotelSearchActivity search = inHangzhou();
        LocalDate in = LocalDate.parse(text(search, R.id.tv_date_in));
        search.findViewById(R.id.ll_choose_date).performClick();
        Intent choose = started(search, HotelChooseDateActivity.class);
        assertEquals(in.toString(), choose.getStringExtra("DataIn"));
        HotelChooseDateActivity dates = launch(HotelChooseDateActivity.class, choose);
        // Backing out of the date screen still produces a result, and that result must leave the
        // dates unchanged.
        dates.onBackPressed();
        shadowOf(search).receiveResult(choose, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        assertEquals(in.toString(), text(search, R.id.tv_date_in));
        waitForHotels(search, WEST_LAKE, QIANJIANG);
        Intent picked = new Intent().putExtra("DataIn", in.plusDays(2).toString()).putExtra("DataOut", in.plusDays(4).toString());
        // Result code 1, with dates two and four days after the current check-in, makes a stay of
        // two nights.
        shadowOf(search).receiveResult(choose, 1, picked);
        assertEquals(in.plusDays(4).toString(), text(search, R.id.tv_date_out));
        assertEquals("2晚", text(search, R.id.tv_room_nights));
        waitForHotels(search, WEST_LAKE, QIANJIANG);
    }

    @Test
    public void searchesNearMeOrSaysTheCityIsNotServed() {
        HotelSearchActivity search = inHangzhou();
        // A Shanghai fix replaces the list with that city's hotels, measured from the new
        // position.
        AMapLocationClient.setFix(31.2385, 121.4905, "上海市", "上海市黄浦区中山东一路");
        search.findViewById(R.id.ll_my_location).performClick();
        waitForHotels(search, "外滩景观酒店", "静安快捷酒店");
        assertEquals(string(R.string.search_keyword_def), text(search, R.id.tv_searching_keyword));
        assertTrue(rows(search, R.id.tv_totel_area_or_distance).get(0).startsWith("距离我的位置:"));
        // Lhasa is not a served city, so a dialog says so instead of searching.
        AMapLocationClient.setFix(29.65, 91.13, "拉萨市", "拉萨市城关区");
        search.findViewById(R.id.ll_my_location).performClick();
        waitUntil("the dialog", () -> dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(string(R.string.not_found_city)));
        // With no fix at all, the cannot-locate message appears.
        AMapLocationClient.setFix(null, null, null, null);
        search.findViewById(R.id.ll_my_location).performClick();
        waitForText(search, string(R.string.cannot_locate));
    }

    @Test
    public void clearingTheKeywordDropsThePosition() {
        HotelSearchActivity search = nearCircle();
        assertEquals("武林广场", text(search, R.id.tv_searching_keyword));
        assertTrue(rows(search, R.id.tv_totel_area_or_distance).get(0).startsWith("距离武林广场:"));
        View sort = popup(search, R.id.ll_search_sort);
        // With a circle chosen, the sort popup offers sorting by distance.
        assertEquals(View.VISIBLE, sort.findViewById(R.id.distance).getVisibility());
        tap(search.findViewById(R.id.ll_search_sort));
        search.findViewById(R.id.iv_clean_search).performClick();
        // Without a position, the rows show city and district instead of distances.
        waitUntil("areas instead of distances", () -> rows(search, R.id.tv_totel_area_or_distance).equals(Arrays.asList("杭州/西湖区", "杭州/上城区")));
        assertEquals("", text(search, R.id.tv_searching_keyword));
        assertEquals(View.GONE, search.findViewById(R.id.iv_clean_search).getVisibility());
        assertEquals("位置", text(search, R.id.tv_search_popwindow_01));
        // The same popup content now hides the distance sort.
        assertEquals(View.GONE, sort.findViewById(R.id.distance).getVisibility());
    }

    @Test
    public void editingTheKeywordSearchesAgainOnTheSameScreen() {
        HotelSearchActivity search = inHangzhou();
        search.findViewById(R.id.tv_searching_keyword).performClick();
        SearchingActivity searching = launch(SearchingActivity.class, started(search, SearchingActivity.class));
        EditText edit = (EditText) searching.findViewById(R.id.search_hotel_et);
        edit.setText("湖畔");
        // The editor's search action submits the keyword in the same way as the search button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent back = started(searching, HotelSearchActivity.class);
        // Clear-top plus single-top makes the return reach the existing search screen, which the
        // test then delivers as a new intent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        newIntent(search, back);
        waitForHotels(search, WEST_LAKE);
        assertEquals("湖畔", text(search, R.id.tv_searching_keyword));
        // The keyword screen finishes itself after sending the keyword back.
        assertTrue(searching.isFinishing());
    }

    @Test
    public void noHotelsShowTheEmptyView() {
        // The Chengdu search returns no hotels, so the empty view and its message are shown.
        HotelSearchActivity search = fromHome(30.6600, 104.0600, "成都市");
        waitUntil("the empty view", () -> search.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, hotelCount(list(search)));
        waitForText(search, string(R.string.cannot_find_hotel));
    }
}
