/*
 * Picasso Transformation whose transform and key both return null for any input.
 */
package com.utils.picasso;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class ProportionTransform implements Transformation {


    @Override
    public Bitmap transform(Bitmap source) {
        return null;
    }

    @Override
    public String key() {
        return null;
    }
}
