/*
 * Profile page. The stored mobile is shown at once, after passing through get_hidden_phone, and
 * three counts are fetched with one POST to Constant.URL_personal. The body is decoded with
 * AppUtils.getDecodeString before Gson parses it, and icon 1 marks success. The request runs only
 * from initData in onCreate, so the counts reload only when the activity is created again.
 */
package com.app.lmaq.view1;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.R;
import com.app.lmaq.bean.a1_personal_bean;
import com.common.AppUtils;
import com.common.Constant;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.utils.T;
import com.utils.okhttputils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.a1_activity_myself)
public class Activity_myself extends BaseActivity {

    @ViewInject(R.id.txt_mobile)
    TextView txt_mobile;
    @ViewInject(R.id.txt_unitcount)
    TextView txt_unitcount;
    @ViewInject(R.id.txt_zsdcount)
    TextView txt_zsdcount;
    @ViewInject(R.id.txt_classcount)
    TextView txt_classcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Comes from local storage, so it is shown before any network reply.
        txt_mobile.setText(AppUtils.get_hidden_phone(AppUtils.getMobile(context)));
    }

    @Override
    public void initData() {
        // Sent once per creation, and nothing on this page repeats it.
        toNet_URL_personal();
    }

    @Event(value = {R.id.toback})
    private void getEvent(View v) {
        closeActivity();
    }

    private void toNet_URL_personal() {
        hud.show();
        JSONObject jjo = new JSONObject();
        try {
            // Same body as the notice and study requests: device_number, device_type, a literal
            // token and member_id.
            jjo.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jjo.put("device_type", "1");
            jjo.put("token", "token");
            jjo.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string(Constant.URL_personal, jjo.toString(), do_URL_personal);
    }

    StringCallback do_URL_personal = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // There is no list on this page, so error handling only dismisses hud and logs.
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            // The body is decoded before parsing; Gson never sees the raw response.
            response = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                a1_personal_bean bean = gson.fromJson(response, a1_personal_bean.class);
                // On icon 1 the three TextViews get their values from bean.data; otherwise
                // bean.msg is shown and the TextViews keep their layout text.
                if (bean.icon == 1) {
                    txt_unitcount.setText(bean.data.unitcount);
                    txt_zsdcount.setText(bean.data.zsdcount);
                    txt_classcount.setText(bean.data.classcount);
                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                // A malformed body or a missing data object ends here and is only printed, with no
                // message for the user.
                e.printStackTrace();
            }
        }
    };
}
