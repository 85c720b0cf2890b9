/*
 * Helpers for preparing a picture for upload: turn a file or content Uri into a path, decode that
 * path at reduced size, read its EXIF orientation, rotate a bitmap by that angle and write it as
 * PNG. The angle has to be read from the file path, because a decoded Bitmap carries no EXIF data.
 * createPhotoUri chooses which v_2_4 method supplies the camera output Uri by SDK level.
 */
package com.utils.uploadpic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.utils.v24.v_2_4;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传图片用：取路径、按尺寸压缩、按拍摄角度旋转、保存
 */
public class PictureUtils {

    /** file 或 content 的 Uri 转为文件路径 */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        // A Uri with no scheme is taken as a plain path; any scheme other than file or content
        // yields null.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is asked for; with no row or no such column, data stays null,
            // and the cursor is closed either way.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /** 按整数倍采样缩小，使图片不超过 targetWidth x targetHeight */
    public static Bitmap compressBySize(String pathName, int targetWidth, int targetHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // Ratios round up so the result fits: 4000x3000 into 1000x1000 gives 4 and 3, so
        // inSampleSize 4 and about 1000x750. An unreadable file has outWidth -1, giving ratio 0,
        // which max(1, …) lifts to 1. The decoder rounds a sample size down to a power of two, so
        // 3 acts as 2.
        int wRatio = (int) Math.ceil(opts.outWidth / (float) targetWidth);
        int hRatio = (int) Math.ceil(opts.outHeight / (float) targetHeight);
        opts.inSampleSize = Math.max(1, Math.max(wRatio, hRatio));
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /** 读取图片的旋转角度：0、90、180、270 */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Orientations other than the three plain rotations, including mirrored ones, and any
            // file without EXIF or unreadable, give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /** 旋转图片 */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // A new bitmap is returned and the source is not recycled here; for 90 or 270 its width
        // and height swap, and the filter flag smooths rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 保存为 PNG 文件 */
    public static void saveFile(Bitmap bm, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so quality 100 has no effect; write failures are only printed.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 拍照输出的 Uri：7.0 及以上用 FileProvider 的 content Uri */
    public static Uri createPhotoUri(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return v_2_4.get24MediaFileUri(context);
        } else {
            return v_2_4.getMediaFileUri(context);
        }
    }
}
