/*
 * Runs the SMS verification step of login or registration for one mobile number. onCreate reads
 * the caller's choices from the "DATA" bundle, builds the six single-digit input boxes and
 * requests a code from the server, except for the test account. Tapping submit joins the six
 * digits, posts them with the number, and on success stores the user record, broadcasts a login
 * event and picks the next screen from isService, toWhere or jumpurl_json. A 60-second countdown
 * timer keeps the resend label disabled after each code is sent. Register and unregister with
 * EventBus are paired in onCreate and onDestroy.
 */
package com.app.lmaq.view1;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.lmaq.BaseActivity;
import com.app.lmaq.MessageEvent;
import com.app.lmaq.R;
import com.app.lmaq.bean.a1_regin_bean;
import com.app.lmaq.bean.a1_sendyzm_bean;
import com.common.AppUtils;
import com.common.Constant;
import com.common.InitApp;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.utils.T;
import com.utils.okhttputils.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.a1_activity_reg_checkcode)
public class Activity_reg_login_checkcode extends BaseActivity {

    @ViewInject(R.id.img_back)
    ImageView img_back;
    @ViewInject(R.id.img_close)
    ImageView img_close;
    /**
     * This label is both the resend link and the countdown text; getEvent checks its enabled state
     * to decide whether a tap sends a new code.
     */
    @ViewInject(R.id.txt_summary1)
    TextView txt_summary1;
    @ViewInject(R.id.txt_mobile_number)
    TextView txt_mobile_number;
    @ViewInject(R.id.txt_title)
    TextView txt_title;
    /**
     * The six boxes each hold one character and are read in order from put_code1 to put_code6;
     * their watchers move focus from box to box.
     */
    @ViewInject(R.id.put_code1)
    EditText put_code1;
    @ViewInject(R.id.put_code2)
    EditText put_code2;
    @ViewInject(R.id.put_code3)
    EditText put_code3;
    @ViewInject(R.id.put_code4)
    EditText put_code4;
    @ViewInject(R.id.put_code5)
    EditText put_code5;
    @ViewInject(R.id.put_code6)
    EditText put_code6;
    @ViewInject(R.id.toSubmit)
    Button toSubmit;

    boolean isLogin = false;
    String mobile;
    /**
     * JSON text with the keys isjump, jump_type, jump_url_1 and jump_url_2, read after a
     * successful register; an empty string sends the isService and toWhere branches into play
     * instead.
     */
    String jumpurl_json ;
    /**
     * 验证码倒计时器
     */
    private MyCountDownTimer mc;
    /**
     * Set by checkViews and sent by to_URL_register, so checkViews must run before each register
     * request.
     */
    String code = null;
    String toWhere = "";
    /**
     * Together with toWhere, this decides where the user goes after login when jumpurl_json is
     * empty; "service" and "nuitlist" are the values it checks for.
     */
    String isService = "";
    String isTo = "";
    String storagePath = "";

    /**
     * Makes requestPermission ask the system at most once for each activity instance.
     */
    private boolean isPermissionRequested;


    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Runs on the main thread for each MessageEvent posted while this activity is registered,
        // that is, between onCreate and onDestroy; it only reads the event type.
        event.getMessageType();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // All caller options travel inside a bundle stored under "DATA"; a missing string key
        // falls back to an empty string, except mobile, which has no default.
        Bundle bundle = getIntent().getBundleExtra("DATA");
        if (bundle != null) {
            isLogin = bundle.getBoolean("isLogin", false);
            mobile = bundle.getString("mobile");
            jumpurl_json = bundle.getString("jumpurl_json","");
            isService = bundle.getString("isService"	,"");
            isTo = bundle.getString("isTo"	,"");
            toWhere = bundle.getString("toWhere", "");
            Logger.i("isService = " + isService + "  isTo = " + isTo + " Activity_reg_login_checkcode  toWhere = " + toWhere);
        }
        // Registering here pairs with the unregister call in onDestroy, so events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Submit starts gray and disabled through changeView(0); only the watcher on the sixth box
        // turns it on.
        toSubmit.setText(getResources().getString(R.string.txt_login_));
        img_back.setVisibility(View.VISIBLE);
        img_close.setVisibility(View.GONE);
        txt_summary1.setEnabled(false);
        changeView(0);

