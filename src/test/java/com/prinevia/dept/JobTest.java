package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prinevia.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The app under Robolectric, against one backend stand-in for the whole run (the API host setting points at it). */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("dept.api.host", backend.url());
        }
        // SPUtils keeps its preferences in a static cache that outlives each test's application.
        SPUtils.getInstance().clear();
        // So does EventBus's default bus: screens of earlier tests, never destroyed, must not get this test's events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the app's requests on the thread that makes them, so an answer that changes nothing has still arrived once the looper idles. */
    protected static void inline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private final Map<String, JsonElement> seeds = new HashMap<>();

    /** Gives a seed key of the stand-in another value (JSON text) until the test ends. */
    protected void seed(String key, String json) {
        JsonElement old = backend.swap(key, JsonParser.parseString(json));
        if (!seeds.containsKey(key)) seeds.put(key, old);
    }

    @After
    public void restoreSeeds() {
        for (Map.Entry<String, JsonElement> e : seeds.entrySet()) backend.swap(e.getKey(), e.getValue());
    }

    /** Signs in as the stand-in's demo account. */
    protected static void signIn() {
        SPUtils.getInstance().put("token", "demo-token");
    }

    /** Asks the stand-in directly as the demo account (a test's set-up or check): POSTs path?query, gives back "data". */
    protected static JsonElement ask(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", "demo-token");
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** Runs the main looper until the condition holds (the answers of the stand-in arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The screen the activity opened last, checked by class. */
    protected static Intent opened(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
