/*
 * Checks the hotel details screen opened from the lakeside hotel's page. It covers the screen's
 * text and facility list, reuse of facility rows, dialling a number picked from a dialog, and
 * opening the map. details() builds on HotelHomeTest.lakeside(), so each test that uses it first
 * logs in and waits for that page to load.
 */
package com.caltetec.zkthotel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import com.caltetec.zkthotel.activity.HotelDetailsActivity;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.MapActivity;
import com.caltetec.zkthotel.adapter.FacilityAdapter;
import com.caltetec.zkthotel.bean.HotelInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HotelDetailsTest extends AppTest {

    /** The details screen of the lakeside hotel, opened from its page. */
    static HotelDetailsActivity details() {
        HotelHomeActivity home = HotelHomeTest.lakeside();
        home.findViewById(R.id.hotel_details).performClick();
        // The page only starts the details screen, so the test launches it from the intent that
        // was started.
        return launch(HotelDetailsActivity.class, started(home, HotelDetailsActivity.class));
    }

    @Test
    public void showsTheHotelsInformationAndFacilities() {
        HotelDetailsActivity details = details();
        // Waits for the last facility, so the whole list has arrived before the text check.
        waitForText(details, "健身房");
        assertTrue(texts(details).containsAll(Arrays.asList("酒店详情", "西湖湖畔酒店", "五星级", "杭州市西湖区北山街78号",
                "87961234 87965678", "湖畔五星酒店，步行可达断桥。", "免费WiFi", "停车场", "餐厅", "游泳池", "健身房")));
    }

    @Test
    public void aReusedFacilityRowWithoutAnIconShowsNone() {
        // The second facility has an empty icon path, so a row reused for it must drop the first
        // icon.
        List<HotelInfo.FacilityEntity> facilities = JSON.parseArray("[{\"ico\":\"img/fac_wifi.png\",\"desc\":\"免费WiFi\"},{\"ico\":\"\",\"desc\":\"停车场\"}]", HotelInfo.FacilityEntity.class);
        FacilityAdapter adapter = new FacilityAdapter(RuntimeEnvironment.getApplication(), facilities);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        ImageView icon = (ImageView) row.findViewById(R.id.ic_type);
        // The first icon loads asynchronously. Waiting for it ensures that the null checked below
        // comes from the reuse, not from a load still pending.
        waitUntil("the icon", () -> icon.getDrawable() != null);
        adapter.getView(1, row, parent);
        assertNull(icon.getDrawable());
    }

    @Test
    public void callsTheNumberPickedFromTheList() {
        HotelDetailsActivity details = details();
        details.findViewById(R.id.tv_hotel_number).performClick();
        ListView numbers = (ListView) dialog().findViewById(R.id.dialog_listView);
        waitUntil("the numbers", () -> numbers.getChildCount() == 2);
        assertEquals(Arrays.asList("87961234", "87965678"), texts(numbers));
        // Picks the second of the two numbers, using the index as both position and id.
        numbers.performItemClick(numbers.getChildAt(1), 1, 1);
        // Picking a number closes the dialog.
        assertFalse(dialog().isShowing());
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the picked 87965678 with 0571 in front.
        assertEquals("tel:057187965678", dial.getDataString());
    }

    @Test
    public void opensTheMap() {
        HotelDetailsActivity details = details();
        details.findViewById(R.id.ll_map).performClick();
        Intent map = started(details, MapActivity.class);
        // The map receives the whole hotel object, whose location string puts longitude before
        // latitude.
        assertEquals("120.149,30.26", ((HotelInfo) map.getSerializableExtra("HotelInfo")).getMap_location());
    }
}
