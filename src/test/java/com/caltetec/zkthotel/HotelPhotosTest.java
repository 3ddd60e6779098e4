/*
 * Launches the photo album screen with no extras, waits for its grid to lay out six items, and
 * then checks the default hotel name and the numbered album labels.
 */
package com.caltetec.zkthotel;

import android.widget.GridView;

import com.caltetec.zkthotel.activity.HotelPhotosActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HotelPhotosTest extends AppTest {

    @Test
    public void showsTheAlbumGridWhenStarted() {
        HotelPhotosActivity photos = launch(HotelPhotosActivity.class);
        GridView grid = (GridView) photos.findViewById(R.id.gridView_photo);
        waitUntil("the album grid", () -> grid.getChildCount() == 6);
        assertTrue(texts(photos).contains("酒店名字"));
        assertEquals(Arrays.asList("酒店相册0", "酒店相册1", "酒店相册2", "酒店相册3", "酒店相册4", "酒店相册5"), texts(grid));
    }
}
