// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a small replacement written for this project.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** One banner page: initView finds the page's views, updateUI shows one item in them. */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
