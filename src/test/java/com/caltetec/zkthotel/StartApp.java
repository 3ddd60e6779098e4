package com.caltetec.zkthotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.caltetec.zkthotel.activity.WelcomeActivity;

import org.junit.Test;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -q test -Dtest=StartApp): with the stand-in API server on loopback,
 * Robolectric creates BaseApplication, the launcher WelcomeActivity is resumed and runs past the
 * splash, and the screen it leads to is printed with its visible texts.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        Intent[] next = new Intent[1];
        waitUntil("the screen after the splash", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(welcome).getNextStartedActivity()) != null;
        });
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = launch(type, next[0]);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + type.getSimpleName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
