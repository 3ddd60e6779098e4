package com.caltetec.zkthotel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltetec.zkthotel.activity.HotelChooseDateActivity;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.api.ApiResultListener;
import com.caltetec.zkthotel.api.ServerApi;
import com.amap.api.location.AMapLocationClient;
import com.caltetec.zkthotel.activity.LoginActivity;
import com.caltetec.zkthotel.activity.MainActivity;
import com.caltetec.zkthotel.activity.OrderDetailsActivity;
import com.caltetec.zkthotel.activity.OrderWriteActivity;
import com.caltetec.zkthotel.activity.WelcomeActivity;
import com.caltetec.zkthotel.database.CityRepository;
import com.caltetec.zkthotel.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in API server on loopback, and helpers that drive screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static final AtomicInteger STAYS = new AtomicInteger(), NIGHTS = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        ApiServer.startForApp();
    }

    private final List<Activity> activities = new ArrayList<>();

    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(activities));
    }

    /**
     * Destroys the activities the test left alive, as the system does with finished ones; a running
     * countdown timer would otherwise post to the main thread, and lay out old views, during the next test.
     */
    @After
    public void destroyActivities() {
        for (Activity activity : activities) {
            if (!activity.isDestroyed()) {
                new Instrumentation().callActivityOnDestroy(activity);
            }
        }
    }

    /**
     * Takes down the windows the test left open (screens, dialogs, popups), once the screens are
     * destroyed: image loads and replies still under way when it ends would otherwise lay out their old
     * views during the next test.
     */
    @After
    public void closeWindows() {
        destroyActivities();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names;
        while ((names = windows.getViewRootNames()).length > 0) {
            windows.removeView(windows.getRootView(names[0]), true);
        }
    }

    /**
     * Runs what the test left posted on the main thread; among it ButterKnife's re-enabling of clicks,
     * which is shared by all screens and would otherwise stay off for the next test.
     */
    @After
    public void finishMainThreadWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the WeChat stand-in back to its defaults: not installed, and a payment answers unpaid. */
    @After
    public void resetWeChat() {
        WXAPIFactory.setWXAppInstalled(false);
        WXAPIFactory.setWXAppSupportAPI(false);
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** Installs WeChat for this test: its package, and the SDK stand-in's installed and API settings. */
    protected static void haveWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setWXAppSupportAPI(true);
    }

    /** A new, well-formed mobile number. */
    protected static String newMobile() {
        return String.format("139%08d", MOBILES.incrementAndGet() % 100000000);
    }

    /** Runs the main looper, and so the app's callbacks, until the condition holds; fails after 15 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one of the given type, and returns its intent. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        final Intent[] next = new Intent[1];
        waitUntil("start of " + type.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Starts the app from its launcher, runs past the splash, and returns the intent of the screen it opens. */
    protected static Intent startApp() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitUntil("the end of the splash", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return welcome.isFinishing();
        });
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** Pauses and resumes a running activity, as when the user comes back to it from another screen. */
    protected static void resume(Activity activity) {
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
    }

    /** Logs a new member in through the login screen with the SMS code the server sends, and returns Main. */
    protected static MainActivity login() {
        String mobile = newMobile();
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone_number)).setText(mobile);
        login.findViewById(R.id.btn_get_code).performClick();
        waitUntil("the SMS code", () -> ApiServer.lastCaptcha(mobile) != null);
        ((TextView) login.findViewById(R.id.et_verifiable_code)).setText(ApiServer.lastCaptcha(mobile));
        login.findViewById(R.id.tv_login).performClick();
        return launch(MainActivity.class, started(login, MainActivity.class));
    }

    /** Taps the hotel of that name in Main's home list, and returns the HotelHome screen it starts. */
    protected static HotelHomeActivity hotelHome(MainActivity main, String name) {
        ListView list = (ListView) main.findViewById(R.id.swipeMenuListView);
        View[] row = new View[1];
        waitUntil("'" + name + "' in the home list", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(name)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        int position = list.getPositionForView(row[0]);
        list.performItemClick(row[0], position, list.getItemIdAtPosition(position));
        return launch(HotelHomeActivity.class, started(main, HotelHomeActivity.class));
    }

    /** Logs in, opens Main's user-centre tab, taps the row there and launches the screen it started. */
    protected static <T extends Activity> T fromUserCentre(int rowId, Class<T> type) {
        MainActivity main = login();
        main.findViewById(R.id.ll_tab_usercentre).performClick();
        waitUntil("the user centre", () -> main.findViewById(rowId) != null);
        main.findViewById(rowId).performClick();
        return launch(type, started(main, type));
    }

    /** Logs in and locates Main's home panel through the location stand-in, in a city the server serves (e.g. "杭州市"). */
    protected static MainActivity locatedHome(double lat, double lng, String city, String address) {
        MainActivity main = login();
        waitUntil("the cities from the server", () -> CityRepository.findCityByName(city.replace("市", "")) != null);
        AMapLocationClient.setFix(lat, lng, city, address);
        main.findViewById(R.id.re_city).performClick();
        waitUntil("the location on the home panel", () -> address.equals(((TextView) main.findViewById(R.id.et_location)).getText().toString()));
        return main;
    }

    /** Hands a running activity a new intent, as the system does for a singleTask or singleTop launch. */
    protected static void newIntent(Activity activity, Intent intent) {
        new Instrumentation().callActivityOnNewIntent(activity, intent);
    }

    /** The page the pager shows now, once it is laid out. */
    protected static View shownPage(ViewPager pager) {
        View[] page = new View[1];
        waitUntil("the shown page", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getWidth() > 0 && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    page[0] = pager.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    /** Opens the user-centre tab of a running Main, taps the row there and launches the screen it started. */
    protected static <T extends Activity> T fromUserCentre(MainActivity main, int rowId, Class<T> type) {
        main.findViewById(R.id.ll_tab_usercentre).performClick();
        waitUntil("the user centre", () -> main.findViewById(rowId) != null);
        main.findViewById(rowId).performClick();
        return launch(type, started(main, type));
    }

    /** Waits for a row showing the text in the innermost list under root that holds it, and taps it. */
    protected static void tapRow(View root, String text) {
        Object[] found = new Object[2];
        waitUntil("a row showing '" + text + "'", () -> findRow(root, text, found));
        AdapterView<?> list = (AdapterView<?>) found[0];
        int position = list.getPositionForView((View) found[1]);
        list.performItemClick((View) found[1], position, list.getItemIdAtPosition(position));
    }

    private static boolean findRow(View view, String text, Object[] found) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (findRow(group.getChildAt(i), text, found)) {
                return true;
            }
        }
        if (view instanceof AdapterView) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (texts(group.getChildAt(i)).contains(text)) {
                    found[0] = view;
                    found[1] = group.getChildAt(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the hotel from Main's list, picks a one-night stay there and books its product shown at that price; returns
     * the order form. Each stay starts on a new day 20 to 59 days ahead, so the tests' orders do not use up the rooms.
     */
    protected static OrderWriteActivity orderForm(MainActivity main, String hotel, String price) {
        HotelHomeActivity home = hotelHome(main, hotel);
        int day = 20 + STAYS.getAndIncrement() % 40;
        home.findViewById(R.id.hotel_choose_night_num).performClick();
        Intent dates = started(home, HotelChooseDateActivity.class);
        HotelChooseDateActivity choose = launch(HotelChooseDateActivity.class, dates);
        choose.onDaySelectListener(null, LocalDate.now().plusDays(day).toString(), null);
        choose.onDaySelectListener(null, LocalDate.now().plusDays(day + 1).toString(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(home).receiveResult(dates, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        tapRow(home.getWindow().getDecorView(), price);
        return launch(OrderWriteActivity.class, started(home, OrderWriteActivity.class));
    }

    /** Books that product with the form as it opens, once it shows these red packets, and submits it; returns the order details it opens. */
    protected static OrderDetailsActivity placeOrder(MainActivity main, String hotel, String price, String packets) {
        OrderWriteActivity form = orderForm(main, hotel, price);
        TextView shown = (TextView) form.findViewById(R.id.tv_red_package_num);
        waitUntil(packets + " in red packets", () -> packets.equals(shown.getText().toString()));
        form.findViewById(R.id.tv_submit_order).performClick();
        return launch(OrderDetailsActivity.class, started(form, OrderDetailsActivity.class));
    }

    /** Books one night on each of that many new days, 100 or more days ahead, for the member logged in, straight through ServerApi (set-up for order lists). */
    protected static void bookNights(int count) {
        AtomicInteger booked = new AtomicInteger();
        ApiResultListener listener = new ApiResultListener() {
            public void onSuccess(int code, String message) {
                booked.incrementAndGet();
            }

            public void onFail(int code, String message) {
                fail(message);
            }
        };
        for (int i = 0; i < count; i++) {
            LocalDate day = LocalDate.now().plusDays(100 + NIGHTS.getAndIncrement());
            ServerApi.CreateOrder("1004", "40101", day.toString(), day.plusDays(1).toString(), "1", "王小明", "13900000000",
                    "POSTPAY", "239", "0", "239", "", "", "0", 5, listener);
        }
        waitUntil(count + " orders booked", () -> booked.get() == count);
    }

    /** Logs in with one order waiting for payment, and installs WeChat once the details screen's own pay attempt is over. */
    protected static MainActivity unpaidOrderWithWeChat() {
        MainActivity main = login();
        placeOrder(main, "西湖湖畔酒店", "758", "60");
        waitUntil("the details screen's own pay attempt", () -> "正在跳转微信支付，请稍等...".equals(ShadowToast.getTextOfLatestToast()));
        haveWeChat();
        return main;
    }

    /** Pays the list's order through WeChat, which answers unpaid; back on its screen, with one more order booked, the list reloads to both. */
    protected static void payAndReturn(Activity orders, ListView list) {
        clickText(list, "去支付");
        WXPayEntryActivity result = launch(WXPayEntryActivity.class, started(orders, WXPayEntryActivity.class));
        assertEquals("支付操作取消，支付失败！", texts(result).get(0));
        bookNights(1);
        new Instrumentation().callActivityOnPause(orders);
        new Instrumentation().callActivityOnResume(orders);
        waitUntil("the reloaded list", () -> items(list) == 2);
    }

    /** Drags the list down in steps of 200 px (scrolling it back to its top first) and lets go, as a finger does to refresh it. */
    protected static void pullDown(ListView list, int steps) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= steps; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 10, 10 + 200 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * steps + 1000, MotionEvent.ACTION_UP, 10, 10 + 200 * steps, 0));
    }

    /** The number of items in the list's adapter, without its header and footer rows. */
    protected static int items(ListView list) {
        Adapter adapter = list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Taps the visible text under root that reads exactly this text: clicks it, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        View[] found = new View[1];
        waitUntil("'" + text + "' to click", () -> (found[0] = viewWithText(root, text)) != null);
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until a text containing the given one shows on the activity's window. */
    protected static void waitForText(Activity activity, String text) {
        waitUntil("'" + text + "' on " + activity.getClass().getSimpleName(), () -> {
            for (String s : texts(activity)) {
                if (s.contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    protected static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The dialog showing now, with its visible texts. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Records each activity created. */
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private final List<Activity> activities;

        ActivityTracker(List<Activity> activities) {
            this.activities = activities;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
