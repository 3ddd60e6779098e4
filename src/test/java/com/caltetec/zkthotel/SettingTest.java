/*
 * Tests two rows of the settings screen. The push switch flips its icon, stores app_push_toggle,
 * and stops or resumes push delivery. Cache cleaning sizes Picasso's disk cache and clears it.
 * cacheImage writes a cache entry in OkHttp's DiskLruCache layout before the screen opens, so the
 * size shown is measured from that entry.
 */
package com.caltetec.zkthotel;

import android.os.Looper;
import android.widget.ImageView;

import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.activity.SettingActivity;
import com.caltetec.zkthotel.view.MySettingItemView;
import com.squareup.okhttp.internal.DiskLruCache;
import com.squareup.okhttp.internal.io.FileSystem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.jpush.android.api.JPushInterface;
import okio.BufferedSink;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    @Test
    public void togglePushStopsAndResumesIt() throws Exception {
        SettingActivity setting = fromUserCentre(R.id.rl_setting, SettingActivity.class);
        ImageView icon = (ImageView) setting.findViewById(R.id.iv_toggle_push);
        assertEquals(R.drawable.btn_switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Switching push off stores false, and a push sent while it is stopped is not opened.
        setting.findViewById(R.id.rl_toggle_push).performClick();
        assertEquals(R.drawable.btn_switch_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(PrefUtils.getBooleanData(setting, "app_push_toggle", true));
        assertFalse("a push arrived while stopped", JPushInterface.openNotification(setting, WebTest.PUSH));

        // Idling before the second click lets that click be handled. Switching push on stores
        // true, and pushes open again.
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.rl_toggle_push).performClick();
        assertEquals(R.drawable.btn_switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(PrefUtils.getBooleanData(setting, "app_push_toggle", false));
        assertTrue(JPushInterface.openNotification(setting, WebTest.PUSH));
    }

    @Test
    public void cleanCacheAfterConfirmingThenNoCache() throws Exception {
        // 2500 KB is 2,560,000 bytes; with the 100-byte metadata value that is about 2.44 MB,
        // shown in whole megabytes as 2M.
        cacheImage(2500 * 1024);
        SettingActivity setting = fromUserCentre(R.id.rl_setting, SettingActivity.class);
        MySettingItemView cache = (MySettingItemView) setting.findViewById(R.id.setting_clean_cache);
        assertEquals("2M", cache.getRightText());

        cache.performClick();
        // Cleaning needs the confirm dialog. The size then drops to 0M, and a second clean reports
        // that there is nothing to clean.
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil("the cache cleared", () -> "0M".equals(cache.getRightText()));

        cache.performClick();
        waitForText(setting, string(R.string.clean_no_cache));
    }

    /** An image of that size in Picasso's disk cache, written as the app's OkHttp cache stores it. */
    private static void cacheImage(int bytes) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picasso-cache");
        // Version 201105 and two values per entry match the format of OkHttp's Cache: value 0
        // holds the metadata and value 1 the body. The unlimited size keeps the entry from being
        // evicted.
        DiskLruCache store = DiskLruCache.create(FileSystem.SYSTEM, dir, 201105, 2, Long.MAX_VALUE);
        DiskLruCache.Editor editor = store.edit("image");
        for (int i = 0; i < 2; i++) {
            BufferedSink sink = Okio.buffer(editor.newSink(i));
            sink.write(new byte[i == 0 ? 100 : bytes]);
            sink.close();
        }
        // Commit records the entry in the journal, and close writes everything out before the app
        // reads the directory.
        editor.commit();
        store.close();
    }
}
