/*
 * Static wrappers over OkHttpUtils that send string POSTs, plain GETs and a file download, handing
 * each response to the caller's Callback. The download supplies its own callback instead, and on
 * success stores the saved file's absolute path through AppUtils.putXML_loadingImgPath.
 */
package com.utils.okhttputils;

import android.content.Context;

import com.common.AppUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class HttpUtils {

    /**
     * Sends nothing when url is empty or args is null or empty, so the callback is then never
     * invoked; a null url throws NullPointerException from isEmpty().
     */
    public static void http_post_string(String url, String args, Callback callback) {
        if (!url.isEmpty()) {
            if (args == null) {
                args = "";
            }
            if (!args.isEmpty()) {
                OkHttpUtils.postString().url(url).content(args).build()
                        .execute(callback);
            }
        }
    }

    public static void http_post_string(String url, Callback callback) {
        OkHttpUtils.postString().url(url).content("").build()
                .execute(callback);
    }

    /**
     * Posts an empty body with authorization and companyid headers carrying the given token and
     * company id.
     */
    public static void http_post_string_header(String url, String _token, String _companyId, Callback callback) {
        OkHttpUtils.postString().addHeader("authorization", _token).addHeader("companyid", _companyId).url(url)
                .content("").build()
                .execute(callback);
    }

    public static void http_get_string(String url, Callback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    public static void downloadFile(Context context, String url, String fileDir, final String fileName) {


        // Saves the response as fileName inside fileDir; errors are only logged, and progress is
        // ignored.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(fileDir, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e("onError :" + e.getMessage());
            }

            @Override
            public void onResponse(File file, int id) {
                Logger.e("onResponse :" + file.getAbsolutePath());
                // The path is stored only on success, using the context passed to downloadFile.
                AppUtils.putXML_loadingImgPath(file.getAbsolutePath(), context);
            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }
        });


    }


}
