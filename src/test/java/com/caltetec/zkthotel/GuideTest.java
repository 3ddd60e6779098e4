/*
 * Launches the guide screen and checks that its pager starts with zero pages and that the go
 * button is hidden.
 */
package com.caltetec.zkthotel;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.caltetec.zkthotel.activity.GuideActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GuideTest extends AppTest {

    @Test
    public void opensWithItsEmptyPageListAndNoGoButton() {
        GuideActivity guide = launch(GuideActivity.class);
        assertEquals(0, ((ViewPager) guide.findViewById(R.id.guide_ViewPager)).getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.btn_go).getVisibility());
    }
}
