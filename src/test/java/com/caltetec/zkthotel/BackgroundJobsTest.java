/*
 * Robolectric tests of work the app does in the background: registering the device for pushes once
 * per app version, downloading and loading a hot-fix patch named in online config, and the crash
 * handler writing a crash file before killing the process. The tests read private static fields by
 * reflection through field, to see the backend's registered devices, the crash directory and the
 * Retrofit client behind the API. waitForRequests drains that client's dispatcher and then idles
 * the main looper, so assertions only run after every request and its callback have finished.
 */
package com.caltetec.zkthotel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.caltetec.library_base.crash.CrashHandler;
import com.caltetec.library_base.util.PrefUtils;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.api.ApiClient;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.util.PushUtils;
import com.caltetec.zkthotel.util.UserManager;
import com.squareup.okhttp.Dispatcher;
import com.sun.net.httpserver.HttpServer;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;

import retrofit.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundJobsTest extends AppTest {

    /**
     * Online config params are static and outlive a test, so the patch flags are cleared after
     * each test to keep them from reaching the next one.
     */
    @After
    public void clearOnlineConfig() {
        OnlineConfigAgent.setConfigParam("FlagPatch", null);
        OnlineConfigAgent.setConfigParam("FlagUseAndFix", null);
    }

    @Test
    public void deviceIsRegisteredOncePerVersion() throws Exception {
        MainActivity main = login();
        // The preference key is scoped to the login token, and its stored value pairs the version
        // code with the push id.
        String key = "app_version_code-" + UserManager.getToken(), device = PushUtils.getPushID();
        waitUntil("the registration", () -> !PrefUtils.getStringData(main, key, "").isEmpty());
        assertEquals(BaseApplication.getVersionCode() + "-" + device, PrefUtils.getStringData(main, key, ""));
        // The backend class is loaded by name and keeps the push ids it has registered.
        Map<?, ?> devices = (Map<?, ?>) field(Class.forName("apiserver.Backend"), "devices");
        assertTrue(devices.containsKey(device));

        // The stored preference already matches this version and device, so a relaunch must send
        // no registration and the removed id stays absent.
        devices.remove(device);
        launch(MainActivity.class);
        waitForRequests();
        assertFalse(devices.containsKey(device));

        // A stored version of 0 can never equal the current version code, so this relaunch must
        // register the device again.
        PrefUtils.saveStringData(main, key, "0-" + device);
        launch(MainActivity.class);
        waitForRequests();
        assertTrue(devices.containsKey(device));
    }

    @Test
    public void patchIsDownloadedOnWifiAndLoaded() throws Exception {
        String name = BaseApplication.getVersionCode() + "_fix.apatch";
        // Port 0 lets the system pick a free loopback port, and every path is answered with the
        // five bytes of "patch", matching the declared length.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("patch".getBytes());
            exchange.close();
        });
        files.start();
        try {
            // Both flags are set before startApp, so the app reads them when it starts.
            OnlineConfigAgent.setConfigParam("FlagUseAndFix", "true");
            OnlineConfigAgent.setConfigParam("FlagPatch", "{\"url\":\"http://127.0.0.1:" + files.getAddress().getPort() + "/" + name + "\",\"flag\":true}");
            startApp();
            Context app = RuntimeEnvironment.getApplication();
            // The active network is set to connected Wi-Fi before login, so the Wi-Fi condition
            // for the download holds.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            login();
            waitUntil("the patch to load", () -> name.equals(PrefUtils.getStringData(app, "PatchLastloadFileName", "")));
            assertEquals("patch", new String(Files.readAllBytes(new File(app.getFilesDir(), "apatch/" + name).toPath())));
        } finally {
            // A delay of 0 stops the server at once, even when the test fails.
            files.stop(0);
        }
    }

    @Test
    public void crashHandlerWritesTheCrashFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As in a new process, where nothing handled uncaught exceptions before the app.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        // The nanosecond suffix makes the message unique, so a crash file left by an earlier run
        // cannot satisfy the check.
        String message = "boom " + System.nanoTime();
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        // join returns once the thread has died, which is after its uncaught exception has reached
        // the handler.
        thread.join();

        boolean found = false;
        // The loop ORs the results together, so it passes if any one file has the crash_ prefix,
        // the version line and this exception.
        for (File file : new File((String) field(CrashHandler.class, "crashDir")).listFiles()) {
            String text = new String(Files.readAllBytes(file.toPath()));
            found |= file.getName().startsWith("crash_") && text.contains("App Version: " + BaseApplication.getVersionName())
                    && text.contains("IllegalStateException: " + message);
        }
        assertTrue(found);
        // After writing the file, the handler is expected to kill its own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static Object field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // Passing null as the target means only static fields can be read here.
        return field.get(null);
    }

    /** Waits until the app's API requests have all been answered and their callbacks have run. */
    private static void waitForRequests() throws Exception {
        Dispatcher calls = ((Retrofit) field(ApiClient.class, "retrofit")).client().getDispatcher();
        waitUntil("the app's requests", () -> calls.getRunningCallCount() + calls.getQueuedCallCount() == 0);
        // Idling the main looper runs the callbacks that finished requests posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
