/*
 * Checks the logged-in main screen: switching between the hotel and user-centre tabs, judged by
 * the user-centre title, the two-press back exit, and that resuming after another member logs in
 * shows that member's name on the hotel tab.
 */
package com.caltetec.zkthotel;

import android.widget.TextView;

import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.util.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTest extends AppTest {

    @Test
    public void tabsSwitchBetweenHotelsAndTheUserCentre() {
        MainActivity main = login();
        String title = string(R.string.bar_title_user_centre);
        assertFalse(texts(main).contains(title));
        main.findViewById(R.id.ll_tab_usercentre).performClick();
        waitUntil("the user centre", () -> texts(main).contains(title));
        main.findViewById(R.id.ll_tab_hotel).performClick();
        waitUntil("the hotel tab", () -> !texts(main).contains(title));
    }

    @Test
    public void backTwiceWithinTwoSecondsQuits() {
        MainActivity main = login();
        // The first press only shows the quit hint; the second, right after, finishes the
        // activity.
        main.onBackPressed();
        assertEquals(string(R.string.quit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeNoticesAnotherMember() {
        MainActivity main = login();
        main.findViewById(R.id.ll_tab_usercentre).performClick();
        waitUntil("the user centre", () -> texts(main).contains(string(R.string.bar_title_user_centre)));
        // Logging in again replaces the stored member while the first main screen sits on the
        // user-centre tab.
        login();
        String name = UserManager.getUserInfo().getMember_name();
        resume(main);
        waitUntil("the other member", () -> name.equals(((TextView) main.findViewById(R.id.tv_show_userName)).getText().toString()));
        // On resume the screen is back on the hotel tab and stays open.
        assertFalse(texts(main).contains(string(R.string.bar_title_user_centre)));
        assertFalse(main.isFinishing());
    }
}
