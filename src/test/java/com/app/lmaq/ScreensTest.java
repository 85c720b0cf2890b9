/*
 * Each test starts one screen with the extras its caller passes and checks what it shows, stores
 * or starts next. The screen helper reads the class name an intent targets, and anyClickable walks
 * a view tree for any clickable view. The launcher test checks that each of the eleven buttons
 * starts the expected screen with its single DATA extra. The H5 test pages must load their base
 * URL with the logged-in user id appended.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.lmaq.view.Activity_expire;
import com.app.lmaq.view.Activity_home;
import com.app.lmaq.view.Activity_update;
import com.app.lmaq.view1.Activity_guide;
import com.app.lmaq.view1.Activity_index;
import com.app.lmaq.view1.Activity_messagenotification;
import com.app.lmaq.view1.Activity_myself;
import com.app.lmaq.view1.Activity_reg_login;
import com.app.lmaq.view1.Activity_stuing;
import com.app.lmaq.view1.Activity_testhall;
import com.app.lmaq.view1.Activity_webview_agreement;
import com.app.lmaq.view1.Activity_webview_test;
import com.common.AppUtils;
import com.common.Constant;

import org.junit.Test;

/** The screens MainActivity and the Test launcher open, started as their callers start them. */
public class ScreensTest extends AppTestSupport {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void guideStoresTheVersionAndOpensHome() {
        Activity guide = start(Activity_guide.class, null).get();
        // A fresh install has no stored version. Clicking start must store a positive one, open
        // home and close the guide.
        assertEquals(0, AppUtils.getVersion_int(context));
        guide.findViewById(R.id.toStart).performClick();
        assertTrue(AppUtils.getVersion_int(context) > 0);
        assertEquals(Activity_home.class.getName(), screen(nextStarted()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void updateShowsMegAndVersionAndOpensTheUrl() {
        Bundle data = new Bundle();
        data.putString("url", "http://app.example/download/lmaq.apk");
        data.putString("meg", "1. 新增单元测试");
        data.putString("version", "2");
        Activity update = start(Activity_update.class, data).get();
        assertEquals("1. 新增单元测试", text(update, R.id.txt_meg));
        // Only the ending is checked, so any label text before the version number is allowed.
        assertTrue(text(update, R.id.txt_version).endsWith("2"));
        update.findViewById(R.id.toUpdate).performClick();
        Intent view = nextStarted();
        // The download is handed to the system as an ACTION_VIEW intent whose data is the URL.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://app.example/download/lmaq.apk", view.getDataString());
    }

    /**
     * Depth-first search that returns true at the first clickable view, so an empty group gives
     * false.
     */
    private static boolean anyClickable(View v) {
        if (v.isClickable()) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (anyClickable(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void expiredScreenSaysSoAndOffersNoWayOn() {
        Activity expire = start(Activity_expire.class, null).get();
        assertEquals(context.getString(R.string.txt_expire_alt), text(expire, R.id.txt_expire));
        // No clickable view anywhere in the window, and back starts nothing: the expired screen
        // offers no way on.
        assertFalse(anyClickable(expire.getWindow().getDecorView()));
        expire.onBackPressed();
        assertNull(nextStarted());
    }

    @Test
    public void agreementLoadsItsPageAndBackCloses() {
        Bundle data = new Bundle();
        data.putString("H5_url", "https://policy.example/doc/appPolicy/PrivacyAgreement.html");
        // An empty title, as the caller passes it; the page must still load H5_url.
        data.putString("H5_url_title", "");
        Activity page = start(Activity_webview_agreement.class, data).get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://policy.example/doc/appPolicy/PrivacyAgreement.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.toback).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void testLauncherButtonsOpenTheirScreens() {
        Activity test = start(com.app.lmaq.Test.class, null).get();
        // Parallel arrays: buttons[i] must start screens[i] with the extra extras[i].
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11};
        Class<?>[] screens = {Activity_myself.class, Activity_index.class, Activity_testhall.class,
                Activity_stuing.class, Activity_testhall.class, Activity_reg_login.class, Activity_reg_login.class,
                Activity_messagenotification.class, Activity_webview_test.class, Activity_webview_test.class,
                Activity_webview_test.class};
        // Each extra is written as "key=value" from the DATA bundle, or "" when there is no
        // bundle. Button 9 puts testindex 1, giving "testindex=1".
        String[] extras = {"", "", "", "", "", "isLogin=true", "", "", "testindex=1", "testindex=2", "testindex=3"};
        for (int i = 0; i < buttons.length; i++) {
            test.findViewById(buttons[i]).performClick();
            Intent started = nextStarted();
            assertEquals("button" + (i + 1), screens[i].getName(), screen(started));
            Bundle data = started.getBundleExtra("DATA");
            // Reads only the first key, so each launcher bundle is expected to hold exactly one
            // entry.
            String key = data == null ? null : data.keySet().iterator().next();
            assertEquals("button" + (i + 1), extras[i], key == null ? "" : key + "=" + data.get(key));
        }
    }

    @Test
    public void h5TestPagesLoadTheirUrlForTheUser() {
        String id = login().id;
        String[] urls = {Constant.URL_H5_study, Constant.URL_H5_test, Constant.URL_H5_lian};
        for (int i = 0; i < 3; i++) {
            Bundle data = new Bundle();
            // testindex 1, 2 or 3 selects the study, test or lian URL, and the user id is appended
            // to it.
            data.putInt("testindex", i + 1);
            Activity page = start(Activity_webview_test.class, data).get();
            WebView web = page.findViewById(R.id.dwebView);
            assertEquals(urls[i] + id, shadowOf(web).getLastLoadedUrl());
        }
    }
}