        put_code1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher gets the box's whole text, so a length of 1 means the box has just
                // been filled and focus moves to the next box; deleting the character leaves
                // length 0 and focus stays.
                if (s.length() == 1) {
                    put_code1.clearFocus();
                    put_code2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        put_code2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    put_code2.clearFocus();
                    put_code3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        put_code3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    put_code3.clearFocus();
                    put_code4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        put_code4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    put_code4.clearFocus();
                    put_code5.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        put_code5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    put_code5.clearFocus();
                    put_code6.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        put_code6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box has no next box, so filling it enables the submit button instead of
                // moving focus.
                if (s.length() == 1) {
                    put_code6.clearFocus();
                    changeView(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void initData() {
        // Shows the number in masked form; the full number stays in the mobile field for the
        // requests.
        txt_mobile_number.setText(AppUtils.getMobileNumberToSecurty(mobile));
        // For the test account no SMS request is sent and the resend label stays disabled, so the
        // code has to be typed in directly.
        if(!mobile.equals(Constant.TEST_ACCOUNT)){
            to_URL_sendyzm();
        }else{
            txt_summary1.setEnabled(false);
        }

    }

    /**
     * xUtils routes clicks on these three ids to this private method.
     */
    @Event(value = {R.id.toSubmit, R.id.toback, R.id.txt_summary1})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.toSubmit: {
                // checkViews also builds code, so the keyboard is hidden and the register request
                // sent only once all six boxes are filled.
                if (checkViews()) {
                    hideInput();
                    to_URL_register();
                }
            }
            break;
            case R.id.toback: {
                closeActivity();
            }
            break;
            case R.id.txt_summary1: {

                // The label is disabled while the countdown runs, so taps then do nothing. A
                // resend first grays out submit again before asking for a new code.
                if(txt_summary1.isEnabled()){
                    changeView(0);
                    to_URL_sendyzm();
                }
            }

            break;
            default:
                break;
        }
    }

    /**
     * 判断视图
     *
     * @return
     */
    private boolean checkViews() {
        // The digits are joined in box order; for example, boxes holding 1, 2, 3, 4, 5 and 6 give
        // "123456". The field is set even when the check below fails.
        code = put_code1.getText().toString() + put_code2.getText().toString() + put_code3.getText().toString()
                + put_code4.getText().toString() + put_code5.getText().toString() + put_code6.getText().toString();
        if (put_code1.getText().toString().isEmpty() || put_code2.getText().toString().isEmpty()
                || put_code3.getText().toString().isEmpty() || put_code4.getText().toString().isEmpty()
                || put_code5.getText().toString().isEmpty() || put_code6.getText().toString().isEmpty()) {
            Toast.makeText(context, "" + getResources().getString(R.string.txt_checkcode_put), Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        return true;

    }

    /**
     * Only 0 disables and grays the button; any other value enables it with the active style.
     */
    private void changeView(int i) {
        if (i == 0) {
            toSubmit.setBackground(getResources().getDrawable(R.drawable.a1_kuang_button_gray_gray_juxing_qianse_style));
            toSubmit.setTextColor(getResources().getColor(R.color.color_font_fuzhu));
            toSubmit.setEnabled(false);
        } else {
            toSubmit.setBackground(getResources().getDrawable(R.drawable.a1_kuang_button_style));
            toSubmit.setTextColor(getResources().getColor(R.color.color_white));
            toSubmit.setEnabled(true);
        }
    }

    /**
     * 强制隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and in that case there
        // is nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onTick and onFinish from touching views after the activity is
        // gone.
        EventBus.getDefault().unregister(this);
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }


    private void requestPermission() {
        /** 6.0才用动态权限 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionRequested ) {
            isPermissionRequested = true;

            ArrayList<String > permissionsList = new ArrayList<>();
            String[] permissions = Constant.permissions;

            for(String per : permissions){
                // Only permissions not yet granted are collected, so when all are granted no
                // request is shown; request code 0 identifies the result.
                if(checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED){
                    permissionsList.add(per);
                }
            }

            if(!permissionsList.isEmpty()){
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);
            }
        }

        /** 创建文件夹 */
        storagePath = InitApp.initFolder();

    }

    /**
     * A CountDownTimer whose callbacks write straight into the outer activity's resend label.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval 计时的时间间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is shown in whole seconds by integer division; for example, a
            // first tick near 59999 ms shows 59 followed by the resend suffix.
            Activity_reg_login_checkcode.this.txt_summary1.setText(millisUntilFinished / 1000 + getResources().getString(R.string.txt_reget_checkcode2));
            Activity_reg_login_checkcode.this.txt_summary1.setTextColor(getResources().getColor(R.color.color_font_fuzhu));
        }

        @Override
        public void onFinish() {
            // When time runs out, the label gets the highlight color and its resend text and is
            // enabled again, so the next tap can request a code.
            Activity_reg_login_checkcode.this.txt_summary1.setTextColor(getResources().getColor(R.color.color_pinpaise));
            Activity_reg_login_checkcode.this.txt_summary1.setText(getResources().getString(R.string.txt_reget_checkcode));
            Activity_reg_login_checkcode.this.txt_summary1.setEnabled(true);
        }

    }

    private void lastTime() {
        txt_summary1.setEnabled(false);
        // A 60000 ms total with 1000 ms ticks gives about sixty label updates; mc holds the newest
        // timer so that onDestroy can cancel it.
        mc = new MyCountDownTimer(60000, 1000);
        mc.start();
    }


    /**
     * 获取验证码
     */
    private void to_URL_sendyzm() {
        // The progress dialog shown here is dismissed in both the error and the response callback.
        hud.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            jsonObject.put("device_type", "1");
            jsonObject.put("token", "token");
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text above, and the result is handled by do_URL_sendyzm.
        HttpUtils.http_post_string("http://api.example/interface/sendyzm", jsonObject.toString(), do_URL_sendyzm);
    }

    StringCallback do_URL_sendyzm = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
            T.show(context, getResources().getString(R.string.alert_again), Toast.LENGTH_SHORT);
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            // The raw response goes through AppUtils.getDecodeString before Gson parses it; a
            // parse error or a null bean lands in the catch and shows the generic retry message.
            String json = AppUtils.getDecodeString(response);
            try {
                a1_sendyzm_bean bean = new Gson().fromJson(json, a1_sendyzm_bean.class);
                // icon 1 means the code was sent, so the countdown starts; any other value shows
                // the server's msg text.
                if (bean.icon == 1) {
                    lastTime();
                } else {
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
                T.show(context, getResources().getString(R.string.alert_again), Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * 注册登录
     */
    private void to_URL_register() {
        hud.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_number", "1");
            jsonObject.put("device_type", "1");
            jsonObject.put("token", "token");
            jsonObject.put("mobile", mobile);
            // code is the value assembled by the last checkViews call.
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.http_post_string("http://api.example/interface/register", jsonObject.toString(), do_URL_register);
    }


    StringCallback do_URL_register = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
            T.show(context, getResources().getString(R.string.alert_again), Toast.LENGTH_SHORT);
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            String json = AppUtils.getDecodeString(response);
            try {
                a1_regin_bean bean = new Gson().fromJson(json, a1_regin_bean.class);
                // On icon 1 the user record from bean.data is saved first, so screens that react
                // to the login broadcast can read it.
                if (bean.icon == 1) {
                    lastTime();
                    /** 保存 账户信息 */
                    AppUtils.putXML_user_login(bean.data, context);
                    // Tells the other registered screens that login succeeded before this screen
                    // decides where to go.
                    EventBus.getDefault().post(new MessageEvent(Constant.ACTION_login_success));
                    // With no jump data the first matching branch wins: isService "service", then
                    // "nuitlist", then toWhere "to_my_right_list", then "to_home". The return
                    // skips the jump handling below.
                    if(jumpurl_json.equals("")){
                        closeOtherActivity("Activity_reg_login");
                        closeActivity();
                        if(isService.equals("service")){
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("isService",isService);
                            bundle.putString("isTo",isTo);
                            intent.putExtra("DATA", bundle);
                            intent.setClass(context, Activity_personalcenter_people_check.class);
                            startActivity(intent);
                        }else if(isService.equals("nuitlist")){
                            // An entrance flag of "1" lets an already open screen show the unit
                            // list through an event; otherwise the enrollment page opens in the
                            // web view activity.
                            if(AppUtils.getIsEntrance(context).equals("1")){
                                EventBus.getDefault().post(new MessageEvent(Constant.ACTION_lec_tounitlist));
                            }else{
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent();
                                bundle.putString("H5_url",
                                        "http://api.example/daily/enrollment/type/5");
                                intent.putExtra("DATA", bundle);
                                intent.setClass(context, Activity_dwebview_main.class);
                                startActivity(intent);
                            }
                        }else if(toWhere.equals("to_my_right_list")){
                            EventBus.getDefault().post(new MessageEvent(Constant.ACTION_personal_dialog));
                            closeOtherActivity("Activity_reg_login");
                            closeActivity();
                        }else if(toWhere.equals("to_home")){
                            EventBus.getDefault().post(new MessageEvent(Constant.ACTION_home_right_dialog));
                            closeOtherActivity("Activity_reg_login");
                            closeActivity();
                        }
                        return;
                    }
                    String isjump = "";
                    String jump_type = "";
                    String jump_url_1 = "";
                    String jump_url_2 = "";
                    try{
                        // getString throws on the first missing key, and the values read before
                        // that are kept. For example, if only jump_url_2 is missing, isjump is
                        // already "1", so the jump below still happens with an empty path.
                        JSONObject jsonObject = new JSONObject(jumpurl_json);
                        isjump = jsonObject.getString("isjump");
                        jump_type = jsonObject.getString("jump_type");
                        jump_url_1 = jsonObject.getString("jump_url_1");
                        jump_url_2 = jsonObject.getString("jump_url_2");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (isjump.equals("1")) {
                        if (AppUtils.getIsEntrance(context).equals("1")) {
                            Logger.i("1 跳转地址 = http://api.example" + jump_url_2 + "/mid/" + AppUtils.getUserID(context));
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent();
                            bundle.putString("H5_url", "http://api.example" + jump_url_2
                                    + "/mid/" + AppUtils.getUserID(context));
                            intent.putExtra("DATA", bundle);
                            intent.setClass(context, Activity_dwebview_main.class);
                            context.startActivity(intent);
                        } else {
                            // Only in this branch is any open web view activity closed first,
                            // before the new one is started with jump_url_1.
                            closeOtherActivity("Activity_dwebview_main");
                            Logger.i("2 跳转地址 = http://api.example" + jump_url_1 + "/mid/" + AppUtils.getUserID(context));
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent();
                            bundle.putString("H5_url", "http://api.example" + jump_url_1 + "/mid/" + AppUtils.getUserID(context));
                            intent.putExtra("DATA", bundle);
                            intent.setClass(context, Activity_dwebview_main.class);
                            context.startActivity(intent);
                        }
                    }
                    // Whether a page was opened or not, the login screens are closed at the end of
                    // a successful register.
                    closeOtherActivity("Activity_reg_login");
                    closeActivity();

                } else {
                    // On a server refusal the message is shown and the screen stays open so the
                    // code can be corrected.
                    T.show(context, bean.msg, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
                T.show(context, getResources().getString(R.string.alert_again), Toast.LENGTH_SHORT);
            }
        }
    };

}
