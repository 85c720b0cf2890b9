/*
 * Opens one of three web pages in a DWebView that has a JsApi object registered for its scripts,
 * choosing the page from the testindex extra. initView registers the object before initData loads
 * the page, so the page's first scripts can reach it. The user ID is appended directly to the
 * chosen base URL.
 */
package com.app.lmaq.view1;

import android.os.Bundle;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.JsApi;
import com.app.lmaq.R;
import com.common.AppUtils;
import com.common.Constant;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import wendu.dsbridge.DWebView;

/**
 * H5 学习 测试 练习
 */
@ContentView(R.layout.a1_activity_webview_test)
public class Activity_webview_test extends BaseActivity {

    @ViewInject(R.id.dwebView)
    DWebView dwebView;

    /**
     * 1 selects URL_H5_study, 2 URL_H5_test and 3 URL_H5_lian; any other value, or no extra, falls
     * back to the study page.
     */
    int testindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        Bundle bundle = getIntent().getBundleExtra("DATA");
        if (bundle != null) {
            testindex = bundle.getInt("testindex", 1);
        }
        initView();
        initData();
    }

    @Override
    public void initView() {
        dwebView.addJavascriptObject(new JsApi(this), null);
    }

    @Override
    public void initData() {
        String url = Constant.URL_H5_study;
        if (testindex == 2) {
            url = Constant.URL_H5_test;
        } else if (testindex == 3) {
            url = Constant.URL_H5_lian;
        }
        dwebView.loadUrl(url + AppUtils.getUserID(context));
    }
}
