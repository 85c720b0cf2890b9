/*
 * Banner page holder that shows one local drawable per page. initView finds the ImageView with id
 * ivPost, and updateUI then sets each Integer item as its image resource. updateUI needs initView
 * to have run first.
 */
package com.common;

import android.view.View;
import android.widget.ImageView;

import com.app.lmaq.R;
import com.bigkoo.convenientbanner.holder.Holder;

public class LocalImageHolderView extends Holder<Integer> {
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(Integer data) {
        // data must be a valid drawable resource ID.
        imageView.setImageResource(data);
    }
}
