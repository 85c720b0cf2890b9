/*
 * Base class for the app's activities. In onCreate each activity registers itself with the
 * app-wide MyApp registry and builds a cancellable spinning progress HUD labelled from a string
 * resource; onDestroy removes it from the registry again. Subclasses supply initView and initData.
 * The navigation helpers start another activity, can pass a Bundle under the "DATA" extra, and can
 * finish the current one. Permission results are forwarded to PermissionGen.
 */
package com.app.lmaq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kaopiz.kprogresshud.KProgressHUD;

import kr.co.namee.permissiongen.PermissionGen;

public abstract class BaseActivity extends Activity {
    /**
     * Built in onCreate but never shown here; subclasses show and dismiss it.
     */
    public KProgressHUD hud;
    public Context context;
    protected Activity mActivity;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mActivity = this;
        // Paired with removeActivity in onDestroy, so the registry drops this activity once it is
        // destroyed.
        MyApp.getInstance().addActivity(this);

        hud=KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.alert_progress))
                .setCancellable(true);
    }


    /**
     * 初始化view控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();



    /**
     * When issick is true, this activity finishes after starting c, so Back does not return here;
     * issick is unboxed, so it must not be null.
     */
    public void jumpActivity(Class  c,Boolean issick) {
        Intent intent = new Intent(context,c);
        context.startActivity(intent);
        if(issick){this.finish();}
    }


    public void jumpActivity(Class  c,Bundle params, Boolean issick) {
        Intent intent = new Intent(context,c);
        // Target activities read the bundle from the "DATA" extra, the same key that JsApi uses.
        intent.putExtra("DATA", params);
        context.startActivity(intent);
        if(issick){
            this.finish();
        }
    }

    public void closeActivity(){
        this.finish();
    }


    public void closeOtherActivity(String activity){
        MyApp.getInstance().closeOneActivity(activity);
    }


    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }



    protected void toNewActivty(Class<?> cla) {
        startActivity(new Intent(context, cla));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionGen can route results for the requests it issued.
        PermissionGen.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }
}
