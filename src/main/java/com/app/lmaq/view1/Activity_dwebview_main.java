/*
 * Hosts a DWebView page whose address arrives as H5_url in the "DATA" bundle. A JsApi object is
 * registered before the page loads, so script on the page can call into it. The public jumpPage,
 * closeWebViewPage and jumpPage_toUnittestlist methods each close this activity;
 * jumpPage_toUnittestlist first saves a flag and posts an EventBus event. The back key steps
 * through web history before it leaves the page.
 */
package com.app.lmaq.view1;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.JsApi;
import com.app.lmaq.MessageEvent;
import com.app.lmaq.R;
import com.common.AppUtils;
import com.common.Constant;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import wendu.dsbridge.DWebView;

/**
 * H5页面 带js桥
 */
@ContentView(R.layout.a1_activity_dwebview_main)
public class Activity_dwebview_main extends BaseActivity {

    @ViewInject(R.id.dwebView)
    DWebView dwebView;

    String H5_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        Bundle bundle = getIntent().getBundleExtra("DATA");
        if (bundle != null) {
            H5_url = bundle.getString("H5_url", "");
        }
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The JS object is added in initView, which runs before loadUrl in initData, so it is in
        // place when the page starts.
        dwebView.addJavascriptObject(new JsApi(this), null);
    }

    @Override
    public void initData() {
        dwebView.loadUrl(H5_url);
    }

    //回到原生大讲堂
    public void jumpPage() {
        closeActivity();
    }

    public void closeWebViewPage() {
        closeActivity();
    }

    //到单元测试的列表页面
    public void jumpPage_toUnittestlist() {
        // The flag is stored before the event is posted, so a receiver that reads it on the event
        // already finds "1".
        AppUtils.putXML_enter_unitlist(context, "1");
        EventBus.getDefault().post(new MessageEvent(Constant.ACTION_lec_tounitlist));
        closeActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves back a web page while history remains; only on the first page does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && dwebView.canGoBack()) {
            dwebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
