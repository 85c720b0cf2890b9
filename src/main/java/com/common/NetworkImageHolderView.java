/*
 * initView finds the ivPost image in a banner page view, and updateUI passes each item's image
 * address with that view to PicassoUtils.Picasso_displayImage for display.
 */
package com.common;

import android.view.View;
import android.widget.ImageView;

import com.app.lmaq.R;
import com.bigkoo.convenientbanner.holder.Holder;
import com.utils.picasso.PicassoUtils;

public class NetworkImageHolderView extends Holder<String> {
    private ImageView imageView;

    public NetworkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        PicassoUtils.Picasso_displayImage(imageView.getContext(), data, imageView);
    }
}
