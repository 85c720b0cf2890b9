/*
 * Activity for an expired version. It shows its layout after view injection, and its initView and
 * initData hooks do nothing in this code.
 */
package com.app.lmaq.view;

import android.os.Bundle;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * 版本已过期
 */
@ContentView(R.layout.a1_activity_expire)
public class Activity_expire extends BaseActivity {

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
}
