/*
 * Methods that web page JavaScript can call through DSBridge. Each takes a message object, usually
 * a JSON string, and turns it into native behaviour. That means finishing the host activity,
 * returning stored login JSON, opening the login screen or a new web view page (passing a Bundle
 * under "DATA"), or driving the hosting Activity_dwebview_main. The context must be an Activity
 * for close and HOME, and an Activity_dwebview_main for the other page types.
 */
package com.app.lmaq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.app.lmaq.view1.Activity_dwebview_main;
import com.app.lmaq.view1.Activity_reg_login;
import com.common.AppUtils;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsApi {
    Context context;

    public JsApi(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String testSyn(Object msg) {
        // Synchronous call: the value returned goes straight back to the script.
        return msg + "［］";
    }

    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        // Asynchronous call: the result reaches the script through handler.complete, not through a
        // return value.
        handler.complete(msg + " [ asyn call]");
    }



    @JavascriptInterface
    public void close(Object msg) {
        ((Activity)(context)).finish();
        Logger.i("[close]js 关闭浏览器");
    }


    //获取用户信息
    @JavascriptInterface
    public String getUserInfo(Object msg) {
        Logger.i("获取json = "+AppUtils.getJson_login( context));
        // Hands the stored login JSON string to the page unchanged.
        return AppUtils.getJson_login( context);
    }



    //跳转登录页
    @JavascriptInterface
    public void openLoginPage(Object msg) {
        Logger.i("打开登录 = " );
        // Stays "" if msg is not JSON or has no "jumpurl" key, because getString throws and the
        // exception is caught; the login screen then opens with no extras.
        String url = "";
        try {
            JSONObject object = new JSONObject(msg.toString());
            url = object.getString("jumpurl");

        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断跳转哪个页面
        if(!url.equals("")){
            Bundle mBundle = new Bundle();
            // Passes the whole original message, not just the url, so the login screen can parse
            // it.
            mBundle.putString("jumpurl_json", msg.toString());
            Intent mIntent = new Intent();
            mIntent.putExtra("DATA", mBundle);
            mIntent.setClass(context, Activity_reg_login.class);
            context.startActivity(mIntent);
        }else{
            Intent mIntent = new Intent();
            mIntent.setClass(context, Activity_reg_login.class);
            context.startActivity(mIntent);
        }
    }


    //起新的webview 页面
    @JavascriptInterface
    public void openNewWebview(Object msg) {

        Logger.i("[openNewWebview]  js 调用 = "+msg);
        // If parsing fails, url stays "" and the page opens at the bare base address.
        String url = "";
        try {
            JSONObject object = new JSONObject(msg.toString());
            url = object.getString("url");

        } catch (Exception e) {
            e.printStackTrace();
        }


        Bundle mBundle = new Bundle();
        Intent mIntent = new Intent();

         mBundle.putString("H5_url", "http://h5.example" +url);
        mIntent.putExtra("DATA", mBundle);
        mIntent.setClass(context, Activity_dwebview_main.class);
        context.startActivity(mIntent);

    }


    //跳转原生页面
    @JavascriptInterface
    public void jumpNativePage(Object msg) {
        Logger.i("jumpNativePage 唤起跳转 === "+msg.toString());

        // A missing or unknown "type" matches no branch, so only the logs run.
        String linkUrl = "";
        try {
            JSONObject object = new JSONObject(msg.toString());
            linkUrl = object.getString("type");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.i("type = "+linkUrl);

        try {
            // The Activity_dwebview_main casts throw ClassCastException when the host is another
            // activity; the catch below absorbs this.
            if(linkUrl.equals("LOGIN")) {

                Bundle mBundle = new Bundle();
                mBundle.putString("jumpurl_json", msg.toString());
                Intent mIntent = new Intent();
                mIntent.putExtra("DATA", mBundle);
                mIntent.setClass(context, Activity_reg_login.class);
                context.startActivity(mIntent);

            }else if(linkUrl.equals("HOME")){
                //跳转原生的首页
                Logger.i("原生首页");
                ((Activity)(context)).finish();

            }else if(linkUrl.equals("LECTURE")){
                // MYUNIT and MYCLASS both just close the web view page.
                Logger.i("原生大讲堂");
                ((Activity_dwebview_main) context).jumpPage();
            }
            else if(linkUrl.equals("MYUNIT")){
                ((Activity_dwebview_main) context).closeWebViewPage();
            }else if(linkUrl.equals("MYCLASS")){
                ((Activity_dwebview_main) context).closeWebViewPage();
            }
            else if(linkUrl.equals("UNITTESTLIST")){//到单元测试的列表页面
                ((Activity_dwebview_main) context).jumpPage_toUnittestlist();
            }


            Logger.i("jumpNativePage 正确");


        } catch (Exception e) {
            // The failure is only logged; the script gets no result or error.
            Logger.i("jumpNativePage 错误");
        }


    }
}
