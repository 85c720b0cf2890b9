/*
 * Tests for the phone-number login screen, the six-box code screen and the ID-card check, driven
 * by setting text and clicking views. Each outcome is read from the latest toast, the next started
 * intent, the values AppUtils stores and the events list. The type helper follows the focus as the
 * code boxes pass it from box to box. testLogin logs in the fixed test account, which needs no
 * SMS, and waits for the code screen to finish. The branch tests vary the isService, toWhere and
 * jumpurl_json extras and the member's is_entrance flag on the server to reach each follow-up.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.app.lmaq.view1.Activity_dwebview_main;
import com.app.lmaq.view1.Activity_personalcenter_people_check;
import com.app.lmaq.view1.Activity_reg_login;
import com.app.lmaq.view1.Activity_reg_login_checkcode;
import com.common.AppUtils;
import com.common.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Phone login, code login (send, countdown, boxes, submit, where next) and the ID check. */
public class LoginTest extends AppTestSupport {
    private static final String MOBILE = "13912345678";
    /**
     * Builds a Bundle from alternating key and value strings; data("a", "1", "b", "2") gives a=1
     * and b=2. An odd count throws on the last key.
     */
    private static Bundle data(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Builds, creates and resumes the code screen with the given intent at once. This lets an
     * intent captured by nextStarted be opened with its DATA bundle.
     */
    private Activity_reg_login_checkcode codePage(Intent intent) {
        return Robolectric.buildActivity(Activity_reg_login_checkcode.class, intent).setup().get();
    }

    /** Types the code digit by digit into whichever box has the focus, as the boxes pass it on. */
    private void type(Activity_reg_login_checkcode page, String code) {
        // The box ids in order; any box that holds the focus receives the next digit.
        int[] boxes = {R.id.put_code1, R.id.put_code2, R.id.put_code3, R.id.put_code4, R.id.put_code5, R.id.put_code6};
        // Only the first box is focused here; the page itself must move the focus after each
        // digit.
        page.findViewById(R.id.put_code1).requestFocus();
        for (char c : code.toCharArray()) {
            EditText focused = null;
            // The last focused box found wins. If no box has the focus, focused stays null and the
            // append below throws.
            for (int id : boxes) {
                focused = page.findViewById(id).isFocused() ? page.findViewById(id) : focused;
            }
            // Appends one character at a time, as typing would, so the page sees each digit
            // arrive.
            focused.append(String.valueOf(c));
        }
    }

    /** The test account logs in on the code screen opened with these extras. */
    private Activity_reg_login_checkcode testLogin(Bundle data) {
        // Overwrites any mobile in the given extras with the test account.
        data.putString("mobile", Constant.TEST_ACCOUNT);
        Activity_reg_login_checkcode page = codePage(new Intent(context, Activity_reg_login_checkcode.class).putExtra("DATA", data));
        type(page, Constant.TEST_ACCOUNT_CODE);
        page.findViewById(R.id.toSubmit).performClick();
        // The screen finishing is the sign the login went through.
        until(page::isFinishing);
        return page;
    }

    @Test
    public void phoneLoginNeedsElevenDigitsThenOpensTheCodeScreen() {
        // Routing extras that the login screen must pass on unchanged to the code screen.
        Bundle in = data("jumpurl_json", "{\"isjump\":\"1\"}", "isService", "service", "isTo", "t", "toWhere", "to_home");
        in.putBoolean("isLogin", true);
        Activity_reg_login login = start(Activity_reg_login.class, in).get();
        EditText mobile = login.findViewById(R.id.put_mobile);
        // Ten digits: expects the hint toast and no screen started.
        mobile.setText("1391234567");
        login.findViewById(R.id.toNext).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // Padded with spaces; the screen must trim them before the eleven-digit check.
        mobile.setText(" " + MOBILE + " ");
        login.findViewById(R.id.toNext).performClick();
        Intent next = nextStarted();
        assertEquals(Activity_reg_login_checkcode.class.getName(), next.getComponent().getClassName());
        Bundle out = next.getBundleExtra("DATA");
        assertEquals(MOBILE, out.getString("mobile"));
        assertTrue(out.getBoolean("isLogin"));
        for (String key : new String[]{"jumpurl_json", "isService", "isTo", "toWhere"}) {
            assertEquals(in.getString(key), out.getString(key));
        }
    }

    @Test
    public void codeLoginStoresTheMemberPostsLoginAndClosesTheLoginScreens() {
        Activity_reg_login login = start(Activity_reg_login.class, null).get();
        ((EditText) login.findViewById(R.id.put_mobile)).setText(MOBILE);
        login.findViewById(R.id.toNext).performClick();
        // Opens the code screen from the intent the login screen started, so it carries that
        // screen's DATA bundle.
        Activity_reg_login_checkcode page = codePage(nextStarted());
        TextView again = page.findViewById(R.id.txt_summary1);
        // Waits both for the server to hold a code and for the countdown text to appear.
        until(() -> server.codeFor(MOBILE) != null && text(again).endsWith("秒后重新获取"));
        assertEquals("139****5678", text(page.findViewById(R.id.txt_mobile_number)));
        // Submit stays disabled until all six boxes hold a digit.
        assertFalse(page.findViewById(R.id.toSubmit).isEnabled());
        type(page, server.codeFor(MOBILE));
        assertTrue(page.findViewById(R.id.toSubmit).isEnabled());
        page.findViewById(R.id.toSubmit).performClick();
        until(page::isFinishing);
        assertEquals(server.memberFor(MOBILE).get("id").getAsString(), AppUtils.getUserID(context));
        assertEquals(MOBILE, AppUtils.getMobile(context));
        // Without routing extras, only the login-success event is posted and no screen follows.
        assertEquals(Arrays.asList(Constant.ACTION_login_success), events);
        // Both login screens close, not just the code screen.
        assertTrue(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void countdownResendIncompleteAndWrongCode() {
        Activity_reg_login_checkcode page = codePage(new Intent(context, Activity_reg_login_checkcode.class)
                .putExtra("DATA", data("mobile", MOBILE)));
        TextView again = page.findViewById(R.id.txt_summary1);
        until(() -> text(again).endsWith("秒后重新获取"));
        String first = server.codeFor(MOBILE);
        assertFalse(again.isEnabled());
        // Clicked while counting down. The 500 ms idle gives any request time to happen, and the
        // unchanged code shows none was sent.
        again.performClick();                                  // counting down: no new code
        idle(500);
        assertEquals(first, server.codeFor(MOBILE));
        // Sixty-one seconds runs out the countdown, so the resend text returns and the view is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(again));
        assertTrue(again.isEnabled());
        again.performClick();                                  // resend: counting again
        until(() -> !again.isEnabled() && text(again).endsWith("秒后重新获取"));

        String code = server.codeFor(MOBILE);
        // Picks six digits that cannot match: if the real code starts with "1", all 2s are typed,
        // otherwise all 1s.
        type(page, code.startsWith("1") ? "222222" : "111111");
        ((EditText) page.findViewById(R.id.put_code3)).setText("");
        page.findViewById(R.id.toSubmit).performClick();
        assertEquals("请输入完整的6位验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.put_code3)).setText("9");
        // Six digits again, but the wrong code: expects the error toast, no user stored, no event,
        // and the page stays open.
        page.findViewById(R.id.toSubmit).performClick();
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", AppUtils.getUserID(context));
        assertTrue(events.isEmpty());
        assertFalse(page.isFinishing());

        server.stop();                                         // no network: the dialog goes, a hint shows
        // With the server stopped, both submit and resend must dismiss the hud dialog and show the
        // network toast.
        page.findViewById(R.id.toSubmit).performClick();
        until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.hud.isShowing());
        // Cleared so the second wait needs a fresh toast.
        ShadowToast.reset();
        // The countdown from the last resend must run out before resend is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        again.performClick();
        until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.hud.isShowing());
    }

    @Test
    public void testAccountAndServiceBranches() {
        Activity_reg_login login = start(Activity_reg_login.class, null).get();
        // isService "service" leads to the ID check, which gets isService and isTo forwarded.
        testLogin(data("isService", "service", "isTo", "x"));
        assertNull(server.codeFor(Constant.TEST_ACCOUNT));    // the test account gets no SMS
        assertTrue(login.isFinishing());
        Intent check = nextStarted();
        assertEquals(Activity_personalcenter_people_check.class.getName(), check.getComponent().getClassName());
        assertEquals("service", check.getBundleExtra("DATA").getString("isService"));
        assertEquals("x", check.getBundleExtra("DATA").getString("isTo"));

        events.clear();
        // "nuitlist" as spelled in the code. An enrolled member gets the unit-list event after the
        // login event and no new screen.
        testLogin(data("isService", "nuitlist"));            // enrolled: straight to the unit list
        assertEquals(Arrays.asList(Constant.ACTION_login_success, Constant.ACTION_lec_tounitlist), events);
        assertNull(nextStarted());
        // Marks the member as not enrolled on the server, so the same login now opens the
        // enrolment web page.
        server.memberFor(Constant.TEST_ACCOUNT).addProperty("is_entrance", "0");
        testLogin(data("isService", "nuitlist"));            // not enrolled: the enrolment page
        assertEquals("http://api.example/daily/enrollment/type/5", nextStarted().getBundleExtra("DATA").getString("H5_url"));
    }

    @Test
    public void toWhereAndJumpUrlBranches() {
        // toWhere picks the event posted after login: "to_my_right_list" leads to the personal
        // dialog and "to_home" to the home right dialog.
        testLogin(data("toWhere", "to_my_right_list"));
        testLogin(data("toWhere", "to_home"));
        assertEquals(Arrays.asList(Constant.ACTION_login_success, Constant.ACTION_personal_dialog,
                Constant.ACTION_login_success, Constant.ACTION_home_right_dialog), events);
        assertNull(nextStarted());

        String jump = "{\"type\":\"LOGIN\",\"isjump\":\"1\",\"jump_type\":\"1\",\"jump_url_1\":\"/a\",\"jump_url_2\":\"/b\"}";
        String id = server.memberFor(Constant.TEST_ACCOUNT).get("id").getAsString();
        // A web screen already open before login, to see whether the jump replaces it.
        Activity_dwebview_main old = start(Activity_dwebview_main.class, data("H5_url", "http://h5.example/x")).get();
        testLogin(data("jumpurl_json", jump));                 // enrolled
        Intent web = nextStarted();
        assertEquals(Activity_dwebview_main.class.getName(), web.getComponent().getClassName());
        // An enrolled member follows jump_url_2. The URL is the api base plus the path plus
        // "/mid/" and the member id, e.g. ".../b/mid/" + id.
        assertEquals("http://api.example/b/mid/" + id, web.getBundleExtra("DATA").getString("H5_url"));
        assertFalse(old.isFinishing());
        server.memberFor(Constant.TEST_ACCOUNT).addProperty("is_entrance", "0");
        testLogin(data("jumpurl_json", jump));                 // not enrolled: replaces the old page
        // A member who is not enrolled follows jump_url_1 instead, and the earlier web screen is
        // finished.
        assertEquals("http://api.example/a/mid/" + id, nextStarted().getBundleExtra("DATA").getString("H5_url"));
        assertTrue(old.isFinishing());
    }

    @Test
    public void idCheckNeedsANumberThenStoresItPostsAndCloses() {
        Activity_personalcenter_people_check page = start(Activity_personalcenter_people_check.class,
                data("isService", "service", "isTo", "x")).get();
        EditText id = page.findViewById(R.id.put_idcard);
        // Blank input counts as empty: expects the toast, and the page stays open.
        id.setText("  ");
        page.findViewById(R.id.toSubmit).performClick();
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The padded number must be stored trimmed, then the success event posted and the page
        // closed.
        id.setText(" 110101199003070011 ");
        page.findViewById(R.id.toSubmit).performClick();
        assertEquals("110101199003070011", AppUtils.getIdCard(context));
        assertEquals(Arrays.asList(Constant.ACTION_idcard_check_success), events);
        assertTrue(page.isFinishing());
    }
}
