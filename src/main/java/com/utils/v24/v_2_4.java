package com.utils.v24;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

public class v_2_4 {

    public static Uri get24MediaFileUri(Context context) {

        String tPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + File.separator + "lmaq";

        File path = new File(tPath);
        // mkdirs returns false when the directory already exists or cannot be made; the exists
        // check retries once.
        path.mkdirs();
        if (!path.exists()) {
            path.mkdirs();
        }
        File f = new File(tPath + "/temp.png");
        // The authority must match a FileProvider declared in the manifest, otherwise
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context.getApplicationContext(), "com.zhyl.android.fileprovider", f);
    }

    public static Uri getMediaFileUri(Context context) {

        String tPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + File.separator + "lmaq";
        File path = new File(tPath);
        path.mkdirs();
        if (!path.exists()) {
            path.mkdirs();
        }
        // Create a media file name
        File f = new File(tPath + "/temp.png");
        return Uri.fromFile(f);
    }
}
