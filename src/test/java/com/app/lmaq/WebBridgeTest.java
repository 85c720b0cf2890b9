/*
 * Checks Activity_dwebview_main and JsApi by calling the bridge the way a page would. The test
 * fetches the "_dsbridge" JavaScript interface from the DWebView shadow and calls it with a JSON
 * argument. Results are read back from the returned JSON, from the JavaScript evaluated for async
 * replies, from the intents started and from whether the page is finishing.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.app.lmaq.view1.Activity_dwebview_main;
import com.app.lmaq.view1.Activity_reg_login;
import com.common.AppUtils;
import com.common.Constant;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import wendu.dsbridge.DWebView;

/** Activity_dwebview_main and JsApi called through the bridge as a page calls it. */
public class WebBridgeTest extends AppTestSupport {
    /**
     * The page url travels in the start bundle under H5_url, the key the activity loads from.
     */
    private Activity_dwebview_main open() {
        Bundle data = new Bundle();
        data.putString("H5_url", "http://h5.example/unit.html");
        return start(Activity_dwebview_main.class, data).get();
    }

    private static DWebView web(Activity_dwebview_main page) {
        return page.findViewById(R.id.dwebView);
    }

    /** What the page's dsBridge.call(method, arg, cb) does. */
    private static JSONObject call(Activity_dwebview_main page, String method, Object arg) throws Exception {
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web(page)).getJavascriptInterface("_dsbridge");
        // The argument is wrapped as {"data": arg, "_dscbstub": "cb"}; naming the callback stub
        // "cb" is why an async answer comes back as JavaScript that calls cb and deletes
        // window.cb.
        return new JSONObject(bridge.call(method, new JSONObject().put("data", arg).put("_dscbstub", "cb").toString()));
    }

    private static String h5(Intent intent) {
        return intent.getBundleExtra("DATA").getString("H5_url");
    }

    @Test
    public void pageLoadsItsUrlAndAnswersSyncAndAsyncCalls() throws Exception {
        String id = login().id;
        Activity_dwebview_main page = open();
        assertEquals("http://h5.example/unit.html", shadowOf(web(page)).getLastLoadedUrl());
        JSONObject user = new JSONObject(call(page, "getUserInfo", null).getString("data"));
        assertEquals(id, user.getString("id"));
        assertEquals(Constant.TEST_ACCOUNT, user.getString("mobile"));
        assertEquals("hi［］", call(page, "testSyn", "hi").getString("data"));
        // An async call answers code 0 at once, and its real answer is delivered later as
        // evaluated JavaScript, so the test polls until some JavaScript has run.
        assertEquals(0, call(page, "testAsyn", "hi").getInt("code"));
        until(() -> shadowOf(web(page)).getLastEvaluatedJavascript() != null);
        assertEquals("cb({\"data\":\"hi [ asyn call]\"}.data);delete window.cb;", shadowOf(web(page)).getLastEvaluatedJavascript());
        call(page, "close", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void openLoginPageAndNewWebview() throws Exception {
        Activity_dwebview_main page = open();
        call(page, "openLoginPage", new JSONObject().put("jumpurl", "/unit/1"));
        Intent login = nextStarted();
        assertEquals(Activity_reg_login.class.getName(), login.getComponent().getClassName());
        // The argument object is passed on whole, as a JSON string in jumpurl_json, and is not
        // reduced to the url.
        assertEquals("/unit/1", new JSONObject(login.getBundleExtra("DATA").getString("jumpurl_json")).getString("jumpurl"));
        call(page, "openLoginPage", new JSONObject());
        login = nextStarted();
        assertEquals(Activity_reg_login.class.getName(), login.getComponent().getClassName());
        // With no jumpurl given, the login page opens with no DATA bundle at all.
        assertNull(login.getBundleExtra("DATA"));
        call(page, "openNewWebview", new JSONObject().put("url", "/unit/2"));
        Intent web = nextStarted();
        assertEquals(Activity_dwebview_main.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/unit/2", h5(web));
        assertFalse(page.isFinishing());
    }

    @Test
    public void jumpNativePageByType() throws Exception {
        Activity_dwebview_main page = open();
        // LOGIN with isjump opens the login page and keeps this page open; the other types tested
        // below close the page instead.
        JSONObject jump = new JSONObject().put("type", "LOGIN").put("isjump", "1").put("jump_url_1", "/a");
        call(page, "jumpNativePage", jump);
        Intent login = nextStarted();
        assertEquals(Activity_reg_login.class.getName(), login.getComponent().getClassName());
        assertEquals("/a", new JSONObject(login.getBundleExtra("DATA").getString("jumpurl_json")).getString("jump_url_1"));
        assertFalse(page.isFinishing());
        for (String type : new String[]{"HOME", "LECTURE", "MYUNIT", "MYCLASS"}) {
            page = open();
            call(page, "jumpNativePage", new JSONObject().put("type", type));
            assertTrue(type, page.isFinishing());
        }
        // None of HOME, LECTURE, MYUNIT or MYCLASS may send an event.
        assertTrue(events.isEmpty());
        page = open();
        call(page, "jumpNativePage", new JSONObject().put("type", "UNITTESTLIST"));
        // UNITTESTLIST alone stores "1" as the unit-list flag and sends exactly one
        // ACTION_lec_tounitlist event before the page finishes.
        assertEquals("1", AppUtils.getXML_enter_unitlist(context));
        assertEquals(Arrays.asList(Constant.ACTION_lec_tounitlist), events);
        assertTrue(page.isFinishing());
    }
}
