/*
 * Shows a titled web page whose address and title come from the DATA bundle of the starting
 * intent. onCreate reads both before initView sets the title and initData loads the page, so the
 * fields are filled before use. Setting a plain WebViewClient keeps followed links inside this
 * WebView instead of handing them to another app.
 */
package com.app.lmaq.view1;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 协议页面
 */
@ContentView(R.layout.a1_activity_webview_agreement)
public class Activity_webview_agreement extends BaseActivity {

    @ViewInject(R.id.txt_title)
    TextView txt_title;
    @ViewInject(R.id.webView)
    WebView webView;

    /**
     * Empty defaults remain when the intent has no DATA bundle or the bundle lacks the key.
     */
    String H5_url = "";
    String H5_url_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        Bundle bundle = getIntent().getBundleExtra("DATA");
        if (bundle != null) {
            H5_url = bundle.getString("H5_url", "");
            H5_url_title = bundle.getString("H5_url_title", "");
        }
        initView();
        initData();
    }

    @Override
    public void initView() {
        txt_title.setText(H5_url_title);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(H5_url);
    }

    @Event(value = {R.id.toback})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.toback:
                closeActivity();
                break;
            default:
                break;
        }
    }
}
