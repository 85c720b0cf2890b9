package com.app.lmaq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.AppUtils;
import com.utils.SysUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start example (not a test: its name does not end in Test, so the default run skips it).
 * Starts the server stand-in, points the http proxy at it, launches the activity named by
 * -Dactivity (default MainActivity), runs the main looper for -Dseconds (default 8) following the
 * activities it starts, and prints the resumed screen with its visible texts.
 * -Dlogin=1 first logs in Constant.TEST_ACCOUNT at the server and stores it as the app does after a
 * login, with the guide marked as seen (a returning user).
 *
 * mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=com.app.lmaq.view.Activity_home] [-Dlogin=1]
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() {
        if ("1".equals(System.getProperty("login"))) {
            login();
            AppUtils.putXML_version(context, SysUtils.getVersionCode(context));
        }
        Activity activity = launch(new Intent().setClassName(context,
                System.getProperty("activity", "com.app.lmaq.MainActivity")));
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 8);
        while (System.currentTimeMillis() < end) {
            idle(100);
            Intent next = nextStarted();
            if (next != null) {
                System.out.println("started: " + next);
                Activity started = launch(next);
                activity = started != null ? started : activity;
            }
        }
        System.out.println("== resumed screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Builds and resumes the intent's activity when it names one of the app's, else null. */
    private static Activity launch(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("no such screen: " + intent.getComponent().getClassName());
            return null;
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
