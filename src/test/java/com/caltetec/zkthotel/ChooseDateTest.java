/*
 * Tests for the hotel date picker opened from the main screen: a check-in and check-out are picked
 * and come back to the panel, a check-out before the check-in is refused, and going back returns
 * no dates. tapDay finds a day's cell by the string each month grid holds for it and clicks that
 * grid position. After a tap, 200 ms of looper time is advanced, and only after this idle does the
 * picker report finishing.
 */
package com.caltetec.zkthotel;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltetec.zkthotel.activity.HotelChooseDateActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.view.CalendarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class ChooseDateTest extends AppTest {

    /**
     * All expected dates are offsets from this one value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Test
    public void pickedCheckInAndCheckOutComeBackToThePanel() {
        MainActivity main = login();
        main.findViewById(R.id.ll_gapcount).performClick();
        Intent request = started(main, HotelChooseDateActivity.class);
        // The picker is opened with today as the default check-in.
        assertEquals(TODAY.toString(), request.getStringExtra("DataIn"));
        HotelChooseDateActivity choose = open(request);
        tapDay(choose, TODAY.plusDays(1));
        tapDay(choose, TODAY.plusDays(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(choose.isFinishing());
        // The picker's result is handed back to the main activity, which then updates the panel.
        shadowOf(main).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals(TODAY.plusDays(1).toString(), text(main, R.id.tv_start_day));
        assertEquals(TODAY.plusDays(3).toString(), text(main, R.id.tv_end_date));
        // Check-in on day +1 and check-out on day +3 give two nights.
        assertEquals("2晚", text(main, R.id.tv_night));
    }

    @Test
    public void aCheckOutBeforeTheCheckInIsRefused() {
        HotelChooseDateActivity choose = open(new Intent(RuntimeEnvironment.getApplication(), HotelChooseDateActivity.class)
                .putExtra("DataIn", TODAY.toString()).putExtra("DataOut", TODAY.plusDays(1).toString()));
        // Tapping day +3 and then day +1 puts the check-out before the check-in, so the hint text
        // must appear.
        tapDay(choose, TODAY.plusDays(3));
        tapDay(choose, TODAY.plusDays(1));
        waitForText(choose, string(R.string.check_in_day_hint));
        // Tapping day +3 again does not close the picker; only the later day +4 does, which
        // returns day +3 to day +4.
        tapDay(choose, TODAY.plusDays(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(choose.isFinishing());
        tapDay(choose, TODAY.plusDays(4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(TODAY.plusDays(3).toString(), shadowOf(choose).getResultIntent().getStringExtra("DataIn"));
        assertEquals(TODAY.plusDays(4).toString(), shadowOf(choose).getResultIntent().getStringExtra("DataOut"));
    }

    @Test
    public void backReturnsNoDates() {
        MainActivity main = login();
        main.findViewById(R.id.ll_gapcount).performClick();
        Intent request = started(main, HotelChooseDateActivity.class);
        HotelChooseDateActivity choose = open(request);
        tapDay(choose, TODAY.plusDays(2));
        choose.findViewById(R.id.iv_actionBar_back).performClick();
        assertTrue(choose.isFinishing());
        // Going back gives an empty check-in, so the main panel keeps today and its one-night
        // default.
        assertEquals("", shadowOf(choose).getResultIntent().getStringExtra("DataIn"));
        shadowOf(main).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals(TODAY.toString(), text(main, R.id.tv_start_day));
        assertEquals("1晚", text(main, R.id.tv_night));
    }

    private static HotelChooseDateActivity open(Intent intent) {
        HotelChooseDateActivity choose = launch(HotelChooseDateActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return choose;
    }

    /** Taps the day's cell in the month that shows it. */
    private static void tapDay(HotelChooseDateActivity choose, LocalDate day) {
        // The month is padded to two digits and the day is not, so the 7th of March gives the year
        // followed by -03,7.
        String cell = String.format("%d-%02d,%d", day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        ViewGroup months = choose.findViewById(R.id.ll_data_choose);
        for (int i = 0; i < months.getChildCount(); i++) {
            CalendarView month = (CalendarView) months.getChildAt(i);
            // Each child of the container is one month's CalendarView, and its grid is searched
            // for the matching cell.
            for (int p = 0; p < month.gridView.getCount(); p++) {
                if (cell.equals(month.gridView.getItemAtPosition(p))) {
                    // The position doubles as the row id.
                    month.gridView.performItemClick(month.gridView.getChildAt(p), p, p);
                    return;
                }
            }
        }
        // No shown month holds the day.
        fail("no cell for " + day);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
