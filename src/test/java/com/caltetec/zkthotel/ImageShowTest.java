/*
 * Drives the full-screen photo viewer opened from a hotel's photo pager: it checks that the viewer
 * opens on the tapped photo, that its one-based counter tracks swipes, and that a double tap
 * scales the shown photo to three times its fitted size.
 */
package com.caltetec.zkthotel;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.activity.ImageShowActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageShowTest extends AppTest {

    /** The full-screen photos, opened by tapping the lakeside hotel's second photo. */
    static ImageShowActivity secondPhoto() {
        HotelHomeActivity home = HotelHomeTest.lakeside();
        ViewPager photos = (ViewPager) home.findViewById(R.id.viewPager);
        // Jumping without smooth scrolling makes page 1 the shown page at once, so the tap below
        // hits the second photo.
        photos.setCurrentItem(1, false);
        shownPage(photos).findViewById(R.id.iv_hotel_pic).performClick();
        return launch(ImageShowActivity.class, started(home, ImageShowActivity.class));
    }

    @Test
    public void opensAtTheTappedPhotoAndTheCounterFollowsSwipes() {
        ImageShowActivity show = secondPhoto();
        // Index 1 of four photos reads "2/4", since the counter is one-based.
        assertTrue(texts(show).containsAll(Arrays.asList("西湖湖畔酒店", "2/4")));
        ViewPager pager = (ViewPager) show.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(3);
        waitForText(show, "4/4");
        pager.setCurrentItem(0);
        waitForText(show, "1/4");
    }

    @Test
    public void aDoubleTapZoomsThePhoto() {
        ImageShowActivity show = secondPhoto();
        ImageView photo = (ImageView) shownPage((ViewPager) show.findViewById(R.id.viewPager)).findViewById(R.id.image);
        waitUntil("the photo", () -> photo.getDrawable() != null);
        float fitted = scale(photo);
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs 100 ms apart, each up 50 ms after its down, at one point, form a
        // double tap.
        for (int i = 0; i < 2; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100, MotionEvent.ACTION_DOWN, 100, 100, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t + i * 100, t + i * 100 + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        waitUntil("the zoom", () -> {
            // Each poll advances the main looper 20 ms so the zoom animation can run; the scale
            // must end within 0.1% of three times the fitted value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return Math.abs(scale(photo) - 3 * fitted) < 1e-3 * fitted;
        });
    }

    /**
     * Matrix.getValues fills the 3x3 matrix row by row, so values[0] is the x scale.
     */
    static float scale(ImageView photo) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values[0];
    }
}
