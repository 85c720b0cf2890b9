/*
 * Guide page with a single start button. Tapping it stores the app's version code through AppUtils
 * and then opens Activity_home, passing true to jumpActivity.
 */
package com.app.lmaq.view1;

import android.os.Bundle;
import android.view.View;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;
import com.app.lmaq.view.Activity_home;
import com.common.AppUtils;
import com.utils.SysUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 引导页
 */
@ContentView(R.layout.a1_activity_guide)
public class Activity_guide extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Event(value = {R.id.toStart})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.toStart:
                //记录版本 下次不再进入引导页
                AppUtils.putXML_version(context, SysUtils.getVersionCode(context));
                jumpActivity(Activity_home.class, true);
                break;
            default:
                break;
        }
    }
}
