package com.app.lmaq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.app.lmaq.bean.a1_regin_bean;
import com.common.AppUtils;
import com.common.Constant;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Shared set-up of the tests: the server stand-in as the http proxy, and waiting for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected BackendServer server;
    protected Context context;
    /** The MessageEvent types posted during the test. */
    protected final List<Integer> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // screens of earlier tests are never destroyed: give each test an EventBus of its own
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(this);
        // as on a phone, the public DCIM folder lies in the external storage that FileProvider roots at;
        // FileProvider keeps the roots of earlier tests
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = BackendServer.start();
        server.useAsProxy();
        context = RuntimeEnvironment.getApplication();
    }

    @Subscribe
    public void onEvent(MessageEvent e) {
        events.add(e.getMessageType());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting background threads (http, AsyncTask) deliver, until cond holds. */
    protected void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 8000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle(50);
        }
    }

    /** Runs the main looper for about ms milliseconds of real time. */
    protected void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    /** Logs the test account in at the server and stores it as the code login does. */
    protected a1_regin_bean.a1_regin_bean_data login() {
        a1_regin_bean.a1_regin_bean_data member = new Gson().fromJson(
                server.memberFor(Constant.TEST_ACCOUNT), a1_regin_bean.a1_regin_bean_data.class);
        AppUtils.putXML_user_login(member, context);
        return member;
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Bundle data) {
        Intent intent = new Intent(context, type);
        if (data != null) {
            intent.putExtra("DATA", data);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
