/*
 * Static helpers that load images with Picasso from URLs, drawable resource ids or local files
 * into an ImageView. They can resize, decode as RGB_565, or crop into a circle via
 * CircleTransform. Failures show R.drawable.ic_launcher unless a replacement resource is passed.
 * The instance method transform draws the same kind of circular crop, using a square sub-bitmap
 * and drawCircle.
 */
package com.utils.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.app.lmaq.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoUtils {

    /**
     * resize(size, size) without centerCrop scales the image to a size-by-size square, possibly
     * stretching it, so CircleTransform then crops nothing and draws a circle of diameter size.
     */
    public static void Picasso_Circle(Context context, int resId, int size, ImageView iv) {

        Picasso.with(context).load(resId).resize(size, size)
                .transform(new CircleTransform())
                .error(R.drawable.ic_launcher).into(iv);
    }

    public static void Picasso_Circle(Context context, String url, int size, ImageView iv) {
        Picasso.with(context).load(url).resize(size, size)
                .transform(new CircleTransform())
                .error(R.drawable.ic_launcher).into(iv);
    }

    public static void Picasso_displayImage(Context cxt, String url, int w, int h, ImageView imageView) {

        // RGB_565 drops alpha and uses two bytes per pixel, half of ARGB_8888.
        Picasso.with(cxt).load(url).resize(w, h).config(Bitmap.Config.RGB_565)
                .error(R.drawable.ic_launcher)
                .into(imageView);

    }

    public static void Picasso_displayImage(Context cxt, String url, int w, int h, ImageView imageView, int _rid) {


        // noFade skips Picasso's fade-in, and _rid replaces the default error drawable.
        Picasso.with(cxt).load(url).resize(w, h).config(Bitmap.Config.RGB_565)
                .noFade()
                .error(_rid)
                .into(imageView);

    }

    public static void Picasso_displayImage(Context cxt, String url, ImageView imageView) {

        Picasso.with(cxt).load(url).error(R.drawable.ic_launcher).into(imageView);
    }

    public static void Picasso_displayImage(Context cxt, int url, int w, int h, ImageView imageView) {

        Picasso.with(cxt).load(url).resize(w, h).error(R.drawable.ic_launcher).into(imageView);

    }

    public static void Picasso_displayImage(Context cxt, int url, ImageView imageView) {

        Picasso.with(cxt).load(url).error(R.drawable.ic_launcher).into(imageView);
    }

    public static void Picasso_displayImage_location(Context cxt, String _absolutePath, ImageView imageView) {

        // _absolutePath is treated as a local file path; a null value makes new File throw
        // NullPointerException.
        Picasso.with(cxt)
                .load(new File(_absolutePath))
                .error(R.drawable.ic_launcher)
                .into(imageView);
    }


    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        //截取图片中间的正方形部分。
        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // createBitmap may return source itself when the square already covers it, so source is
        // recycled only when a separate copy was made.
        if (squaredBitmap != source) {
            source.recycle();
        }
        //创建与正方形大小一致的新图片，用于绘制。
        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());
        //开始绘制变为圆形的图片
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        //关联BitmapShader
        paint.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true); //设置抗锯齿
        // The circle's center and radius are both half the side, e.g. size 100 gives r 50 centered
        // at (50,50).
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint); //以正方形的中心绘制圆形
        // The circle has already been painted into bitmap, so the square is no longer needed.
        squaredBitmap.recycle();  //回收正方形的图片
        return bitmap;
    }

}
