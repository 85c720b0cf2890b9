/*
 * Two static setup helpers. initFolder builds a folder under the shared DCIM directory named by
 * Constant.PRO_DIR, creating it if it is absent. It returns the path, or null if an exception is
 * thrown. checkPermission works only on API 23 and above: it collects every listed permission not
 * yet granted and asks for all of them in one request with request code 0.
 */
package com.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.app.lmaq.BaseActivity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 初始化App应用
 */

public class InitApp {

    /** 在DCIM下面创建路径 */
    public static String initFolder(){
        //唯一考虑手机所有项目共用一个公有的目录：DCIM
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + Constant.PRO_DIR;
        // The path is returned even when mkdirs fails. Only a thrown exception turns the result
        // into null, so callers cannot assume the folder exists.
        try {
            File folder = new File(path);
            // 判断文件夹是否存在
            if (!folder.exists()) {
                Logger.i("文件夹不存在：" + folder.exists());
                // mkdirs also creates any missing parent folders. Its boolean result is ignored
                // here.
                folder.mkdirs();
            }
            Logger.i("文件是否存在：" + folder.exists());
        } catch (Exception e) {
            // Callers must handle null.
            path = null;
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Android 6.0 以后的动态权限
     *
     **/
    public static void checkPermission(Context applicationContext, BaseActivity activity) {

        List<String> requestPermissionList = null;
        // Context.checkSelfPermission and Activity.requestPermissions exist only from API 23. On
        // older versions the method does nothing, because permissions there are granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.i("开始了");
            requestPermissionList = new ArrayList<>();

            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Manifest.permission.READ_PHONE_STATE
            };

            // For example, if only CAMERA and READ_PHONE_STATE are ungranted, the list ends up
            // with those two, in array order.
            for (String per : permissions) {
                if (applicationContext.checkSelfPermission(per) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestPermissionList.add(per);
                    Logger.i("添加权限");
                }
            }

            // The request is skipped when everything is already granted. Results arrive in the
            // activity's onRequestPermissionsResult with requestCode 0.
            if (!requestPermissionList.isEmpty()) {
                activity.requestPermissions(requestPermissionList.toArray(new String[requestPermissionList.size()]), 0);
            }
        }
    }
}
