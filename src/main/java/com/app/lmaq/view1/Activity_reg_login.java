/*
 * First step of phone login. isLogin, jumpurl_json, isService, isTo and toWhere are read from the
 * "DATA" bundle and passed unchanged, together with the mobile, to Activity_reg_login_checkcode.
 * This page only carries those values and does not act on them.
 */
package com.app.lmaq.view1;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;
import com.utils.T;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 手机号登录
 */
@ContentView(R.layout.a1_activity_reg_login)
public class Activity_reg_login extends BaseActivity {

    @ViewInject(R.id.put_mobile)
    EditText put_mobile;

    /**
     * These defaults stay in place when no "DATA" bundle is passed.
     */
    boolean isLogin = false;
    String jumpurl_json = "";
    String isService = "";
    String isTo = "";
    String toWhere = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        Bundle bundle = getIntent().getBundleExtra("DATA");
        if (bundle != null) {
            isLogin = bundle.getBoolean("isLogin", false);
            jumpurl_json = bundle.getString("jumpurl_json", "");
            isService = bundle.getString("isService", "");
            isTo = bundle.getString("isTo", "");
            toWhere = bundle.getString("toWhere", "");
        }
        initView();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Event(value = {R.id.toNext})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.toNext: {
                String mobile = put_mobile.getText().toString().trim();
                // matches needs the whole string to fit: exactly 11 ASCII digits. So "12345678901"
                // passes, while a 10-digit entry or one with a leading "+" gets the prompt
                // instead.
                if (!mobile.matches("[0-9]{11}")) {
                    T.show(context, getResources().getString(R.string.txt_reg_login_put), Toast.LENGTH_SHORT);
                } else {
                    //验证码页面登录成功后 会关闭本页面
                    Bundle bundle = new Bundle();
                    // Each carried value is written back under the same key it was read with, so
                    // the next page reads them as this one did.
                    bundle.putString("mobile", mobile);
                    bundle.putBoolean("isLogin", isLogin);
                    bundle.putString("jumpurl_json", jumpurl_json);
                    bundle.putString("isService", isService);
                    bundle.putString("isTo", isTo);
                    bundle.putString("toWhere", toWhere);
                    jumpActivity(Activity_reg_login_checkcode.class, bundle, false);
                }
            }
            break;
            default:
                break;
        }
    }
}
