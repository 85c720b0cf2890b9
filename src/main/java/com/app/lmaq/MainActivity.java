/*
 * Runs the launch screen and picks the next screen. When AppUtils.getVersion_int is not positive,
 * onCreate shows a consent dialog, and accepting it requests storage permissions; otherwise
 * onCreate checks those permissions itself. With storage granted, initApp1 prepares the folder and
 * posts a version check whose callback may open an expiry or update screen or fall through to
 * initApp2; without storage, initApp2 runs directly. initApp2 refreshes the saved member record if
 * a user ID is stored, and both outcomes reach initApp3, a two-second background wait that opens
 * the home or guide screen and finishes this activity.
 */
package com.app.lmaq;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.lmaq.bean.a1_regin_bean;
import com.app.lmaq.bean.check_update_bean;
import com.app.lmaq.view.Activity_expire;
import com.app.lmaq.view.Activity_home;
import com.app.lmaq.view.Activity_update;
import com.app.lmaq.view1.Activity_guide;
import com.app.lmaq.view1.Activity_webview_agreement;
import com.common.AppUtils;
import com.common.InitApp;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.utils.ScreenUtils;
import com.utils.SysUtils;
import com.utils.okhttputils.HttpUtils;
import com.utils.picasso.PicassoUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.activity_main)
public class MainActivity extends BaseActivity {
    /**
     * Assigned in onCreate and read later by both network callbacks, checkVision and the
     * AsyncTask, so none of those may run before onCreate has set it.
     */
    Context context;
    Message m = null;

    @ViewInject(R.id.loading_bg_view)
    ImageView loading_bg_view;

    /**
     * Set to true the first time requestPermission passes its version check, so that method asks
     * the system at most once per activity instance.
     */
    private boolean isPermissionRequested; //权限判断 6.0+才可以创建

    /**
     * Checked one by one in onCreate; the same pair is requested again in checkRights.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}; //两个用在授权有关
    /**
     * Starts true and is only ever cleared, so a single denied permission from the array is enough
     * to send onCreate down the initApp2 path.
     */
    boolean isGot = true; //判断应用是否有权限

    /**
     * Filled from InitApp.initFolder in initApp1 and requestPermission; it stays empty when
     * storage was never granted.
     */
    String storagePath = ""; //路径

    /**
     * Both sizes are taken from the screen in load_app_img, so the background image is requested
     * at full-screen resolution.
     */
    int pic_hight = 0;// 背景图的尺寸
    int pic_width = 0;

