/*
 * Covers the keyword search screen: the business circles shown for the located city, the
 * suggestions made while typing, the input length cap, and where each choice leads. home places
 * the main screen at a Hangzhou location, and searching opens the search screen from its keyword
 * row. typed enters text and waits until the first suggestion row holds the expected entry,
 * because suggestions arrive after typing. Results are read from the intents the search screen
 * starts, and the choices that leave the screen also finish it.
 */
package com.caltetec.zkthotel;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.HotelSearchActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.SearchingActivity;
import com.caltetec.zkthotel.bean.HotelInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h1200dp")
public class SearchingTest extends AppTest {

    private static MainActivity home() {
        return locatedHome(30.2590, 120.1480, "杭州市", "杭州市西湖区北山街");
    }

    private static SearchingActivity searching(MainActivity main) {
        main.findViewById(R.id.rl_keywords).performClick();
        return launch(SearchingActivity.class, started(main, SearchingActivity.class));
    }

    private static ListView typed(SearchingActivity searching, String text, String firstSuggestion) {
        ((EditText) searching.findViewById(R.id.search_hotel_et)).setText(text);
        ListView list = (ListView) searching.findViewById(R.id.search_key_words);
        // Checking the first row's texts, not just the row count, stops rows left from an earlier
        // query from ending the wait.
        waitUntil("suggestions for " + text, () -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains(firstSuggestion));
        return list;
    }

    /** Peking has no business circles: their empty list still closes the progress. */
    @Test
    public void noCirclesCloseTheProgress() {
        searching(locatedHome(39.9250, 116.4170, "北京市", "北京市东城区"));
        waitUntil("the progress to close", () -> !dialog().isShowing());
    }

    @Test
    public void circlesOfTheCityOpenTheHotelSearchNearOne() {
        SearchingActivity searching = searching(home());
        GridView grid = (GridView) searching.findViewById(R.id.search_grid_view);
        waitUntil("the circles", () -> texts(grid).equals(Arrays.asList("西湖", "武林广场", "钱江新城")));
        // The second circle is clicked. Its coordinates reach the hotel search as the strings
        // 30.272 and 120.162, together with the keyword and the section flag.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = started(searching, HotelSearchActivity.class);
        assertEquals("武林广场", intent.getStringExtra("SearchKeyWords"));
        assertEquals("30.272", intent.getStringExtra("SearchLatitude"));
        assertEquals("120.162", intent.getStringExtra("SearchLongitude"));
        assertTrue(intent.getBooleanExtra("SearchClickSection", false));
        assertTrue(searching.isFinishing());
    }

    @Test
    public void typingSuggestsHotelsAndPlacesAndCutsLongText() {
        SearchingActivity searching = searching(home());
        ListView list = typed(searching, "西湖", "西湖湖畔酒店");
        assertEquals(Arrays.asList("西湖湖畔酒店", "酒店名", "西湖", "商圈"), texts(list));
        assertEquals(View.GONE, searching.findViewById(R.id.search_grid_view).getVisibility());
        EditText edit = (EditText) searching.findViewById(R.id.search_hotel_et);
        // Sixteen characters are typed and fifteen are kept, and the overlong input raises a
        // dialog with the input_too_short text.
        edit.setText("一二三四五六七八九十甲乙丙丁戊己");
        assertEquals("一二三四五六七八九十甲乙丙丁戊", edit.getText().toString());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(string(R.string.input_too_short)));
    }

    @Test
    public void aHotelSuggestionOpensTheHotelAndAPlaceSearchesNearIt() {
        MainActivity main = home();
        SearchingActivity searching = searching(main);
        // The intent is copied before any typing, so a fresh search screen can be launched after
        // the first one finishes.
        Intent again = new Intent(searching.getIntent());
        ListView list = typed(searching, "西湖", "西湖湖畔酒店");
        // A hotel suggestion starts that hotel's home screen with the HotelInfo extra. A place
        // suggestion instead starts the hotel search near that place.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent hotel = started(searching, HotelHomeActivity.class);
        assertEquals("西湖湖畔酒店", ((HotelInfo) hotel.getSerializableExtra("HotelInfo")).getHotel_name());
        assertTrue(searching.isFinishing());

        SearchingActivity place = launch(SearchingActivity.class, again);
        list = typed(place, "武林", "武林广场");
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent search = started(place, HotelSearchActivity.class);
        assertEquals("武林广场", search.getStringExtra("SearchKeyWords"));
        assertEquals("30.272", search.getStringExtra("SearchLatitude"));
        assertTrue(search.getBooleanExtra("SearchClickSection", false));
    }

    @Test
    public void aKeywordSearchFromHomeGoesBackToTheHomePanel() throws Exception {
        MainActivity main = home();
        SearchingActivity searching = searching(main);
        ((EditText) searching.findViewById(R.id.search_hotel_et)).setText("湖畔");
        // The search button sends the keyword back to MainActivity, which is declared singleTask.
        // The test therefore delivers that intent to the existing screen with newIntent instead of
        // launching a new one.
        searching.findViewById(R.id.tv_search).performClick();
        Intent back = started(searching, MainActivity.class);
        assertTrue(searching.isFinishing());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        newIntent(main, back);
        // The keyword shows in the home panel, together with its clear icon.
        assertEquals("湖畔", ((TextView) main.findViewById(R.id.tv_keywords)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_keywords_clear).getVisibility());
    }
}
