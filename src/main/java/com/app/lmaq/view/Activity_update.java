/*
 * Shows an update prompt from values passed in the "DATA" bundle. The version text is appended to
 * a string resource and the message is shown as it is. Tapping toUpdate opens url through
 * ACTION_VIEW. If the bundle or a key is missing, that field stays an empty string.
 */
package com.app.lmaq.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 版本更新
 */
@ContentView(R.layout.a1_activity_update)
public class Activity_update extends BaseActivity {

    @ViewInject(R.id.txt_version)
    TextView txt_version;
    @ViewInject(R.id.txt_meg)
    TextView txt_meg;

    String url = "";
    String meg = "";
    String version = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The bundle is read before initView, because initView writes version and meg into the
        // TextViews.
        Bundle bundle = getIntent().getBundleExtra("DATA");
        if (bundle != null) {
            url = bundle.getString("url", "");
            meg = bundle.getString("meg", "");
            version = bundle.getString("version", "");
        }
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The version is added directly after the resource text, with nothing between them.
        txt_version.setText(getResources().getString(R.string.txt_update_version) + version);
        txt_meg.setText(meg);
    }

    @Override
    public void initData() {

    }

    @Event(value = {R.id.toUpdate})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.toUpdate:
                // The link opens in another activity, and this page is not finished, so it stays
                // behind it in the back stack.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