    /**检查版本 回调*/
    StringCallback do_check_update = new StringCallback() {
        // A failed version request does not block startup: the indicator is closed if it is
        // showing and the flow continues at initApp2, skipping any update prompt.
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
            initApp2();
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e("更新：" + response);
            // A malformed body, or a null bean from an empty body, throws inside this try and is
            // caught, so a bad reply falls back to initApp2 just like a network error.
            try {
                /**解析数据*/
                Gson gson = new Gson();
                check_update_bean data1_bean = gson.fromJson(response, check_update_bean.class);
                // The parsed version, download url and message go to checkVision, which decides
                // whether to leave this screen.
                checkVision(data1_bean.version, data1_bean.url, data1_bean.meg);
            } catch (Exception e) {
                e.printStackTrace();
                initApp2();
            }
        }
    };

    /**如果有用户信息 获取用户信息的回调*/
    StringCallback do_URL_getmember = new StringCallback() {
        // On a network error the stored login state is left as it was and startup continues to the
        // two-second wait.
        @Override
        public void onError(Call call, Exception e, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            Logger.e(e.getMessage());
            initApp3();
        }

        @Override
        public void onResponse(String response, int id) {
            if (hud.isShowing()) {
                hud.dismiss();
            }

            // The body is decoded with AppUtils.getDecodeString before Gson sees it, so the server
            // reply is not plain JSON.
            String member = AppUtils.getDecodeString(response);
            try {
                Gson gson = new Gson();
                // An icon of 1 saves resultBean.data as the logged-in user; any other value clears
                // the stored login; if parsing throws, neither write happens and the old state
                // stays.
                a1_regin_bean resultBean = gson.fromJson(member, a1_regin_bean.class);
                //登入成功
                if (resultBean.icon == 1) {
                    //写入sp 改变登入状态
                    AppUtils.putXML_user_login(resultBean.data, context);
                } else {
                    //写入sp 改变登入状态
                    AppUtils.putXML_user_exit(context);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so the timer starts whether parsing worked or not, keeping the
                // splash from stalling on a bad reply.
                initApp3();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before injection and before any dialog is shown, so the first frame already has
        // the tinted bars.
        setTintColor();

        // xUtils injection sets the layout from @ContentView and fills loading_bg_view; views are
        // not usable before this call.
        x.view().inject(MainActivity.this);
        context = MainActivity.this;
        // A positive AppUtils.getVersion_int skips the consent dialog; the same test in
        // ProgressAsyncTask later chooses between the home and guide screens.
        if (AppUtils.getVersion_int(context) > 0) {
            // Example: write granted but read denied makes isGot false, so initApp2 runs and both
            // the folder setup and the version check are skipped.
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, str) != PackageManager.PERMISSION_GRANTED) {
                    isGot = false;
                }
            }
            if (!isGot) {
                Logger.i("读写没有授权");
                initApp2();
            } else {
                Logger.i("读写已授权");
                initApp1();//初始化 sdcard 本地资源
            }
        } else {
            // With a non-positive value the user must first go through the consent dialog; storage
            // permissions are only requested after acceptance.
            Dialog_1();
        }
    }


    /**
     * From KitKat on, makes the status bar translucent and tints both the status and navigation
     * bars with title_main; on older versions it does nothing.
     */
    private void setTintColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.title_main));
        }
    }

    /**
     * Reads the current window attributes, changes only the translucent-status bit and writes them
     * back, so other window flags are kept.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // For example, flags 0x0 become 0x0 | FLAG_TRANSLUCENT_STATUS, and clearing with &
            // ~bits removes just that bit.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void checkRights() {
        // Request code 100 must match the @PermissionSuccess and @PermissionFail annotations
        // below, because PermissionGen routes the result to methods by that code.
        PermissionGen.with(MainActivity.this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    //初始化 用户信息 有本地的登入信息 则获取用户信息
    private void getUserInfo() {
        // An empty stored user ID means nobody is logged in, so the member request is skipped and
        // the timer starts at once.
        if (!AppUtils.getUserID(context).equals("")) {
            //有登入信息
            toNet_URL_getmember();
        } else {
            initApp3();
        }
    }


    /**
     * Called by PermissionGen when both storage permissions are granted; it takes the same path
     * onCreate takes when they were already granted.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        initApp1();//权限获取 成功
    }

    /**
     * A refusal skips folder setup and the version check, but startup still continues through the
     * member refresh.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        //权限获取 失败
        initApp2();
    }

    /**
     * Folder setup comes first so storagePath is set before the update check, whose reply arrives
     * asynchronously in do_check_update.
     */
    private void initApp1() {
        storagePath = InitApp.initFolder();
        toNet_check_update();//第一次进入 1.允许读写权限 2.检查网络 3. 检查新版本
    }

    /**
     * Reached from the update callbacks, permission failure and onCreate; from here on no version
     * check is made.
     */
    private void initApp2() {
        getUserInfo();//第二次进入 1.允许读写权限 2.不检查网络 3.不检查新版本
    }

    /**
     * Passes 2000 ms into doInBackground; after that wait onPostExecute leaves this screen.
     */
    private void initApp3() {
        //设施免去倒计时
        new ProgressAsyncTask().execute(1000 * 2);
    }

    /**
     * 检擦版本
     */
    private void checkVision(int newVision, String url, String meg) {
        // The server version is compared with the installed version code from
        // SysUtils.getVersionCode.
        int local_vision = SysUtils.getVersionCode(context);
        Logger.i("服务器版本 " + newVision);
        Logger.i("本机版本 " + local_vision);

        // A server version of exactly 108 is checked before any comparison, and it opens
        // Activity_expire and finishes this activity whatever the local version is.
        if (newVision == 108) {
            Intent intent = new Intent();
            intent.setClass(context, Activity_expire.class);
            startActivity(intent);
            finish();
        } else {
            // Example: local 5 and server 6 open Activity_update with url, meg and the version as
            // the string "6"; a server version of 5 or lower continues to initApp2.
            if (local_vision < newVision) {
                //需要更新
                Logger.i("update....");
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("meg", meg);
                bundle.putString("version", newVision + "");
                jumpActivity(Activity_update.class, bundle, true);

            } else {
                //不需要更新
                Logger.i("no update");
                initApp2();
            }
        }
    }

    /**
     * 加载启动页背景图
     */
    private void load_app_img() {

        // The stored path is opened as a File only so its existence can be tested before the image
        // is requested.
        String path = AppUtils.getLoadingImgPath(context);
        File file = new File(path);

        /**loading页面 不需要更换分辨率 因为 需要显示的图片都是一样的内容*/
        pic_width = ScreenUtils.getScreenWidth(context);
        pic_hight = ScreenUtils.getScreenHeight(context);

        // The image is loaded only when the path is non-empty and the file exists; otherwise
        // loading_bg_view is left untouched, and R.mipmap.loading_bg is handed to Picasso along
        // with the file.
        if (!path.equals("") && path != null && file.exists()) {
            PicassoUtils.Picasso_displayImage
                    (
                            context,
                            "file://" + path,
                            pic_width,
                            pic_hight,
                            loading_bg_view,
                            R.mipmap.loading_bg
                    );
        }
    }

    /**
     * 检查并申请权限
     */
    private void requestPermission() {
        // Runs the request only on Android M and above and only on the first call; any of the
        // listed permissions that are not granted are collected and asked for together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionRequested) {
            isPermissionRequested = true;
            ArrayList<String> permissionsList = new ArrayList<>();
            String[] permissions = {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
            };
            for (String perm : permissions) {
                Logger.i("perm = " + perm);
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(perm);
                    Logger.i("没有授权：" + perm);
                    // 进入到这里代表没有权限.
                }
            }
            // When every listed permission is already granted, no request is sent.
            if (!permissionsList.isEmpty()) {
                String[] strings = permissionsList.toArray(new String[permissionsList.size()]);
                requestPermissions(strings, 0);
            }
        }
        //获取文件夹
        storagePath = InitApp.initFolder();
    }

    /**
     * 网络请求
     */
    private void toNet_check_update() {
        // The request is posted without a body, and its reply goes to do_check_update; no
        // indicator is shown here, which is why the callbacks dismiss hud only if it is showing.
        HttpUtils.http_post_string("http://service.example/index/download", do_check_update);
    }

    /**
     * 网络请求 用户信息
     */
    private void toNet_URL_getmember() {
        // The indicator is shown before the request, and both do_URL_getmember callbacks close it.
        hud.show();
        JSONObject json = new JSONObject();
        try {
            json.put("device_number", "99999android201704231312a0b9c8n6m3j5g2f5c6");
            json.put("device_type", 1 + "");
            json.put("token", "token");
            // member_id comes from the same stored user ID that getUserInfo checked was non-empty.
            json.put("member_id", AppUtils.getUserID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is sent as a string, and the reply is handled by do_URL_getmember.
        HttpUtils.http_post_string(
                "http://service.example/interface/getmember",
                json.toString(),
                do_URL_getmember
        );
    }

    /**
     * 第一次引导权限
     */
    private void Dialog_1() {
        // Builds the consent dialog; builder.show creates and displays it in one step, and outside
        // taps are disabled so the user must press one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogNoBg);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.a1_dialog_guide_right1, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);


        //设置监听用在处理颜色
        TextView txt_main_context = (TextView) dialogLayout.findViewById(R.id.txt_main_context);
        // 设置超链接文本可点击
        txt_main_context.setMovementMethod(LinkMovementMethod.getInstance());
        // The clickable ranges 25–35 and 36–46 are fixed character offsets into this string, so
        // rewording it means moving those offsets; SpannableString.setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 46 characters.
        String str = getResources().getString(R.string.right_dialog_2);
        SpannableString showthing = new SpannableString("" + str);


        TextView txt_main_context5 = (TextView) dialogLayout.findViewById(R.id.txt_main_context5);
        // 设置超链接文本可点击
        txt_main_context5.setMovementMethod(LinkMovementMethod.getInstance());
        // The second paragraph has one clickable range at characters 54–68, under the same rule
        // about fixed offsets.
        String str5 = getResources().getString(R.string.right_dialog_2_5);
        SpannableString showthing5 = new SpannableString("" + str5);


        //***********************************************************************控制颜色代码位置
        //设置颜色1开始
        showthing.setSpan(new ClickableSpan() {
            //自定义点击事件
            @Override
            public void onClick(View widget) {
                // Opens Activity_webview_agreement with the page address in H5_url and an empty
                // H5_url_title.
                Bundle bundle = new Bundle();
                bundle.putString("H5_url", "https://policy.example/doc/appPolicy/PrivacyAgreement.html");
                bundle.putString("H5_url_title", "");
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设施启动模式
                jumpActivity(Activity_webview_agreement.class, bundle, false);
            }

            //重写updateDrawState方法去掉下划线
            public void updateDrawState(TextPaint ds) {
                // Only the underline is removed here; the link colour comes from the separate
                // ForegroundColorSpan on the same range.
                ds.setUnderlineText(false);
            }
        }, 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超链接文本颜色
        showthing.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_pinpaise)), 25, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色1结束

        //设置颜色2开始
        showthing.setSpan(new ClickableSpan() {
            //自定义点击事件
            @Override
            public void onClick(View widget) {
                // Same as the first link, but for range 36–46 and a different page address.
                Bundle bundle = new Bundle();
                bundle.putString("H5_url", "https://policy.example/doc/appPolicy/ServiceAgreement.html");
                bundle.putString("H5_url_title", "");
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设施启动模式
                jumpActivity(Activity_webview_agreement.class, bundle, false);
            }

            //重写updateDrawState方法去掉下划线
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 36, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超链接文本颜色
        showthing.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_pinpaise)), 36, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色2结束
        txt_main_context.setText(showthing);


        //设置颜色3开始
        showthing5.setSpan(new ClickableSpan() {
            //自定义点击事件
            @Override
            public void onClick(View widget) {
                // The only link in the second paragraph, for range 54–68.
                Bundle bundle = new Bundle();
                bundle.putString("H5_url", "https://policy.example/doc/appPolicy/ChildPrivacyProtection.html");
                bundle.putString("H5_url_title", "");
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设施启动模式
                jumpActivity(Activity_webview_agreement.class, bundle, false);
            }

            //重写updateDrawState方法去掉下划线
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 54, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超链接文本颜色
        showthing5.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_pinpaise)), 54, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色3结束
        txt_main_context5.setText(showthing5);
        //***********************************************************************控制颜色代码位置


        TextView toCancel = (TextView) dialogLayout.findViewById(R.id.toCancel);
        // Opening Dialog_2 before this one is dismissed means a dialog is always on screen during
        // the switch.
        toCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转下一个dialog
                Dialog_2();
                dialog.dismiss();
            }
        });

        TextView toSure = (TextView) dialogLayout.findViewById(R.id.toSure);
        // Acceptance leads to the PermissionGen request, whose result continues startup through
        // doSomething or doFailSomething.
        toSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                checkRights();
            }
        });
    }

    /**
     * Shown after the consent dialog is refused: cancelling closes the activity, and confirming
     * builds a new Dialog_1, so the user keeps moving between the two until they accept or leave.
     */
    private void Dialog_2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogNoBg);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.a1_dialog_guide_right2, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        //设置监听用在处理颜色
        TextView txt_main_context = (TextView) dialogLayout.findViewById(R.id.txt_main_context);
        // 设置超链接文本可点击
        txt_main_context.setMovementMethod(LinkMovementMethod.getInstance());
        // The links span characters 22–32 and 33–45 of this string, so changing the text means
        // moving these offsets too.
        String str = getResources().getString(R.string.right_dialog_6);
        SpannableString showthing = new SpannableString("" + str);

        //***********************************************************************控制颜色代码位置
        //设置颜色1开始
        showthing.setSpan(new ClickableSpan() {
            //自定义点击事件
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("H5_url", "https://policy.example/doc/appPolicy/PrivacyAgreement.html");
                bundle.putString("H5_url_title", "");
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设施启动模式
                jumpActivity(Activity_webview_agreement.class, bundle, false);
            }

            //重写updateDrawState方法去掉下划线
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 22, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超链接文本颜色
        showthing.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_pinpaise)), 22, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色1结束

        //设置颜色2开始
        showthing.setSpan(new ClickableSpan() {
            //自定义点击事件
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("H5_url", "https://policy.example/doc/appPolicy/ServiceAgreement.html");
                bundle.putString("H5_url_title", "");
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设施启动模式
                jumpActivity(Activity_webview_agreement.class, bundle, false);
            }

            //重写updateDrawState方法去掉下划线
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 33, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超链接文本颜色
        showthing.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_pinpaise)), 33, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色2结束
        txt_main_context.setText(showthing);
        //***********************************************************************控制颜色代码位置

        TextView toCancel = (TextView) dialogLayout.findViewById(R.id.toCancel);
        toCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Leaving here ends startup without any permission request or network call.
                closeActivity();
            }
        });

        TextView toSure = (TextView) dialogLayout.findViewById(R.id.toSure);
        toSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A fresh consent dialog is built each time, so its spans and listeners are set up
                // again.
                Dialog_1();
            }
        });
    }

    /**
     * Left empty; this activity does all its setup in onCreate.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    /**
     * Static, with a WeakReference, so a queued message does not keep a finished activity from
     * being collected.
     */
    private static class HandlerExtension extends Handler {
        public WeakReference<MainActivity> mActivity;

        HandlerExtension(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity theActivity = mActivity.get();
            if (theActivity == null) {
                theActivity = new MainActivity();
            }
        }
    }

    /**
     * Blocks the calling thread for the given milliseconds; it is called only from doInBackground,
     * so the main thread does not wait.
     */
    public class NetOperator {
        //执行耗时操作的方法
        public void operator(int millis) {
            try {
                //休眠 millis 毫秒,模拟耗时操作
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the task still goes on to onPostExecute.
                e.printStackTrace();
            }
        }
    }

    /***
     * 创建新的线程处理倒计时 线程不能操作UI
     * 参数1：传递给线程，doInBackground()方法处理
     * 参数2：线程进行时，可以向界面返回的数值类型；onProgressUpdate()中使用
     * 参数3：doInBackground()-->对传入的参数进行处理，将结果存入result onPostExecute()中使用
     *
     */
    public class ProgressAsyncTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... params) {
            // params[0] is the 2000 passed by initApp3, so the background thread sleeps for two
            // seconds.
            NetOperator operator = new NetOperator();
            operator.operator(params[0]);
            // This marker string is the only value returned, so the check in onPostExecute always
            // passes.
            return "jieshu";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after the wait; the same getVersion_int test as onCreate
            // sends a positive value to Activity_home and anything else to Activity_guide, and
            // finish keeps Back from returning to this screen.
            if (result.equals("jieshu")) {
                if (AppUtils.getVersion_int(context) > 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, Activity_home.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, Activity_guide.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}
