/*
 * Tests for MainActivity: the first-run consent dialogs, the result of the version check and the
 * returning member's refresh. dialog() reads the latest AlertDialog, and text(id) finds views
 * inside it. returning() stores the current version code so the guide counts as seen, grants
 * storage, and starts the screen. server.version chooses where the check leads: left unset, it
 * leads to the expired screen; 2 leads to the update screen and 1 to home.
 */
package com.app.lmaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.Spanned;
import android.widget.TextView;

import com.app.lmaq.view.Activity_expire;
import com.app.lmaq.view.Activity_home;
import com.app.lmaq.view.Activity_update;
import com.app.lmaq.view1.Activity_guide;
import com.app.lmaq.view1.Activity_webview_agreement;
import com.common.AppUtils;
import com.utils.SysUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** MainActivity: first-run consent, the update and expiry check, the returning user. */
public class SplashTest extends AppTestSupport {

    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private TextView text(int id) {
        return dialog().findViewById(id);
    }

    @Test
    public void firstRunConsentLinksDeclineAndAccept() {
        MainActivity main = start(MainActivity.class, null).get();
        assertTrue(dialog().isShowing());
        // The consent text is a Spanned whose two ClickableSpans open the agreement pages; the
        // second one leads to the service agreement.
        Spanned policy = (Spanned) text(R.id.txt_main_context).getText();
        ClickableSpan[] links = policy.getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text(R.id.txt_main_context));
        Intent page = nextStarted();
        assertEquals(Activity_webview_agreement.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBundleExtra("DATA").getString("H5_url").endsWith("ServiceAgreement.html"));

        // Declining shows a second dialog. Its text still holds the 《 》 titles, and confirming
        // there returns to the first dialog.
        text(R.id.toCancel).performClick();                  // decline: dialog 2
        assertTrue(text(R.id.txt_main_context).getText().toString().contains("《"));
        text(R.id.toSure).performClick();                    // back: dialog 1 again
        // Accepting in the first dialog asks for storage, since no permission was granted in this
        // test.
        text(R.id.toSure).performClick();                    // accept: storage permission asked
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        start(MainActivity.class, null);
        text(R.id.toCancel).performClick();
        MainActivity declined = (MainActivity) shadowOf(dialog()).getView().getContext();
        text(R.id.toCancel).performClick();                  // decline twice: the app closes
        assertTrue(declined.isFinishing());
    }

    /** A returning user with storage granted: the update check runs first. */
    private MainActivity returning() {
        // Storing the current version code makes the guide count as seen, so the update check
        // runs.
        AppUtils.putXML_version(context, SysUtils.getVersionCode(context));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(MainActivity.class, null).get();
    }

    @Test
    public void version108OpensTheExpiredScreen() {
        MainActivity main = returning();
        until(main::isFinishing);
        assertEquals(Activity_expire.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newerVersionOpensTheUpdateScreen() {
        server.version = 2;
        MainActivity main = returning();
        until(main::isFinishing);
        Intent update = nextStarted();
        assertEquals(Activity_update.class.getName(), update.getComponent().getClassName());
        // The update screen receives the server's version as a string together with a download
        // URL.
        assertEquals("2", update.getBundleExtra("DATA").getString("version"));
        assertTrue(update.getBundleExtra("DATA").getString("url").startsWith("http"));
    }

    @Test
    public void sameVersionRefreshesTheMemberThenOpensHome() {
        server.version = 1;
        login();
        // The member's name is changed on the server only. Finding the new name stored proves
        // MainActivity fetched the member again before opening home.
        server.members.values().iterator().next().addProperty("username", "新名字");
        MainActivity main = returning();
        until(main::isFinishing);
        assertEquals(Activity_home.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("新名字", AppUtils.getUsername(context));
    }

    @Test
    public void unknownMemberIsLoggedOutWhenStorageIsNotGranted() {
        login();
        // With no member on the server and no storage permission, the stored login is cleared, and
        // home still opens.
        server.members.clear();
        AppUtils.putXML_version(context, 1);
        MainActivity main = start(MainActivity.class, null).get();
        until(main::isFinishing);
        assertEquals("", AppUtils.getUserID(context));
        assertEquals(Activity_home.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void acceptedFirstRunGoesOnToTheGuide() {
        server.version = 1;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, null).get();
        // Accepting consent on a fresh install with storage granted leads to the guide, and only
        // that one screen is started.
        text(R.id.toSure).performClick();
        until(main::isFinishing);
        assertEquals(Activity_guide.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }
}
