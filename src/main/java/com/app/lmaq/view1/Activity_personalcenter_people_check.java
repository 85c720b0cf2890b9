/*
 * Collects an ID card number. The only check is that the trimmed text is not empty. On submit the
 * number is stored through AppUtils, Constant.ACTION_idcard_check_success is posted on EventBus,
 * and the page closes. No request is sent from this code.
 */
package com.app.lmaq.view1;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.MessageEvent;
import com.app.lmaq.R;
import com.common.AppUtils;
import com.common.Constant;
import com.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 身份证认证
 */
@ContentView(R.layout.a1_activity_personalcenter_people_check)
public class Activity_personalcenter_people_check extends BaseActivity {

    @ViewInject(R.id.put_idcard)
    EditText put_idcard;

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

    @Event(value = {R.id.toSubmit})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.toSubmit: {
                // Trimming means input made only of spaces counts as empty and gets the prompt.
                String idcard = put_idcard.getText().toString().trim();
                if (idcard.isEmpty()) {
                    T.show(context, getResources().getString(R.string.txt_people_check_put), Toast.LENGTH_SHORT);
                } else {
                    // Saved before the event is posted, so a receiver of the event can already
                    // read the new value.
                    AppUtils.putXML_id_card(context, idcard);
                    EventBus.getDefault().post(new MessageEvent(Constant.ACTION_idcard_check_success));
                    // Closes only on success; on empty input the page stays open after the prompt.
                    closeActivity();
                }
            }
            break;
            default:
                break;
        }
    }
}
