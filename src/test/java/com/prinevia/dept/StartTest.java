/*
 * Checks the splash's timing, where it goes with and without a saved session, and that backing out
 * cancels it. The looper is advanced 1900 ms with nothing started, then 200 ms more, and the login
 * screen opens. After signIn, a new splash given 2000 ms opens the main screen. A splash that is
 * backed out of and destroyed starts nothing even after 2000 ms.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 1: the splash waits 2 s, then opens the main screen with a saved token, else the login screen. */
public class StartTest extends JobTest {

    @Test
    public void splashOpensLoginWithoutTokenAndMainWithIt() {
        // Confirms that the test runs with the app's own application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        SplashActivity splash = start(SplashActivity.class, null);
        // 1900 ms is just short of the 2 s wait, so nothing may have started yet.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 1900 + 200 = 2100 ms passes the 2000 ms mark, so login must open now.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        opened(splash, LoginTwoActivity.class);
        // The splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing());

        signIn();
        SplashActivity again = start(SplashActivity.class, null);
        // Exactly 2000 ms is enough, so the delay is no longer than 2 s.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        opened(again, MainAppActivity.class);

        // Backing out during the wait opens nothing.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        // The splash is fully destroyed before its wait could run out.
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
