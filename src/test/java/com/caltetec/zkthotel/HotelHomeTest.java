/*
 * Tests the hotel page. It covers the photo pager and the room list for the current dates,
 * changing dates through the date screen, and a room's detail popup. It also covers booking, which
 * checks the product with the server, plus behaviour when offline and when a request fails. Other
 * test classes reuse the static helpers: lakeside() opens the page after login and waits for
 * photos and rooms, and day() gives an ISO date counted from today. room() and tapProduct() reach
 * the nested list rows, chooseDates() plays through the date screen and hands back its result, and
 * book() places a real order through ServerApi to use up rooms.
 */
package com.caltetec.zkthotel;

import android.content.Intent;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.caltetec.zkthotel.activity.HotelChooseDateActivity;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.ImageShowActivity;
import com.caltetec.zkthotel.activity.OrderWriteActivity;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.caltetec.zkthotel.bean.HotelInfo;
import com.caltetec.zkthotel.bean.HotelProduct;
import com.caltetec.zkthotel.popup.HouseDetailsPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class HotelHomeTest extends AppTest {

    @Test
    public void showsPhotosAndRoomsForTheDates() {
        HotelHomeActivity home = lakeside();
        // Four photos, matching the 4张 count that lakeside waits for.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        List<String> shown = texts(home);
        assertTrue(shown.containsAll(Arrays.asList(day(0), day(1), "共1晚", "38㎡   大床", "现付", "688", "标准价", "无早", "立减10元",
                "预付", "758", "含双早·在\n线付", "园景双床房", "32㎡   双床")));
        // Once the rooms are shown, the loading wheel and the no-rooms message are both hidden.
        assertEquals(View.GONE, home.findViewById(R.id.progressWheel).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_house_show).getVisibility());
    }

    @Test
    public void changingDatesReloadsTheRooms() {
        HotelHomeActivity home = lakeside();
        // Booking 5 rooms of product 10101 and 3 of 10201 for the night of day 60 leaves nothing
        // to show for that night.
        book("10101", 60, 61, "5");
        book("10201", 60, 61, "3");
        chooseDates(home, 60, 61);
        waitUntil("no rooms", () -> home.findViewById(R.id.tv_no_house_show).getVisibility() == View.VISIBLE);
        assertFalse(texts(home).contains("湖景大床房"));
        // For the two nights after the booked one, the rooms return.
        chooseDates(home, 61, 63);
        waitForText(home, "立减30元");
        assertTrue(texts(home).containsAll(Arrays.asList(day(61), "共2晚", day(63))));
        // The room type heads a single row even though it has more than one product.
        assertEquals(1, Collections.frequency(texts(home), "湖景大床房"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_house_show).getVisibility());
    }

    @Test
    public void roomTypeDetailsShowInAPopup() {
        HotelHomeActivity home = lakeside();
        room(home, 0).findViewById(R.id.rl_root).performClick();
        HouseDetailsPopup popup = (HouseDetailsPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).containsAll(Arrays.asList("湖景大床房", "面积：38平方米", "床型：大床", "床宽：1.8米", "窗户：有窗")));
        // There is one indicator dot for each of the room's two images.
        assertEquals(2, popup.indicator.getChildCount());
        shownPage(popup.pager).findViewById(R.id.iv_house_image).performClick();
        Intent show = started(home, ImageShowActivity.class);
        assertEquals(Arrays.asList("img/room101.png", "img/room101_1.png"), show.getStringArrayListExtra("ArrayForImageShow"));
        assertEquals("西湖湖畔酒店", show.getStringExtra("HotelNameImageShow"));
        // Back closes the popup without finishing the page.
        home.onBackPressed();
        assertFalse(popup.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void bookingChecksTheProductOnTheServerFirst() {
        HotelHomeActivity home = lakeside();
        // A one-element array lets the anonymous observer set a flag that the wait below can read.
        boolean[] reloaded = new boolean[1];
        ((ListView) home.findViewById(R.id.listView_house)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        chooseDates(home, 70, 71);
        // Waiting for the adapter change makes sure the tap below hits a row built for the new
        // dates.
        waitUntil("the rooms of the new dates", () -> reloaded[0]);
        tapProduct(home, 0, 0);
        Intent order = started(home, OrderWriteActivity.class);
        assertEquals(day(70), order.getStringExtra("DataIn"));
        assertEquals("10101", ((HotelProduct.ProductsEntity) order.getSerializableExtra("HotelProductEntity")).getProduct_id());
        assertEquals("西湖湖畔酒店", ((HotelInfo) order.getSerializableExtra("HotelInfo")).getHotel_name());
        // Product 10201 is booked up for day 70 only after the list has loaded, so only the server
        // check made at booking time catches it.
        book("10201", 70, 71, "3");
        tapProduct(home, 1, 0);
        waitForText(home, string(R.string.hotel_no_available_product));
        // The refused product starts no order screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void offlineThePhotosComeFromTheCache() {
        HotelHomeActivity home = lakeside();
        // Offline, the product check fails. A fresh launch of the page then shows the photo count
        // but no rooms.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapProduct(home, 0, 0);
        waitForText(home, string(R.string.network_connection_failed));
        HotelHomeActivity again = launch(HotelHomeActivity.class, home.getIntent());
        waitForText(again, "4张");
        waitForText(again, string(R.string.network_unavilable));
        assertEquals(View.GONE, again.findViewById(R.id.progressWheel).getVisibility());
        assertFalse(texts(again).contains("湖景大床房"));
    }

    @Test
    public void aFailedRequestShowsNoRoomsAndTheMessage() {
        Intent intent = lakeside().getIntent();
        ((HotelInfo) intent.getSerializableExtra("HotelInfo")).setHotel_id("9999");
        HotelHomeActivity unknown = launch(HotelHomeActivity.class, intent);
        waitForText(unknown, string(R.string.api_message6));
        waitUntil("no rooms", () -> unknown.findViewById(R.id.tv_no_house_show).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.findViewById(R.id.progressWheel).getVisibility());
    }

    /** The lakeside hotel's page, opened from the home list, once its photos and rooms have loaded. */
    static HotelHomeActivity lakeside() {
        HotelHomeActivity home = hotelHome(login(), "西湖湖畔酒店");
        waitForText(home, "4张");
        waitForText(home, "湖景大床房");
        return home;
    }

    static String day(int fromToday) {
        // The ISO form matches the dates the page shows, for example 2 days ahead of a 1 March
        // gives 3 March as yyyy-MM-dd.
        return LocalDate.now().plusDays(fromToday).toString();
    }

    static View room(HotelHomeActivity home, int index) {
        ListView rooms = (ListView) home.findViewById(R.id.listView_house);
        // Waits until the list has laid out a child at this index.
        waitUntil("room row " + index, () -> rooms.getChildCount() > index);
        return rooms.getChildAt(index);
    }

    static void tapProduct(HotelHomeActivity home, int room, int index) {
        ListView products = (ListView) room(home, room).findViewById(R.id.item_listView);
        // The index serves as both the position and the id of the item click.
        products.performItemClick(products.getChildAt(index), index, index);
    }

    /** Picks the dates on the date screen the night count opens, and hands its result back. */
    static void chooseDates(HotelHomeActivity home, int in, int out) {
        home.findViewById(R.id.hotel_choose_night_num).performClick();
        Intent intent = started(home, HotelChooseDateActivity.class);
        HotelChooseDateActivity choose = launch(HotelChooseDateActivity.class, intent);
        // The first selection sets check-in and the second sets check-out.
        choose.onDaySelectListener(null, day(in), null);
        choose.onDaySelectListener(null, day(out), null);
        // Advances the looper 200 ms so delayed work from the selection runs before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(home).receiveResult(intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    /** Another booking of the logged-in member takes these rooms of the lakeside hotel. */
    static void book(String productId, int in, int out, String rooms) {
        boolean[] done = new boolean[1];
        // Hotel 1001 and a fresh mobile number go with the product, the dates and the room count.
        // The other arguments are fixed.
        ServerApi.CreateOrder("1001", productId, day(in), day(out), rooms, "张三", newMobile(), "POSTPAY", "0", "0", "0", "", "", "0", 0,
                new ApiResultListener() {
                    public void onSuccess(int code, String message) {
                        done[0] = true;
                    }

                    public void onFail(int code, String message) {
                        // Any rejected booking fails the test at once, carrying the server's
                        // message.
                        fail(message);
                    }
                });
        waitUntil("the booking", () -> done[0]);
    }
}
