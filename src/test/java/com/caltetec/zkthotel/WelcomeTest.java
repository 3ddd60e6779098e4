/*
 * Robolectric tests of the splash screen run through startApp. It opens LoginActivity without a
 * saved token and MainActivity with one, and copies the Umeng online-config flags into PrefUtils
 * and AppCache. It wipes the Picasso disk cache only when the saved version name differs from the
 * current one. Flags are set through static OnlineConfigAgent calls, so the @After method unsets
 * all four after each test, and the first test also calls it midway to check what an unset flag
 * does.
 */
package com.caltetec.zkthotel;

import android.content.Context;

import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.activity.LoginActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.AppCache;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WelcomeTest extends AppTest {

    /**
     * The online-config keys, in the same order as the values array below.
     */
    private static final String[] FLAGS = {"FlagForceUpdate", "FlagPatch", "FlagUseAndFix", "FlagWebSearchBug"};

    @After
    public void clearOnlineConfig() {
        for (String flag : FLAGS) {
            OnlineConfigAgent.setConfigParam(flag, null);
        }
    }

    @Test
    public void splashSavesTheOnlineFlagsAndOpensLoginWithoutToken() {
        Context app = RuntimeEnvironment.getApplication();
        // FlagPatch holds JSON whose url must land in AppCache. FlagWebSearchBug gets no, which
        // must be saved as false; it is checked with a default of true, so a missing value would
        // fail.
        String[] values = {"true", "{\"url\":\"http://127.0.0.1/1_a.apatch\",\"flag\":true}", "true", "no"};
        for (int i = 0; i < FLAGS.length; i++) {
            OnlineConfigAgent.setConfigParam(FLAGS[i], values[i]);
        }
        assertEquals(LoginActivity.class.getName(), startApp().getComponent().getClassName());
        assertTrue(PrefUtils.getBooleanData(app, "FlagForceUpdate", false));
        assertTrue(PrefUtils.getBooleanData(app, "FlagUseAndFix", false));
        assertFalse(PrefUtils.getBooleanData(app, "FlagWebSearchBug", true));
        assertEquals("http://127.0.0.1/1_a.apatch", AppCache.getAppPatchFromCache().getUrl());

        // Unset flags: force update goes off, AndFix keeps its last value.
        clearOnlineConfig();
        startApp();
        assertFalse(PrefUtils.getBooleanData(app, "FlagForceUpdate", true));
        assertTrue(PrefUtils.getBooleanData(app, "FlagUseAndFix", false));
    }

    @Test
    public void splashOpensMainWithToken() {
        login();
        assertEquals(MainActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void splashClearsTheImageCacheOnlyAfterAnUpgrade() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "picasso-cache");
        dir.mkdirs();
        // A journal with one CLEAN entry, logo, whose two values are logo.0 and logo.1, so the
        // directory reads as a valid cache whose files can be checked.
        Files.write(new File(dir, "journal").toPath(), "libcore.io.DiskLruCache\n1\n201105\n2\n\nCLEAN logo 1 1\n".getBytes());
        Files.write(new File(dir, "logo.0").toPath(), "h".getBytes());
        Files.write(new File(dir, "logo.1").toPath(), "b".getBytes());

        // An unchanged version name must leave the cache alone; an older one must delete its files
        // and store the current name.
        PrefUtils.saveStringData(app, "app_version_name", BaseApplication.getVersionName());
        startApp();
        assertTrue(new File(dir, "logo.1").exists());

        PrefUtils.saveStringData(app, "app_version_name", "0.9");
        startApp();
        assertFalse(new File(dir, "logo.1").exists());
        assertEquals(BaseApplication.getVersionName(), PrefUtils.getStringData(app, "app_version_name", ""));
    }
}
