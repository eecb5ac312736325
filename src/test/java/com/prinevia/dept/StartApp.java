/*
 * Runs the app from SplashActivity under Robolectric and prints what it opens. An optional
 * start.token system property is first saved as the session. The splash then gets 2 s of looper
 * time, and the screen it started is built from that intent. That screen gets 3 s of real time
 * with the main looper idling before its name is printed.
 */
package com.prinevia.dept;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The README's start command (not part of the test run): the app from its launcher, printing the screen it opens. */
public class StartApp extends JobTest {

    @Test
    public void start() throws Exception {
        String token = System.getProperty("start.token");
        // Without the property, the saved preferences are left as they are.
        if (token != null) SPUtils.getInstance().put("token", token);
        System.out.println("Backend stand-in at " + backend.url());
        Activity splash = start(SplashActivity.class, null);
        System.out.println("Started " + splash.getApplication().getClass().getSimpleName() + ", showing " + splash.getClass().getSimpleName());
        // Two seconds of looper time cover the splash's wait, so it has started its next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started class is loaded by name, so whichever screen the splash chose is built with
        // the extras it was given; getNextStartedActivity returns null if the splash started
        // nothing.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Real time, not looper time, lets answers from other threads reach the main looper while
        // it is idled every 10 ms.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        System.out.println("Opened " + screen.getClass().getSimpleName());
    }
}
