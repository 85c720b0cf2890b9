/*
 * Launches a test menu of buttons, each opening a different screen of the app. xUtils supplies the
 * layout from @ContentView, and inject also binds the @Event click handler. getEvent builds one
 * Intent per click and picks its target by the clicked view's id; some targets also get a Bundle
 * under the "DATA" extra, with a testindex or an isLogin flag, that tells the target what to show.
 * The bars are tinted before injection, and context is saved afterwards for the Intents.
 */
package com.app.lmaq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.lmaq.view1.Activity_index;
import com.app.lmaq.view1.Activity_messagenotification;
import com.app.lmaq.view1.Activity_myself;
import com.app.lmaq.view1.Activity_reg_login;
import com.app.lmaq.view1.Activity_stuing;
import com.app.lmaq.view1.Activity_testhall;
import com.app.lmaq.view1.Activity_webview_test;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

@ContentView(value = R.layout.test)
public class Test extends Activity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTintColor();
        // Must come after super.onCreate; it sets the content view and binds the click handler on
        // the listed ids.
        x.view().inject(this);
        // Saved for building Intents in getEvent; clicks cannot arrive before onCreate returns, so
        // it is set by then.
        context = Test.this;
    }


    /**
     * Same bar setup as MainActivity but with the color_pinpaise tint; from KitKat on only.
     */
    private void setTintColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.color_pinpaise));
        }
    }

    /**
     * Toggles only the translucent-status bit, leaving the other window flags as they were.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * xUtils calls this for a click on any listed view id; an id that no case below matches starts
     * nothing.
     */
    @Event({R.id.button8, R.id.button1, R.id.button10, R.id.button11, 2131230803, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button9})
    private void getEvent(View view) {
        // The Bundle is attached as the "DATA" extra only for the cases that put values in it; the
        // other targets get a bare Intent.
        Bundle bundle = new Bundle();
        Intent i = new Intent();
        switch (view.getId()) {
            //我的
            case R.id.button1:
                // Opens Activity_myself with no extras.
                i.setClass(context, Activity_myself.class);
                startActivity(i);
                break;
            case R.id.button10:
                // testindex 2 opens Activity_webview_test; buttons 9 and 11 open the same screen
                // with testindex 1 and 3.
                bundle.putInt("testindex", 2);
                i.putExtra("DATA", bundle);
                i.setClass(context, Activity_webview_test.class);
                startActivity(i);
                break;
            case R.id.button11:
                bundle.putInt("testindex", 3);
                i.putExtra("DATA", bundle);
                i.setClass(context, Activity_webview_test.class);
                startActivity(i);
                break;
            case R.id.button2:
                i.setClass(context, Activity_index.class);
                startActivity(i);
                break;
            case R.id.button3:
                // Buttons 3 and 5 both open Activity_testhall with no extras.
                i.setClass(context, Activity_testhall.class);
                startActivity(i);
                break;
            case R.id.button4:
                i.setClass(context, Activity_stuing.class);
                startActivity(i);
                break;
            case R.id.button5:
                i.setClass(context, Activity_testhall.class);
                startActivity(i);
                break;
            case R.id.button6:
                // isLogin true is the only difference from button7, which opens Activity_reg_login
                // without the DATA extra.
                bundle.putBoolean("isLogin", true);
                i.putExtra("DATA", bundle);
                i.setClass(context, Activity_reg_login.class);
                startActivity(i);
                break;
            case R.id.button7:
                i.setClass(context, Activity_reg_login.class);
                startActivity(i);
                break;
            case R.id.button8:
                // Opens Activity_messagenotification with no extras.
                i.setClass(context, Activity_messagenotification.class);
                startActivity(i);
                break;
            case R.id.button9:
                // testindex 1, the lowest of the three webview test values.
                bundle.putInt("testindex", 1);
                i.putExtra("DATA", bundle);
                i.setClass(context, Activity_webview_test.class);
                startActivity(i);
                break;
        }
    }
}
